/*
 * A Volley-style request that turns a response body into an NTTyphoonResponse. The body is decoded
 * with the charset named in the response headers, and the parsed value is returned with a cache
 * entry built from the same response.
 */
package com.sysazo.components.map3.options.access.loader.online.typhoon;

import com.android.volley.ParseError;
import com.sysazo.components.map3.options.access.loader.online.typhoon.value.NTTyphoonResponse;

import web.WebHeaderListener;

import request.CancelCallbacks;
import request.MapRequest;
import netheader.CharsetParser;
import netresponse.Response;
import netresponse.ResponseCache;
import net.norvivia.NetworkRequest2;

/**
 * NT独自形式の台風リクエスト機能を提供するリクエストクラス
 */
public class NTTyphoonRequest extends MapRequest<NTTyphoonResponse> {

    public NTTyphoonRequest(final String url, final WebHeaderListener headerListener, final NetworkRequest2.SuccessListener<NTTyphoonResponse> onSuccess, final NetworkRequest2.ErrorListener onError, final CancelCallbacks.CancelListener onCancel) {
        super(url, headerListener, onSuccess, onError, onCancel);
    }

    @Override
    public Response<NTTyphoonResponse> parseNTNetworkResponse(final NetworkRequest2.ResponseWrapper response) {
        NTTyphoonResponse parsedData;
        // Any exception while decoding the body or building NTTyphoonResponse is returned as a
        // ParseError response instead of being thrown.
        try {
            String contentString = new String(response.decodeBody(), CharsetParser.parseCharset(response.networkResponse.headers));
            parsedData = new NTTyphoonResponse(contentString);
        } catch (Exception e) {
            return new Response<>(new ParseError());
        }
        ResponseCache.Entry cacheEntry = response.toCacheEntry();
        return new Response<>(parsedData, cacheEntry);
    }
}
