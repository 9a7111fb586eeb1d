// Stand-in for Play services' record of one service connection (obfuscated in the library, so not
// served): its clients and state (1 connected, 2 disconnected, 3 binding); connection events go on
// to every client.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

public final class ServiceConnectionRecord implements ServiceConnection {
    public final Set<ServiceConnection> clients = new HashSet<>();
    public final ClientSupervisor supervisor;
    public final ConnectionConfig config;
    public boolean bound;
    public int state = 2;
    public ComponentName componentName;

    public ServiceConnectionRecord(ClientSupervisor supervisor, ConnectionConfig config) {
        this.supervisor = supervisor;
        this.config = config;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        componentName = name;
        state = 1;
        for (ServiceConnection client : clients) {
            client.onServiceConnected(name, service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        componentName = name;
        state = 2;
        for (ServiceConnection client : clients) {
            client.onServiceDisconnected(name);
        }
    }
}
