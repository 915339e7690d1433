package app.di2

import com.sysazo.local.bike.infra.net.api.LanraZoHistoryApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * LanraZoHistoryApi binding — singleton: made, like its siblings, by the Retrofit that NetModule builds for the AppUrls base URL.
 */
class LanraZoHistoryApiProvider : Function1<NoArgSimpleBindingKodein<*>, LanraZoHistoryApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): LanraZoHistoryApi {
        return ApiModule.api(binder.dkodein, LanraZoHistoryApi::class.java)
    }
}
