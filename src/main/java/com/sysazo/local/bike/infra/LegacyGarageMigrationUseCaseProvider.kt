package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.LegacyGarageMigrationUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import notification.AppModule
import app.di.bindings.j0_2
import di.binding.n_2
import app.settings.MainBikePrefs

// Runs the function selected by kind
class LegacyGarageMigrationUseCaseProvider(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 maps a SpotResponse. Every other kind treats p1 as n_2 and builds
     * LegacyGarageMigrationUseCase. A p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> SpotRepository.elnoRixResponse(p1 as SpotResponse)
            else -> {
                val scope = p1 as n_2
                val directDi = scope.b()
                val typeReference = AppModule.LegacyGarageRepositoryType()
                val garageRepository =
                    directDi.a(j0_2.b(typeReference.superType), null) as LegacyGarageRepository
                // The other three dependencies come through scope.b().a(...), keyed by their
                // AppModule type references. Each cast throws if the result has another type.
                val garageUseCase =
                    scope.b().a(j0_2.b(AppModule.GarageUseCaseType().superType), null) as GarageUseCase
                val memberUseCase =
                    scope.b().a(j0_2.b(AppModule.MemberUseCaseType().superType), null) as MemberUseCase
                val mainBikePrefs =
                    scope.b().a(j0_2.b(AppModule.MainBikePrefsType().superType), null) as MainBikePrefs
                // The argument order must match the constructor: repository, garage use case,
                // member use case, prefs.
                LegacyGarageMigrationUseCase(garageRepository, garageUseCase, memberUseCase, mainBikePrefs)
            }
        }
    }
}
