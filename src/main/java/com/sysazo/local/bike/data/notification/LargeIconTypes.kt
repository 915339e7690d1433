/*
 * Maps text keys to large notification icon drawables, offering a lookup by key and a list of
 * entry names.
 */
package com.sysazo.local.bike.data.notification

import android.text.TextUtils
import app.res3.DrawableIds

/**
 * 大きい（通知詳細）アイコンの種類
 */
enum class LargeIconTypes(val key: String, val iconRes: Int?) {
    /**
     * NORMAL is a real match without a drawable: its iconRes is null, whereas a failed lookup
     * returns no entry at all.
     */
    NORMAL("normal", null),
    CAR("car", DrawableIds.ic_notification_large_car),

    NEW("new", DrawableIds.ic_notification_large_new),
    INFO("info", DrawableIds.ic_notification_large_info),
    IMPORTANT("important", DrawableIds.ic_notification_large_important),
    RECALL("recall", DrawableIds.ic_notification_large_recall),
    REGULATION("regulation", DrawableIds.ic_notification_large_regulation),

    WEATHER("weather", DrawableIds.ic_notification_large_weather),
    SUNNY("sunny", DrawableIds.ic_notification_large_sunny),
    RAINY("rainy", DrawableIds.ic_notification_large_rainy),
    SNOWY("snowy", DrawableIds.ic_notification_large_snowy),
    TYPHOON("typhoon", DrawableIds.ic_notification_large_typhoon),

    STAR("star", DrawableIds.ic_notification_large_star);

    companion object {

        /**
         * キーからアイコンを取得する
         */
        fun getLargeIcon(key: String?): LargeIconTypes? {
            // A null or empty key returns null before any comparison.
            if (TextUtils.isEmpty(key)) {
                return null
            }

            LargeIconTypes.values().forEach {
                // Matching is exact and case-sensitive, so car finds CAR but Car falls through to
                // null.
                if (TextUtils.equals(it.key, key)) {
                    return it
                }
            }

            return null
        }

        /**
         * Collects enum names rather than keys, in declaration order, for example CAR instead of
         * car. A new list is made on each call and it is never null.
         */
        fun stringValues(): ArrayList<String>? {
            val list = ArrayList<String>()
            LargeIconTypes.values().forEach {
                list.add(it.toString())
            }

            return list
        }
    }
}
