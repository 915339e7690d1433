package app.di2

import com.sysazo.local.bike.infra.net.api.TravelInfoApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TravelInfoApiProvider : Function1<NoArgSimpleBindingKodein<*>, TravelInfoApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): TravelInfoApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, TravelInfoApi::class.java)
    }
}
