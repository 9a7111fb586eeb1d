// Stand-in for the viewability SDK's owner type, bundled in the Google Mobile Ads SDK (not served):
// the owners that AdSessionContext2 checks.
package unnamed;

public enum MediaStatus {
    NATIVE,
    NONE
}
