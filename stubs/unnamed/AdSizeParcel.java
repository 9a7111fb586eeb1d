// Stand-in for the Google Mobile Ads SDK's parcel of requested ad sizes (not served).
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class AdSizeParcel {
    public final AdSize[] sizes;

    public AdSizeParcel(Context context, AdSize[] sizes) {
        this.sizes = sizes;
    }
}
