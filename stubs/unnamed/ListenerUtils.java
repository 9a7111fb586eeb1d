// Stand-in for the Google Mobile Ads SDK's internal listener dispatch (not served): makes a call on
// the listener a reference holds, if any; a NullPointerException from the listener is logged, not
// thrown.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ListenerUtils {
    public static final ListenerAction ON_PLAYBACK_ENDED = listener -> ((PlaybackListener) listener).onPlaybackEnded();

    public static void dispatch(AtomicReference reference, ListenerAction action) {
        Object listener = reference.get();
        if (listener == null) {
            return;
        }
        try {
            action.deliverError(listener);
        } catch (NullPointerException e) {
            AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }
}
