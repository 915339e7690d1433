/*
 * RecyclerView adapter that binds each ViaGuideItem in the public items list to a row_via_list row
 * through data binding. Callers that change items must notify the adapter themselves.
 */
package app.navi.guidance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.navi.binding.TextGroupBinding
import com.sysazo.local.bike.R

class ViaListAdapter : RecyclerView.Adapter<ViaListAdapter.ViaViewHolder>() {
    val items = ArrayList<ViaGuideItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<TextGroupBinding>(inflater, R.layout.row_via_list, parent, false)
        return ViaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViaViewHolder, position: Int) {
        holder.binding.setSummary(items.get(position))
        // Applies the binding at once so a recycled row never shows the previous item's text.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViaViewHolder(itemBinding: TextGroupBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: TextGroupBinding = itemBinding
    }
}
