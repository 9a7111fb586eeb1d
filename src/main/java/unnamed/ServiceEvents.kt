package unnamed

/** Why the background service failed. */
enum class ErrorCode {
    NO_PROFILE,
    CORE_FAILED,
}

/** A connection that the core routed: where to, and through which outbound. */
class RouteUpdate(val destination: String, val outbound: String)
