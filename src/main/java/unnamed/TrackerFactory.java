/*
 * Creates a new Tracker on every create() call from eight providers, each asked for its value at
 * that moment.
 */
package unnamed;

import android.content.Context;

public final class TrackerFactory implements InstanceFactory {
    public final ProviderRef idProvider;
    public final ProviderRef settingsProvider;
    public final ProviderRef contextProvider;
    public final ProviderRef stateProvider;
    public final ProviderRef reporterProvider;
    public final ProviderRef tokenSourceProvider;
    public final ProviderRef loggerProvider;
    public final ProviderRef metricsProvider;

    /**
     * Three parameters are narrower than their field types; because the fields are final, the
     * token source field always holds a TokenSourceProvider, so the cast in create cannot fail.
     */
    public TrackerFactory(ValueProvider idProvider, ProviderRef settingsProvider, ValueProvider contextProvider, ProviderRef stateProvider, ProviderRef reporterProvider, TokenSourceProvider tokenSourceProvider, ProviderRef loggerProvider, ProviderRef metricsProvider) {
        this.idProvider = idProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
        this.reporterProvider = reporterProvider;
        this.tokenSourceProvider = tokenSourceProvider;
        this.loggerProvider = loggerProvider;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object create() {
        // Java evaluates the arguments left to right, so the providers are called in field order;
        // the token source is fetched through getTokenSource rather than create().
        return new Tracker((String) this.idProvider.create(), (TrackerSettings) this.settingsProvider.create(), (Context) this.contextProvider.create(), (TrackerState) this.stateProvider.create(), (TrackerReporter) this.reporterProvider.create(), ((TokenSourceProvider) this.tokenSourceProvider).getTokenSource(), (EventLogger) this.loggerProvider.create(), (TrackerMetrics) this.metricsProvider.create());
    }
}
