package unnamed;

import android.view.View;

public final class ViewLoadFunction implements AsyncTransform {
    public final ViewAdSource owner;
    public final View view;
    public final AdConfiguration context;

    @Override
    public final ResultFuture applyAsync(Object object) {
        // Binding runs synchronously; the returned future is already complete and the input object
        // is ignored.
        return FutureUtils.completed(ViewAdBinder.bind(owner.adComponent, view, context));
    }

    public ViewLoadFunction(ViewAdSource owner, View view, AdConfiguration context) {
        this.owner = owner;
        this.view = view;
        this.context = context;
    }
}
