package io.nekohasekai.sagernet.ui.profile

import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.PreferenceScreen
import io.nekohasekai.sagernet.R
import unnamed.PreferenceActionListener

/**
 * A SOCKS profile: the protocol version, and the password that only version 2 (SOCKS5) takes.
 */
class SocksSettingsActivity : ProfileSettingsActivity() {

    override fun createPreferences(screen: PreferenceScreen) {
        super.createPreferences(screen)
        val password = EditTextPreference(screen.context).apply {
            key = "socksPassword"
            setTitle(R.string.password)
        }
        val version = ListPreference(screen.context).apply {
            key = "socksVersion"
            setTitle(R.string.socks_version)
            setEntries(R.array.socks_version_entries)
            setEntryValues(R.array.socks_version_values)
            setDefaultValue("2")
            summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
        }
        screen.addPreference(version)
        screen.addPreference(password)
        version.install(PreferenceActionListener(3, password))
    }
}
