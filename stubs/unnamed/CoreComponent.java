// Stand-in for the Google Mobile Ads SDK's core component (not served): the app-wide sources that the
// ad services component reads, as fields and through the static accessors that the build's optimizer
// made for them.
package unnamed;

public class CoreComponent {
    public ContextSource contextSource;
    public SdkVersionSource sdkVersionSource;
    public TimeSource timeSource;
    public FixedSource settingsInstance;
    public DependencySource adConfigSource, appSetSource, audioSource, cacheSource, consentSource,
            deviceSource, displaySource, eventSource, flagsSource, idSource, jsEngineSource,
            locationSource, loggerSource, networkSource, packageSource, schedulerSource,
            sessionStateSource, signalStoreSource, storageSource, tracingSource, webViewSource,
            adRequestSource, backgroundSource, browserSource, cookieSource, executorSource,
            extraSignalSource, gestureSource, httpSource, identifierSource, inspectorSource,
            mediationSource, preferencesSource, queryInfoSource, rendererHostSource,
            reporterSource, requestQueueSource, uiThreadSource, viewSource, webSource;
    public SettingsSource settings;
    public FixedSource appInfo;
    public MeasurementSource measurement;
    public AdapterFactory adapterRegistry;
    public PaymentSource payment;
    public QuotaFactory quota;
    public DeviceInfoSource deviceInfo;
    public NetworkInfoSource networkInfo;
    public GeoSettingsSource geoSettings;
    public GeoClientSource geoClient;

    /**
     * Every field starts as null and nothing here fills it in. So each accessor returns null until
     * a caller assigns the matching field. The SDK's generated component instead builds these
     * sources when it is created.
     */
    public static ContextSource contextOf(CoreComponent core) {
        return core.contextSource;
    }

    public static TimeSource timeOf(CoreComponent core) {
        return core.timeSource;
    }

    public static DependencySource adRequestSource(CoreComponent core) {
        return core.adRequestSource;
    }

    public static DependencySource backgroundSource(CoreComponent core) {
        return core.backgroundSource;
    }

    public static DependencySource browserSource(CoreComponent core) {
        return core.browserSource;
    }

    public static DependencySource cookieSource(CoreComponent core) {
        return core.cookieSource;
    }

    public static DependencySource executorSource(CoreComponent core) {
        return core.executorSource;
    }

    public static DependencySource extraSignalSource(CoreComponent core) {
        return core.extraSignalSource;
    }

    public static DependencySource gestureSource(CoreComponent core) {
        return core.gestureSource;
    }

    public static DependencySource httpSource(CoreComponent core) {
        return core.httpSource;
    }

    public static DependencySource identifierSource(CoreComponent core) {
        return core.identifierSource;
    }

    public static DependencySource inspectorSource(CoreComponent core) {
        return core.inspectorSource;
    }

    public static DependencySource mediationSource(CoreComponent core) {
        return core.mediationSource;
    }

    public static DependencySource preferencesSource(CoreComponent core) {
        return core.preferencesSource;
    }

    public static DependencySource queryInfoSource(CoreComponent core) {
        return core.queryInfoSource;
    }

    public static DependencySource rendererHostSource(CoreComponent core) {
        return core.rendererHostSource;
    }

    public static DependencySource reporterSource(CoreComponent core) {
        return core.reporterSource;
    }

    public static DependencySource requestQueueSource(CoreComponent core) {
        return core.requestQueueSource;
    }

    public static DependencySource uiThreadSource(CoreComponent core) {
        return core.uiThreadSource;
    }

    public static DependencySource viewSource(CoreComponent core) {
        return core.viewSource;
    }

    public static DependencySource webSource(CoreComponent core) {
        return core.webSource;
    }

    public static SettingsSource settingsOf(CoreComponent core) {
        return core.settings;
    }

    public static FixedSource appInfoInstance(CoreComponent core) {
        return core.appInfo;
    }

    public static MeasurementSource measurementOf(CoreComponent core) {
        return core.measurement;
    }

    public static AdapterFactory adapterRegistryOf(CoreComponent core) {
        return core.adapterRegistry;
    }

    public static PaymentSource paymentOf(CoreComponent core) {
        return core.payment;
    }

    public static QuotaFactory quotaOf(CoreComponent core) {
        return core.quota;
    }

    public static DeviceInfoSource deviceInfoOf(CoreComponent core) {
        return core.deviceInfo;
    }

    public static NetworkInfoSource networkInfoOf(CoreComponent core) {
        return core.networkInfo;
    }

    public static GeoSettingsSource geoSettingsOf(CoreComponent core) {
        return core.geoSettings;
    }

    public static GeoClientSource geoClientOf(CoreComponent core) {
        return core.geoClient;
    }
}
