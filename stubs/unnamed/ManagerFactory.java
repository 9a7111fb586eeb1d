// Stand-in for the Google Mobile Ads SDK's internal manager factory (not served): provides the
// module's manager binding; the other inputs are the dependencies it is wired with.
package unnamed;

public final class ManagerFactory implements LazyRef {
    public final Instance context;
    public final Instance settingsSource;
    public final Instance name;
    public final LazyRef repository;
    public final LazyRef config;
    public final LazyRef analytics;
    public final LazyRef logger;
    public final LazyRef manager;
    public final LazyRef settings;

    public ManagerFactory(Instance context, Instance settingsSource, Instance name, LazyRef repository, LazyRef config, LazyRef analytics, LazyRef logger, LazyRef manager, LazyRef settings) {
        this.context = context;
        this.settingsSource = settingsSource;
        this.name = name;
        this.repository = repository;
        this.config = config;
        this.analytics = analytics;
        this.logger = logger;
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public Object get() {
        return manager.get();
    }
}
