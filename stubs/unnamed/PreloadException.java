// Stand-in for the Google Mobile Ads SDK's internal preload failure (not served): its error code.
package unnamed;

public final class PreloadException extends Exception {
    public final int code;

    public PreloadException(int code) {
        super("Preload failed with code " + code);
        this.code = code;
    }
}
