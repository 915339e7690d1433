/*
 * Kodein type key that carries MemberRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.MemberRepository

class MemberRepositoryTypeToken : org.kodein.di.TypeReference<MemberRepository>()
