/*
 * Defines timeline categories, each holding a numeric ID, a tab icon and a title string, and maps
 * a stored ID back to its category.
 */
package com.sysazo.value.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sysazo.local.bike.R

class TimelineTypeDefine {

    /**
     * タイムラインの種類
     *
     * @property id      ID
     * @property icon    アイコンID
     * @property text    テキストID
     */
    enum class TimelineType(val id: Int, @DrawableRes val icon: Int, @StringRes val text: Int) {
        /** メンテナンス                 */ MAINTENANCE(1, R.drawable.biography_tab_maintenance, R.string.biography_timeline_title_maintenance),
        /** カスタマイズ                 */ CUSTOMIZE(2, R.drawable.biography_tab_customize, R.string.biography_timeline_title_customize),
        /** 記録                     */ LOG(3, R.drawable.biography_tab_log, R.string.biography_timeline_title_log),
        /** その他                  */ OTHER(0, R.drawable.biography_tab_all, 0),
        /** 全て                   */ ALL(-1, 0, 0);

        companion object {
            /**
             * タイムライン種類取得
             *
             * @param typeId 種類ID
             * @return 種類（該当なしの場合は OTHER）
             */
            @JvmStatic
            fun getTimelineType(typeId: Int): TimelineType {
                // Scans entries in declaration order for the first matching id; an unknown ID such
                // as 7 falls back to OTHER, -1 gives ALL and 0 gives OTHER. OTHER and ALL pass 0
                // for resources they lack, and 0 is no valid Android resource ID, so check before
                // loading.
                return values().firstOrNull { it.id == typeId }
                    ?: OTHER
            }
        }
    }
}
