package app.di2

import com.sysazo.local.bike.infra.WeatherRepository
import com.sysazo.local.bike.infra.net.api.WeatherApi
import org.kodein.di.TypeReference
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class WeatherRepositoryProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Needs a NoArgSimpleBindingKodein argument. The WeatherApi is looked up with no tag and wrapped freshly on
        // each call.
        val scope: DKodein = arg as NoArgSimpleBindingKodein<*>
        val direct: DKodein = scope.dkodein
        val apiType: TypeReference<WeatherApi> = WeatherApiType()
        val api = direct.Instance(TT(apiType), null) as WeatherApi
        return WeatherRepository(api)
    }
}
