/*
 * Maps two course-function strings to constants. findByType matches exactly and returns null for a
 * null or any other string.
 */
package com.sysazo.local.bike.data.deviceaction

enum class FeatureCourseFunctionType(
    val type: String,
) {
    /* ツーリングコース */
    TOURING_COURSE("touringcourse"),

    /* バイクJINコース */
    BIKEJIN_COURSE("bikejincourse"),
    ;

    companion object {
        fun findByType(type: String?): FeatureCourseFunctionType? {
            return values().firstOrNull { it.type == type }
        }
    }
}
