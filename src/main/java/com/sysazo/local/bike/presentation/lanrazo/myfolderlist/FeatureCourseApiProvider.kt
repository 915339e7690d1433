package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import com.sysazo.local.bike.infra.net.api.FeatureCourseApi
import app.di2.ApiModule
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Case 0 handles a failure to set the route spot; any other case builds the FeatureCourseApi
// from the client bound for the app's base URL.
class FeatureCourseApiProvider(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * p must be a Throwable for case 0 and the binding receiver for any other case. A mismatch throws
     * ClassCastException.
     */
    override operator fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> MyFolderListViewModel.onSettingRouteSpotFailed(p as Throwable)
        else -> ApiModule.api((p as NoArgSimpleBindingKodein<*>).dkodein, FeatureCourseApi::class.java)
    }
}
