/*
 * Callbacks the opinion page's view model uses to send feedback and move on.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.opinion

interface QuestionnaireOpinionNavigator {
    fun sendOpinion()
    fun showCompletePage()
}
