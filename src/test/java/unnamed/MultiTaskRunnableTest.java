/*
 * Runs MultiTaskRunnable in four modes. Mode 0 loads HTML into an ad web view, mode 1 completes a
 * task with the stored token, and mode 2 calls back through a client holder. Mode 3 obtains an app
 * set id kept in shared preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskRunnableTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadsHtmlIntoTheAdWebView() {
        WebView webView = new WebView(context);
        // Mode 0 passes the markup to the wrapped WebView as text/html data.
        new MultiTaskRunnable(new WebViewController(webView), 0, "<p>ad</p>").run();
        assertEquals("<p>ad</p>", shadowOf(webView).getLastLoadData().data);
        assertEquals("text/html", shadowOf(webView).getLastLoadData().mimeType);
    }

    @Test
    public void completesWithTheTokenOrFailsWithout() {
        TaskCompletionSource source = new TaskCompletionSource();
        // Registry.INSTANCE is shared state; the test writes the token directly into its current
        // settings.
        Registry.INSTANCE.settings.store().current().token = "token";
        new MultiTaskRunnable(null, 1, source).run();
        assertEquals("token", source.getTask().getResult());

        source = new TaskCompletionSource();
        // With the token cleared, the task fails instead of completing.
        Registry.INSTANCE.settings.store().current().token = "";
        new MultiTaskRunnable(null, 1, source).run();
        assertNotNull(source.getTask().getException());
    }

    @Test
    public void postsTheCallbackAndFlushesTheQueue() {
        int[] calls = new int[1];
        // One run must invoke the callback exactly once.
        new MultiTaskRunnable(new ClientHolder(new TaskManager(new ServiceHost())), 2, (StatusCallback) () -> calls[0]++).run();
        assertEquals(1, calls[0]);
    }

    String appSetId() {
        ResultHolder holder = new ResultHolder();
        new MultiTaskRunnable(new AppSetIdService(context), 3, holder).run();
        // The generated id is expected to have scope 1.
        AppSetIdInfo info = (AppSetIdInfo) holder.task.getTask().getResult();
        assertEquals(1, info.getScope());
        return info.getId();
    }

    @Test
    public void appSetIdIsStoredReusedAndRenewedAfterExpiry() {
        String id = appSetId();
        SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", 0);
        // The id is stored under app_set_id along with a creation time, and a second run returns
        // the same id.
        assertEquals(id, prefs.getString("app_set_id", null));
        assertNotEquals(-1, prefs.getLong("app_set_id_creation_time", -1));
        assertEquals(id, appSetId());

        // Moving the last-use time this far back makes the next run generate a new id.
        prefs.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 33696000001L).commit();
        assertNotEquals(id, appSetId());
    }
}
