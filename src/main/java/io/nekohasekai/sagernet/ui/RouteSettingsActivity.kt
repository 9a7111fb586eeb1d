/*
 * Builds a settings screen with one preference whose summary is the stored route package list. Its
 * click listener and the result callback of appListLauncher both come from the shared listener
 * classes.
 */
package io.nekohasekai.sagernet.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import unnamed.BaseActivity
import unnamed.PreferenceActionListener
import unnamed.RoutePreferenceListener

/**
 * The route settings: the apps whose traffic goes through the proxy, picked in AppListActivity.
 */
class RouteSettingsActivity : BaseActivity() {

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the activity-result API requires. The cast only retypes the callback.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val appListLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RoutePreferenceListener(this, 0) as ActivityResultCallback<ActivityResult>,
    )

    /**
     * Set in createPreferences; reading it before then throws.
     */
    lateinit var appsPreference: Preference

    override fun createPreferences(screen: PreferenceScreen) {
        appsPreference = Preference(screen.context).apply {
            setTitle(R.string.route_apps)
            summary = DataStore.routePackages
            onPreferenceClickListener = PreferenceActionListener(2, this@RouteSettingsActivity)
        }
        screen.addPreference(appsPreference)
    }
}
