// Stand-in for the ads SDK's internal signal task (not served): a future of the signal message.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class SignalTask extends FutureTask<Object> {
    public SignalTask(Callable<Object> callable) {
        super(callable);
    }
}
