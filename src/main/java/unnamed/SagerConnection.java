/*
 * Binds to the proxy or VPN background service picked by DataStore's service mode, and passes the
 * connection's lifecycle on to one SagerConnectionCallback. The expected order is bind, then the
 * system's onServiceConnected, then unbind. onServiceConnected links a death recipient and
 * registers connectionRunner. unbind reverses each step and clears the callback so bind can run
 * again. connected tracks the callback registration and bound tracks the bindService call.
 * binderDied and onServiceDisconnected drop the service but leave bound and callback for unbind.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import io.nekohasekai.sagernet.bg.ProxyService;
import io.nekohasekai.sagernet.bg.VpnService;
import io.nekohasekai.sagernet.database.DataStore;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class SagerConnection implements ServiceConnection, IBinder.DeathRecipient {

    /**
     * Passed with connectionRunner to registerCallbackWithId, so a change only takes effect if
     * made before the service connects.
     */
    public int connectionMode = 2;
    public boolean connected, bound;
    public final ConnectionRunner connectionRunner = new ConnectionRunner(this);
    public SagerNetServiceInterface service;
    public IBinder binder;
    public SagerConnectionCallback callback;

    public final void bind(Context context, SagerConnectionCallback callback) {
        // A second bind while bound is ignored. Since unbind always clears the callback, a
        // leftover callback here fails the check.
        if (bound) return;
        bound = true;
        if (this.callback != null) {
            throw new IllegalStateException("Check failed.");
        }
        this.callback = callback;
        String serviceMode = DataStore.getServiceMode();
        Class<?> serviceClass;
        // Any mode other than "proxy" or "vpn" throws UnknownError.
        if (Intrinsics.areEqual(serviceMode, "proxy")) {
            serviceClass = ProxyService.class;
        } else if (Intrinsics.areEqual(serviceMode, "vpn")) {
            serviceClass = VpnService.class;
        } else {
            throw new UnknownError();
        }
        Intent intent = new Intent(context, serviceClass).setAction("io.nekohasekai.sagernet.SERVICE");
        // BIND_AUTO_CREATE starts the service if needed. The binder arrives later in
        // onServiceConnected.
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public final void unbind(Context context) {
        // Unregistering is tried only while registered. A RemoteException means the service is
        // gone and is ignored.
        if (service != null && connected) {
            try {
                service.unregisterCallback(connectionRunner);
            } catch (RemoteException ignored) {
            }
        }
        connected = false;
        if (bound) {
            try {
                // unbindService throws IllegalArgumentException for a connection it does not hold.
                // Ignoring that keeps a repeated unbind harmless.
                context.unbindService(this);
            } catch (IllegalArgumentException ignored) {
            }
        }
        bound = false;
        try {
            // unlinkToDeath throws NoSuchElementException when no link exists, as when linkToDeath
            // failed.
            if (binder != null) this.binder.unlinkToDeath(this, 0);
        } catch (NoSuchElementException ignored) {
        }
        binder = null;
        service = null;
        callback = null;
    }

    @Override
    public final void binderDied() {
        service = null;
        connected = false;
        // The callback is reached through a SagerConnectionBinderDiedJob handed to
        // AppsKt.onBinderDied, and that job calls onServiceStarted.
        if (callback != null) {
            AppsKt.onBinderDied(new SagerConnectionBinderDiedJob(callback, null));
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        this.binder = binder;
        SagerNetServiceInterface service;
        IInterface iInterface = binder.queryLocalInterface("io.nekohasekai.sagernet.aidl.ISagerNetService");
        // In the same process queryLocalInterface returns the service object itself. Otherwise
        // calls go through a binder proxy.
        if (iInterface != null && iInterface instanceof SagerNetServiceInterface) {
            service = (SagerNetServiceInterface) iInterface;
        } else {
            service = new SagerNetServiceInterface.SagerNetServiceStub.SagerNetServiceProxy(binder);
        }
        this.service = service;
        try {
            binder.linkToDeath(this, 0);
            // A RemoteException from linking or registering is only printed and leaves connected
            // false.
            if (connected) {
                throw new IllegalStateException("Check failed.");
            }
            service.registerCallbackWithId(connectionRunner, connectionMode);
            connected = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // onConnected runs even if registration failed, with connected still false.
        callback.onConnected(service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Unlike unbind, this keeps bound and callback, so unbind is still needed afterwards.
        if (service != null && connected) {
            try {
                service.unregisterCallback(connectionRunner);
            } catch (RemoteException ignored) {
            }
        }
        connected = false;
        if (callback != null) {
            callback.onDisconnected();
        }
        service = null;
        binder = null;
    }

    public interface SagerConnectionCallback {

        void onConnected(SagerNetServiceInterface service);

        void onMessage(String name, String message);

        void onDisconnected();

        void onServiceStarted();

        void onReady();

        void onError(ErrorCode code, String message);

        void onTrafficUpdate(long time);

        void onRouteUpdate(RouteUpdate update);

    }

}
