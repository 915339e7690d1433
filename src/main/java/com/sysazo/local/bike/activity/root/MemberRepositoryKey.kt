package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.MemberRepository
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and MemberRepository.
 */
class MemberRepositoryKey: f0_2<MemberRepository>()
