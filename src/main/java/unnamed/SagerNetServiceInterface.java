/*
 * Binder interface of a background service, with a stub that decodes incoming transactions and a
 * proxy that encodes outgoing ones. After the interface token check, the stub's onTransact
 * dispatches by code to the concrete service binder. Code 1 returns the state, 2 the running
 * proxy's display name or "Idle", 3 and 4 register and remove callbacks, and 5 runs a URL test
 * against the running core. The proxy covers only codes 1, 3 and 4, writing arguments in the order
 * the stub reads them.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Locale;

import io.nekohasekai.sagernet.R;
import io.nekohasekai.sagernet.bg.ServiceSession;
import io.nekohasekai.sagernet.database.DataStore;
import kotlin.text.StringsKt;
import libcore.BoxInstance;
import libcore.Libcore;

public interface SagerNetServiceInterface extends IInterface {
    /**
     * The proxy sends this one-way, so the caller does not wait and gets no reply or remote
     * exception.
     */
    void unregisterCallback(SagerNetServiceCallbackInterface callback) throws RemoteException;

    int getState() throws RemoteException;

    /**
     * Registers a callback together with an integer id that the stub reads right after the
     * callback binder.
     */
    void registerCallbackWithId(SagerNetServiceCallbackInterface callback, int cid) throws RemoteException;

    abstract class SagerNetServiceStub
            extends Binder
            implements SagerNetServiceInterface

    {
        public static final int zeroCode = 0;

        public SagerNetServiceStub() {
            // Registering this object under the descriptor lets queryLocalInterface on it return
            // the object itself to callers in the same process.
            attachInterface(this, "io.nekohasekai.sagernet.aidl.ISagerNetService");
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
            // Only codes in the user call range carry an interface token; system codes such as
            // INTERFACE_TRANSACTION skip the check. enforceInterface throws if the token does not
            // match.
            if (code >= Binder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                parcel.enforceInterface("io.nekohasekai.sagernet.aidl.ISagerNetService");
            }

            switch (code) {
                // Replies to a descriptor query with this interface's name; no exception header is
                // written for this code.
                case INTERFACE_TRANSACTION: {
                    parcel2.writeString("io.nekohasekai.sagernet.aidl.ISagerNetService");
                    return true;
                }

                case 1: {
                    int state = ((SagerNetBinder) this).getState();
                    // Reply layout is an empty exception header followed by the state int, which
                    // is what the proxy's getState reads.
                    parcel2.writeNoException();
                    parcel2.writeInt(state);
                    return true;
                }

                case 2: {
                    ServiceSession session = ((SagerNetBinder) this).session;

                    // Falls back to "Idle" when there is no session, no proxy or no display name,
                    // so the reply string is never null.
                    String name = "Idle";

                    if (session != null) {
                        ProxyInstance proxy = session.proxy;

                        if (proxy != null) {
                            String displayName = proxy.displayName;

                            if (displayName != null) {
                                name = displayName;
                            }
                        }
                    }

                    parcel2.writeNoException();
                    parcel2.writeString(name);
                    return true;
                }

                case 3: {
                    // Arguments are read in the order the proxy writes them: the callback binder
                    // first, then the id.
                    IBinder strongBinder = parcel.readStrongBinder();
                    SagerNetServiceCallbackInterface callback = null;

                    // A null binder yields a null callback; a binder from this process is used
                    // directly, and one from another process is wrapped in a proxy.
                    if (strongBinder != null) {
                        IInterface queryLocalInterface = strongBinder.queryLocalInterface("io.nekohasekai.sagernet.aidl.ISagerNetServiceCallback");

                        if (queryLocalInterface != null && queryLocalInterface instanceof SagerNetServiceCallbackInterface) {
                            callback = (SagerNetServiceCallbackInterface) queryLocalInterface;

                        } else {
                            callback = new SagerNetServiceCallbackInterface.SagerNetServiceCallbackStub.SagerNetServiceCallbackProxy(strongBinder);
                        }
                    }

                    ((SagerNetBinder) this).registerCallbackWithId(callback, parcel.readInt());
                    parcel2.writeNoException();
                    return true;
                }

                case 4: {
                    IBinder strongBinder2 = parcel.readStrongBinder();
                    SagerNetServiceCallbackInterface callback = null;

                    if (strongBinder2 != null) {
                        IInterface queryLocalInterface2 = strongBinder2.queryLocalInterface("io.nekohasekai.sagernet.aidl.ISagerNetServiceCallback");

                        if (queryLocalInterface2 != null && queryLocalInterface2 instanceof SagerNetServiceCallbackInterface) {
                            callback = (SagerNetServiceCallbackInterface) queryLocalInterface2;
                        } else {
                            callback = new SagerNetServiceCallbackInterface.SagerNetServiceCallbackStub.SagerNetServiceCallbackProxy(strongBinder2);
                        }
                    }

                    ((SagerNetBinder) this).unregisterCallback(callback);
                    // No reply is written, because the proxy sends this code one-way with no reply
                    // parcel.
                    return true;
                }

                case 5: {
                    ServiceSession session2 = ((SagerNetBinder) this).session;
                    Object box = null;

                    if (session2 != null) {
                        ProxyInstance holder = session2.proxy;
                        if (holder != null) box = holder.getBox();
                    }

                    // The core must be running; otherwise the call fails with an
                    // IllegalStateException, which Binder sends back to a caller waiting for a
                    // reply.
                    if (box == null) {
                        throw new IllegalStateException("core not started".toString());
                    }

                    int urlTest;
                    try {
                        // The limit of 3000 and the configured test URL go to the library test,
                        // and its int result becomes the reply.
                        BoxInstance instance = ((SagerNetBinder) this).session.proxy.getBox();

                        urlTest = Libcore.urlTest(instance, DataStore.getTestUrl(), 3000);

                    } catch (Exception e) {
                        // Error text is mapped to friendlier messages on the lowercased text.
                        // Mentions of timeout or deadline give the timeout string, and that check
                        // comes first. Mentions of refused or closed pipe give the refused string;
                        // anything else passes through. Example: "connection refused" has no
                        // "timeout" but has "refused", so it becomes the refused string.
                        String message = ExceptionFormatter.readableMessage(e);
                        String lower = message.toLowerCase(Locale.ROOT);
                        if (!StringsKt.contains(lower, "timeout", false) && !StringsKt.contains(lower, "deadline", false)) {
                            if (StringsKt.contains(lower, "refused", false) || StringsKt.contains(lower, "closed pipe", false)) {
                                message = ExceptionFormatter.app().getString(R.string.connection_test_refused);
                            }
                        } else {
                            message = ExceptionFormatter.app().getString(R.string.connection_test_timeout);
                        }
                        // Rethrown as IllegalStateException so the mapped text reaches the caller
                        // as the exception message.
                        throw new IllegalStateException(message.toString());
                    }
                    // On success the reply is an empty exception header followed by the test
                    // result as an int.
                    parcel2.writeNoException();
                    parcel2.writeInt(urlTest);
                    return true;
                }

                default: {
                    // Unknown codes go to Binder's default handling, which covers system
                    // transactions such as dump requests and returns false for the rest.
                    return super.onTransact(code, parcel, parcel2, flags);
                }
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Caller-side implementation that writes the interface token first, so the stub's
         * enforceInterface passes, then the arguments in the order the stub reads them.
         */
        public static final class SagerNetServiceProxy implements SagerNetServiceInterface {
            public final IBinder remote;

            public SagerNetServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final void unregisterCallback(SagerNetServiceCallbackInterface callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("io.nekohasekai.sagernet.aidl.ISagerNetService");
                    // A null callback is written as a null binder, which the stub reads back as a
                    // null callback.
                    obtain.writeStrongInterface(callback);
                    // FLAG_ONEWAY returns once the call is queued, so no reply parcel is passed
                    // and remote failures are not reported here.
                    remote.transact(
                            4,
                            obtain,
                            null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final int getState() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("io.nekohasekai.sagernet.aidl.ISagerNetService");
                    remote.transact(
                            1,
                            obtain,
                            obtain2,
                            0);
                    // readException rethrows any exception the stub sent back before the int is
                    // read.
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    // Both parcels are recycled in finally so they go back to the pool even when
                    // the call throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void registerCallbackWithId(SagerNetServiceCallbackInterface callback, int cid) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("io.nekohasekai.sagernet.aidl.ISagerNetService");
                    obtain.writeStrongInterface(callback);
                    obtain.writeInt(cid);
                    remote.transact(
                            3,
                            obtain,
                            obtain2,
                            0);
                    // Reads only the exception header, since this call returns no value.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                // Returns the remote binder so the proxy can be passed on or written into other
                // parcels.
                return remote;
            }
        }
    }
}
