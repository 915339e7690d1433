/*
 * Maps a ShortUrlResponse through SpotRepository when kind is 0; otherwise it resolves three
 * dependencies from the container and builds DataSettingUseCase. Kind is a val, so each instance
 * always takes one branch. The argument must match that branch's cast, or a ClassCastException is
 * thrown.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.response.contents.ShortUrlResponse
import com.sysazo.local.bike.usecase.DataSettingUseCase
import app.map.control.MapController
import notification.AppModule
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Runs the function selected by kind
class DataSettingUseCaseProvider(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 maps a ShortUrlResponse. Every other kind treats p1 as NoArgBindingKodein and builds
     * DataSettingUseCase.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> SpotRepository.mapShortUrlResponse(p1 as ShortUrlResponse)
            else -> {
                val scope = p1 as NoArgBindingKodein<*>
                val directDi = scope.dkodein
                val typeReference = AppModule.MemberRepositoryType()
                val memberRepository =
                    directDi.Instance(TT(typeReference), null) as MemberRepository
                // The lookups run in order against the same scope, so a failing lookup or cast
                // stops the later ones. The constructor takes them in member, data setting, map
                // controller order.
                val dataSettingRepository =
                    scope.dkodein.Instance(TT(AppModule.DataSettingRepositoryType()), null) as DataSettingRepository
                val mapController =
                    scope.dkodein.Instance(TT(AppModule.MapControllerType()), null) as MapController
                DataSettingUseCase(memberRepository, dataSettingRepository, mapController)
            }
        }
    }
}
