// Stand-in for an ads SDK internal part of a tracker (not served): only passed to Tracker.
package unnamed;

public interface TrackerReporter {
}
