package app.di2

import com.sysazo.local.bike.infra.net.api.UserLocationApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class UserLocationApiFactory : Function1<NoArgSimpleBindingKodein<*>, UserLocationApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): UserLocationApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, UserLocationApi::class.java)
    }
}
