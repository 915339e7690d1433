/*
 * Extends the network library's error listener with a mutable request id, which reads 0 until
 * setRequestId is called.
 */
package com.sysazo.components.routesearch.search;

import net.norvivia.NetworkRequest2;

public abstract class RequestBase extends NetworkRequest2.ErrorListener {
    private long mRequestId;

    public long getRequestId() {
        return this.mRequestId;
    }

    public void setRequestId(long requestId) {
        this.mRequestId = requestId;
    }
}
