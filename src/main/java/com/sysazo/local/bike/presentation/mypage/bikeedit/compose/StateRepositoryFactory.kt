package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.infra.StateRepository
import app.di.bindings.f0_2
import app.di.bindings.j0_2
import di.binding.p_2
import app.settings.SortDefaults

// One instance serves one of several callbacks, chosen by caseIndex.
class StateRepositoryFactory(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Index 0 takes an Int; every other index needs a p_2 that supplies SortDefaults. A
        // mismatched argument throws ClassCastException.
        return when (caseIndex) {
            0 -> onItemSelected(p1 as Int)
            else -> StateRepository(
                (p1 as p_2).b().a(j0_2.b(object : f0_2<SortDefaults>() {}.superType), null) as SortDefaults,
            )
        }
    }
}
