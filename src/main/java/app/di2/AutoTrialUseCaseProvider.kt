/*
 * Builds an AutoTrialUseCase when Kodein calls this as a no-argument binding. It looks up the
 * untagged auto-trial and member repositories through their UseCaseModule type references and
 * passes them to the constructor in that order.
 */
package app.di2

import com.sysazo.local.bike.infra.AutoTrialRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.usecase.AutoTrialUseCase
import org.kodein.di.TT

/**
 * 自動試行(AutoTrialUseCase)の生成処理。
 */
class AutoTrialUseCaseProvider : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> AutoTrialUseCase {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): AutoTrialUseCase {
        val autoTrialRepository = binder.dkodein.Instance(
            TT(UseCaseModule.AutoTrialRepositoryReference()),
            null,
        ) as AutoTrialRepository
        val memberRepository = binder.dkodein.Instance(
            TT(UseCaseModule.MemberRepositoryReference()),
            null,
        ) as MemberRepository
        return AutoTrialUseCase(autoTrialRepository, memberRepository)
    }
}
