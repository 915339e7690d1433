/*
 * On each invoke, fetches the RidersRouteShareRepository from the container and returns a new
 * RidersRouteShareUseCase over it.
 */
package app.di2

import com.sysazo.local.bike.infra.RidersRouteShareRepository
import com.sysazo.local.bike.usecase.RidersRouteShareUseCase
import org.kodein.di.TT

class RidersRouteShareUseCaseFactory : Function1<org.kodein.di.bindings.NoArgBindingKodein<*>, RidersRouteShareUseCase> {
    override fun invoke(provider: org.kodein.di.bindings.NoArgBindingKodein<*>): RidersRouteShareUseCase {
        // Untagged lookup via RidersRouteShareRepositoryType. The cast throws ClassCastException
        // for any other bound type.
        val repository = provider.dkodein
            .Instance(TT(RidersRouteShareRepositoryType()), null) as RidersRouteShareRepository
        return RidersRouteShareUseCase(repository)
    }
}
