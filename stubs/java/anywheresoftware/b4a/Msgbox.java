// Replacement for the B4A runtime's Msgbox: the modal message box (a real AlertDialog) and the progress dialog.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class Msgbox {
    /** True while the activity's dialogs are being closed (the activity pauses); no new box opens then. */
    public static boolean isDismissing;
    /** The open message box, so that a host can read its title, message and buttons. */
    public static AlertDialog visibleDialog;
    /** The open progress dialog. */
    public static ProgressDialog progressDialog;
    /** Run while a message box waits and the main queue has nothing due; set by a host to take its next step. */
    public static Runnable idleHook;

    private static Method next;
    private static java.lang.reflect.Field messages, nextField;

    /** Closes the open message box (its answer is CANCEL) and, when asked, the progress dialog. */
    public static void dismiss(boolean alsoProgressDialog) {
        isDismissing = true;
        if (visibleDialog != null)
            visibleDialog.dismiss();
        if (alsoProgressDialog && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** The activity a dialog of this BA belongs to, or null when no activity is shown. */
    public static Activity activityOf(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA a = ba.getActivityBA();
        return a == null ? null : a.activity;
    }

    /**
     * Shows a message box and waits for the answer while the main Looper keeps running; returns the
     * DialogResponse of the pressed button (CANCEL when closed otherwise). Empty button text: no button.
     */
    public static int show(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
                           String negative, Bitmap icon) {
        Activity act = activityOf(ba);
        if (isDismissing || act == null || act.isFinishing()) {
            BA.LogError("Message box not shown (no active activity): " + message);
            return DialogResponse.CANCEL;
        }
        final int[] answer = {0};
        final boolean[] answered = {false};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
                answered[0] = true;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(act).setTitle(title).setMessage(message);
        if (icon != null)
            b.setIcon(new BitmapDrawable(act.getResources(), icon));
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, click);
        b.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!answered[0]) {
                    answer[0] = DialogResponse.CANCEL;
                    answered[0] = true;
                }
            }
        });
        AlertDialog previous = visibleDialog;
        AlertDialog d = b.create();
        visibleDialog = d;
        try {
            d.show();
            waitUntil(answered);
        } finally {
            visibleDialog = previous;
        }
        return answer[0];
    }

    /** Runs the main thread's messages (the dialog's clicks among them) until done[0] is set. */
    private static void waitUntil(boolean[] done) {
        MessageQueue queue = Looper.myQueue();
        while (!done[0]) {
            int due = dueMessage(queue);
            if (due == DISPATCHABLE) {
                Message msg = nextMessage(queue);
                if (msg == null)
                    return;
                msg.getTarget().dispatchMessage(msg);
            } else if (due == NONE && idleHook != null) {
                idleHook.run();
            } else {
                SystemClock.sleep(10);
            }
        }
    }

    private static final int NONE = 0, DISPATCHABLE = 1, BEHIND_BARRIER = 2;

    /**
     * DISPATCHABLE when next() would return at once; BEHIND_BARRIER when due messages wait for a sync barrier (a
     * message without target: a layout pass waiting for its frame, which comes as time passes); else NONE.
     */
    private static int dueMessage(MessageQueue queue) {
        try {
            if (messages == null) {
                messages = MessageQueue.class.getDeclaredField("mMessages");
                messages.setAccessible(true);
                nextField = Message.class.getDeclaredField("next");
                nextField.setAccessible(true);
            }
            long now = SystemClock.uptimeMillis();
            boolean barrier = false;
            synchronized (queue) {
                for (Message m = (Message) messages.get(queue); m != null && m.getWhen() <= now; m = (Message) nextField.get(m)) {
                    if (m.getTarget() == null)
                        barrier = true;
                    else if (!barrier || m.isAsynchronous())
                        return DISPATCHABLE;
                }
            }
            return barrier ? BEHIND_BARRIER : NONE;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Message nextMessage(MessageQueue queue) {
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            return (Message) next.invoke(queue);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void showProgress(BA ba, CharSequence text) {
        hideProgress();
        Activity act = activityOf(ba);
        if (act == null || act.isFinishing())
            return;
        ProgressDialog p = new ProgressDialog(act);
        p.setMessage(text);
        p.setIndeterminate(true);
        p.setCancelable(false);
        progressDialog = p;
        p.show();
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
