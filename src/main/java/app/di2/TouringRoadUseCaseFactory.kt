package app.di2

import com.sysazo.local.bike.infra.TouringRoadRepository
import com.sysazo.local.bike.usecase.TouringRoadUseCase

class TouringRoadUseCaseFactory : Function1<iz.n_2<*>, TouringRoadUseCase> {
    override fun invoke(provider: iz.n_2<*>): TouringRoadUseCase {
        // A null or non-TouringRoadRepository result throws here, so no use case is built.
        val touringRoadRepository = provider.b()
            .a(fz.j0_2.b(TouringRoadUseCaseRepositoryToken().superType), null) as TouringRoadRepository
        return TouringRoadUseCase(touringRoadRepository)
    }
}
