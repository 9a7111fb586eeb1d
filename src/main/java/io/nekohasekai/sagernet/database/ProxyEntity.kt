package io.nekohasekai.sagernet.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Update
import unnamed.ClearProxyEntitiesQuery
import unnamed.ProfileTypes
import unnamed.ProxyBean

/**
 * A profile: its group, its type, the last test result (status 0 untested, 1 ok, 2 failed, with the
 * ping in ms) and its server settings as the bytes that [ProxyBean] reads.
 */
@Entity(tableName = "proxy_entities", indices = [Index("groupId")])
class ProxyEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var groupId: Long = 0L,
    var type: Int = 0,
    var userOrder: Long = 0L,
    var status: Int = 0,
    var ping: Int = 0,
    var error: String? = null,
    var beanBytes: ByteArray = ByteArray(0),
) {

    /**
     * An entity of the given type with every other column at its default, as Java callers make one;
     * the last argument is the mask of the defaulted parameters.
     */
    @Ignore
    constructor(id: Long, type: Int, groupId: Long, @Suppress("UNUSED_PARAMETER") defaults: Int) :
        this(id = id, groupId = groupId, type = type)

    @Ignore
    private var bean: ProxyBean? = null

    fun loadBytes(bytes: ByteArray) {
        beanBytes = bytes
        bean = null
    }

    fun putBean(value: ProxyBean): ProxyEntity {
        type = value.type
        beanBytes = value.toBytes()
        bean = value
        return this
    }

    fun requireBean(): ProxyBean = bean ?: ProxyBean.fromBytes(type, beanBytes).also { bean = it }

    fun bean() = requireBean()

    @Ignore
    fun type() = type

    fun typeName() = ProfileTypes.nameOf(type)

    fun displayName() = requireBean().displayName()

    fun update() = ProfileManager.updateProfile(this)

    companion object

    @androidx.room.Dao
    abstract class Dao(private val database: RoomDatabase) {
        @Query("SELECT * FROM proxy_entities WHERE groupId = :groupId ORDER BY userOrder, id")
        abstract fun getByGroup(groupId: Long): List<ProxyEntity>

        @Query("SELECT * FROM proxy_entities WHERE id = :id")
        abstract fun getById(id: Long): ProxyEntity?

        @Insert
        abstract fun addProxy(proxy: ProxyEntity): Long

        @Update
        abstract fun updateProxy(proxy: ProxyEntity): Int

        private val clearQuery by lazy { ClearProxyEntitiesQuery(database as SagerDatabase) }

        /** Empties the profile table before a batch replaces the group's profiles. */
        fun reset(groupId: Long) {
            val statement = clearQuery.acquire()
            try {
                database.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                clearQuery.release(statement)
            }
        }
    }
}
