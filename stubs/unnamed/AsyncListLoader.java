// Stand-in for the library's list loader (not served): loader makes the list off the main thread,
// handler is where the result is delivered, items holds the delivered list.
package unnamed;

import android.os.Handler;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class AsyncListLoader {
    public final Function0 loader;
    public final Handler handler;
    public List items;

    public AsyncListLoader(Function0 loader, Handler handler) {
        this.loader = loader;
        this.handler = handler;
    }
}
