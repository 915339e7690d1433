package app.di2

import com.sysazo.local.bike.infra.WeatherRepository
import com.sysazo.local.bike.infra.net.api.WeatherApi
import app.di.bindings.f0_2
import app.di.bindings.g_2
import app.di.bindings.j0_2
import di.binding.p_2

class WeatherRepositoryProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Needs a p_2 argument. The WeatherApi is looked up with no tag and wrapped freshly on
        // each call.
        val scope: g_2 = arg as p_2<*>
        val direct: g_2 = scope.b()
        val apiType: f0_2<WeatherApi> = WeatherApiType()
        val typeProperties = j0_2.a_5
        val api = direct.a(j0_2.b(apiType.superType), null) as WeatherApi
        return WeatherRepository(api)
    }
}
