package app.routesearch;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RouteSearchController;

/**
 * One route search waiting in the RouteSearchQueue. The processor thread takes requests by
 * priority, then in the order they were queued, runs executeRouteSearch and hands the response to
 * the main thread, where deliverResponse or deliverError is called and the request is finished.
 */
public abstract class RouteSearchRequest implements Comparable<RouteSearchRequest> {

    /**
     * Requests of higher priority are taken from the queue first.
     */
    public enum RequestPriority {
        NORMAL,
        HIGH
    }

    /**
     * Receives what the searcher reports for the request's session. A reversed session (a route
     * check) ends in onSucceeded or onFailed, any other in onStopped.
     */
    public abstract static class ResultCallback implements RouteSearchController.SearchSessionListener {

        public void onStarted() {
        }

        @Override
        public void onStopped(RouteSearchSession info, ResultStatus state) {
        }

        @Override
        public void onSucceeded(RouteSearchSession info) {
        }

        @Override
        public void onFailed(ResultStatus state) {
        }

        @Override
        public void onCancelled() {
        }
    }

    private RouteSearchQueue queue;
    private boolean requestFilterCovered;
    private int sequence;
    private volatile boolean canceled;
    private String tag;

    public final void setRouteSearchRequestQueue(RouteSearchQueue queue) {
        this.queue = queue;
    }

    /**
     * A request covered by the request filter is left alone by cancelAll.
     */
    public final void setRequestFilterCovered(boolean requestFilterCovered) {
        this.requestFilterCovered = requestFilterCovered;
    }

    public final boolean isRequestFilterCovered() {
        return requestFilterCovered;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public final String getTag() {
        return tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public void cancel() {
        canceled = true;
    }

    public final boolean isCanceled() {
        return canceled;
    }

    /**
     * Takes the request off its queue's list of live requests.
     */
    public final void finish() {
        RouteSearchQueue owner = queue;
        if (owner != null) {
            synchronized (owner.requests) {
                owner.requests.remove(this);
            }
        }
    }

    /**
     * Runs the search with the context's route search controller; null when the context has none.
     */
    public final SearchResponse performRequest(LibraContext context) {
        RouteSearchController controller = context.getRouteSearchHandler();
        if (controller == null) {
            return null;
        }
        return executeRouteSearch(context, controller);
    }

    /**
     * Tells the request, on the main thread, that its search has started.
     */
    public final void started() {
        RouteSearchQueue owner = queue;
        RequestProcessorThread thread = owner != null ? owner.processorThread : null;
        if (thread != null) {
            ResponseDispatcher dispatcher = thread.dispatcher;
            dispatcher.mainExecutor.execute(dispatcher.new StartNotifier(this));
        }
    }

    public RequestPriority getPriority() {
        return RequestPriority.NORMAL;
    }

    @Override
    public final int compareTo(RouteSearchRequest other) {
        int byPriority = other.getPriority().ordinal() - getPriority().ordinal();
        return byPriority != 0 ? byPriority : sequence - other.sequence;
    }

    public abstract void deliveryStarted();

    public abstract void deliverResponse(Deliverable result);

    public abstract void deliverError(ResultStatus status);

    public abstract SearchResponse executeRouteSearch(LibraContext context, RouteSearchController controller);
}
