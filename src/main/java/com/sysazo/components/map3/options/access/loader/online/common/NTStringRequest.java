/*
 * Request whose result is the response body decoded as text. The charset comes from the response's
 * Content-Type header through Volley's HttpHeaderParser, which falls back to its default charset
 * when none is given. Any exception, such as a charset name the platform does not support, becomes
 * a bare ParseError. A successful result carries the wrapper's cache entry.
 */
package com.sysazo.components.map3.options.access.loader.online.common;

import com.android.volley.ParseError;

import web.WebHeaderListener;

import com.android.volley.Response;

import com.android.volley.toolbox.HttpHeaderParser;

import request.CancelCallbacks;
import request.MapRequest;

import net.norvivia.NetworkRequest2;

/**
 * string形式のレスポンスを取得するリクエスト
 */
public class NTStringRequest extends MapRequest<String> {

    public NTStringRequest(String url, WebHeaderListener headerListener, NetworkRequest2.SuccessListener<String> responseListener, NetworkRequest2.ErrorListener errorListener, CancelCallbacks.CancelListener cancelListener
    ) {
        super(url, headerListener, responseListener, errorListener, cancelListener
        );
    }

    @Override
    public Response<String> parseNTNetworkResponse(NetworkRequest2.ResponseWrapper response) {
        String parsed;
        try {
            parsed = new String(response.decodeBody(), HttpHeaderParser.parseCharset(response.networkResponse.headers));
        } catch (Exception e) {
            ParseError parseError = new ParseError();
            return Response.error(parseError);
        }
        return Response.success(parsed, response.toCacheEntry());
    }

}
