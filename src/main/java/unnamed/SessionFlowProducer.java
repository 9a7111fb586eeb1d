/*
 * Builds a flow session from a request and returns a future for its filtered and collected result.
 * startFlow builds the session from the request payload and stores it so getSession can return it.
 * It then chains the session context's result future through a FilterStep and then a CollectStep,
 * which share one ResultFilter. Both stages use a direct executor, so each runs on the thread that
 * completes the previous future.
 */
package unnamed;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class SessionFlowProducer implements FlowProducer {
    public FlowSession session;
    public final Executor dispatcher;

    public SessionFlowProducer() {
        dispatcher = MoreExecutors.directExecutor();
    }

    @Override // unnamed.FlowProducer
    public ListenableFuture start(RequestEnvelope requestData, FlowSessionFactory sessionFactory) {
        return this.startFlow(requestData, sessionFactory, null);
    }

    public ListenableFuture startFlow(RequestEnvelope requestData, FlowSessionFactory sessionFactory, FlowSession existingSession) {
        // The payload is cast to FlowSessionConfig, so a request carrying any other type throws
        // ClassCastException here.
        FlowSessionBuilder sessionBuilder = sessionFactory.newBuilder((FlowSessionConfig) requestData.payload);
        sessionBuilder.setCallback(new FlowSessionCallback());
        FlowSession session = (FlowSession) sessionBuilder.build();
        this.session = session;
        FlowContext context = session.getContext();
        ResultFilter filter = new ResultFilter();
        FluentFuture mutexContext = FluentFuture.from(context.getResultFuture());
        FilterStep filteredFlow = new FilterStep(filter, context);
        Executor executor = this.dispatcher;
        ListenableFuture flowTask = Futures.transformAsync(mutexContext, filteredFlow, executor);
        CollectStep collector = new CollectStep(filter);
        return Futures.transform(flowTask, collector, executor);
    }

    @Override
    public Object getSession() {
        return this.session;
    }
}
