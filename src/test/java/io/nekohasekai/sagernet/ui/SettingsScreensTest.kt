/*
 * Tests the settings screens: MainActivity's options menu, the route, group, URL-test and profile
 * settings, plugin settings, and the results passed between screens. Each screen is built with
 * launch, and its preferences are driven through the helpers as taps would drive them. An activity
 * that a screen starts is taken from its shadow, launched by hand, and its result is fed back with
 * receiveResult. Writes that finish off the main thread are awaited with waitFor.
 */
package io.nekohasekai.sagernet.ui

import io.nekohasekai.sagernet.waitFor
import io.nekohasekai.sagernet.Host
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.createProfile
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.ui.profile.HysteriaSettingsActivity
import io.nekohasekai.sagernet.ui.profile.ProfileSettingsActivity
import io.nekohasekai.sagernet.ui.profile.SocksSettingsActivity
import io.nekohasekai.sagernet.ui.profile.TrojanGoSettingsActivity
import moe.matsuri.nb4a.proxy.neko.NekoSettings
import moe.matsuri.nb4a.ui.UrlTestPreference
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.BaseActivity
import unnamed.ProxyBean

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /** Opens the screen with the host part; MainActivity's home screen skips the batch import, which would outlive the test. */
    private inline fun <reified T : Activity> launch(intent: Intent? = null): T {
        DataStore.lastBatchImport = System.currentTimeMillis()
        // Host is built after the controller exists but before setup runs the lifecycle.
        return Robolectric.buildActivity(T::class.java, intent).also { Host(SagerNet.application) }.setup().get()
    }

    /**
     * Looks up the preference in the fragment shown in the content view; !! fails the test when
     * the key is missing.
     */
    private fun <T : Preference> BaseActivity.pref(key: String): T =
        (supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat).findPreference(key)!!

    /** Opens the preference's dialog as a tap does. */
    private fun Preference.openDialog(): AlertDialog {
        performClick()
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Picks the item of the options menu as a tap does. */
    private fun MainActivity.pick(id: Int) {
        // performIdentifierAction runs the item's handler without opening the menu.
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }

    private fun ListPreference.choose(value: String) {
        // The row is found by the index of the value, so a test names values rather than
        // positions.
        openDialog().listView.performItemClick(null, findIndexOfValue(value), 0)
        ShadowLooper.idleMainLooper()
    }

    private fun AlertDialog.enter(text: String) {
        // android.R.id.edit is the text field of the preference's dialog, and the positive button
        // saves it.
        findViewById<EditText>(android.R.id.edit)!!.setText(text)
        getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun Activity.list() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView

    /**
     * Gathers the text of every TextView under the view, depth first, so a message can be found
     * anywhere in the window.
     */
    private fun texts(view: View): List<CharSequence> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text)

    /**
     * Each call creates a new profile in group 1 and puts its ID in the intent.
     */
    private fun profileIntent() = Intent().putExtra(
        ProfileSettingsActivity.EXTRA_PROFILE_ID,
        ProfileManager.createProfile(1L, ProxyBean().apply { serverAddress = "example.org"; serverPort = 1080 }).id,
    )

    @Test
    fun routeAppsArePickedAndMainActivityAsksForARestart() {
        val main = launch<MainActivity>()
        main.pick(R.id.action_route_settings)
        // Robolectric records started activities without launching them, so each one is taken from
        // the shadow and launched by hand.
        val routeStart = shadowOf(main).nextStartedActivityForResult
        val route = launch<RouteSettingsActivity>(routeStart.intent)
        route.appsPreference.performClick()
        val appsStart = shadowOf(route).nextStartedActivityForResult
        assertEquals(AppListActivity::class.java.name, appsStart.intent.component!!.className)

        val apps = launch<AppListActivity>(appsStart.intent)
        apps.list().performItemClick(null, 0, 0)
        // The first row's item is the package that the pick returns.
        val picked = apps.list().adapter.getItem(0) as String
        // A cancelled pick changes nothing; the returned one is applied.
        shadowOf(route).receiveResult(appsStart.intent, Activity.RESULT_CANCELED, null)
        shadowOf(route).receiveResult(appsStart.intent, shadowOf(apps).resultCode, shadowOf(apps).resultIntent)
        // The returned pick is applied asynchronously, hence waitFor on the summary.
        waitFor(5000) { route.appsPreference.summary == picked }
        assertEquals(picked, DataStore.routePackages)

        // Passing on the route screen's result makes MainActivity show the restart message.
        shadowOf(main).receiveResult(routeStart.intent, shadowOf(route).resultCode, null)
        ShadowLooper.idleMainLooper()
        assertTrue("Restart the connection to apply the change" in texts(main.window.decorView))
    }

    @Test
    fun theMenuOpensEachSettingsScreen() {
        val main = launch<MainActivity>()
        val menu = main.findViewById<Toolbar>(R.id.toolbar).menu
        assertEquals(listOf("Route settings", "Group settings", "Profile settings", "STUN test"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // Returns the class name of the activity the item starts, or null when it starts none.
        val opened = { id: Int -> main.pick(id).let { shadowOf(main).nextStartedActivity?.component?.className } }
        // With no profile selected the profile item starts nothing and shows a message instead.
        DataStore.selectedProxy = 0
        assertEquals(null, opened(R.id.action_profile_settings))
        assertTrue("No profile selected" in texts(main.window.decorView))
        DataStore.selectedProxy = createProfile("Socks", 1080).id
        // A socks profile opens the socks settings screen.
        assertEquals(SocksSettingsActivity::class.java.name, opened(R.id.action_profile_settings))
        assertEquals(GroupSettingsActivity::class.java.name, opened(R.id.action_group_settings))
        assertEquals(StunActivity::class.java.name, opened(R.id.action_stun_test))
    }

    @Test
    fun groupTypeThreeIsPickedFromTheProfiles() {
        // The test expects the first row of ProfileSelectActivity to be this profile, whose ID the
        // group should then store.
        val id = profileIntent().getLongExtra(ProfileSettingsActivity.EXTRA_PROFILE_ID, 0L)
        val group = launch<GroupSettingsActivity>()
        val type = group.pref<ListPreference>("groupType")
        type.choose("3")
        // Choosing "3" does not stick at once: the value stays "0" and the profile picker is
        // started.
        assertEquals("0", type.value)
        val start = shadowOf(group).nextStartedActivityForResult
        assertEquals(ProfileSelectActivity::class.java.name, start.intent.component!!.className)

        val select = launch<ProfileSelectActivity>(start.intent)
        select.list().performItemClick(null, 0, 0)
        assertTrue(select.isFinishing)
        // Only the picker's result stores the profile and sets the type to "3".
        shadowOf(group).receiveResult(start.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertEquals(id, DataStore.groupProfile)
        assertEquals("3", type.value)
    }

    @Test
    fun urlTestStoresTheNumberBesideIt() {
        val url = launch<GroupSettingsActivity>().pref<UrlTestPreference>("testUrl")
        // Each pair is the typed interval and the stored value: 30 is kept, while 0 is stored as
        // 5.
        for ((typed, stored) in listOf("30" to 30, "0" to 5)) {
            val dialog = url.openDialog()
            // editText is the number field beside the URL in the same dialog, so it is filled
            // before enter saves both.
            url.editText!!.setText(typed)
            dialog.enter("http://127.0.0.1/generate_204")
            assertEquals(stored, DataStore.urlTestInterval)
        }
        assertEquals("http://127.0.0.1/generate_204", DataStore.testUrl)
        // A stored value that is no number reads as the default.
        DataStore.configurationStore.putString("urlTestInterval", "abc")
        assertEquals(5, DataStore.urlTestInterval)
    }

    @Test
    fun profileScreensShowTheFieldsTheirTypeTakes() {
        val socks = launch<SocksSettingsActivity>(profileIntent())
        val password = socks.pref<Preference>("socksPassword")
        assertTrue(password.isVisible)
        // Version "0" hides the password; the other two screens show a field only for the auth
        // type or network that needs it.
        socks.pref<ListPreference>("socksVersion").choose("0")
        assertFalse(password.isVisible)

        val hysteria = launch<HysteriaSettingsActivity>(profileIntent())
        val payload = hysteria.pref<Preference>("hysteriaAuthPayload")
        assertFalse(payload.isVisible)
        hysteria.pref<ListPreference>("hysteriaAuthType").choose("1")
        assertTrue(payload.isVisible)

        val trojanGo = launch<TrojanGoSettingsActivity>(profileIntent())
        assertFalse(trojanGo.wsPreference.isVisible)
        trojanGo.pref<ListPreference>("trojanGoNetwork").choose("ws")
        assertTrue(trojanGo.wsPreference.isVisible)
    }

    @Test
    fun profileSettingsRenameTheProfile() {
        val intent = profileIntent()
        val profile = launch<ProfileSettingsActivity>(intent)
        profile.pref<EditTextPreference>("profileName").openDialog().enter("Office")
        val id = intent.getLongExtra(ProfileSettingsActivity.EXTRA_PROFILE_ID, 0L)
        // The new name is saved to the profile at once.
        assertEquals("Office", ProfileManager.getProfile(id)!!.displayName())
        // Opened again, the screen shows the name in its row and its dialog.
        val name = launch<ProfileSettingsActivity>(intent).pref<EditTextPreference>("profileName")
        assertEquals("Office", name.summary)
        assertEquals("Office", name.openDialog().findViewById<EditText>(android.R.id.edit)!!.text.toString())

        // An ID with no profile behind it makes the screen finish.
        assertTrue(launch<ProfileSettingsActivity>(Intent().putExtra(ProfileSettingsActivity.EXTRA_PROFILE_ID, 999L)).isFinishing)
    }

    @Test
    fun pluginSettingsWriteAChangeBack() {
        // The plugin's settings are a JSON object in pluginCache, and each key becomes an
        // EditTextPreference that shows its value.
        DataStore.pluginCache["p1"] = """{"server":"a.example","port":"443"}"""
        val settings = launch<NekoSettings>(Intent().putExtra(NekoSettings.EXTRA_PLUGIN_ID, "p1"))
        assertEquals(listOf("a.example", "443"), listOf("server", "port").map { settings.pref<EditTextPreference>(it).summary })
        settings.pref<EditTextPreference>("server").openDialog().enter("b")
        // The edit is written back into the cached JSON asynchronously, so the test polls for the
        // new value.
        waitFor(5000) { JSONObject(DataStore.pluginCache["p1"]!!).getString("server") == "b" }
    }
}
