/*
 * Regulation categories for a guide point, each paired with an image resource ID.
 */
package com.sysazo.value.routesearch

/**
 * 違反の区分。
 */
enum class GuidePointRegulationType(
        /**
         * 違反区分の画像リソースID。
         */
        val imageResourceId: Int) {
    HOOK_TURN_NEED(2131231531);
}
