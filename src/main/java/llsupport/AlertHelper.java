/*
 * Shows message in an OK-only dialog on whichever activity MyApplication reports as current.
 */
package llsupport;

import android.app.Activity;
import android.app.AlertDialog;

import com.galrano.app.disk.MyApplication;

/**
 * Shows a message in an alert on the current activity.
 */
public class AlertHelper {
    /**
     * The activity comes from the static MyApplication.getCurrentActivity(), not from app. The
     * null OK listener just dismisses the dialog.
     */
    public static void showAlert(MyApplication app, String message) {
        Activity activity = MyApplication.getCurrentActivity();
        // Without a current activity there is nothing to show the alert on.
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
