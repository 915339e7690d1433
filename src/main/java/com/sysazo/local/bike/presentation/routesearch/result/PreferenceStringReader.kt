/*
 * Dispatches on caseIndex: 0 reads the stored key and defaultValue as construction items and the
 * view model to build construction details, and other values read a string from SharedPreferences.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.content.SharedPreferences
import com.sysazo.local.bike.data.construction.ConstructionInfo
import com.sysazo.local.bike.data.construction.ConstructionInfoItems

class PreferenceStringReader(@JvmField val caseIndex:Int, @JvmField val key:Any?, @JvmField val defaultValue:Any?) : Function1<Any?,Any?> {
    public override fun invoke(p1:Any?) : Any? {
      when (this.caseIndex) {
        0 -> return RouteResultViewModel.createConstructionDetails(this.key as ConstructionInfoItems, this.defaultValue as RouteResultViewModel, p1 as ConstructionInfo)
        else -> {
          // The elvis returns defaultValue when getString yields null, so with a null default the
          // result is null.
          return (p1 as SharedPreferences).getString(this.key as String?, defaultValue as String?) ?: defaultValue
        }
      }
    }
}
