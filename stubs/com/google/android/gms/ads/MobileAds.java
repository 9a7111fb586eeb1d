// Stand-in for the Google Mobile Ads SDK (not served here): start-up completes on the main looper
// and says so on standard output.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            System.out.println("Ads SDK: initialized");
            listener.onInitializationComplete(new InitializationStatus());
        });
    }
}
