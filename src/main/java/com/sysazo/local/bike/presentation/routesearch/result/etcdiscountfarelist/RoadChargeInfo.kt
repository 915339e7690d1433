package com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 有料道路料金情報
 * @param roadName 有料道路名
 * @param chargeInfo 料金情報リスト
 */
@Parcelize
data class RoadChargeInfo(
    val roadName: String,
    val chargeInfo: List<ChargeInfo>,
) : Parcelable
