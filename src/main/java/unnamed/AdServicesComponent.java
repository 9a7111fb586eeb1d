/*
 * Builds the ad-services object graph once in the constructor and then hands out its two root
 * objects, the ad loader and the event bus, plus a new session component on each request. The
 * constructor reads shared inputs from the core component, the modules and the context holder, and
 * feeds them through chains of factories: each one takes sources built earlier and is taken in
 * turn by sources built later. Sources that more than one consumer needs are stored in fields,
 * mostly wrapped with CachingSource.cache; one-off factories stay local and can only be reached
 * through the sets and maps they are put into. Those sets and maps are passed into the two roots,
 * AdLoaderFactory and EventBusFactory, and the accessors only call get on the stored sources for
 * those roots. Because the fields are final, statement order in the constructor is fixed by the
 * graph's dependencies.
 */
package unnamed;

import java.util.List;

/**
 * The concrete component for ad services. Every field is public and final, so code holding the
 * component can read any stored source but cannot swap one out after construction.
 */
public final class AdServicesComponent extends AdComponentBase {
  /**
   * A field initializer runs before the constructor body, so this reference is already set when
   * the constructor wraps it into componentHolder and when createSession passes it to a child.
   */
  public final AdServicesComponent component = this;
  public final CoreComponent coreComponent;
  public final ContextHolder contextHolder;
  public final DependencySource configProvider;
  public final SessionFactory sessionFactory;
  public final FlagReaderFactory flagReaderFactory;
  public final DependencySource signalsProvider;
  public final DependencySource rendererProvider;
  /**
   * Holds moduleContext. The same holder is given both to the adLoaderProvider binding and to the
   * moduleValue entry of the signal set.
   */
  public final FixedSource moduleHolder;
  public final DependencySource adLoaderProvider;
  public final DependencySource sessionProvider;
  public final MobileInfoFactory mobileInfoFactory;
  public final DependencySource clockProvider;
  public final DependencySource requestConfigProvider;
  public final DependencySource requestInfoProvider;
  public final DependencySource signalOptionsProvider;
  public final DependencySource signalCacheProvider;
  public final DependencySource signalEventProvider;
  public final DependencySource eventStoreProvider;
  public final EventListenerFactory eventListenerFactory;
  public final ContextListenerFactory contextListenerFactory;
  public final DependencySource jsEngineProvider;
  public final JsListenerFactory jsListenerFactory;
  public final DependencySource signalsRendererProvider;
  public final DependencySource rendererStageProvider;
  public final DependencySource stageListenerProvider;
  public final DependencySource primaryAdapterProvider;
  public final DependencySource adapterOptionsProvider;
  public final DependencySource adapterListenerProvider;
  public final DependencySource webViewHostProvider;
  public final WebViewFactory webViewFactory;
  public final DependencySource webViewListenerProvider;
  public final DependencySource listenerRegistryProvider;
  public final DependencySource adUnitProvider;
  public final AdUnitReaderFactory adUnitReaderFactory;
  public final DependencySource adUnitReaderProvider;
  public final DependencySource adUnitListenerProvider;
  /**
   * Despite its name, this is an EventBindingFactory over an executor task and the core scheduler.
   * It is the only collection entry in the thirty-six-entry signal set.
   */
  public final EventBindingFactory taskHandlerFactory;
  public final DependencySource storageEventProvider;
  public final DependencySource storageBindingProvider;
  public final StorageReaderFactory storageReaderFactory;
  public final ReportingFactory reportingFactory;
  public final BackgroundTaskFactory flagsTaskFactory;
  public final TaskSchedulerFactory storageTaskFactory;
  public final SignalCollectorFactory signalCollectorFactory;
  public final PackageInfoFactory packageInfoFactory;
  public final DependencySource cacheBindingProvider;
  public final DependencySource packageBindingProvider;
  public final DependencySource backgroundBindingProvider;
  public final AdResponseParserFactory adResponseParserFactory;
  public final DependencySource adResponseHandlerProvider;
  public final DependencySource adResponseListenerProvider;
  public final DependencySource eventBusProvider;
  public final AdRequestFactory adRequestFactory;
  public final DependencySource contentUrlOptOutProvider;
  public final JsMessageHandlerFactory jsMessageHandlerFactory;
  public final DependencySource adUnitInfoProvider;
  public final DependencySource adFetcherProvider;
  public final DependencySource gestureProvider;
  public final DependencySource adRequestPipelineProvider;
  public final DependencySource adapterTaskProvider;
  public final DependencySource rendererPipelineProvider;
  public final DependencySource renderersProvider;
  public final RendererSelectorFactory rendererSelectorFactory;
  public final DependencySource adLoaderListenerProvider;
  public final DependencySource storageListenersProvider;
  public final DependencySource adLoaderTaskProvider;
  public final DependencySource firstPartyRendererProvider;
  public final DependencySource moduleEventProvider;
  public final DependencySource signalRegistryProvider;
  public final DependencySource viewSignalProvider;
  public final DependencySource adLoaderInstanceProvider;
  /**
   * Built from renderersModule and the event store, the same pair used by several other
   * renderer-related fields further down.
   */
  public final AdapterListenerFactory rendererAdapterListenerFactory;
  public final ContextCallbackFactory contextCallbackFactory;
  public final ModuleCallbackFactory moduleCallbackFactory;
  public final EventForwarderFactory eventForwarderFactory;
  public final SettingFactory contextSettingFactory;
  public final DependencySource settingDefaultProvider;
  public final SettingFactory defaultSettingFactory;
  public final MobileSettingsFactory mobileSettingsFactory;
  public final AdUnitInfoFactory moduleAdUnitInfoFactory;
  public final DependencySource adLoaderBindingProvider;
  public final StorageEventFactory rendererStorageEventFactory;
  public final TestModeFactory contextTestModeFactory;
  public final QuotaFactory contextQuotaFactory;
  public final ModuleListenerFactory moduleListenerFactory;
  public final DependencySource adLoaderEventProvider;
  public final RendererEventFactory rendererEventFactory;
  public final LifecycleFactory lifecycleFactory;
  public final ImpressionFactory impressionFactory;
  public final ClickFactory contextClickFactory;
  public final DependencySource moduleAdUnitProvider;
  public final DependencySource webViewBindingProvider;
  public final DependencySource signalEventBindingProvider;
  public final AdEventFactory adEventFactory;
  public final VisibilityFactory visibilityFactory;
  public final ClickFactory clickFactory;
  public final DependencySource adResponseBindingProvider;
  public final DependencySource sessionEventsProvider;
  public final ViewabilityFactory viewabilityFactory;
  public final OverlayFactory overlayFactory;
  public final DismissFactory dismissFactory;
  public final DependencySource windowSettingProvider;
  /**
   * Same class as viewabilityFactory; the two differ only in the int passed with contextHolder (1
   * here, 0 there).
   */
  public final ViewabilityFactory secondaryViewabilityFactory;
  /**
   * Same class as impressionFactory; the two differ only in their single int argument (0 here, 1
   * there).
   */
  public final ImpressionFactory secondaryImpressionFactory;

