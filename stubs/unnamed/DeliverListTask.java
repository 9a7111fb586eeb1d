// Stand-in for the library's delivery task (not served): posted to the loader's handler, it hands
// the loaded list to the loader.
package unnamed;

import java.util.List;

public final class DeliverListTask implements Runnable {
    public final AsyncListLoader owner;
    public final int kind;
    public final List list;

    public DeliverListTask(AsyncListLoader owner, int kind, List list) {
        this.owner = owner;
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void run() {
        owner.items = list;
    }
}
