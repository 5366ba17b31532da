package android.support.v4.a;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

public class e {
    private static f a;

    // Pick the implementation matching the running API level
    static {
        if (Build.VERSION.SDK_INT >= 15)
            a = new i();
        else if (Build.VERSION.SDK_INT >= 11)
            a = new h();
        else
            a = new g();
    }

    public static Intent a(ComponentName componentName) {
        return a.a(componentName);
    }
}
