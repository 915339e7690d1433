/*
 * Adds every header from groupDriveRequestHeader to each outgoing request with addHeader, which
 * appends rather than replaces, and returns the response untouched.
 */
package com.sysazo.local.bike.infra.net.client

import com.sysazo.local.bike.infra.net.GroupDriveRequestHeader
import okhttp3.Interceptor
import okhttp3.Response

class GroupDriveInterceptor(
    private val requestHeader: GroupDriveRequestHeader,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        requestHeader.groupDriveRequestHeader().forEach { (key, value) ->
            builder.addHeader(key, value)
        }
        return chain.proceed(builder.build())
    }
}
