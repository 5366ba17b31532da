// Stand-in for the support library's intent helper from API 11 on: hands on to the platform.
package android.support.v4.content;

import android.content.ComponentName;
import android.content.Intent;

class IntentCompatImplHC implements IntentCompatImpl {
    @Override
    public Intent makeMainActivity(ComponentName componentName) {
        return Intent.makeMainActivity(componentName);
    }
}
