/*
 * Holds the chosen star rating for the review page. On send, it logs the rating with the
 * questionnaire type, then moves to the next page whatever the log result. Cancel closes the
 * dialog instead.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.review

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.presentation.questionnaire.QuestionnaireType
import com.sysazo.local.bike.usecase.LogUseCase
import io.reactivex.rxkotlin.subscribeBy

class QuestionnaireReviewViewModel(
    private var navigator: QuestionnaireReviewNavigator?,
    private val logUseCase: LogUseCase,
    val type: QuestionnaireType?
) : ViewModel() {
    private var disposable: Disposable? = null

    val feedbackRate = ObservableField<FeedbackRate>(FeedbackRate.NONE)
    val isLoading = ObservableBoolean(false)

    override fun onCleared() {
        super.onCleared()
        navigator = null
        disposable.disposeIfNotDisposed()
    }

    fun onClickCancel() {
        navigator?.dismissDialog()
    }

    fun onClickRate(selected: FeedbackRate) {
        // NONE is the unrated default and cannot be picked, so once chosen a rating can change but
        // never return to unrated.
        if (selected == FeedbackRate.NONE) return
        feedbackRate.set(selected)
    }

    fun onClickSend() {
        isLoading.set(true)

        val tag = "tag" to "questionnaire"
        val type = "type" to (this.type?.logType ?: "")
        // Ratings are logged as their number, so RATE_4 sends "4"; an unset field would log
        // "null", and a null type logs an empty string.
        val rate = "star" to feedbackRate.get()?.rate.toString()
        // arguments: source, onError, onComplete
        disposable = logUseCase.sendEmptyLog(tag, type, rate).subscribeBy({
            isLoading.set(false)
            navigator?.nextPage()
        }, {
            isLoading.set(false)
            navigator?.nextPage()
        })
    }

    /**
     * @param rate 0~5 (0: not rated)
     * */
    enum class FeedbackRate(val rate: Int) {
        NONE(0),
        RATE_1(1),
        RATE_2(2),
        RATE_3(3),
        RATE_4(4),
        RATE_5(5)
    }
}
