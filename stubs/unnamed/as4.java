// Stand-in for the Google Mobile Ads SDK's internal dismiss callback (obfuscated as4, not served).
package unnamed;

public interface as4 {
    void c();
}
