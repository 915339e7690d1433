/*
 * A second Kodein type key with the same MemberRepository type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.MemberRepository

class MemberRepositoryTypeToken2 : org.kodein.di.TypeReference<MemberRepository>()
