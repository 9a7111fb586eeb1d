// Stand-in for the ads SDK's internal executor that runs tasks on the calling thread (not served).
package unnamed;

import java.util.concurrent.Executor;

public final class CallerExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
