package io.nekohasekai.sagernet.ui

import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.ListPreference
import androidx.preference.PreferenceScreen
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import moe.matsuri.nb4a.ui.UrlTestPreference
import unnamed.BaseActivity
import unnamed.PreferenceActionListener

/**
 * The group settings: the group's type, where type "3" is a profile picked in
 * ProfileSelectActivity, and the URL test of its nodes.
 */
class GroupSettingsActivity : BaseActivity() {

    lateinit var typePreference: ListPreference

    @JvmField
    val profileSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data
        if (it.resultCode == RESULT_OK && data != null) {
            DataStore.groupProfile = data.getLongExtra(ProfileSelectActivity.EXTRA_PROFILE_ID, 0L)
            typePreference.value = "3"
        }
    }

    override fun createPreferences(screen: PreferenceScreen) {
        typePreference = ListPreference(screen.context).apply {
            key = "groupType"
            setTitle(R.string.group_type)
            setEntries(R.array.group_type_entries)
            setEntryValues(R.array.group_type_values)
            setDefaultValue("0")
            summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
            onPreferenceChangeListener = PreferenceActionListener(0, this@GroupSettingsActivity)
        }
        screen.addPreference(typePreference)
        screen.addPreference(UrlTestPreference(screen.context))
    }
}
