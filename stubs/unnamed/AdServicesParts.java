// Stand-ins for the parts of the Google Mobile Ads SDK's ad services graph (not served) that only the
// ad services component names: its generated factories (each keeps the sources it is handed), the
// no-input sources, the module types and the holders of shared no-input factories.
package unnamed;

// The factories; the ad loader's and the event bus's make their products.
final class AdEventFactory extends SourceFactory { AdEventFactory(Object... a) { super(a); } }
final class AdFetcherFactory extends SourceFactory { AdFetcherFactory(Object... a) { super(a); } }
final class AdLoaderBindingFactory extends SourceFactory { AdLoaderBindingFactory(Object... a) { super(a); } }
final class AdLoaderEventFactory extends SourceFactory { AdLoaderEventFactory(Object... a) { super(a); } }
final class AdLoaderFactory extends SourceFactory {
    AdLoaderFactory(Object... a) {
        super(a);
    }

    @Override
    public Object get() {
        return new AdLoader(inputs);
    }
}
final class AdRequestFactory extends SourceFactory { AdRequestFactory(Object... a) { super(a); } }
final class AdRequestPipelineFactory extends SourceFactory { AdRequestPipelineFactory(Object... a) { super(a); } }
final class AdRequestProcessorFactory extends SourceFactory { AdRequestProcessorFactory(Object... a) { super(a); } }
final class AdResponseHandlerFactory extends SourceFactory { AdResponseHandlerFactory(Object... a) { super(a); } }
final class AdResponseParserFactory extends SourceFactory { AdResponseParserFactory(Object... a) { super(a); } }
final class AdUnitBindingFactory extends SourceFactory { AdUnitBindingFactory(Object... a) { super(a); } }
final class AdUnitConfigFactory extends SourceFactory { AdUnitConfigFactory(Object... a) { super(a); } }
final class AdUnitFactory extends SourceFactory { AdUnitFactory(Object... a) { super(a); } }
final class AdUnitInfoFactory extends SourceFactory { AdUnitInfoFactory(Object... a) { super(a); } }
final class AdUnitNetworkFactory extends SourceFactory { AdUnitNetworkFactory(Object... a) { super(a); } }
final class AdUnitReaderFactory extends SourceFactory { AdUnitReaderFactory(Object... a) { super(a); } }
final class AdapterEventFactory extends SourceFactory { AdapterEventFactory(Object... a) { super(a); } }
final class AdapterFactory extends SourceFactory { AdapterFactory(Object... a) { super(a); } }
final class AdapterListenerFactory extends SourceFactory { AdapterListenerFactory(Object... a) { super(a); } }
final class AdapterRegistryFactory extends SourceFactory { AdapterRegistryFactory(Object... a) { super(a); } }
final class AppInfoFactory extends SourceFactory { AppInfoFactory(Object... a) { super(a); } }
final class BackgroundBindingFactory extends SourceFactory { BackgroundBindingFactory(Object... a) { super(a); } }
final class BackgroundTaskFactory extends SourceFactory { BackgroundTaskFactory(Object... a) { super(a); } }
final class ClickFactory extends SourceFactory { ClickFactory(Object... a) { super(a); } }
final class ConfigBindingFactory extends SourceFactory { ConfigBindingFactory(Object... a) { super(a); } }
final class ContextCallbackFactory extends SourceFactory { ContextCallbackFactory(Object... a) { super(a); } }
final class ContextListenerFactory extends SourceFactory { ContextListenerFactory(Object... a) { super(a); } }
final class ContextRendererFactory extends SourceFactory { ContextRendererFactory(Object... a) { super(a); } }
final class ContextTaskFactory extends SourceFactory { ContextTaskFactory(Object... a) { super(a); } }
final class ContextTimeFactory extends SourceFactory { ContextTimeFactory(Object... a) { super(a); } }
final class CustomRendererFactory extends SourceFactory { CustomRendererFactory(Object... a) { super(a); } }
final class CustomRendererHostFactory extends SourceFactory { CustomRendererHostFactory(Object... a) { super(a); } }
final class CustomRendererSettingsFactory extends SourceFactory { CustomRendererSettingsFactory(Object... a) { super(a); } }
final class DeviceSignalFactory extends SourceFactory { DeviceSignalFactory(Object... a) { super(a); } }
final class DismissFactory extends SourceFactory { DismissFactory(Object... a) { super(a); } }
final class EventBindingFactory extends SourceFactory { EventBindingFactory(Object... a) { super(a); } }
final class EventBusFactory extends SourceFactory {
    EventBusFactory(Object... a) {
        super(a);
    }

