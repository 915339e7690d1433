/*
 * Kodein type key capturing MemberRepository as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.MemberRepository

class MemberRepositoryTypeRef : org.kodein.di.TypeReference<MemberRepository>()
