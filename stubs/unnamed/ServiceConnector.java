// Stand-in for the Google Mobile Ads SDK's service connector (not served): holds the client whose
// service it connects to.
package unnamed;

public class ServiceConnector {
    public final RemoteServiceClient client;

    public ServiceConnector(RemoteServiceClient client) {
        this.client = client;
    }
}
