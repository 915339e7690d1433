package com.sysazo.local.bike.presentation.address.lower

import android.view.LayoutInflater
import android.view.ViewGroup

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.data.address.CityDisplayData

import databinding.ItemAddressLowerTagBinding
import databinding.ItemAddressSearchSideIndexBinding

import androidx.databinding.ViewDataBinding

fun setAddressTagList(
    baseView: ViewGroup,
    addressList: List<Address>,
    callback: AddressLowerTagCallback
) {
    // Clearing first makes repeated calls replace the tags instead of appending; an empty list
    // leaves the container empty.
    baseView.removeAllViews()
    addressList.forEachIndexed { index, address ->
        val view = (androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            LayoutInflater.from(baseView.context),
            R.layout.item_address_lower_tag,
            baseView,
            false,
            null
        ) as ItemAddressLowerTagBinding).apply {
            setLabel(address.name)
            // The last tag is shown disabled and does not react to clicks
            if (index == addressList.lastIndex) addressTag.isEnabled = false
            k.setOnClickListener {
                // The last tag is also filtered here, so it never reaches onClickTag even if its
                // enabled state changes.
                if (index != addressList.lastIndex) callback.onClickTag(address)
            }
        }.k
        baseView.addView(view)
    }
    // Runs once after all tags are added, including when the list is empty.
    callback.onTagAdd()
}

fun setIndex(baseView: ViewGroup, indexedList: List<CityDisplayData>, callback: AddressLowerListIndexCallback) {
    baseView.removeAllViews()
    // Only Index entries get a side entry, in list order; other entries are skipped.
    indexedList.filterIsInstance<CityDisplayData.Index>().forEach { index ->
        val view = (androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            LayoutInflater.from(baseView.context),
            R.layout.item_address_search_side_index,
            baseView,
            false,
            null
        ) as ItemAddressSearchSideIndexBinding).apply {
            setText(index.displayName)
            k.setOnClickListener {
                callback.onClickIndex(index)
            }
        }.k
        baseView.addView(view)
    }
}
