/*
 * Declares the five events a service reports to a client, with both ends of the binder link. The
 * stub, which the receiving side subclasses, checks the interface token and turns transaction
 * codes 1 to 5 back into method calls, reading the arguments in order. Its nested proxy packs the
 * same arguments under the same codes for a remote binder. Each proxy call obtains a parcel,
 * writes the token and the arguments, sends it and recycles it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which the background service reports its events to a bound client:
 * state changes, readiness, errors, traffic and route updates. All calls are one-way.
 */
public interface SagerNetServiceCallbackInterface extends IInterface {
    /**
     * Written as the interface token by each proxy call and checked by the stub, so both ends must
     * use the same string.
     */
    String DESCRIPTOR = "io.nekohasekai.sagernet.aidl.ISagerNetServiceCallback";

    void stateChanged(int state, String profileName, String msg) throws RemoteException;

    void ready() throws RemoteException;

    void error(int code, String msg) throws RemoteException;

    void trafficUpdated(long time) throws RemoteException;

    void routeUpdated(String destination, String outbound) throws RemoteException;

    abstract class SagerNetServiceCallbackStub extends Binder implements SagerNetServiceCallbackInterface {

        public SagerNetServiceCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
            // Only call codes carry a token; INTERFACE_TRANSACTION lies outside that range and is
            // answered with the descriptor without a check.
            if (code >= Binder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                parcel.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                // Codes 1 to 5 match the proxy's send codes, and each case reads the arguments in
                // the order the proxy wrote them; changing one side alone misreads the parcel.
                case 1:
                    stateChanged(parcel.readInt(), parcel.readString(), parcel.readString());
                    return true;
                case 2:
                    ready();
                    return true;
                case 3:
                    error(parcel.readInt(), parcel.readString());
                    return true;
                case 4:
                    trafficUpdated(parcel.readLong());
                    return true;
                case 5:
                    routeUpdated(parcel.readString(), parcel.readString());
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(code, parcel, parcel2, flags);
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Service-side proxy that packs each event into a one-way parcel for the client's binder.
         */
        public static final class SagerNetServiceCallbackProxy implements SagerNetServiceCallbackInterface {
            public final IBinder remote;

            public SagerNetServiceCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * The token goes first, which is where the stub's enforceInterface expects it.
             */
            private Parcel start() {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(DESCRIPTOR);
                return parcel;
            }

            /**
             * The call is one-way with no reply parcel, so the sending thread does not wait for
             * the client; the parcel is recycled even when transact throws.
             */
            private void send(int code, Parcel parcel) throws RemoteException {
                try {
                    remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public final void stateChanged(int state, String profileName, String msg) throws RemoteException {
                Parcel parcel = start();
                parcel.writeInt(state);
                parcel.writeString(profileName);
                parcel.writeString(msg);
                send(1, parcel);
            }

            @Override
            public final void ready() throws RemoteException {
                send(2, start());
            }

            @Override
            public final void error(int code, String msg) throws RemoteException {
                Parcel parcel = start();
                parcel.writeInt(code);
                parcel.writeString(msg);
                send(3, parcel);
            }

            @Override
            public final void trafficUpdated(long time) throws RemoteException {
                Parcel parcel = start();
                parcel.writeLong(time);
                send(4, parcel);
            }

            @Override
            public final void routeUpdated(String destination, String outbound) throws RemoteException {
                Parcel parcel = start();
                parcel.writeString(destination);
                parcel.writeString(outbound);
                send(5, parcel);
            }

            @Override
            public final IBinder asBinder() {
                // Returns the client's binder rather than this object, so the proxy stands for the
                // remote side.
                return remote;
            }
        }
    }
}
