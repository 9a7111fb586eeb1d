// Stand-in for the Google Mobile Ads SDK's tracked layout listener (not served): keeps the view
// weakly, gives its observer while both are alive and adds the listener to an observer.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class LayoutObserver {
    public final WeakReference<View> viewRef;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public LayoutObserver(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.viewRef = new WeakReference<>(view);
        this.listener = listener;
    }

    public ViewTreeObserver getObserver() {
        View view = viewRef.get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        return observer.isAlive() ? observer : null;
    }

    public void attachTo(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(listener);
    }
}
