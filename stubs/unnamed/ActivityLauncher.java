// Stand-in for the Google Mobile Ads SDK's internal activity launcher (not served): starts the
// activity from the given context, in a new task when the context is no activity.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityLauncher {
    public static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
