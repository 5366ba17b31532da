package android.support.v4.content;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

public class IntentCompat {
    private static IntentCompatImpl impl;

    // Pick the implementation matching the running API level
    static {
        if (Build.VERSION.SDK_INT >= 15)
            impl = new IntentCompatImplIcsMr1();
        else if (Build.VERSION.SDK_INT >= 11)
            impl = new IntentCompatImplHC();
        else
            impl = new IntentCompatImplBase();
    }

    public static Intent makeMainActivity(ComponentName componentName) {
        return impl.makeMainActivity(componentName);
    }
}
