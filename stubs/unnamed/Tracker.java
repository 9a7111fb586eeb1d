// Stand-in for the ads SDK's internal tracker (not served): keeps the parts it was built from.
package unnamed;

import android.content.Context;

public class Tracker {
    public final String id;
    public final TrackerSettings settings;
    public final Context context;
    public final TrackerState state;
    public final TrackerReporter reporter;
    public final Object tokenSource;
    public final EventLogger logger;
    public final TrackerMetrics metrics;

    public Tracker(String id, TrackerSettings settings, Context context, TrackerState state, TrackerReporter reporter, Object tokenSource, EventLogger logger, TrackerMetrics metrics) {
        this.id = id;
        this.settings = settings;
        this.context = context;
        this.state = state;
        this.reporter = reporter;
        this.tokenSource = tokenSource;
        this.logger = logger;
        this.metrics = metrics;
    }
}
