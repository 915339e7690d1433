package com.sysazo.local.bike.presentation.setting.routecondition.regulationdivision

/**
 * 登録済み車種の表示用アイテム。
 */
data class RegisteredVehicleDisplayItem(
    val myCarId: Int,
    val nickName: String,
    val subText: String,
)
