package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.infra.StationRepository
import com.sysazo.local.bike.infra.net.api.StationApi
import app.di.bindings.f0_2
import app.di.bindings.j0_2
import di.binding.p_2

// One instance serves one of several callbacks, chosen by caseIndex.
class StationRepositoryFactory(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Index 0 takes a String; any other index needs a p_2 that supplies StationApi. A
        // mismatched argument throws ClassCastException.
        return when (caseIndex) {
            0 -> stationIdOf(p1 as String)
            else -> StationRepository(
                (p1 as p_2).b().a(j0_2.b(object : f0_2<StationApi>() {}.superType), null) as StationApi,
            )
        }
    }
}
