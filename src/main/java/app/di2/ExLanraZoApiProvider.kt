package app.di2

import com.sysazo.local.bike.infra.net.api.ExLanraZoApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * ExLanraZoApi binding — singleton: made, like its siblings, by the Retrofit that NetModule builds for the AppUrls base URL.
 */
class ExLanraZoApiProvider : Function1<NoArgSimpleBindingKodein<*>, ExLanraZoApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): ExLanraZoApi {
        return ApiModule.api(binder.dkodein, ExLanraZoApi::class.java)
    }
}
