package app.di2

import com.sysazo.local.bike.infra.StargazingRepository
import com.sysazo.local.bike.infra.net.api.StargazingApi
import app.di.bindings.f0_2
import app.di.bindings.g_2
import app.di.bindings.j0_2
import di.binding.p_2

class StargazingRepositoryProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Needs a p_2 argument. The StargazingApi is resolved untagged, and a new repository is
        // built on every call.
        val scope: g_2 = arg as p_2<*>
        val direct: g_2 = scope.b()
        val apiType: f0_2<StargazingApi> = StargazingApiType()
        val typeProperties = j0_2.a_5
        val api = direct.a(j0_2.b(apiType.superType), null) as StargazingApi
        return StargazingRepository(api)
    }
}
