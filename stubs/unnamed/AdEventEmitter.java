// Stand-in for a Google Mobile Ads SDK ad component type (not served): a type only.
package unnamed;

public interface AdEventEmitter {
}
