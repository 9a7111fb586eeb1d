package unnamed

/**
 * Names of the home screen's status codes, as its log lines use them.
 */
object StatusCode {
    fun nameOf(code: Int) = when (code) {
        HomeFragment.DEFAULT_CODE -> "DEFAULT"
        HomeFragment.CODE_SUCCESS -> "SUCCESS"
        HomeFragment.CODE_NO_UPDATES -> "NO_UPDATES"
        HomeFragment.CODE_UPDATE_SUCCESS -> "UPDATE_SUCCESS"
        HomeFragment.CODE_OTHER_ERROR -> "OTHER_ERROR"
        HomeFragment.CODE_FILE_READ_ERROR -> "FILE_READ_ERROR"
        // Codes 6 to 9 are matched by number rather than by constant. Any other code prints as,
        // for example, "UNKNOWN(12)".
        6 -> "NO_INTERNET"
        7 -> "CONNECTION_ERROR"
        8 -> "TOO_SLOW"
        9 -> "HTTP_ERROR"
        else -> "UNKNOWN($code)"
    }
}
