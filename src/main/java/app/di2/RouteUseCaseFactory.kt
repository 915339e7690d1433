/*
 * Builds a new RouteUseCase on each invoke of a Kodein NoArgBindingKodein, using the container's
 * route repository.
 */
package app.di2

import com.sysazo.local.bike.infra.RouteRepository
import com.sysazo.local.bike.usecase.RouteUseCase
import org.kodein.di.TT

class RouteUseCaseFactory : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> RouteUseCase {
    override fun invoke(bind: org.kodein.di.bindings.NoArgBindingKodein<*>): RouteUseCase {
        val kodein = bind.dkodein
        // The repository is resolved under RouteRepositoryType; a bound type other than
        // RouteRepository makes the cast throw.
        return RouteUseCase(
            repository = kodein.Instance(TT(RouteRepositoryType()), null) as RouteRepository,
        )
    }
}
