/*
 * Cancels the closing-stock task, allowing its thread to be interrupted, when the user cancels the
 * task's progress dialog.
 */
package app.stock;

import android.content.DialogInterface;

class ClosingStockCancelListener implements DialogInterface.OnCancelListener {
    final ClosingStockTask task;

    ClosingStockCancelListener(ClosingStockTask closingStockTask) {
        this.task = closingStockTask;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        task.cancel(true);

    }
}
