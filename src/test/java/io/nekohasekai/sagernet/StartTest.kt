/*
 * Checks that MainActivity opens on the dashboard with no profile chosen and its loading indicator
 * hidden.
 */
package io.nekohasekai.sagernet

import android.view.View
import android.widget.TextView
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsOnTheHomeScreen() {
        // A recent batch import time keeps the home screen from starting a batch import, and the
        // Host is created before the activity.
        DataStore.lastBatchImport = System.currentTimeMillis()
        Host(SagerNet.application)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper lets work posted during setup finish before the title and status
        // are read.
        ShadowLooper.idleMainLooper()
        assertEquals("Dashboard", activity.supportActionBar!!.title)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_progress).visibility)
        assertEquals("No profile selected", activity.findViewById<TextView>(R.id.status_summary).text)
    }
}
