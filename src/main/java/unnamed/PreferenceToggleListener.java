package unnamed;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import io.nekohasekai.sagernet.ui.profile.HysteriaSettingsActivity;
import io.nekohasekai.sagernet.ui.profile.TrojanGoSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceToggleListener implements Preference.OnPreferenceChangeListener {
   public final int kind;
   public final Object target;

   /**
    * kind 0 expects an EditTextPreference target; every other kind expects a
    * TrojanGoSettingsActivity.
    */
   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      switch(this.kind) {
      case 0: {
         EditTextPreference toggled = (EditTextPreference)this.target;
         // setVisible gets false only for exactly "0". Any other value, including null, gives true.
         toggled.setVisible(!Intrinsics.areEqual(newValue, "0"));
         return true;
      }
      default: {
         TrojanGoSettingsActivity activity = (TrojanGoSettingsActivity)this.target;
         String value = (String)newValue;
         // The comparison is exact: only "ws" passes true to setVisible on the WebSocket
         // preference, every other value passes false. The change is always accepted.
         boolean isWebSocket = Intrinsics.areEqual(value, "ws");
         Preference fallback = null;
         if(isWebSocket) {
            Preference wsPreference = activity.wsPreference;
            (wsPreference != null ? wsPreference : fallback).setVisible(true);
         } else {
            Preference wsPreference = activity.wsPreference;
            (wsPreference != null ? wsPreference : fallback).setVisible(false);
         }

         return true;
      }
      }
   }

   public PreferenceToggleListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
