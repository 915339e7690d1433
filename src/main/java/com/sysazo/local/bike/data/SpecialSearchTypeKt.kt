/*
 * Declares two sets of code constants: the special-search codes that SpecialSearchType entries
 * carry, and the category codes. JvmName names the Java class SpecialSearchTypeKt.
 */
@file:JvmName("SpecialSearchTypeKt")

package com.sysazo.local.bike.data

// 特別検索用ジャンルコード
// 共通コード
const val SPECIAL_CODE_CONVENIENCE_STORE = "0201001"
const val SPECIAL_CODE_GAS = "0801001"
const val SPECIAL_CODE_PARKING = "0812002"
const val SPECIAL_CODE_ROADSIDE_STATION = "0804005"

// カテゴリーコード
const val CATEGORY_CODE_CONVENIENCE_STORE = "0201001"
const val CATEGORY_CODE_GAS = "0801001"
const val CATEGORY_CODE_BIKE_PARKING = "0812002"
/**
 * getType also maps this car-parking code to Parking.
 */
const val CATEGORY_CODE_CAR_PARKING = "0805001"
const val CATEGORY_CODE_RESERVE_PARKING = "0805002"
const val CATEGORY_CODE_ROADSIDE_STATION = "0804005"
const val CATEGORY_CODE_UNKNOWN = ""
