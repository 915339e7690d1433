package app.di2

import com.sysazo.local.bike.infra.AutoTrialRepository
import com.sysazo.local.bike.infra.net.api.AutoTrialApi
import app.di.bindings.f0_2
import app.di.bindings.g_2
import app.di.bindings.j0_2
import di.binding.p_2

/**
 * Resolves AutoTrialApi with no tag and builds a new AutoTrialRepository on each call.
 */
class AutoTrialRepositoryProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val scope: g_2 = arg as p_2<*>
        val direct: g_2 = scope.b()
        val apiType: f0_2<AutoTrialApi> = AutoTrialApiType()
        val typeProperties = j0_2.a_5
        val api = direct.a(j0_2.b(apiType.superType), null) as AutoTrialApi
        return AutoTrialRepository(api)
    }
}
