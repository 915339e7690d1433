package app.di2

import com.sysazo.local.bike.infra.net.api.StationApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class StationApiProvider : Function1<NoArgSimpleBindingKodein<*>, StationApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): StationApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, StationApi::class.java)
    }
}
