/*
 * Shows one row per CategoryTopType constant, in declaration order, and passes the tapped row's
 * type to the callback given to the constructor. onCreateViewHolder inflates a row binding.
 * onBindViewHolder maps the adapter position to the constant at that index and fills the row's
 * icon and title from the constant's resource ids.
 */
package com.sysazo.local.bike.presentation.category.top

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.category.CategoryTopType
import app.databinding.IntegerValueBinding as ItemCategoryTopBinding
import recyclerview.DividerType

class CategoryTopAdapter(
    private val callback: CategoryTopAdapterCallback
) : RecyclerView.Adapter<CategoryTopAdapter.CategoryTopViewHolder>() {

    interface CategoryTopAdapterCallback {

        fun onSelected(categoryTopType: CategoryTopType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTopViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemCategoryTopBinding.inflate(inflater, parent, false)
        return CategoryTopViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CategoryTopViewHolder, position: Int) {
        // Position doubles as an index into values(). An index outside that range returns without
        // binding anything, so the recycled row keeps its old content.
        val categoryTopType = CategoryTopType.values().getOrNull(position) ?: return
        holder.itemBinding.run {
            setFirstValue(categoryTopType.drawableId)
            setSecondValue(categoryTopType.titleId)
            // The listener captures this row's constant, so rebinding a recycled holder replaces
            // it with the type for the new position.
            root.setOnClickListener { callback.onSelected(categoryTopType) }
            root.setTag(
                R.id.divider_type,
                DividerType.PADDING_LINE
            )
        }
    }

    override fun getItemCount(): Int {
        return CategoryTopType.values().size
    }

    class CategoryTopViewHolder(
        val itemBinding: ItemCategoryTopBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
