// Stand-in for the ads SDK's internal logger of signal events (not served).
package unnamed;

public interface SignalLogger {
    void log(int event, int code, long durationMillis, String tag, Exception error);
}
