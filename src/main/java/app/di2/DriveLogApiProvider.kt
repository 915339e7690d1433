package app.di2

import com.sysazo.local.bike.infra.net.api.DriveLogApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds DriveLogApi through the resolver that is bound under the AppUrls base URL.
 */
class DriveLogApiProvider : Function1<NoArgSimpleBindingKodein<*>, DriveLogApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): DriveLogApi {
        // AppUrls is resolved first: its base URL is the argument of the Retrofit factory lookup.
        return ApiModule.api(binder.dkodein, DriveLogApi::class.java)
    }
}
