/*
 * Adapts a CancellationSignal cancel callback to a CancelHandler: each onCancel call runs the held
 * handler's cancel() directly.
 */
package unnamed;

import androidx.core.os.CancellationSignal;

public final class CancelListenerAdapter implements CancellationSignal.OnCancelListener {
    public final CancelHandler handler;

    public CancelListenerAdapter(CancelHandler cancelHandler) {
        this.handler = cancelHandler;
    }

    @Override
    public final void onCancel() {
        this.handler.cancel();
    }
}
