/*
 * Forwards the close click to the navigator, and does nothing when the navigator is null.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.completed

import androidx.lifecycle.ViewModel

class QuestionnaireCompletedViewModel(
    private var navigator: QuestionnaireCompletedNavigator?
) : ViewModel() {

    fun onClickClose() {
        navigator?.dismissDialog()
    }
}
