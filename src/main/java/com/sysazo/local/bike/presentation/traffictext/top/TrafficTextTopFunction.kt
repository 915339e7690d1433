package com.sysazo.local.bike.presentation.traffictext.top

import android.content.Context
import com.sysazo.local.bike.infra.net.RequestHeader
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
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
                // Kodein runs this as the singleton's provider, with its binding context as obj.
                val binder = obj as NoArgSimpleBindingKodein<*>
                val typeToken: TypeReference<RequestHeader> = RequestHeaderThirdKey()
                val header = binder.dkodein.Instance(TT(typeToken), null)
                // Every request gets the header added, with one-minute connect and read timeouts.
                OkHttpClient.Builder().addInterceptor(RequestHeaderInterceptor(header, context)).connectTimeout(1L, TimeUnit.MINUTES).readTimeout(1L, TimeUnit.MINUTES).build()
            }
            else -> {
                // Any other id runs the no-argument callback given as target.
                (target as () -> Any?).invoke()
                // Returns Unit so that this branch still yields a value.
                Unit
            }
        }
    }
}
