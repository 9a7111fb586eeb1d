// Stand-in for a process-wide registry of the Google Mobile Ads SDK (not served): only created.
package unnamed;

public final class GlobalRegistry {
}
