package com.sysazo.local.bike.presentation.routesearch.result.detail

import android.widget.TextView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.ChargeDivision

fun setGasPrice(textView: TextView, gasPrice: Int) {
    textView.text = textView.resources.getString(
        R.string.gas_detail,
        gasPrice
    )
}

fun setGasTotalFare(textView: TextView, gasTotalFare: Int) {
    textView.text = textView.resources.getString(
        R.string.gas_total,
        gasTotalFare
    )
}

fun setHighwayFare(
    textView: TextView,
    chargeDivision: ChargeDivision?,
    totalFare: Int,
    isUseEtc: Boolean
) {
    val resources = textView.resources
    // Falls back to the generic fare label when no charge division is set
    val label = resources.getString(chargeDivision?.displayResId ?: R.string.description_fare)
    // When ETC is not used, an empty string still fills that slot, so fare_total always gets three
    // arguments in the same order.
    textView.text = resources.getString(
        R.string.fare_total,
        label,
        if (isUseEtc) resources.getString(R.string.etc_usage) else "",
        totalFare
    )
}

fun setHighwayFareDetail(textView: TextView, highwayFareDataList: List<HighwayFareData>) {
    // One line per fare entry, with no trailing newline; an empty list leaves the text empty.
    textView.text = highwayFareDataList.joinToString(separator = "\n") { data ->
        textView.resources.getString(R.string.fare_detail, data.name, data.fare)
    }
}

fun setRouteTotalFare(textView: TextView, routeTotalFare: Int) {
    textView.text = textView.resources.getString(R.string.route_total_fare, routeTotalFare)
}
