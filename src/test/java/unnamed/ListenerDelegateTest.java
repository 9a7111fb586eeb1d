/*
 * Fills every listener slot of a ListenerDelegate with a reflective proxy that logs
 * "name.method(arg)". It then checks which listener methods each callback reaches and in what
 * order, and that a set delegate takes over all callbacks. It also checks that a
 * NullPointerException from a listener is logged while later listeners still run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ListenerDelegateTest {
    final List<String> calls = new ArrayList<>();
    /**
     * Code 3 appears in the log as "e3".
     */
    final AdError error = new AdError(3);

    /** A listener of every kind that records "name.method(args)"; it throws where asked to. */
    Object listener(String name, String throwingMethod) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PlaybackListener.class,
                VideoPlayedListener.class, FullScreenCallback.class, ImpressionCallback.class, AdStateListener.class,
                ErrorListener.class, AdEventListener.class, ResponseCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals(throwingMethod)) {
                        throw new NullPointerException();
                    }
                    // Formats the first argument: nothing for no-arg methods, "e" plus the code
                    // for AdError, the number itself for Integer, and otherwise the argument's
                    // simple class name.
                    Object arg = args == null ? "" : args[0] instanceof AdError ? "e" + ((AdError) args[0]).code
                            : args[0] instanceof Integer ? args[0] : args[0].getClass().getSimpleName();
                    calls.add(name + "." + method.getName() + "(" + arg + ")");
                    return null;
                });
    }

    ListenerDelegate delegate(String name, AdRequest request, String throwingMethod) {
        ListenerDelegate delegate = new ListenerDelegate(request);
        // Each of the six slots is an AtomicReference and gets its own proxy, all sharing the same
        // name and calls list.
        for (Object reference : Arrays.asList(delegate.eventListener, delegate.impressionListener,
                delegate.fullScreenListener, delegate.videoListener, delegate.playbackListener, delegate.rewardListener)) {
            ((AtomicReference) reference).set(listener(name, throwingMethod));
        }
        return delegate;
    }

    /**
     * Fires each of the twelve callbacks once, in a fixed order that the assertions depend on.
     */
    void callAll(ListenerDelegate delegate) {
        delegate.onPlaybackStarted();
        delegate.onPlaybackError(7);
        delegate.onPlaybackEnded();
        delegate.onVideoPlayed();
        delegate.onAdFailedToShow(error);
        delegate.onAdFailedToLoad(error);
        delegate.onAdClicked();
        delegate.onRewarded(new RewardItem());
        delegate.onAdEvent(new AdEvent());
        delegate.onResponse(new ResponseData());
        delegate.onAdShown();
        delegate.onAdClosed();
    }

    @Test
    public void eachCallbackReachesItsListenerInOrder() {
        ConfigState state = new ConfigState();
        callAll(delegate("l", new AdRequest(new PayloadAction(0, state)), null));
        // After the callbacks, the state behind the request's payload action has status 1.
        assertEquals(1, state.status);
        // Twelve callbacks give sixteen entries: onAdFailedToLoad reaches both an AdError listener
        // and an int listener, onAdShown yields onImpression then onShown, and onAdClosed yields
        // onAdClosed, onDismissing and onDismissed.
        assertEquals(Arrays.asList("l.onPlaybackStarted()", "l.onPlaybackError(7)", "l.onPlaybackEnded()",
                "l.onVideoPlayed()", "l.onShowFailed(e3)", "l.onAdFailedToLoad(e3)", "l.onAdFailedToLoad(3)",
                "l.onClicked()", "l.onRewarded(RewardItem)", "l.onAdEvent(AdEvent)", "l.onResponse(ResponseData)",
                "l.onImpression()", "l.onShown()", "l.onAdClosed()", "l.onDismissing()", "l.onDismissed()"), calls);
    }

    @Test
    public void aSetDelegateTakesEveryCallbackUntilItIsCleared() {
        ListenerDelegate local = delegate("local", new AdRequest(null), null);
        local.setDelegate(delegate("other", new AdRequest(null), null));
        callAll(local);
        // All sixteen calls went to "other"; the local listeners see none while a delegate is set.
        assertEquals(16, calls.size());
        assertEquals(0, calls.stream().filter(call -> call.startsWith("local.")).count());
        local.setDelegate(null);
        local.onAdClicked();
        // After clearing, calls go back to the local listeners.
        assertEquals("local.onClicked()", calls.get(16));
        // A lambda that is not a ListenerDelegate is refused with ClassCastException.
        assertThrows(ClassCastException.class, () -> local.setDelegate(listener -> { }));
    }

    @Test
    public void aNullPointerExceptionFromAListenerIsLoggedAndTheNextOneStillRuns() {
        ListenerDelegate delegate = delegate("l", new AdRequest(null), "onImpression");
        // onImpression throws, yet onShown still runs and is logged.
        delegate.onAdShown();
        delegate.fullScreenListener.set(null);
        // With the full-screen slot empty, onAdClicked records nothing and throws nothing.
        delegate.onAdClicked();
        assertEquals(Arrays.asList("l.onShown()"), calls);
        // The swallowed exception leaves one warning under AdLog.TAG with this fixed text.
        ShadowLog.LogItem log = ShadowLog.getLogsForTag(AdLog.TAG).get(0);
        assertEquals(Log.WARN, log.type);
        assertEquals("NullPointerException occurs when invoking a method from a delegating listener.", log.msg);
    }
}
