/*
 * An immutable settings record holding ad unit ids, click and waiting limits and a message, mapped
 * to the short JSON keys "a" to "h" through Gson annotations. The no-argument constructor chains
 * through ConfigMetadata(int) to empty strings, maxClicks 3 and maxAdWaitingSecond 30. equals,
 * hashCode and toString all cover the eight fields in declaration order.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigMetadata implements Serializable {
    public static final int STABILITY = 0;
    @SerializedName("a")
    public final String bannerMainId;
    @SerializedName("b")
    public final String fullMainId;
    @SerializedName("c")
    public final String fullStopId;
    @SerializedName("d")
    public final long maxClicks;
    @SerializedName("e")
    public final long maxAdWaitingSecond;
    @SerializedName("f")
    public final String message;
    @SerializedName("g")
    public final String bannerNodeListAdId;
    @SerializedName("h")
    public final String appOpenAdId;

    static {
        new ConfigMetadataCompanion();
    }

    /**
     * The int argument is ignored; only the fixed defaults are applied.
     */
    public ConfigMetadata(int unused) {
        this("", "", "", 3L, 30L, "", "", "");
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long clicks = this.maxClicks;
        // Each string field goes through HashHelper.mix with the running hash and 31. Each long is
        // folded to an int by xoring its high and low halves, so a maxClicks of 3 contributes 3.
        int prefixHash = HashHelper.mix(this.fullStopId, HashHelper.mix(this.fullMainId, this.bannerMainId.hashCode() * 31, 31), 31);
        long waitingSeconds = this.maxAdWaitingSecond;
        int middleHash = HashHelper.mix(this.message, ((prefixHash + ((int) (clicks ^ (clicks >>> 32)))) * 31 + ((int) (waitingSeconds ^ (waitingSeconds >>> 32)))) * 31, 31);
        int tailHash = HashHelper.mix(this.bannerNodeListAdId, middleHash, 31);
        return this.appOpenAdId.hashCode() + tailHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConfigMetadata(bannerMainId=");
        sb.append(this.bannerMainId);
        sb.append(", fullMainId=");
        sb.append(this.fullMainId);
        sb.append(", fullStopId=");
        sb.append(this.fullStopId);
        sb.append(", maxClicks=");
        sb.append(this.maxClicks);
        sb.append(", maxAdWaitingSecond=");
        sb.append(this.maxAdWaitingSecond);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", bannerNodeListAdId=");
        sb.append(this.bannerNodeListAdId);
        sb.append(", appOpenAdId=");
        // The last field and the closing parenthesis are passed to StringHelper.appendAndBuild,
        // whose string is returned.
        return StringHelper.appendAndBuild(sb, this.appOpenAdId, ')');
    }

    public ConfigMetadata(String bannerMainId, String fullMainId, String fullStopId, long maxClicks, long maxAdWaitingSecond, String message, String bannerNodeListAdId, String appOpenAdId) {
        this.bannerMainId = bannerMainId;
        this.fullMainId = fullMainId;
        this.fullStopId = fullStopId;
        this.maxClicks = maxClicks;
        this.maxAdWaitingSecond = maxAdWaitingSecond;
        this.message = message;
        this.bannerNodeListAdId = bannerNodeListAdId;
        this.appOpenAdId = appOpenAdId;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so keys missing from the JSON keep
     * these defaults.
     */
    public ConfigMetadata() {
        this(0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a ConfigMetadata, including null, is unequal.
        if (!(obj instanceof ConfigMetadata)) {
            return false;
        }
        ConfigMetadata configMetadata = (ConfigMetadata) obj;
        // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal; the two
        // longs compare by value.
        if (!Intrinsics.areEqual(this.bannerMainId, configMetadata.bannerMainId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullMainId, configMetadata.fullMainId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullStopId, configMetadata.fullStopId)) {
            return false;
        }
        if (!(this.maxClicks == configMetadata.maxClicks)) {
            return false;
        }
        if (!(this.maxAdWaitingSecond == configMetadata.maxAdWaitingSecond)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, configMetadata.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerNodeListAdId, configMetadata.bannerNodeListAdId)) {
            return false;
        }
        return Intrinsics.areEqual(this.appOpenAdId, configMetadata.appOpenAdId);
    }
}
