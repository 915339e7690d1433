package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.infra.CommonLogRepository
import com.sysazo.local.bike.infra.net.api.CommonLogApi
import app.di.bindings.f0_2
import app.di.bindings.j0_2
import di.binding.p_2
import app.settings.ServiceContextHolder

// One instance serves one of several callbacks, chosen by caseIndex.
class CommonLogRepositoryFactory(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Index 0 takes a String; any other index needs a p_2 that supplies both CommonLogApi and
        // ServiceContextHolder. Mismatched arguments throw ClassCastException.
        return when (caseIndex) {
            0 -> logKeyOf(p1 as String)
            else -> CommonLogRepository(
                (p1 as p_2).b().a(j0_2.b(object : f0_2<CommonLogApi>() {}.superType), null) as CommonLogApi,
                p1.b().a(j0_2.b(object : f0_2<ServiceContextHolder>() {}.superType), null) as ServiceContextHolder,
            )
        }
    }
}
