package app.di2

import com.sysazo.local.bike.infra.RouteRepository
import com.sysazo.local.bike.infra.net.api.RouteApi

class RouteRepositoryProvider() : (Any) -> Any {
    override fun invoke(context: Any): Any {
        // Throws ClassCastException when given anything other than an org.kodein.di.bindings.NoArgSimpleBindingKodein.
        val binding = context as org.kodein.di.bindings.NoArgSimpleBindingKodein
        // The result is cast to RouteApi, so this fails when the binding found is not one.
        return RouteRepository(binding.b().a(fz.j0_2.b(RouteApiType().superType), null) as RouteApi)
    }
}
