package app.di2

import com.sysazo.local.bike.infra.net.api.PurchaseVerifyApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AccountApiFactory : Function1<NoArgSimpleBindingKodein<*>, PurchaseVerifyApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): PurchaseVerifyApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, PurchaseVerifyApi::class.java)
    }
}
