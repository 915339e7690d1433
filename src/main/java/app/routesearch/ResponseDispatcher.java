/*
 * Delivers route-search outcomes on the Android main thread. MainThreadExecutor posts runnables to
 * a main-looper handler. ResultNotifier decides there whether a response is delivered, reported as
 * an error or dropped, and finishes the request in every branch. StartNotifier reports the start
 * of delivery, or finishes a request that was already cancelled.
 */
package app.routesearch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ResponseDispatcher {

    public final MainThreadExecutor mainExecutor;

    public ResponseDispatcher() {
        // Bound to the main looper, so every executed runnable runs on the UI thread, whatever
        // thread calls execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        this.mainExecutor = new MainThreadExecutor(handler);
    }

    public static final class MainThreadExecutor implements Executor {

        public final Handler handler;

        public MainThreadExecutor(final Handler handler) {
            this.handler = handler;
        }

        @Override
        public final void execute(final Runnable runnable) {
            this.handler.post(runnable);
        }
    }

    public static final class ResultNotifier implements Runnable {

        public final RouteSearchRequest request;
        public final SearchResponse response;

        public ResultNotifier(final RouteSearchRequest request, final SearchResponse response) {
            this.request = request;
            this.response = response;
        }

        @Override
        public final void run() {
            final SearchResponse response = this.response;
            final Deliverable result = response.result;
            final ResultStatus status = response.status;
            final RouteSearchRequest request = this.request;
            // A request cancelled after its search, or a CANCEL status, delivers nothing. A
            // completed result is destroyed here because it was already prepared and will never
            // reach the caller.
            if (request.isCanceled() || status == ResultStatus.CANCEL) {
                if (status == ResultStatus.COMPLETED) {
                    result.destroy();
                }
            }
            else if (status == ResultStatus.COMPLETED) {
                request.deliverResponse(result);
            }
            else {
                request.deliverError(status);
            }
            request.finish();
        }
    }

    public final class StartNotifier implements Runnable {

        public final RouteSearchRequest request;

        public StartNotifier(final RouteSearchRequest request) {
            this.request = request;
        }

        @Override
        public final void run() {
            final RouteSearchRequest request = this.request;
            // A request cancelled before delivery starts is finished without deliveryStarted being
            // called.
            if (request.isCanceled()) {
                request.finish();
            }
            else {
                request.deliveryStarted();
            }
        }
    }

}