  /**
   * Wires the whole graph in dependency order. A blank final field may not be read, even as
   * this.field, before it is assigned, so a statement that reads a field must stay after the
   * statement assigning it. Several inputs feed more than one branch. For example, mobileModule
   * goes to mobile info, ad units, mobile flags, mobile requests, mobile renderer and mobile
   * settings, and contextHolder goes to the event bus and to many context-scoped factories.
   */
  public AdServicesComponent(CoreComponent coreComponent, AdServicesModule adServicesModule, PostsConfig postsConfig, ModuleConfig adLoaderModule, ModuleConfig renderersModule, ContextHolder contextHolder, MobileModule mobileModule, JsFeatureModule disableJsFeature, ThirdPartyRendererModule disableThirdPartyRendererFeature, ModuleContext moduleContext, InterstitialModule interstitialInjectedModule) {
    this.coreComponent = coreComponent;
    this.contextHolder = contextHolder;
    // These two core values are read once into locals. sdkVersion is reused below for the signal
    // cache.
    ContextSource context = coreComponent.contextSource;
    SdkVersionSource sdkVersion = coreComponent.sdkVersionSource;
    // Built first because sessionFactory and, much later, reportingFactory both take this
    // provider.
    this.configProvider = CachingSource.cache(new ConfigBindingFactory(context, sdkVersion, 4));
    this.sessionFactory = new SessionFactory(postsConfig, this.configProvider, 2);
    this.flagReaderFactory = new FlagReaderFactory(coreComponent.contextSource);
    // One shared source around the SIGNALS_DEFAULT constant. The renderer, signal options, signal
    // clock and response parser all take this same instance.
    this.signalsProvider = CachingSource.cache(ModuleConfig.SIGNALS_DEFAULT);
    ContextSource rendererContext = coreComponent.contextSource;
    TimeSource rendererTime = coreComponent.timeSource;
    TimeProvider timeProvider = SharedProviders.TIME_PROVIDER;
    // Must come after flagReaderFactory and signalsProvider, which it consumes. Its result is in
    // turn shared by the ad-loader binding, the stage renderer and the renderer pipeline.
    this.rendererProvider = CachingSource.cache(new RendererFactory(rendererContext, this.flagReaderFactory, rendererTime, timeProvider, this.signalsProvider, 0));
    this.moduleHolder = FixedSource.ofNullable(moduleContext);
    // Combines the renderer with the module holder. This provider is the base of six later
    // bindings: session, ad-loader listener, ad-loader task, ad-loader binding, web-view binding
    // and ad-loader event. Each of those pairs it with the background executor.
    this.adLoaderProvider = CachingSource.cache(new AdLoaderBindingFactory(this.rendererProvider, this.moduleHolder, 2));
    // The background executor that most factories below receive. It is distinct from
    // lightExecutor, which comes from PostsConfig.
    ExecutorSource executor = SharedProviders.BACKGROUND_EXECUTOR;
    // The same factory class shows up with unrelated argument pairs and a different trailing int
    // each time: here with the ad-loader provider, later with option sets, storage, context and
    // the clock. The class name alone does not tell what a given binding yields; check its
    // arguments.
    this.sessionProvider = CachingSource.cache(new SessionBindingFactory(this.adLoaderProvider, executor, 4));
    this.mobileInfoFactory = new MobileInfoFactory(mobileModule);
    this.clockProvider = CachingSource.cache(ClockDefaults.CLOCK);
    DependencySource adConfig = coreComponent.adConfigSource;
    SdkVersionSource requestSdkVersion = coreComponent.sdkVersionSource;
    // The lightweight executor is passed on its own to request config, signal sources and timing
    // tasks, and is also wrapped into the one-element lightExecutors set further down.
    ExecutorSource lightExecutor = PostsConfig.LIGHTWEIGHT_EXECUTOR;
    // Depends on mobileInfoFactory and clockProvider, which is why both are created just above.
    // Request info, the adapter registry, reporting and the ad request factory all read the
    // resulting config.
    this.requestConfigProvider = CachingSource.cache(new RequestConfigFactory(adConfig, requestSdkVersion, this.mobileInfoFactory, this.clockProvider, lightExecutor));
    // Starts a chain: request info, then signal options, then the signal cache, then
    // signalEventProvider. The same request-info and signal-cache pair is reused later for
    // signalRegistryProvider and signalEventBindingProvider, each with the executor.
    this.requestInfoProvider = CachingSource.cache(new RequestInfoFactory(this.requestConfigProvider, coreComponent.adConfigSource, 3));
    this.signalOptionsProvider = CachingSource.cache(new SignalOptionsFactory(this.signalsProvider, 3));
    this.signalCacheProvider = CachingSource.cache(new SignalCacheFactory(this.signalOptionsProvider, coreComponent.networkSource, sdkVersion, 1));
    // Goes into the event bus listener set as an individual entry, so it takes part in building
    // the bus.
    this.signalEventProvider = CachingSource.cache(new EventForwarderFactory(this.requestInfoProvider, executor, this.signalCacheProvider, 1));
    DependencySource events = coreComponent.eventSource;
    // The event store built from the core event source and settings instance. From here on,
    // renderersModule is paired with this store in many factories: event listener, adapter events,
    // renderer events, adapter listener, forwarder, storage event, renderer event, ad event and
    // session events.
    this.eventStoreProvider = CachingSource.cache(new EventBindingFactory(events, coreComponent.settingsInstance, 3));
    // Put into the event bus set as a collection rather than an individual entry.
    this.eventListenerFactory = new EventListenerFactory(renderersModule, this.eventStoreProvider, executor, 1);
    this.contextListenerFactory = new ContextListenerFactory(2, contextHolder);
    DependencySource jsEngine = coreComponent.jsEngineSource;
    // The JS engine source depends on mobile info and the clock. jsListenerFactory joins the event
    // bus, and jsTaskBinding later joins the loader event set, so both branches share this one
    // provider.
    this.jsEngineProvider = CachingSource.cache(new JsEngineFactory(jsEngine, this.mobileInfoFactory, this.clockProvider, 0));
    this.jsListenerFactory = new JsListenerFactory(this.jsEngineProvider, executor, 4);
    this.signalsRendererProvider = CachingSource.cache(SignalDefaults.SIGNALS_RENDERER);
    this.rendererStageProvider = CachingSource.cache(RendererDefaults.STAGE_RENDERER);
    int mapSizeHint = SourceMap.SIZE_HINT;
    // Maps each AdStage to its renderer source. The argument 2 matches the two putKey calls that
    // follow.
    SourceMapBuilder stageBuilder = new SourceMapBuilder(2);
    stageBuilder.putKey(AdStage.SIGNALS, this.signalsRendererProvider);
    stageBuilder.putKey(AdStage.RENDERER, this.rendererStageProvider);
    SourceMap stages = stageBuilder.build();
    // The stage map combined with rendererProvider is kept only in a local. It is reachable solely
    // through stageListenerProvider, which enters the listener set as a collection.
    StageRendererFactory stageRenderer = new StageRendererFactory(this.rendererProvider, stages);
    this.stageListenerProvider = CachingSource.cache(new StageListenerFactory(executor, stageRenderer, 1));
    int setSizeHint = SourceSet.SIZE_HINT;
    // The adapter set uses two lists: one for individual bindings, presized to 2, and one for
    // collections, presized to 0. They receive the primary adapter and the default adapter, in
    // that order, and no collections.
    List adapterBindings = ListSupport.presizedList(2);
    List adapterCollections = ListSupport.presizedList(0);
    PrimaryAdapterBinding primaryAdapter = AdapterDefaults.PRIMARY_ADAPTER;
    adapterBindings.add(primaryAdapter);
    AdapterBinding defaultAdapter = SharedProviders.DEFAULT_ADAPTER;
    adapterBindings.add(defaultAdapter);
    SourceSet adapters = new SourceSet(adapterBindings, adapterCollections);
    DependencySource storage = coreComponent.storageSource;
    // The adapter registry combines request config, the two-adapter set and core storage. The
    // adapter listener below consumes it together with the adapter options.
    this.primaryAdapterProvider = CachingSource.cache(new AdapterRegistryFactory(this.requestConfigProvider, adapters, storage, 3));
    // A one-element option set holding OptionDefaults.ADAPTER_OPTION, with an empty collection
    // list, paired next with signal options.
    List optionBindings = ListSupport.presizedList(1);
    List optionCollections = ListSupport.presizedList(0);
    AdapterOption adapterOption = OptionDefaults.ADAPTER_OPTION;
    optionBindings.add(adapterOption);
    SourceSet options = new SourceSet(optionBindings, optionCollections);
    this.adapterOptionsProvider = CachingSource.cache(new SessionBindingFactory(options, this.signalOptionsProvider, 6));
    this.adapterListenerProvider = CachingSource.cache(new AdapterListenerFactory(this.primaryAdapterProvider, executor, this.adapterOptionsProvider, 0));
    // Kept local; it enters the listener set only as a collection entry.
    AdapterEventFactory adapterEvents = new AdapterEventFactory(renderersModule, this.eventStoreProvider);
    this.webViewHostProvider = CachingSource.cache(WebViewDefaults.HOST);
    ContextSource webViewContext = coreComponent.contextSource;
    // Web-view chain: settings from the context feed WebViewFactory together with the display
    // source, then a client with the core web-view source, then a host with webViewHostProvider,
    // and finally a binding on the executor. webViewFactory is stored in a field because the ad
    // response handler also takes it.
    WebViewSettingsFactory webViewSettings = new WebViewSettingsFactory(webViewContext);
    this.webViewFactory = new WebViewFactory(webViewSettings, coreComponent.displaySource);
    WebViewClientFactory webViewClient = new WebViewClientFactory(this.webViewFactory, coreComponent.webViewSource);
    WebViewHostFactory webViewHost = new WebViewHostFactory(this.webViewHostProvider, webViewClient);
    this.webViewListenerProvider = CachingSource.cache(new WebViewBindingFactory(webViewHost, executor, 4));
    // Two individual entries and two collection entries, matching the presize arguments. The adds
    // are interleaved, but each list keeps its own order: adapter listener before web-view
    // listener, and stage listener before adapter events.
    List listenerBindings = ListSupport.presizedList(2);
    List listenerCollections = ListSupport.presizedList(2);
    listenerCollections.add(this.stageListenerProvider);
    listenerBindings.add(this.adapterListenerProvider);
    listenerCollections.add(adapterEvents);
    listenerBindings.add(this.webViewListenerProvider);
    SourceSet listeners = new SourceSet(listenerBindings, listenerCollections);
    ListenerSetFactory listenerSet = new ListenerSetFactory(listeners);
    DependencySource scheduler = this.coreComponent.schedulerSource;
    // This listener registry has the widest reach in the graph. It is read by the ad-unit
    // listener, response parser, RTB, third-party and custom renderers, renderer selector, timer
    // listener, request processor and the ad loader itself.
    this.listenerRegistryProvider = CachingSource.cache(new ListenerRegistryFactory(executor, scheduler, listenerSet, 3));
    ContextSource adUnitContext = this.coreComponent.contextSource;
    // The ad-unit source from mobileModule and the context. More than twenty consumers use it
    // below, including readers, signal tasks, adapters, renderers and pipelines.
    this.adUnitProvider = CachingSource.cache(new AdUnitFactory(mobileModule, adUnitContext, 2));
    this.adUnitReaderFactory = new AdUnitReaderFactory(this.adUnitProvider);
    // The reader factory and the ad-unit provider are combined here. The same pair appears again
    // as adUnitReaderInfo in the signal set, through RequestInfoFactory.
    this.adUnitReaderProvider = CachingSource.cache(new AdLoaderBindingFactory(this.adUnitProvider, this.adUnitReaderFactory, 3));
    this.adUnitListenerProvider = CachingSource.cache(new AdUnitBindingFactory(this.listenerRegistryProvider, this.adUnitProvider, 2));
    ExecutorTaskFactory executorTask = new ExecutorTaskFactory(executor, 3);
    DependencySource taskScheduler = this.coreComponent.schedulerSource;
    this.taskHandlerFactory = new EventBindingFactory(executorTask, taskScheduler, 6);
    // Storage chain: core storage with SDK version and mobile info gives storage events. Those
    // combined with storage give storageBindingProvider, which the reader wraps. Many
    // module-scoped factories further down take storageBindingProvider together with
    // adServicesModule.
    this.storageEventProvider = CachingSource.cache(new StorageEventFactory(this.coreComponent.storageSource, this.coreComponent.sdkVersionSource, this.mobileInfoFactory, 1));
    DependencySource bindingStorage = this.coreComponent.storageSource;
    this.storageBindingProvider = CachingSource.cache(new SessionBindingFactory(bindingStorage, this.storageEventProvider, 1));
    this.storageReaderFactory = new StorageReaderFactory(this.storageBindingProvider);
    DependencySource tracing = this.coreComponent.tracingSource;
    MobileInfoFactory mobileInfo = this.mobileInfoFactory;
    // Reporting takes the storage reader and binding, tracing, config, mobile info and request
    // config. It is the first individual entry of the signal set.
    this.reportingFactory = new ReportingFactory(this.storageReaderFactory, tracing, this.storageBindingProvider, this.configProvider, mobileInfo, this.requestConfigProvider);
    DependencySource flags = this.coreComponent.flagsSource;
    ContextSource flagsContext = this.coreComponent.contextSource;
    DependencySource logger = this.coreComponent.loggerSource;
    this.flagsTaskFactory = new BackgroundTaskFactory(flags, mobileInfo, flagsContext, logger, 2);
    this.storageTaskFactory = new TaskSchedulerFactory(this.coreComponent.storageSource, mobileInfo, 5);
    // A set holding only lightExecutor: one individual, no collections. It is shared by the signal
    // collector and lightOptions.
    List lightBindings = ListSupport.presizedList(1);
    List lightCollections = ListSupport.presizedList(0);
    lightBindings.add(lightExecutor);
    SourceSet lightExecutors = new SourceSet(lightBindings, lightCollections);
    ContextSource collectorContext = this.coreComponent.contextSource;
    this.signalCollectorFactory = new SignalCollectorFactory(executor, collectorContext, lightExecutors, 1);
    DependencySource packages = this.coreComponent.packageSource;
    DependencySource locations = this.coreComponent.locationSource;
    DependencySource consent = this.coreComponent.consentSource;
    this.packageInfoFactory = new PackageInfoFactory(executor, packages, locations, consent, 3);
    // From here to the signal builder, each factory is local and gets into the graph only by being
    // added to the signal set. Removing one from the builder calls drops it from the graph
    // entirely.
    AdUnitBindingFactory adUnitTask = new AdUnitBindingFactory(this.adUnitProvider, executor, 5);
    SignalOptionsFactory lightOptions = new SignalOptionsFactory(lightExecutors, 4);
    MobileFlagsFactory mobileFlags = new MobileFlagsFactory(mobileModule);
    ExecutorBindingFactory mobileFlagsTask = new ExecutorBindingFactory(executor, mobileFlags, 6);
    ContextSource sharedContext = this.coreComponent.contextSource;
    // The same RequestInfoFactory class as requestInfoProvider, but built from context and
    // executor here and from the ad-unit reader pair on the next line. Both are separate objects
    // from the stored request info.
    RequestInfoFactory contextInfo = new RequestInfoFactory(sharedContext, executor, 5);
    RequestInfoFactory adUnitReaderInfo = new RequestInfoFactory(this.adUnitReaderFactory, this.adUnitReaderProvider, 6);
    ValueBindingFactory moduleValue = new ValueBindingFactory(this.moduleHolder, 6);
    TimeSource trackingTime = this.coreComponent.timeSource;
    SdkVersionSource trackingSdkVersion = this.coreComponent.sdkVersionSource;
    TrackingFactory tracking = new TrackingFactory(executor, this.mobileInfoFactory, trackingTime, trackingSdkVersion, 3);
    EventBindingFactory contextEvents = new EventBindingFactory(executor, sharedContext, 5);
    // Stored in a field, unlike its neighbours, yet it also feeds the local cacheTask that enters
    // the signal set.
    this.cacheBindingProvider = CachingSource.cache(new EventForwarderFactory(this.coreComponent.cacheSource, sharedContext, executor, 2));
    ExecutorBindingFactory cacheTask = new ExecutorBindingFactory(this.cacheBindingProvider, executor, 4);
    ContextSource timeContext = this.coreComponent.contextSource;
    ContextTimeFactory contextTime = new ContextTimeFactory(executor, timeContext, this.coreComponent.timeSource, 1);
    ContextSource bindingContext = this.coreComponent.contextSource;
    SessionBindingFactory contextBinding = new SessionBindingFactory(executor, bindingContext, 8);
    PackageBindingFactory executorPackage = new PackageBindingFactory(executor, 5);
    StorageEventFactory deviceEvents = new StorageEventFactory(this.coreComponent.deviceSource, executor, bindingContext, 3);
    SimpleBindingFactory executorBinding = new SimpleBindingFactory(executor, 6);
    ExecutorBindingFactory appSetTask = new ExecutorBindingFactory(executor, this.coreComponent.appSetSource, 5);
    AdUnitBindingFactory loggerTask = new AdUnitBindingFactory(executor, this.coreComponent.loggerSource, 4);
    // Package binding is shared. It goes to signalSource here and later to PackageSignalFactory
    // for the RTB renderer.
    this.packageBindingProvider = CachingSource.cache(new PackageBindingFactory(this.coreComponent.packageSource, 3));
    DependencySource signalScheduler = this.coreComponent.schedulerSource;
    DependencySource signalStore = this.coreComponent.signalStoreSource;
    MobileInfoFactory signalMobileInfo = this.mobileInfoFactory;
    DependencySource signalPackages = this.coreComponent.packageSource;
    DependencySource ids = this.coreComponent.idSource;
    // Takes eight inputs, among them the light executor, signal store, ad units, package binding
    // and identifiers. The ad-unit and package inputs are the shared providers built earlier.
    SignalSourceFactory signalSource = new SignalSourceFactory(signalScheduler, lightExecutor, signalStore, this.adUnitProvider, signalMobileInfo, this.packageBindingProvider, signalPackages, ids);
    ContextSource taskContext = this.coreComponent.contextSource;
    ContextTaskFactory contextTask = new ContextTaskFactory(executor, taskContext, 3);
    // Wraps interstitialInjectedModule in a holder and then a package binding, which joins the
    // signal set.
    FixedSource interstitialHolder = FixedSource.ofNullable(interstitialInjectedModule);
    PackageBindingFactory interstitialBinding = new PackageBindingFactory(interstitialHolder, 4);
    // Binds the shared signals default to the shared clock, the same clock that request config and
    // the JS engine read.
    SessionBindingFactory signalClock = new SessionBindingFactory(this.signalsProvider, this.clockProvider, 7);
    DependencySource sessionState = this.coreComponent.sessionStateSource;
    BackgroundTaskFactory sessionStateTask = new BackgroundTaskFactory(executor, sessionState, signalMobileInfo, lightExecutor, 3);
    TaskSchedulerFactory jsTask = new TaskSchedulerFactory(executor, this.coreComponent.jsEngineSource, 6);
    DependencySource readerScheduler = this.coreComponent.schedulerSource;
    FixedSource settings = this.coreComponent.settingsInstance;
    SignalReaderFactory signalReader = new SignalReaderFactory(readerScheduler, lightExecutor, this.adUnitProvider, signalMobileInfo, settings);
    MobileTaskFactory mobileTask = new MobileTaskFactory(executor, signalMobileInfo, 4);
    LoggerBindingFactory loggerBinding = new LoggerBindingFactory(taskContext, this.coreComponent.loggerSource, this.coreComponent.schedulerSource);
    EventForwarderFactory audioForwarder = new EventForwarderFactory(executor, signalMobileInfo, this.coreComponent.audioSource, 3);
    SimpleBindingFactory contextSimple = new SimpleBindingFactory(taskContext, 5);
    ContextSource timeTaskContext = this.coreComponent.contextSource;
    TimeSource timeTaskTime = this.coreComponent.timeSource;
    BackgroundTaskFactory timeTask = new BackgroundTaskFactory(timeTaskContext, executor, signalMobileInfo, timeTaskTime, 5);
    // The 35 and 1 match the thirty-five addIndividual calls and the single addCollection call
    // below.
    SourceSetBuilder signalBuilder = new SourceSetBuilder(35, 1);
    signalBuilder.addCollection(this.taskHandlerFactory);
    signalBuilder.addIndividual(this.reportingFactory);
    signalBuilder.addIndividual(this.flagsTaskFactory);
    signalBuilder.addIndividual(this.storageTaskFactory);
    signalBuilder.addIndividual(this.signalCollectorFactory);
    signalBuilder.addIndividual(this.packageInfoFactory);
    signalBuilder.addIndividual(adUnitTask);
    signalBuilder.addIndividual(lightOptions);
    signalBuilder.addIndividual(mobileFlagsTask);
    signalBuilder.addIndividual(contextInfo);
    signalBuilder.addIndividual(adUnitReaderInfo);
    signalBuilder.addIndividual(moduleValue);
    signalBuilder.addIndividual(tracking);
    signalBuilder.addIndividual(contextEvents);
    signalBuilder.addIndividual(cacheTask);
    signalBuilder.addIndividual(contextTime);
    signalBuilder.addIndividual(this.coreComponent.flagsSource);
    signalBuilder.addIndividual(contextBinding);
    // This entry comes from a static CoreComponent accessor applied to the core, not from a field
    // of the core.
    signalBuilder.addIndividual(CoreComponent.extraSignalSource(this.coreComponent));
    signalBuilder.addIndividual(executorPackage);
    signalBuilder.addIndividual(deviceEvents);
    signalBuilder.addIndividual(executorBinding);
    signalBuilder.addIndividual(appSetTask);
    signalBuilder.addIndividual(loggerTask);
    signalBuilder.addIndividual(signalSource);
    signalBuilder.addIndividual(contextTask);
    signalBuilder.addIndividual(interstitialBinding);
    signalBuilder.addIndividual(signalClock);
    signalBuilder.addIndividual(sessionStateTask);
    signalBuilder.addIndividual(jsTask);
    signalBuilder.addIndividual(signalReader);
    signalBuilder.addIndividual(mobileTask);
    signalBuilder.addIndividual(loggerBinding);
    signalBuilder.addIndividual(audioForwarder);
    signalBuilder.addIndividual(contextSimple);
    signalBuilder.addIndividual(timeTask);
    SourceSet signals = signalBuilder.build();
    // From here on, core values are read through static CoreComponent accessors taking core,
    // rather than by direct field access as above.
    DependencySource background = CoreComponent.backgroundSource(this.coreComponent);
    this.backgroundBindingProvider = CachingSource.cache(new BackgroundBindingFactory(background, 3));
    CoreComponent core = this.coreComponent;
    ContextSource aggregatorContext = CoreComponent.contextOf(core);
    DependencySource aggregatorIds = CoreComponent.identifierSource(core);
    // The aggregator is the one consumer of the full signal set. It also takes the background
    // binding and identifiers, and it goes into the response parser.
    SignalAggregatorFactory signalAggregator = new SignalAggregatorFactory(aggregatorContext, signals, this.backgroundBindingProvider, aggregatorIds);
    TimeSource parserTime = CoreComponent.timeOf(core);
    SettingsSource parserSettings = CoreComponent.settingsOf(core);
    // The parser joins many shared pieces: listener registry, time, ad-unit readers and listener,
    // flags, settings, signals, the aggregator and mobile info. It is stored because both the
    // response handler and the ad loader take it.
    this.adResponseParserFactory = new AdResponseParserFactory(this.listenerRegistryProvider, parserTime, this.adUnitReaderFactory, this.flagReaderFactory, this.adUnitReaderProvider, this.adUnitListenerProvider, parserSettings, this.signalsProvider, signalAggregator, this.mobileInfoFactory);
    ContextSource handlerContext = CoreComponent.contextOf(core);
    SettingsSource handlerSettings = CoreComponent.settingsOf(core);
    // Response path: the handler uses the parser, web-view host and web-view factory. The
    // RequestInfoFactory and EventBindingFactory wrappers add settings and the executor, and the
    // resulting listener joins the event bus.
    AdResponseHandlerFactory responseHandler = new AdResponseHandlerFactory(handlerContext, this.adResponseParserFactory, this.webViewHostProvider, this.webViewFactory, handlerSettings);
    SettingsSource responseSettings = CoreComponent.settingsOf(core);
    this.adResponseHandlerProvider = CachingSource.cache(new RequestInfoFactory(responseHandler, responseSettings, 4));
    this.adResponseListenerProvider = CachingSource.cache(new EventBindingFactory(this.adResponseHandlerProvider, executor, 4));
    // Five individual and two collection entries, matching the builder arguments: session factory,
    // session, signal events, JS listener and response listener as individuals, and the event
    // listener and context listener factories as collections.
    SourceSetBuilder busBuilder = SourceSet.builder(5, 2);
    busBuilder.addIndividual(this.sessionFactory);
    busBuilder.addIndividual(this.sessionProvider);
    busBuilder.addIndividual(this.signalEventProvider);
    busBuilder.addCollection(this.eventListenerFactory);
    busBuilder.addCollection(this.contextListenerFactory);
    busBuilder.addIndividual(this.jsListenerFactory);
    busBuilder.addIndividual(this.adResponseListenerProvider);
    SourceSet busListeners = busBuilder.build();
    // The bus combines contextHolder with the set just built. eventBus() returns it, and the
    // renderer selector also receives it.
    this.eventBusProvider = CachingSource.cache(new EventBusFactory(contextHolder, busListeners, 0));
    FixedSource appInfo = CoreComponent.appInfoInstance(core);
    ContextSource requestContext = CoreComponent.contextOf(core);
    TimeSource requestTime = CoreComponent.timeOf(core);
    // Request building takes app info, context, time, mobile info, the light executor, background
    // binding and request config. It is the first argument of the ad loader.
    this.adRequestFactory = new AdRequestFactory(appInfo, requestContext, requestTime, this.mobileInfoFactory, lightExecutor, this.backgroundBindingProvider, this.requestConfigProvider);
    MeasurementSource measurement = CoreComponent.measurementOf(core);
    MeasurementConsentFactory measurementConsent = new MeasurementConsentFactory(measurement, 0);
    DependencySource inspector = CoreComponent.inspectorSource(core);
    InspectorDataFactory inspectorData = new InspectorDataFactory(inspector, 0);
    // Two string-keyed handlers; lookups by name find only these two entries.
    SourceMapBuilder measurementBuilder = SourceMap.builder(2);
    measurementBuilder.put("setAppMeasurementNPA", measurementConsent);
    measurementBuilder.put("setInspectorServerData", inspectorData);
    SourceMap measurementHandlers = measurementBuilder.build();
    BackgroundBindingFactory cookieHandler = new BackgroundBindingFactory(this.adUnitProvider, 0);
    DependencySource browser = CoreComponent.browserSource(core);
    SimpleBindingFactory browserHandler = new SimpleBindingFactory(browser, 0);
    SettingsSource urlSettings = CoreComponent.settingsOf(core);
    this.contentUrlOptOutProvider = CachingSource.cache(new SettingFactory(0, urlSettings));
    SettingsSource verticalSettings = CoreComponent.settingsOf(core);
    ValueBindingFactory verticalOptOut = new ValueBindingFactory(verticalSettings, 1);
    ContextSource consentContext = CoreComponent.contextOf(core);
    MeasurementConfigFactory measurementConfig = new MeasurementConfigFactory(consentContext, 0);
    DependencySource gestureInspector = CoreComponent.inspectorSource(core);
    InspectorGestureFactory inspectorGesture = new InspectorGestureFactory(gestureInspector, 0);
    DependencySource testInspector = CoreComponent.inspectorSource(core);
    TestModeFactory testMode = new TestModeFactory(0, testInspector);
    // Seven named handlers, matching the argument 7. Only the content-URL opt-out source is kept
    // in a field. The vertical opt-out, cookie, browser, consent config, inspector gesture and
    // test-mode handlers are local and live only in this map.
    SourceMapBuilder handlerBuilder = SourceMap.builder(7);
    handlerBuilder.put("setCookie", cookieHandler);
    handlerBuilder.put("setRenderInBrowser", browserHandler);
    handlerBuilder.put("contentUrlOptedOutSetting", this.contentUrlOptOutProvider);
    handlerBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
    handlerBuilder.put("setAppMeasurementConsentConfig", measurementConfig);
    handlerBuilder.put("setInspectorGesture", inspectorGesture);
    handlerBuilder.put("setTestMode", testMode);
    SourceMap messageHandlers = handlerBuilder.build();
    // Combines both string-keyed maps. The result is a single argument of the ad loader.
    this.jsMessageHandlerFactory = new JsMessageHandlerFactory(measurementHandlers, messageHandlers);
    DependencySource http = CoreComponent.httpSource(core);
    DependencySource cookies = CoreComponent.cookieSource(core);
    DependencySource clientIds = CoreComponent.identifierSource(core);
    DependencySource queryInfo = CoreComponent.queryInfoSource(core);
    // The network client (HTTP, cookies, identifiers, query info) is used only by the ad fetcher.
    NetworkClientFactory networkClient = new NetworkClientFactory(http, cookies, clientIds, queryInfo);
    this.adUnitInfoProvider = CachingSource.cache(new AdUnitInfoFactory(mobileModule, this.clockProvider, 2));
    DependencySource uiThread = CoreComponent.uiThreadSource(core);
    DependencySource adRequests = CoreComponent.adRequestSource(core);
    // The fetcher receives disableJsFeature, the UI thread, the network client, ad-unit info and
    // ad requests. The request pipeline, recursive renderer and renderer selector all share this
    // one fetcher.
    this.adFetcherProvider = CachingSource.cache(new AdFetcherFactory(disableJsFeature, uiThread, networkClient, this.adUnitInfoProvider, adRequests, 1));
    MobileRequestFactory mobileRequest = new MobileRequestFactory(mobileModule);
    this.gestureProvider = CachingSource.cache(SharedProviders.GESTURE_PROVIDER);
    TimeSource pipelineTime = CoreComponent.timeOf(core);
    DependencySource preferences = CoreComponent.preferencesSource(core);
    DependencySource pipelineUiThread = CoreComponent.uiThreadSource(core);
    DependencySource gestures = CoreComponent.gestureSource(core);
    this.adRequestPipelineProvider = CachingSource.cache(new AdRequestPipelineFactory(this.adFetcherProvider, pipelineTime, this.storageReaderFactory, preferences, this.adUnitProvider, mobileRequest, this.gestureProvider, pipelineUiThread, gestures));
    // Carries this component into the RTB adapter, third-party adapter, first-party renderer,
    // custom renderer host and custom-tabs renderer.
    FixedSource componentHolder = FixedSource.of(this.component);
    RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(this.adUnitProvider, componentHolder);
    PackageSignalFactory packageSignal = new PackageSignalFactory(this.packageBindingProvider);
    DependencySource rtbHost = CoreComponent.rendererHostSource(core);
    // The RTB interstitial renderer combines the listener registry, renderer host, RTB adapter and
    // package signal. It is stored only in the renderer map.
    RtbInterstitialRendererFactory rtbRenderer = new RtbInterstitialRendererFactory(this.listenerRegistryProvider, rtbHost, rtbAdapter, packageSignal, 0);
    TimeSource thirdPartyTime = CoreComponent.timeOf(core);
    ThirdPartyAdapterFactory thirdPartyAdapter = new ThirdPartyAdapterFactory(this.adUnitProvider, thirdPartyTime, componentHolder);
    DependencySource thirdPartyHost = CoreComponent.rendererHostSource(core);
    DependencySource mediation = CoreComponent.mediationSource(core);
    ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(this.listenerRegistryProvider, thirdPartyHost, mediation, thirdPartyAdapter);
    ContextSource adapterContext = CoreComponent.contextOf(core);
    DependencySource adapterExecutor = CoreComponent.executorSource(core);
    AdapterFactory adapterRegistry = CoreComponent.adapterRegistryOf(core);
    // The adapter task uses the core executor source, not the shared background executor, along
    // with the core adapter registry and background binding. The renderer pipeline consumes it.
    this.adapterTaskProvider = CachingSource.cache(new BackgroundTaskFactory(adapterContext, adapterExecutor, adapterRegistry, this.backgroundBindingProvider, 0));
    PaymentSource payments = CoreComponent.paymentOf(core);
    ValueBindingFactory paymentBinding = new ValueBindingFactory(payments, 3);
    DependencySource pipelineGestures = CoreComponent.gestureSource(core);
    TimeSource rendererPipelineTime = CoreComponent.timeOf(core);
    QuotaFactory quota = CoreComponent.quotaOf(core);
    // The renderer pipeline gathers ad units, gestures, the adapter task, time, quota, the shared
    // renderer and the payment binding. The first-party renderer is its consumer.
    this.rendererPipelineProvider = CachingSource.cache(new RendererPipelineFactory(this.adUnitProvider, pipelineGestures, this.adapterTaskProvider, rendererPipelineTime, quota, this.rendererProvider, paymentBinding));
    TimeSource firstPartyTime = CoreComponent.timeOf(core);
    DependencySource web = CoreComponent.webSource(core);
    RenderPolicy renderPolicy = ListSupport.RENDER_POLICY;
    // A local alias of the request pipeline, read later as an argument of the renderer selector.
    DependencySource adRequestPipeline = this.adRequestPipelineProvider;
    // This first-party renderer goes into the renderer map. It is a separate object from
    // firstPartyRendererProvider, which is built further down with a different
    // FirstPartyRendererFactory constructor.
    FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(this.adUnitProvider, firstPartyTime, this.mobileInfoFactory, web, componentHolder, this.rendererPipelineProvider, renderPolicy, 1);
    CustomRendererSettingsFactory customSettings = new CustomRendererSettingsFactory(disableThirdPartyRendererFeature);
    CustomRendererHostFactory customHost = new CustomRendererHostFactory(componentHolder);
    DependencySource customRendererHost = CoreComponent.rendererHostSource(core);
    CustomRendererFactory customRenderer = new CustomRendererFactory(this.listenerRegistryProvider, customRendererHost, customSettings, customHost, 1);
    DependencySource customTabsWeb = CoreComponent.webSource(core);
    DependencySource customTabsBrowser = CoreComponent.browserSource(core);
    // The same class as the custom renderer above, but built from ad units, web, the component
    // holder and browser. The renderer map stores it under a different key.
    CustomRendererFactory customTabsRenderer = new CustomRendererFactory(this.adUnitProvider, customTabsWeb, componentHolder, customTabsBrowser, 0);
    MobileRendererFactory mobileRenderer = new MobileRendererFactory(mobileModule);
    RecursiveSettingsFactory recursiveSettings = new RecursiveSettingsFactory(disableThirdPartyRendererFeature);
    ContextRendererFactory contextRenderer = new ContextRendererFactory(contextHolder);
    FixedSource recursiveAppInfo = CoreComponent.appInfoInstance(core);
    // The recursive renderer reuses the shared ad fetcher and ad-unit info, so its requests go
    // through the same fetcher as the renderer selector's.
    RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(recursiveAppInfo, mobileRenderer, recursiveSettings, contextRenderer, this.adFetcherProvider, this.adUnitInfoProvider);
    // Six named renderers, matching the argument 6. Only names entered here can be found in the
    // map.
    SourceMapBuilder rendererBuilder = SourceMap.builder(6);
    rendererBuilder.put("RtbRendererInterstitial", rtbRenderer);
    rendererBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
    rendererBuilder.put("FirstPartyRenderer", firstPartyRenderer);
    rendererBuilder.put("CustomRenderer", customRenderer);
    rendererBuilder.put("CustomTabsRenderer", customTabsRenderer);
    rendererBuilder.put("RecursiveRenderer", recursiveRenderer);
    SourceMap renderers = rendererBuilder.build();
    // Wraps the renderer map with SettingFactory and the int 1. The renderer selector is the map's
    // only consumer.
    this.renderersProvider = CachingSource.cache(new SettingFactory(1, renderers));
    ContextSource selectorContext = CoreComponent.contextOf(core);
    DependencySource selectorRequests = CoreComponent.adRequestSource(core);
    DependencySource selectorExecutor = CoreComponent.executorSource(core);
    // The selector combines the renderer map with the listener registry, fetcher, event bus,
    // request pipeline, ad requests, core executor, ad-unit info and background binding. It is
    // then passed to the ad loader.
    this.rendererSelectorFactory = new RendererSelectorFactory(selectorContext, this.listenerRegistryProvider, this.adFetcherProvider, this.eventBusProvider, adRequestPipeline, selectorRequests, this.renderersProvider, selectorExecutor, this.adUnitInfoProvider, this.backgroundBindingProvider);
    ModuleStorageFactory moduleStorage = new ModuleStorageFactory(adServicesModule, this.storageBindingProvider, 1);
    this.adLoaderListenerProvider = CachingSource.cache(new ConfigBindingFactory(this.adLoaderProvider, executor, 1));
    // Two individual entries and no collections: module storage and the ad-loader listener.
    SourceSetBuilder storageListenerBuilder = SourceSet.builder(2, 0);
    storageListenerBuilder.addIndividual(moduleStorage);
    storageListenerBuilder.addIndividual(this.adLoaderListenerProvider);
    SourceSet storageListeners = storageListenerBuilder.build();
    this.storageListenersProvider = CachingSource.cache(new ValueBindingFactory(storageListeners, 4));
    // A holder built from a null value, used only as one of the ad loader's arguments.
    FixedSource emptyHolder = FixedSource.ofNullable(null);
    ContextSource appInfoContext = CoreComponent.contextOf(core);
    AppInfoFactory appInfoFactory = new AppInfoFactory(appInfoContext);
    DeviceInfoSource deviceInfo = CoreComponent.deviceInfoOf(core);
    // A single device signal feeds both the network signal here and the geo signal later.
    DeviceSignalFactory deviceSignal = new DeviceSignalFactory(deviceInfo);
    ContextSource networkContext = CoreComponent.contextOf(core);
    NetworkInfoSource networkInfo = CoreComponent.networkInfoOf(core);
    DependencySource requestQueue = CoreComponent.requestQueueSource(core);
    DependencySource networkBackground = CoreComponent.backgroundSource(core);
    NetworkSignalFactory networkSignal = new NetworkSignalFactory(networkContext, networkInfo, deviceSignal, requestQueue, networkBackground);
    DependencySource requestBackground = CoreComponent.backgroundSource(core);
    ContextSource networkRequestContext = CoreComponent.contextOf(core);
    TimeSource networkRequestTime = CoreComponent.timeOf(core);
    // The network request combines app info, network signal, background, context and time. It is
    // passed to the ad loader.
    NetworkRequestFactory networkRequest = new NetworkRequestFactory(appInfoFactory, networkSignal, requestBackground, networkRequestContext, networkRequestTime);
    AdUnitConfigFactory adUnitConfig = new AdUnitConfigFactory(this.adUnitProvider);
    AdUnitNetworkFactory adUnitNetwork = new AdUnitNetworkFactory(adUnitConfig, networkSignal);
    ContextSource networkAdapterContext = CoreComponent.contextOf(core);
    DependencySource networkAdapterExecutor = CoreComponent.executorSource(core);
    NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(networkAdapterContext, this.mobileInfoFactory, adUnitNetwork, executor, networkAdapterExecutor, this.webViewHostProvider, this.backgroundBindingProvider, 1);
    // An adapter map with one entry, "Network". Unlike SourceMap.builder, this builder takes no
    // count.
    NamedSourceMapBuilder adapterMapBuilder = NamedSourceMap.builder();
    adapterMapBuilder.put("Network", networkAdapter);
    NamedSourceMap networkAdapters = adapterMapBuilder.build();
    ModuleEventFactory moduleEvents = new ModuleEventFactory(adServicesModule, this.storageBindingProvider, 0);
    this.adLoaderTaskProvider = CachingSource.cache(new TaskSchedulerFactory(this.adLoaderProvider, executor, 2));
    ContextSource firstPartyContext = CoreComponent.contextOf(core);
    TimeSource firstPartyProviderTime = CoreComponent.timeOf(core);
    SettingsSource firstPartySettings = CoreComponent.settingsOf(core);
    DependencySource reporter = CoreComponent.reporterSource(core);
    DependencySource firstPartyBackground = CoreComponent.backgroundSource(core);
    // The stored first-party renderer source, paired next with adLoaderModule to form
    // moduleEventProvider. It is separate from the renderer-map entry of the same class.
    this.firstPartyRendererProvider = CachingSource.cache(new FirstPartyRendererFactory(firstPartyContext, this.mobileInfoFactory, firstPartyProviderTime, firstPartySettings, reporter, firstPartyBackground, lightExecutor, 0));
    this.moduleEventProvider = CachingSource.cache(new ModuleEventFactory(adLoaderModule, this.firstPartyRendererProvider, 1));
    // Built from the same request-info, executor and signal-cache inputs as signalEventProvider,
    // but with ListenerRegistryFactory and a different int.
    this.signalRegistryProvider = CachingSource.cache(new ListenerRegistryFactory(this.requestInfoProvider, executor, this.signalCacheProvider, 2));
    JsEngineFactory rendererEvents = new JsEngineFactory(renderersModule, this.eventStoreProvider);
    AdapterFactory contextAdapter = new AdapterFactory(1, contextHolder);
    ExecutorBindingFactory jsTaskBinding = new ExecutorBindingFactory(this.jsEngineProvider, executor, 2);
    ContextSource viewContext = CoreComponent.contextOf(core);
    DependencySource views = CoreComponent.viewSource(core);
    ViewSignalFactory viewSignal = new ViewSignalFactory(viewContext, views);
    this.viewSignalProvider = CachingSource.cache(new ExecutorBindingFactory(viewSignal, executor, 3));
    // Six individual entries and two collection entries, matching the builder arguments.
    SourceSetBuilder loaderEventBuilder = SourceSet.builder(6, 2);
    loaderEventBuilder.addIndividual(moduleEvents);
    loaderEventBuilder.addIndividual(this.adLoaderTaskProvider);
    loaderEventBuilder.addIndividual(this.moduleEventProvider);
    loaderEventBuilder.addIndividual(this.signalRegistryProvider);
    loaderEventBuilder.addCollection(rendererEvents);
    loaderEventBuilder.addCollection(contextAdapter);
    loaderEventBuilder.addIndividual(jsTaskBinding);
    loaderEventBuilder.addIndividual(this.viewSignalProvider);
    SourceSet loaderEvents = loaderEventBuilder.build();
    // This single event set is shared by the network events factory and the request processor.
    EventSetFactory eventSet = new EventSetFactory(loaderEvents);
    NetworkEventFactory networkEvents = new NetworkEventFactory(networkAdapters, eventSet);
    ContextSource timerContext = CoreComponent.contextOf(core);
    DependencySource timerExecutor = CoreComponent.executorSource(core);
    RequestTimerFactory requestTimer = new RequestTimerFactory(timerContext, timerExecutor);
    TimerSettingsFactory timerSettings = new TimerSettingsFactory(requestTimer);
    DependencySource registry = this.listenerRegistryProvider;
    // Timer chain: context and core executor give the request timer. TimerSettingsFactory wraps
    // it, and the listener adds the shared registry.
    TimerListenerFactory timerListener = new TimerListenerFactory(timerSettings, registry);
    ContextSource queueContext = CoreComponent.contextOf(core);
    DependencySource queueExecutor = CoreComponent.executorSource(core);
    QueueInfoFactory queueInfo = new QueueInfoFactory(queueContext, queueExecutor);
    ContextSource geoContext = CoreComponent.contextOf(core);
    GeoSettingsSource geoSettings = CoreComponent.geoSettingsOf(core);
    GeoClientSource geoClient = CoreComponent.geoClientOf(core);
    GeoSignalFactory geoSignal = new GeoSignalFactory(geoContext, geoSettings, geoClient, deviceSignal);
    // The queue signal combines queue info from context and core executor with the geo signal. The
    // geo signal is built from context, geo settings, geo client and the shared device signal.
    QueueSignalFactory queueSignal = new QueueSignalFactory(queueInfo, geoSignal);
    MobileInfoFactory processorMobileInfo = this.mobileInfoFactory;
    TimeSource processorTime = CoreComponent.timeOf(core);
    DependencySource processorBackground = CoreComponent.backgroundSource(core);
    ContextSource processorContext = CoreComponent.contextOf(core);
    // The request processor reuses eventSet, the listener registry and mobile info, the same
    // objects the ad loader receives.
    AdRequestProcessorFactory requestProcessor = new AdRequestProcessorFactory(eventSet, queueSignal, registry, processorMobileInfo, processorTime, processorBackground, this.backgroundBindingProvider, processorContext);
    // Root of the loader graph, built from thirteen arguments assembled above. adLoader() calls
    // get on this provider, so every request path reaches its dependencies only through these
    // arguments.
    this.adLoaderInstanceProvider = CachingSource.cache(new AdLoaderFactory(this.adRequestFactory, processorMobileInfo, registry, this.jsMessageHandlerFactory, this.rendererSelectorFactory, this.storageListenersProvider, emptyHolder, networkRequest, this.adResponseParserFactory, networkEvents, this.adUnitInfoProvider, timerListener, requestProcessor));
    // The remaining assignments build the field-only sources. None of them is read again in this
    // constructor or by the accessors. Several differ only in an int passed with contextHolder or
    // renderersModule.
    DependencySource eventStore = this.eventStoreProvider;
    this.rendererAdapterListenerFactory = new AdapterListenerFactory(renderersModule, eventStore);
    this.contextCallbackFactory = new ContextCallbackFactory(0, contextHolder);
    this.moduleCallbackFactory = new ModuleCallbackFactory(adServicesModule, this.storageBindingProvider, 1);
    this.eventForwarderFactory = new EventForwarderFactory(renderersModule, eventStore);
    this.contextSettingFactory = new SettingFactory(6, contextHolder);
    this.settingDefaultProvider = CachingSource.cache(ListSupport.SETTING_DEFAULT);
    // Must follow settingDefaultProvider, which it wraps with the int 3.
    this.defaultSettingFactory = new SettingFactory(3, this.settingDefaultProvider);
    this.mobileSettingsFactory = new MobileSettingsFactory(mobileModule);
    this.moduleAdUnitInfoFactory = new AdUnitInfoFactory(adServicesModule, this.storageBindingProvider, 1);
    this.adLoaderBindingProvider = CachingSource.cache(new EventBindingFactory(this.adLoaderProvider, executor, 2));
    this.rendererStorageEventFactory = new StorageEventFactory(renderersModule, this.eventStoreProvider);
    this.contextTestModeFactory = new TestModeFactory(3, contextHolder);
    this.contextQuotaFactory = new QuotaFactory(1, contextHolder);
    this.moduleListenerFactory = new ModuleListenerFactory(adServicesModule, this.storageBindingProvider, 1);
    this.adLoaderEventProvider = CachingSource.cache(new AdLoaderEventFactory(this.adLoaderProvider, executor, 3));
    this.rendererEventFactory = new RendererEventFactory(renderersModule, this.eventStoreProvider);
    this.lifecycleFactory = new LifecycleFactory(2, contextHolder);
    this.impressionFactory = new ImpressionFactory(1);
    this.contextClickFactory = new ClickFactory(1, contextHolder);
    this.moduleAdUnitProvider = CachingSource.cache(new AdUnitFactory(adServicesModule, this.storageBindingProvider, 1));
    this.webViewBindingProvider = CachingSource.cache(new WebViewBindingFactory(this.adLoaderProvider, executor, 2));
    this.signalEventBindingProvider = CachingSource.cache(new SignalEventBindingFactory(this.requestInfoProvider, executor, this.signalCacheProvider, 3));
    this.adEventFactory = new AdEventFactory(renderersModule, this.eventStoreProvider, 2);
    this.visibilityFactory = new VisibilityFactory(0, contextHolder);
    this.clickFactory = new ClickFactory(0, contextHolder);
    this.adResponseBindingProvider = CachingSource.cache(new ConfigBindingFactory(this.adResponseHandlerProvider, executor, 3));
    SessionEventFactory sessionEvents = new SessionEventFactory(renderersModule, this.eventStoreProvider, 1);
    ContextCallbackFactory sessionCallback = new ContextCallbackFactory(1, contextHolder);
    // Zero individual entries and two collections: session events and a context callback.
    SourceSetBuilder sessionBuilder = SourceSet.builder(0, 2);
    sessionBuilder.addCollection(sessionEvents);
    sessionBuilder.addCollection(sessionCallback);
    SourceSet sessionSet = sessionBuilder.build();
    this.sessionEventsProvider = CachingSource.cache(new SessionSetFactory(sessionSet, 1));
    this.viewabilityFactory = new ViewabilityFactory(0, contextHolder);
    this.overlayFactory = new OverlayFactory();
    this.dismissFactory = new DismissFactory(0, contextHolder);
    WindowFactory window = new WindowFactory(1, contextHolder);
    // Zero individual entries and one collection, the window factory; the set is then wrapped with
    // SettingFactory and the int 2.
    SourceSetBuilder windowBuilder = SourceSet.builder(0, 1);
    windowBuilder.addCollection(window);
    SourceSet windows = windowBuilder.build();
    this.windowSettingProvider = CachingSource.cache(new SettingFactory(2, windows));
    this.secondaryViewabilityFactory = new ViewabilityFactory(1, contextHolder);
    this.secondaryImpressionFactory = new ImpressionFactory(0);
  }

  @Override
  public final AdLoader adLoader() {
    // Casts the provider's result; anything that is not an AdLoader fails here with
    // ClassCastException.
    return (AdLoader) adLoaderInstanceProvider.get();
  }

  @Override
  public final EventBus eventBus() {
    // Casts the bus provider's result to EventBus, the same instance the renderer selector was
    // given.
    return (EventBus) eventBusProvider.get();
  }

  @Override
  public final SessionComponent createSession(SessionModule sessionModule, SessionListener listener) {
    // Builds a new session component on every call and does not store it. The child receives the
    // same core component and this parent instance through the component field, so every session
    // shares the parent's sources.
    return new SessionComponent(coreComponent, component, sessionModule, listener);
  }
}
