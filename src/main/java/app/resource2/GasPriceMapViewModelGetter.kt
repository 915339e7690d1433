/*
 * Hands out the fragment's gasPriceMapViewModel on demand, reading the property again on every
 * invoke call.
 */
package app.resource2

import com.sysazo.naviparts.NaviPartsFragment
import gasprice.GasPriceMapViewModel
import kotlin.jvm.functions.Function0

class GasPriceMapViewModelGetter(
    val fragment: NaviPartsFragment,
) : Function0<GasPriceMapViewModel> {
    override fun invoke(): GasPriceMapViewModel = fragment.gasPriceMapViewModel
}
