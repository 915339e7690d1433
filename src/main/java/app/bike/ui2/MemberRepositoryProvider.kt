package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.MemberRepository

/** Injection token for [MemberRepository]. */
internal class MemberRepositoryProvider : TypeToken<MemberRepository>()
