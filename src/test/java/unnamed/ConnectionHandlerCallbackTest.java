/*
 * Drives the supervisor's handler callback with messages about one service connection record.
 * Checks when the record is unbound and dropped, and when its clients hear of a lost service. The
 * record sits in the supervisor's connections map under its config, which each message carries as
 * its object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionHandlerCallbackTest {
    final Application app = RuntimeEnvironment.getApplication();
    final ClientSupervisor supervisor = new ClientSupervisor(app);
    final ConnectionConfig config = new ConnectionConfig("com.example.service");
    final ServiceConnectionRecord record = new ServiceConnectionRecord(supervisor, config);
    ComponentName lost;
    final ServiceConnection client = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            lost = name;
        }
    };

    /**
     * Builds a message on the supervisor's handler and hands it straight to a new callback rather
     * than through the looper, then returns whether it was handled.
     */
    boolean send(int what) {
        return new ConnectionHandlerCallback(supervisor).handleMessage(Message.obtain(supervisor.handler, what, config));
    }

    @Test
    public void releasesABoundRecordOnlyOnceItHasNoClients() {
        supervisor.connections.put(config, record);
        // Binding first gives the shadow application a connection it can later report as unbound.
        app.bindService(new Intent().setPackage(config.packageName), record, Context.BIND_AUTO_CREATE);
        record.bound = true;
        record.clients.add(client);
        // Message 0 leaves a record that still has clients in the map.
        assertTrue(send(0));
        assertTrue(supervisor.connections.containsKey(config));

        record.clients.clear();
        assertTrue(send(0));
        // Once no client is left, message 0 removes and unbinds the record and sets its state to
        // 2.
        assertFalse(supervisor.connections.containsKey(config));
        assertFalse(record.bound);
        assertEquals(2, record.state);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(record));
        // An unhandled message code returns false.
        assertFalse(send(7));
    }

    @Test
    public void aTimeoutWhileBindingDisconnectsAnUnknownComponentOfThePackage() {
        supervisor.connections.put(config, record);
        record.clients.add(client);
        record.state = 1;
        // Message 1 in state 1 does not notify the client.
        assertTrue(send(1));
        assertNull(lost);

        record.state = 3;
        // In state 3 the client hears of a disconnect from the package's component named unknown,
        // and the state becomes 2.
        assertTrue(send(1));
        assertEquals(new ComponentName("com.example.service", "unknown"), lost);
        assertEquals(2, record.state);
    }
}
