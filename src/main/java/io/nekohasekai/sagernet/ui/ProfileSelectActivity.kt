/*
 * Lists the current group's profiles by display name in a plain ListView. A tap finishes the
 * screen with RESULT_OK and the tapped profile's id under EXTRA_PROFILE_ID.
 */
package io.nekohasekai.sagernet.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.SagerDatabase

/**
 * The profiles of the current group; a tap returns the profile's id.
 */
class ProfileSelectActivity : AppCompatActivity() {

    companion object {
        /**
         * Same key string as the profile id extra of ProfileSettingsActivity.
         */
        const val EXTRA_PROFILE_ID = "id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val profiles = SagerDatabase.proxyDao.getByGroup(DataStore.currentGroupId())
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, profiles.map { it.displayName() })
        // position indexes profiles directly, because the adapter's names were mapped from that
        // same list in the same order.
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra(EXTRA_PROFILE_ID, profiles[position].id))
            finish()
        }
        setContentView(list)
    }
}
