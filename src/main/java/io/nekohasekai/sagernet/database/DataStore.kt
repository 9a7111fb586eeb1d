package io.nekohasekai.sagernet.database

import android.util.Base64
import io.nekohasekai.sagernet.database.preference.RoomPreferenceDataStore
import io.nekohasekai.sagernet.utils.NativeHelper
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.json.JSONObject
import unnamed.ConfigMetadata
import unnamed.State

/**
 * The app's settings, kept in the database's key-value table.
 */
object DataStore {

    @JvmField
    val configurationStore = RoomPreferenceDataStore()

    private fun long(key: String) = object : ReadWriteProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = configurationStore.getLong(key, 0L)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) = configurationStore.putLong(key, value)
    }

    private fun string(key: String, defValue: String = "") = object : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = configurationStore.getString(key, defValue)!!
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) = configurationStore.putString(key, value)
    }

    var selectedProxy by long("selectedProxy")
    var selectedGroup by long("selectedGroup")
    var selectedKey by string("selectedKey")
    var lastSelectTimeMillis by long("lastSelectTimeMillis")
    var lastBatchImport by long("lastBatchImport")

    /** Where the batch of profiles is fetched from, and where the stats are sent. */
    var remoteUrl by string("remoteUrl")
    var uploadStatsURL by string("uploadStatsURL")

    /** The URL that latency tests fetch through a profile. */
    @JvmStatic
    var testUrl by string("testUrl", "https://www.gstatic.com/generate_204")

    /** Which service runs a connection: "proxy" or "vpn". */
    @JvmStatic
    var serviceMode by string("serviceMode", "proxy")

    /** Plugin configs by plugin id, kept as one JSON object. */
    val pluginCache: MutableMap<String, String> get() = StoredMap("pluginCache")

    private class StoredMap(private val key: String) : HashMap<String, String>() {
        init {
            val json = JSONObject(configurationStore.getString(key, null) ?: "{}")
            json.keys().forEach { super.put(it, json.getString(it)) }
        }

        override fun put(key: String, value: String): String? {
            val old = super.put(key, value)
            configurationStore.putString(this.key, JSONObject(this).toString())
            return old
        }
    }

    /** The state that the background service last reported. */
    var serviceState = State.Idle

    /** The group that the dashboard shows; 1 until a group has been chosen. */
    fun currentGroupId() = selectedGroup.takeIf { it > 0L } ?: 1L

    fun selectedGroupForImport() = currentGroupId()

    /**
     * The ad settings that HomeFragment stores under "c" (Java-serialized, Base64, encrypted with
     * mode 2); the defaults while there are none.
     */
    val adsConfig: ConfigMetadata
        get() {
            val bytes = configurationStore.getBytes("c") ?: return ConfigMetadata()
            return try {
                val decoded = Base64.decode(NativeHelper.decrypt(String(bytes), "", 2), Base64.NO_WRAP)
                ObjectInputStream(ByteArrayInputStream(decoded)).use { it.readObject() as ConfigMetadata }
            } catch (e: Exception) {
                ConfigMetadata()
            }
        }

    // The values that the route, group and URL-test settings screens edit.

    private val intLookup = unnamed.IntPreferenceLookup(configurationStore)
    private val putString = unnamed.PutStringAction(configurationStore)

    /** The packages that the route settings send through the proxy, one a line. */
    var routePackages by string("routePackages")

    /** The profile picked in the group settings for type "3". */
    var groupProfile by long("groupProfile")

    /** The number that goes with the URL test, kept as text as the preferences keep theirs. */
    var urlTestInterval: Int
        get() = intLookup("urlTestInterval", 5) as Int
        set(value) {
            putString("urlTestInterval", value.toString())
        }
}
