// Stand-in for the editor library's task step (not served): kind 1, the one in use, runs the task's
// work and hands the result to onSuccess on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final AnalysisTask task;

    public TaskRunnable(int kind, AnalysisTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        Object result = task.doAsync.invoke();
        new Handler(Looper.getMainLooper()).post(() -> task.onSuccess.invoke(result));
    }
}
