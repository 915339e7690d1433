/*
 * Turns a network response body into an in-memory InputStream result for the route-search request
 * pipeline. parseNTNetworkResponse decodes the body and packs the bytes, the request id and the
 * response headers into a ResultHolder. It returns that holder together with a cache entry built
 * from the response; a decoding failure becomes a ParseError instead. The id is read by
 * getRequestId and set by setRequestId, and setTimeout replaces the retry policy.
 */
package com.sysazo.components.routesearch.search;

import com.android.volley.ParseError;

import net.norvivia.NetworkRequest2;

import app.util2.NtLog;
import web.WebHeaderListener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class ByteStreamRequest extends BaseRequest<ResultHolder<InputStream>> {

    public ByteStreamRequest(String url, WebHeaderListener headerListener,
                             NetworkRequest2.SuccessListener successListener, RequestBase requestBase) {
        // A GET request has no body, so null is passed; errors are left to the RequestBase handed
        // to the base class.
        super(url, null, BaseRouteSearch.HttpMethodType.GET, headerListener, successListener, requestBase);
    }

    public ByteStreamRequest(String url, byte[] body, BaseRouteSearch.HttpMethodType method,
                             WebHeaderListener headerListener,
                             NetworkRequest2.SuccessListener successListener, NetworkRequest2.ErrorListener errorListener) {
        super(url, body, method, headerListener, successListener, errorListener);
    }

    @Override
    public com.android.volley.Response<ResultHolder<InputStream>> parseNTNetworkResponse(NetworkRequest2.ResponseWrapper response) {
        byte[] bytes;
        try {
            bytes = response.decodeBody();
        } catch (UnsupportedEncodingException e) {
            NtLog.logWarningException("y0", e);
            // Returning an error Response instead of throwing sends the failure down Volley's
            // normal error path.
            return com.android.volley.Response.error(new ParseError());
        }

        ResultHolder<InputStream> holder = new ResultHolder<>();
        holder.value = new ByteArrayInputStream(bytes);
        // The timestamp field receives the request id, not a clock value.
        holder.timestamp = getRequestId();
        holder.params = response.networkResponse.headers;

        com.android.volley.Cache.Entry cache = response.toCacheEntry();
        return com.android.volley.Response.success(holder, cache);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setTimeout(int timeout) {
        // Zero retries with a backoff multiplier of 0 means a single attempt: a timeout of 5000
        // gives one 5000 ms try, then failure.
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeout, 0, 0.0F));
    }
}
