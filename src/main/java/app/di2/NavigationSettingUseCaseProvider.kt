/*
 * Kodein binding body that builds a new NavigationSettingUseCase on each call. It uses four
 * dependencies resolved immediately through the scope's direct Kodein: MemberRepository,
 * NavigationSettingRepository, MapController and AnalyticsUserPropertyUseCase. Every key comes
 * from UseCaseModule. The lookups run one after another in constructor-argument order, so the
 * first missing binding throws and the later lookups never run.
 */
package app.di2

import app.map.control.MapController
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class NavigationSettingUseCaseProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // The argument must be an NoArgBindingKodein. Every lookup below passes a null tag, so only untagged
        // bindings match.
        val scope: DKodein = arg as NoArgBindingKodein<*>
        val direct: DKodein = scope.dkodein
        val memberType = UseCaseModule.NavigationMemberRepositoryType()
        val memberRepository = direct.Instance(TT(memberType), null) as MemberRepository
        val settingRepository = scope.dkodein
            .Instance(TT(UseCaseModule.NavigationSettingRepositoryType()), null) as NavigationSettingRepository
        val mapController = scope.dkodein.Instance(TT(UseCaseModule.NavigationMapControllerType()), null) as MapController
        val analyticsUseCase = scope.dkodein
            .Instance(TT(UseCaseModule.NavigationAnalyticsType()), null) as AnalyticsUserPropertyUseCase
        // The values are passed positionally, in the same order they were resolved above.
        return NavigationSettingUseCase(memberRepository, settingRepository, mapController, analyticsUseCase)
    }
}
