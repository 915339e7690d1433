package app.di2

import com.sysazo.local.bike.infra.RouteRepository
import com.sysazo.local.bike.usecase.RouteUseCase

class RouteUseCaseFactory : (org.kodein.di.bindings.NoArgBindingKodein) -> RouteUseCase {
    override fun invoke(bind: org.kodein.di.bindings.NoArgBindingKodein): RouteUseCase {
        val kodein = bind.b()
        // RouteRepository is resolved on every invoke with a null argument.
        return RouteUseCase(
            routeRepository = kodein.a(fz.j0_2.b(RouteRepositoryType().superType), null) as RouteRepository,
        )
    }
}
