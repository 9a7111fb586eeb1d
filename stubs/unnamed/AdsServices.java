// Stand-in for the Google Mobile Ads SDK's internal service registry (not served): the SDK-wide
// singletons that its internals reach through one instance.
package unnamed;

public final class AdsServices {
    public static final AdsServices INSTANCE = new AdsServices();

    public final ServiceRegistry serviceRegistry = new ServiceRegistry();
    public final ErrorReporter errorReporter = new ErrorReporter();
    public AdResultHandler resultHandler = new AdResultHandler();
    public final TimeSource clock = System::currentTimeMillis;
}
