/*
 * Each invoke fetches the TouringRoadRepository from the container and returns a new
 * TouringRoadUseCase over it.
 */
package app.di2

import com.sysazo.local.bike.infra.TouringRoadRepository
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import org.kodein.di.TT

class TouringRoadUseCaseFactory : Function1<org.kodein.di.bindings.NoArgBindingKodein<*>, TouringRoadUseCase> {
    override fun invoke(provider: org.kodein.di.bindings.NoArgBindingKodein<*>): TouringRoadUseCase {
        // The null tag selects the untagged TouringRoadRepositoryKey binding. An instance of any
        // other type fails the cast.
        val touringRoadRepository = provider.dkodein
            .Instance(TT(TouringRoadRepositoryKey()), null) as TouringRoadRepository
        return TouringRoadUseCase(touringRoadRepository)
    }
}
