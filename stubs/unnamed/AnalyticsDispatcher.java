// Stand-in for a bundled ExoPlayer copy's analytics collector (not served under this shape): the
// current event time, and sending an event with its id to the listeners.
package unnamed;

public interface AnalyticsDispatcher {
    long currentEventTime();

    void dispatch(long eventTime, int eventId, AnalyticsEventCall call);
}
