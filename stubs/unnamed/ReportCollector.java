// Stand-in for the Google Mobile Ads SDK's internal collector of event reports (not served): holds
// the pending batch; each scheduled run flushes it. The SDK's servers cannot be reached here, so a
// flush logs the batch size and starts a new batch.
package unnamed;

import android.content.Context;

import java.util.AbstractCollection;

public final class ReportCollector implements Runnable {
    public static final Object startLock = new Object();
    public static final Object reportLock = new Object();
    public static volatile boolean enabled = true;

    public final Context context;
    public final ReportIdentity identity;
    public final AdapterRegistry adapterRegistry;
    public final AbstractCollection collectedItems;
    public MessageBuilder batchBuilder = new MessageBuilder(new com.google.android.gms.internal.ads.c1());
    public boolean started;
    public String deviceDescription;
    public long contextTimestamp;

    public ReportCollector(Context context, ReportIdentity identity, AdapterRegistry adapterRegistry, AbstractCollection collectedItems) {
        this.context = context;
        this.identity = identity;
        this.adapterRegistry = adapterRegistry;
        this.collectedItems = collectedItems;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    @Override
    public void run() {
        synchronized (reportLock) {
            int size = ((com.google.android.gms.internal.ads.c1) batchBuilder.build()).x();
            AdLog.debug("Flushing " + size + " event reports");
            batchBuilder = new MessageBuilder(new com.google.android.gms.internal.ads.c1());
        }
    }
}
