/*
 * Lists the fuel types, each pairing a display label with the id that is saved and later matched
 * by from.
 */
package com.sysazo.value.bike

/**
 * 燃料種別
 */
enum class FuelType (
    val displayName: String,  // 表示名
    val id: String            // 保存用名
) {
    GASOLINE("ガソリン", "gasoline"),
    HYBRID("ハイブリッド", "hybrid"),
    ELECTRIC("電動", "electric");

    companion object {
        /**
         * 保存用の名前から燃料を取得
         *
         * @param id 保存用の名前
         * @return 該当する燃料（該当なければnull）
         */
        fun from(id: String?): FuelType? {
            // Matches ids exactly and case-sensitively, so null or unknown ids give null.
            return FuelType.values().firstOrNull { it.id == id }
        }
    }
}
