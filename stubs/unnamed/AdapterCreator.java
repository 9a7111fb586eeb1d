// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (not served).
package unnamed;

public interface AdapterCreator {
}
