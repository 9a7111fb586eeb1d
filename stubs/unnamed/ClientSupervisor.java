// Stand-in for Play services' client supervisor implementation (obfuscated in the library, so not
// served): the connection records it keeps, and the handler whose messages ConnectionHandlerCallback
// handles.
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.HashMap;

public final class ClientSupervisor {
    public final HashMap<ConnectionConfig, ServiceConnectionRecord> connections = new HashMap<>();
    public final Context context;
    public final Handler handler;
    public final ConnectionTracker connectionTracker = ConnectionTracker.getInstance();

    public ClientSupervisor(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(context.getMainLooper(), new ConnectionHandlerCallback(this));
    }
}
