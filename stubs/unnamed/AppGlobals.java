// Stand-in for the Google Mobile Ads SDK's holder of global helpers (not served).
package unnamed;

public final class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();

    public final ViewTreeObserverHelper viewTreeObserverHelper = new ViewTreeObserverHelper();
}
