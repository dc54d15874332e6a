// Plain stand-in for the push-messaging library under the app's firebasemessaging module: no cloud service. A message
// is an Intent (newMessage) that starts the module's service; HandleIntent raises <event>_MessageArrived for it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import anywheresoftware.b4a.BA;

public class PushMessaging {
    public static final String ACTION_MESSAGE = "com.garlefen.countryjam.PUSH_MESSAGE";
    /** The topics subscribed to in this process. */
    static final Set<String> topics = new LinkedHashSet<String>();
    private BA ba;
    private String eventName;

    /** A message sent to a topic, as it reaches the app's firebasemessaging service. */
    public static Intent newMessage(Context context, String topic, String title, String body) {
        return new Intent(ACTION_MESSAGE).setClassName(context, context.getPackageName() + ".firebasemessaging")
                .putExtra("topic", topic).putExtra("title", title).putExtra("body", body);
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void SubscribeToTopics(String[] names) {
        for (String n : names)
            topics.add(n);
    }

    /** Raises MessageArrived for a message to a subscribed topic; false for any other intent. */
    public boolean HandleIntent(Intent intent) {
        if (!ACTION_MESSAGE.equals(intent.getAction()) || !topics.contains(intent.getStringExtra("topic")))
            return false;
        ba.raiseEvent(this, eventName + "_messagearrived", new RemoteMessage(intent));
        return true;
    }

    /** A message: its topic and its data (title, body). */
    public static class RemoteMessage {
        private final Intent intent;

        RemoteMessage(Intent intent) {
            this.intent = intent;
        }

        public String getFrom() {
            return "/topics/" + intent.getStringExtra("topic");
        }

        public Map<String, String> GetData() {
            HashMap<String, String> m = new HashMap<String, String>();
            m.put("title", intent.getStringExtra("title"));
            m.put("body", intent.getStringExtra("body"));
            return m;
        }
    }
}
