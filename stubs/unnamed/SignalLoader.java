// Stand-in for the Google Mobile Ads SDK's internal load of the ad request signal (not served):
// loads the signal (code 1, the configured token), caches it and ends the running mark.
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class SignalLoader implements Callable<SignalResult> {
    public final Object owner;
    public final int kind;

    public SignalLoader(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public SignalResult call() {
        SignalCache cache = ((AdRequestSignalProvider) owner).cache;
        Bundle values = new Bundle();
        values.putString(ConfigKeys.tokenKey.key, (String) FlagRegistry.INSTANCE.values.get(ConfigKeys.tokenKey));
        SignalResult result = new SignalResult(1, values);
        cache.cached = result;
        cache.loading.set(false);
        return result;
    }
}
