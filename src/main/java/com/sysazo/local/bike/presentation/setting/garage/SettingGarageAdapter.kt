/*
 * Shows garage entries in a grid and tracks one highlighted entry. Entries with sub garages open a
 * nested screen through the navigator. Leaf entries report their MapGarage and move the highlight
 * directly on the views, without rebinding. updateCurrent chooses which position starts
 * highlighted. Binding then restores the highlight for recycled holders.
 */
package com.sysazo.local.bike.presentation.setting.garage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapGarage
import app.databinding.GarageBindingBase as FolderIconBinding

class SettingGarageAdapter(
    private val navigator: SettingGarageNavigator?,
    garage: Garage?,
) : RecyclerView.Adapter<SettingGarageAdapter.SettingGarageViewHolder>() {

    private var currentPosition = RecyclerView.NO_POSITION
    /**
     * A null garage, or one with no sub list, falls back to Garage.TOP.
     */
    private val items = garage?.sub ?: Garage.TOP
    /**
     * Holds the currently highlighted frame so the next tap can clear it without rebinding.
     */
    private var currentView: View? = null

    override fun onBindViewHolder(holder: SettingGarageViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // Highlighting is set from the position every time, so a recycled holder never keeps a
        // stale highlight.
        holder.itemBinding.carImageFrame.isSelected = currentPosition == position
        if (holder.itemBinding.carImageFrame.isSelected) {
            currentView = holder.itemBinding.carImageFrame
        }
        holder.itemView.setOnClickListener {
            val subGarage = item.sub
            if (subGarage != null) navigator?.showSubGarage(item)
            else {
                // Tapping the entry that is already selected does nothing, so the navigator is not
                // notified twice.
                if (holder.itemBinding.carImageFrame.isSelected) return@setOnClickListener
                // Leaf entries without a MapGarage ignore taps.
                val mapGarage = item.mapGarage ?: return@setOnClickListener
                navigator?.onGarageSelected(mapGarage)
                currentView?.isSelected = false
                holder.itemBinding.carImageFrame.isSelected = true
                currentView = holder.itemBinding.carImageFrame
                // Uses the holder's position at click time, which is then reused on the next bind.
                currentPosition = holder.adapterPosition
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingGarageViewHolder {
        val binding = DataBindingUtil.inflate<FolderIconBinding>(LayoutInflater.from(parent.context), R.layout.layout_setting_garage_item, parent, false)
        return SettingGarageViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    class SettingGarageViewHolder(
        val itemBinding: FolderIconBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Garage) {
            itemBinding.setLabelColor(item.colorRes)
            itemBinding.setImage(item.imageRes)
            itemBinding.setIconRes(item.colorRes)
            itemBinding.resetImage()
        }
    }

    fun updateCurrent(selectedGarage: MapGarage) {
        // Matches by identity, so only the same MapGarage instance counts. When nothing matches,
        // the result is -1 (NO_POSITION) and nothing is highlighted.
        currentPosition = items.indexOfFirst { it.mapGarage === selectedGarage }
    }
}
