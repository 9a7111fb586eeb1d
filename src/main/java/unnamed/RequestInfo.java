/*
 * Parcelable record holding package, version, screen, locale, session and many other request
 * values, set once through the constructor and written out by writeToParcel. Each field goes out
 * under its own numeric id inside one SafeParcelable object header, so RequestInfoCreator has to
 * read the same ids back. Ids 17, 22 to 24, 32, 38 and 62 are never written. Two lists are stored
 * as unmodifiable views that are never null, and one Integer list is written element by element by
 * hand.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestInfo extends AbstractSafeParcelable {
    /**
     * Rebuilds instances from a Parcel; its field ids have to match the ones writeToParcel uses.
     */
    public static final Parcelable.Creator<RequestInfo> CREATOR = new RequestInfoCreator();
    public final AdConfigData adConfig;
    public final AdSizeData adSize;
    public final ApplicationInfo applicationInfo;
    public final String appName;
    public final boolean isVisible;
    public final LocationData locationInfo;
    public final PackageInfo packageInfo;
    /**
     * Never null: the constructor stores an unmodifiable view or an empty list.
     */
    public final List assetIds;
    public final List tokens;
    public final int sessionId;
    public final ErrorData errorInfo;
    public final String eventName;
    public final String packageName;
    /**
     * Elements are unboxed one by one in writeToParcel, so every element has to be a non-null
     * Integer.
     */
    public final List rawFlags;
    public final boolean isTestMode;
    /**
     * Set from the constructor's bundle argument and written as id 2.
     */
    public final Bundle extras;
    public final List keywords;
    public final ResponseData responseInfo;
    public final ArrayList events;
    /**
     * Never null, wrapped the same way as assetIds.
     */
    public final List excludedKeywords;
    public final String version;
    public final Bundle errorExtras;
    public final String errorMessage;
    public final long timestamp;
    public final String cookie;
    public final Bundle contentExtras;
    public final int screenWidth;
    public final String cacheTag;
    public final int clientVersion;
    public final String requestHash;
    public final Bundle cacheExtras;
    public final String cacheKey;
    public final String cacheSource;
    public final boolean isActive;
    public final boolean isEnabled;
    public final int priority;
    public final String signature;
    public final Bundle sessionExtras;
    public final String installerPackage;
    public final int screenHeight;
    /**
     * Written by hand under id 20 rather than through a ParcelWriter helper.
     */
    public final float density;
    public final int flags;
    public final boolean isPrivacyRestricted;
    public final boolean isInterstitial;
    public final String label;
    public final String userAgent;
    public final int orientation;
    public final Bundle bundleExtras;
    public final long lastUpdate;
    public final String adUnitId;
    public final String locale;
    /**
     * Written by hand under id 34, like density.
     */
    public final float scaleFactor;
    public final boolean isExpired;
    public final boolean isSecure;
    public final boolean isCached;
    public final String resultToken;
    public Bundle adMetadata;
    public final int rotation;
    public final VideoData videoInfo;

    /**
     * Parameters follow parcel id order except isInterstitial (id 40), which sits right after
     * scaleFactor (id 34); many neighbouring parameters share a type, so swapped arguments still
     * compile.
     */
    public RequestInfo(
            int clientVersion,
            Bundle bundle,
            AdConfigData adConfig,
            AdSizeData adSize,
            String packageName,
            ApplicationInfo applicationInfo,
            PackageInfo packageInfo,
            String version,
            String appName,
            String installerPackage,
            LocationData locationInfo,
            Bundle sessionExtras,
            int sessionId,
            ArrayList keywords,
            Bundle contentExtras,
            boolean isTestMode,
            int screenWidth,
            int screenHeight,
            float density,
            String cookie,
            long timestamp,
            String requestHash,
            ArrayList assetIds,
            String userAgent,
            VideoData videoInfo,
            ArrayList excludedKeywords,
            long lastUpdate,
            String locale,
            float scaleFactor,
            boolean isInterstitial,
            int orientation,
            int rotation,
            boolean isPrivacyRestricted,
            String label,
            String adUnitId,
            boolean isSecure,
            int flags,
            Bundle bundleExtras,
            String resultToken,
            ResponseData responseInfo,
            boolean isCached,
            Bundle cacheExtras,
            String cacheKey,
            String cacheTag,
            String cacheSource,
            boolean isExpired,
            ArrayList rawFlags,
            String signature,
            ArrayList tokens,
            int priority,
            boolean isEnabled,
            boolean isVisible,
            boolean isActive,
            ArrayList events,
            String eventName,
            ErrorData errorInfo,
            String errorMessage,
            Bundle errorExtras
    ) {
        this.clientVersion = clientVersion;
        this.extras = bundle;
        this.adConfig = adConfig;
        this.adSize = adSize;
        this.packageName = packageName;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.version = version;
        this.appName = appName;
        this.installerPackage = installerPackage;
        this.locationInfo = locationInfo;
        this.sessionExtras = sessionExtras;
        this.sessionId = sessionId;
        this.keywords = keywords;
        this.contentExtras = contentExtras;
        this.isTestMode = isTestMode;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.density = density;
        this.cookie = cookie;
        this.timestamp = timestamp;
        this.requestHash = requestHash;
        // The list is wrapped, not copied: later changes to the caller's list show through, but
        // nothing can modify it through this field; null becomes an empty list.
        this.assetIds = assetIds == null
                ? Collections.emptyList()
                : Collections.unmodifiableList(assetIds);
        this.userAgent = userAgent;
        this.videoInfo = videoInfo;
        this.excludedKeywords = excludedKeywords == null
                ? Collections.emptyList()
                : Collections.unmodifiableList(excludedKeywords);
        this.lastUpdate = lastUpdate;
        this.locale = locale;
        this.scaleFactor = scaleFactor;
        this.isInterstitial = isInterstitial;
        this.orientation = orientation;
        this.rotation = rotation;
        this.isPrivacyRestricted = isPrivacyRestricted;
        this.label = label;
        this.adUnitId = adUnitId;
        this.isSecure = isSecure;
        this.flags = flags;
        this.bundleExtras = bundleExtras;
        this.resultToken = resultToken;
        this.responseInfo = responseInfo;
        this.isCached = isCached;
        this.cacheExtras = cacheExtras;
        this.cacheKey = cacheKey;
        this.cacheTag = cacheTag;
        this.cacheSource = cacheSource;
        this.isExpired = isExpired;
        // Stored as given, possibly null, unlike assetIds; writeToParcel leaves the field out
        // entirely when it is null.
        this.rawFlags = rawFlags;
        this.signature = signature;
        this.tokens = tokens;
        this.priority = priority;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isActive = isActive;
        this.events = events;
        this.eventName = eventName;
        this.errorInfo = errorInfo;
        this.errorMessage = errorMessage;
        this.errorExtras = errorExtras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the outer header with id 20293, the id validateObjectHeader checks on the reading
        // side; the returned position is kept so finishObjectHeader can later patch in the total
        // length.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.clientVersion);
        ParcelWriter.writeBundle(parcel, 2, this.extras);
        // The flags argument i is passed on unchanged to each nested Parcelable.
        ParcelWriter.writeParcelable(parcel, 3, this.adConfig, i);
        ParcelWriter.writeParcelable(parcel, 4, this.adSize, i);
        ParcelWriter.writeString(parcel, 5, this.packageName);
        ParcelWriter.writeParcelable(parcel, 6, this.applicationInfo, i);
        ParcelWriter.writeParcelable(parcel, 7, this.packageInfo, i);
        ParcelWriter.writeString(parcel, 8, this.version);
        ParcelWriter.writeString(parcel, 9, this.appName);
        ParcelWriter.writeString(parcel, 10, this.installerPackage);
        ParcelWriter.writeParcelable(parcel, 11, this.locationInfo, i);
        ParcelWriter.writeBundle(parcel, 12, this.sessionExtras);
        ParcelWriter.writeInt(parcel, 13, this.sessionId);
        ParcelWriter.writeList(parcel, 14, this.keywords);
        ParcelWriter.writeBundle(parcel, 15, this.contentExtras);
        ParcelWriter.writeBoolean(parcel, 16, this.isTestMode);
        // Id 17 is never written, so the ids jump from 16 to 18 here.
        ParcelWriter.writeInt(parcel, 18, this.screenWidth);
        ParcelWriter.writeInt(parcel, 19, this.screenHeight);
        // field header: id 20, 4-byte payload
        parcel.writeInt(262164);
        // The raw float follows the header directly, filling exactly the 4 bytes it announces:
        // 262164 is (4 << 16) | 20, size in the high 16 bits and id in the low 16.
        parcel.writeFloat(this.density);
        ParcelWriter.writeString(parcel, 21, this.cookie);
        // Ids 22 to 24 are never written between cookie and this long.
        ParcelWriter.writeLong(parcel, 25, this.timestamp);
        ParcelWriter.writeString(parcel, 26, this.requestHash);
        ParcelWriter.writeList(parcel, 27, this.assetIds);
        ParcelWriter.writeString(parcel, 28, this.userAgent);
        ParcelWriter.writeParcelable(parcel, 29, this.videoInfo, i);
        ParcelWriter.writeList(parcel, 30, this.excludedKeywords);
        ParcelWriter.writeLong(parcel, 31, this.lastUpdate);
        // Id 32 is never written.
        ParcelWriter.writeString(parcel, 33, this.locale);
        // field header: id 34, 4-byte payload
        parcel.writeInt(262178);
        // 262178 is (4 << 16) | 34, so this header announces a 4-byte payload for id 34, the float
        // written next.
        parcel.writeFloat(this.scaleFactor);
        ParcelWriter.writeInt(parcel, 35, this.orientation);
        ParcelWriter.writeInt(parcel, 36, this.rotation);
        ParcelWriter.writeBoolean(parcel, 37, this.isPrivacyRestricted);
        ParcelWriter.writeString(parcel, 39, this.label);
        // Written as id 40 after label (39), keeping id order even though the constructor takes it
        // much earlier.
        ParcelWriter.writeBoolean(parcel, 40, this.isInterstitial);
        ParcelWriter.writeString(parcel, 41, this.adUnitId);
        ParcelWriter.writeBoolean(parcel, 42, this.isSecure);
        ParcelWriter.writeInt(parcel, 43, this.flags);
        ParcelWriter.writeBundle(parcel, 44, this.bundleExtras);
        ParcelWriter.writeString(parcel, 45, this.resultToken);
        ParcelWriter.writeParcelable(parcel, 46, this.responseInfo, i);
        ParcelWriter.writeBoolean(parcel, 47, this.isCached);
        ParcelWriter.writeBundle(parcel, 48, this.cacheExtras);
        ParcelWriter.writeString(parcel, 49, this.cacheKey);
        ParcelWriter.writeString(parcel, 50, this.cacheTag);
        ParcelWriter.writeString(parcel, 51, this.cacheSource);
        ParcelWriter.writeBoolean(parcel, 52, this.isExpired);
        // A null list writes nothing, so the reader sees field 53 as absent; otherwise the field
        // holds a sub-header, the count and then each element as a 4-byte int, e.g. [3, 7] becomes
        // header, 2, 3, 7.
        List list = this.rawFlags;
        if (list != null) {
            // The returned position lets finishObjectHeader fill in this field's byte length once
            // all the ints are written.
            int width2 = ParcelWriter.beginObjectHeader(parcel, 53);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                // A null element or one that is not an Integer throws here and stops the write
                // partway through.
                parcel.writeInt(((Integer) list.get(index)).intValue());
            }
            ParcelWriter.finishObjectHeader(parcel, width2);
        }

        ParcelWriter.writeString(parcel, 54, this.signature);
        ParcelWriter.writeList(parcel, 55, this.tokens);
        ParcelWriter.writeInt(parcel, 56, this.priority);
        ParcelWriter.writeBoolean(parcel, 57, this.isEnabled);
        ParcelWriter.writeBoolean(parcel, 58, this.isVisible);
        ParcelWriter.writeBoolean(parcel, 59, this.isActive);
        ParcelWriter.writeList(parcel, 60, this.events);
        ParcelWriter.writeString(parcel, 61, this.eventName);
        // Id 62 is never written, so the ids jump from 61 to 63.
        ParcelWriter.writeParcelable(parcel, 63, this.errorInfo, i);
        ParcelWriter.writeString(parcel, 64, this.errorMessage);
        ParcelWriter.writeBundle(parcel, 65, this.errorExtras);
        // Patches the total length into the header opened at the start, so every field has to be
        // written before this call.
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
