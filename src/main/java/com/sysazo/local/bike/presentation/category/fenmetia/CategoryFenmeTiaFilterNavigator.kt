package com.sysazo.local.bike.presentation.category.fenmetia

import androidx.annotation.StringRes
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

/**
 * Screen transitions requested by CategoryFenmeTiaFilterViewModel; back comes from
 * ToolbarNavigator.
 */
interface CategoryFenmeTiaFilterNavigator : ToolbarNavigator {

    /**
     * カテゴリサブ画面表示
     * @param categorySearchParam カテゴリ検索条件
     * @param parentCategoryNameResId 親カテゴリ項目の表示名
     */
    fun showCategorySub(categorySearchParam: CategorySearchParam, @StringRes parentCategoryNameResId: Int)

    /**
     * Opens the result using the condition already written to the holder.
     */
    fun showFenmeTiaResult()
}
