/*
 * Runs queued route-search requests one at a time on a background thread, taking them from a
 * priority queue. Each request's performRequest blocks until it has a response. A completed result
 * is posted to a separate handler thread to be prepared there, and any other status goes straight
 * to the main thread through the dispatcher. The loop ends only when it is interrupted while
 * stopped is set.
 */
package app.routesearch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.sysazo.libra.core.LibraContext;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 経路探索処理を実行するスレッド
 */
public final class RequestProcessorThread extends Thread {

    public volatile boolean stopped = false;
    public final PriorityBlockingQueue<RouteSearchRequest> requestQueue;
    public final ResponseDispatcher dispatcher;
    public final LibraContext context;
    public final LooperHolder looperHolder;

    public RequestProcessorThread(final LibraContext context, final PriorityBlockingQueue<RouteSearchRequest> requestQueue,
            final ResponseDispatcher dispatcher) {
        this.context = context;
        this.requestQueue = requestQueue;
        this.dispatcher = dispatcher;

        // The handler thread is started in the constructor so its looper exists before run posts
        // to it; HandlerThread.getLooper waits until the looper is ready.
        final LooperHolder looperHolder = new LooperHolder();
        final HandlerThread handlerThread = new HandlerThread("RouteSearch_GPInfo_List_Creator_Thread");
        handlerThread.start();
        looperHolder.looper = handlerThread.getLooper();
        looperHolder.handler = new Handler(looperHolder.looper);
        this.looperHolder = looperHolder;
        this.looperHolder.thread = this;
    }

    @Override
    public final void run() {
        // Process.setThreadPriority takes a Linux nice value, and 10 lowers this thread below
        // normal priority.
        Process.setThreadPriority(10);
        while (true) {
            try {
                final RouteSearchRequest request = this.requestQueue.take();
                if (request.isCanceled()) {
                    request.finish();
                }
                else {
                    final SearchResponse performRequest = request.performRequest(this.context);
                    // A null response leaves nothing to deliver, so the request is only finished.
                    if (performRequest == null) {
                        request.finish();
                    }
                    else {
                        final LooperHolder looperHolder = this.looperHolder;
                        if (performRequest.status == ResultStatus.COMPLETED) {
                            looperHolder.handler.post(new ResponseRunnable(looperHolder, performRequest, request));
                        }
                        else {
                            final RequestProcessorThread thread = looperHolder.thread;
                            if (thread != null) {
                                thread.dispatcher.mainExecutor.execute(new ResponseDispatcher.ResultNotifier(request, performRequest));
                            }
                        }
                    }
                }
            } catch (final InterruptedException e) {
                // An interrupt ends the thread only when stopped is set; otherwise, as with the
                // flag RouteSearchTask2 restores after a cancelled wait, the next take throws, the
                // flag is cleared and the loop goes on.
                if (this.stopped) {
                    return;
                }
                continue;
            }
        }
    }
}
