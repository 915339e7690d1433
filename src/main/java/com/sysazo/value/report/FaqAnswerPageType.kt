package com.sysazo.value.report

import androidx.annotation.StringRes

/**
 * FAQ回答ページ種別
 *
 * @property id ID
 * @property titleRes タイトルリソースID
 */
enum class FaqAnswerPageType(val id: String, @StringRes val titleRes: Int) {
    /**
     * Keep ids unique, because fromId returns the first declared entry whose id matches.
     */
    CANCEL_UNKNOWN("cancel_unknown", R.string.navi_route_report_help_title),
    CHANGE_PAYMENT_TYPE("change_payment_type", R.string.faq_answer_payment_title);

    /**
     * fromId matches ids exactly and case-sensitively, returning null for any unknown id.
     */
    companion object {

        /**
         * IDからFAQ回答ページ種別に変換する
         *
         * @param id ID
         * @return FAQ回答ページ種別
         */
        fun fromId(id: String): FaqAnswerPageType? = entries.find { it.id == id }
    }
}
