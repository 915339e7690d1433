/*
 * Shows items as one-line text rows: setItems copies the given items and redraws every row, and
 * each bound row shows the text from listName and sends its click to onClick. Subclasses override
 * listName, onClick and getLineType to change the text, the click action and the divider tag.
 */
package com.sysazo.local.bike.presentation.widget.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import app.databinding.SimpleTextBinding3 as ItemSimpleOneLineBinding
import recyclerview.DividerType

open class SimpleOneLineRecyclerViewAdapter<T> :
    RecyclerView.Adapter<SimpleOneLineRecyclerViewAdapter.SimpleOneLineViewHolder>() {

    class SimpleOneLineViewHolder(val binding: ItemSimpleOneLineBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val list = ArrayList<T>()
    fun getItems(): List<T> = list

    fun setItems(items: List<T>) {
        list.clear()
        list.addAll(items)
        // Because the items are copied, later changes to the caller's list show only after another
        // setItems call.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleOneLineViewHolder {
        val binding =
            ItemSimpleOneLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleOneLineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SimpleOneLineViewHolder, position: Int) {
        // An out-of-range position gives null, so a recycled row keeps the text and click listener
        // from its previous binding.
        getItem(position)?.let { item ->
            holder.binding.text = listName(item, holder.itemView.context, position)
            holder.binding.root.setOnClickListener {
                onClick(item)
            }
        }
        // The tag is set whether or not an item was found at this position.
        holder.binding.root.setTag(R.id.divider_type, getLineType())
    }

    open fun getLineType(): DividerType {
        return DividerType.ALL_LINE
    }

    open fun listName(item: T, context: Context, position: Int): String = item.toString()

    open fun onClick(item: T) {
    }

    fun getItem(position: Int): T? = list.getOrNull(position)

    override fun getItemCount(): Int = list.size
}
