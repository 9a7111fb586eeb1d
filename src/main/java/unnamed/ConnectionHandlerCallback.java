/*
 * Handles two kinds of messages for a client supervisor that tracks service connections keyed by
 * configuration. Message 0 drops a record that has no clients left, unbinding it first if it is
 * still bound. Message 1 reports a record still in state 3 and forces a disconnect callback on it.
 * Both branches lock the owner's connections map, so the lookup, the state check and any removal
 * happen as one step.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class ConnectionHandlerCallback implements Handler.Callback {
    public final ClientSupervisor owner;

    public ConnectionHandlerCallback(ClientSupervisor owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int what = msg.what;
        if (what == 0) {
            synchronized (this.owner.connections) {
                ConnectionConfig config = (ConnectionConfig) msg.obj;
                ServiceConnectionRecord record = this.owner.connections.get(config);
                if (record != null) {
                    // A record that still has clients is left alone; only an empty one is torn
                    // down and removed.
                    if (record.clients.isEmpty()) {
                        if (record.bound) {
                            // Removing pending message 1 for this config stops a later timeout
                            // from firing on a record that is being unbound.
                            record.supervisor.handler.removeMessages(1, record.config);
                            ClientSupervisor supervisor = record.supervisor;
                            supervisor.connectionTracker.unbindService(supervisor.context, record);
                            record.bound = false;
                            record.state = 2;
                        }
                        this.owner.connections.remove(config);
                    }
                }
            }
            return true;
        } else if (what != 1) {
            return false;
        } else {
            synchronized (this.owner.connections) {
                ConnectionConfig config = (ConnectionConfig) msg.obj;
                ServiceConnectionRecord record = this.owner.connections.get(config);
                // Acts only when the record exists and is still in state 3; a missing record or
                // any other state is ignored.
                if (!(record == null || record.state != 3)) {
                    ComponentName componentName;
                    StringBuilder stringBuilder = new StringBuilder(47 + String.valueOf(config).length());
                    stringBuilder.append("Timeout waiting for ServiceConnection callback ");
                    stringBuilder.append(config);
                    Exception exception = new Exception();
                    // The fresh Exception is passed only so the log line carries a stack trace.
                    Log.e("GmsClientSupervisor", stringBuilder.toString(), exception);
                    ComponentName componentName2 = record.componentName;
                    if (componentName2 == null) {
                        Objects.requireNonNull(config);
                        componentName2 = null;
                    }
                    // With no component name on the record, a placeholder is built from the
                    // config's package with class name "unknown", so the disconnect callback gets
                    // a non-null name; checkNotNull throws if the package is null.
                    if (componentName2 == null) {
                        String str = config.packageName;
                        Preconditions.checkNotNull(str);
                        componentName = new ComponentName(str, "unknown");
                    } else {
                        componentName = componentName2;
                    }
                    record.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
    }
}
