/*
 * Callbacks for autocomplete selections; only item selection must be implemented, the other two
 * default to doing nothing.
 */
package com.sysazo.local.bike.presentation.autocomplete

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem

interface AutocompleteNavigator {
    fun searchAutocompleteItem(item: AutocompleteItem)
    fun searchInputWord(word: String) = Unit
    fun sendAutoCompleteAnalytics(selectedSpot: Spot?, resultList: List<Spot>, word: String) = Unit
}
