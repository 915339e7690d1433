/*
 * Classifies a spot detail as a plain spot or an event by matching its category code against each
 * type's category list.
 */
package com.sysazo.local.bike.data.spotdetail

enum class SpotDetailInfoType(val typeName: String, val categories: List<String>?) {
    SPOT("spot", null),
    EVENT("event", listOf("0101017001"));

    companion object {
        /**
         * カテゴリから種別を特定する
         */
        fun findByCategory(category: String?): SpotDetailInfoType {
            // A type without a category list, or a null category, never matches, so SPOT is the
            // fallback; for example, "0101017001" yields EVENT and anything else yields SPOT.
            return SpotDetailInfoType.values().find { type ->
                val categories = type.categories ?: return@find false
                category ?: return@find false
                categories.contains(category)
            } ?: SPOT
        }
    }
}
