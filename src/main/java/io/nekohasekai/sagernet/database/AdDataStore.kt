package io.nekohasekai.sagernet.database

import com.google.gson.Gson
import unnamed.ConfigMetadata
import unnamed.DailyAdCount

/**
 * What the ads code reads and writes: the stored ad settings and today's click count ("cs").
 */
object AdDataStore {

    @JvmField
    val gson = Gson()

    @JvmField
    val preferences = DataStore.configurationStore

    @JvmStatic
    fun getAdConfig(): ConfigMetadata = DataStore.adsConfig

    @JvmStatic
    fun getDailyCount(): DailyAdCount {
        val json = preferences.getString("cs", null) ?: return DailyAdCount(0, "")
        return gson.fromJson(json, DailyAdCount::class.java)
    }
}
