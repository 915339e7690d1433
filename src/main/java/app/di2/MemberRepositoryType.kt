/*
 * Captures MemberRepository as a type token; OpinionUseCaseFactory resolves the member repository
 * through it.
 */
package app.di2

import com.sysazo.local.bike.infra.MemberRepository

class MemberRepositoryType : org.kodein.di.TypeReference<MemberRepository>()
