// Stand-in for the viewability SDK's creative type, bundled in the Google Mobile Ads SDK (not
// served): the one value that AdSessionContext2 checks.
package unnamed;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT
}
