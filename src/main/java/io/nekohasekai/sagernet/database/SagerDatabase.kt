package io.nekohasekai.sagernet.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import io.nekohasekai.sagernet.database.preference.KeyValuePair

/**
 * The app's database: profiles, the settings' key-value table and the anonymous-mode table.
 */
@Database(
    entities = [ProxyEntity::class, KeyValuePair::class, AnonymousEntry::class],
    version = 1,
    exportSchema = false,
)
abstract class SagerDatabase : RoomDatabase() {

    abstract fun proxyDao(): ProxyEntity.Dao
    abstract fun keyValuePairDao(): KeyValuePair.Dao
    abstract fun anonymousDao(): AnonymousEntry.Dao

    companion object {
        lateinit var instance: SagerDatabase

        fun open(context: Context) {
            // Screens read settings on the main thread, so main-thread queries are allowed.
            instance = Room.databaseBuilder(context, SagerDatabase::class.java, "sager_net.db")
                .allowMainThreadQueries()
                .build()
        }

        val proxyDao get() = instance.proxyDao()
        val kvPairDao get() = instance.keyValuePairDao()
        val anonymousDao get() = instance.anonymousDao()
    }
}
