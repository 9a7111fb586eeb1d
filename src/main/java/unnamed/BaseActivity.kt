package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import io.nekohasekai.sagernet.database.DataStore

/**
 * A settings screen: one list of preferences over the settings store, made by [createPreferences].
 * A screen that changed something the running connection must be restarted for finishes with
 * RESULT_OK, which [Changed] reads as true.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Adds the screen's preferences and installs their listeners. */
    abstract fun createPreferences(screen: PreferenceScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, so adding another would
        // duplicate it; a screen finished before super.onCreate gets none.
        if (savedInstanceState == null && !isFinishing) {
            // commitNow builds the screen before onCreate returns.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, PreferencesFragment()).commitNow()
        }
    }

    /** Installs the listener and lets it act on the stored value, as it acts on a change. */
    fun ListPreference.install(listener: Preference.OnPreferenceChangeListener) {
        onPreferenceChangeListener = listener
        // The value is null when nothing is stored and there is no default.
        listener.onPreferenceChange(this, value)
    }

    class PreferencesFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // Set before the screen is created, so its preferences read and write the
            // configuration store, not SharedPreferences.
            preferenceManager.preferenceDataStore = DataStore.configurationStore
            val screen = preferenceManager.createPreferenceScreen(requireContext())
            (requireActivity() as BaseActivity).createPreferences(screen)
            preferenceScreen = screen
        }
    }

    object Changed : ActivityResultContract<Intent, Boolean>() {
        override fun createIntent(context: Context, input: Intent) = input
        /**
         * Leaving by back gives RESULT_CANCELED, read as false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
    }
}
