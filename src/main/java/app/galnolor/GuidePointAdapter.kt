/*
 * Shows GuideListRowState rows in a RecyclerView through a data-binding layout. Callers fill the
 * public items list directly, and since the adapter never notifies itself, changes show only after
 * a notify call on it.
 */
package app.galnolor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpotListItemBinding
import app.navi.guidance.GuideListRowState
import com.sysazo.local.bike.R
import recyclerview.DividerType

class GuidePointAdapter :
    RecyclerView.Adapter<GuidePointAdapter.GuidePointViewHolder>() {

    val items = ArrayList<GuideListRowState>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GuidePointViewHolder, position: Int) {
        with(holder.binding) {
            item = items[position]
            // Applies the new item at once instead of on the next frame, so a recycled row does
            // not briefly show its old item.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GuidePointViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SpotListItemBinding>(inflater, R.layout.item_fenvadex_guide_point, parent, false)
        binding.root.setTag(R.id.divider_type, DividerType.ALL_LINE)
        return GuidePointViewHolder(binding)

    }

    class GuidePointViewHolder(
        val binding: SpotListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
