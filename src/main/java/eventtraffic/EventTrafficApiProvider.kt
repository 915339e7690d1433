package eventtraffic

import app.di2.ApiModule
import com.sysazo.local.bike.infra.net.api.EventTrafficApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * EventTrafficApi binding — singleton: made, like the other APIs of ApiModule, by the Retrofit that
 * NetModule builds for the AppUrls base URL.
 */
class EventTrafficApiProvider : Function1<NoArgSimpleBindingKodein<*>, EventTrafficApi> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): EventTrafficApi {
        return ApiModule.api(binder.dkodein, EventTrafficApi::class.java)
    }
}
