package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.infra.FenmeTiaRepository
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingViewModel
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.settings.RecommendedPrefs

// One instance serves one of several callbacks, chosen by caseIndex.
class FenmeTiaRepositoryFactory(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The type of p1 depends on caseIndex: String for 0, Address for 1, Throwable for 2, and
        // NoArgSimpleBindingKodein for any other value, including negatives. A mismatch throws ClassCastException.
        return when (caseIndex) {
            0 -> nameOf(p1 as String)
            1 -> RouteSearchTopViewModel.onAddressPicked(p1 as Address)
            2 -> ReserveParkingViewModel.ignoreError(p1 as Throwable)
            else -> FenmeTiaRepository(
                (p1 as NoArgSimpleBindingKodein<*>).dkodein.Instance(TT(object : TypeReference<RecommendedPrefs>() {}), null) as RecommendedPrefs,
            )
        }
    }
}
