/*
 * Runnable that, when run, hands a stored result to the owner's service handler. The pair's first
 * element goes as an Integer code and its second as the TaskResult, along with the original
 * request and callback.
 */
package unnamed;

import android.util.Pair;

public final class DeliverTask implements Runnable {
    public final TaskDispatcher owner;
    public final Pair result;
    public final TaskRequest request;
    public final TaskCallback callback;

    public DeliverTask(TaskDispatcher owner, Pair result, TaskRequest request, TaskCallback callback) {
        this.owner = owner;
        this.result = result;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.service.handler.deliver((Integer) result.first, (TaskResult) result.second, request, callback);
    }
}
