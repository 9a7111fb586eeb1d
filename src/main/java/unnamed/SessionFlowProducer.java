package unnamed;

public final class SessionFlowProducer implements FlowProducer {
    public FlowSession session;
    public final SameThreadExecutor dispatcher;

    public SessionFlowProducer() {
        dispatcher = SameThreadExecutor.INSTANCE;
    }

    @Override // unnamed.FlowProducer
    public ExecutorFutureResult start(RequestEnvelope requestData, FlowSessionFactory sessionFactory) {
        return this.startFlow(requestData, sessionFactory, null);
    }

    /**
     * A fresh session is always built and stored in the session field, and existingSession is not
     * read here; the result is the context's result future passed through FilterStep and then
     * CollectStep.
     */
    public ExecutorFutureResult startFlow(RequestEnvelope requestData, FlowSessionFactory sessionFactory, FlowSession existingSession) {
        FlowSessionBuilder sessionBuilder = sessionFactory.newBuilder((FlowSessionConfig) requestData.payload);
        sessionBuilder.setCallback(new FlowSessionCallback());
        FlowSession session = (FlowSession) sessionBuilder.build();
        this.session = session;
        FlowContext context = session.getContext();
        ResultFilter filter = new ResultFilter();
        // Both steps run on the same-thread executor, so each one runs on whatever thread
        // completes the previous future.
        ChainedFuture mutexContext = ChainedFuture.from(context.getResultFuture());
        FilterStep filteredFlow = new FilterStep(filter, context);
        SameThreadExecutor executor = this.dispatcher;
        ExecutorFutureResult flowTask = FutureChains.transformAsync(mutexContext, filteredFlow, executor);
        // CollectStep gets the same filter that FilterStep used, so the final value depends on
        // what FilterStep did to it.
        CollectStep collector = new CollectStep(filter);
        return FutureChains.transform(flowTask, collector, executor);
    }

    @Override
    public Object getSession() {
        return this.session;
    }
}
