// Stand-in for an internal interface of a library bundled in the build, which ArchDetector implements
// (Google Mobile Ads SDK).
package unnamed;

public interface ErrorLogger {
    void logError(Throwable error, String message, float sampling);

    void logWarning(String message, Throwable error);

    /** Logs a failure with its error code and the place it came from. */
    static void logFailure(int code, String where, Throwable failure) {
        AdLog.error(where + " failed with error code " + code, failure);
    }
}
