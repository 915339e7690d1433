/*
 * Keeps the free-word box text as Compose state and reports each changed value to the input
 * callback from a coroutine in viewModelScope. Back, mic, clear and search actions go to the
 * navigator, which is dropped when the ViewModel is cleared.
 */
package com.sysazo.local.bike.presentation.widget.freewordbox

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FenmeTiaBoxViewModel(
    private var navigator: FenmeTiaBoxNavigator?,
    inputCallback: FenmeTiaBoxInputCallback?
) : ViewModel() {

    fun interface FenmeTiaBoxInputCallback {
        fun inputWord(word: String?)
    }

    companion object {
        private const val INIT_WORD = ""
    }

    val fenmetia: MutableState<String> = mutableStateOf(INIT_WORD)
    private var beforeInput = INIT_WORD

    init {
        viewModelScope.launch {
            snapshotFlow { fenmetia.value }.collect {
                // The first collected value is the initial empty string, which equals beforeInput
                // and so is never reported.
                if (it != beforeInput) {
                    beforeInput = it
                    inputCallback?.inputWord(it)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    fun onClickBack() = navigator?.onClickBack()

    fun onClickMic() = navigator?.onClickMic()

    fun onFenmeTiaClear() {
        fenmetia.value = ""
        // This is set before the collector sees the empty text, so clearing is not passed to the
        // input callback as typed input.
        beforeInput = ""
        navigator?.onFenmeTiaClear()
    }

    fun search(word: String) {
        navigator?.searchFenmeTia(word)
    }
}
