/*
 * Two process-wide instances, created once when this class is initialized.
 */
package unnamed;

public final class GlobalSingletons {
    public static final GlobalRegistry registry = new GlobalRegistry();
    public static final GlobalStore store = new GlobalStore();
}
