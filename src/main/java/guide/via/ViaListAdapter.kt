/*
 * Shows ViaItem rows in a RecyclerView, binding each row's layout to the item at its position.
 */
package guide.via

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navi.binding.TextItemBinding as RowGoalViaListBinding

class ViaListAdapter : RecyclerView.Adapter<ViaListAdapter.ViaViewHolder>() {

    class ViaViewHolder(
        val itemBinding: RowGoalViaListBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * ViaViewModel fills and edits this list and then calls notifyDataSetChanged itself; the
     * adapter only reads it.
     */
    val items = ArrayList<ViaItem>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViaViewHolder, position: Int) {
        holder.itemBinding.setItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViaViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RowGoalViaListBinding.inflate(layoutInflater, parent, false)
        return ViaViewHolder(binding)
    }
}
