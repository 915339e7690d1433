/*
 * Wraps the page's info, possibly null, in an ObservableField that the fragment's data-bound
 * layout reads.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa.page

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.presentation.trafficmap.sapa.model.DisplaySapaInfo

class SapaInfoDetailViewModel(info: DisplaySapaInfo?) : ViewModel() {

    val displaySapaInfo = ObservableField(info)
}
