// Stand-in for the ads SDK's internal binder of an ad to its view (not served): tags the view with
// the ad component and gives the component back.
package unnamed;

import android.view.View;

public final class ViewAdBinder {
    public static Object bind(Object adComponent, View view, AdConfiguration configuration) {
        view.setTag(adComponent);
        return adComponent;
    }
}
