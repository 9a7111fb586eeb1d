/*
 * Adds the WebSocket path field and the network choice, with "none" as the default, to the common
 * profile screen, placing the path right after the choice.
 */
package io.nekohasekai.sagernet.ui.profile

import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import io.nekohasekai.sagernet.R
import unnamed.PreferenceToggleListener

/**
 * A Trojan-Go profile: the network, and the WebSocket path that only network "ws" takes.
 */
class TrojanGoSettingsActivity : ProfileSettingsActivity() {

    /**
     * Set only when createPreferences runs; the toggle listener is handed the activity rather than
     * this field.
     */
    lateinit var wsPreference: Preference

    override fun createPreferences(screen: PreferenceScreen) {
        super.createPreferences(screen)
        wsPreference = screen.textField("trojanGoWsPath", R.string.trojan_go_ws_path)
        screen.addChoice(
            "trojanGoNetwork", R.string.trojan_go_network, R.array.trojan_go_network_entries, R.array.trojan_go_network_values, "none",
            wsPreference, PreferenceToggleListener(1, this),
        )
    }
}
