// Stand-in for the Google Mobile Ads SDK's ad services component interface (not served): what callers
// get from the component.
package unnamed;

public abstract class AdComponentBase {
    public abstract AdLoader adLoader();

    public abstract EventBus eventBus();

    public abstract SessionComponent createSession(SessionModule sessionModule, SessionListener listener);
}
