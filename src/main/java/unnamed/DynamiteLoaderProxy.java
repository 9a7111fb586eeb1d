/*
 * Client-side proxy that sends two calls across a binder and reads back a wrapped object. Each
 * method packs a wrapper, a string, an int and a second wrapper into a parcel in that order. It
 * then sends the parcel with its own transaction code and decodes the reply through
 * WrappedObjectReader.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderProxy extends zza {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper newModuleContext(IObjectWrapper parcelableValue, String str, int i, IObjectWrapper parcelableValue2) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, parcelableValue);
        parcel.writeString(str);
        parcel.writeInt(i);
        zzc.zze(parcel, parcelableValue2);
        // Code 3 selects this call; loadModule sends the same argument layout with code 2.
        return WrappedObjectReader.read(zzB(3, parcel));
    }

    public final IObjectWrapper loadModule(IObjectWrapper parcelableValue, String str, int i, IObjectWrapper parcelableValue2) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, parcelableValue);
        parcel.writeString(str);
        parcel.writeInt(i);
        zzc.zze(parcel, parcelableValue2);
        return WrappedObjectReader.read(zzB(2, parcel));
    }
}
