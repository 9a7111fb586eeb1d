/*
 * Adds the auth payload field and the auth type choice, with "0" as the default, to the common
 * profile screen. The field is made first so that addChoice can place it right after the choice
 * and hand it to the toggle listener.
 */
package io.nekohasekai.sagernet.ui.profile

import androidx.preference.PreferenceScreen
import io.nekohasekai.sagernet.R
import unnamed.PreferenceToggleListener

/**
 * A Hysteria profile: the authentication type, and its payload, which type "0" (none) hides.
 */
class HysteriaSettingsActivity : ProfileSettingsActivity() {

    override fun createPreferences(screen: PreferenceScreen) {
        super.createPreferences(screen)
        val payload = screen.textField("hysteriaAuthPayload", R.string.hysteria_auth_payload)
        screen.addChoice(
            "hysteriaAuthType", R.string.hysteria_auth_type, R.array.hysteria_auth_type_entries, R.array.hysteria_auth_type_values, "0",
            payload, PreferenceToggleListener(0, payload),
        )
    }
}
