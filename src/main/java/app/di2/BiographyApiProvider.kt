package app.di2

import com.sysazo.local.bike.infra.net.api.BiographyApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class BiographyApiProvider : Function1<NoArgSimpleBindingKodein<*>, BiographyApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): BiographyApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, BiographyApi::class.java)
    }
}
