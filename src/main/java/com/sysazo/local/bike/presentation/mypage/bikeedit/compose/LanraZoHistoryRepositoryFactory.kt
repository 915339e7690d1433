package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase
import com.sysazo.local.bike.infra.net.api.LanraZoHistoryApi
import app.di.bindings.f0_2
import app.di.bindings.j0_2
import di.binding.p_2

// One instance serves one of several callbacks, chosen by caseIndex.
class LanraZoHistoryRepositoryFactory(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Index 0 takes a String; any other index needs a p_2 that supplies both LanraZoHistoryApi
        // and MyDataDatabase. Wrong types throw ClassCastException.
        return when (caseIndex) {
            0 -> spotKeyOf(p1 as String)
            else -> LanraZoHistoryRepository(
                (p1 as p_2).b().a(j0_2.b(object : f0_2<LanraZoHistoryApi>() {}.superType), null) as LanraZoHistoryApi,
                p1.b().a(j0_2.b(object : f0_2<MyDataDatabase>() {}.superType), null) as MyDataDatabase,
            )
        }
    }
}
