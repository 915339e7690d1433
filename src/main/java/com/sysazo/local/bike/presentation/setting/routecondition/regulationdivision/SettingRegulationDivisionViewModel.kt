package com.sysazo.local.bike.presentation.setting.routecondition.regulationdivision

/**
 * 規制区分の選択のタブインデックス。
 */
private const val TAB_INDEX_INDIVIDUAL = 0
/**
 * Individual settings are tab 0 and registered vehicles are tab 1.
 */
private const val TAB_INDEX_REGISTERED_VEHICLE = 1
