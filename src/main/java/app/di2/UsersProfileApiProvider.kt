package app.di2

import com.sysazo.local.bike.infra.net.api.UsersProfileApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class UsersProfileApiProvider : Function1<NoArgSimpleBindingKodein<*>, UsersProfileApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): UsersProfileApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, UsersProfileApi::class.java)
    }
}
