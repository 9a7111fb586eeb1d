// Stand-in for the Google Mobile Ads SDK's internal request bound to a named service (not served):
// the context and service names, and the request's own work when run.
package unnamed;

import android.content.Context;

public abstract class ScopedRequest implements Runnable {
    public final Context context;
    public final String primaryName;
    public final String secondaryName;

    protected ScopedRequest(Context context, String primaryName, String secondaryName) {
        this.context = context;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
    }
}
