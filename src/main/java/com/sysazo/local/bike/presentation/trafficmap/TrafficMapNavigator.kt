/*
 * Declares what a traffic map screen must handle beyond the toolbar callbacks: dialogs for area,
 * info types and base date, changes to the area and date type, fetching text info for path codes,
 * taps on SAPA icons, and snackbars.
 */
package com.sysazo.local.bike.presentation.trafficmap

import com.sysazo.local.bike.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import java.util.Date

interface TrafficMapNavigator : ToolbarNavigator {

    fun showSelectAreaDialog()
    fun showMapInfoSelectionDialog(types: List<TrafficMapSelectedInfoType>)
    fun onSetAreaCode(isWholeArea: Boolean)
    fun fetchTrafficTextInfo(pathCodeList: List<String>)
    fun onClickSapaIcon(sapaMapInfo: TrafficMapIcSapa)
    fun onChangeTrafficMapDateType(trafficMapDateType: TrafficMapDateType)
    fun showChangeBaseDateDialog(baseDate: Date)
    fun showSnackbar(res: Int)
}
