/*
 * Actions the cheering view model triggers: close the dialog or request a review.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.cheeringreview

interface QuestionnaireCheeringNavigator {
    fun dismissDialog()
    fun showNativeReview()
}
