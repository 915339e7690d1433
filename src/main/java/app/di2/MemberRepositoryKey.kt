package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.MemberRepository

/**
 * Type token for MemberRepository; the subclass keeps its type argument past erasure.
 */
class MemberRepositoryKey : TypeToken<MemberRepository>()
