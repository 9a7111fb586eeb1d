// Stand-in for the viewability SDK's owner type, bundled in the Google Mobile Ads SDK (not served):
// the owners that AdSessionConfiguration checks.
package unnamed;

public enum Owner {
    NATIVE,
    NONE
}
