// Stand-in for the viewability SDK's creative type, bundled in the Google Mobile Ads SDK (not
// served): the one value that AdSessionConfiguration checks.
package unnamed;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT
}
