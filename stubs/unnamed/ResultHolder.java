// Stand-in for the App Set library's internal pending result (not public in play-services-appset):
// the task that gets the ID.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultHolder {
    public final TaskCompletionSource task = new TaskCompletionSource();
}
