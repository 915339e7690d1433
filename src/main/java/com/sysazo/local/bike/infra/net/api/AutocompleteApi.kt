/*
 * Declares Retrofit autocomplete searches for spots, addresses and categories, each returning an
 * RxJava Single of its own response type.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.autocomplete.AddressResponse
import com.sysazo.local.bike.infra.net.response.autocomplete.CategoryResponse
import com.sysazo.local.bike.infra.net.response.autocomplete.ResultResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface AutocompleteApi {
    /**
     * Fixed query options sit in the path string, and Retrofit appends the parameters below to
     * them. coord and categoryFilter default to empty strings, which are still sent as empty
     * values rather than omitted.
     */
    @GET("mocha/spot/autocomplete?word-match=partial&category-limit=5&consider-distance-score=true")
    fun searchAutocomplete(@Query("word") word: String,
                           @Query("spot-limit") limit: Int,
                           @Query("coord") coord: String = "",
                           @Query("category-filter") categoryFilter: String = ""
    ): Single<ResultResponse>

    @GET("mocha/address/autocomplete")
    fun searchAddressAutocomplete(@Query("word") word: String,
                                  @Query("limit") limit: Int): Single<AddressResponse>

    @GET("mocha/category/autocomplete?limit=10")
    fun searchCategoryAutocomplete(@Query("word") word: String): Single<CategoryResponse>

    /**
     * Together these give a spot-limit range of 0 to 10. The limit argument is not checked against
     * them here.
     */
    companion object {
        const val SPOT_LIMIT_MIN = 0
        const val SPOT_LIMIT_MAX = 10
    }
}
