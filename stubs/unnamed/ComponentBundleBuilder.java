// Stand-in for the Google Mobile Ads SDK's component builder (not served): the parts that
// ComponentBundle copies.
package unnamed;

public class ComponentBundleBuilder {
    public AdRequestInfo requestInfo;
    public AdResponseInfo responseInfo;
    public AdEventEmitter eventEmitter;
    public LoadTracker loadTracker;
    public SessionListener sessionListener;
    public AdLifecycle lifecycle;
    public ConfigProvider configProvider;
    public ComponentDispatcher dispatcher;
}
