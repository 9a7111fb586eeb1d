/*
 * Signal provider with priority 15 that returns an already completed future built from a Payload.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ResultSignalProvider implements AsyncSignalProvider {

    public final Payload payload;

    public ResultSignalProvider(Payload payload) {
        this.payload = payload;
    }

    @Override // unnamed.AsyncSignalProvider
    public final int getPriority() {
        return 15;
    }

    @Override // unnamed.AsyncSignalProvider
    public final ListenableFuture getSignal() {
        // The future holds null unless payload and its value are non-null and non-empty. Only then
        // does it hold a PayloadSignal built from 0 and this provider.
        PayloadSignal payloadSignal = null;
        if (this.payload != null) {
            String str = this.payload.value;
            if (str != null && !str.isEmpty()) {
                payloadSignal = new PayloadSignal(0, this);
            }
        }
        return Futures.immediateFuture(payloadSignal);
    }

}
