/*
 * Shows a flat, ordered list of header, condition and detail rows kept in one adapter-owned list
 * that setItems fills and replace edits one row at a time. getItemViewType hands each item's enum
 * id to onCreateViewHolder, which builds the matching holder, and onBindViewHolder casts that
 * holder back by item type. Clicking a detail row flips isChecked on its item in place. Rows that
 * share a singleSelectGroup behave as a single choice, and rows with isNoMemberEnable false go to
 * the callback instead of toggling. getSelectedDetails and getDetail read the resulting state
 * back.
 */
package com.sysazo.local.bike.presentation.category.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import app.databinding.IntTextBinding2 as ItemCategoryResultFilterConditionBinding
import app.databinding.CheckBoxFlagBindingBase as ItemCategoryResultFilterDetailBinding
import app.databinding.IntFieldBinding as ItemCategoryResultFilterHeaderBinding
import recyclerview.DividerType

class CategoryResultFilterAdapter(val callback: CategoryResultFilterAdapterCallback) : RecyclerView.Adapter<CategoryResultFilterAdapter.CategoryResultFilterViewHolder>() {

    /**
     * Called only from enabled detail rows whose isNoMemberEnable is false, with that row's
     * inductionType, which may be null; the row's checked state is left unchanged in that case.
     */
    interface CategoryResultFilterAdapterCallback {
        fun onClickOnlyMemberFunction(inductionType: MemberPageInductionType?)
    }

    /**
     * These ids are what getItemViewType returns and what onCreateViewHolder maps back through
     * get.
     */
    enum class CategoryResultFilterViewType(val id: Int) {
        HEADER(100),
        CONDITION(200),
        DETAIL(300);

        companion object {
            /**
             * Any unknown id falls back to HEADER, e.g. get(200) gives CONDITION but get(5) gives
             * HEADER.
             */
            fun get(id: Int) = entries.find { it.id == id } ?: HEADER
        }
    }

    /**
     * titleRes also serves as the lookup key in getCondition and getDetail, which return only the
     * first item with a given title.
     */
    sealed class CategoryResultFilterViewItem(@StringRes val titleRes: Int, val viewType: CategoryResultFilterViewType) {
        class Header(
            @StringRes titleRes: Int
        ) : CategoryResultFilterViewItem(titleRes, CategoryResultFilterViewType.HEADER)

        /**
         * @param value Int: 文字列リソースID
         *              String: そのまま表示する文字列
         */
        class Condition(
            @StringRes titleRes: Int,
            val value: Any,
            val clickListener: View.OnClickListener
        ) : CategoryResultFilterViewItem(titleRes, CategoryResultFilterViewType.CONDITION)

        /**
         * isChecked is the only field the adapter changes on a click; a null singleSelectGroup
         * makes the row an independent checkbox.
         */
        class Detail(
            @StringRes titleRes: Int,
            var isChecked: Boolean = false,
            val isNoMemberEnable: Boolean = true,
            val enable: Boolean = true,
            val inductionType: MemberPageInductionType? = null,
            val singleSelectGroup: String? = null,
        ) : CategoryResultFilterViewItem(titleRes, CategoryResultFilterViewType.DETAIL) {

        }
    }

    /**
     * The item objects are shared with callers of getDetail and getSelectedDetails, so toggles
     * made here are visible through the objects those methods return.
     */
    private val itemList: MutableList<CategoryResultFilterViewItem> = mutableListOf()

    abstract class CategoryResultFilterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class CategoryResultFilterHeaderViewHolder(private val binding: ItemCategoryResultFilterHeaderBinding) : CategoryResultFilterViewHolder(binding.root) {

        fun bind(@StringRes titleRes: Int) {
            binding.setValue(titleRes)
        }

        fun getBinding() = binding
    }

    inner class CategoryResultFilterConditionViewHolder(private val binding: ItemCategoryResultFilterConditionBinding) : CategoryResultFilterViewHolder(binding.root) {

        fun bind(@StringRes titleRes: Int, value: String, clickListener: View.OnClickListener) {
            binding.setCount(titleRes)
            binding.setLabel(value)
            binding.root.setOnClickListener(clickListener)
            binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
        }

        fun getBinding() = binding
    }

