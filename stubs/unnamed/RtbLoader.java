// Stand-in for the ads SDK's internal real-time-bidding ad loader interface (not served): loads an
// ad from a bid response, then builds the ad.
package unnamed;

public interface RtbLoader {
    void loadRtbInterstitial(ServerResponse response, AdConfiguration configuration, RtbContext context) throws AdLoadException;

    Object createAdFromRtb(ServerResponse response, AdConfiguration configuration, RtbContext context);
}
