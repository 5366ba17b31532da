/*
 * Builds the main launcher intent for a component through one implementation, picked once when the
 * class loads by the running API level.
 */
package android.support.v4.content;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

public class IntentCompat {
    private static IntentCompatImpl impl;

    // Pick the implementation matching the running API level
    static {
        // Tested newest level first, so a device matching both checks takes the first branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            impl = new IntentCompatImplIcsMr1();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            impl = new IntentCompatImplHC();
        else
            impl = new IntentCompatImplBase();
    }

    public static Intent makeMainActivity(ComponentName componentName) {
        return impl.makeMainActivity(componentName);
    }
}
