/*
 * Round-trips a request object through a Parcel and checks what comes back. It also checks how the
 * list fields treat null and how the constructor keeps the caller's list. requestInfo() fills the
 * long positional constructor. parcelled() writes the object, rewinds to 0, reads it through
 * CREATOR and then recycles the parcel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestInfoTest {
    static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }

    static ArrayList<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /** A request for the ad unit with the given lists; the other fields carry distinct values. */
    static RequestInfo requestInfo(String adUnitId, ArrayList rawFlags, ArrayList assetIds) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "com.example.app";
        // The arguments are positional and must follow the constructor's parameter order. Distinct
        // values make a field read from the wrong slot show up as a wrong value.
        return new RequestInfo(7, bundle("extras"), new AdConfigData(), new AdSizeData(), "com.example.app", app, null,
                "1.2", "Example", "installer", new LocationData(), bundle("session"), 3, list("news"), bundle("content"),
                true, 1080, 1920, 2.5f, "cookie", 123L, "hash", assetIds, "agent", new VideoData(), null, 456L, "en",
                1.5f, true, 1, 2, true, "label", adUnitId, true, 9, bundle("extras2"), "token", new ResponseData(), true,
                bundle("cache"), "cacheKey", "cacheTag", "cacheSource", true, rawFlags, "sig", list("t1"), 4, true,
                true, true, list("e1"), "event", new ErrorData(), "error", bundle("errors"));
    }

    static RequestInfo parcelled(RequestInfo info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Reading starts at position 0 after the rewind and goes through the static CREATOR, as
        // any parcel reader would.
        RequestInfo read = RequestInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void aRequestInfoParcelsAndReadsBack() {
        RequestInfo info = requestInfo("unit-1", new ArrayList<>(Arrays.asList(5, 6)), list("asset"));
        // adMetadata is set after construction, and the last assertion shows it does not survive
        // the round trip.
        info.adMetadata = bundle("metadata");
        RequestInfo read = parcelled(info);
        assertEquals(7, read.clientVersion);
        assertEquals("extras", read.extras.getString("k"));
        assertNotNull(read.adConfig);
        assertEquals("com.example.app", read.applicationInfo.packageName);
        assertNull(read.packageInfo);
        assertEquals(Arrays.asList("news"), read.keywords);
        assertEquals(Arrays.asList("asset"), read.assetIds);
        // A delta of 0 means the floats must come back exactly.
        assertEquals(2.5f, read.density, 0f);
        assertEquals(1.5f, read.scaleFactor, 0f);
        assertEquals(456L, read.lastUpdate);
        assertEquals("unit-1", read.adUnitId);
        // The raw flags come back as the same Integer values, in order.
        assertEquals(Arrays.asList(5, 6), read.rawFlags);
        assertTrue(read.isTestMode && read.isInterstitial && read.isActive);
        assertEquals("error", read.errorMessage);
        assertNull(read.adMetadata);
    }

    @Test
    public void nullListsBecomeEmptyOrStayOutAndCallerListsShowThrough() {
        ArrayList<String> assets = list("a");
        // rawFlags is null, and the assetIds list is changed after construction.
        RequestInfo info = requestInfo("unit-2", null, assets);
        assets.add("b");
        // The list the object holds sees the b added afterwards.
        assertEquals(Arrays.asList("a", "b"), info.assetIds);
        RequestInfo read = parcelled(info);
        // A null rawFlags stays null across the parcel instead of becoming empty.
        assertNull(read.rawFlags);
        assertEquals(Arrays.asList("a", "b"), read.assetIds);
        // A null assetIds is turned into an empty list by the constructor, before any parcelling.
        assertEquals(Collections.emptyList(), requestInfo("unit-3", null, null).assetIds);
    }
}
