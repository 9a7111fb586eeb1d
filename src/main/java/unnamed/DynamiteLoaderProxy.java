package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy for the loader interface. Both calls send the same arguments and differ only in
 * transaction code.
 */
public final class DynamiteLoaderProxy extends BaseProxy {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final WrappedObject newModuleContext(ParcelableValue parcelableValue, String str, int i, ParcelableValue parcelableValue2) throws RemoteException {
        Parcel parcel = obtainData();
        // Argument order must match the remote side: wrapper, string, int, wrapper.
        ParcelCodec.writeStrongInterface(parcel, parcelableValue);
        parcel.writeString(str);
        parcel.writeInt(i);
        ParcelCodec.writeStrongInterface(parcel, parcelableValue2);
        // Code 3 is sent here; loadModule sends code 2. The reply is read back as a wrapped
        // object.
        return WrappedObjectReader.read(transactForReply(parcel, 3));
    }

    public final WrappedObject loadModule(ParcelableValue parcelableValue, String str, int i, ParcelableValue parcelableValue2) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelCodec.writeStrongInterface(parcel, parcelableValue);
        parcel.writeString(str);
        parcel.writeInt(i);
        ParcelCodec.writeStrongInterface(parcel, parcelableValue2);
        return WrappedObjectReader.read(transactForReply(parcel, 2));
    }
}
