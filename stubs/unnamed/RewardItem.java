// Stand-in for the Google Mobile Ads SDK's internal reward (not served); opaque to its callers.
package unnamed;

public final class RewardItem {
}
