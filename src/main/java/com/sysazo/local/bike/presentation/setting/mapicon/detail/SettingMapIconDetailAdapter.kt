/*
 * Shows a checkbox list of ElnoRix entries under a select-all row and saves each toggle through
 * MapSettingUseCase. The row list is built once at construction, with the All row first and one
 * Spot per detail seeded from isElnoRixEnabled. Checked state lives in the mutable row items
 * themselves. The All row's state is recomputed from the spots each time it is bound. Click
 * handlers change items, persist them, and then ask RecyclerView to rebind the affected rows,
 * which in turn refreshes the All row.
 */
package com.sysazo.local.bike.presentation.setting.mapicon.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.ElnoRix
import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.databinding.CheckBoxItemBinding3 as CheckBoxItemBinding
import recyclerview.DividerType

class SettingMapIconDetailAdapter(
    private val mapSettingUseCase: MapSettingUseCase,
    details: List<ElnoRix>
) : RecyclerView.Adapter<SettingMapIconDetailAdapter.SettingElnoRixViewHolder>() {
    /**
     * Index 0 is always the All row, and notifyItemChanged(0) depends on that. For example, three
     * details give four rows.
     */
    private val list: List<DetailItem> = buildList {
        add(DetailItem.All)
        addAll(details.map { DetailItem.Spot(detail = it, isChecked = mapSettingUseCase.isElnoRixEnabled(it)) })
    }

    class SettingElnoRixViewHolder(val itemBinding: CheckBoxItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: DetailItem, clickListener: View.OnClickListener) {
            itemBinding.let {
                it.setText(item.getName(itemView.context))
                it.setChecked(item.isChecked)
                it.setIcon(item.getDrawable(itemView.context))
                it.setClickListener(clickListener)
                // Tags the row root with its divider style: a full line under the All row and a
                // padded line under each spot.
                it.root.setTag(
                    R.id.divider_type,
                    if (item is DetailItem.All) DividerType.ALL_LINE else DividerType.PADDING_LINE
                )
                // Applies the bindings at once, so a recycled row does not briefly show the
                // previous item's text, check or icon.
                it.executePendingBindings()
            }
        }
    }

    /**
     * Row model whose isChecked can be changed, so clicks update the list in place.
     */
    sealed class DetailItem {
        abstract fun getName(context: Context): String
        abstract var isChecked: Boolean
        abstract fun getDrawable(context: Context): Drawable?

        class Spot(val detail: ElnoRix, override var isChecked: Boolean) : DetailItem() {
            override fun getName(context: Context) = context.getString(detail.nameId)
            override fun getDrawable(context: Context) = ContextCompat.getDrawable(context, detail.iconId)
        }

        /**
         * This is a single shared instance, so its isChecked is overwritten every time the row is
         * bound rather than kept per adapter.
         */
        object All : DetailItem() {
            override fun getName(context: Context) = context.getString(R.string.setting_map_icon_all_select)
            /**
             * The All row has no icon.
             */
            override fun getDrawable(context: Context): Drawable? = null

            override var isChecked: Boolean = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingElnoRixViewHolder =
        DataBindingUtil.inflate<CheckBoxItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_setting_text_check_box, parent, false
        ).let { SettingElnoRixViewHolder(it) }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: SettingElnoRixViewHolder, position: Int) {
        when (val item = list[position]) {
            is DetailItem.All -> {
                // "All" is checked only while every spot is checked
                item.isChecked = list.filterIsInstance<DetailItem.Spot>().all { it.isChecked }
                // Sets every row to the opposite of All's current state, saves each spot, and then
                // redraws all rows. For example, with 2 of 3 spots checked, All shows unchecked,
                // so a click checks all 3.
                holder.bind(item, View.OnClickListener {
                    val checked = !item.isChecked
                    list.forEach {
                        it.isChecked = checked
                        if (it is DetailItem.Spot) mapSettingUseCase.setElnoRixEnabled(it.detail, checked)
                    }
                    notifyItemRangeChanged(0, list.size)
                })
            }
            is DetailItem.Spot -> {
                // The position is captured at bind time. The list never changes size, so it stays
                // valid.
                holder.bind(item, View.OnClickListener {
                    item.isChecked = !item.isChecked
                    mapSettingUseCase.setElnoRixEnabled(item.detail, item.isChecked)
                    notifyItemChanged(position)
                    // Rebinding row 0 lets the All row recheck whether every spot is now checked.
                    notifyItemChanged(0)
                })
            }
        }
    }
}
