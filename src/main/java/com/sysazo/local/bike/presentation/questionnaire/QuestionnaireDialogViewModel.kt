/*
 * Forwards page changes and dismiss requests to the navigator by page position. Once onCleared
 * drops the navigator, every call does nothing.
 */
package com.sysazo.local.bike.presentation.questionnaire

import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.presentation.questionnaire.pager.QuestionnaireDialogPagerAdapter

class QuestionnaireDialogViewModel(private var navigator: QuestionnaireDialogNavigator?
) : ViewModel() {

    fun showCompletePage() {
        navigator?.showNextPage(QuestionnaireDialogPagerAdapter.QuestionnairePageType.COMPLETED.position)
    }

    fun showNextPage(type: QuestionnaireDialogPagerAdapter.QuestionnairePageType) {
        navigator?.showNextPage(type.position)
    }

    fun dismissDialog() {
        navigator?.dismissDialog()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the fragment reference so the retained view model stops holding it.
        navigator = null
    }
}
