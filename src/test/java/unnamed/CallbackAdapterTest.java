/*
 * CallbackAdapter is one class whose integer kind, given with a target at construction, picks what
 * accept, onSuccess, onFailure, transform, rank and apply do. Each test builds adapters of several
 * kinds and checks the effect on the target. The shared calls list records, in order, what
 * listeners and targets receive. Kind 4 reads a flag from the FlagRegistry singleton, so that flag
 * is global state, and the after-hook puts it back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /**
     * JUnit builds a fresh instance for each test, so this record starts empty every time.
     */
    final List<Object> calls = new ArrayList<>();

    @After
    public void reset() {
        // Restores the flag that one test turns off, because the registry outlives the test
        // instance.
        FlagRegistry.INSTANCE.values.put(AdFlags.trackErrorCodes, AdFlags.trackErrorCodes.defaultValue);
    }

    @Test
    public void acceptCallsTheListenerThatTheKindNames() {
        AdError error = new AdError(1);
        LoadResult result = new LoadResult();
        EventKind kind = new EventKind();
        // Kind 2 hands its error to a failure listener.
        new CallbackAdapter(2, error).accept((FailureListener) calls::add);
        // Kind 3 passes its result to onResult. onFinished is not called, since the expected list
        // has no finished entry.
        new CallbackAdapter(3, result).accept(new ResultListener() {
            @Override public void onFinished() { calls.add("finished"); }
            @Override public void onResult(Object value) { calls.add(value); }
        });
        // Kind 8 splits a name and data pair into the app event call.
        new CallbackAdapter(8, Pair.create("name", "data")).accept((AppEventListener) (n, d) -> calls.add(n + "=" + d));
        // Kind 5 unpacks a pending event into its kind and its payload.
        new CallbackAdapter(5, new PendingEvent(kind, "payload")).accept((EventHandler) (k, p) -> calls.add(Arrays.asList(k, p)));
        assertEquals(Arrays.asList(error, result, "name=data", Arrays.asList(kind, "payload")), calls);
    }

    @Test
    public void outcomesSetTheLoadStateCompleteOrAreReported() {
        LoadStateHolder holder = new LoadStateHolder();
        // Kind 1 marks the holder's state loaded on success and not loaded on failure.
        new CallbackAdapter(1, holder).onSuccess(new AdResponse());
        assertTrue(holder.state.loaded);
        new CallbackAdapter(1, holder).onFailure(new Exception());
        assertFalse(holder.state.loaded);
        // Kind 0 with a name ignores success and logs that name on failure.
        new CallbackAdapter(0, "Loader.load").onSuccess("ignored");
        // Kind 7 runs the completable it succeeds with, which makes the first entry in calls.
        new CallbackAdapter(7, null).onSuccess((Completable) () -> calls.add("complete"));
        assertEquals(Arrays.asList("complete"), calls);

        Exception failure = new Exception("timeout");
        new CallbackAdapter(0, "Loader.load").onFailure(failure);
        // The banner's mapper gives code 3 only for this same failure object. Its listener then
        // appends the error to calls, after the "complete" entry.
        DelayedBannerAd banner = new DelayedBannerAd(() -> e -> new AdError(e == failure ? 3 : 0), calls::add);
        new CallbackAdapter(6, banner).onFailure(failure);
        assertEquals(3, ((AdError) calls.get(1)).code);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AdLog.TAG);
        assertEquals("Loader.load", logs.get(0).msg);
        // The log message names the target's method and the mapped code, and it carries the
        // original exception.
        assertEquals("DelayedBannerAd.onFailure failed with error code 3", logs.get(1).msg);
        assertSame(failure, logs.get(1).throwable);
    }

    @Test
    public void kindFourRecordsStatusCodesAndResponseTimeWhileTheFlagIsOn() {
        ErrorCodeTracker tracker = new ErrorCodeTracker();
        CallbackAdapter adapter = new CallbackAdapter(4, tracker);
        // A 204 response with time 80 records both the code and the time.
        adapter.onSuccess(new ServerResponse(null, new ServerResponse.ResponsePart(new ResponseInfo(204, 80L))));
        // A failure message in the HTTP form records its trailing code. Any other message, such as
        // "socket closed", records nothing.
        adapter.onFailure(new Exception("HTTP request failed with code 503"));
        adapter.onFailure(new Exception("socket closed"));
        // A non-numeric code in that form is not caught and surfaces as NumberFormatException.
        assertThrows(NumberFormatException.class, () -> adapter.onFailure(new Exception("HTTP request failed with code x")));
        // With the flag off, neither the 500 response nor the 404 failure is recorded, and the
        // time stays 80.
        FlagRegistry.INSTANCE.values.put(AdFlags.trackErrorCodes, false);
        adapter.onSuccess(new ServerResponse(null, new ServerResponse.ResponsePart(new ResponseInfo(500, 9L))));
        adapter.onFailure(new Exception("HTTP request failed with code 404"));
        assertEquals(Arrays.asList(204, 503), tracker.stats.codes);
        assertEquals(80L, tracker.stats.responseTime);
    }

    @Test
    public void transformStartsThePreloadOnceAndFailsOutsideTheActiveStates() throws Exception {
        SettableFuture<Object> result = SettableFuture.create();
        PreloadSession session = new PreloadSession(() -> calls.add("start"), result);
        CallbackAdapter adapter = new CallbackAdapter(9, session);
        AdResponse response = new AdResponse();
        // Kind 9 returns the session's result future. A second call returns the same future
        // without starting the preload again.
        assertSame(result, adapter.transform(response));
        assertSame(result, adapter.transform(new AdResponse()));
        assertEquals(Arrays.asList("start"), calls);
        // State 2 marks the preload as running, and the first response is the one kept.
        assertEquals(2, session.state);
        assertSame(response, session.response);
        result.set("ad");
        // Completing the future moves the session to state 3. After that, transform gives a failed
        // future whose PreloadException has code 2.
        assertEquals(3, session.state);
        ListenableFuture failed = adapter.transform(response);
        ExecutionException e = assertThrows(ExecutionException.class, failed::get);
        assertEquals(2, ((PreloadException) e.getCause()).code);
    }

    @Test
    public void ranksCodecsStoresRecordsAndProvidesTheTarget() {
        Format format = new Format.Builder().setSampleMimeType("audio/eac3-joc").build();
        CallbackAdapter rank = new CallbackAdapter(11, format);
        // Kind 11 ranks 1 for a codec of the format's own type, or plain E-AC-3, when it supports
        // the format. It ranks 0 when support is refused or the type is AC-3.
        assertEquals(1, rank.rank(codec("audio/eac3-joc", true)));
        assertEquals(1, rank.rank(codec("audio/eac3", true)));
        assertEquals(0, rank.rank(codec("audio/eac3", false)));
        assertEquals(0, rank.rank(codec("audio/ac3", true)));

        // A null path gives an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (name TEXT)");
        ContentValues values = new ContentValues();
        values.put("name", "click");
        // Kind 12 inserts the record's values into its named table and returns null.
        assertEquals(null, new CallbackAdapter(12, new DatabaseRecord("events", values)).apply(db));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));
        db.close();

        ConfigSource source = new ConfigSource() {};
        // The one-argument adapter hands back the source it was given.
        assertSame(source, new CallbackAdapter(source).provide());
    }

    /**
     * Builds a codec whose format check returns the fixed flag for any format.
     */
    static CodecInfo codec(String mimeType, boolean supports) {
        return new CodecInfo(mimeType) {
            @Override
            public boolean supportsFormat(Format format, boolean checkPerformance) {
                return supports;
            }
        };
    }
}
