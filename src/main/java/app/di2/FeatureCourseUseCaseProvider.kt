package app.di2

import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.FeatureCourseRepository
import com.sysazo.local.bike.usecase.FeatureCourseUseCase
import di.binding.ScopedBinder

class FeatureCourseUseCaseProvider : Function1<ScopedBinder, FeatureCourseUseCase> {
    /**
     * Looks the repository up in the parent binder; the cast throws on another type.
     */
    override fun invoke(binder: ScopedBinder): FeatureCourseUseCase {
        return FeatureCourseUseCase(
            binder.parent().instance(TypeUtils.typeToken(FeatureCourseRepositoryBinding().superType), null) as FeatureCourseRepository
        )
    }
}
