/*
 * Runnable whose action depends on kind. Kind 0 disables a ToggleTarget. Any other kind runs an
 * AsyncListLoader's loader on the current thread and posts the list through the loader's handler
 * in a DeliverListTask.
 */
package unnamed;

import java.util.List;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((ToggleTarget) obj).setEnabled(false);
                return;
            default:
                AsyncListLoader listLoader = (AsyncListLoader) obj;
                List list = (List) listLoader.loader.invoke();
                listLoader.handler.post(new DeliverListTask(listLoader, 1, list));
                return;
        }
    }
}
