// Stand-in for the ads SDK's internal ad load failure (not served).
package unnamed;

public class AdLoadException extends Exception {
    public AdLoadException(Throwable cause) {
        super(cause);
    }
}
