package app.di2

import com.sysazo.local.bike.infra.net.api.BiographyDorveRenDetailApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class BiographyDorveRenDetailApiProvider : Function1<NoArgSimpleBindingKodein<*>, BiographyDorveRenDetailApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): BiographyDorveRenDetailApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, BiographyDorveRenDetailApi::class.java)
    }
}
