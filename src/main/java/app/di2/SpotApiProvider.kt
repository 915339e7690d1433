package app.di2

import com.sysazo.local.bike.infra.net.api.SpotApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * SpotApi binding — singleton.
 */
internal class SpotApiProvider : Function1<NoArgSimpleBindingKodein<*>, SpotApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): SpotApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, SpotApi::class.java)
    }
}
