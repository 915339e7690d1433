package app.di2

import com.sysazo.local.bike.infra.RouteRepository
import com.sysazo.local.bike.usecase.RouteUseCase

class RouteUseCaseFactory : (iz.n_2) -> RouteUseCase {
    override fun invoke(bind: iz.n_2): RouteUseCase {
        val kodein = bind.b()
        // RouteRepository is resolved on every invoke with a null argument.
        return RouteUseCase(
            routeRepository = kodein.a(fz.j0_2.b(RouteRepositoryType().superType), null) as RouteRepository,
        )
    }
}
