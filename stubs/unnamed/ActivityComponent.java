// Stand-in for the ads SDK's internal activity-bound component (not served): keeps the activity it
// was made for.
package unnamed;

import android.app.Activity;

public class ActivityComponent {
    public final Activity activity;

    public ActivityComponent(Activity activity) {
        this.activity = activity;
    }
}
