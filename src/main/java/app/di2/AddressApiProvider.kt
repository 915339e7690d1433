package app.di2

import com.sysazo.local.bike.infra.net.api.AddressApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Address API binding — singleton.
 */
internal class AddressApiProvider : Function1<NoArgSimpleBindingKodein<*>, AddressApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): AddressApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, AddressApi::class.java)
    }
}
