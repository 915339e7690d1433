package com.sysazo.local.bike.presentation.questionnaire

import androidx.annotation.StringRes
import com.sysazo.local.bike.R

/**
 * ユーザアンケートフラグメント種類
 */
enum class QuestionnaireType(
    val logType: String,
    @StringRes val message: Int
) {

    /** 共通 */
    COMMON("common", R.string.questionnaire_dialog_common),

    /** ナビ終了 */
    FINISHED_NAVIGATION("finished_navigation", R.string.questionnaire_dialog_finished_navigation),

    /** 応援レビュー */
    CHEERING_REVIEW("cheering_review", R.string.questionnaire_dialog_common),

}
