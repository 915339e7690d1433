package app.di2

import com.sysazo.local.bike.infra.net.api.AccountApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AccountApiFactoryModule : Function1<NoArgSimpleBindingKodein<*>, AccountApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): AccountApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, AccountApi::class.java)
    }
}
