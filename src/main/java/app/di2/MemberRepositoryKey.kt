/*
 * Type token for MemberRepository; subclassing TypeReference keeps the type argument readable.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.MemberRepository

class MemberRepositoryKey : TypeReference<MemberRepository>()
