// Stand-in for the support library's intent helper before API 11: builds the main launcher intent itself.
package android.support.v4.content;

import android.content.ComponentName;
import android.content.Intent;

class IntentCompatImplBase implements IntentCompatImpl {
    @Override
    public Intent makeMainActivity(ComponentName componentName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(componentName);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }
}
