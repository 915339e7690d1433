package app.galnolor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThumbnailBinding
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingClickListener

/**
 * The via/goal list: one row a transit point. Tapping a via point's row calls [callback] with its
 * via index; the goal row (no via index) calls nothing.
 */
class GuidePointAdapter2(@JvmField val callback: (Int) -> Unit) :
    RecyclerView.Adapter<GuidePointAdapter2.ViewHolder>() {

    val items = ArrayList<FenvaDexTransitPoint>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ThumbnailBinding>(
            LayoutInflater.from(parent.context), R.layout.item_fenvadex_transit_point, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.viewBinding.setViewModel(item)
        // Kind 1 is the transit point click: the item and this adapter.
        holder.viewBinding.root.setOnClickListener(ReserveParkingClickListener(1, item, this))
        holder.viewBinding.executePendingBindings()
    }

    class ViewHolder(@JvmField val viewBinding: ThumbnailBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
