// Stand-in for the editor library's background analysis task (not served): the work, what to do
// with its result, and the single thread it runs on.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnalysisTask {
    public final Function0 doAsync;
    public final Function1 onSuccess;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AnalysisTask(Function0 doAsync, Function1 onSuccess) {
        this.doAsync = doAsync;
        this.onSuccess = onSuccess;
    }
}
