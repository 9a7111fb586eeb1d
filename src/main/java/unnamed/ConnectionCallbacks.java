/*
 * Bridges a RemoteServiceClient's connection events into a task. A successful connection completes
 * the TaskCompletionSource with the connector's service, while a suspension or a
 * DeadObjectException fails it.
 */
package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectionCallbacks implements RemoteServiceClient.Callbacks {

    public final TaskCompletionSource completionSource;
    public final ServiceConnector connector;

    @Override
    public final void onConnectionSuspended(int cause) {
        // The suspension cause code is appended to the message, so a failed task still shows why
        // the link dropped.
        completionSource.setException(new RuntimeException(StringHelper.concat("onConnectionSuspended: ", cause)));
    }

    @Override
    public final void onConnected() {
        try {
            // The service is read from the client only after connecting; if the binder is already
            // dead, the task fails instead of the exception escaping the callback.
            completionSource.setResult((RemoteService) connector.client.getService());
        } catch (DeadObjectException e) {
            completionSource.setException(e);
        }
    }

    public ConnectionCallbacks(ServiceConnector connector, TaskCompletionSource completionSource) {
        this.connector = connector;
        this.completionSource = completionSource;
    }
}
