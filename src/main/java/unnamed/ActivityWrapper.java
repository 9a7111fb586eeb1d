/*
 * Hands the Activity unchanged to the ActivityComponent constructor and adds nothing else.
 */
package unnamed;

import android.app.Activity;

public final class ActivityWrapper extends ActivityComponent {
    public ActivityWrapper(Activity activity) {
        super(activity);
    }
}
