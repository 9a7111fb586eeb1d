// Stand-in for the Google Mobile Ads SDK's internal offline-notification callback (obfuscated t63,
// not served); opaque to its callers.
package unnamed;

public interface t63 {
}
