/*
 * A client-side Binder proxy for the measurement dynamite service. Each interface method packs its
 * arguments into a Parcel and sends one transaction to the remote IBinder. Every call takes the
 * same path: createRequestParcel writes the interface token, the method writes its arguments in a
 * fixed order, and transactAndRecycle sends the parcel under that method's transaction code,
 * rethrows any remote exception and recycles both parcels. The argument order and the codes must
 * match the service side exactly, because the receiver reads the parcel by position and dispatches
 * on the code.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class MeasurementServiceProxy implements IAppMeasurementDynamiteService, IInterface {
  /**
   * This is the remote endpoint: every transaction goes through it, and asBinder returns it.
   */
  public final IBinder binder;

  public MeasurementServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  @Override
  public final void C2(IObjectWrapper value, long timestampMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, value);
    parcel.writeLong(timestampMillis);
    // C2, D4, E0 and K0 share this layout of a wrapper followed by a long. Only the transaction
    // code tells them apart, so the codes must not be swapped.
    transactAndRecycle(parcel, 29);
  }

  @Override
  public final void S0(String appId, long clientId) throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(appId);
    parcel.writeLong(clientId);
    // S0 and L3 both send a string and then a long; they differ only in the code.
    transactAndRecycle(parcel, 23);
  }

  @Override
  public final void D4(IObjectWrapper value, long timestampMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, value);
    parcel.writeLong(timestampMillis);
    transactAndRecycle(parcel, 30);
  }

  @Override
  public final void H2(MeasurementResultReceiver callback) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, callback);
    // H2, X3, Z1, o2 and B4 send only a callback interface. The reply parcel is read only for an
    // exception, so any result has to come back through the callback.
    transactAndRecycle(parcel, 16);
  }

  @Override
  public final void E0(IObjectWrapper value, long timestampMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, value);
    parcel.writeLong(timestampMillis);
    transactAndRecycle(parcel, 25);
  }

  @Override
  public final void i1(
          String name, String clientId, MeasurementResultReceiver callback) throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(name);
    parcel.writeString(clientId);
    MeasurementParcelUtils.writeInterface(parcel, callback);
    transactAndRecycle(parcel, 10);
  }

  @Override
  public final void X3(MeasurementResultReceiver callback) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, callback);
    transactAndRecycle(parcel, 17);
  }

  @Override
  public final void Z1(MeasurementResultReceiver callback) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, callback);
    transactAndRecycle(parcel, 19);
  }

  @Override
  public final void K0(IObjectWrapper value, long timestampMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, value);
    parcel.writeLong(timestampMillis);
    transactAndRecycle(parcel, 28);
  }

  @Override
  public final void o2(MeasurementResultReceiver callback) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, callback);
    transactAndRecycle(parcel, 22);
  }

  @Override
  public final void t3(String callingPackage, IObjectWrapper configOrNull, IObjectWrapper apiLevel, IObjectWrapper gmsCoreVersionOrNull) throws RemoteException {
    Parcel parcel = createRequestParcel();
    // t3 writes a leading int 5 before the package name, and the receiver expects it in that
    // position.
    parcel.writeInt(5);
    parcel.writeString(callingPackage);
    MeasurementParcelUtils.writeInterface(parcel, configOrNull);
    MeasurementParcelUtils.writeInterface(parcel, apiLevel);
    MeasurementParcelUtils.writeInterface(parcel, gmsCoreVersionOrNull);
    transactAndRecycle(parcel, 33);
  }

  @Override
  public final void initialize(IObjectWrapper value, MeasurementInitParams params, long timestampMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, value);
    // MeasurementParcelUtils.writeParcelable writes the params object. initialize is the only call
    // here that sends MeasurementInitParams.
    MeasurementParcelUtils.writeParcelable(parcel, params);
    parcel.writeLong(timestampMillis);
    transactAndRecycle(parcel, 1);
  }

  @Override
  public final void Z2(Bundle bundle, long timestampMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeParcelable(parcel, bundle);
    parcel.writeLong(timestampMillis);
    transactAndRecycle(parcel, 44);
  }

  @Override
  public final void o4(Bundle bundle, MeasurementResultReceiver callback, long timestampMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeParcelable(parcel, bundle);
    MeasurementParcelUtils.writeInterface(parcel, callback);
    parcel.writeLong(timestampMillis);
    transactAndRecycle(parcel, 32);
  }

  @Override
  public final void setConditionalUserProperty(Bundle conditionalUserProperty, long timeoutEpochMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeParcelable(parcel, conditionalUserProperty);
    parcel.writeLong(timeoutEpochMillis);
    transactAndRecycle(parcel, 8);
  }

  @Override
  public final void v3(IObjectWrapper value, Bundle bundle, long timestampMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, value);
    // v3 writes a wrapper, a bundle and a time, so its layout differs from Z2 only by the leading
    // wrapper.
    MeasurementParcelUtils.writeParcelable(parcel, bundle);
    parcel.writeLong(timestampMillis);
    transactAndRecycle(parcel, 27);
  }

  @Override
  public final void B4(MeasurementResultReceiver callback) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, callback);
    transactAndRecycle(parcel, 21);
  }

  @Override
  public final void j4(IObjectWrapper value, long timeoutMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, value);
    parcel.writeLong(timeoutMillis);
    transactAndRecycle(parcel, 26);
  }

  @Override
  public final void m1(IObjectWrapper value, MeasurementResultReceiver callback, long timestampMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, value);
    MeasurementParcelUtils.writeInterface(parcel, callback);
    parcel.writeLong(timestampMillis);
    transactAndRecycle(parcel, 31);
  }

  @Override
  public final void L3(String value, long timestampMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(value);
    parcel.writeLong(timestampMillis);
    transactAndRecycle(parcel, 24);
  }

  @Override
  public final void g3(IObjectWrapper value, String name, String value2, long timestampMillis) throws RemoteException {
    Parcel parcel = createRequestParcel();
    MeasurementParcelUtils.writeInterface(parcel, value);
    parcel.writeString(name);
    parcel.writeString(value2);
    parcel.writeLong(timestampMillis);
    // g3 sends the wrapper, two strings and then the time; the two strings must stay in the order
    // name, value2.
    transactAndRecycle(parcel, 15);
  }

  @Override
  public final void r3(String name, MeasurementResultReceiver callback) throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(name);
    MeasurementParcelUtils.writeInterface(parcel, callback);
    transactAndRecycle(parcel, 6);
  }

  @Override
  public final void d1(
      String packageName,
      String eventName,
      boolean useFirebaseSdk,
      MeasurementResultReceiver callback)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    parcel.writeString(eventName);
    // Booleans travel as ints, 1 for true and 0 for false.
    parcel.writeInt(useFirebaseSdk ? 1 : 0);
    MeasurementParcelUtils.writeInterface(parcel, callback);
    transactAndRecycle(parcel, 5);
  }

  @Override
  public final void f2(
      String name,
      String clientHostName,
      Bundle loggingContext,
      boolean enterFirstScreenPending,
      boolean callerUsesAppViews,
      long timestampMillis)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(name);
    parcel.writeString(clientHostName);
    MeasurementParcelUtils.writeParcelable(parcel, loggingContext);
    parcel.writeInt(enterFirstScreenPending ? 1 : 0);
    parcel.writeInt(callerUsesAppViews ? 1 : 0);
    parcel.writeLong(timestampMillis);
    // f2 writes six fields in order: two strings, the bundle, two boolean ints and the time.
    transactAndRecycle(parcel, 2);
  }

  @Override
  public final void H4(Bundle bundle, String first, String second) throws RemoteException {
    Parcel parcel = createRequestParcel();
    // H4 writes its two strings before the bundle, unlike its parameter order. The parcel layout,
    // not the signature, is what must match the service.
    parcel.writeString(first);
    parcel.writeString(second);
    MeasurementParcelUtils.writeParcelable(parcel, bundle);
    transactAndRecycle(parcel, 9);
  }

  @Override
  public final void p3(
      String name,
      String value,
      IObjectWrapper wrappedValue,
      boolean enabled,
      long timestampMillis)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(name);
    parcel.writeString(value);
    MeasurementParcelUtils.writeInterface(parcel, wrappedValue);
    parcel.writeInt(enabled ? 1 : 0);
    parcel.writeLong(timestampMillis);
    // Here, as in every call that sends a time, the long is written last.
    transactAndRecycle(parcel, 4);
  }

  public final Parcel createRequestParcel() {
    // Parcel.obtain takes a parcel from the system pool. transactAndRecycle returns it to the
    // pool, so a caller must not touch it afterwards.
    Parcel parcel = Parcel.obtain();
    // The interface token lets the service check that the call targets this interface before it
    // reads the arguments.
    parcel.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    return parcel;
  }

  public final void transactAndRecycle(Parcel requestParcel, int transactionCode) throws RemoteException {
    Parcel response = Parcel.obtain();
    try {
      // With no FLAG_ONEWAY set, transact blocks until the service replies.
      binder.transact(transactionCode, requestParcel, response, 0);
      // readException rethrows an exception written by the service, so remote failures surface
      // here instead of being lost.
      response.readException();
    } finally {
      // finally recycles both parcels even when transact or readException throws, so the pooled
      // parcels are not leaked.
      requestParcel.recycle();
      response.recycle();
    }
  }
}
