package app.di2

import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.TravelInfoRepository
import com.sysazo.local.bike.usecase.TravelInfoUseCase
import di.binding.ScopedBinder

class TravelInfoUseCaseProvider : Function1<ScopedBinder, TravelInfoUseCase> {
    /**
     * Resolves the repository from the parent binder; the cast throws if the bound instance is not
     * a TravelInfoRepository.
     */
    override fun invoke(binder: ScopedBinder): TravelInfoUseCase {
        return TravelInfoUseCase(
            binder.parent().instance(TypeUtils.typeToken(TravelInfoRepositoryBinding().superType), null) as TravelInfoRepository
        )
    }
}
