package app.di2

import com.sysazo.local.bike.infra.net.api.AutoTrialApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * AutoTrialApi binding — singleton: made, like its siblings, by the Retrofit that NetModule builds for the AppUrls base URL.
 */
class AutoTrialApiProvider : Function1<NoArgSimpleBindingKodein<*>, AutoTrialApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): AutoTrialApi {
        return ApiModule.api(binder.dkodein, AutoTrialApi::class.java)
    }
}
