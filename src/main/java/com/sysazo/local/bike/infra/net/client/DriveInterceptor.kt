/*
 * Adds the content request headers to every outgoing call, proceeds, and then passes the response
 * to unzip. unzip hands the response headers to RequestHeaderManager before it changes any body.
 */
package com.sysazo.local.bike.infra.net.client

import android.content.Context
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.RequestHeaderManager
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.buffer

class DriveInterceptor(
    private val context: Context,
    private val requestHeaderManager: RequestHeaderManager,
    private val requestHeader: RequestHeader,
) : Interceptor {

    private fun saveResponseHeaders(response: Response) {
        requestHeaderManager.saveResponseHeaders(context, response.request.url.toString(), response.headers)
    }

    // Decompresses gzip-encoded bodies unless a zip archive was explicitly requested.
    private fun unzip(response: Response): Response {
        saveResponseHeaders(response)

        if (
            response.request.header("Accept")
                .takeIf { it == "application/zip" } == null &&
            "gzip".equals(response.header("Content-Encoding"), ignoreCase = true)
        ) {
            // If there is no Content-Type or no body, the original response is returned as is.
            response.header("Content-Type")?.let { contentType ->
                response.body?.let { body ->
                    val gunzipSource = GzipSource(body.source())
                    // Both headers describe the compressed bytes, so they are dropped, and -1
                    // marks the decompressed length as unknown.
                    val strippedHeaders = response.headers
                        .newBuilder()
                        .removeAll("Content-Encoding")
                        .removeAll("Content-Length")
                        .build()
                    return response.newBuilder()
                        .headers(strippedHeaders)
                        .body(RealResponseBody(contentType, -1L, gunzipSource.buffer()))
                        .build()
                }
            }
        }
        return response
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // addHeader appends, so a same-named header already on the request is kept alongside the
        // new one.
        requestHeader.contentsRequestHeader(context, true).forEach { (key, value) ->
            builder.addHeader(key, value)
        }
        val response = chain.proceed(builder.build())
        return unzip(response)
    }
}
