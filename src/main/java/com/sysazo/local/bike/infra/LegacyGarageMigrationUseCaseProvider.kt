package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.LegacyGarageMigrationUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import notification.AppModule
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import app.settings.MainBikePrefs

// Runs the function selected by kind
class LegacyGarageMigrationUseCaseProvider(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 maps a SpotResponse. Every other kind treats p1 as NoArgBindingKodein and builds
     * LegacyGarageMigrationUseCase. A p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> SpotRepository.elnoRixResponse(p1 as SpotResponse)
            else -> {
                val scope = p1 as NoArgBindingKodein<*>
                val directDi = scope.dkodein
                val typeReference = AppModule.LegacyGarageRepositoryType()
                val garageRepository =
                    directDi.Instance(TT(typeReference), null) as LegacyGarageRepository
                // The other three dependencies come through scope.dkodein.a(...), keyed by their
                // AppModule type references. Each cast throws if the result has another type.
                val garageUseCase =
                    scope.dkodein.Instance(TT(AppModule.GarageUseCaseType()), null) as GarageUseCase
                val memberUseCase =
                    scope.dkodein.Instance(TT(AppModule.MemberUseCaseType()), null) as MemberUseCase
                val mainBikePrefs =
                    scope.dkodein.Instance(TT(AppModule.MainBikePrefsType()), null) as MainBikePrefs
                // The argument order must match the constructor: repository, garage use case,
                // member use case, prefs.
                LegacyGarageMigrationUseCase(garageRepository, garageUseCase, memberUseCase, mainBikePrefs)
            }
        }
    }
}
