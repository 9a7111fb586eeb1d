/*
 * canStop is true only for Connecting and Connected; getState sends the ordinal.
 */
package unnamed

/**
 * The background service's state.
 */
enum class State(val canStop: Boolean = false) {
    Idle,
    Connecting(true),
    Connected(true),
    Stopping,
    Stopped;

    val connected get() = this == Connected
}
