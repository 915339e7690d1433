package request;

import android.content.Context;

import net.norvivia.NetworkRequest2;
import net.norvivia.RequestManager2;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the map data requests of one channel. Loaders enqueue requests into requestList (ordered by
 * priority, trimmed to maxRequestCount) and call dispatch(), which sends waiting requests while
 * fewer than the channel's limit are in flight. When a request ends, its answer is handled on
 * responseExecutor and the next waiting request is sent. Callers lock the handler around enqueue,
 * trimming and dispatch.
 */
public final class RequestHandler implements NetworkRequest2.EndRequestListener {

    public final LinkedList<CancelCallbacks> requestList = new LinkedList<>();
    public final int maxRequestCount;
    public final int maxRunningCount;
    public final RequestManager2 requestQueue;
    /**
     * Requests sent and not yet ended.
     */
    public int requestCount;
    public final ExecutorService requestExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService responseExecutor = Executors.newSingleThreadExecutor();

    public RequestHandler(Context context, RequestChannel channel) {
        requestQueue = new RequestManager2(context);
        maxRequestCount = channel.maxRequestCount;
        maxRunningCount = channel.maxRunningCount;
    }

    /**
     * Puts the request before the first waiting request of a lower priority. Returns false once the
     * handler is shut down.
     */
    public synchronized boolean enqueue(CancelCallbacks request) {
        if (requestExecutor.isShutdown()) {
            return false;
        }
        final RequestPriority priority = request.getMapRequestPriority();
        final ListIterator<CancelCallbacks> iterator = requestList.listIterator();
        while (iterator.hasNext()) {
            if (iterator.next().getMapRequestPriority().compareTo(priority) < 0) {
                iterator.previous();
                break;
            }
        }
        iterator.add(request);
        return true;
    }

    public synchronized void cancel(CancelCallbacks request) {
        request.cancel();
    }

    /**
     * Sends waiting requests, highest priority first, while fewer than maxRunningCount are in flight.
     */
    public synchronized void dispatch() {
        if (requestExecutor.isShutdown()) {
            return;
        }
        while (requestCount < maxRunningCount && !requestList.isEmpty()) {
            final CancelCallbacks request = requestList.removeFirst();
            if (!(request instanceof NetworkRequest2)) {
                continue;
            }
            final NetworkRequest2<?> networkRequest = (NetworkRequest2<?>) request;
            networkRequest.setEndRequestListener(this);
            requestCount++;
            requestExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    requestQueue.add(networkRequest);
                }
            });
        }
    }

    /**
     * Called when a sent request ends: its answer is handled on responseExecutor, then the next
     * waiting request is sent.
     */
    @Override
    public void post(Runnable runnable) {
        if (!responseExecutor.isShutdown()) {
            responseExecutor.execute(runnable);
        }
        synchronized (this) {
            if (requestCount > 0) {
                requestCount--;
            }
            dispatch();
        }
    }
}
