// Stand-in for the Google Mobile Ads SDK's view-tree-observer helper (not served); only the type is
// named.
package unnamed;

public final class ViewTreeObserverHelper {
}
