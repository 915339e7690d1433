package app.di2

import app.map.control.MapController
import com.sysazo.local.bike.infra.ApplicationInformationRepository
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.OpinionRepository
import com.sysazo.local.bike.usecase.OpinionUseCase

class OpinionUseCaseFactory : (org.kodein.di.bindings.NoArgBindingKodein) -> OpinionUseCase {
    override fun invoke(bind: org.kodein.di.bindings.NoArgBindingKodein): OpinionUseCase {
        // The member, information and map controller dependencies come through Opinion-specific
        // keys, while the setting repository uses the shared ApplicationSettingRepositoryType. All
        // five are resolved with null arguments.
        return OpinionUseCase(
            opinionRepository = bind.b().a(fz.j0_2.b(OpinionRepositoryType().superType), null) as OpinionRepository,
            memberRepository = bind.b().a(fz.j0_2.b(OpinionMemberRepositoryType().superType), null) as MemberRepository,
            settingRepository = bind.b()
                .a(fz.j0_2.b(ApplicationSettingRepositoryType().superType), null) as ApplicationSettingRepository,
            informationRepository = bind.b()
                .a(fz.j0_2.b(OpinionApplicationInformationRepositoryType().superType), null) as ApplicationInformationRepository,
            mapController = bind.b().a(fz.j0_2.b(OpinionMapControllerType().superType), null) as MapController,
        )
    }
}
