/*
 * Request whose result is the raw response body. parseNTNetworkResponse decodes the body through
 * the response wrapper and returns the bytes with the wrapper's cache entry. Any exception during
 * decoding becomes a bare Volley ParseError, and the original exception is not attached to it.
 */
package com.sysazo.components.map3.options.access.loader.online.common;

import com.android.volley.ParseError;

import web.WebHeaderListener;

import com.android.volley.Response;

import request.CancelCallbacks;
import request.MapRequest;

import net.norvivia.NetworkRequest2;

/**
 * バイナリ形式のレスポンスを取得するリクエスト
 */
public class NTByteRequest extends MapRequest<byte[]> {

    public NTByteRequest(String url, WebHeaderListener headerListener, NetworkRequest2.SuccessListener<byte[]> responseListener, NetworkRequest2.ErrorListener errorListener, CancelCallbacks.CancelListener cancelListener
    ) {
        super(url, headerListener, responseListener, errorListener, cancelListener
        );
    }

    @Override
    public Response<byte[]> parseNTNetworkResponse(NetworkRequest2.ResponseWrapper response) {
        byte[] parsed;
        try {
            parsed = response.decodeBody();
        } catch (Exception e) {
            ParseError parseError = new ParseError();
            return Response.error(parseError);
        }
        return Response.success(parsed, response.toCacheEntry());
    }

}
