/*
 * Runs on the looper thread. It prepares a completed result, then hands it with its request to the
 * main thread as a ResultNotifier.
 */
package app.routesearch;

public final class ResponseRunnable implements Runnable {

    public final LooperHolder holder;
    public final SearchResponse response;
    public final RouteSearchRequest request;

    public ResponseRunnable(final LooperHolder holder, final SearchResponse response, final RouteSearchRequest request) {
        this.holder = holder;
        this.response = response;
        this.request = request;
    }

    @Override
    public final void run() {
        this.response.result.prepare();

        // Delivery is skipped when the holder has no thread.
        final RequestProcessorThread thread = this.holder.thread;
        if (thread != null) {
            thread.dispatcher.mainExecutor.execute(new ResponseDispatcher.ResultNotifier(this.request, this.response));
        }
    }
}
