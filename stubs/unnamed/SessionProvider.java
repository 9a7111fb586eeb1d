// Stand-in for the Google Mobile Ads SDK's internal source of the current ad session (not served).
package unnamed;

public interface SessionProvider {
    AdSession getSession();
}
