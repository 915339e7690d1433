/*
 * An OkHttp interceptor that adds every entry of the header map from RequestHeader to each
 * outgoing request. The map is fetched anew for each request.
 */
package app.di2

import android.content.Context
import com.sysazo.local.bike.infra.net.RequestHeader
import okhttp3.Interceptor
import okhttp3.Response

internal class RequestHeaderInterceptor(
    private val requestHeader: RequestHeader,
    private val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((key, value) in requestHeader.contentsRequestHeader(context, true).entries) {
            // addHeader appends rather than replaces: a name already on the request and also in
            // the map is sent twice. An empty map leaves the request as it was.
            builder.addHeader(key, value)
        }
        return chain.proceed(builder.build())
    }
}