    inner class CategoryResultFilterDetailViewHolder(private val binding: ItemCategoryResultFilterDetailBinding) : CategoryResultFilterViewHolder(binding.root) {

        /**
         * Detail is a plain class, so the target is skipped by identity. Only rows that actually
         * change are unchecked and notified, so only those rows rebind.
         */
        private fun unselectOthersInGroup(group: String, target: CategoryResultFilterViewItem.Detail) {
            itemList.forEachIndexed { index, item ->
                if (item !is CategoryResultFilterViewItem.Detail || item == target) return@forEachIndexed
                if (item.singleSelectGroup == group && item.isChecked) {
                    item.isChecked = false
                    notifyItemChanged(index)
                }
            }
        }

        /**
         * position is captured so that the click re-reads the live item from itemList instead of
         * relying on the isChecked value passed in at bind time.
         */
        fun bind(@StringRes titleRes: Int, isChecked: Boolean, isNoMemberEnable: Boolean, enable: Boolean, inductionType: MemberPageInductionType?, position: Int) {
            binding.setIndex(titleRes)
            binding.setFirstFlag(isChecked)
            binding.setSecondFlag(enable)
            binding.checkBox.isChecked = isChecked
            if (enable) {
                binding.root.setOnClickListener {
                    val currentData = itemList[position] as? CategoryResultFilterViewItem.Detail ?: return@setOnClickListener
                    if (!isNoMemberEnable) {
                        callback.onClickOnlyMemberFunction(inductionType)
                    } else {
                        val prev = currentData.isChecked
                        val next = !prev

                        val group = currentData.singleSelectGroup
                        // Clearing only happens when turning a row on. For example, if A and B
                        // share group "x" and A is checked, clicking B unchecks and rebinds A,
                        // then checks B. Clicking B again only unchecks B, which leaves no row in
                        // the group checked.
                        if (group != null && !prev) {
                            unselectOthersInGroup(group, currentData)
                        }

                        // The clicked row updates its own binding directly rather than through
                        // notifyItemChanged.
                        currentData.isChecked = next
                        binding.setFirstFlag(next)
                    }
                }
            } else {
                // Clearing the listener stops a recycled holder that last showed an enabled row
                // from keeping that row's click handler.
                binding.root.setOnClickListener(null)
            }

            binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
        }

        fun getBinding() = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryResultFilterViewHolder {
        with(LayoutInflater.from(parent.context)) {
            // The Int viewType comes from getItemViewType, so every item's enum id resolves to its
            // own holder type.
            return when (CategoryResultFilterViewType.get(viewType)) {
                CategoryResultFilterViewType.HEADER -> {
                    CategoryResultFilterHeaderViewHolder(
                        ItemCategoryResultFilterHeaderBinding.inflate(this, parent, false)
                    )
                }

                CategoryResultFilterViewType.CONDITION -> {
                    CategoryResultFilterConditionViewHolder(
                        ItemCategoryResultFilterConditionBinding.inflate(this, parent, false)
                    )
                }

                CategoryResultFilterViewType.DETAIL -> {
                    CategoryResultFilterDetailViewHolder(
                        ItemCategoryResultFilterDetailBinding.inflate(this, parent, false)
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CategoryResultFilterViewHolder, position: Int) {
        // A position outside the list binds nothing.
        itemList.getOrNull(position)?.let {
            if (it is CategoryResultFilterViewItem.Header) {
                (holder as CategoryResultFilterHeaderViewHolder).bind(it.titleRes)
            } else if (it is CategoryResultFilterViewItem.Condition) {
                // An Int value is read as a string resource, a String is shown unchanged, and any
                // other type becomes an empty string.
                val value = when (val value = it.value) {
                    is Int -> holder.itemView.resources.getString(value)
                    is String -> value
                    else -> ""
                }
                (holder as CategoryResultFilterConditionViewHolder).bind(it.titleRes, value, it.clickListener)
            } else {
                // Any item that is neither Header nor Condition is treated as Detail.
                with((it as CategoryResultFilterViewItem.Detail)) {
                    (holder as CategoryResultFilterDetailViewHolder).bind(it.titleRes, it.isChecked, isNoMemberEnable, enable, inductionType, position)
                }
            }
        }
    }

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int) = itemList[position].viewType.id

    /**
     * Returns the row's index in the full list along with the item, which suits a following call
     * to replace; returns null when no condition row has that title.
     */
    fun getCondition(@StringRes titleRes: Int): Pair<Int, CategoryResultFilterViewItem.Condition>? {
        val condition = itemList.filterIsInstance<CategoryResultFilterViewItem.Condition>().find { it.titleRes == titleRes } ?: return null
        return itemList.indexOf(condition) to condition
    }

    fun getDetail(@StringRes titleRes: Int): Pair<Int, CategoryResultFilterViewItem.Detail>? {
        val detail = itemList.filterIsInstance<CategoryResultFilterViewItem.Detail>().find { it.titleRes == titleRes } ?: return null
        return itemList.indexOf(detail) to detail
    }

    /**
     * Results keep the list order.
     */
    fun getSelectedDetails(): List<CategoryResultFilterViewItem.Detail> {
        return itemList.filterIsInstance<CategoryResultFilterViewItem.Detail>().filter { it.isChecked }
    }

    /**
     * index must be a valid row, because removeAt throws otherwise; only that one row is rebound.
     */
    fun replace(index: Int, item: CategoryResultFilterViewItem) {
        itemList.removeAt(index)
        itemList.add(index, item)
        notifyItemChanged(index)
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list do not
     * reach the adapter, although the item objects themselves stay shared. Every row is then
     * redrawn.
     */
    fun setItems(list: List<CategoryResultFilterViewItem>) {
        itemList.clear()
        itemList.addAll(list)

        notifyDataSetChanged()
    }
}
