/*
 * Picks one of four argument-only behaviours by dispatch code: normalizing a string, consuming an
 * Intent, building a mileage repository from a DI binding context, or doing nothing.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import android.content.Intent
import com.sysazo.local.bike.infra.MileageRepository
import com.sysazo.local.bike.infra.net.api.MileageApi
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/** Runs one of several lambda bodies, chosen by [dispatch]. */
class BikeEditDispatchFunction(
    val dispatch: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (dispatch) {
            0 -> normalizeInput(p1 as String)
            1 -> RouteSearchTopFragment.consumeLayoutIntent(p1 as Intent)
            2 -> {
                // The MileageApi is resolved from the Kodein binding context passed as p1, so
                // every invocation builds a new MileageRepository around it.
                val api: MileageApi = (p1 as NoArgBindingDI<*>).instance()
                MileageRepository(api)
            }
            else -> Unit
        }
    }
}
