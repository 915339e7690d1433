package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.MemberRepository

/**
 * Injection token for [MemberRepository].
 */
internal class MemberRepositoryAccessor : TypeReference<MemberRepository>()
