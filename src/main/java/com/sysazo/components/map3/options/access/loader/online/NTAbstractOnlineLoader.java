/*
 * Base class for loaders that send map requests through a RequestHandler and hold themselves back
 * after failures. addRequest tags each request with the loader, queues it, trims the queue from
 * the tail down to its limit and dispatches. cancelRequest removes only this loader's requests.
 * Callers report each outcome to onEndMapRequest, often after mapping a Volley error with
 * onRequestError. That call updates a backoff window, made of a failure count, an interval and the
 * last failure time, and notifies the result listener. checkRequestable reads the same window to
 * decide whether a new request may go out now.
 */
package com.sysazo.components.map3.options.access.loader.online;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.online.common.NTEmptyRequest;

import web.WebHeaderListener;
import web.WebQueryListener;


import java.util.Iterator;
import java.util.List;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

public abstract class NTAbstractOnlineLoader {

    /**
     * All intervals are in milliseconds: 10 s after a timeout, 2 s after a lost connection, and 4
     * min as the cap for the growing failure interval.
     */
    private static final long TIMEOUT_INTERVAL = 10000;
    private static final long FAILURE_INTERVAL_MIN = 2000;
    private static final long FAILURE_INTERVAL_MAX = 240000;
    private static final long DEFAULT_INTERVAL = 0;
    /**
     * A last failure time of 0 means no failure is being waited out.
     */
    private static final long DEFAULT_FAILURE_TIME = 0;

    protected final Context mContext;
    protected final WebHeaderListener mWebHeaderListener;
    protected final WebQueryListener mWebQueryListener;
    private final RequestHandler mRequestHandler;
    private NTOnMapRequestResultListener mOnRequestResultListener;

    private int mFailureCount;
    private long mRequestInterval;
    private long mLastFailureTime;

    public enum NTRequestResult {
        SUCCESS, FAILURE, NO_CONNECTION, TIMEOUT, CANCEL
    }

    public NTAbstractOnlineLoader(Context context, RequestHandler requestHandler, WebHeaderListener webHeaderListener) {
        this(context, requestHandler, webHeaderListener, null);
    }

    public NTAbstractOnlineLoader(Context context, RequestHandler requestHandler, WebHeaderListener webHeaderListener, WebQueryListener webQueryListener) {
        mContext = context;
        mRequestHandler = requestHandler;
        mWebHeaderListener = webHeaderListener;
        mWebQueryListener = webQueryListener;
        resetFailureCounters();
    }

    private void resetFailureCounters() {
        mFailureCount = 0;
        mRequestInterval = DEFAULT_INTERVAL;
        mLastFailureTime = DEFAULT_FAILURE_TIME;
    }

    /**
     * Returns 0 when there is no error or no network response, for example when the connection
     * never completed.
     */
    public static int getHttpStatusCode(VolleyError e) {
        if (e == null || e.networkResponse == null) {
            return 0;
        }
        return e.networkResponse.statusCode;
    }

    public void setOnMapRequestResultListener(NTOnMapRequestResultListener listener) {
        mOnRequestResultListener = listener;
    }

    public void clearOnMapRequestResultListener() {
        mOnRequestResultListener = null;
    }

    /**
     * リクエストの追加
     */
    public void addRequest(CancelCallbacks request) {
        // An empty request is cancelled instead of being queued.
        if (request instanceof NTEmptyRequest) {
            request.cancel();
            return;
        }

        // The tag is what cancelRequest later matches to find this loader's requests.
        request.setTag(this);
        final RequestHandler requestHandler = mRequestHandler;
        // The handler is locked because its list and counters are touched by every loader built on
        // the same handler.
        synchronized (requestHandler) {
            if (requestHandler.enqueue(request)) {
                // 上限を超えた分を末尾から破棄する（FORCEのリクエストで止める）
                while (requestHandler.requestList.size() > requestHandler.maxRequestCount) {
                    final CancelCallbacks last = requestHandler.requestList.getLast();
                    if (last.getMapRequestPriority() == RequestPriority.FORCE) {
                        break;
                    }
                    requestHandler.cancel(last);
                    requestHandler.requestList.remove(last);
                }
                requestHandler.dispatch();
                return;
            }
            // A request the handler refused to enqueue is cancelled so that its callbacks still
            // run.
            request.cancel();
        }
    }

    public void addRequestList(List<? extends CancelCallbacks> requestList) {
        for (CancelCallbacks request : requestList) {
            addRequest(request);
        }
    }

    /**
     * リクエストのキャンセル
     * 同じタグのリクエストのみキャンセルする
     */
    public void cancelRequest() {
        final RequestHandler requestHandler = mRequestHandler;
        synchronized (requestHandler) {
            final Iterator<CancelCallbacks> iterator = requestHandler.requestList.iterator();
            while (iterator.hasNext()) {
                final CancelCallbacks request = iterator.next();
                // Only entries tagged with this loader are cancelled; other loaders' requests stay
                // queued.
                if (request.getTag().equals(this)) {
                    requestHandler.cancel(request);
                    iterator.remove();
                }
            }
            requestHandler.requestQueue.cancelAll(this);
            // The handler's shared requestCount goes to 0 here, not just this loader's share of
            // it.
            requestHandler.requestCount = 0;
        }
    }

