package app.di2

import app.map.control.MapController
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import app.di.bindings.g_2
import app.di.bindings.j0_2
import di.binding.n_2

class NavigationSettingUseCaseProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // The argument must be an n_2. Every lookup below passes a null tag, so only untagged
        // bindings match.
        val scope: g_2 = arg as n_2<*>
        val direct: g_2 = scope.b()
        val memberType = UseCaseModule.NavigationMemberRepositoryType()
        val typeProperties = j0_2.a_5
        // The lookups follow NavigationSettingUseCase's parameter order: member repository,
        // setting repository, map controller, then analytics.
        val repository = direct.a(j0_2.b(memberType.superType), null) as MemberRepository
        val repository1 = scope.b()
            .a(j0_2.b(UseCaseModule.NavigationSettingRepositoryType().superType), null) as NavigationSettingRepository
        val mapController = scope.b().a(j0_2.b(UseCaseModule.NavigationMapControllerType().superType), null) as MapController
        val analyticsUseCase = scope.b()
            .a(j0_2.b(UseCaseModule.NavigationAnalyticsType().superType), null) as AnalyticsUserPropertyUseCase
        return NavigationSettingUseCase(repository, repository1, mapController, analyticsUseCase)
    }
}
