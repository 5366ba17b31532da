// Stand-in for the support library's intent helper from API 11 on: hands on to the platform.
package android.support.v4.a;

import android.content.ComponentName;
import android.content.Intent;

class h implements f {
    @Override
    public Intent a(ComponentName componentName) {
        return Intent.makeMainActivity(componentName);
    }
}
