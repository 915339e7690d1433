package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.response.autocomplete.CategoryResponse
import com.sysazo.local.bike.usecase.GoogleAdUseCase
import notification.AppModule
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Runs the function selected by kind
class GoogleAdUseCaseProvider(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 maps a CategoryResponse. Every other kind treats p1 as NoArgBindingKodein and builds
     * GoogleAdUseCase. A p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> AutocompleteRepository.mapCategoryResponse(p1 as CategoryResponse)
            else -> {
                val scope = p1 as NoArgBindingKodein<*>
                val directDi = scope.dkodein
                val typeReference = AppModule.GoogleAdRepositoryType()
                val googleAdRepository =
                    directDi.Instance(TT(typeReference), null) as GoogleAdRepository
                GoogleAdUseCase(googleAdRepository)
            }
        }
    }
}
