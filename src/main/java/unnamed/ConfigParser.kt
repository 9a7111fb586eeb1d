package unnamed

/**
 * Reads the profiles of a batch: each line that is a share link (`sn://...`) becomes a profile;
 * other lines (the `m:` settings line, blanks) are passed over.
 */
object ConfigParser {

    fun parseProxies(text: String, name: String): List<ProxyBean>? {
        // Lines are trimmed before the match, so indented links count; a link that fails to parse
        // is logged and dropped, and the rest are kept.
        return text.lines().map { it.trim() }.filter { it.startsWith("sn://") }.mapNotNull {
            try {
                ArchDetector.parseShareLink(it)
            } catch (e: Exception) {
                Logs.e("parse share link failed: ${e.readableMessage}")
                null
            }
        }.onEach { if (name.isNotBlank() && it.name.isBlank()) it.name = name }
    }
}
