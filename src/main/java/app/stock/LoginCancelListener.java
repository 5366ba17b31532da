/*
 * Stops the login task, allowing its thread to be interrupted, when the user cancels the login
 * progress dialog.
 */
package app.stock;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    final LoginTask task;

    LoginCancelListener(LoginTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        task.cancel(true);

    }
}
