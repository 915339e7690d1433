package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import com.sysazo.local.bike.infra.net.api.TouringRoadApi
import app.di2.ApiModule
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Case 0 handles a failure to add a via point; any other case builds the TouringRoadApi
// from the client bound for the app's base URL.
class TouringRoadApiProvider(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Case 0 expects p to be a Throwable, and other cases expect the binding receiver. Any other type
     * fails at the cast.
     */
    override operator fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> MyFolderListViewModel.onAddViaFailed(p as Throwable)
        else -> ApiModule.api((p as NoArgSimpleBindingKodein<*>).dkodein, TouringRoadApi::class.java)
    }
}
