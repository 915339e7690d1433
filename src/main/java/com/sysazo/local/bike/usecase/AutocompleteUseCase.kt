package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.autocomplete.AutocompleteCategoryItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.infra.AutocompleteRepository

class AutocompleteUseCase(
    private val repository: AutocompleteRepository,
) {

    fun searchAddressAutocomplete(
        word: String,
        limit: Int,
    ): yw.u_2<List<AutocompleteItem>> {
        return nx.k_2(repository.searchAddressAutocomplete(word, limit), zw.a_2.a())
            .h(wx.a_2.b)
    }

    fun searchAutocomplete(
        word: String,
        limit: Int,
        coord: Coord?,
        categoryFilter: String = "",
    ): yw.u_2<List<AutocompleteItem>> {
        return nx.k_2(repository.searchAutocomplete(word, limit, coord, categoryFilter), zw.a_2.a())
            .h(wx.a_2.b)
    }

    /**
     * Unlike searchAutocomplete, the results of the category lookup are prepended to the regular
     * results.
     */
    fun searchAutocompleteWithCategory(
        word: String,
        limit: Int,
        coord: Coord?,
        categoryFilter: String = "",
    ): yw.u_2<List<AutocompleteItem>> {
        // Both sources are built from the same word, so their results line up with one query.
        val categorySource = repository.searchCategoryAutocomplete(word)
        val autocompleteSource = repository.searchAutocomplete(word, limit, coord, categoryFilter)
        // 2つのリストを統合する
        val merge = { t1: List<AutocompleteCategoryItem>, t2: List<AutocompleteItem> ->
            arrayListOf<AutocompleteItem>().apply {
                addAll(t1)
                addAll(t2)
            }.toList()
        }
        val zipped = nx.p_2(
            arrayOf<yw.y_2<*>>(categorySource, autocompleteSource),
            fx.a_2.a_3(dx.b_2(merge)),
        )
        return nx.k_2(zipped, zw.a_2.a())
            .h(wx.a_2.b)
    }

    /**
     * カテゴリオートコンプリートを検索する
     */
    fun searchCategoryAutocomplete(word: String): yw.u_2<List<AutocompleteCategoryItem>> {
        return nx.k_2(repository.searchCategoryAutocomplete(word).h(wx.a_2.c), zw.a_2.a())
    }
}
