package unnamed;

import java.util.List;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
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
