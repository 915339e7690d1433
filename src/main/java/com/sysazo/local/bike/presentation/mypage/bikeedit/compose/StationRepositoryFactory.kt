package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.infra.StationRepository
import com.sysazo.local.bike.infra.net.api.StationApi
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// One instance serves one of several callbacks, chosen by caseIndex.
class StationRepositoryFactory(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Index 0 takes a String; any other index needs a NoArgSimpleBindingKodein that supplies StationApi. A
        // mismatched argument throws ClassCastException.
        return when (caseIndex) {
            0 -> stationIdOf(p1 as String)
            else -> StationRepository(
                (p1 as NoArgSimpleBindingKodein<*>).dkodein.Instance(TT(object : TypeReference<StationApi>() {}), null) as StationApi,
            )
        }
    }
}
