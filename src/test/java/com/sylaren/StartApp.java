/*
 * Runs one manual session against a live API: the base URL is overridden when -Dapi is given,
 * ShowStockTest's helpers open the activity and sign in, the loading that follows is awaited, then
 * each spinner entry and stock row is printed.
 */
package com.sylaren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric against the API at -Dapi, signs in through ShowStock's own Login
 * dialog as -Duser with -Dpassword, and prints what the screen then shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() {
        // Without -Dapi the current baseUrl stays, and a missing user or password becomes an empty
        // string.
        ApiConfig.baseUrl = System.getProperty("api", ApiConfig.baseUrl);
        ShowStock activity = ShowStockTest.open();
        ShowStockTest.signIn(activity, System.getProperty("user", ""), System.getProperty("password", ""));
        // Advancing the looper 100 ms first lets a dialog opened after sign-in become the latest
        // one, which the next lines wait on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog loading = ShadowDialog.getLatestDialog();
        ShowStockTest.waitFor(() -> !loading.isShowing());
        Spinner categories = activity.findViewById(R.id.categorySpinner);
        for (int i = 0; i < categories.getCount(); i++) {
            System.out.println("Category: " + categories.getItemAtPosition(i));
        }
        ListView list = activity.findViewById(R.id.itemList);
        // The adapter null check keeps the loop from failing when no stock was ever set on the
        // list; each row is built fresh with no recycled view.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("Stock: " + text(row, R.id.itemCode) + " | " + text(row, R.id.itemName) + " | pieces "
                    + text(row, R.id.closingPcsQty) + " | boxes " + text(row, R.id.closingBoxQty));
        }
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
