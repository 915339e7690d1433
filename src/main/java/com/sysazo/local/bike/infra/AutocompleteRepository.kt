/*
 * Wraps the autocomplete API calls for addresses, spots and categories, each returning a Single
 * that maps the response's item list into app-level autocomplete items. Every search logs a
 * failure with its search word through Timber and then emits an empty list instead of an error, so
 * subscribers only ever receive a list. The companion object holds the stateless mapping and
 * logging helpers shared by the three searches, and the class keeps no state besides the API.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.autocomplete.AutocompleteAddressItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteCategoryItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteSpotItem
import com.sysazo.local.bike.infra.net.api.AutocompleteApi
import com.sysazo.local.bike.infra.net.response.autocomplete.AddressResponse
import com.sysazo.local.bike.infra.net.response.autocomplete.CategoryResponse
import com.sysazo.local.bike.infra.net.response.autocomplete.ResultResponse

import timber.log.Timber

import io.reactivex.Single

class AutocompleteRepository (private val autocompleteApi: AutocompleteApi) {

    companion object {
        private fun logAddressAutocompleteError(word: String, error: Throwable) {
            Timber.e(error, "searchAddressAutocomplete failed. word: $word")
        }

        private fun logSpotAutocompleteError(word: String, error: Throwable) {
            Timber.e(error, "searchAutocomplete failed. word: $word")
        }

        private fun logCategoryAutocompleteError(word: String, error: Throwable) {
            Timber.e(error, "searchCategoryAutocomplete failed. word: $word")
        }

        /**
         * A null items list becomes an empty list, and entries whose create() returns null are
         * dropped, so the output can be shorter than the response.
         */
        private fun toCategoryItems(result: CategoryResponse): List<AutocompleteCategoryItem> {
            return result.items.orEmpty()
                    .mapNotNull { categoryItems ->
                        categoryItems.create()
                    }
        }

        /**
         * The same start coordinate, possibly null, is handed to every spot item along with its
         * converted spot.
         */
        private fun toSpotItems(currentStartCoord: Coord?, result: ResultResponse): List<AutocompleteItem> =
                result.items.orEmpty().map { spotResponse ->
                    AutocompleteSpotItem.newInstance(spotResponse.convertToSpot(), currentStartCoord)
                }

        private fun toAddressItems(result: AddressResponse): List<AutocompleteItem> =
                result.items.orEmpty().map { addressResponse ->
                    AutocompleteAddressItem.newInstance(addressResponse)
                }
    }

    /**
     * doOnError comes before onErrorReturnItem because once the error is replaced by an empty
     * list, nothing downstream would see it to log it.
     */
    fun searchAddressAutocomplete(word: String, limit: Int): Single<List<AutocompleteItem>> =
            autocompleteApi.searchAddressAutocomplete(word, limit)
                    .map { results -> toAddressItems(results) }
                    .doOnError{ error -> logAddressAutocompleteError(word, error)}
                    .onErrorReturnItem(emptyList())


    /**
     * A null coord is sent to the API as an empty string, while the original null is still passed
     * on to the item mapping.
     */
    fun searchAutocomplete(word: String, limit: Int, coord: Coord?, categoryFilter: String): Single<List<AutocompleteItem>> =
            autocompleteApi.searchAutocomplete(word, limit, coord?.toStringLatLon() ?: "", categoryFilter)
                    .map { results -> toSpotItems(coord, results)}
                    .doOnError { error -> logSpotAutocompleteError(word, error) }
                    .onErrorReturnItem(emptyList())


    fun searchCategoryAutocomplete(word: String): Single<List<AutocompleteCategoryItem>> =
            autocompleteApi.searchCategoryAutocomplete(word)
                    .map { results -> toCategoryItems(results) }
                    .doOnError { error -> logCategoryAutocompleteError(word, error)}
                    .onErrorReturnItem(emptyList())

}
