package app.di2

import com.sysazo.local.bike.infra.net.api.RoadTypeApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * RoadTypeApi binding — singleton: made, like its siblings, by the Retrofit that NetModule builds for the AppUrls base URL.
 */
class RoadTypeApiProvider : Function1<NoArgSimpleBindingKodein<*>, RoadTypeApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): RoadTypeApi {
        return ApiModule.api(binder.dkodein, RoadTypeApi::class.java)
    }
}
