// Stand-in for the viewability SDK's impression type, bundled in the Google Mobile Ads SDK (not
// served): the one value that AdSessionConfiguration checks.
package unnamed;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT
}
