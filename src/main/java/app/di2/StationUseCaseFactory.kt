package app.di2

import com.sysazo.local.bike.infra.StationRepository
import com.sysazo.local.bike.usecase.StationUseCase

/**
 * It receives an iz.n_2 and resolves the repository through StationUseCaseRepositoryType with a
 * null argument.
 */
class StationUseCaseFactory : (iz.n_2) -> StationUseCase {
    override fun invoke(bind: iz.n_2): StationUseCase {
        val kodein = bind.b()
        return StationUseCase(
            stationRepository = kodein.a(fz.j0_2.b(StationUseCaseRepositoryType().superType), null) as StationRepository,
        )
    }
}
