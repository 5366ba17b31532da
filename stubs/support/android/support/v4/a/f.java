// Stand-in for the support library's intent helper interface, which can't be had here.
package android.support.v4.a;

import android.content.ComponentName;
import android.content.Intent;

interface f {
    Intent a(ComponentName componentName);
}
