// Stand-in for the Google Mobile Ads SDK's overlay/banner session type (not served); AdSessionContext
// names it only as a type.
package unnamed;

public class BannerSession {
}
