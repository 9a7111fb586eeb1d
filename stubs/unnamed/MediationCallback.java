// Stand-in for the ads SDK's internal mediation load callback (not served): handed to the adapter.
package unnamed;

public interface MediationCallback {
}
