package app.di2

import com.sysazo.local.bike.infra.WeatherRepository
import com.sysazo.local.bike.infra.net.api.WeatherApi
import org.kodein.di.TypeReference
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class WeatherRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, WeatherRepository> {

    override fun invoke(arg: NoArgSimpleBindingKodein<*>): WeatherRepository {
        // Needs a NoArgSimpleBindingKodein argument. The WeatherApi is looked up with no tag and wrapped freshly on
        // each call.
        val scope: DKodein = arg
        val direct: DKodein = scope.dkodein
        val apiType: TypeReference<WeatherApi> = WeatherApiKey()
        val api = direct.Instance(TT(apiType), null) as WeatherApi
        return WeatherRepository(api)
    }
}
