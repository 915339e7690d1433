package app.di2

import com.sysazo.local.bike.infra.DebugRepository
import com.sysazo.local.bike.infra.GarageRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.RouteSettingRepository
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import app.di.bindings.g_2
import app.di.bindings.j0_2
import di.binding.n_2

class RouteSettingUseCaseProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Any argument other than an n_2 throws ClassCastException here.
        val scope: g_2 = arg as n_2<*>
        val companion = RouteSettingUseCase.Companion
        val direct: g_2 = scope.b()
        val memberType = UseCaseModule.RouteMemberRepositoryType()
        val typeProperties = j0_2.a_5
        // Five untagged lookups in RouteSettingUseCase's parameter order: member, route setting,
        // debug, garage, then analytics.
        val repository = direct.a(j0_2.b(memberType.superType), null) as MemberRepository
        val repository1 = scope.b()
            .a(j0_2.b(UseCaseModule.RouteSettingRepositoryType().superType), null) as RouteSettingRepository
        val repository2 = scope.b().a(j0_2.b(UseCaseModule.RouteDebugRepositoryType().superType), null) as DebugRepository
        val repository3 = scope.b().a(j0_2.b(UseCaseModule.RouteGarageRepositoryType().superType), null) as GarageRepository
        val analyticsUseCase = scope.b()
            .a(j0_2.b(UseCaseModule.RouteAnalyticsType().superType), null) as AnalyticsUserPropertyUseCase
        return RouteSettingUseCase(repository, repository1, repository2, repository3, analyticsUseCase)
    }
}