    @Override
    public Object get() {
        return new EventBus(inputs);
    }
}
final class EventForwarderFactory extends SourceFactory { EventForwarderFactory(Object... a) { super(a); } }
final class EventListenerFactory extends SourceFactory { EventListenerFactory(Object... a) { super(a); } }
final class EventSetFactory extends SourceFactory { EventSetFactory(Object... a) { super(a); } }
final class ExecutorBindingFactory extends SourceFactory { ExecutorBindingFactory(Object... a) { super(a); } }
final class ExecutorTaskFactory extends SourceFactory { ExecutorTaskFactory(Object... a) { super(a); } }
final class FirstPartyRendererFactory extends SourceFactory { FirstPartyRendererFactory(Object... a) { super(a); } }
final class FlagReaderFactory extends SourceFactory { FlagReaderFactory(Object... a) { super(a); } }
final class GeoSignalFactory extends SourceFactory { GeoSignalFactory(Object... a) { super(a); } }
final class ImpressionFactory extends SourceFactory { ImpressionFactory(Object... a) { super(a); } }
final class InspectorDataFactory extends SourceFactory { InspectorDataFactory(Object... a) { super(a); } }
final class InspectorGestureFactory extends SourceFactory { InspectorGestureFactory(Object... a) { super(a); } }
final class JsEngineFactory extends SourceFactory { JsEngineFactory(Object... a) { super(a); } }
final class JsListenerFactory extends SourceFactory { JsListenerFactory(Object... a) { super(a); } }
final class JsMessageHandlerFactory extends SourceFactory { JsMessageHandlerFactory(Object... a) { super(a); } }
final class LifecycleFactory extends SourceFactory { LifecycleFactory(Object... a) { super(a); } }
final class ListenerRegistryFactory extends SourceFactory { ListenerRegistryFactory(Object... a) { super(a); } }
final class ListenerSetFactory extends SourceFactory { ListenerSetFactory(Object... a) { super(a); } }
final class LoggerBindingFactory extends SourceFactory { LoggerBindingFactory(Object... a) { super(a); } }
final class MeasurementConfigFactory extends SourceFactory { MeasurementConfigFactory(Object... a) { super(a); } }
final class MeasurementConsentFactory extends SourceFactory { MeasurementConsentFactory(Object... a) { super(a); } }
final class MobileFlagsFactory extends SourceFactory { MobileFlagsFactory(Object... a) { super(a); } }
final class MobileInfoFactory extends SourceFactory { MobileInfoFactory(Object... a) { super(a); } }
final class MobileRendererFactory extends SourceFactory { MobileRendererFactory(Object... a) { super(a); } }
final class MobileRequestFactory extends SourceFactory { MobileRequestFactory(Object... a) { super(a); } }
final class MobileSettingsFactory extends SourceFactory { MobileSettingsFactory(Object... a) { super(a); } }
final class MobileTaskFactory extends SourceFactory { MobileTaskFactory(Object... a) { super(a); } }
final class ModuleCallbackFactory extends SourceFactory { ModuleCallbackFactory(Object... a) { super(a); } }
final class ModuleEventFactory extends SourceFactory { ModuleEventFactory(Object... a) { super(a); } }
final class ModuleListenerFactory extends SourceFactory { ModuleListenerFactory(Object... a) { super(a); } }
final class ModuleStorageFactory extends SourceFactory { ModuleStorageFactory(Object... a) { super(a); } }
final class NetworkAdapterFactory extends SourceFactory { NetworkAdapterFactory(Object... a) { super(a); } }
final class NetworkClientFactory extends SourceFactory { NetworkClientFactory(Object... a) { super(a); } }
final class NetworkEventFactory extends SourceFactory { NetworkEventFactory(Object... a) { super(a); } }
final class NetworkRequestFactory extends SourceFactory { NetworkRequestFactory(Object... a) { super(a); } }
final class NetworkSignalFactory extends SourceFactory { NetworkSignalFactory(Object... a) { super(a); } }
final class OverlayFactory extends SourceFactory { OverlayFactory(Object... a) { super(a); } }
final class PackageBindingFactory extends SourceFactory { PackageBindingFactory(Object... a) { super(a); } }
final class PackageInfoFactory extends SourceFactory { PackageInfoFactory(Object... a) { super(a); } }
final class PackageSignalFactory extends SourceFactory { PackageSignalFactory(Object... a) { super(a); } }
final class QueueInfoFactory extends SourceFactory { QueueInfoFactory(Object... a) { super(a); } }
final class QueueSignalFactory extends SourceFactory { QueueSignalFactory(Object... a) { super(a); } }
final class QuotaFactory extends SourceFactory { QuotaFactory(Object... a) { super(a); } }
final class RecursiveRendererFactory extends SourceFactory { RecursiveRendererFactory(Object... a) { super(a); } }
final class RecursiveSettingsFactory extends SourceFactory { RecursiveSettingsFactory(Object... a) { super(a); } }
final class RendererEventFactory extends SourceFactory { RendererEventFactory(Object... a) { super(a); } }
final class RendererFactory extends SourceFactory { RendererFactory(Object... a) { super(a); } }
final class RendererPipelineFactory extends SourceFactory { RendererPipelineFactory(Object... a) { super(a); } }
final class RendererSelectorFactory extends SourceFactory { RendererSelectorFactory(Object... a) { super(a); } }
final class ReportingFactory extends SourceFactory { ReportingFactory(Object... a) { super(a); } }
final class RequestConfigFactory extends SourceFactory { RequestConfigFactory(Object... a) { super(a); } }
final class RequestInfoFactory extends SourceFactory { RequestInfoFactory(Object... a) { super(a); } }
final class RequestTimerFactory extends SourceFactory { RequestTimerFactory(Object... a) { super(a); } }
final class RtbAdapterFactory extends SourceFactory { RtbAdapterFactory(Object... a) { super(a); } }
final class RtbInterstitialRendererFactory extends SourceFactory { RtbInterstitialRendererFactory(Object... a) { super(a); } }
final class SessionBindingFactory extends SourceFactory { SessionBindingFactory(Object... a) { super(a); } }
final class SessionEventFactory extends SourceFactory { SessionEventFactory(Object... a) { super(a); } }
final class SessionFactory extends SourceFactory { SessionFactory(Object... a) { super(a); } }
final class SessionSetFactory extends SourceFactory { SessionSetFactory(Object... a) { super(a); } }
final class SettingFactory extends SourceFactory { SettingFactory(Object... a) { super(a); } }
final class SignalAggregatorFactory extends SourceFactory { SignalAggregatorFactory(Object... a) { super(a); } }
final class SignalCacheFactory extends SourceFactory { SignalCacheFactory(Object... a) { super(a); } }
final class SignalCollectorFactory extends SourceFactory { SignalCollectorFactory(Object... a) { super(a); } }
final class SignalEventBindingFactory extends SourceFactory { SignalEventBindingFactory(Object... a) { super(a); } }
final class SignalOptionsFactory extends SourceFactory { SignalOptionsFactory(Object... a) { super(a); } }
final class SignalReaderFactory extends SourceFactory { SignalReaderFactory(Object... a) { super(a); } }
final class SignalSourceFactory extends SourceFactory { SignalSourceFactory(Object... a) { super(a); } }
final class SimpleBindingFactory extends SourceFactory { SimpleBindingFactory(Object... a) { super(a); } }
final class StageListenerFactory extends SourceFactory { StageListenerFactory(Object... a) { super(a); } }
final class StageRendererFactory extends SourceFactory { StageRendererFactory(Object... a) { super(a); } }
final class StorageEventFactory extends SourceFactory { StorageEventFactory(Object... a) { super(a); } }
final class StorageReaderFactory extends SourceFactory { StorageReaderFactory(Object... a) { super(a); } }
final class TaskSchedulerFactory extends SourceFactory { TaskSchedulerFactory(Object... a) { super(a); } }
final class TestModeFactory extends SourceFactory { TestModeFactory(Object... a) { super(a); } }
final class ThirdPartyAdapterFactory extends SourceFactory { ThirdPartyAdapterFactory(Object... a) { super(a); } }
final class ThirdPartyRendererFactory extends SourceFactory { ThirdPartyRendererFactory(Object... a) { super(a); } }
final class TimerListenerFactory extends SourceFactory { TimerListenerFactory(Object... a) { super(a); } }
final class TimerSettingsFactory extends SourceFactory { TimerSettingsFactory(Object... a) { super(a); } }
final class TrackingFactory extends SourceFactory { TrackingFactory(Object... a) { super(a); } }
final class ValueBindingFactory extends SourceFactory { ValueBindingFactory(Object... a) { super(a); } }
final class ViewSignalFactory extends SourceFactory { ViewSignalFactory(Object... a) { super(a); } }
final class ViewabilityFactory extends SourceFactory { ViewabilityFactory(Object... a) { super(a); } }
final class VisibilityFactory extends SourceFactory { VisibilityFactory(Object... a) { super(a); } }
final class WebViewBindingFactory extends SourceFactory { WebViewBindingFactory(Object... a) { super(a); } }
final class WebViewClientFactory extends SourceFactory { WebViewClientFactory(Object... a) { super(a); } }
final class WebViewFactory extends SourceFactory { WebViewFactory(Object... a) { super(a); } }
final class WebViewHostFactory extends SourceFactory { WebViewHostFactory(Object... a) { super(a); } }
final class WebViewSettingsFactory extends SourceFactory { WebViewSettingsFactory(Object... a) { super(a); } }
final class WindowFactory extends SourceFactory { WindowFactory(Object... a) { super(a); } }

