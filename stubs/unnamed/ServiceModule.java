// Stand-in for the Google Mobile Ads SDK's internal dependency module (not served): the parts it
// contributes to the graph.
package unnamed;

public final class ServiceModule {
    public final Object config;
    public final Object analytics;
    public final Object repository;
    public final Object scope;
    public final Object logger;
    public final Object manager;
    public final Object settings;

    public ServiceModule(Object config, Object analytics, Object repository, Object scope, Object logger, Object manager, Object settings) {
        this.config = config;
        this.analytics = analytics;
        this.repository = repository;
        this.scope = scope;
        this.logger = logger;
        this.manager = manager;
        this.settings = settings;
    }
}
