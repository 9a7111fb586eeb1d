// Stand-in for the Google Mobile Ads SDK's ad request failure (not served).
package unnamed;

public class RequestFailure extends Exception {
}
