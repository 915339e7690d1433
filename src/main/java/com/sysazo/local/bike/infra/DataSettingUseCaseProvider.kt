package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.response.contents.ShortUrlResponse
import com.sysazo.local.bike.usecase.DataSettingUseCase
import app.map.control.MapController
import notification.AppModule
import app.di.bindings.j0_2
import di.binding.n_2

// Runs the function selected by kind
class DataSettingUseCaseProvider(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 maps a ShortUrlResponse. Every other kind treats p1 as n_2 and builds
     * DataSettingUseCase.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> SpotRepository.mapShortUrlResponse(p1 as ShortUrlResponse)
            else -> {
                val scope = p1 as n_2
                val directDi = scope.b()
                val typeReference = AppModule.MemberRepositoryType()
                val memberRepository =
                    directDi.a(j0_2.b(typeReference.superType), null) as MemberRepository
                // Each dependency is fetched under its own AppModule type reference. The
                // constructor order is member repository, data-setting repository, then map
                // controller.
                val dataSettingRepository =
                    scope.b().a(j0_2.b(AppModule.DataSettingRepositoryType().superType), null) as DataSettingRepository
                val mapController =
                    scope.b().a(j0_2.b(AppModule.MapControllerType().superType), null) as MapController
                DataSettingUseCase(memberRepository, dataSettingRepository, mapController)
            }
        }
    }
}
