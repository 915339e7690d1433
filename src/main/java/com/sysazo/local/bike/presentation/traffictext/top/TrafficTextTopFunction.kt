package com.sysazo.local.bike.presentation.traffictext.top

import android.content.Context
import callbacks.TargetDistanceBaseViewModel
import com.sysazo.local.bike.infra.net.RequestHeader
import app.di.bindings.DIBuilder
import org.kodein.di.TypeReference
import app.di.bindings.TypeUtils
import di.binding.Binder2
import app.di2.RequestHeaderInterceptor
import app.di2.RequestHeaderThirdKey
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

// A single callback class whose behaviour is selected by classId.
class TrafficTextTopFunction(val target: Any?, val classId: Int) : (Any?) -> Any? {

    /**
     * Each branch casts target and obj to its own types, and a mismatch throws ClassCastException.
     */
    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            // Forwards an error from the area search to the view model.
            0 -> (target as TrafficTextTopOrdinaryAreaViewModel).onSearchFailed(obj as Throwable)
            1 -> {
                val context = target as Context
                val binder2 = obj as Binder2
                val diBuilder: DIBuilder = binder2.diBuilder()
                val typeToken: TypeReference<RequestHeader> = RequestHeaderThirdKey()
                val header = diBuilder.get(TypeUtils.keyOf(typeToken.superType), null) as RequestHeader
                // Every request gets the header added, with one-minute connect and read timeouts.
                OkHttpClient.Builder().addInterceptor(RequestHeaderInterceptor(header, context)).connectTimeout(1L, TimeUnit.MINUTES).readTimeout(1L, TimeUnit.MINUTES).build()
            }
            else -> {
                (target as TargetDistanceBaseViewModel).invoke()
                // Returns Unit so that this branch still yields a value.
                Unit
            }
        }
    }
}
