// Stand-in for the Google Mobile Ads SDK's internal creator of RequestInfo (not served): reads the
// SafeParcel fields that RequestInfo.writeToParcel writes, by id; a field left out reads as null,
// 0 or false.
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RequestInfoCreator implements Parcelable.Creator<RequestInfo> {
    @Override
    public RequestInfo createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        Object[] f = new Object[66];
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            switch (id) {
                case 1: case 13: case 18: case 19: case 35: case 36: case 43: case 56:
                    f[id] = SafeParcelReader.readInt(in, header);
                    break;
                case 16: case 37: case 40: case 42: case 47: case 52: case 57: case 58: case 59:
                    f[id] = SafeParcelReader.readBoolean(in, header);
                    break;
                case 25: case 31:
                    f[id] = SafeParcelReader.readLong(in, header);
                    break;
                case 20: case 34:
                    f[id] = SafeParcelReader.readFloat(in, header);
                    break;
                case 2: case 12: case 15: case 44: case 48: case 65:
                    f[id] = SafeParcelReader.createBundle(in, header);
                    break;
                case 14: case 27: case 30: case 55: case 60:
                    f[id] = SafeParcelReader.createStringList(in, header);
                    break;
                case 53:
                    f[id] = SafeParcelReader.createIntegerList(in, header);
                    break;
                case 3: f[id] = SafeParcelReader.createParcelable(in, header, AdConfigData.CREATOR); break;
                case 4: f[id] = SafeParcelReader.createParcelable(in, header, AdSizeData.CREATOR); break;
                case 6: f[id] = SafeParcelReader.createParcelable(in, header, ApplicationInfo.CREATOR); break;
                case 7: f[id] = SafeParcelReader.createParcelable(in, header, PackageInfo.CREATOR); break;
                case 11: f[id] = SafeParcelReader.createParcelable(in, header, LocationData.CREATOR); break;
                case 29: f[id] = SafeParcelReader.createParcelable(in, header, VideoData.CREATOR); break;
                case 46: f[id] = SafeParcelReader.createParcelable(in, header, ResponseData.CREATOR); break;
                case 63: f[id] = SafeParcelReader.createParcelable(in, header, ErrorData.CREATOR); break;
                case 5: case 8: case 9: case 10: case 21: case 26: case 28: case 33: case 39: case 41:
                case 45: case 49: case 50: case 51: case 54: case 61: case 64:
                    f[id] = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new RequestInfo(i(f[1]), (Bundle) f[2], (AdConfigData) f[3], (AdSizeData) f[4], (String) f[5],
                (ApplicationInfo) f[6], (PackageInfo) f[7], (String) f[8], (String) f[9], (String) f[10],
                (LocationData) f[11], (Bundle) f[12], i(f[13]), (ArrayList) f[14], (Bundle) f[15], b(f[16]),
                i(f[18]), i(f[19]), f[20] == null ? 0f : (Float) f[20], (String) f[21], l(f[25]), (String) f[26],
                (ArrayList) f[27], (String) f[28], (VideoData) f[29], (ArrayList) f[30], l(f[31]), (String) f[33],
                f[34] == null ? 0f : (Float) f[34], b(f[40]), i(f[35]), i(f[36]), b(f[37]), (String) f[39],
                (String) f[41], b(f[42]), i(f[43]), (Bundle) f[44], (String) f[45], (ResponseData) f[46], b(f[47]),
                (Bundle) f[48], (String) f[49], (String) f[50], (String) f[51], b(f[52]), (ArrayList) f[53],
                (String) f[54], (ArrayList) f[55], i(f[56]), b(f[57]), b(f[58]), b(f[59]), (ArrayList) f[60],
                (String) f[61], (ErrorData) f[63], (String) f[64], (Bundle) f[65]);
    }

    @Override
    public RequestInfo[] newArray(int size) {
        return new RequestInfo[size];
    }

    private static int i(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    private static long l(Object value) {
        return value == null ? 0L : (Long) value;
    }

    private static boolean b(Object value) {
        return value != null && (Boolean) value;
    }
}
