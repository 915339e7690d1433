/*
 * Bundles the request manager used by NTOnlineRecommendSpotGuidanceLoader with a fixed pool of
 * MAX_REQ threads and a count of active requests. post, the end-request callback, lowers the count
 * and runs the given runnable on the pool.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import net.norvivia.NetworkRequest2;
import net.norvivia.RequestManager2;

/**
 * おまかせ音声のリクエストキュー
 */
public final class SpotGuidanceRequestQueue implements NetworkRequest2.EndRequestListener {

    static final int MAX_REQ = 4;

    public final RequestManager2 requestQueue;
    public final ExecutorService executor = Executors.newFixedThreadPool(MAX_REQ);
    public final AtomicInteger activeCount = new AtomicInteger(0);

    public SpotGuidanceRequestQueue(Context context) {
        requestQueue = new RequestManager2(context);
    }

    @Override
    public final void post(Runnable runnable) {

        // After shutdown the runnable is dropped and the count is left alone; destroy has already
        // set it to zero.
        if (executor.isShutdown()) {
            return;
        }

        activeCount.decrementAndGet();
        executor.execute(runnable);
    }
}
