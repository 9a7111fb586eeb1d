// Stand-in for the Google Mobile Ads SDK's internal holder of a load state (not served).
package unnamed;

public final class LoadStateHolder {
    public final LoadState state = new LoadState();
}
