/*
 * Rebuilds a ListIndex with one inflated row per index string, in list order, each passing its own
 * string to the callback when clicked; existing views are removed first so repeated calls don't
 * stack rows.
 */
@file:JvmName("ListIndexKt")

package com.sysazo.local.bike.presentation.widget.listindex

import android.view.LayoutInflater
import app.databinding.StringValueBinding2 as ItemListIndexBinding

fun setListIndex(
    baseView: ListIndex,
    listIndex: List<String>,
    callback: ListIndexCallback
) {
    baseView.removeAllViews()
    listIndex.forEach { index ->
        val binding = ItemListIndexBinding.inflate(LayoutInflater.from(baseView.context), baseView, false)
        binding.setValue(index)
        binding.root.apply {
            setOnClickListener {
                callback.onClick(index)
            }
            baseView.addView(this)
        }
    }
}
