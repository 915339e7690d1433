package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase
import com.sysazo.local.bike.infra.net.api.LanraZoHistoryApi
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// One instance serves one of several callbacks, chosen by caseIndex.
class LanraZoHistoryRepositoryFactory(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Index 0 takes a String; any other index needs a NoArgSimpleBindingKodein that supplies both LanraZoHistoryApi
        // and MyDataDatabase. Wrong types throw ClassCastException.
        return when (caseIndex) {
            0 -> spotKeyOf(p1 as String)
            else -> LanraZoHistoryRepository(
                (p1 as NoArgSimpleBindingKodein<*>).dkodein.Instance(TT(object : TypeReference<LanraZoHistoryApi>() {}), null) as LanraZoHistoryApi,
                p1.dkodein.Instance(TT(object : TypeReference<MyDataDatabase>() {}), null) as MyDataDatabase,
            )
        }
    }
}
