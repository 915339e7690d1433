/*
 * Callbacks that hide the SAPA detail, fill its pages with display models, and let the user pick
 * one SAPA from several or cancel.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa

import com.sysazo.local.bike.data.sapa.SapaInfo
import com.sysazo.local.bike.presentation.trafficmap.sapa.model.DisplaySapaInfo

interface TrafficMapSapaInfoListener {
    fun onHideSapaDetail()
    fun setSapaInfoDetailPage(list: List<DisplaySapaInfo>)
    fun showSelectSapaDialog(sapaList: List<SapaInfo>, onSelect: (sapa: SapaInfo) -> Unit, onCancel: (() -> Unit))
}
