/*
 * Shows every MapMenu.MenuItem2 constant as one RecyclerView row with its icon and title, in
 * declaration order. Each bound row gets a MenuClickListener that reads this adapter's listener at
 * click time, so with a null listener the rows do nothing when tapped.
 */
package app.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysazo.local.bike.R

class MenuAdapter(internal val listener: MapMenu.MenuListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The order of values() fixes the row order, and position indexes straight into this array.
     */
    private val menuItems = MapMenu.MenuItem2.values()

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a MenuViewHolder; any other
        // holder would throw a ClassCastException.
        holder as MenuViewHolder
        val menuItem = menuItems[position]
        holder.also {
            it.iconView.setImageResource(menuItem.iconRes)
            it.titleView.setText(menuItem.titleRes)
            it.itemView.setOnClickListener(MenuClickListener(this, menuItem))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the row
        // still takes the parent's layout params.
        return MenuViewHolder(inflater.inflate(R.layout.item_fenvadex_menu, parent, false))
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.fenvadex_menu_icon)
        val titleView: TextView = itemView.findViewById<TextView>(R.id.fenvadex_menu_title)
    }
}
