/*
 * Shows autocomplete suggestions in a RecyclerView, with an optional extra row at the end that
 * echoes the typed word. setAutocompleteList stores a filtered copy of the suggestions and the
 * word, then redraws every row. getItemCount and getItemViewType treat the position equal to the
 * list size as that extra row and pick a view type by item class for all other positions.
 * onCreateViewHolder inflates the matching binding and wires the shared click callback into it,
 * and onBindViewHolder pushes the item or the word into that binding.
 */
package com.sysazo.local.bike.presentation.autocomplete.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.autocomplete.AutocompleteAddressItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteCategoryItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteSpotItem

import app.databinding.AutocompleteAddressBinding as ItemAddressBinding
import app.databinding.AutocompleteItemBinding3 as ItemCategoryBinding
import app.databinding.AutocompleteSpotItemBindingBase as ItemSpotBinding
import app.databinding.AutocompleteItemBindingBase as ItemWordBinding

import recyclerview.DividerType

/**
 * When isArrowSearchInputWord is false, no input-word row is counted, so that view type is never
 * requested.
 */
class AutocompleteListAdapter(
    private val callback: AutocompleteItemClickCallback,
    private val isArrowSearchInputWord: Boolean = true
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same callback instance is handed to every row binding, so all row clicks are reported
     * through it.
     */
    interface AutocompleteItemClickCallback {
        fun onClickInputWord(inputWord: String)
        fun onClick(autocompleteItem: AutocompleteItem)
    }

    companion object {
        // 単語検索の候補表示を拡張するためのアイテム数
        private const val EXTEND_SIZE = 1
    }

    /**
     * The list and the word are replaced together, and only by setAutocompleteList.
     */
    private var autocompleteItemList = listOf<AutocompleteItem>()
    private var inputWord = ""
    /**
     * Example: three suggestions with the flag on gives four rows, where positions 0 to 2 are
     * suggestions and position 3 is the word row.
     */
    override fun getItemCount() =
        if (isArrowSearchInputWord) autocompleteItemList.size + EXTEND_SIZE else autocompleteItemList.size

    override fun getItemViewType(position: Int) = when {
        // This check runs first so that the extra row never indexes past the end of the list.
        position == autocompleteItemList.size -> AutocompleteInputWordViewHolder.VIEW_TYPE
        autocompleteItemList[position] is AutocompleteSpotItem -> AutocompleteSpotViewHolder.VIEW_TYPE
        autocompleteItemList[position] is AutocompleteAddressItem -> AutocompleteAddressViewHolder.VIEW_TYPE
        autocompleteItemList[position] is AutocompleteCategoryItem -> AutocompleteCategoryViewHolder.VIEW_TYPE
        else -> AutocompleteSpotViewHolder.VIEW_TYPE
    }

    /**
     * Each holder class maps to one view type, so the casts below follow the class checks in
     * getItemViewType for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AutocompleteCategoryViewHolder -> {
                (holder.binding.apply {
                    item = autocompleteItemList[position] as AutocompleteCategoryItem
                })
            }
            is AutocompleteSpotViewHolder -> {
                (holder.binding.apply {
                    spotItem = autocompleteItemList[position] as AutocompleteSpotItem
                })
            }
            is AutocompleteAddressViewHolder -> {
                    (holder.binding.apply {
                        setAddress(autocompleteItemList[position] as AutocompleteAddressItem)
                    })
                }
            is AutocompleteInputWordViewHolder -> {
                (holder.binding.apply {
                    setText(inputWord)
                })
            }
        }
    }

    /**
     * Any view type not listed here, which from getItemViewType is only 3, builds an address row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            AutocompleteCategoryViewHolder.VIEW_TYPE -> AutocompleteCategoryViewHolder(
                ItemCategoryBinding.inflate(inflater, parent, false)
                    .apply {
                        clickCallback = callback
                        // The root is tagged with PADDING_LINE under the divider_type key; address
                        // rows get no such tag.
                        root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                    })
            AutocompleteSpotViewHolder.VIEW_TYPE -> AutocompleteSpotViewHolder(
                ItemSpotBinding.inflate(inflater, parent, false).apply {
                    itemClickCallback = callback
                    root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                    // Applies the callback to the views now instead of waiting for the next frame.
                    executePendingBindings()
                }
            )
            AutocompleteInputWordViewHolder.VIEW_TYPE -> AutocompleteInputWordViewHolder(
                ItemWordBinding.inflate(inflater, parent, false).apply {
                    setItemClickCallback(callback)
                    root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                    executePendingBindings()
                }
            )
            else -> AutocompleteAddressViewHolder(
                ItemAddressBinding.inflate(inflater, parent, false).apply {
                    setItemClickCallback(callback)
                }
            )
        }
    }

    /**
     * Example: a list of [category that is not the bottom layer, spot, bottom-layer category] is
     * stored as [spot, bottom-layer category]. A full refresh is needed because both the count and
     * the word row may change.
     */
    fun setAutocompleteList(list: List<AutocompleteItem>, word: String) {
        autocompleteItemList = list.filter {
            when (it) {
                is AutocompleteCategoryItem -> it.isMostBottomLayer()
                else -> true
            }
        }
        inputWord = word
        notifyDataSetChanged()
    }

    /**
     * The VIEW_TYPE values 0 to 3 must stay distinct, because getItemViewType and
     * onCreateViewHolder dispatch on them.
     */
    class AutocompleteCategoryViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class AutocompleteSpotViewHolder(val binding: ItemSpotBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 1
        }
    }

    class AutocompleteInputWordViewHolder(val binding: ItemWordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 2
        }
    }

    class AutocompleteAddressViewHolder(val binding: ItemAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 3
        }
    }
}
