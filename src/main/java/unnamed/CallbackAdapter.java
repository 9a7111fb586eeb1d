/*
 * One adapter class implements many callback interfaces, and its kind field picks the behaviour
 * inside accept, onSuccess and onFailure. The other interface methods ignore kind and just cast
 * target to the type they need. Each instance therefore works only through the interface that
 * matches its kind, and the target must be of the type that branch casts to.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.regex.Matcher;

public final class CallbackAdapter implements ActionCallback, ListenerInvoker, StepFunction, OutcomeCallback, RankFunction, DbOperation, SuccessCallback, ValueProvider, MatchFunction {
    /**
     * Only accept, onSuccess and onFailure switch on this; transform, rank, apply and provide
     * ignore it.
     */
    public final int kind;
    /**
     * The concrete type depends on kind and on the interface used, and a mismatch fails with
     * ClassCastException at the cast.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 2, 3 and 8 have their own cases; every other kind, including 0, 1, 4 and 10,
        // treats target as a PendingEvent.
        switch (this.kind) {
            case 2: {
                AdError error = (AdError) this.target;
                ((FailureListener) obj).onAdFailed(error);
                return;
            }
            case 3: {
                LoadResult result = (LoadResult) this.target;
                ((ResultListener) obj).onResult(result);
                return;
            }
            case 8: {
                // The pair's first and second are cast to String and passed in that order.
                Pair pair = (Pair) this.target;
                ((AppEventListener) obj).onAppEvent((String) pair.first, (String) pair.second);
                return;
            }
            default: {
                PendingEvent pending = (PendingEvent) this.target;
                ((EventHandler) obj).handle((EventKind) pending.type, pending.payload);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 0 does nothing on success, kind 1 marks the holder loaded, and kind 4 records
        // stats. Every other kind expects obj to be a Completable.
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                AdResponse response = (AdResponse) obj;
                ((LoadStateHolder) this.target).state.setLoaded(true);
                break;
            }
            case 4: {
                final ServerResponse response = (ServerResponse) obj;
                // When the flag is off, a success records neither the status code nor the response
                // time.
                if (((Boolean) FlagRegistry.INSTANCE.values.get(AdFlags.trackErrorCodes)).booleanValue()) {
                    ((ErrorCodeTracker) this.target).stats.recordCode(((ResponseInfo) response.responsePart.info).statusCode);
                    final LoadStats stats = ((ErrorCodeTracker) this.target).stats;
                    final long responseTime = ((ResponseInfo) response.responsePart.info).responseTime;
                    // The response time is written under stats.lock so readers using the same lock
                    // see it; recordCode above runs outside this lock.
                    synchronized (stats.lock) {
                        stats.responseTime = responseTime;
                    }
                }
                return;
            }
            default:
                ((Completable) obj).complete();
                return;
        }
    }

    @Override
    public final ListenableFuture transform(AdResponse response) {
            // Only states 1 and 2 are accepted, and other states get a future failed with
            // PreloadException(2). The first accepted call moves to state 2, stores this response,
            // starts the loader and hooks the listener. Later calls, once started is true, return
            // the same resultFuture and ignore their response argument.
            PreloadSession session = (PreloadSession) this.target;
            synchronized (session.lock) {
                int state = session.state;
                ListenableFuture future;
                if (state != 1 && state != 2) {
                    PreloadException exception = new PreloadException(2);
                    future = Futures.immediateFailedFuture(exception);
                } else {
                    if (session.started) {
                        future = session.resultFuture;
                    } else {
                        session.state = 2;
                        session.started = true;
                        session.response = response;
                        session.loader.start();
                        // When resultFuture completes, SessionTask kind 8 runs on the callback
                        // executor with this session.
                        session.resultFuture.addListener(new SessionTask(8, session), AdExecutors.callbackExecutor);
                        future = session.resultFuture;
                    }
                }
                return future;
            }
    }

    @Override
    public final void onFailure(Throwable e2) {
        switch (this.kind) {
            case 0:
                // Kind 0 forwards the failure to the shared error reporter, with target as the
                // message string.
                AdsServices.INSTANCE.errorReporter.report((String) this.target, e2);
                return;
            case 1:
                ((LoadStateHolder) this.target).state.setLoaded(false);
                return;
            case 4:
                if (((Boolean) FlagRegistry.INSTANCE.values.get(AdFlags.trackErrorCodes)).booleanValue()) {
                    // String.valueOf turns a null message into the text "null", so the matcher
                    // never gets null. matches() needs the whole message to fit codePattern, and
                    // group 1 is parsed as the code.
                    final Matcher matcher = ErrorCodeTracker.codePattern.matcher(String.valueOf(e2.getMessage()));
                    if (matcher.matches()) {
                        ((ErrorCodeTracker) this.target).stats.recordCode(Integer.parseInt(matcher.group(1)));
                    }
                }
                return;
            default: {
                // The throwable is converted to an AdError, delivered to the banner's listener,
                // and then logged with that error's code.
                final DelayedBannerAd banner = (DelayedBannerAd) this.target;
                AdError error = banner.component.errorConverter().convert(e2);
                banner.listener.deliverFailure(error);
                ErrorLogger.logFailure(error.code, "DelayedBannerAd.onFailure", e2);
                return;
            }
        }
    }

    /**
     * Sets kind to 10, which has no case of its own and takes the default branch in accept,
     * onSuccess and onFailure.
     */
    public CallbackAdapter(ConfigSource source) {
        this.kind = 10;
        this.target = source;
    }

    @Override
    public final int rank(Object obj) {
        // Returns 1 when the codec's MIME type equals the format's sample MIME type or its
        // alternative codec MIME type, and the codec also supports the format. Otherwise it
        // returns 0. For example, a matching type whose supportsFormat(format, false) is false
        // ranks 0.
        Format format = (Format) this.target;
        CodecInfo codecInfo = (CodecInfo) obj;
        // getClass() throws NullPointerException for a null codec before any field is read.
        codecInfo.getClass();
        String formatMimeType = format.sampleMimeType;
        String codecMimeType = codecInfo.mimeType;
        if (((!codecMimeType.equals(formatMimeType) && !codecMimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format)) ? 0 : 1) != 0 && codecInfo.supportsFormat(format, false) ? 1 : 0) != 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public final Object apply(Object obj) {
        // Writes the held record into the database passed in and always returns null.
        DatabaseRecord record = (DatabaseRecord) this.target;
        AdDatabase.store((SQLiteDatabase) obj, record);
        return null;
    }

    @Override
    public final Object provide() {
        return (Dependency) this.target;
    }
}
