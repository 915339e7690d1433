package net.norvivia;

import android.content.Context;

import i9.c_2;
import i9.e_2;
import i9.h_2;
import i9.k_2;

import j9.b_2;
import j9.d_2;
import j9.g_2;
import j9.j_2;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;

public final class RequestManager2 {
    public final k_2 queue;

    /**
     * Uses the application context so the queue keeps no reference to a shorter-lived context.
     */
    public RequestManager2(Context context) {
        b_2 network = new b_2(new g_2());
        Context applicationContext = context.getApplicationContext();
        j_2 cacheLocation = new j_2(applicationContext);
        k_2 requestQueue = new k_2(new d_2(cacheLocation), network);
        // Stop any running dispatchers, then start the cache and network dispatchers.
        h_2[] dispatchers = requestQueue.h;
        c_2 cacheDispatcher = requestQueue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.l = true;
            cacheDispatcher.interrupt();
        }
        for (h_2 dispatcher : requestQueue.h) {
            if (dispatcher != null) {
                dispatcher.l = true;
                dispatcher.interrupt();
            }
        }
        PriorityBlockingQueue networkQueue = requestQueue.d;
        d_2 cache = requestQueue.e;
        e_2 delivery = requestQueue.g;
        c_2 newCacheDispatcher = new c_2(requestQueue.c, networkQueue, cache, delivery);
        requestQueue.i = newCacheDispatcher;
        newCacheDispatcher.start();
        // dispatchers is the same array as requestQueue.h, so its slot count sets how many network
        // dispatchers start.
        for (int i = 0; i < dispatchers.length; i++) {
            h_2 networkDispatcher = new h_2(networkQueue, requestQueue.f, cache, delivery);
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
        k_2 requestQueue = this.queue;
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
        k_2 requestQueue = this.queue;
        synchronized (requestQueue.b) {
            for (i9.j_2 request : (HashSet<i9.j_2>) requestQueue.b) {
                if (request.getTag() == tag) {
                    request.cancel();
                }
            }
        }
    }
}
