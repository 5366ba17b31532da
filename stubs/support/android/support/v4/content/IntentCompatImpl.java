// Stand-in for the support library's intent helper interface, which can't be had here.
package android.support.v4.content;

import android.content.ComponentName;
import android.content.Intent;

interface IntentCompatImpl {
    Intent makeMainActivity(ComponentName componentName);
}
