/*
 * Drives a sub-category list screen. On creation it asks CategoryUseCase for the children of the
 * code in categorySearchParam. The reply fills the adapter, skips straight to a deeper level, or
 * goes directly to a result screen. Selecting an item opens another sub-category screen when it
 * has children, and otherwise opens a result route chosen by the subtype of CategorySearchParam.
 * At most one request subscription is kept, and onCleared disposes it and nulls the navigator, so
 * navigator calls made after clearing are skipped.
 */
package com.sysazo.local.bike.presentation.category.sub

import androidx.databinding.ObservableInt
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.category.Category
import com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.CategoryUseCase
import androidx.databinding.ObservableField
import app.util8.disposeIfNotDisposed

class SubCategoryViewModel(
    private val categorySearchParam: CategorySearchParam,
    val parentCategoryName: String,
    private val useCase: CategoryUseCase,
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder,
    navigator: SubCategoryNavigator?
) : ToolbarViewModel(navigator), LoadingRetryCallback {

    /**
     * Holds the single active child-category request, and each searchChildCategory call disposes
     * it before replacing it.
     */
    private var disposable: Disposable? = null

    /**
     * Kept as a nullable var apart from the constructor argument so onCleared can null it, and
     * every use goes through a safe call.
     */
    private var navigator: SubCategoryNavigator? = navigator

    /**
     * Retry always reloads the original code from categorySearchParam, even when the single-child
     * skip in onChildCategoriesLoaded had moved to a deeper code.
     */
    override fun onClickLoadingErrorButton() {
        searchChildCategory(categorySearchParam.categoryCode)
    }

    /**
     * Items with hasChild open another level, while leaf items, including the combined parent item
     * added in onChildCategoriesLoaded, go to a result.
     */
    val adapter = SubCategoryAdapter(object : SubCategoryAdapter.SubCategoryCallback {
        override fun onSelected(category: Category) {
            if (category.hasChild) {
                showSubCategory(category)
            } else {
                showResult(category)
            }
        }
    })

    val searchStatus = ObservableField(SearchStatus.Success)
    val errorType = ObservableField(SearchErrorType.NO_RESULT)
    /**
     * Holds a string resource id: FenmeTia uses the category top header, and Around and Route use
     * the search category title.
     */
    val toolBarTitle = ObservableInt(
        if (categorySearchParam is CategorySearchParam.FenmeTia) {
            R.string.category_top_header
        } else {
            R.string.search_category_title
        }
    )

    /**
     * Property initializers and init run in declaration order, so adapter and the observable
     * fields are already set if the load callback arrives.
     */
    init {
        searchChildCategory(categorySearchParam.categoryCode)
    }

    public override fun onCleared() {
        super.onCleared()
        disposable.disposeIfNotDisposed()
        navigator = null
    }

    private fun searchChildCategory(categoryCode: String) {
        // Disposing first stops a reply to an earlier request from arriving after the new request
        // has started.
        disposable.disposeIfNotDisposed()

        // region depending on the API response, it will be close or next stage children  category screen.
        disposable = useCase.getSubCate(categoryCode).subscribe(::onChildCategoriesLoaded, ::onSearchError)
        // endregion
    }

    /**
     * region カテゴリ検索結果表示
     */
    private fun showResult(category: Category, isPopPreviousPage: Boolean = false) {
        // Set only for the empty-list case, so the current page is left before the result is
        // shown.
        if (isPopPreviousPage) {
            navigator?.backPage()
        }
        when (categorySearchParam) {
            is CategorySearchParam.Around -> {
                // Around clears the holder first, so values from an earlier search never carry
                // over. FenmeTia only overwrites the category fields.
                peltaRiaConditionHolder.clearCondition()
                peltaRiaConditionHolder.coord = categorySearchParam.coord
                peltaRiaConditionHolder.isCurrentLocation = categorySearchParam.isCurrent
                // Current location maps to area type 0, and any other coordinate maps to 1.
                peltaRiaConditionHolder.searchAreaType = when (categorySearchParam.isCurrent) {
                    true -> 0
                    false -> 1
                }
                peltaRiaConditionHolder.categoryName = category.name
                peltaRiaConditionHolder.categoryCode = category.code
                navigator?.showCategoryResult()
            }
            is CategorySearchParam.FenmeTia -> {
                peltaRiaConditionHolder.categoryCode = category.code
                peltaRiaConditionHolder.categoryName = category.name
                peltaRiaConditionHolder.categoryNameResId = null
                navigator?.showFenmeTiaResult()
            }
            is CategorySearchParam.Route -> {
                navigator?.toRouteSpotResult(category.code)
            }
        }
    }
    // endregion

    // region カテゴリ階層移動
    private fun showSubCategory(category: Category) {
        // Each branch copies its own subtype and replaces only categoryCode, so the other search
        // inputs carry into the deeper screen.
        navigator?.showSubCategory(
            when (categorySearchParam) {
                is CategorySearchParam.Around -> categorySearchParam.copy(categoryCode = category.code)
                is CategorySearchParam.FenmeTia -> categorySearchParam.copy(categoryCode = category.code)
                is CategorySearchParam.Route -> categorySearchParam.copy(categoryCode = category.code)
            }, category.name
        )
    }
    // endregion

    // region API error handling
    fun onSearchError(e: Throwable){
        // Every error, whatever its type, shows the no-result state.
        searchStatus.set(SearchStatus.NoData)
        errorType.set(SearchErrorType.NO_RESULT)
    }
    // endregion

    // region if category list size is 1 then call search child category
    fun onChildCategoriesLoaded(list: List<CategoryTreeEntity>) {
        // Success is set even for sizes 0 and 1, where no list is shown.
        searchStatus.set(SearchStatus.Success)
        // For example, size 0 shows a result for the parent itself, size 1 descends without
        // showing a list, and three children a, b, c give four rows, the first with code a.b.c.
        when (list.size) {
            0 -> showResult(
                Category(categorySearchParam.categoryCode, parentCategoryName, hasChild = false),
                true
            )
            // This repeats for each level that has exactly one child, and the final list still
            // uses the original parentCategoryName for its combined item.
            1 -> searchChildCategory(list[0].code)
            else -> {
                val categories = list.map { it.convert() }.toMutableList()

                // Leading item for the parent category, whose code joins all child codes
                categories.add(
                    0,
                    Category(
                        categories.joinToString(".") { it.code },
                        parentCategoryName,
                        hasChild = false
                    )
                )
                adapter.setItems(categories)
            }
        }
    }
    // endregion
}
