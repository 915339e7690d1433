package app.di2

import com.sysazo.local.bike.infra.StationRepository
import com.sysazo.local.bike.usecase.StationUseCase
import org.kodein.di.TT

/**
 * It receives an org.kodein.di.bindings.NoArgBindingKodein and resolves the repository through StationUseCaseRepositoryType with a
 * null argument.
 */
class StationUseCaseFactory : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> StationUseCase {
    override fun invoke(bind: org.kodein.di.bindings.NoArgBindingKodein<*>): StationUseCase {
        val kodein = bind.dkodein
        return StationUseCase(
            repository = kodein.Instance(TT(StationRepositoryKey()), null) as StationRepository,
        )
    }
}
