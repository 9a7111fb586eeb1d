package io.nekohasekai.sagernet.ui.profile

import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import io.nekohasekai.sagernet.R
import unnamed.PreferenceToggleListener

/**
 * A Trojan-Go profile: the network, and the WebSocket path that only network "ws" takes.
 */
class TrojanGoSettingsActivity : ProfileSettingsActivity() {

    lateinit var wsPreference: Preference

    override fun createPreferences(screen: PreferenceScreen) {
        super.createPreferences(screen)
        wsPreference = EditTextPreference(screen.context).apply {
            key = "trojanGoWsPath"
            setTitle(R.string.trojan_go_ws_path)
        }
        val network = ListPreference(screen.context).apply {
            key = "trojanGoNetwork"
            setTitle(R.string.trojan_go_network)
            setEntries(R.array.trojan_go_network_entries)
            setEntryValues(R.array.trojan_go_network_values)
            setDefaultValue("none")
            summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
        }
        screen.addPreference(network)
        screen.addPreference(wsPreference)
        network.install(PreferenceToggleListener(1, this))
    }
}
