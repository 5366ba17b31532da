// Stand-in for the support library's action-bar activity, which can't be had here: a plain
// platform Activity whose getSupportActionBar() hands on to its own action bar.
package android.support.v7.a;

import android.app.Activity;

public class f extends Activity {
    /**
     * Builds a new wrapper on each call, unlike the support library, which keeps one action bar
     * per activity.
     */
    public a_2 getSupportActionBar() {
        return new a_2(getActionBar());
    }
}
