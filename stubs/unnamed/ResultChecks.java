// Stand-in for the ads SDK's internal listener callbacks (not served; other files call Kotlin's
// Intrinsics by this name, which is another thing): BUNDLE_RECEIVED runs a Runnable listener.
package unnamed;

public final class ResultChecks {
    public static final ListenerAction BUNDLE_RECEIVED = listener -> ((Runnable) listener).run();
}
