/*
 * Splits text typed into a toolbar filter into words and passes them to subclass hooks. An
 * observer registered in init watches inputWord and skips nulls and repeats of the last value. It
 * then calls filter with the word list, or resetFilter when no words remain.
 */
package com.sysazo.local.bike.presentation.widget.wordfilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class ToolbarWordFilterViewModel : ViewModel() {
    companion object {
        private const val INIT_WORD = ""
    }

    val inputWord = MutableLiveData(INIT_WORD)
    open val isFocusFirst: Boolean
        get() = true

    /**
     * Starts equal to the initial value, so the first delivery from observeForever is skipped and
     * no reset runs at construction.
     */
    var beforeInput = INIT_WORD

    init {
        inputWord.observeForever { word ->
            if (beforeInput == word) return@observeForever
            if (word == null) return@observeForever
            beforeInput = word
            val filterWordList = createFilterWordList(word)

            if (filterWordList.isNotEmpty()) filter(filterWordList) else resetFilter()
        }
    }

    abstract fun filter(wordList: List<String>)
    abstract fun resetFilter()
    abstract fun onClickBack()
    abstract fun onClickMic()

    private fun createFilterWordList(word: String) = word.trim().split(Regex(" |\u3000")).filterNot { it.isBlank() }
}
