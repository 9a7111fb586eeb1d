/*
 * Runs InterstitialRtbLoader against a recording MediationAdapter and a factory lambda that
 * captures its inputs. It checks that loading first prepares the adapter with bidding data and
 * then asks it for an interstitial. It also checks that adapter failures become AdLoadException,
 * and that building an ad wires listeners into the captured module.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialRtbLoaderTest {
    /**
     * One object serves as both the ad holder and the mediation callback, so the test can see
     * which adapter listener gets set on it.
     */
    static class Callback implements AdHolder, MediationCallback {
        Object adapterListener;

        public void setAdapterListener(Object listener) {
            adapterListener = listener;
        }
    }

    final Context context = RuntimeEnvironment.getApplication();
    final List<Object> calls = new ArrayList<>();
    /**
     * When set, the fake adapter throws RemoteException to exercise the failure path.
     */
    boolean fail;
    final MediationAdapter adapter = new MediationAdapter() {
        public void prepare(String biddingData) {
            calls.add(biddingData);
        }

        public void loadInterstitialAd(String responseId, String serverParameters, Object adRequest, IObjectWrapper wrapper, RtbLoadCallback loadCallback, MediationCallback callback) throws RemoteException {
            if (fail) {
                throw new RemoteException("gone");
            }
            // Records each argument; the wrapper is unwrapped so the wrapped object can be
            // compared with the context.
            calls.add(List.of(responseId, serverParameters, adRequest, ObjectWrapper.unwrap(wrapper), loadCallback.context, callback));
        }
    };
    final Callback callback = new Callback();
    final RtbContext rtb = new RtbContext(adapter, callback, "info");
    /**
     * The response carries request parameters "request", which are expected to arrive as the
     * adRequest argument.
     */
    final ServerResponse response = new ServerResponse(new ServerResponse.RequestPart(new RequestParameters("request")));
    final AdConfiguration configuration = new AdConfiguration();
    final InterstitialComponent component = new InterstitialComponent() {
        public Object adListener() {
            return "ad listener";
        }

        public Object adapterListener() {
            return "adapter listener";
        }

        public Object interstitialAd() {
            return "interstitial";
        }
    };
    ComponentModule module;
    AdRequestInfo requestInfo;
    /**
     * The factory stores the request info and module it receives and hands back the fake
     * component; the assertions about createAdFromRtb read from these.
     */
    final InterstitialRtbLoader loader = new InterstitialRtbLoader(context, (info, given) -> {
        requestInfo = info;
        module = given;
        return component;
    });

    @Test
    public void loadsThroughTheAdapterOrFails() throws Exception {
        configuration.biddingData = "bid";
        configuration.responseId = "response";
        loader.loadRtbInterstitial(response, configuration, rtb);
        // prepare("bid") comes before the load call. Server parameters are passed as "{}", the
        // context is passed wrapped, and the load callback holds the rtb context.
        assertEquals(List.of("bid", List.of("response", "{}", "request", context, rtb, callback)), calls);

        fail = true;
        // The RemoteException is kept as the cause, so its message is still "gone".
        AdLoadException e = assertThrows(AdLoadException.class, () -> loader.loadRtbInterstitial(response, configuration, rtb));
        assertEquals("gone", e.getCause().getMessage());
    }

    @Test
    public void buildsTheAdAndWiresItsListeners() {
        // The returned ad is the component's interstitialAd.
        assertEquals("interstitial", loader.createAdFromRtb(response, configuration, rtb));
        // The module's adapter wrapper gets the component's ad listener, the rtb adapter and the
        // interstitial format, while the callback receives the component's adapter listener.
        assertEquals("ad listener", module.adapterWrapper.adListener);
        assertSame(adapter, module.adapterWrapper.adapter);
        assertSame(AdFormat.INTERSTITIAL, module.adapterWrapper.format);
        assertEquals("adapter listener", callback.adapterListener);
        // The request info carries the same configuration object and the rtb context's "info"
        // string.
        assertSame(configuration, requestInfo.configuration);
        assertEquals("info", requestInfo.info);
    }
}
