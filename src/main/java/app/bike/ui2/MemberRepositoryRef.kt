/*
 * Kodein type token that captures the MemberRepository type for injection.
 */
package app.bike.ui2

import com.sysazo.local.bike.infra.MemberRepository
import org.kodein.di.TypeReference

class MemberRepositoryRef : TypeReference<MemberRepository>()
