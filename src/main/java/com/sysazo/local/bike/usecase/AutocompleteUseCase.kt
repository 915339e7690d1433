/*
 * Exposes the autocomplete searches as Singles that do the repository work on a background
 * scheduler and deliver results on the Android main thread. The combined search runs the category
 * query and the general query together and joins their lists into one. The category-only search
 * uses a new thread instead of the io scheduler.
 */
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
    ): io.reactivex.Single<List<AutocompleteItem>> {
        // subscribeOn wraps the observeOn operator, so the repository Single is subscribed on io,
        // and its result is then handed to the main thread.
        return io.reactivex.internal.operators.single.SingleObserveOn(repository.searchAddressAutocomplete(word, limit), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    fun searchAutocomplete(
        word: String,
        limit: Int,
        coord: Coord?,
        categoryFilter: String = "",
    ): io.reactivex.Single<List<AutocompleteItem>> {
        return io.reactivex.internal.operators.single.SingleObserveOn(repository.searchAutocomplete(word, limit, coord, categoryFilter), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    fun searchAutocompleteWithCategory(
        word: String,
        limit: Int,
        coord: Coord?,
        categoryFilter: String = "",
    ): io.reactivex.Single<List<AutocompleteItem>> {
        val categorySource = repository.searchCategoryAutocomplete(word)
        // Neither source is subscribed to here. Both are subscribed only when the zipped Single
        // returned below is subscribed.
        val autocompleteSource = repository.searchAutocomplete(word, limit, coord, categoryFilter)
        // 2つのリストを統合する
        val merge = { t1: List<AutocompleteCategoryItem>, t2: List<AutocompleteItem> ->
            arrayListOf<AutocompleteItem>().apply {
                // Category items come first. For example, 2 category items and 3 results give a
                // 5-item list, with the 2 category items at the start.
                addAll(t1)
                addAll(t2)
            }.toList()
        }
        // The zip emits only after both sources succeed. If either source fails, the combined
        // Single fails and no partial list is emitted.
        val zipped = io.reactivex.internal.operators.single.SingleZipArray(
            arrayOf<io.reactivex.SingleSource<*>>(categorySource, autocompleteSource),
            io.reactivex.internal.functions.Functions.toFunction(io.reactivex.functions.BiFunction(merge)),
        )
        return io.reactivex.internal.operators.single.SingleObserveOn(zipped, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * カテゴリオートコンプリートを検索する
     */
    fun searchCategoryAutocomplete(word: String): io.reactivex.Single<List<AutocompleteCategoryItem>> {
        // Here subscribeOn is applied to the repository Single itself, so each subscription starts
        // a new thread. The result is then observed on the main thread.
        return io.reactivex.internal.operators.single.SingleObserveOn(repository.searchCategoryAutocomplete(word).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
