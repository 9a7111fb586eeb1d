// Stand-in for the Google Mobile Ads SDK's ad session component (not served): a session over the
// sources of the core and ad services components.
package unnamed;

public final class SessionComponent {
    public final CoreComponent core;
    public final AdServicesComponent services;
    public final SessionModule module;
    public final SessionListener listener;

    public SessionComponent(CoreComponent core, AdServicesComponent services, SessionModule module, SessionListener listener) {
        this.core = core;
        this.services = services;
        this.module = module;
        this.listener = listener;
    }
}
