/*
 * Serves several preference and activity-result callbacks from one class. kind picks the
 * onPreferenceChange branch, and target is cast to whatever type that branch, onActivityResult or
 * onPreferenceClick expects. So each instance must be built with a matching kind and target. The
 * branches update UI, launch a picker activity or hand the change to a coroutine task.
 */
package unnamed;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import io.nekohasekai.sagernet.R;
import io.nekohasekai.sagernet.ui.AppListActivity;
import io.nekohasekai.sagernet.ui.GroupSettingsActivity;
import io.nekohasekai.sagernet.ui.MainActivity;
import io.nekohasekai.sagernet.ui.ProfileSelectActivity;
import io.nekohasekai.sagernet.ui.RouteSettingsActivity;
import io.nekohasekai.sagernet.ui.profile.SocksSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import moe.matsuri.nb4a.proxy.neko.NekoSettings;

public final class PreferenceActionListener implements Preference.OnPreferenceChangeListener, ActivityResultCallback, Preference.OnPreferenceClickListener {
   public final int kind;
   public final Object target;

   @Override
   public final void onActivityResult(Object result) {
      MainActivity activity = (MainActivity)this.target;
      // A true result shows a snackbar whose message is replaced by the reload string through the
      // first child of its view; false shows nothing.
      if((Boolean)result) {
         Snackbar snackbar = activity.makeSnackbar("");
         CharSequence text = snackbar.getContext().getText(R.string.need_reload);
         ((SnackbarContentLayout)((ViewGroup)snackbar.getView()).getChildAt(0)).getMessageView().setText(text);
         snackbar.show();
      }

   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      RouteSettingsActivity activity = (RouteSettingsActivity)this.target;
      // Returning true marks the click as handled.
      activity.appListLauncher.launch(new Intent(activity, AppListActivity.class));
      return true;
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      // Returning false rejects the change, so the stored value stays as it was. Only case 0 with
      // "3" does this.
      boolean accept = false;
      switch(this.kind) {
      case 0: {
         GroupSettingsActivity activity = (GroupSettingsActivity)this.target;
         // "3" is picked from another profile list, so the value is chosen there instead
         if(Intrinsics.areEqual(newValue.toString(), "3")) {
            Intent intent = new Intent(activity, ProfileSelectActivity.class);
            activity.profileSelectLauncher.launch(intent);
         } else {
            accept = true;
         }

         return accept;
      }
      case 3: {
         EditTextPreference passwordPreference = (EditTextPreference)this.target;
         // setVisible gets true only when the value parses to 2. Non-numeric text throws
         // NumberFormatException here.
         passwordPreference.setVisible(Integer.parseInt((String)newValue) == 2);
         return true;
      }
      default: {
         NekoSettings.PreferenceBinding binding = (NekoSettings.PreferenceBinding)this.target;
         // The change is accepted at once. The task gets the binding, the preference and the new
         // value, and this method does not wait for it.
         UtilsKt.launchCoroutine(new NekoSettings.PreferenceBinding.OnChangeTask(binding, preference, newValue, null));
         return true;
      }
      }
   }

   public PreferenceActionListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
