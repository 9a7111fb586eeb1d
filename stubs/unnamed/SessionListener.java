// Stand-in for the Google Mobile Ads SDK's ad session listener interface (not served); the ad services
// component names it only as a type.
package unnamed;

public interface SessionListener {
}
