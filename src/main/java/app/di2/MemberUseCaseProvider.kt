/*
 * Builds a MemberUseCase around the MemberRepository resolved under the MemberRepositoryType
 * token, and returns it typed as Any.
 */
package app.di2

import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal class MemberUseCaseProvider : Function1<NoArgBindingKodein<*>, Any> {
    override fun invoke(binder: NoArgBindingKodein<*>): Any {
        val diBuilder = binder.dkodein
        val key = TT(MemberRepositoryType())
        // The lookup is untagged. The cast below requires a MemberRepository.
        val memberRepository = diBuilder.Instance(key, null)
        return MemberUseCase(memberRepository as MemberRepository)
    }
}
