/*
 * Backs the free-text opinion page. The typed message decides whether sending is enabled. A send
 * click goes to the navigator, which calls back into sendOpinion. Success and failure both end
 * loading and move to the complete page. The navigator and the single subscription are released in
 * onCleared.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.opinion

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.data.opinion.OpinionResponse
import com.sysazo.local.bike.usecase.OpinionUseCase
import io.reactivex.rxkotlin.subscribeBy

class QuestionnaireOpinionViewModel(
    private var navigator: QuestionnaireOpinionNavigator?,
    private val opinionUseCase: OpinionUseCase
) : ViewModel() {
    private var disposable: Disposable? = null

    val isLoading = ObservableBoolean(false)
    val enableSendButton = ObservableBoolean(false)
    /**
     * Each change re-checks the text, so "  " disables sending and "ok" enables it; a null value
     * leaves the button state unchanged.
     */
    val opinionMessage = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val message = (sender as? ObservableField<String>)?.get() ?: return
                enableSendButton.set(message.isNotBlank())
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
        disposable.disposeIfNotDisposed()
    }

    fun onClickCancel() {
        navigator?.showCompletePage()
    }

    fun onClickSend() {
        navigator?.sendOpinion()
    }

    /**
     * Only a non-empty message starts a request, and its subscription replaces the one kept for
     * disposal.
     */
    fun sendOpinion(title: String, routeReq: String?) {
        isLoading.set(true)

        opinionMessage.get()?.takeIf { it.isNotEmpty() }?.let {
            // arguments: source, onError, onSuccess
            disposable = opinionUseCase.sendOpinion(it, title, routeReq).subscribeBy(
                ::onSendOpinionError,
                ::onSendOpinionSuccess
            )
        }
    }

    private fun onSendOpinionSuccess(response: OpinionResponse) {
        isLoading.set(false)
        navigator?.showCompletePage()
    }

    /**
     * Errors are not shown; the user lands on the complete page just as on success.
     */
    private fun onSendOpinionError(e: Throwable) {
        isLoading.set(false)
        navigator?.showCompletePage()
    }
}
