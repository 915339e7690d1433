/*
 * Builds the discounted-fare screen's rows for each road. showEtcDiscountFareList fetches a fare
 * table through the use case and matches each road's charges to table entries by id. It formats
 * the matches and flattens them into header and fare rows for the adapter. searchStatus starts as
 * Loading and becomes Success or Failed depending on whether the fetch throws.
 */
package com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist

import androidx.lifecycle.viewModelScope

import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.route.FareTable
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.FareTableUseCase

import kotlinx.coroutines.launch

import androidx.databinding.ObservableField

class EtcDiscountFareListViewModel(
    navigator: ToolbarNavigator?,
    private val useCase: FareTableUseCase,
    private val roadChargeInfo: RoadChargeInfoList,
) : ToolbarViewModel(navigator) {
    /**
     * Assigned only when the fetch succeeds, so reading it earlier throws an
     * uninitialized-property exception.
     */
    private lateinit var displayEtcDiscountItemList: List<DisplayEtcDiscountItem>
    val adapter = EtcDiscountFareListAdapter()
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)

    /**
     * Each road yields one header row followed by its fare rows in order, so a road with no
     * matched fares still shows a bare header.
     */
    private fun convertFromItemListToAdapterItem(etcDiscountItemList: List<DisplayEtcDiscountItem>): List<EtcDiscountFareListAdapter.EtcDiscountFareListTypeItem> {
        return buildList {
            etcDiscountItemList.forEach { item ->
                add(EtcDiscountFareListAdapter.EtcDiscountFareListTypeItem.HeaderItem(item.roadName))
                item.fareInfo.forEach { fareInfo ->
                    add(
                        EtcDiscountFareListAdapter.EtcDiscountFareListTypeItem.FareItem(
                            fareInfo.fareType,
                            fareInfo.discountPeriod,
                            fareInfo.fare
                        )
                    )
                }
            }
        }
    }

    private fun createEtcDiscountItemList(fareTable: List<FareTable>): List<DisplayEtcDiscountItem> {
        val list = mutableListOf<DisplayEtcDiscountItem>()
        // The map result is discarded and serves only as iteration, producing exactly one item per
        // road in input order.
        roadChargeInfo.list.map { roadCharge ->
            val roadName = roadCharge.roadName
            val fareInfoList = roadCharge.chargeInfo.mapNotNull { charge ->
                val fareTableItem = fareTable.find { it.id == charge.chargeType } ?: return@mapNotNull null
                val discountPeriod = fareTableItem.applyTimes.toString()
                // With a comma-grouping locale, 12345 becomes "12,345".
                val chargeConverted = "%,d".format(charge.charge)
                val fareInfo = DisplayFareDetailInfo(
                    fareType = replaceCaptionText(fareTableItem.caption),
                    discountPeriod = discountPeriod.removePrefix("[").removeSuffix("]") + " " + fareTableItem.discount,
                    fare = chargeConverted
                )
                return@mapNotNull fareInfo
            }
            list.add(DisplayEtcDiscountItem(roadName, fareInfoList))
        }
        return list.toList()
    }

    private fun replaceCaptionText(caption: String): String {
        // replace removes every occurrence of the substring, not just the first.
        return if (caption.contains("料金")) {
            caption.replace("料金", "")
        } else {
            caption
        }
    }

    fun showEtcDiscountFareList() {
        viewModelScope.launch {
            // Only exceptions from the fetch reach onFailure, because exceptions thrown inside
            // onSuccess are not caught here.
            runCatching { useCase.getFareTable().items }
                .onSuccess { fareTable ->
                    searchStatus.set(SearchStatus.Success)
                    displayEtcDiscountItemList = createEtcDiscountItemList(fareTable)
                    adapter.setList(convertFromItemListToAdapterItem(displayEtcDiscountItemList))
                }
                .onFailure {
                    searchStatus.set(SearchStatus.Failed)
                }
        }
    }

    data class DisplayEtcDiscountItem(
        val roadName: String,
        val fareInfo: List<DisplayFareDetailInfo>,
    )

    data class DisplayFareDetailInfo(
        val fareType: String,
        val discountPeriod: String,
        val fare: String,
    )
}
