/*
 * Route search request whose response body is decoded as UTF-8 text. The text is returned in a
 * ResultHolder together with the response headers and this request's id, so a listener can match
 * the result to its request.
 */
package com.sysazo.components.routesearch.search;

import com.android.volley.ParseError;

import net.norvivia.NetworkRequest2;
import web.WebHeaderListener;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 経路検索リクエストクラス
 */
public final class SearchRequest extends BaseRequest<ResultHolder<String>> {

    @Override
    public long getRequestId() {
        return super.getRequestId();
    }

    /**
     * Replaces the creation-time id. It must be set before the response is parsed, because parsing
     * copies the id into the holder.
     */
    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    /**
     * コンストラクタ
     */
    public SearchRequest(String url, byte[] postBody, BaseRouteSearch.HttpMethodType httpMethodType,
                         WebHeaderListener headerListener,
                         NetworkRequest2.SuccessListener<ResultHolder<String>> listener,
                         NetworkRequest2.ErrorListener errorListener) {
        super(url, postBody, httpMethodType, headerListener, listener, errorListener);
    }

    public void setTimeout(int timeout) {
        // Sets the timeout in milliseconds with zero retries and no backoff, so a slow request
        // fails once instead of being resent.
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeout, 0, 0.0F));
    }

    @Override
    public final com.android.volley.Response<ResultHolder<String>> parseNTNetworkResponse(NetworkRequest2.ResponseWrapper response) {

        String result;
        try {
            result = new String(response.decodeBody(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception is turned into a ParseError response.
            return com.android.volley.Response.error(new ParseError());
        }

        // 独自のデータクラスにレスポンスデータ、ヘッダ、リクエストIDを格納する
        final ResultHolder<String> holder = new ResultHolder<>();
        final Map<String, String> params = response.networkResponse.headers;

        holder.value = result;
        holder.params = params;
        holder.timestamp = getRequestId();

        final com.android.volley.Cache.Entry cache = response.toCacheEntry();
        return com.android.volley.Response.success(holder, cache);
    }

    /**
     * Postのbodyに付与するMimeType
     */
    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }
}
