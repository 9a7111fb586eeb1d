/*
 * Saves the URL test interval when the preference changes. It reads the typed text from the target
 * UrlTestPreference's edit field rather than from newValue.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import androidx.preference.Preference;

import io.nekohasekai.sagernet.database.DataStore;
import kotlin.text.StringsKt;
import moe.matsuri.nb4a.ui.UrlTestPreference;

public final class UrlTestIntervalListener implements Preference.OnPreferenceChangeListener {
   public final Object target;

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      EditText editText = ((UrlTestPreference)this.target).editText;
      if(editText != null) {
         Editable text = editText.getText();
         String value;
         Integer parsed;
         if(text != null && (value = text.toString()) != null) {
            // toIntOrNull gives null for non-numeric or out-of-range text. "abc" and "0" both end
            // as 5, while "30" stays 30.
            parsed = StringsKt.toIntOrNull(value);
         } else {
            parsed = null;
         }

         // missing or non-positive input falls back to 5
         Integer interval = parsed == null || parsed.intValue() <= 0 ? Integer.valueOf(5) : parsed;
         DataStore database = DataStore.INSTANCE;
         int intValue = interval;
         database.getClass();
         database.setUrlTestInterval(Integer.valueOf(intValue));
      }

      // Always true, even when there is no edit field and nothing is saved.
      return true;
   }

   public UrlTestIntervalListener(Object target) {
      this.target = target;
   }
}
