/*
 * Assembles a new OpinionUseCase on each invoke from three repositories for opinions, members and
 * application information, plus the setting repository and a map controller. All are pulled
 * through the binding's dkodein. The factory takes a NoArgBindingKodein rather than the
 * NoArgSimpleBindingKodein several sibling factories use, but it resolves dependencies the same
 * way.
 */
package app.di2

import app.map.control.MapController
import com.sysazo.local.bike.infra.ApplicationInformationRepository
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.OpinionRepository
import com.sysazo.local.bike.usecase.OpinionUseCase
import org.kodein.di.TT

class OpinionUseCaseFactory : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> OpinionUseCase {
    /**
     * Kotlin evaluates the named arguments in the order written, so a missing or wrongly typed
     * OpinionRepositoryKey binding throws before the member, setting, information and controller
     * lookups run. Each unchecked cast fails with ClassCastException at build time, not later when
     * the use case is used.
     */
    override fun invoke(bind: org.kodein.di.bindings.NoArgBindingKodein<*>): OpinionUseCase {
        // The member, information and map controller dependencies come through Opinion-specific
        // keys, while the setting repository uses the shared ApplicationSettingRepositoryKey. All
        // five are resolved with null arguments.
        return OpinionUseCase(
            repository = bind.dkodein.Instance(TT(OpinionRepositoryKey()), null) as OpinionRepository,
            memberRepository = bind.dkodein.Instance(TT(MemberRepositoryType()), null) as MemberRepository,
            applicationSettingRepository = bind.dkodein
                .Instance(TT(ApplicationSettingRepositoryKey()), null) as ApplicationSettingRepository,
            applicationInformationRepository = bind.dkodein
                .Instance(TT(ApplicationInformationRepositoryType()), null) as ApplicationInformationRepository,
            mapStateController = bind.dkodein.Instance(TT(MapControllerType()), null) as MapController,
        )
    }
}
