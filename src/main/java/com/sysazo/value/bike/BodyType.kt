/*
 * Lists the bike body shapes, each pairing a display label with the id that is saved and later
 * matched by from.
 */
package com.sysazo.value.bike

/**
 * 車体形状
 */
enum class BodyType (
    val displayName: String,  // 表示名
    val id: String            // 保存用名
) {
    MOTORCYCLE("二輪車", "motorcycle"),
    TRIKE("三輪車（トライク）", "trike"),
    SIDECAR("サイドカーあり", "sidecar");

    companion object {
        /**
         * 保存用の名前から車体形状を取得
         *
         * @param id 保存用の名前
         * @return 該当する車体形状（該当なければnull）
         */
        fun from(id: String?): BodyType? {
            // Matches ids exactly and case-sensitively, so null or unknown ids give null.
            return BodyType.values().firstOrNull { it.id == id }
        }
    }
}
