// Stand-in for the Google Mobile Ads SDK's primary signal set (not served): a type only.
package unnamed;

public class PrimarySignals {
}
