package com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 有料道路料金情報リスト
 */
@Keep
@Parcelize
class RoadChargeInfoList(val list: List<RoadChargeInfo>) : ArrayList<RoadChargeInfo>(list), Parcelable
