package com.sysazo.local.bike.presentation.widget.freewordbox

/**
 * Receives the box actions forwarded by FenmeTiaBoxViewModel, until that ViewModel is cleared.
 */
interface FenmeTiaBoxNavigator {
    fun onClickBack()
    fun onClickMic()
    fun onFenmeTiaClear()
    fun searchFenmeTia(word: String)
}
