// Stand-in for the Google Mobile Ads SDK's internal preload loader (not served).
package unnamed;

public interface PreloadLoader {
    void start();
}
