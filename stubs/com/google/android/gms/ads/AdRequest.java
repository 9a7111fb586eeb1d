// Stand-in for the Google Mobile Ads SDK (not served here): an ad request with its network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private final Bundle extras;

    AdRequest(Builder builder) {
        this.extras = builder.extras;
    }

    /**
     * The adapter class is ignored and every extras bundle comes back merged, unlike the SDK,
     * which keeps a bundle for each adapter.
     */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return extras;
    }

    public static class Builder {
        private final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
