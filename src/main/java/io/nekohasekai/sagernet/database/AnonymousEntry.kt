package io.nekohasekai.sagernet.database

import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query

/**
 * A row of the anonymous table: anonymous mode is on while the table is empty.
 */
@Entity(tableName = "anonymous")
class AnonymousEntry(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var createdAt: Long = 0L,
) {
    @androidx.room.Dao
    interface Dao {
        @Query("SELECT * FROM anonymous")
        fun getAll(): List<AnonymousEntry>

        @Insert
        fun insert(entry: AnonymousEntry): Long

        @Query("DELETE FROM anonymous")
        fun clear()
    }
}
