/*
 * Checks that IntentCompat.makeMainActivity, at whatever API level Robolectric runs, returns an
 * intent with the main action, the launcher category and exactly the component given.
 */
package android.support.v4.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherIntentTest {
    @Test
    public void givesTheMainLauncherIntentForTheComponent() {
        ComponentName component = new ComponentName("com.sylaren", "com.sylaren.ShowStock");
        Intent intent = IntentCompat.makeMainActivity(component);
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(component, intent.getComponent());
    }
}
