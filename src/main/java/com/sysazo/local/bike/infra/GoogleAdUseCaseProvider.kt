package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.response.autocomplete.CategoryResponse
import com.sysazo.local.bike.usecase.GoogleAdUseCase
import notification.AppModule
import app.di.bindings.j0_2
import di.binding.n_2

// Runs the function selected by kind
class GoogleAdUseCaseProvider(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 maps a CategoryResponse. Every other kind treats p1 as n_2 and builds
     * GoogleAdUseCase. A p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> AutocompleteRepository.mapCategoryResponse(p1 as CategoryResponse)
            else -> {
                val scope = p1 as n_2
                val directDi = scope.b()
                val typeReference = AppModule.GoogleAdRepositoryType()
                val googleAdRepository =
                    directDi.a(j0_2.b(typeReference.superType), null) as GoogleAdRepository
                GoogleAdUseCase(googleAdRepository)
            }
        }
    }
}
