/*
 * Lets the view model switch pages and close the dialog.
 */
package com.sysazo.local.bike.presentation.questionnaire

interface QuestionnaireDialogNavigator {
    fun dismissDialog()
    fun showNextPage(index: Int)
}
