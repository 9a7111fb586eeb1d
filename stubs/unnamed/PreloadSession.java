// Stand-in for the Google Mobile Ads SDK's internal preload session (not served): its state (1 and
// 2 active, 3 done), loader and result.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class PreloadSession {
    public final Object lock = new Object();
    public final PreloadLoader loader;
    public final ListenableFuture resultFuture;
    public int state = 1;
    public boolean started;
    public AdResponse response;

    public PreloadSession(PreloadLoader loader, ListenableFuture resultFuture) {
        this.loader = loader;
        this.resultFuture = resultFuture;
    }
}
