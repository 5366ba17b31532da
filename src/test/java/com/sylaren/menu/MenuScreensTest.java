/*
 * Opens each information screen fully set up and checks its action bar title, that each named text
 * view is non-empty and uses the Roboto-Light font, and that choosing home finishes it.
 */
package com.sylaren.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.sylaren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    @Test
    public void eachScreenShowsItsTitleAndTextInRobotoLightAndClosesOnHome() {
        check(AboutUS.class, "About BPC", R.id.textView1);
        check(ContactUs.class, "Contact Us", R.id.textView3);
        check(Infrastructure.class, "Infrastructure", R.id.textView2, R.id.textView4);
    }

    private void check(Class<? extends Activity> screen, String title, int... textIds) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, activity.getActionBar().getTitle().toString());
        for (int id : textIds) {
            TextView text = activity.findViewById(id);
            assertTrue(text.getText().length() > 0);
            // Compares against the font description Robolectric records for the typeface, here the
            // file name Roboto-Light.ttf.
            assertEquals("Roboto-Light.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        }
        // RoboMenuItem supplies a bare item carrying android.R.id.home, so no action bar has to be
        // clicked.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
