/*
 * Lets a list adapter report which row's sort button was pressed by passing that row's view
 * holder.
 */
package com.sysazo.local.bike.presentation.routesearch.top.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * ソートボタンクリック時の処理のインターフェース
 */
interface ClickSortBtnCallback {
    fun onClickSortBtn(viewHolder: RecyclerView.ViewHolder)
}
