/*
 * Prepares the dialog's content: removes duplicate entries, feeds them to the adapter, and picks a
 * provider caption string resource from the regulation types present.
 */
package com.sysazo.local.bike.presentation.soldavo

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.soldavo.SoldaVoType

class SoldaVoDialogViewModel : ViewModel() {

    val adapter = SoldaVoAdapter()
    val providerTextResId = ObservableInt()

    fun addAllItemList(regulations: List<SoldaVoData>) {
        // Duplicates are removed by equals, so identical entries show once in the rows and count
        // once for the caption.
        val uniqueRegulations = regulations.distinct()
        adapter.addAllItemList(uniqueRegulations)
        providerTextResId.set(createProviderTextResId(uniqueRegulations.mapNotNull { it.type }))
    }

    private fun createProviderTextResId(dataList: List<SoldaVoType>): Int {
        // 高さ・幅・重量の規制のみか、通行止め系の規制のみかで提供元の表記を切り替える
        val onlyHeightWidth = setOf(
            SoldaVoType.CAR_HEIGHT,
            SoldaVoType.CAR_WIDTH,
            SoldaVoType.CAR_WEIGHT,
        )
        val onlyClose = setOf(
            SoldaVoType.CAR_CLOSED,
            SoldaVoType.CAR_CLOSED_TRUCK,
            SoldaVoType.DANGEROUS_OBJECTS,
        )

        // An empty list, or one whose entries all lacked a type, satisfies the first all and gives
        // the height/width caption; a mix such as CAR_HEIGHT plus CAR_CLOSED falls through to the
        // combined caption.
        return if (dataList.all { it in onlyHeightWidth }) {
            R.string.road_regulation_provision_zenrin
        } else if (dataList.all { it in onlyClose }) {
            R.string.road_regulation_provision_sysazo
        } else {
            R.string.road_regulation_provision_zenrin_and_sysazo
        }
    }
}
