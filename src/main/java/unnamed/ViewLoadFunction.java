/*
 * Async step that ignores its input, binds the stored view into the owner's ad component with the
 * stored configuration, and returns the bound result as an already completed future.
 */
package unnamed;

import android.view.View;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ViewLoadFunction implements AsyncFunction {
    public final ViewAdSource owner;
    public final View view;
    public final AdConfiguration context;

    @Override
    public final ListenableFuture apply(Object object) {
        // Binding runs on the calling thread, so an exception from bind is thrown out of apply
        // instead of being returned inside the future.
        return Futures.immediateFuture(ViewAdBinder.bind(owner.adComponent, view, context));
    }

    public ViewLoadFunction(ViewAdSource owner, View view, AdConfiguration context) {
        this.owner = owner;
        this.view = view;
        this.context = context;
    }
}
