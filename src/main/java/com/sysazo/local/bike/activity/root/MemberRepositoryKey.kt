/*
 * Kodein type token that keeps MemberRepository as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.MemberRepository
import org.kodein.di.TypeReference

class MemberRepositoryKey: TypeReference<MemberRepository>()
