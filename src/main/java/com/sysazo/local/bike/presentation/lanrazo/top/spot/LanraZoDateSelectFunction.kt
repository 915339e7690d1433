package com.sysazo.local.bike.presentation.lanrazo.top.spot

import app.bike.badge.DateSelectionListener
import app.map.control.MapResult
import java.util.Calendar

/**
 * With kind 0, target must be a LanraZoViewModel and arg a MapResult. Otherwise arg is epoch
 * milliseconds, converted to a Calendar for the target listener.
 */
class LanraZoDateSelectFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    return when (this.kind) {
      0 -> LanraZoViewModel.onSearchStatusResult(this.target as LanraZoViewModel, arg as MapResult)
      else -> {
        val listener: DateSelectionListener? = this.target as DateSelectionListener?
        val timeMillis = (arg as Long);
        // A null listener is skipped. This branch always returns Unit.
        if(listener!= null){
          listener.onSelected(Calendar.getInstance().apply { this.timeInMillis = timeMillis})
        }
        Unit
      }
    }



  }

}
