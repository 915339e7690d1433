/*
 * Converts a share status between its string code, boolean flag and display text; every lookup
 * falls back to UNSHARED when nothing matches.
 */
package com.sysazo.value.masstouring

import android.content.Context
import androidx.annotation.StringRes

/**
 * 共有状態
 *
 * @property strVal 文字列表現
 * @property bool ブーリアン表現
 * @property textRes 表示文字列リソース
 */
enum class MassTouringShareStatus(val strVal: String, val bool: Boolean, @StringRes val textRes: Int) {

    /** 共有中 */
    SHARED("0", true, 2131952727),

    /** 共有して無い */
    UNSHARED("2", false, 2131952728);

    companion object {

        fun fromBool(origin: Boolean) = values().find { it.bool == origin } ?: UNSHARED

        /**
         * A null or unlisted code such as "1" yields UNSHARED.
         */
        fun fromStrVal(origin: String?) = values().find { it.strVal == origin } ?: UNSHARED

        /**
         * Matching uses the context's localized strings, so text from another locale yields
         * UNSHARED.
         */
        fun fromText(origin: String, context: Context) = values().find { context.getString(it.textRes) == origin } ?: UNSHARED
    }
}
