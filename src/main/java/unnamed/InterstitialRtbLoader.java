/*
 * Loads and builds interstitial ads that come from a real-time bidding mediation adapter.
 * loadRtbInterstitial asks the adapter to prepare with the bidding data and then load, passing the
 * request and callbacks. createAdFromRtb wraps the adapter, builds an interstitial component from
 * the response and configuration, links the component's listeners back to the wrapper and
 * callback, and returns the component's interstitial ad.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class InterstitialRtbLoader implements RtbLoader {
    public final Context appContext;
    public final InterstitialComponentFactory adLoaderFactory;

    public InterstitialRtbLoader(Context context, InterstitialComponentFactory componentFactory) {
        this.appContext = context;
        this.adLoaderFactory = componentFactory;
    }

    @Override
    public final Object createAdFromRtb(ServerResponse adPipelineConfig, AdConfiguration inputConfig, RtbContext rtbState) {
        // The wrapper ties the adapter to this configuration and marks the format as interstitial.
        RtbAdapterWrapper wrapper = new RtbAdapterWrapper(inputConfig, (MediationAdapter) rtbState.adapter, AdFormat.INTERSTITIAL);
        AdRequestInfo requestInfo = new AdRequestInfo(adPipelineConfig, inputConfig, rtbState.info);
        ComponentModule module = new ComponentModule(wrapper, null);
        InterstitialComponent component = this.adLoaderFactory.create(requestInfo, module);
        // The wrapper's listener can only be set after the component exists, because the listener
        // comes from the component.
        wrapper.adListener = component.adListener();
        ((AdHolder) rtbState.callback).setAdapterListener(component.adapterListener());
        return component.interstitialAd();
    }

    @Override
    public final void loadRtbInterstitial(ServerResponse adPipelineConfig, AdConfiguration inputConfig, RtbContext rtbState) throws AdLoadException {
        // prepare gets the bidding data before loadInterstitialAd runs. The app context is wrapped
        // with ObjectWrapper for the adapter call, and the server parameters are passed as their
        // toString text.
        try {
            ((MediationAdapter)rtbState.adapter).prepare(inputConfig.biddingData);
            ((MediationAdapter)rtbState.adapter).loadInterstitialAd(inputConfig.responseId, inputConfig.serverParameters.toString(), ((RequestParameters)adPipelineConfig.requestPart.parameters).adRequest, ObjectWrapper.wrap(this.appContext), new RtbLoadCallback(rtbState), ((MediationCallback)rtbState.callback));
        }
        catch (RemoteException e) {
            // A RemoteException from either adapter call is logged and rethrown as
            // AdLoadException.
            AdLog.error("Remote exception loading a interstitial RTB ad", e);
            throw new AdLoadException(e);
        }
    }
}
