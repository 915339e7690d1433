/*
 * Pairs each numeric ETC status with string resources for its display text, selected text and
 * settings text.
 */
package com.sysazo.value.mypage

import androidx.annotation.StringRes

enum class EtcStatusValue(val status: Int,
                          @StringRes val viewText: Int,
                          @StringRes val selectedText: Int,
                          @StringRes val settingEtcStatus: Int) {

    // 0：ETCなし、1：ETCあり（ETC1）、2：ETCあり（ETC2）
    NO_ETC(0, 2131951773, 2131951947, 2131951783),
    ETC1(1, 2131951778, 2131951776, 2131951784),
    /**
     * ETC1 and ETC2 share one settings resource, unlike NO_ETC.
     */
    ETC2(2, 2131951779, 2131951777, 2131951784);

    companion object {
        /**
         * Equals the status code of ETC1.
         */
        const val DEFAULT_ETC_STATUS = 1
    }
}
