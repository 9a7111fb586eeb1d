package io.nekohasekai.sagernet.database.preference

import androidx.preference.PreferenceDataStore
import io.nekohasekai.sagernet.database.SagerDatabase
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The settings store: preferences kept in the database's key-value table. Each write tells the
 * registered listeners which key changed.
 */
class RoomPreferenceDataStore : PreferenceDataStore() {

    fun interface OnPreferenceDataStoreChangeListener {
        fun onPreferenceDataStoreChanged(store: RoomPreferenceDataStore, key: String)
    }

    val kvPairDao get() = SagerDatabase.kvPairDao
    private val listeners = CopyOnWriteArraySet<OnPreferenceDataStoreChangeListener>()

    fun registerChangeListener(listener: OnPreferenceDataStoreChangeListener) = listeners.add(listener)

    fun fireChangeListener(key: String) = listeners.forEach { it.onPreferenceDataStoreChanged(this, key) }

    private fun read(key: String, type: Int) = kvPairDao.get(key)?.takeIf { it.valueType == type }?.value

    private fun write(key: String, type: Int, value: ByteArray) {
        kvPairDao.put(KeyValuePair(key).also {
            it.valueType = type
            it.value = value
        })
        fireChangeListener(key)
    }

    fun getBytes(key: String) = read(key, KeyValuePair.TYPE_BYTES)

    override fun getString(key: String, defValue: String?) =
        read(key, KeyValuePair.TYPE_STRING)?.let { String(it) } ?: defValue

    override fun putString(key: String, value: String?) {
        if (value == null) {
            kvPairDao.delete(key)
            fireChangeListener(key)
        } else {
            write(key, KeyValuePair.TYPE_STRING, value.toByteArray())
        }
    }

    override fun getLong(key: String, defValue: Long) =
        read(key, KeyValuePair.TYPE_LONG)?.let { ByteBuffer.wrap(it).long } ?: defValue

    override fun putLong(key: String, value: Long) =
        write(key, KeyValuePair.TYPE_LONG, ByteBuffer.allocate(8).putLong(value).array())

    override fun getInt(key: String, defValue: Int) = getLong(key, defValue.toLong()).toInt()

    override fun putInt(key: String, value: Int) = putLong(key, value.toLong())

    override fun getBoolean(key: String, defValue: Boolean) =
        read(key, KeyValuePair.TYPE_BOOLEAN)?.let { it.isNotEmpty() && it[0] == 1.toByte() } ?: defValue

    override fun putBoolean(key: String, value: Boolean) =
        write(key, KeyValuePair.TYPE_BOOLEAN, byteArrayOf(if (value) 1 else 0))
}
