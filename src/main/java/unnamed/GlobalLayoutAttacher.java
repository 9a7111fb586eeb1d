/*
 * Registers one global-layout listener on two view-tree observers: the activity window's decor
 * view and the observer reached through a LayoutObserver that wraps rootView. attach does this
 * work once, and the attached flag turns later calls into no-ops.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class GlobalLayoutAttacher {

    public Activity activity;
    public final View rootView;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public boolean attached;
    public boolean pending;
    public boolean active;
    public GlobalLayoutAttacher(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        this.activity = activity;
        this.rootView = view;
        this.layoutListener = onGlobalLayoutListener;
    }

    public final void attach() {
        if (!attached) {
            Activity activity = this.activity;
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = this.layoutListener;
            ViewTreeObserver viewTreeObserver = null;
            // Any lookup step may give null (no activity, window or decor view). The decor-view
            // registration is then skipped, but the rootView registration below still runs.
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        viewTreeObserver = decorView.getViewTreeObserver();
                    }
                }
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                }
            }

            ViewTreeObserverHelper observerHelper = AppGlobals.instance.viewTreeObserverHelper;
            LayoutObserver tracked = new LayoutObserver(rootView, layoutListener);
            viewTreeObserver = tracked.getObserver();
            // getObserver may return null, so attachTo is only called with a live observer.
            if (viewTreeObserver != null) {
                tracked.attachTo(viewTreeObserver);
            }
            attached = true;
        }
    }
}
