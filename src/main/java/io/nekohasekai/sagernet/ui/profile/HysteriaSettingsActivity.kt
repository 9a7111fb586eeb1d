package io.nekohasekai.sagernet.ui.profile

import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.PreferenceScreen
import io.nekohasekai.sagernet.R
import unnamed.PreferenceToggleListener

/**
 * A Hysteria profile: the authentication type, and its payload, which type "0" (none) hides.
 */
class HysteriaSettingsActivity : ProfileSettingsActivity() {

    override fun createPreferences(screen: PreferenceScreen) {
        super.createPreferences(screen)
        val payload = EditTextPreference(screen.context).apply {
            key = "hysteriaAuthPayload"
            setTitle(R.string.hysteria_auth_payload)
        }
        val type = ListPreference(screen.context).apply {
            key = "hysteriaAuthType"
            setTitle(R.string.hysteria_auth_type)
            setEntries(R.array.hysteria_auth_type_entries)
            setEntryValues(R.array.hysteria_auth_type_values)
            setDefaultValue("0")
            summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
        }
        screen.addPreference(type)
        screen.addPreference(payload)
        type.install(PreferenceToggleListener(0, payload))
    }
}
