/*
 * Pairs each coupon genre with a display-name string resource and a map icon drawable, and turns a
 * genre label received as text into the icon to draw, falling back to the DEAFAULT icon.
 */
package com.sysazo.local.bike.data.travel.coupon

import android.content.Context
import app.res3.DrawableIds
import app.res3.StringIds

enum class CouponGenreType(
    val genreNameResId: Int,
    val drawableResId: Int
) {
    SHOPPING(
        genreNameResId = StringIds.travel_coupon_genre_shopping,
        drawableResId = DrawableIds.map_icon_coupon_shopping
    ),
    SHUKUHAKU(
        genreNameResId = StringIds.travel_coupon_genre_hotel,
        drawableResId = DrawableIds.map_icon_coupon_hotel
    ),
    EXPERIENCE(
        genreNameResId = StringIds.travel_coupon_genre_experience,
        drawableResId = DrawableIds.map_icon_coupon_experience
    ),
    GOURMET(
        genreNameResId = StringIds.travel_coupon_genre_gourmet,
        drawableResId = DrawableIds.map_icon_coupon_gourmet
    ),
    DEAFAULT(
        genreNameResId = StringIds.travel_coupon_genre_default,
        drawableResId = DrawableIds.map_icon_coupon_default
    );

    companion object {
        @JvmStatic
        fun getResIdByGenre(context: Context, genre: String?): Int {
            // The genre is compared with each entry's localized name in the current locale, so a
            // null genre or a label in another language matches nothing and gets DEAFAULT's icon.
            return values().find { context.getText(it.genreNameResId) == genre }?.drawableResId
                ?: DEAFAULT.drawableResId
        }
    }
}
