package app.di2

import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.usecase.MemberUseCase
import app.di.bindings.j0_2
import di.binding.n_2

internal class MemberUseCaseProvider : Function1<n_2, Any> {
    override fun invoke(binder: n_2): Any {
        val diBuilder = binder.b()
        val key = j0_2.b(MemberRepositoryBinding4().superType)
        val memberRepository = diBuilder.a(key, null as Any?)
        // The lookup returns Any; this cast throws if the binding is no MemberRepository.
        return MemberUseCase(memberRepository as MemberRepository)
    }
}
