// Stand-in for the Google Mobile Ads SDK's internal manager factory (a generated Dagger factory,
// not served): keeps the sources it is handed.
package unnamed;

public final class ManagerFactory extends SourceFactory {
    public ManagerFactory(Instance context, Instance settingsSource, Instance name, LazyRef repository, LazyRef config, LazyRef analytics, Object logger, Object manager, Object settings) {
        super(context, settingsSource, name, repository, config, analytics, logger, manager, settings);
    }
}
