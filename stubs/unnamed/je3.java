// Stand-in for the Google Mobile Ads SDK's internal offline-notification presenter (obfuscated je3,
// not served): told when its dialog is dismissed for an ad unit.
package unnamed;

public interface je3 {
    void a(String adUnitId);
}
