// Stand-in for the ads SDK's internal producer of a request flow (not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FlowProducer {
    ListenableFuture start(RequestEnvelope requestData, FlowSessionFactory sessionFactory);

    Object getSession();
}
