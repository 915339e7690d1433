/*
 * Feeds a RecyclerView with rows in four layouts: single-line, double-line, three-line and section
 * header. Callers replace the whole list through addAllItemList, which rebinds every row. Each
 * item subtype carries a fixed view-type id, which getItemViewType returns. onCreateViewHolder
 * maps that id back to the matching binding and holder, and onBindViewHolder casts the holder by
 * item subtype. The three non-section rows send their MyPageItemType to the callback when clicked,
 * and every holder tags its root view with a DividerType under R.id.divider_type.
 */
package com.sysazo.local.bike.presentation.mypage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MyPageDoubleLineItemBinding
import app.databinding.MyPageSectionItemBinding
import app.databinding.MyPageSingleLineItemBinding
import app.databinding.MyPageThreeLineItemBinding
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.mypage.MyPageItemType
import recyclerview.DividerType

class MyPageAdapter(private val callback: MyPageAdapterCallback) :
    RecyclerView.Adapter<MyPageAdapter.MyPageItemViewHolder>() {

    /**
     * Owned by the adapter and changed only through addAllItemList, which copies the given
     * elements into it, so later changes to the caller's list are not seen.
     */
    private val itemList = arrayListOf<MyPageItem>()

    abstract class MyPageItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: MyPageItemViewHolder, position: Int) {
        // An out-of-range position leaves the holder unbound instead of throwing.
        val item = itemList.getOrNull(position) ?: return
        // These casts hold only because each subtype's view-type id maps in onCreateViewHolder to
        // the holder class for that same subtype.
        when (item) {
            is MyPageItem.SingleLineItem -> (holder as SingleLineItemViewHolder).bind(item)
            is MyPageItem.DoubleLineItem -> (holder as DoubleLineItemViewHolder).bind(item)
            is MyPageItem.ThreeLineItem -> (holder as ThreeLineItemViewHolder).bind(item)
            is MyPageItem.SectionItem -> (holder as SectionItemViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPageItemViewHolder {
        // Inflation passes false for attaching, since the RecyclerView adds the row view to
        // itself.
        return when (MyPageListViewType.get(viewType)) {
            MyPageListViewType.SINGLE_LINE -> SingleLineItemViewHolder(
                MyPageSingleLineItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            MyPageListViewType.DOUBLE_LINE -> DoubleLineItemViewHolder(
                MyPageDoubleLineItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            MyPageListViewType.THREE_LINE -> ThreeLineItemViewHolder(
                MyPageThreeLineItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            MyPageListViewType.SECTION -> SectionItemViewHolder(
                MyPageSectionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Despite the name, this replaces the contents rather than appending; an empty list clears the
     * screen, and notifyDataSetChanged redraws every row.
     */
    fun addAllItemList(list: List<MyPageItem>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        // Indexes directly, unlike onBindViewHolder, so the position must be within getItemCount.
        return itemList[position].viewType.id
    }


    inner class SingleLineItemViewHolder(val binding: MyPageSingleLineItemBinding) :
        MyPageItemViewHolder(binding.root) {

        fun bind(item: MyPageItem.SingleLineItem) {
            binding.count = item.itemType.iconResId

            binding.label = binding.root.context.getString(item.itemType.titleResId)

            // The listener is set again on each bind, so a recycled view reports the type of the
            // item it now shows.
            binding.root.setOnClickListener {
                callback.onClickList(item.itemType)
            }

            // Section rows tag NONE while the other rows tag PADDING_LINE, so the tag marks which
            // rows differ.
            binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)

            // Applies the binding variables at once instead of on the next frame, so the row shows
            // the new values before it is laid out.
            binding.executePendingBindings()
        }
    }

    inner class SectionItemViewHolder(val binding: MyPageSectionItemBinding) :
        MyPageItemViewHolder(binding.root) {

        fun bind(item: MyPageItem.SectionItem) {
            // Passes the raw resource id, where the other holders resolve strings through the
            // context first.
            binding.value = item.titleResId

            binding.root.setTag(R.id.divider_type, DividerType.NONE)

            binding.executePendingBindings()
        }
    }

    inner class ThreeLineItemViewHolder(val binding: MyPageThreeLineItemBinding) :
        MyPageItemViewHolder(binding.root) {

        fun bind(item: MyPageItem.ThreeLineItem) {
            binding.count = item.itemType.iconResId

            binding.caption = binding.root.context.getString(item.itemType.titleResId)

            // A String is shown as-is and an Int is read as a string resource id; any other type
            // leaves the value from the previous bind in place.
            when (val subMessage = item.subMessage1) {
                is String -> binding.title = subMessage
                is Int -> binding.title = binding.root.context.getString(subMessage)
            }

            // Follows the same String-or-resource rule as subMessage1, filling subtitle instead of
            // title.
            when (val subMessage = item.subMessage2) {
                is String -> binding.subtitle =
                    subMessage
                is Int -> binding.subtitle = binding.root.context.getString(
                    subMessage
                )
            }

            // The colour value goes into the iconRes binding variable.
            binding.iconRes = item.subMessageColor

            binding.root.setOnClickListener {
                callback.onClickList(item.itemType)
            }

            binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)

            binding.executePendingBindings()
        }
    }


    inner class DoubleLineItemViewHolder(val binding: MyPageDoubleLineItemBinding) :
        MyPageItemViewHolder(binding.root) {

        fun bind(item: MyPageItem.DoubleLineItem) {
            binding.count = item.itemType.iconResId

            binding.secondaryText = binding.root.context.getString(item.itemType.titleResId)

            // Follows the same String-or-resource rule as the three-line holder; other types keep
            // the stale text.
            when (val subMessage = item.subMessage) {
                is String -> binding.primaryText = subMessage
                is Int -> binding.primaryText = binding.root.context.getString(subMessage)
            }

            binding.indicatorValue = item.subMessageColor

            binding.root.setOnClickListener {
                callback.onClickList(item.itemType)
            }

            binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)

            binding.executePendingBindings()
        }
    }

    /**
     * Each subtype fixes its viewType in the constructor; for example, every SingleLineItem
     * reports id 1000 from getItemViewType.
     */
    sealed class MyPageItem(val viewType: MyPageListViewType) {

        class SingleLineItem(
            val itemType: MyPageItemType
        ) : MyPageItem(MyPageListViewType.SINGLE_LINE)

        class ThreeLineItem(
            val itemType: MyPageItemType,
            val subMessage1: Any,
            val subMessage2: Any,
            val subMessageColor: Int
        ) : MyPageItem(MyPageListViewType.THREE_LINE)

        class DoubleLineItem(
            val itemType: MyPageItemType,
            val subMessage: Any,
            val subMessageColor: Int
        ) : MyPageItem(MyPageListViewType.DOUBLE_LINE)

        class SectionItem(
            val titleResId: Int
        ) : MyPageItem(MyPageListViewType.SECTION)
    }

    /**
     * Called only from the click listeners of single-, double- and three-line rows, with that
     * row's itemType.
     */
    interface MyPageAdapterCallback {
        fun onClickList(type: MyPageItemType)
    }

    /**
     * Ids are distinct, so get finds at most one entry; for example, 3000 returns THREE_LINE.
     */
    enum class MyPageListViewType(val id: Int) {
        SINGLE_LINE(1000),
        DOUBLE_LINE(2000),
        THREE_LINE(3000),
        SECTION(4000);

        companion object {
            // Unknown ids fall back to SINGLE_LINE.
            fun get(id: Int) = values().firstOrNull { it.id == id } ?: SINGLE_LINE
        }
    }

}
