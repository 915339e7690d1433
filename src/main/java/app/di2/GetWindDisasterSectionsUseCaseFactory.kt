/*
 * Each invoke fetches the StrongWindBridgeRepository from the container through its binder and
 * wraps it in a new GetWindDisasterSectionsUseCase.
 */
package app.di2

import com.sysazo.local.bike.infra.StrongWindBridgeRepository
import com.sysazo.local.bike.usecase.GetWindDisasterSectionsUseCase
import org.kodein.di.TT

class GetWindDisasterSectionsUseCaseFactory : Function1<org.kodein.di.bindings.NoArgBindingKodein<*>, GetWindDisasterSectionsUseCase> {
    override fun invoke(provider: org.kodein.di.bindings.NoArgBindingKodein<*>): GetWindDisasterSectionsUseCase {
        // Untagged lookup by StrongWindBridgeRepositoryKey. The cast throws ClassCastException if
        // another type is bound there.
        val strongWindBridgeRepository = provider.dkodein
            .Instance(TT(StrongWindBridgeRepositoryKey()), null) as StrongWindBridgeRepository
        return GetWindDisasterSectionsUseCase(strongWindBridgeRepository)
    }
}
