package com.sysazo.local.bike.data.featureroad

enum class FeatureRoadDataType(val key: String, val lineColor: Int) {
    TERRIBLE_ROAD("terrible_road", 0xFFFF8169.toInt()),
    LANDSCAPE("landscape", 0xFF4CC38A.toInt());

    companion object {
        /**
         * Null or unknown keys give null; the match is exact and case-sensitive.
         */
        fun findByKey(key: String?): FeatureRoadDataType? {
            return values().firstOrNull { it.key == key }
        }
    }
}
