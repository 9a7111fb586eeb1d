// Stand-in for the ads SDK's internal request info of a load (not served).
package unnamed;

public class AdRequestInfo {
    public final ServerResponse response;
    public final AdConfiguration configuration;
    public final Object info;

    public AdRequestInfo(ServerResponse response, AdConfiguration configuration, Object info) {
        this.response = response;
        this.configuration = configuration;
        this.info = info;
    }
}
