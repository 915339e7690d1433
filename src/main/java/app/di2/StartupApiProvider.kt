package app.di2

import com.sysazo.local.bike.infra.net.api.StartupApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class StartupApiProvider : Function1<NoArgSimpleBindingKodein<*>, StartupApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): StartupApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, StartupApi::class.java)
    }
}
