package io.nekohasekai.sagernet.database.preference

import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query

/**
 * One setting: its key, the type of its value and the value's bytes.
 */
@Entity(tableName = "KeyValuePair")
class KeyValuePair(@PrimaryKey var key: String = "") {

    companion object {
        const val TYPE_UNINITIALIZED = 0
        const val TYPE_BOOLEAN = 1
        const val TYPE_LONG = 3
        const val TYPE_STRING = 4
        const val TYPE_BYTES = 7
    }

    var valueType: Int = TYPE_UNINITIALIZED
    var value: ByteArray = ByteArray(0)

    @androidx.room.Dao
    interface Dao {
        @Query("SELECT * FROM KeyValuePair WHERE `key` = :key")
        fun get(key: String): KeyValuePair?

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun put(value: KeyValuePair): Long

        @Query("DELETE FROM KeyValuePair WHERE `key` = :key")
        fun delete(key: String): Int
    }
}
