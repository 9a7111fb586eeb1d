/*
 * Fans ad events out to listeners held in six AtomicReference slots: event, impression,
 * full-screen, video, playback and reward. Each callback first checks the delegate set through
 * setDelegate; when one is set, the call is forwarded and no local listener sees it, so a chain of
 * delegates passes an event down to the last one. Otherwise the event goes to the matching slot,
 * mostly through ListenerUtils.dispatch with an action object. onAdShown and onAdClosed call their
 * listeners directly and log a RemoteException or NullPointerException, so the next listener is
 * still called.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class ListenerDelegate implements ResponseCallback, VideoPlayedListener, SessionListener, PlaybackListener, AdClickListener, AdStateListener, ErrorListener {
    /**
     * Receives responses, app events and both load-failure actions.
     */
    public final AtomicReference eventListener;
    public final AtomicReference impressionListener;
    public final AtomicReference fullScreenListener;
    public final AtomicReference videoListener;
    public final AtomicReference playbackListener;
    public final AtomicReference rewardListener;
    /**
     * Not atomic, unlike the listener slots; each callback reads it once into a local, so the null
     * check and the forward use the same value.
     */
    public ListenerDelegate delegate;
    /**
     * Its action payload's state is updated when an ad is shown.
     */
    public final AdRequest request;

    public ListenerDelegate(AdRequest request) {
        this.eventListener = new AtomicReference();
        this.impressionListener = new AtomicReference();
        this.fullScreenListener = new AtomicReference();
        this.videoListener = new AtomicReference();
        this.playbackListener = new AtomicReference();
        this.rewardListener = new AtomicReference();
        this.delegate = null;
        this.request = request;
    }

    @Override
    public final void onPlaybackStarted() {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onPlaybackStarted();
            return;
        }
        ListenerUtils.dispatch(this.playbackListener, listener -> ((PlaybackListener) listener).onPlaybackStarted());
    }

    @Override
    public final void onPlaybackError(int code) {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onPlaybackError(code);
            return;
        }
        ListenerUtils.dispatch(this.playbackListener, new PlaybackErrorAction(code));
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdFailedToShow(adError);
            return;
        }
        ListenerUtils.dispatch(this.fullScreenListener, new ShowErrorAction(1, adError));
    }

    public final void onAdShown() {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdShown();
            return;
        }
        // When the request carries an action, its ConfigState is set to status 1 and refreshed
        // under that state's lock, before any listener is told.
        PayloadAction action = this.request.action;
        if (action != null) {
            ConfigState state = (ConfigState) action.payload;
            synchronized (state) {
                state.status = 1;
                state.refresh();
            }
        }
        // The impression listener is told before the full-screen listener gets onShown.
        Object impression = this.impressionListener.get();
        if (impression != null) {
            try {
                ((ImpressionCallback) impression).onImpression();
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object fullScreen = this.fullScreenListener.get();
        if (fullScreen != null) {
            try {
                ((FullScreenCallback) fullScreen).onShown();
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onPlaybackEnded() {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onPlaybackEnded();
            return;
        }
        ListenerUtils.dispatch(this.playbackListener, ListenerUtils.ON_PLAYBACK_ENDED);
    }

    @Override
    public final void onAdClosed() {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdClosed();
            return;
        }
        // Order on close: playback onAdClosed, then full-screen onDismissing, then onDismissed; a
        // failure in one is logged and the next call still runs.
        Object playback = this.playbackListener.get();
        if (playback != null) {
            try {
                ((PlaybackListener) playback).onAdClosed();
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        AtomicReference fullScreenRef = this.fullScreenListener;
        Object dismissing = fullScreenRef.get();
        if (dismissing != null) {
            try {
                ((FullScreenCallback) dismissing).onDismissing();
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        // The slot is read again, so whatever listener it holds after onDismissing is the one that
        // gets onDismissed.
        Object dismissed = fullScreenRef.get();
        if (dismissed != null) {
            try {
                ((FullScreenCallback) dismissed).onDismissed();
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onRewarded(rewardItem);
            return;
        }
        ListenerUtils.dispatch(this.rewardListener, new PayloadAction(10, rewardItem));
    }

    public final void onAdEvent(AdEvent adEvent) {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdEvent(adEvent);
            return;
        }
        ListenerUtils.dispatch(this.eventListener, new AppEventAction(9, adEvent));
    }

    @Override
    public final void onResponse(ResponseData response) {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onResponse(response);
            return;
        }
        // The lambda captures the response, so each listener receives the same object.
        ListenerUtils.dispatch(this.eventListener, listener -> ((ResponseCallback) listener).onResponse(response));
    }

    @Override
    public final void onVideoPlayed() {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onVideoPlayed();
            return;
        }
        ListenerUtils.dispatch(this.videoListener, listener -> ((VideoPlayedListener) listener).onVideoPlayed());
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdFailedToLoad(adError);
            return;
        }
        AtomicReference eventRef = this.eventListener;
        // A load failure reaches the event listener twice, as two different actions that carry the
        // same error.
        ListenerUtils.dispatch(eventRef, new PrimaryErrorAction(1, adError));
        ListenerUtils.dispatch(eventRef, new SecondaryErrorAction(5, adError));
    }

    @Override
    public final void onAdClicked() {
        ListenerDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdClicked();
            return;
        }
        ListenerUtils.dispatch(this.fullScreenListener, listener -> ((FullScreenCallback) listener).onClicked());
    }

    /**
     * No-op even when a delegate is set, as are onVideoCompleted and onAdResumed.
     */
    @Override
    public final void onVideoStarted() {
    }

    @Override
    public final void setDelegate(SessionListener listener) {
        // A listener that is not a ListenerDelegate causes a ClassCastException; null turns
        // forwarding off.
        this.delegate = (ListenerDelegate) listener;
    }

    @Override
    public final void onVideoCompleted() {
    }

    @Override
    public final void onAdResumed() {
    }
}
