// Stand-in for the measurement SDK's dynamite service interface, bundled with the Google Mobile Ads
// SDK (obfuscated, so not served): the calls that MeasurementServiceProxy makes.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAppMeasurementDynamiteService {
    void C2(IObjectWrapper value, long timestampMillis) throws RemoteException;
    void S0(String appId, long clientId) throws RemoteException;
    void D4(IObjectWrapper value, long timestampMillis) throws RemoteException;
    void H2(MeasurementResultReceiver callback) throws RemoteException;
    void E0(IObjectWrapper value, long timestampMillis) throws RemoteException;
    void i1(String name, String clientId, MeasurementResultReceiver callback) throws RemoteException;
    void X3(MeasurementResultReceiver callback) throws RemoteException;
    void Z1(MeasurementResultReceiver callback) throws RemoteException;
    void K0(IObjectWrapper value, long timestampMillis) throws RemoteException;
    void o2(MeasurementResultReceiver callback) throws RemoteException;
    void t3(String callingPackage, IObjectWrapper configOrNull, IObjectWrapper apiLevel, IObjectWrapper gmsCoreVersionOrNull) throws RemoteException;
    void initialize(IObjectWrapper value, MeasurementInitParams params, long timestampMillis) throws RemoteException;
    void Z2(Bundle bundle, long timestampMillis) throws RemoteException;
    void o4(Bundle bundle, MeasurementResultReceiver callback, long timestampMillis) throws RemoteException;
    void setConditionalUserProperty(Bundle conditionalUserProperty, long timeoutEpochMillis) throws RemoteException;
    void v3(IObjectWrapper value, Bundle bundle, long timestampMillis) throws RemoteException;
    void B4(MeasurementResultReceiver callback) throws RemoteException;
    void j4(IObjectWrapper value, long timeoutMillis) throws RemoteException;
    void m1(IObjectWrapper value, MeasurementResultReceiver callback, long timestampMillis) throws RemoteException;
    void L3(String value, long timestampMillis) throws RemoteException;
    void g3(IObjectWrapper value, String name, String value2, long timestampMillis) throws RemoteException;
    void r3(String name, MeasurementResultReceiver callback) throws RemoteException;
    void d1(String packageName, String eventName, boolean useFirebaseSdk, MeasurementResultReceiver callback) throws RemoteException;
    void f2(String name, String clientHostName, Bundle loggingContext, boolean enterFirstScreenPending, boolean callerUsesAppViews, long timestampMillis) throws RemoteException;
    void H4(Bundle bundle, String first, String second) throws RemoteException;
    void p3(String name, String value, IObjectWrapper wrappedValue, boolean enabled, long timestampMillis) throws RemoteException;
}
