/*
 * Runs one of two actions picked by kind. Kind 0 casts arg to Throwable and returns the result of
 * LanraZoViewModel.onAddViaError. Any other kind treats arg as a Kodein no-arg binding context,
 * resolves a TouringRoadApi from it and returns a new TouringRoadRepository.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot

import com.sysazo.local.bike.infra.TouringRoadRepository
import com.sysazo.local.bike.infra.net.api.TouringRoadApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class LanraZoDiFunction(val kind: Int): (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (this.kind) {
            // An arg that is not a Throwable fails here with ClassCastException rather than
            // falling through to the repository branch.
            0 -> LanraZoViewModel.onAddViaError(arg as Throwable)
            else -> {
                // singleton binding: resolves the API and builds the repository
                val singleton = arg as NoArgBindingDI<*>
                val api: TouringRoadApi = singleton.instance()
                TouringRoadRepository(api)
            }
        }
    }

}
