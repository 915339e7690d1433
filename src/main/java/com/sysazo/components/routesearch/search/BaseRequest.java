/*
 * Base route search request that carries a dispatched flag and an id, which defaults to its
 * creation time in milliseconds, and posts its body as form-urlencoded.
 */
package com.sysazo.components.routesearch.search;

import net.norvivia.NetworkRequest2;
import web.WebHeaderListener;

public abstract class BaseRequest<T> extends NetworkRequest2<T> {

    public boolean dispatched = false;

    public long requestId = System.currentTimeMillis();

    public long getRequestId() {
        return requestId;
    }

    public BaseRequest(String url, byte[] postBody, BaseRouteSearch.HttpMethodType httpMethodType,
                WebHeaderListener headerListener, SuccessListener<T> listener, ErrorListener errorListener) {
        // Only the HttpMethodType constant with ordinal 1 maps to method value 1 and all others
        // map to 0, so reordering that enum changes the method sent.
        super(url, postBody,
                // HTTPメソッド種別をリクエストのメソッド値に変換
                httpMethodType.ordinal() != 1 ? 0 : 1,
                headerListener, listener, errorListener);
    }

    /**
     * Postリクエストにおいてbodyに付与するMimeType.
     */
    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }
}
