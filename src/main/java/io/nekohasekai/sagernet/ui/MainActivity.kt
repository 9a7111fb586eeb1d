package io.nekohasekai.sagernet.ui

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import unnamed.HomeFragment
import unnamed.NodeSelectFragment
import unnamed.SimpleSettingsFragment
import unnamed.State

/**
 * The launcher screen: the dashboard, the node list and the settings, one at a time, chosen in
 * the bottom navigation.
 */
class MainActivity : AppCompatActivity() {

    /** True while a connection is being started or stopped. */
    var isSwitching = false

    private lateinit var navigation: BottomNavigationView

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
        if (savedInstanceState == null) displayFragmentWithId(R.id.nav_dashboard)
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

    fun makeSnackbar(message: String) = Snackbar.make(findViewById(R.id.fragment_holder), message, Snackbar.LENGTH_LONG)

    /** Brings the navigation in line with the service: it cannot be used while switching. */
    fun refreshUi() {
        navigation.isEnabled = !isSwitching
    }

    fun showState(state: State, msg: String?) {
        DataStore.serviceState = state
        refreshUi()
        if (!msg.isNullOrBlank()) makeSnackbar(msg).show()
    }
}
