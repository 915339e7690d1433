/*
 * Binding factory for the HTTP client. It installs one DriveInterceptor, which it builds from the
 * application context together with the container's RequestHeaderManager and RequestHeader, and
 * then sets the connect and read timeouts to one minute each. The write timeout and every other
 * setting keep the OkHttp builder defaults. Each call builds a separate client.
 */
package app.di2

import android.content.Context
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.RequestHeaderManager
import com.sysazo.local.bike.infra.net.client.DriveInterceptor
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.kodein.di.TT

class OkHttpClientProvider(val appContext: Context) : Function1<NoArgSimpleBindingKodein<*>, OkHttpClient> {

    override fun invoke(binder: NoArgSimpleBindingKodein<*>): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(
                DriveInterceptor(
                    appContext,
                    binder.dkodein
                        .Instance(TT(RequestHeaderManagerType()), null) as RequestHeaderManager,
                    binder.dkodein
                        .Instance(TT(RequestHeaderSecondKey()), null) as RequestHeader
                )
            )
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }
}
