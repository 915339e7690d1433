package net.norvivia;

import android.content.Context;

import com.android.volley.CacheDispatcher;
import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkDispatcher;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import j9.j_2;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;

public final class RequestManager2 {
    public final RequestQueue queue;

    /**
     * Uses the application context so the queue keeps no reference to a shorter-lived context.
     */
    public RequestManager2(Context context) {
        BasicNetwork network = new BasicNetwork(new HurlStack());
        Context applicationContext = context.getApplicationContext();
        j_2 cacheLocation = new j_2(applicationContext);
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheLocation), network);
        // Stop any running dispatchers, then start the cache and network dispatchers.
        NetworkDispatcher[] dispatchers = requestQueue.h;
        CacheDispatcher cacheDispatcher = requestQueue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.l = true;
            cacheDispatcher.interrupt();
        }
        for (NetworkDispatcher dispatcher : requestQueue.h) {
            if (dispatcher != null) {
                dispatcher.l = true;
                dispatcher.interrupt();
            }
        }
        PriorityBlockingQueue networkQueue = requestQueue.d;
        DiskBasedCache cache = requestQueue.e;
        ExecutorDelivery delivery = requestQueue.g;
        CacheDispatcher newCacheDispatcher = new CacheDispatcher(requestQueue.c, networkQueue, cache, delivery);
        requestQueue.i = newCacheDispatcher;
        newCacheDispatcher.start();
        // dispatchers is the same array as requestQueue.h, so its slot count sets how many network
        // dispatchers start.
        for (int i = 0; i < dispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(networkQueue, requestQueue.f, cache, delivery);
            dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
        this.queue = requestQueue;
    }

    /**
     * The request is registered under requestQueue.b and given its sequence before it is enqueued,
     * so cancelAll can see it as soon as a dispatcher can take it.
     */
    public final void add(NetworkRequest2<?> request) {
        RequestQueue requestQueue = this.queue;
        request.setRequestQueue(requestQueue);
        synchronized (requestQueue.b) {
            requestQueue.b.add(request);
        }
        request.setSequence(requestQueue.a.incrementAndGet());
        request.addMarker("add-to-queue");
        requestQueue.a(request, 0);
        // Requests with caching off, which is the NetworkRequest2 default, skip the cache queue.
        if (!request.shouldCache()) {
            requestQueue.d.add(request);
            return;
        }
        requestQueue.c.add(request);
    }

    /**
     * Tags are matched by identity, not equals, while holding the same lock that add uses.
     */
    public final void cancelAll(Object tag) {
        RequestQueue requestQueue = this.queue;
        synchronized (requestQueue.b) {
            for (com.android.volley.Request request : (HashSet<com.android.volley.Request>) requestQueue.b) {
                if (request.getTag() == tag) {
                    request.cancel();
                }
            }
        }
    }
}
