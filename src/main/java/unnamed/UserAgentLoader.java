/*
 * Callable with two modes. Kind 0 returns a user agent string, reading it from a shared
 * preferences file and falling back to the WebView default. Every other kind waits on two futures
 * and combines their results into CombinedSignals.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class UserAgentLoader implements Callable {
    public final int kind;
    public final Object first;

    public final Object second;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        int i = this.kind;
        Object second = this.second;
        Object obj = this.first;
        switch (i) {
            default:
                // Blocks until both futures finish. The second future's get is called twice, and a
                // completed future returns the same value each time.
                return new CombinedSignals(((PrimarySignals) ((ListenableFuture) obj).get()), ((ExtraSignals) ((ListenableFuture) second).get()).data, ((ExtraSignals) ((ListenableFuture) second).get()).extras);
            case 0:
                Context context = (Context)obj;
                Context context2 = (Context)second;

                Context context3;

                boolean firstPass;
                // A non-null first context is used for the preferences and turns persisting off.
                // Otherwise the second context is used and any fallback value is persisted.
                if (context != null) {
                    AdLog.debug("Attempting to read user agent from Google Play Services.");
                    context3 = context;
                    firstPass = false;
                } else {
                    AdLog.debug("Attempting to read user agent from local cache.");
                    context3 = context2;
                    firstPass = true;
                }
                SharedPreferences prefs = context3.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
                String str = prefs.getString("user_agent", "");
                // A missing or empty stored value triggers the WebSettings default, which is
                // always read with the second context.
                if (TextUtils.isEmpty(str)) {
                    AdLog.debug("Reading user agent from WebSettings");
                    str = WebSettings.getDefaultUserAgent(context2);
                    // Only the fallback read from the second context's preferences is written
                    // back, to the same file it was read from.
                    if (firstPass) {
                        // apply() writes in the background, so the string is returned without
                        // waiting for the write.
                        prefs.edit().putString("user_agent", str).apply();
                        AdLog.debug("Persisting user agent.");
                    }
                }
                return str;
        }
    }

    /**
     * The argument order is first, kind, second.
     */
    public UserAgentLoader(final Object first, final int kind, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
