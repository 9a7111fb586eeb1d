/*
 * Wires four lazy service references from a ServiceModule and the constructor arguments. Context,
 * settings source and name are wrapped as Instance values. Each later factory takes refs built
 * before it: the repository takes config and analytics, and the manager takes repository, config
 * and analytics.
 */
package unnamed;

import android.content.Context;

public final class ServiceGraphHolder {

    public final LazyRef lazyAnalytics;
    public final LazyRef lazyConfig;
    public final LazyRef lazyManager;
    public final LazyRef lazyRepository;

    public ServiceGraphHolder(ServiceModule module, Context context, String str, SettingsSource settingsSource) {
        Instance contextInstance = Instance.of(context);
        Instance settingsInstance = Instance.of(settingsSource);
        Instance nameInstance = Instance.of(str);
        // Later factories receive the refs assigned above them, so these four lines must keep
        // their order.
        this.lazyConfig = Lazies.lazy(new ConfigFactory(module.config, 2));
        this.lazyAnalytics = Lazies.lazy(new AnalyticsFactory(module.analytics, 2));
        this.lazyRepository = Lazies.lazy(new RepositoryFactory(contextInstance, module.repository, module.scope, this.lazyConfig, this.lazyAnalytics, MiscUtil.defaultTag, 1));
        this.lazyManager = Lazies.lazy(new ManagerFactory(contextInstance, settingsInstance, nameInstance, this.lazyRepository, this.lazyConfig, this.lazyAnalytics, module.logger, module.manager, module.settings));
    }

}
