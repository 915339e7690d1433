/*
 * Creates one started Volley RequestQueue, using HurlStack for the network and a disk cache in a
 * "volley" folder under the app's cache directory. Adding requests and cancelling them by tag are
 * forwarded to that queue.
 */
package net.norvivia;

import android.content.Context;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;


public final class RequestManager2 {
    public final RequestQueue queue;

    public RequestManager2(Context context) {
        BasicNetwork network = new BasicNetwork(new HurlStack());
        Context applicationContext = context.getApplicationContext();
        java.io.File cacheLocation = new java.io.File(applicationContext.getCacheDir(), "volley");
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheLocation), network);
        // Stop any running dispatchers, then start the cache and network dispatchers.
        requestQueue.start();
        this.queue = requestQueue;
    }

    public final void add(NetworkRequest2<?> request) {
        this.queue.add(request);
    }

    /**
     * Cancels every request in this queue whose tag matches; Volley delivers no result for
     * cancelled requests.
     */
    public final void cancelAll(Object tag) {
        this.queue.cancelAll(tag);
    }
}
