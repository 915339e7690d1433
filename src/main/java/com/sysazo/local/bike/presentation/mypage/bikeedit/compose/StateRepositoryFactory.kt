package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.infra.StateRepository
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.settings.SortDefaults

// One instance serves one of several callbacks, chosen by caseIndex.
class StateRepositoryFactory(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Index 0 takes an Int; every other index needs a NoArgSimpleBindingKodein that supplies SortDefaults. A
        // mismatched argument throws ClassCastException.
        return when (caseIndex) {
            0 -> onItemSelected(p1 as Int)
            else -> StateRepository(
                (p1 as NoArgSimpleBindingKodein<*>).dkodein.Instance(TT(object : TypeReference<SortDefaults>() {}), null) as SortDefaults,
            )
        }
    }
}
