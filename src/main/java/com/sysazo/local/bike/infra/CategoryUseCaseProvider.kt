/*
 * Converts a SpotResponse when kind is 0; for any other kind it resolves CategoryRepository and
 * ContentsRepository from the container and builds CategoryUseCase. Kind is a val, so each
 * instance always takes the same branch, and the caller must pass the argument type that branch
 * casts to.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse
import com.sysazo.local.bike.usecase.CategoryUseCase
import notification.AppModule
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Runs the function selected by kind
class CategoryUseCaseProvider(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 converts a SpotResponse. Every other kind treats p1 as NoArgBindingKodein and builds
     * CategoryUseCase.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> SpotRepository.convertSpotResponse(p1 as SpotResponse)
            else -> {
                val scope = p1 as NoArgBindingKodein<*>
                val directDi = scope.dkodein
                val typeReference = AppModule.CategoryRepositoryType()
                val categoryRepository =
                    directDi.Instance(TT(typeReference), null) as CategoryRepository
                // Both repositories come from the same scope.dkodein, and each cast throws
                // ClassCastException if the binding yields another type, before the use case is
                // built.
                val contentsRepository =
                    scope.dkodein.Instance(TT(AppModule.ContentsRepositoryType()), null) as ContentsRepository
                CategoryUseCase(
                    categoryRepository, contentsRepository
                )
            }
        }
    }
}
