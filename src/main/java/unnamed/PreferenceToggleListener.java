package unnamed;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import io.nekohasekai.sagernet.ui.profile.HysteriaSettingsActivity;
import io.nekohasekai.sagernet.ui.profile.TrojanGoSettingsActivity;

import java.io.Serializable;

public final class PreferenceToggleListener implements Preference.d {
   public final int kind;
   public final Object target;

   /**
    * kind 0 expects an EditTextPreference target; every other kind expects a
    * TrojanGoSettingsActivity.
    */
   @Override
   public final boolean c(Preference preference, Serializable newValue) {
      switch(this.kind) {
      case 0: {
         EditTextPreference toggled = (EditTextPreference)this.target;
         int init = HysteriaSettingsActivity.CLASS_INIT;
         // J gets false only for exactly "0". Any other value, including null, gives true.
         toggled.J(!ResultChecks.areEqual(newValue, "0"));
         return true;
      }
      default: {
         TrojanGoSettingsActivity activity = (TrojanGoSettingsActivity)this.target;
         int init = TrojanGoSettingsActivity.CLASS_INIT;
         String value = (String)newValue;
         // The comparison is exact: only "ws" passes true to J on the WebSocket preference, every
         // other value passes false. The change is always accepted.
         boolean isWebSocket = ResultChecks.areEqual(value, "ws");
         Preference fallback = null;
         if(isWebSocket) {
            Preference wsPreference = activity.wsPreference;
            (wsPreference != null ? wsPreference : fallback).J(true);
         } else {
            Preference wsPreference = activity.wsPreference;
            (wsPreference != null ? wsPreference : fallback).J(false);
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
