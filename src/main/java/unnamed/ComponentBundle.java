/*
 * Holds eight ad components copied by reference from a builder; the fields are fixed after
 * construction. start() begins load tracking and then passes the whole bundle to the dispatcher,
 * which reads its components from it.
 */
package unnamed;

public class ComponentBundle {
    public final AdRequestInfo requestInfo;
    public final AdResponseInfo responseInfo;
    public final AdEventEmitter eventEmitter;
    public final LoadTracker loadTracker;
    public final SessionListener sessionListener;
    public final AdLifecycle lifecycle;
    public final ConfigProvider configProvider;
    public final ComponentDispatcher dispatcher;

    public ComponentBundle(ComponentBundleBuilder builder) {
        this.requestInfo = builder.requestInfo;
        this.responseInfo = builder.responseInfo;
        this.eventEmitter = builder.eventEmitter;
        this.loadTracker = builder.loadTracker;
        this.sessionListener = builder.sessionListener;
        this.lifecycle = builder.lifecycle;
        this.configProvider = builder.configProvider;
        this.dispatcher = builder.dispatcher;
    }

    /**
     * Load tracking is started before dispatch, so it is already running when the dispatcher acts
     * on the bundle.
     */
    public void start() {
        this.loadTracker.start();
        this.dispatcher.dispatch(this);
    }
}
