package app.di2

import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.FareTableRepository
import com.sysazo.local.bike.usecase.FareTableUseCase
import di.binding.ScopedBinder

class FareTableUseCaseProvider : Function1<ScopedBinder, FareTableUseCase> {
    /**
     * Looks the repository up in the parent binder; the cast fails on another type.
     */
    override fun invoke(binder: ScopedBinder): FareTableUseCase {
        return FareTableUseCase(
            binder.parent().instance(TypeUtils.typeToken(FareTableRepositoryBinding2().superType), null) as FareTableRepository
        )
    }
}
