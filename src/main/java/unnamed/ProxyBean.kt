package unnamed

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * A profile's server settings. Its bytes, as share links carry them and the database keeps them:
 * a version int (0), then the name, the server address (both UTF) and the server port (int).
 */
class ProxyBean(var type: Int = 0) {

    var name = ""
    var serverAddress = ""
    var serverPort = 0

    /** Protocols over UDP cannot be tested with a TCP connection. */
    fun useTcpPing() = ProfileTypes.nameOf(type) !in ProfileTypes.UDP_TYPES

    /**
     * A blank name falls back to host and port, for example "example.org:1080".
     */
    fun displayName() = name.ifBlank { "$serverAddress:$serverPort" }

    /**
     * Stored and shared bytes depend on this field order. fromBytes reads the fields back in the
     * same order and accepts only version 0.
     */
    fun toBytes(): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use {
            it.writeInt(0)
            // writeUTF puts a two-byte length before the modified UTF-8, so a string over 65535
            // encoded bytes throws UTFDataFormatException.
            it.writeUTF(name)
            it.writeUTF(serverAddress)
            it.writeInt(serverPort)
        }
        // The bytes are taken only after use has closed the DataOutputStream, so everything
        // written is in them.
        return bytes.toByteArray()
    }

    companion object {
        /**
         * The type is not part of the bytes; the caller supplies it. Input that is too short
         * throws EOFException.
         */
        fun fromBytes(type: Int, bytes: ByteArray) = ProxyBean(type).apply {
            DataInputStream(ByteArrayInputStream(bytes)).use {
                val version = it.readInt()
                // Bytes of any other version throw IllegalArgumentException instead of being
                // misread.
                require(version == 0) { "unknown profile version $version" }
                name = it.readUTF()
                serverAddress = it.readUTF()
                serverPort = it.readInt()
            }
        }
    }
}
