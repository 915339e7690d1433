/*
 * Binds the side index: it clears the container and inflates one tappable label for each Index
 * entry in indexedList. A tap passes that entry to the callback, which scrolls the list to its
 * heading.
 */
@file:JvmName("AddressSearchTopViewModelKt")

package com.sysazo.local.bike.presentation.address.searchtop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.sysazo.local.bike.data.address.PrefectureDisplayData
import app.databinding.TitleBinding5 as ItemAddressSearchSideIndexBinding

@BindingAdapter("addressIndex", "onClickIndex")
fun setIndex(
    baseView: ViewGroup,
    indexedList: List<PrefectureDisplayData>,
    callback: AddressSearchTopPrefectureListIndexCallback
) {
    // Cleared first so each rebinding replaces the labels rather than adding duplicates.
    baseView.removeAllViews()
    indexedList.filterIsInstance<PrefectureDisplayData.Index>().forEach { data ->
        val tv = ItemAddressSearchSideIndexBinding.inflate(
            LayoutInflater.from(baseView.context),
            baseView,
            false
        )
        tv.setText(data.displayName)
        tv.root.setOnClickListener {
            callback.onClickIndex(data)
        }
        baseView.addView(tv.root)
    }
}
