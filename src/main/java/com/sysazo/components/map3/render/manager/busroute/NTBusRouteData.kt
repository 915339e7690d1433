package com.sysazo.components.map3.render.manager.busroute

import android.text.TextUtils

/**
 * 路線バスモデルデータ
 *
 * @property companyId 事業者ID
 * @property companyName 事業者名称
 * @property courseDir 系統記号
 * @property courseType 経路種別
 * @property courseId 経路ID
 * @property courseNumber 経路記号
 * @property courseSeqNo 区間連番
 * @property maxSectionDistance 区間間最大距離
 */
class NTBusRouteData(
    val companyId: String? = null,
    val companyName: String? = null,
    val courseDir: String? = null,
    val courseType: String? = null,
    val courseId: String? = null,
    val courseNumber: String? = null,
    val courseSeqNo: Long = 0L,
    val maxSectionDistance: Long = 0L
) {
    /**
     * Equality uses only courseId and courseSeqNo, and TextUtils.equals counts two null courseIds
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is NTBusRouteData) {
            TextUtils.equals(courseId, other.courseId) && courseSeqNo == other.courseSeqNo
        } else false
    }

    override fun hashCode(): Int {
        val result = courseId?.hashCode() ?: 0
        // Folds the high 32 bits into the low ones; a courseSeqNo of (1 shl 32) + 5 gives 5 xor 1
        // = 4.
        return result xor (courseSeqNo xor (courseSeqNo ushr 32)).toInt()
    }
}
