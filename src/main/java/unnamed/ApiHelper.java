/*
 * Static one-line forwarders to platform calls that take builder or executor arguments, so callers
 * reach those APIs through a single place.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public final class ApiHelper {
    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    /**
     * Flags come first here, but the platform call takes intent, flags, executor and then
     * connection, so the last two are swapped when forwarding.
     */
    public static boolean bindServiceCompat(int flags, Context context, Intent intent, ServiceConnection conn, Executor exec) {
        return context.bindService(intent, flags, exec, conn);
    }
}
