package moe.matsuri.nb4a.proxy.neko

import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import io.nekohasekai.sagernet.database.DataStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.BaseActivity
import unnamed.PreferenceActionListener

/**
 * A plugin's settings: one preference for each entry of the config that its init answered (kept in
 * DataStore.pluginCache); a change is written back in the background.
 */
class NekoSettings : BaseActivity() {

    companion object {
        const val EXTRA_PLUGIN_ID = "pluginId"
    }

    override fun createPreferences(screen: PreferenceScreen) {
        // A missing extra reads as "", which looks up the cache under that key.
        val pluginId = intent.getStringExtra(EXTRA_PLUGIN_ID) ?: ""
        // With no cached config the screen is empty.
        val config = JSONObject(DataStore.pluginCache[pluginId] ?: "{}")
        for (key in config.keys()) {
            screen.addPreference(EditTextPreference(screen.context).apply {
                this.key = key
                title = key
                // Values live in the plugin cache, not the settings store.
                isPersistent = false
                // A value that survives being added: the screen's data store would reset a plain text.
                setDefaultValue(config.get(key).toString())
                summaryProvider = EditTextPreference.SimpleSummaryProvider.getInstance()
                onPreferenceChangeListener = PreferenceActionListener(4, PreferenceBinding(pluginId, key))
            })
        }
    }

    /** Ties a preference to one entry of a plugin's config. */
    class PreferenceBinding(val pluginId: String, val key: String) {

        /**
         * Writes the new value into the plugin's config. Java callers hand it to launchCoroutine
         * with a null completion, as they did the compiled lambda.
         */
        class OnChangeTask(
            val binding: PreferenceBinding,
            val preference: Preference,
            val newValue: Any?,
            @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
        ) : suspend (CoroutineScope) -> Unit {
            /**
             * Re-reads the cache instead of using the config shown, so entries changed elsewhere
             * since the screen opened are kept.
             */
            override suspend fun invoke(scope: CoroutineScope) {
                withContext(Dispatchers.IO) {
                    val config = JSONObject(DataStore.pluginCache[binding.pluginId] ?: "{}")
                    // A text field gives a String, so the entry is stored as a string even where
                    // it was a number; a null value removes the key.
                    DataStore.pluginCache[binding.pluginId] = config.put(binding.key, newValue).toString()
                }
            }
        }
    }
}
