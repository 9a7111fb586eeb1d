/*
 * Server side of a native ad binder interface. handleTransaction casts itself to the implementing
 * subclass and maps each call code from 2 to 32 onto one of its getters, actions or listener
 * setters. Getters reply with an empty exception header followed by the value, and actions reply
 * with only the header. Calls that take a Bundle or binder read it and call enforceNoDataAvail
 * before acting.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public abstract class UnifiedNativeAdStub extends InterfaceStub implements UnifiedNativeAd {

    public UnifiedNativeAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel parcel, Parcel parcel2) {
        switch (code) {
            case 2:
                // Code 2 returns the headline string; codes 4, 6, 7, 9 and 10 follow the same
                // string pattern for body, call to action, advertiser, store and price.
                String headline = ((UnifiedNativeAdImpl) this).getHeadline();
                parcel2.writeNoException();
                parcel2.writeString(headline);
                return true;
            case 3:
                // writeList serializes the images as a list, which the caller reads back with
                // readList.
                List images = ((UnifiedNativeAdImpl) this).getImages();
                parcel2.writeNoException();
                parcel2.writeList(images);
                return true;
            case 4:
                String body = ((UnifiedNativeAdImpl) this).getBody();
                parcel2.writeNoException();
                parcel2.writeString(body);
                return true;
            case 5:
                NativeAdImage icon = ((UnifiedNativeAdImpl) this).getIcon();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, icon);
                return true;
            case 6:
                String callToAction = ((UnifiedNativeAdImpl) this).getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(callToAction);
                return true;
            case 7:
                String advertiser = ((UnifiedNativeAdImpl) this).getAdvertiser();
                parcel2.writeNoException();
                parcel2.writeString(advertiser);
                return true;
            case 8:
                double starRating = ((UnifiedNativeAdImpl) this).getStarRating();
                parcel2.writeNoException();
                // The rating is sent as a double, so the caller must read it with readDouble to
                // stay aligned with the reply.
                parcel2.writeDouble(starRating);
                return true;
            case 9:
                String store = ((UnifiedNativeAdImpl) this).getStore();
                parcel2.writeNoException();
                parcel2.writeString(store);
                return true;
            case 10:
                String price = ((UnifiedNativeAdImpl) this).getPrice();
                parcel2.writeNoException();
                parcel2.writeString(price);
                return true;
            case 11:
                VideoControllerInterface videoController = ((UnifiedNativeAdImpl) this).getVideoController();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, videoController);
                return true;
            case 12:
                String str = ((UnifiedNativeAdImpl) this).adapterClassName;
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 13:
                ((UnifiedNativeAdImpl) this).controller.destroy();
                // Code 13 takes no arguments and returns no value; destroy runs on the controller
                // before the empty reply is written.
                parcel2.writeNoException();
                return true;
            case 14:
                AttributionInfo attributionInfo = ((UnifiedNativeAdImpl) this).getAttributionInfo();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, attributionInfo);
                return true;
            case 15:
                // Each argument-taking code reads its arguments first, then calls
                // enforceNoDataAvail, and only then acts on the controller.
                Bundle bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                ((UnifiedNativeAdImpl) this).controller.performClick(bundle);
                parcel2.writeNoException();
                return true;
            case 16:
                Bundle bundle2 = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                boolean recorded = ((UnifiedNativeAdImpl) this).controller.recordImpression(bundle2);
                parcel2.writeNoException();
                // Booleans travel as ints: 1 for true, 0 for false.
                parcel2.writeInt(recorded ? 1 : 0);
                return true;
            case 17:
                Bundle bundle3 = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                ((UnifiedNativeAdImpl) this).controller.reportTouchEvent(bundle3);
                parcel2.writeNoException();
                return true;
            case 18:
                IObjectWrapper viewWrapper = ((UnifiedNativeAdImpl) this).getViewWrapper();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, viewWrapper);
                return true;
            case 19:
                IObjectWrapper contentWrapper = ((UnifiedNativeAdImpl) this).getContentWrapper();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, contentWrapper);
                return true;
            case 20:
                // The extras Bundle is written with writeParcelable, while the interface-typed
                // results go through writeInterface.
                Bundle extras = ((UnifiedNativeAdImpl) this).extrasProvider.getExtras();
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, extras);
                return true;
            case 21:
                IBinder readStrongBinder = parcel.readStrongBinder();
                UnconfirmedClickListener clickListener = null;
                // A null binder leaves the listener null; a local object is used as is, and a
                // remote binder is wrapped in a proxy.
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
                    if (queryLocalInterface instanceof UnconfirmedClickListener) {
                        clickListener = (UnconfirmedClickListener) queryLocalInterface;
                    } else {
                        clickListener = new UnconfirmedClickListenerProxy(readStrongBinder);
                    }
                }
                // Checked after the binder is read and before the listener is set, keeping the
                // same order as the Bundle codes.
                ParcelUtils.enforceNoDataAvail(parcel);
                ((UnifiedNativeAdImpl) this).setUnconfirmedClickListener(clickListener);
                parcel2.writeNoException();
                return true;
            case 22:
                ((UnifiedNativeAdImpl) this).controller.cancelUnconfirmedClick();
                parcel2.writeNoException();
                return true;
            case 23:
                List muteReasons = ((UnifiedNativeAdImpl) this).getMuteReasons();
                parcel2.writeNoException();
                parcel2.writeList(muteReasons);
                return true;
            case 24:
                boolean muteEnabled = ((UnifiedNativeAdImpl) this).isMuteEnabled();
                parcel2.writeNoException();
                parcel2.writeInt(muteEnabled ? 1 : 0);
                return true;
            case 25:
                EventListener eventListener = EventListenerStub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                NativeAdController controller = ((UnifiedNativeAdImpl) this).controller;
                // The listener holder is updated while holding the controller's monitor, so it
                // cannot interleave with other code synchronized on the same controller.
                synchronized (controller) {
                    controller.listenerHolder.setListener(eventListener);
                }
                parcel2.writeNoException();
                return true;
            case 26:
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                MuteThisAdListener muteListener = null;
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
                    if (queryLocalInterface2 instanceof MuteThisAdListener) {
                        muteListener = (MuteThisAdListener) queryLocalInterface2;
                    } else {
                        muteListener = new MuteThisAdListenerProxy(readStrongBinder2);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                ((UnifiedNativeAdImpl) this).setMuteThisAdListener(muteListener);
                parcel2.writeNoException();
                return true;
            case 27:
                ((UnifiedNativeAdImpl) this).muteThisAd();
                parcel2.writeNoException();
                return true;
            case 28:
                ((UnifiedNativeAdImpl) this).recordCustomClick();
                parcel2.writeNoException();
                return true;
            case 29:
                // Media content is fetched from the controller's source at call time rather than
                // read from a stored field.
                MediaContentInterface mediaContent = ((UnifiedNativeAdImpl) this).controller.mediaContentSource.get();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, mediaContent);
                return true;
            case 30:
                boolean customClickEnabled = ((UnifiedNativeAdImpl) this).isCustomClickEnabled();
                parcel2.writeNoException();
                parcel2.writeInt(customClickEnabled ? 1 : 0);
                return true;
            case 31:
                ResponseInfoInterface responseInfo = ((UnifiedNativeAdImpl) this).getResponseInfo();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, responseInfo);
                return true;
            case 32:
                // EventCallbackStub.asInterface converts the raw binder into a callback before the
                // no-data check.
                EventCallbackInterface eventCallback = EventCallbackStub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                ((UnifiedNativeAdImpl) this).setEventCallback(eventCallback);
                parcel2.writeNoException();
                return true;
            default:
                // Codes outside 2 to 32 return false without writing a reply.
                return false;
        }
    }
}
