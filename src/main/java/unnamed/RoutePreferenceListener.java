/*
 * Acts as a preference change listener or an activity result callback over a stored activity. With
 * kind 0, the value "3" makes a GroupSettingsActivity launch ProfileSelectActivity and reject the
 * change, and any other value is accepted. Other kinds pass the value as a String to a
 * ProfileSettingsActivity and accept it. As a result callback, the target is treated as a
 * RouteSettingsActivity and a coroutine handles the returned intent.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.preference.Preference;

import io.nekohasekai.sagernet.ui.GroupSettingsActivity;
import io.nekohasekai.sagernet.ui.ProfileSelectActivity;
import io.nekohasekai.sagernet.ui.RouteSettingsActivity;
import io.nekohasekai.sagernet.ui.profile.ProfileSettingsActivity;

public final class RoutePreferenceListener implements androidx.preference.Preference.OnPreferenceChangeListener, ActivityResultCallback {
    public final int kind;
    public final BaseActivity target;

    @Override
    public final void onActivityResult(Object obj) {
        RouteSettingsActivity routeSettingsActivity = (RouteSettingsActivity) target;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; canceled or other results are ignored.
        if (result.getResultCode() == -1) {
            UtilsKt.launchCoroutine(new RouteResultTask(result.getData(), routeSettingsActivity, null));
        }
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        int currentKind = kind;
        boolean accepted = true;
        BaseActivity activity = target;
        Object value = obj;
        switch (currentKind) {
            case 0:
                GroupSettingsActivity groupSettingsActivity = (GroupSettingsActivity) activity;
                String text = value.toString();

                if (text.equals("3")) {
                    groupSettingsActivity.profileSelectLauncher.launch(new Intent(groupSettingsActivity, ProfileSelectActivity.class));
                    accepted = false;
                }
                return accepted;
            default:
                ProfileSettingsActivity settingsActivity = (ProfileSettingsActivity) activity;
                settingsActivity.applyValue((String) value);
                return true;
        }
    }

    public RoutePreferenceListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }
}
