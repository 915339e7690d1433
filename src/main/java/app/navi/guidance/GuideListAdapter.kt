/*
 * Shows guide list rows and picks a layout for each row from its isSelected flag. Selected rows
 * get the highway item layout, bound through setItem; other rows get the ordinary item layout,
 * bound through setRoute. getItemViewType decides which holder onCreateViewHolder builds, and
 * onBindViewHolder checks the holder class to choose the setter.
 */
package app.navi.guidance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navi.binding.BaseItemBinding
import app.navi.binding.RouteSummaryBinding
import androidx.databinding.ViewDataBinding
import com.sysazo.local.bike.R.layout as LayoutRes

class GuideListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers change this list directly, so they must also send the matching RecyclerView notify
     * calls.
     */
    val items = arrayListOf<GuideListRowState>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Only type 1 gets the highway layout; any other type gets the ordinary one. Each cast
        // must match the binding class generated for its layout.
        return if (viewType == 1) {
            HighwayViewHolder(
                androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    LayoutRes.row_guide_list_highway_item,
                    parent,
                    false,
                    null,
                ) as BaseItemBinding,
            )
        } else {
            OrdinaryViewHolder(
                androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    LayoutRes.row_guide_list_ordinary_item,
                    parent,
                    false,
                    null,
                ) as RouteSummaryBinding,
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is HighwayViewHolder) {
            holder.binding.setItem(items[position])
        } else if (holder is OrdinaryViewHolder) {
            holder.binding.setRoute(items[position])
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * This is read when a row is laid out, so a later change to isSelected switches the layout
     * only after that row is notified as changed.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].isSelected.get()) 1 else 2

    class HighwayViewHolder(val binding: BaseItemBinding) : RecyclerView.ViewHolder(binding.root)
    class OrdinaryViewHolder(val binding: RouteSummaryBinding) : RecyclerView.ViewHolder(binding.root)
}
