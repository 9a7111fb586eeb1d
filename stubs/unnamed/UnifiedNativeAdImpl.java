// Stand-in for the ads SDK's internal native ad (not served): the ad's assets and listeners as set
// by whoever loaded it, its controller and its extras.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAdImpl extends UnifiedNativeAdStub {
    public final NativeAdController controller;
    public final ExtrasProvider extrasProvider;
    public String adapterClassName;
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public String store;
    public String price;
    public double starRating;
    public List images = new ArrayList();
    public List muteReasons = new ArrayList();
    public NativeAdImage icon;
    public VideoControllerInterface videoController;
    public AttributionInfo attributionInfo;
    public IObjectWrapper viewWrapper;
    public IObjectWrapper contentWrapper;
    public ResponseInfoInterface responseInfo;
    public UnconfirmedClickListener unconfirmedClickListener;
    public MuteThisAdListener muteThisAdListener;
    public EventCallbackInterface eventCallback;
    public boolean muteEnabled;
    public boolean customClickEnabled;
    public boolean muted;
    public int customClicks;

    public UnifiedNativeAdImpl(NativeAdController controller, ExtrasProvider extrasProvider) {
        this.controller = controller;
        this.extrasProvider = extrasProvider;
    }

    public interface ExtrasProvider {
        Bundle getExtras();
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getStore() {
        return store;
    }

    public String getPrice() {
        return price;
    }

    public double getStarRating() {
        return starRating;
    }

    public List getImages() {
        return images;
    }

    public List getMuteReasons() {
        return muteReasons;
    }

    public NativeAdImage getIcon() {
        return icon;
    }

    public VideoControllerInterface getVideoController() {
        return videoController;
    }

    public AttributionInfo getAttributionInfo() {
        return attributionInfo;
    }

    public IObjectWrapper getViewWrapper() {
        return viewWrapper;
    }

    public IObjectWrapper getContentWrapper() {
        return contentWrapper;
    }

    public ResponseInfoInterface getResponseInfo() {
        return responseInfo;
    }

    public void setUnconfirmedClickListener(UnconfirmedClickListener listener) {
        unconfirmedClickListener = listener;
    }

    public void setMuteThisAdListener(MuteThisAdListener listener) {
        muteThisAdListener = listener;
    }

    public void setEventCallback(EventCallbackInterface callback) {
        eventCallback = callback;
    }

    public boolean isMuteEnabled() {
        return muteEnabled;
    }

    public boolean isCustomClickEnabled() {
        return customClickEnabled;
    }

    public void muteThisAd() {
        muted = true;
    }

    public void recordCustomClick() {
        customClicks++;
    }
}
