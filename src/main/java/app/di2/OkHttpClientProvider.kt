package app.di2

import android.content.Context
import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.RequestHeaderManager
import com.sysazo.local.bike.infra.net.client.DriveInterceptor
import di.binding.Binder2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class OkHttpClientProvider(val appContext: Context) : Function1<Binder2, OkHttpClient> {

    /**
     * Builds a new client, with its own connection pool, on every call; nothing here caches it.
     */
    override fun invoke(binder: Binder2): OkHttpClient {
        // Connect and read wait up to one minute each; the write timeout keeps OkHttp's default.
        return OkHttpClient.Builder()
            .addInterceptor(
                DriveInterceptor(
                    appContext,
                    binder.parent()
                        .instance(TypeUtils.typeToken(RequestHeaderManagerSecondaryKey().superType), null) as RequestHeaderManager,
                    binder.parent()
                        .instance(TypeUtils.typeToken(RequestHeaderSecondKey().superType), null) as RequestHeader
                )
            )
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }
}
