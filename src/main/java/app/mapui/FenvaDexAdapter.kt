/*
 * Feeds a RecyclerView entirely from a Navigator, which supplies the item count, view types,
 * labels and click handling. The constructor stores the argument typed as ViewModel, and each call
 * casts it back to Navigator. The argument must therefore be both a ViewModel and a Navigator, or
 * a ClassCastException is thrown. Holders are inflated once per view type with a value fixed for
 * that type, while the label and click listener are rebound for every position.
 */
package app.mapui

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import android.view.LayoutInflater
import app.databinding.FocusBindingBase
import androidx.databinding.ViewDataBinding

class FenvaDexAdapter(navigator: Navigator) :
    RecyclerView.Adapter<FenvaDexAdapter.FenvaDexViewHolder>() {
    // The navigator is expected to be the view model that implements it
    val navigator = navigator as ViewModel

    override fun getItemViewType(position: Int): Int {
        return (navigator as Navigator).getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return (navigator as Navigator).itemCount
    }

    override fun onBindViewHolder(
        holder: FenvaDexViewHolder, position: Int
    ) {
        holder.binding.setLabel((navigator as Navigator).addressAt(position))
        // The listener captures the position at bind time, so a recycled holder gets a fresh
        // listener for its new position.
        holder.binding.root.setOnClickListener {
            (navigator as Navigator).onClick(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FenvaDexViewHolder {
        val binding: FocusBindingBase =
            androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.item_fenvadex_simple, parent, false, null
            ) as FocusBindingBase
        // The value is keyed by viewType rather than position, because a holder created here is
        // reused for any position of the same type.
        binding.setValue((navigator as Navigator).itemIdAt(viewType))
        return FenvaDexViewHolder(binding)
    }

    interface Navigator {
        fun itemIdAt(position: Int): Int
        fun addressAt(position: Int): String
        fun onClick(position: Int)
        fun getItemViewType(position: Int): Int
        val itemCount: Int
    }

    class FenvaDexViewHolder(val binding: FocusBindingBase) :
        RecyclerView.ViewHolder(binding.root)
}
