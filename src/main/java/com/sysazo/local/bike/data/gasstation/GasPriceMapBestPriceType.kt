/*
 * Defines three best-price ranks, each tied to its own icon drawable, plus one rank outside them.
 */
package com.sysazo.local.bike.data.gasstation

import app.res3.DrawableIds

enum class GasPriceMapBestPriceType(
    val iconResId: Int?
) {
    BEST1(
        iconResId = DrawableIds.icon_gas_price_best1
    ),
    BEST2(
        iconResId = DrawableIds.icon_gas_price_best2
    ),
    BEST3(
        iconResId = DrawableIds.icon_gas_price_best3
    ),
    /**
     * This rank has no icon, so callers must handle a null iconResId.
     */
    OUT_OF_LANK(
        iconResId = null
    );
}
