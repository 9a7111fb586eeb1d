package io.nekohasekai.sagernet.ui.profile

import android.os.Bundle
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.ProxyEntity
import unnamed.BaseActivity
import unnamed.RoutePreferenceListener

/**
 * Edits the profile whose id the intent names; the screens of the profile types add their own
 * preferences. Without such a profile the screen closes.
 */
open class ProfileSettingsActivity : BaseActivity() {

    companion object {
        const val EXTRA_PROFILE_ID = "id"
    }

    lateinit var profile: ProxyEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra reads as id 0.
        val found = ProfileManager.getProfile(intent.getLongExtra(EXTRA_PROFILE_ID, 0L))
        // Finishing before super.onCreate makes BaseActivity skip the fragment, so
        // createPreferences never reads the unset profile.
        if (found == null) finish() else profile = found
        super.onCreate(savedInstanceState)
    }

    override fun createPreferences(screen: PreferenceScreen) {
        screen.addPreference(EditTextPreference(screen.context).apply {
            key = "profileName"
            // The name belongs to the profile, not to the settings store, so it is not written
            // there.
            isPersistent = false
            setTitle(R.string.profile_name)
            // A value that survives being added: the screen's data store would reset a plain text.
            setDefaultValue(profile.displayName())
            summaryProvider = EditTextPreference.SimpleSummaryProvider.getInstance()
            onPreferenceChangeListener = RoutePreferenceListener(this@ProfileSettingsActivity, 1)
        })
    }

    /** A text field of the profile type's screen. */
    protected fun PreferenceScreen.textField(key: String, @StringRes title: Int) =
        EditTextPreference(context).also {
            it.key = key
            it.setTitle(title)
        }

    /**
     * Adds a choice and the field after it, then installs the listener that shows or hides the
     * field for the chosen value.
     */
    protected fun PreferenceScreen.addChoice(
        key: String,
        @StringRes title: Int,
        @ArrayRes entries: Int,
        @ArrayRes values: Int,
        defaultValue: String,
        field: Preference,
        listener: Preference.OnPreferenceChangeListener,
    ) {
        val choice = ListPreference(context).also {
            it.key = key
            it.setTitle(title)
            it.setEntries(entries)
            it.setEntryValues(values)
            it.setDefaultValue(defaultValue)
            it.summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
        }
        // The choice must be attached before install: its value is loaded from the store, or the
        // default, only then.
        addPreference(choice)
        // The field follows its choice, so it is already on the screen when the listener first
        // acts on it.
        addPreference(field)
        choice.install(listener)
    }

    /** Renames the profile and saves it. */
    fun applyValue(value: String) {
        // The renamed bean is put back before the update, so the saved entity carries the new
        // name.
        profile.putBean(profile.requireBean().also { it.name = value })
        ProfileManager.updateProfile(profile)
    }
}
