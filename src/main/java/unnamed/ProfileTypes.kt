/*
 * Maps profile type ids to share-link names, display names and icons; the share-link name is the
 * key that ties these tables together.
 */
package unnamed

import io.nekohasekai.sagernet.R

/**
 * The profile types: their ids, the names that share links use, display names and icons.
 */
object ProfileTypes {

    /**
     * Kept in insertion order; ids 3 and 5 are not used.
     */
    @JvmField
    val BY_NAME: Map<String, Int> = linkedMapOf(
        "socks" to 0, "http" to 1, "ss" to 2, "vmess" to 4, "trojan" to 6, "trojan-go" to 7, "hysteria" to 8,
    )

    private val DISPLAY_NAMES = mapOf(
        "socks" to "SOCKS", "http" to "HTTP", "ss" to "Shadowsocks", "vmess" to "VMess",
        "trojan" to "Trojan", "trojan-go" to "Trojan-Go", "hysteria" to "Hysteria",
    )

    /**
     * Types that ProxyBean.useTcpPing excludes from TCP pings.
     */
    val UDP_TYPES = setOf("hysteria")

    val icons: Map<String, Int> = mapOf(
        "socks" to R.drawable.ic_type_socks, "http" to R.drawable.ic_type_http, "ss" to R.drawable.ic_type_ss,
        "vmess" to R.drawable.ic_type_vmess, "trojan" to R.drawable.ic_type_trojan,
        "trojan-go" to R.drawable.ic_type_trojan, "hysteria" to R.drawable.ic_type_hysteria,
    )

    /**
     * Looks up the name by scanning the entries; an id that is not listed, such as 3, gives
     * "unknown".
     */
    fun nameOf(type: Int) = BY_NAME.entries.firstOrNull { it.value == type }?.key ?: "unknown"

    /**
     * Names that are not listed, including "unknown", come back as given.
     */
    fun displayName(name: String) = DISPLAY_NAMES[name] ?: name
}

/** The type icons by type id. */
val profileTypeIcons: Map<Int, Int> = ProfileTypes.BY_NAME.entries.associate { it.value to ProfileTypes.icons.getValue(it.key) }
