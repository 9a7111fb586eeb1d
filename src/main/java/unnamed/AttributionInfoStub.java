/*
 * Server side of a binder interface for attribution info. asInterface turns a raw binder into
 * either a local object or a remote proxy, and handleTransaction answers two call codes from
 * fields of the implementing subclass.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;

public abstract class AttributionInfoStub extends InterfaceStub implements AttributionInfo
{
    public static AttributionInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder that lives in this process returns the object itself, so calls skip parceling;
        // any other binder gets a proxy that forwards calls.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        if (queryLocalInterface instanceof AttributionInfo) {
            return (AttributionInfo) queryLocalInterface;
        }
        return new AttributionInfoProxy(iBinder);
    }

    public AttributionInfoStub() {
        super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }

    @Override
    public final boolean handleTransaction(int n, Parcel parcel, Parcel parcel2) {
        // Code 2 replies with the text and code 3 with the entries list; any other code returns
        // false, meaning unhandled.
        if (n != 2) {
            if (n != 3) {
                return false;
            }
            AttributionInfoImpl info = (AttributionInfoImpl) this;
            ArrayList list = info.entries;
            parcel2.writeNoException();
            parcel2.writeList(list);
        } else {
            AttributionInfoImpl info = (AttributionInfoImpl) this;
            String str = info.text;
            parcel2.writeNoException();
            parcel2.writeString(str);
        }
        return true;
    }
}
