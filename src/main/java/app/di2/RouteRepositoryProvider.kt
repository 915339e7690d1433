package app.di2

import com.sysazo.local.bike.infra.RouteRepository
import com.sysazo.local.bike.infra.net.api.RouteApi
import org.kodein.di.TT

class RouteRepositoryProvider() : (Any) -> Any {
    override fun invoke(context: Any): Any {
        // Throws ClassCastException when given anything other than an org.kodein.di.bindings.NoArgSimpleBindingKodein.
        val binding = context as org.kodein.di.bindings.NoArgSimpleBindingKodein<*>
        // The result is cast to RouteApi, so this fails when the binding found is not one.
        return RouteRepository(binding.dkodein.Instance(TT(RouteApiType()), null) as RouteApi)
    }
}
