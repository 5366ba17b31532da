/*
 * Drives ShowStock end to end under Robolectric against a StockApi server started before each
 * test, with ApiConfig.baseUrl pointed at it. Helpers open the launcher activity, sign in through
 * its menu dialog, and poll with waitFor while advancing the main looper, since results arrive
 * from background tasks. The tests rely on StockApi's fixed data: user manager with password
 * closing, categories Tiles, Sanitary and Adhesives, the last with no items, and items T100, T200
 * and S100.
 */
package com.sylaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.sylaren.menu.AboutUS;
import com.sylaren.menu.ContactUs;
import com.sylaren.menu.Infrastructure;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import adapter.StockAdapter;
import app.stock2.CategoryDao;
import stockapi.StockApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowStockTest {
    private HttpServer api;

    @Before
    public void startApi() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        api = StockApi.start(0);
        ApiConfig.baseUrl = "http://localhost:" + api.getAddress().getPort() + "/";
    }

    /** Lets every task of this test finish here, so that none posts its result into the next test. */
    @After
    public void stopApi() {
        // The cast relies on AsyncTask's shared pool being a ThreadPoolExecutor, which supplies
        // the active count polled below.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(() -> tasks.getActiveCount() == 0);
        // Runs the results those tasks posted to the main thread before the server goes away.
        shadowOf(Looper.getMainLooper()).idle();
        api.stop(0);
    }

    static ShowStock open() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Launching with the package's launch intent checks that the manifest names ShowStock as
        // the launcher; setup runs create, start and resume.
        return Robolectric.buildActivity(ShowStock.class, launch).setup().get();
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls for up to 15 seconds, advancing the main looper's clock 10 ms between checks so
        // posted results and timers run; a condition still false then fails with "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Signs in through the Login dialog and waits until the sign-in has been answered. */
    static void signIn(ShowStock activity, String user, String password) {
        shadowOf(activity).clickMenuItem(R.id.login);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) form.findViewById(R.id.userName)).setText(user);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The latest dialog after the click is the one shown while signing in; its closing is
        // taken as the answer.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    /** Waits until the list shows, through StockAdapter, exactly the rows of these item codes. */
    static void waitForRows(ShowStock activity, String... codes) {
        ListView list = activity.findViewById(R.id.itemList);
        waitFor(() -> list.getAdapter() instanceof StockAdapter && Arrays.equals(codes, codesShown(list)));
    }

    static String[] codesShown(ListView list) {
        String[] codes = new String[list.getAdapter().getCount()];
        for (int i = 0; i < codes.length; i++) {
            // Builds each row fresh with no recycled view, so the text read comes from the
            // adapter's current data.
            codes[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.itemCode)).getText().toString();
        }
        return codes;
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensFromTheManifestAndSyncsSilently() {
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE);
        user.edit().putString("UserName", "manager").putString("UserPassword", "closing").commit();
        ShowStock activity = open();
        assertTrue(activity.findViewById(R.id.itemCodeButton) != null && activity.findViewById(R.id.itemNameButton) != null);
        // Right after launch the spinner holds only "Select"; the saved credentials then sync in
        // the background, storing 4 categories and UserId 1 and listing all three items, while the
        // spinner still shows one entry.
        assertEquals(1, activity.screen.categorySpinner.getCount());
        assertEquals("Select", activity.screen.categorySpinner.getItemAtPosition(0));
        waitFor(() -> new CategoryDao(activity).getAllCategories().size() == 4);
        assertEquals(1, user.getInt("UserId", 0));
        waitForRows(activity, "T100", "T200", "S100");
        assertEquals(1, activity.screen.categorySpinner.getCount());
    }

    @Test
    public void loginStoresTheCredentialsAndFillsTheCategoriesOnlyWhenTheyAreRight() {
        ShowStock activity = open();
        SharedPreferences user = activity.getSharedPreferences("User", Context.MODE_PRIVATE);
        signIn(activity, "manager", "wrong");
        assertEquals("wrong", user.getString("UserPassword", ""));
        assertFalse(user.contains("UserId"));
        assertEquals(1, new CategoryDao(activity).getAllCategories().size());
        signIn(activity, "manager", "closing");
        assertEquals(1, user.getInt("UserId", 0));
        // The spinner now holds "Select", Tiles, Sanitary and Adhesives, so Adhesives is position
        // 3.
        assertEquals(4, activity.screen.categorySpinner.getCount());
        assertEquals("Adhesives", activity.screen.categorySpinner.getItemAtPosition(3));
    }

    @Test
    public void choosingACategoryShowsItsStockOrRecordNotFound() {
        ShowStock activity = open();
        signIn(activity, "manager", "closing");
        waitForRows(activity, "T100", "T200", "S100");
        // Position 1 is Tiles, category 1, with items T100 and T200; T200 sits at list index 1 and
        // has 80 closing pieces in StockApi.
        activity.screen.categorySpinner.setSelection(1);
        waitForRows(activity, "T100", "T200");
        assertEquals("", activity.screen.itemNameButton.getText().toString());
        ListView list = activity.findViewById(R.id.itemList);
        TextView pieces = list.getAdapter().getView(1, null, list).findViewById(R.id.closingPcsQty);
        assertEquals("80", pieces.getText());
        // Position 3 is Adhesives, which has no items, so the empty reply ends in the "Record Not
        // Found" toast.
        activity.screen.categorySpinner.setSelection(3);
        waitForToast("Record Not Found");
    }

    @Test
    public void choosingAnItemCodeOrNameFillsTheOtherAndShowsItsRow() {
        ShowStock activity = open();
        signIn(activity, "manager", "closing");
        waitForRows(activity, "T100", "T200", "S100");
        activity.screen.itemCodeButton.performClick();
        // Index 1 of the code list is T200, so the name button gets "Wall Tile Blue" and the list
        // narrows to that row.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Wall Tile Blue", activity.screen.itemNameButton.getText().toString());
        waitForRows(activity, "T200");
        activity.screen.itemNameButton.performClick();
        // Index 2 of the name list is "Wash Basin", whose code is looked up so both buttons show
        // S100's pair.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("S100", activity.screen.itemCodeButton.getText().toString());
        assertEquals("Wash Basin", activity.screen.itemNameButton.getText().toString());
        waitForRows(activity, "S100");
    }

    @Test
    public void closingStockThatIsRefusedOrUnansweredToastsUnableToFetch() {
        ShowStock activity = open();
        // Before any sign-in the request has no valid credentials, StockApi answers 401, and the
        // fetch toasts "Unable To Fetch Record".
        waitForToast("Unable To Fetch Record");
        signIn(activity, "manager", "closing");
        waitForRows(activity, "T100", "T200", "S100");
        // With the server stopped the connection is refused, and a refetch must give the same
        // toast.
        api.stop(0);
        activity.onSelectionChanged();
        waitForToast("Unable To Fetch Record");
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        ShowStock activity = open();
        int[] items = {R.id.aboutUs, R.id.contactUs, R.id.infrastructure};
        Class<?>[] screens = {AboutUS.class, ContactUs.class, Infrastructure.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            // getNextStartedActivity also removes the intent it returns, so each loop pass sees
            // only the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
