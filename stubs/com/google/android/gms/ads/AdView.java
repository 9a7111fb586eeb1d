// Stand-in for the Google Mobile Ads SDK (not served here): the banner AdView (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
