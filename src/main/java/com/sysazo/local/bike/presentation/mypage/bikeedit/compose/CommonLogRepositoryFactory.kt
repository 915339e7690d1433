package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.infra.CommonLogRepository
import com.sysazo.local.bike.infra.net.api.CommonLogApi
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.settings.ServiceContextHolder

// One instance serves one of several callbacks, chosen by caseIndex.
class CommonLogRepositoryFactory(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Index 0 takes a String; any other index needs a NoArgSimpleBindingKodein that supplies both CommonLogApi and
        // ServiceContextHolder. Mismatched arguments throw ClassCastException.
        return when (caseIndex) {
            0 -> logKeyOf(p1 as String)
            else -> CommonLogRepository(
                (p1 as NoArgSimpleBindingKodein<*>).dkodein.Instance(TT(object : TypeReference<CommonLogApi>() {}), null) as CommonLogApi,
                p1.dkodein.Instance(TT(object : TypeReference<ServiceContextHolder>() {}), null) as ServiceContextHolder,
            )
        }
    }
}
