package io.nekohasekai.sagernet.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.ads.AdInterstitialManager
import io.nekohasekai.sagernet.ads.AdInterstitialManager.AdTrigger
import io.nekohasekai.sagernet.bg.ProxyService
import io.nekohasekai.sagernet.bg.ServiceRunner
import io.nekohasekai.sagernet.bg.VpnService
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.ui.profile.HysteriaSettingsActivity
import io.nekohasekai.sagernet.ui.profile.ProfileSettingsActivity
import io.nekohasekai.sagernet.ui.profile.SocksSettingsActivity
import io.nekohasekai.sagernet.ui.profile.TrojanGoSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AutoSelectNodeCoroutine
import unnamed.ErrorCode
import unnamed.HomeFragment
import unnamed.NodeSelectFragment
import unnamed.RouteUpdate
import unnamed.SagerConnection
import unnamed.SagerNetServiceInterface
import unnamed.SimpleSettingsFragment
import unnamed.State
import unnamed.StateChangedCoroutine

/**
 * The launcher screen: the dashboard, the node list and the settings, one at a time, chosen in
 * the bottom navigation, and the button that connects or disconnects the selected profile.
 */
class MainActivity : AppCompatActivity(), SagerConnection.SagerConnectionCallback {

    /** True while a connection is being started or stopped. */
    var isSwitching = false

    val connection = SagerConnection()
    private lateinit var navigation: BottomNavigationView
    private lateinit var connectButton: ExtendedFloatingActionButton

    /** Opens a settings screen; when it reports a change, a snackbar asks for a reconnection. */
    @Suppress("UNCHECKED_CAST")
    val settingsLauncher = registerForActivityResult(
        unnamed.BaseActivity.Changed,
        unnamed.PreferenceActionListener(1, this) as androidx.activity.result.ActivityResultCallback<Boolean>,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_main)
        setSupportActionBar(findViewById(R.id.toolbar))
        navigation = findViewById(R.id.nav_view)
        navigation.setOnItemSelectedListener { displayFragmentWithId(it.itemId) }
        connectButton = findViewById(R.id.connect)
        connectButton.setOnClickListener { toggleService() }
        if (savedInstanceState == null) displayFragmentWithId(R.id.nav_dashboard)
        refreshUi()
    }

    override fun onStart() {
        super.onStart()
        connection.bind(this, this)
    }

    override fun onStop() {
        connection.unbind(this)
        super.onStop()
    }

    fun displayFragmentWithId(@IdRes id: Int): Boolean {
        val fragment = when (id) {
            R.id.nav_dashboard -> HomeFragment()
            R.id.nav_nodes -> NodeSelectFragment()
            R.id.nav_settings -> SimpleSettingsFragment()
            else -> return false
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_holder, fragment).commitAllowingStateLoss()
        val item = navigation.menu.findItem(id)
        item.isChecked = true
        // The action bar shows the activity's title, so it names the screen until the screen names itself.
        title = item.title
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_options, menu)
        return true
    }

    /** Opens the settings screens; the route and group settings report a change with a snackbar. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_route_settings -> settingsLauncher.launch(Intent(this, RouteSettingsActivity::class.java))
            R.id.action_group_settings -> settingsLauncher.launch(Intent(this, GroupSettingsActivity::class.java))
            R.id.action_profile_settings -> {
                val profile = ProfileManager.getProfile(DataStore.selectedProxy)
                if (profile == null) makeSnackbar(getString(R.string.no_profile_selected)).show()
                else startActivity(Intent(this, profileScreen(profile.typeName())).putExtra(ProfileSettingsActivity.EXTRA_PROFILE_ID, profile.id))
            }
            R.id.action_stun_test -> startActivity(Intent(this, StunActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** The settings screen of a profile type; a type without its own screen gets the common one. */
    private fun profileScreen(type: String) = when (type) {
        "socks" -> SocksSettingsActivity::class.java
        "hysteria" -> HysteriaSettingsActivity::class.java
        "trojan-go" -> TrojanGoSettingsActivity::class.java
        else -> ProfileSettingsActivity::class.java
    }

    fun makeSnackbar(message: String) = Snackbar.make(findViewById(R.id.fragment_holder), message, Snackbar.LENGTH_LONG)

    /** The service that the service-mode setting names. */
    private fun serviceClass() = when (DataStore.serviceMode) {
        "proxy" -> ProxyService::class.java
        "vpn" -> VpnService::class.java
        else -> throw UnknownError()
    }

    /** Disconnects a running connection; otherwise connects, picking a node first if none is selected. */
    fun toggleService() {
        if (isSwitching) return
        if (DataStore.serviceState.canStop) {
            isSwitching = true
            refreshUi()
            // The STOP interstitial, when one is loaded, shows as the connection stops.
            AdInterstitialManager.getInstance().loaders[AdTrigger.STOP]?.ad?.show(this)
            startService(Intent(this, serviceClass()).setAction(ServiceRunner.ACTION_STOP))
            return
        }
        isSwitching = true
        refreshUi()
        lifecycleScope.launch {
            if (DataStore.selectedProxy == 0L) withContext(Dispatchers.IO) { AutoSelectNodeCoroutine() }
            startService(Intent(this@MainActivity, serviceClass()))
        }
    }

    /** Brings the connect button in line with the service. */
    fun refreshUi() {
        connectButton.isEnabled = !isSwitching
        connectButton.setText(if (DataStore.serviceState.canStop) R.string.disconnect else R.string.connect)
    }

    fun showState(state: State, msg: String?) {
        DataStore.serviceState = state
        refreshUi()
        if (!msg.isNullOrBlank()) makeSnackbar(msg).show()
    }

    private fun currentState() = State.values()[connection.service?.state ?: State.Idle.ordinal]

    override fun onConnected(service: SagerNetServiceInterface) {
        DataStore.serviceState = State.values()[service.state]
        refreshUi()
    }

    override fun onMessage(name: String, message: String) {
        val state = currentState()
        lifecycleScope.launch { StateChangedCoroutine(this@MainActivity, state, message) }
    }

    override fun onDisconnected() {
        DataStore.serviceState = State.Idle
        refreshUi()
    }

    /** The service's binder died: the service is gone, so connect to it anew. */
    override fun onServiceStarted() {
        DataStore.serviceState = State.Idle
        isSwitching = false
        refreshUi()
        connection.unbind(this)
        connection.bind(this, this)
    }

    override fun onReady() = refreshUi()

    override fun onError(code: ErrorCode, message: String) {
        makeSnackbar(message).show()
    }

    override fun onTrafficUpdate(time: Long) {
        supportActionBar?.subtitle = getString(R.string.traffic_updated, time)
    }

    override fun onRouteUpdate(update: RouteUpdate) {
        supportActionBar?.subtitle = "${update.destination} → ${update.outbound}"
    }
}