    /**
     * リクエストの終了
     * ディスパッチャを停止し、Executorをシャットダウンする
     */
    public void destroyRequest() {
        // This acts on the handler itself, so any other loader using the same handler loses its
        // dispatchers and executors as well.
        final RequestHandler requestHandler = mRequestHandler;
        // Quits the cache dispatcher and the network dispatchers.
        requestHandler.requestQueue.queue.stop();
        requestHandler.requestExecutor.shutdown();
        requestHandler.responseExecutor.shutdown();
    }

    public NTRequestResult onRequestCancel() {
        return NTRequestResult.CANCEL;
    }

    /**
     * In Volley, NoConnectionError is a NetworkError, so it also maps to NO_CONNECTION. Any other
     * error counts as a plain failure.
     */
    public NTRequestResult onRequestError(VolleyError error) {
        if (error instanceof NetworkError) {
            return NTRequestResult.NO_CONNECTION;

        } else if (error instanceof TimeoutError) {
            return NTRequestResult.TIMEOUT;
        }
        return NTRequestResult.FAILURE;
    }

    public synchronized void onEndMapRequest(NTRequestResult result) {
        // A cancellation changes no backoff state and does not notify the listener.
        if (result == NTRequestResult.CANCEL) {
            return;
        }

        switch (result) {
            case SUCCESS:
                calcSuccessInterval();
                break;
            case FAILURE:
                calcFailureInterval();
                break;
            case NO_CONNECTION:
                calcNoConnectionInterval();
                break;
            case TIMEOUT:
                calcTimeoutInterval();
                break;
        }

        if (mOnRequestResultListener != null) {
            if (result == NTRequestResult.SUCCESS) {
                mOnRequestResultListener.onRequestSuccess();
            } else {
                // FAILURE, NO_CONNECTION and TIMEOUT all reach the listener as a failure.
                mOnRequestResultListener.onRequestFailure();
            }
        }
    }

    public synchronized boolean checkRequestable() {
        if (mLastFailureTime == DEFAULT_FAILURE_TIME) {
            return true;
        }

        // Requests are blocked until the current interval has passed since the last recorded
        // failure.
        final long entryInterval = System.currentTimeMillis() - mLastFailureTime;
        if (mRequestInterval > entryInterval) {
            return false;
        } else {
            return true;
        }
    }

    private void calcSuccessInterval() {
        final long entryInterval = System.currentTimeMillis() - mLastFailureTime;
        // Counters are reset only once the interval has elapsed. A success inside the window
        // leaves the backoff as it is.
        if (mRequestInterval <= entryInterval) {
            resetFailureCounters();
        }
    }

    private synchronized void calcFailureInterval() {
        final long currentTime = System.currentTimeMillis();
        final long entryInterval = currentTime - mLastFailureTime;
        // Failures inside the current window are ignored, so a burst of failures counts once. The
        // first failure waits 1000 ms plus a random 0 to 999 ms. The second, with base 4000, adds
        // 4000 to 7999 ms onto the previous interval, for example 1500 + 4000 + 2000 = 7500.
        // Growth stops once the interval reaches 240000.
        if (mRequestInterval <= entryInterval) {
            mFailureCount++;
            mLastFailureTime = currentTime;
            if (mRequestInterval < FAILURE_INTERVAL_MAX) {
                final long baseInterval = mFailureCount * mFailureCount * 1000;
                mRequestInterval = baseInterval + (long) (Math.random() * baseInterval) + mRequestInterval;
                if (mRequestInterval > FAILURE_INTERVAL_MAX) {
                    mRequestInterval = FAILURE_INTERVAL_MAX;
                }
            }
        }
    }

    private synchronized void calcNoConnectionInterval() {
        final long currentTime = System.currentTimeMillis();
        final long entryInterval = currentTime - mLastFailureTime;
        if (mRequestInterval <= entryInterval) {
            mLastFailureTime = currentTime;
            // A lost connection does not raise the failure count; it replaces the interval with a
            // fixed 2 s.
            mRequestInterval = FAILURE_INTERVAL_MIN;
        }
    }

    private synchronized void calcTimeoutInterval() {
        final long currentTime = System.currentTimeMillis();
        final long entryInterval = currentTime - mLastFailureTime;
        if (mRequestInterval <= entryInterval) {
            mLastFailureTime = currentTime;
            // Replaces the interval with a fixed 10 s; the failure count is left unchanged.
            mRequestInterval = TIMEOUT_INTERVAL;
        }
    }

}
