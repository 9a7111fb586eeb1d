// Stand-in for a process-wide store of the Google Mobile Ads SDK (not served): only created.
package unnamed;

public final class GlobalStore {
}
