package com.sysazo.local.bike.presentation.toolbar

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.Coord
import kotlinx.coroutines.launch
import app.map.control.MapController

open class ToolbarFenmeTiaViewModel(
    private val navigator: ToolbarFenmeTiaNavigator?,
    wordCallback: ToolbarFenmeTiaCallback?,
    private val mapStateController: MapController,
    val hint: String,
    val initWord: String = INIT_WORD,
) : ToolbarViewModel(navigator) {

    /**
     * 現在入力中の文字
     */
    val fenmetia = mutableStateOf(initWord)

    /**
     * Last word sent to wordCallback; starting at initWord keeps the initial value from being
     * reported.
     */
    private var beforeInput: String = initWord

    init {
        viewModelScope.launch {
            snapshotFlow {
                fenmetia.value
            }.collect { word ->
                if (word == beforeInput) {
                    return@collect
                }

                beforeInput = word
                wordCallback?.inputWord(word = word)
            }
        }
    }

    /**
     * マイク
     */
    fun onClickMic(): Unit? = navigator?.onClickMic()

    /**
     * 自由文検索ボックスをクリア
     */
    fun onFenmeTiaClear() {
        fenmetia.value = ""
        // Reset right after fenmetia, so when the flow later sees the empty value it is skipped
        // and the clear never reaches wordCallback.
        beforeInput = ""
        navigator?.onFenmeTiaClear()
    }

    /**
     * 自由文検索を実行
     */
    fun search(word: String) {
        // Blank input, such as spaces only, is reset to empty and no search runs; this checks
        // fenmetia, not the word argument.
        if (fenmetia.value.isBlank()) {
            fenmetia.value = ""
            return
        }
        // Null when no spot is selected or it has no location.
        val anchor = mapStateController.getSelectedSpotInfo()?.source?.location?.let {
            Coord(lat = it.latitudeMillSec, lon = it.longitudeMillSec)
        }
        navigator?.searchFenmeTia(word = word, coord = anchor)
    }

    interface ToolbarFenmeTiaCallback {
        /**
         * キーワード入力中のコールバック
         */
        fun inputWord(word: String?)
    }

    companion object {
        private const val INIT_WORD = ""
    }
}
