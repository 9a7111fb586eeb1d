// Stand-in for the ads SDK's internal listener callbacks (not served): BUNDLE_RECEIVED runs a
// Runnable listener.
package unnamed;

public final class ListenerActions {
    public static final ListenerAction BUNDLE_RECEIVED = listener -> ((Runnable) listener).run();
}
