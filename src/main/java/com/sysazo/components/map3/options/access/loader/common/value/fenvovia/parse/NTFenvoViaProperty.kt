/*
 * Carries the attributes of one restriction line: prefecture, restriction type, datum, two time
 * windows, each with a day type, and a link ID. Identity rests on linkId alone, and equals and
 * hashCode both use it, so they stay consistent.
 */
package com.sysazo.components.map3.options.access.loader.common.value.fenvovia.parse

import android.text.TextUtils

import com.sysazo.components.common.location.NTDatum

import map.traffic.ParkingRestrictionType
import map.traffic.SpecialDayType

class NTFenvoViaProperty(
        val prefectureName: String, // 都道府県名称
        val restrictionType: ParkingRestrictionType,    // 規制点種別
        val datum: NTDatum, // 測地系
        val startTime: String?, // 開始時刻
        val endTime: String?,   // 終了時刻
        val restrictionDay: SpecialDayType?,    // 規制対象外日種別
        val startTime2: String?,    // 開始時刻2
        val endTime2: String?,  // 終了時刻2
        val restrictionDay2: SpecialDayType?,   // 規制対象外日種別2
        val linkId: String) {   // リンクID

    override fun equals(other: Any?): Boolean {
        if (other !is NTFenvoViaProperty) {
            return false
        }
        // The other fields are ignored, so two properties with the same linkId but different times
        // compare equal.
        return TextUtils.equals(linkId, other.linkId)
    }

    override fun hashCode(): Int {
        return linkId.hashCode()
    }
}
