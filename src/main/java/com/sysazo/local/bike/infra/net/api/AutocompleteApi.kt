package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.autocomplete.AddressResponse
import com.sysazo.local.bike.infra.net.response.autocomplete.CategoryResponse
import com.sysazo.local.bike.infra.net.response.autocomplete.ResultResponse
import pz.f_2
import pz.t_2
import yw.u_2

interface AutocompleteApi {
    /**
     * Partial matching, the category limit of 5 and distance scoring are fixed in the path.
     * Callers set only word, spot limit, coordinate and category filter.
     */
    @f_2("mocha/spot/autocomplete?word-match=partial&category-limit=5&consider-distance-score=true")
    fun searchAutocomplete(@t_2("word") word: String,
                           @t_2("spot-limit") limit: Int,
                           @t_2("coord") coord: String = "",
                           @t_2("category-filter") categoryFilter: String = ""
    ): u_2<ResultResponse>

    @f_2("mocha/address/autocomplete")
    fun searchAddressAutocomplete(@t_2("word") word: String,
                                  @t_2("limit") limit: Int): u_2<AddressResponse>

    /**
     * The limit of 10 is fixed in the path and cannot be changed by the caller.
     */
    @f_2("mocha/category/autocomplete?limit=10")
    fun searchCategoryAutocomplete(@t_2("word") word: String): u_2<CategoryResponse>

    companion object {
        // Bounds for the spot-limit argument, 0 to 10. searchAutocomplete does not check them
        // itself.
        const val SPOT_LIMIT_MIN = 0
        const val SPOT_LIMIT_MAX = 10
    }
}
