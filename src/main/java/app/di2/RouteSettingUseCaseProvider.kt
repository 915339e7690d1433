/*
 * Kodein binding body that builds a new RouteSettingUseCase on every call. It uses five
 * dependencies resolved immediately and untagged through the scope's direct Kodein:
 * MemberRepository, RouteSettingRepository, DebugRepository, GarageRepository and
 * AnalyticsUserPropertyUseCase. Every key comes from UseCaseModule. The lookups run in
 * constructor-argument order, so the first missing binding throws and stops the rest.
 */
package app.di2

import com.sysazo.local.bike.infra.DebugRepository
import com.sysazo.local.bike.infra.GarageRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.RouteSettingRepository
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RouteSettingUseCaseProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Any argument other than an NoArgBindingKodein throws ClassCastException here.
        val scope: DKodein = arg as NoArgBindingKodein<*>
        val companion = RouteSettingUseCase.Companion
        val direct: DKodein = scope.dkodein
        val memberType = UseCaseModule.RouteMemberRepositoryType()
        // A MemberRepository bound only under a tag would not satisfy this null-tag lookup.
        val memberRepository = direct.Instance(TT(memberType), null) as MemberRepository
        val routeSettingRepository = scope.dkodein
            .Instance(TT(UseCaseModule.RouteSettingRepositoryType()), null) as RouteSettingRepository
        val debugRepository = scope.dkodein.Instance(TT(UseCaseModule.RouteDebugRepositoryType()), null) as DebugRepository
        val garageRepository = scope.dkodein.Instance(TT(UseCaseModule.RouteGarageRepositoryType()), null) as GarageRepository
        val analyticsUseCase = scope.dkodein
            .Instance(TT(UseCaseModule.RouteAnalyticsType()), null) as AnalyticsUserPropertyUseCase
        // The five values are passed positionally, in the order they were resolved above.
        return RouteSettingUseCase(memberRepository, routeSettingRepository, debugRepository, garageRepository, analyticsUseCase)
    }
}
