/*
 * Checks how the connection callbacks settle a task. A connection resolves it with the client's
 * service, and a missing service fails it with DeadObjectException. A suspension fails it with the
 * cause code in the message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.DeadObjectException;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;

public class ConnectionCallbacksTest {
    @Test
    public void connectingCompletesTheTaskWithTheServiceAndFailuresFailIt() {
        RemoteService service = new RemoteService() { };
        TaskCompletionSource<Object> connected = new TaskCompletionSource<>();
        new ConnectionCallbacks(new ServiceConnector(new RemoteServiceClient(service)), connected).onConnected();
        assertSame(service, connected.getTask().getResult());

        TaskCompletionSource<Object> dead = new TaskCompletionSource<>();
        // A client that holds no service counts as a dead connection.
        new ConnectionCallbacks(new ServiceConnector(new RemoteServiceClient(null)), dead).onConnected();
        assertTrue(dead.getTask().getException() instanceof DeadObjectException);

        TaskCompletionSource<Object> suspended = new TaskCompletionSource<>();
        new ConnectionCallbacks(new ServiceConnector(new RemoteServiceClient(service)), suspended).onConnectionSuspended(2);
        assertEquals("onConnectionSuspended: 2", suspended.getTask().getException().getMessage());
    }
}
