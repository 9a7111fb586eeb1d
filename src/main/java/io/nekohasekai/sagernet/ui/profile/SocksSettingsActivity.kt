package io.nekohasekai.sagernet.ui.profile

import androidx.preference.PreferenceScreen
import io.nekohasekai.sagernet.R
import unnamed.PreferenceActionListener

/**
 * A SOCKS profile: the protocol version, and the password that only version 2 (SOCKS5) takes.
 */
class SocksSettingsActivity : ProfileSettingsActivity() {

    override fun createPreferences(screen: PreferenceScreen) {
        super.createPreferences(screen)
        val password = screen.textField("socksPassword", R.string.password)
        // With nothing stored, the listener first acts on "2".
        screen.addChoice(
            "socksVersion", R.string.socks_version, R.array.socks_version_entries, R.array.socks_version_values, "2",
            password, PreferenceActionListener(3, password),
        )
    }
}
