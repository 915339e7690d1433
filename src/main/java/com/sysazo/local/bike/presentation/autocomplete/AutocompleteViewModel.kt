/*
 * Drives spot autocomplete. searchInputWord records the word in peltaRiaConditionHolder, cancels
 * the pending request and, for two or more characters, runs a category or word-only search biased
 * by the map's selected spot location. Each success refills the adapter, rebuilds
 * analyticsSpotList from the spot items and emits on showedResult. Clicks go to the navigator, and
 * spot clicks also report analytics pairing the chosen spot with the last shown list and the
 * stored word.
 */
package com.sysazo.local.bike.presentation.autocomplete

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.reactivex.disposables.Disposable

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteSpotItem
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.usecase.AutocompleteUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import app.map.control.MapController

import app.util8.disposeIfNotDisposed

import kotlinx.coroutines.launch

class AutocompleteViewModel(
    private val useCase: AutocompleteUseCase,
    private var navigator: AutocompleteNavigator?,
    private val mapStateController: MapController,
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder
) : ViewModel() {
    companion object {
        private const val AUTOCOMPLETE_MAX_ITEM_SIZE = 10
    }

    private var disposable: Disposable? = null
    private var historyDisposable: Disposable? = null
    private var syncDisposable: Disposable? = null

    val listVisible = ObservableBoolean()

    /**
     * Spots from the latest successful result, in result order; it is passed with each spot click
     * and cleared in onCleared.
     */
    val analyticsSpotList: MutableList<Spot> = mutableListOf()

    /**
     * With no replay or buffer, an emission made while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _showedResult: MutableSharedFlow<Unit> = MutableSharedFlow()
    val showedResult: SharedFlow<Unit> = _showedResult.asSharedFlow()

    val adapter = AutocompleteListAdapter(
        object : AutocompleteListAdapter.AutocompleteItemClickCallback {
            override fun onClick(autocompleteItem: AutocompleteItem) {
                navigator?.searchAutocompleteItem(autocompleteItem)
                if (autocompleteItem is AutocompleteSpotItem) {
                    navigator?.sendAutoCompleteAnalytics(
                        autocompleteItem.toSpot(),
                        analyticsSpotList,
                        peltaRiaConditionHolder.word
                    )
                }
            }

            override fun onClickInputWord(inputWord: String) {
                navigator?.searchInputWord(inputWord)
            }
        },
        true
    )

    /**
     * isEnableCategory chooses between the use case's category search and its word-only search,
     * defaulting to category.
     */
    fun searchInputWord(
        word: String?,
        isEnableCategory: Boolean = true
    ) {
        // Stored before the blank check, so null or blank input leaves an empty word for later
        // analytics.
        peltaRiaConditionHolder.word = word.orEmpty()
        disposable.disposeIfNotDisposed()
        if (word.isNullOrBlank()) {
            listVisible.set(false)
            adapter.setAutocompleteList(emptyList(), "")
            return
        }
        // Set before the length check, so a one-character word shows the list with an emptied
        // adapter.
        listVisible.set(true)
        // Null when no spot is selected or it has no location, in which case the use case receives
        // a null coord.
        val favoriteCoord = mapStateController.selectedSpotInfo?.source?.location?.let {
            Coord(it.latitudeMillSec, it.longitudeMillSec)
        }
        if (isEnableCategory) {
            searchAutocompleteWithCategory(word, favoriteCoord)
        } else {
            searchAutocompleteOnlyWord(word, favoriteCoord)
        }
    }

    // `カテゴリなしワード検索
    private fun searchAutocompleteOnlyWord(word: String, coord: Coord?) {
        if (word.length > 1) {
            disposable.disposeIfNotDisposed()
            // No scheduler is applied, so these callbacks run on whatever thread the use case's
            // stream emits on.
            disposable = useCase.searchAutocomplete(word, AUTOCOMPLETE_MAX_ITEM_SIZE, coord)
                .subscribe({
                    adapter.setAutocompleteList(it, word)
                    // Rebuilt on every success so analytics does not mix results from different
                    // searches.
                    analyticsSpotList.clear()
                    it.forEach {
                        if (it is AutocompleteSpotItem) {
                            analyticsSpotList.add(it.toSpot())
                        }
                    }
                    // emit suspends, so it runs in viewModelScope, which cancels it when the
                    // ViewModel is cleared.
                    viewModelScope.launch {
                        _showedResult.emit(Unit)
                    }
                }, {
                    // On error the adapter empties but listVisible stays as searchInputWord set
                    // it.
                    adapter.setAutocompleteList(emptyList(), word)
                })
        } else {
            // 2文字未満の場合はリストをクリア
            adapter.setAutocompleteList(emptyList(), word)
        }
    }

    // `カテゴリあり検索
    private fun searchAutocompleteWithCategory(word: String, coord: Coord?) {
        // Same steps as the word-only search; only the use case call differs.
        if (word.length > 1) {
            disposable.disposeIfNotDisposed()
            disposable = useCase.searchAutocompleteWithCategory(word, AUTOCOMPLETE_MAX_ITEM_SIZE, coord)
                .subscribe({
                    adapter.setAutocompleteList(it, word)
                    analyticsSpotList.clear()
                    it.forEach {
                        if (it is AutocompleteSpotItem) {
                            analyticsSpotList.add(it.toSpot())
                        }
                    }
                    viewModelScope.launch {
                        _showedResult.emit(Unit)
                    }
                }, {
                    adapter.setAutocompleteList(emptyList(), word)
                })
        } else {
            adapter.setAutocompleteList(emptyList(), word)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels all three subscriptions before dropping the navigator, so later clicks no longer
        // reach it.
        disposable.disposeIfNotDisposed()
        historyDisposable.disposeIfNotDisposed()
        syncDisposable.disposeIfNotDisposed()
        navigator = null
        analyticsSpotList.clear()
    }
}
