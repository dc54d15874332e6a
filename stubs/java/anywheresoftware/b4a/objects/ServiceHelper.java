// Replacement for the B4A runtime's ServiceHelper: starts the app's starter service before an activity's first create.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static boolean startRequested;

        /**
         * True when the activity may go on at once: there is no starter module, or it has been created (its static
         * processBA is set). Else the starter service is started (once) and false is returned; onReady then runs
         * on the main Looper as soon as the starter has been created.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, final Runnable onReady,
                                                boolean isService) {
            final Class<?> starter;
            try {
                starter = Class.forName(activity.getClass().getPackage().getName() + ".starter");
            } catch (ClassNotFoundException e) {
                return true;
            }
            if (created(starter))
                return true;
            if (!startRequested) {
                startRequested = true;
                activity.startService(new Intent(activity, starter));
            }
            BA.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (created(starter))
                        onReady.run();
                    else
                        BA.handler.postDelayed(this, 5);
                }
            });
            return false;
        }

        /** Whether the module's process BA exists; a module without that field counts as ready. */
        private static boolean created(Class<?> module) {
            try {
                return module.getField("processBA").get(null) != null;
            } catch (NoSuchFieldException e) {
                return true;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