// Sources that take no input.
final class AdapterBinding extends SourceFactory { }
final class AdapterOption extends SourceFactory { }
final class ContextSource extends SourceFactory { }
final class DeviceInfoSource extends SourceFactory { }
final class ExecutorSource extends SourceFactory { }
final class GeoClientSource extends SourceFactory { }
final class GeoSettingsSource extends SourceFactory { }
final class MeasurementSource extends SourceFactory { }
final class NetworkInfoSource extends SourceFactory { }
final class PaymentSource extends SourceFactory { }
final class PrimaryAdapterBinding extends SourceFactory { }
final class RenderPolicy extends SourceFactory { }
final class SdkVersionSource extends SourceFactory { }
final class TimeProvider extends SourceFactory { }

// Module types that the component is built with.
final class AdServicesModule { }
final class ContextHolder { }
final class InterstitialModule { }
final class JsFeatureModule { }
final class MobileModule { }
final class ModuleContext { }
final class SessionModule { }
final class ThirdPartyRendererModule { }

final class PostsConfig {
    static final ExecutorSource LIGHTWEIGHT_EXECUTOR = new ExecutorSource();
}

final class ModuleConfig {
    static final DependencySource SIGNALS_DEFAULT = new SourceFactory();
}

// Holders of shared no-input factories.
final class SharedProviders {
    static final TimeProvider TIME_PROVIDER = new TimeProvider();
    static final ExecutorSource BACKGROUND_EXECUTOR = new ExecutorSource();
    static final AdapterBinding DEFAULT_ADAPTER = new AdapterBinding();
    static final DependencySource GESTURE_PROVIDER = new SourceFactory();
}

final class ClockDefaults {
    static final DependencySource CLOCK = new SourceFactory();
}

final class SignalDefaults {
    static final DependencySource SIGNALS_RENDERER = new SourceFactory();
}

final class RendererDefaults {
    static final DependencySource STAGE_RENDERER = new SourceFactory();
}

final class WebViewDefaults {
    static final DependencySource HOST = new SourceFactory();
}

final class AdapterDefaults {
    static final PrimaryAdapterBinding PRIMARY_ADAPTER = new PrimaryAdapterBinding();
}

final class OptionDefaults {
    static final AdapterOption ADAPTER_OPTION = new AdapterOption();
}
