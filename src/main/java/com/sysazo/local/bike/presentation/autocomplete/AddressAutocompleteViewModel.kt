/*
 * Shows address suggestions for the typed word. inputWord cancels any earlier request, queries the
 * use case on an IO thread, and publishes results to the adapter and listVisible on the main
 * thread. When the use case returns nothing, suggestions are filtered from addressItemList, which
 * callers set beforehand. Tapping a suggestion hands it to the navigator and hides the list, and
 * onCleared cancels the request and drops the navigator.
 */
package com.sysazo.local.bike.presentation.autocomplete

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.Disposable

import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteAddressItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaViewModel
import com.sysazo.local.bike.usecase.AutocompleteUseCase

import androidx.databinding.ObservableField

import app.util8.disposeIfNotDisposed

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

class AddressAutocompleteViewModel(
    private val useCase: AutocompleteUseCase,
    private var navigator: AutocompleteNavigator?,
    private val initWord: String = "",
) : ViewModel(), ToolbarFenmeTiaViewModel.ToolbarFenmeTiaCallback {
    companion object {
        /**
         * Caps both the suggestions requested from the use case and those built from the local
         * fallback list.
         */
        private const val AUTOCOMPLETE_MAX_ITEM_SIZE = 10
    }

    /**
     * Holds only the latest search subscription; each new input disposes it so a slower older
     * response cannot overwrite newer results.
     */
    private var disposable: Disposable? = null

    val listVisible = ObservableBoolean()
    val addressItemList = ObservableField<List<AddressItem>>()

    val adapter = AutocompleteListAdapter(
        object : AutocompleteListAdapter.AutocompleteItemClickCallback {
            override fun onClick(autocompleteItem: AutocompleteItem) {
                navigator?.searchAutocompleteItem(autocompleteItem)
                listVisible.set(false)
            }

            override fun onClickInputWord(
                inputWord: String,
            ) = Unit
        },
        false
    )

    override fun inputWord(word: String?) {
        // Skips the word passed in at construction, so prefilled text does not trigger a search.
        if (initWord == word) return

        // A word under two characters, e.g. "a", cancels and clears; "ab" reaches the search.
        if (word == null || word.length < 2) {
            disposable.disposeIfNotDisposed()
            listVisible.set(false)
            adapter.setAutocompleteList(emptyList(), "")
        } else {
            disposable.disposeIfNotDisposed()
            disposable = useCase.searchAddressAutocomplete(word, AUTOCOMPLETE_MAX_ITEM_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (!it.isNullOrEmpty()) {
                        adapter.setAutocompleteList(it, word)
                        listVisible.set(it.isNotEmpty())
                    } else {
                        // 候補が無い場合は保持している住所リストから絞り込む
                        val addressItemList: List<AddressItem> = this.addressItemList.get() ?: return@subscribe
                        val firstName: String = addressItemList.first().name
                        // The fallback runs only when the word contains the first stored name;
                        // e.g. first name "X" and word "X 1" keeps the stored names containing "X
                        // 1", at most ten.
                        if (word.contains(firstName)) {
                            val autocompleteItemList: List<AutocompleteItem> =
                                addressItemList.map {
                                    AutocompleteAddressItem(it.name, it.code, it.coord, it.address, it.forceEnd)
                                }.filter { it.name.contains(word) }.take(AUTOCOMPLETE_MAX_ITEM_SIZE)
                            adapter.setAutocompleteList(autocompleteItemList, word)
                            listVisible.set(autocompleteItemList.isNotEmpty())
                        }
                    }
                }, {
                    // A failed search hides the list but leaves the adapter contents untouched.
                    listVisible.set(false)
                })
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable.disposeIfNotDisposed()
        navigator = null
    }
}
