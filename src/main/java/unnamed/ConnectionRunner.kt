/*
 * Forwards each service callback to the connection's current callback and turns null strings into
 * empty ones. When no callback is set, the event is dropped.
 */
package unnamed

/**
 * The client's end of the service's callbacks: hands each event on to the connection's callback.
 */
class ConnectionRunner(private val connection: SagerConnection) :
    SagerNetServiceCallbackInterface.SagerNetServiceCallbackStub() {

    override fun stateChanged(state: Int, profileName: String?, msg: String?) {
        connection.callback?.onMessage(profileName.orEmpty(), msg.orEmpty())
    }

    override fun ready() {
        connection.callback?.onReady()
    }

    override fun error(code: Int, msg: String?) {
        // code is used as an index into ErrorCode.values(), so it must be a valid ordinal of
        // ErrorCode.
        connection.callback?.onError(ErrorCode.values()[code], msg.orEmpty())
    }

    override fun trafficUpdated(time: Long) {
        connection.callback?.onTrafficUpdate(time)
    }

    override fun routeUpdated(destination: String?, outbound: String?) {
        connection.callback?.onRouteUpdate(RouteUpdate(destination.orEmpty(), outbound.orEmpty()))
    }
}
