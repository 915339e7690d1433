package app.di2

import app.map.control.MapController
import com.sysazo.local.bike.infra.ApplicationInformationRepository
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.OpinionRepository
import com.sysazo.local.bike.usecase.OpinionUseCase
import org.kodein.di.TT

class OpinionUseCaseFactory : (org.kodein.di.bindings.NoArgBindingKodein) -> OpinionUseCase {
    override fun invoke(bind: org.kodein.di.bindings.NoArgBindingKodein): OpinionUseCase {
        // The member, information and map controller dependencies come through Opinion-specific
        // keys, while the setting repository uses the shared ApplicationSettingRepositoryType. All
        // five are resolved with null arguments.
        return OpinionUseCase(
            opinionRepository = bind.dkodein.Instance(TT(OpinionRepositoryType()), null) as OpinionRepository,
            memberRepository = bind.dkodein.Instance(TT(OpinionMemberRepositoryType()), null) as MemberRepository,
            settingRepository = bind.b()
                .Instance(TT(ApplicationSettingRepositoryType().superType), null) as ApplicationSettingRepository,
            informationRepository = bind.b()
                .Instance(TT(OpinionApplicationInformationRepositoryType().superType), null) as ApplicationInformationRepository,
            mapController = bind.dkodein.Instance(TT(OpinionMapControllerType()), null) as MapController,
        )
    }
}
