/*
 * Callback the completed page's view model uses to close the dialog.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.completed

interface QuestionnaireCompletedNavigator {
    fun dismissDialog()
}
