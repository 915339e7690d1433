/*
 * Navigation actions the review view model asks its hosting fragment to perform.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.review

interface QuestionnaireReviewNavigator {
    fun nextPage()
    fun dismissDialog()
}
