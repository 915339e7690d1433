/*
 * Handles the cheering page's buttons: each click first sends a cheering log with the chosen value
 * and then calls the matching navigator action.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.cheeringreview

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.usecase.LogUseCase

class QuestionnaireCheeringViewModel(
    private var navigator: QuestionnaireCheeringNavigator?,
    private val logUseCase: LogUseCase
) : ViewModel() {

    /**
     * Holds the subscription from the most recent sendLog call; each call overwrites it.
     */
    private var disposable: Disposable? = null

    private fun sendLog(cheering: Boolean) {
        disposable = logUseCase.sendEmptyLog(
            "tag" to "cheering",
            "cheering" to cheering.toString()
        ).subscribe()
    }

    fun onClickButton(cheering: Boolean) {
        sendLog(cheering)
        // For example, true sends cheering="true" and then asks for the review, while false sends
        // "false" and then dismisses; with a null navigator only the log is sent.
        if (cheering) navigator?.showNativeReview() else navigator?.dismissDialog()
    }
}
