/*
 * Shows spot history entries as checkable rows for deletion and tracks which ones are selected.
 * setItemList wraps each SpotHistory in an unchecked DeleteHistoryItem, a row tap toggles one
 * item, selectAll sets every item at once, and selectedItemList returns the checked histories. Two
 * ObservableInt fields expose the total and the checked count, and after each tap the optional
 * listener learns whether every row is checked.
 */
package com.sysazo.local.bike.presentation.deletehistory

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckBoxBinding
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.presentation.address.lower.layoutInflaterOf
import recyclerview.DividerType

class DeleteHistoryAdapter(
    private val listener: DeleteHistoryClickListener?
) : RecyclerView.Adapter<DeleteHistoryAdapter.DeleteHistoryItemViewHolder>() {

    /**
     * Flips the item and its checkbox directly, recounts the checked items, then reports
     * all-selected by comparing that count with itemSize; for example, with 3 items and 2 checked,
     * tapping the third gives a count of 3, so the listener receives true.
     */
    private fun  updateCheckStatus(position: Int, binding: CheckBoxBinding) {
        val historyItem: DeleteHistoryItem = itemList[position]
        val checked = historyItem.isChecked
        itemList[position].isChecked = !checked
        binding.checkBox.setChecked(!checked)
        selectedItemCount.set(itemList.count { it.isChecked })
        listener?.onClickList(selectedItemCount.get() == itemSize.get())
    }

    /**
     * isChecked is kept here rather than in the view, so recycled rows get their state back in
     * onBindViewHolder.
     */
    class DeleteHistoryItem(
        val history: SpotHistory,
        var isChecked: Boolean = false
    )

    class DeleteHistoryItemViewHolder(val itemBinding: CheckBoxBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Set only by setItemList, so it equals itemList.size after each call.
     */
    private val itemSize = ObservableInt(0)
    private val selectedItemCount = ObservableInt(0)
    private val itemList = mutableListOf<DeleteHistoryItem>()

    interface DeleteHistoryClickListener {
        fun onClickList(isAllSelected: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteHistoryItemViewHolder {
        val inflater = layoutInflaterOf(parent, "parent")
        val itemBinding: CheckBoxBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_delete_history,
            parent,
            false
        )
        return DeleteHistoryItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: DeleteHistoryItemViewHolder, position: Int) {
        val historyItem: DeleteHistoryItem = itemList[position]
        holder.itemBinding.setText(historyItem.history.name)
        holder.itemBinding.checkBox.setChecked(historyItem.isChecked)
        holder.itemBinding.root.setOnClickListener {
            updateCheckStatus(position, holder.itemBinding)
        }
        holder.itemBinding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
    }

    @Deprecated("itemSizeを使用してください")
    override fun getItemCount(): Int {
        return itemList.size
    }

    fun getItemSize(): ObservableInt {
        return itemSize
    }

    fun getSelectedItemCount(): ObservableInt {
        return selectedItemCount
    }

    /**
     * Unlike a tap, this does not call the listener; the checked count becomes the list size or
     * zero.
     */
    fun selectAll(isCheck: Boolean) {
        itemList.forEach { historyStatus ->
            historyStatus.isChecked = isCheck
        }

        notifyItemRangeChanged(0, itemList.size)

        selectedItemCount.set(itemList.count { it.isChecked })
    }

    fun selectedItemList(): List<SpotHistory> {
        return itemList.filter { it.isChecked }.map { it.history }
    }

    /**
     * Replaces all rows with unchecked items and resets the selected count to zero, so earlier
     * selections are discarded.
     */
    fun setItemList(list: List<SpotHistory>) {
        itemList.clear()
        itemList.addAll(list.map(::DeleteHistoryItem))
        notifyDataSetChanged()
        itemSize.set(list.size)
        selectedItemCount.set(0)
    }
}
