/*
 * Supplies an ad-request signal as a future: a cached result, an empty result or a fresh
 * background load. getSignal reads the adRequestEnabled flag and the token from the shared flag
 * registry. It checks the SignalCache for a stored result and for its loading flag, and may hand a
 * new SignalLoader to the loader.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdRequestSignalProvider implements AsyncSignalProvider {

    public final BackgroundLoader loader;
    public final DeviceInfo deviceInfo;
    public final SettingsProvider settingsProvider;
    public final SignalCache cache;

    public AdRequestSignalProvider(ExecutorLoader loader, DeviceInfo deviceInfo, SettingsProvider settingsProvider, SignalCache cache) {
        this.loader = loader;
        this.deviceInfo = deviceInfo;
        this.settingsProvider = settingsProvider;
        this.cache = cache;
    }

    @Override // unnamed.AsyncSignalProvider
    public final int getPriority() {
        return 1;
    }

    @Override // unnamed.AsyncSignalProvider
    public final ListenableFuture getSignal() {
        ConfigKey adRequestEnabledKey = ConfigKeys.adRequestEnabled;
        ConfigValues configValues = FlagRegistry.INSTANCE.values;
        boolean booleanValue = ((Boolean) configValues.get(adRequestEnabledKey)).booleanValue();
        SignalCache signalCache = this.cache;

        // With the flag on, a cached result is returned at once and no load starts.
        if (booleanValue) {
            SignalResult signalResult = signalCache.cached;
            if (signalResult != null) {
                return Futures.immediateFuture(signalResult);
            }
        }

        // With no token there is nothing to load, so a result built from 0 and an empty Bundle is
        // returned.
        if (StringHelper.isNullOrEmpty((String) configValues.get(ConfigKeys.tokenKey))) {
            return Futures.immediateFuture(new SignalResult(0, new Bundle()));
        }
        // With the flag on, a load starts whatever the loading flag says. With it off, a load
        // starts only when none is marked in progress and the settings enable it.
        if (((Boolean) configValues.get(adRequestEnabledKey)).booleanValue() || (!signalCache.loading.get() && this.settingsProvider.enabled)) {
            signalCache.loading.set(true);
            return this.loader.loadAsync(new SignalLoader(this, 0));
        }
        return Futures.immediateFuture(new SignalResult(0, new Bundle()));
    }

}
