/*
 * Builds the fare summary for a route: highway tolls arrive ready-made, while a gasoline cost is
 * estimated in the background and added to them. Construction fills observable fields straight
 * from the constructor values, then init starts a coroutine that looks up an area code for the
 * departure point, fetches an average regular gas price for it and computes the fuel cost. The gas
 * fields and the route total change only if every step succeeds; otherwise gas info stays hidden.
 * The top-level functions below format these values into TextViews through string resources.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.gasprice.GasPrice
import com.sysazo.local.bike.data.setting.ChargeDivision
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.RoadChargeInfo
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.local.bike.usecase.MemberUseCase

import androidx.databinding.ObservableField

import kotlin.math.roundToInt

import kotlinx.coroutines.launch
import android.widget.TextView
import com.sysazo.local.bike.R

class RouteFareSummaryViewModel(
    val highwayFare: List<HighwayFareData>,
    val isIncludeCashOnlyTollGate: Boolean,
    val chargeDivision: ChargeDivision? = null,
    val isUseEtc: Boolean = false,
    val distance: Int,
    val fuelValue: Double,
    val departureLocation: NTGeoLocation,
    val highwayTotalValue: Int,
    val consumptionValue: Double,
    val co2Value: Int,
    val roadChargeInfoList: List<RoadChargeInfo>,
    private val memberUseCase: MemberUseCase,
    private val addressUseCase: AddressUseCase?,
    private val gasPriceUseCase: GasPriceUseCase?,
    private val listener: FareItemListener,
): ViewModel() {

    private var gasPrices: GasPrice? = null

    /**
     * Set only after a successful gas estimate, to the highway total plus the gas cost; otherwise
     * it stays 0.
     */
    val routeTotalFare = ObservableInt(0)

    val highwayTotalFare = ObservableInt(highwayTotalValue)
    val highwayFares = ObservableField(highwayFare)

    val isShowCashOnlyMessage = ObservableBoolean(isIncludeCashOnlyTollGate)
    val isShowHighwayInfo = ObservableBoolean(highwayFare.isNotEmpty())

    val gasTotalFare = ObservableField(0)

    val gasRegularPrice = ObservableField(0)

    val isVisibleGasInfo = ObservableBoolean(false)

    val isVisibleEtcDiscountFare = ObservableBoolean(isUseEtc)

    val consumption = ObservableDouble(consumptionValue)
    val fuel =  ObservableField(fuelValue)
    val co2 = ObservableField(co2Value)

    init {
        fetchAverageGasPrice()
    }

    private fun fetchAverageGasPrice() {
        // Without both use cases the estimate is skipped, and isVisibleGasInfo keeps its initial
        // false.
        if (addressUseCase == null || gasPriceUseCase == null) return

        // Routes shorter than 1000 m, or with a fuel value that is not positive, get no estimate.
        if (distance < 1000 || fuelValue <= 0.0) {
            isVisibleGasInfo.set(false)
            return
        }

        viewModelScope.launch {

            // Takes the code of the second address element for the departure point; a null
            // anywhere in the chain, or fewer than two elements, hides gas info.
            val pref = addressUseCase.getAddressCoroutine(departureLocation)?.address?.getOrNull(1)?.code

            if (pref == null) {
                isVisibleGasInfo.set(false)
                return@launch
            }

            // 7日前のデータを取得
            val targetDate =  DateFormat.DATE_SPLIT_HYPHEN.targetDate(-7)
            val gasPriceResult = gasPriceUseCase.getAverageGasPrice(pref, targetDate, null)

            // リストの先頭を取得
            val gasPrice = gasPriceResult?.items?.firstOrNull()
            if (gasPrice == null) {
                isVisibleGasInfo.set(false)
                return@launch
            }

            this@RouteFareSummaryViewModel.gasPrices = gasPrice

            val regular = gasPrice.regular
            if (regular == null || regular.isEmpty()) {
                isVisibleGasInfo.set(false)
                return@launch
            }

            // The regular price arrives as a string and is rounded to whole units, e.g. "163.6"
            // becomes 164.
            val regularPrice = regular.toDouble().roundToInt()
            gasRegularPrice.set(regularPrice)

            // 距離(km) ÷ 燃費 × レギュラー価格 で概算
            val fuelRoundValue = Math.round(fuelValue * 10) / 10.0
            // Rounds the fuel cost up: 20000 m at 12.3 with a price of 164 gives 20 / 12.3 × 164 ≈
            // 266.7, so 267.
            val gasTotalValue = Math.ceil( (distance / 1000.0) / fuelRoundValue * regularPrice).toInt()

            // A result of zero, such as from a price of 0, hides gas info instead of showing a
            // free estimate.
            if (gasTotalValue <= 0) {
                isVisibleGasInfo.set(false)
                return@launch
            }

            gasTotalFare.set(gasTotalValue)
            routeTotalFare.set(highwayTotalValue + gasTotalValue)

            // Visibility is switched on last, after the gas and total fields already hold their
            // values.
            isVisibleGasInfo.set(true)
        }
    }

    /**
     * Passes the constructor's road charge list to the listener unchanged.
     */
    fun onClickEtcDiscountFareList() {
        listener.onClickEtcDiscountFareList(roadChargeInfoList)
    }
}

/**
 * Formats the regular gas price into textView with the gas_detail string resource.
 */
fun setGasPrice(textView: TextView, gasPrice: Int) {
    textView.text = textView.resources.getString(
        R.string.gas_detail,
        gasPrice
    )
}

/**
 * Formats the estimated gas cost into textView with the gas_total string resource.
 */
fun setGasTotalFare(textView: TextView, gasTotalFare: Int) {
    textView.text = textView.resources.getString(
        R.string.gas_total,
        gasTotalFare
    )
}

/**
 * Builds the highway total line from a label, an ETC note shown only when isUseEtc is true, and
 * the fare.
 */
fun setHighwayFare(
    textView: TextView,
    chargeDivision: ChargeDivision?,
    totalFare: Int,
    isUseEtc: Boolean
) {
    val resources = textView.resources
    // Falls back to the generic fare label when no charge division is set
    val label = resources.getString(chargeDivision?.displayResId ?: R.string.description_fare)
    textView.text = resources.getString(
        R.string.fare_total,
        label,
        if (isUseEtc) resources.getString(R.string.etc_usage) else "",
        totalFare
    )
}

/**
 * Writes one formatted line per fare entry, joined by newlines; an empty list yields empty text.
 */
fun setHighwayFareDetail(textView: TextView, highwayFareDataList: List<HighwayFareData>) {
    textView.text = highwayFareDataList.joinToString(separator = "\n") { data ->
        textView.resources.getString(R.string.fare_detail, data.name, data.fare)
    }
}

/**
 * Formats the combined highway and gas total with the route_total_fare string resource.
 */
fun setRouteTotalFare(textView: TextView, routeTotalFare: Int) {
    textView.text = textView.resources.getString(R.string.route_total_fare, routeTotalFare)
}
