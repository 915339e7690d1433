package app.galnolor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.widget.list.ItemClickListener

/**
 * The navigation widget's menu (MapMode2.MENU): one row per [MenuItem]. A tapped row goes to
 * ItemClickListener, which shows the via point list or the whole route through [viewModel], or
 * clears the route.
 */
class MapModeObserver(val viewModel: MapModeViewModel?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The menu rows, in the order shown. */
    enum class MenuItem(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
        TRANSIT_POINT_LIST(R.drawable.vector_list, R.string.navigation_menu_transit_point_list),
        ROUTE_DETAIL(R.drawable.vector_map, R.string.navigation_menu_route_detail),
        CLEAR(R.drawable.vector_close, R.string.navigation_menu_clear),
    }

    private val menuItems = MenuItem.values()

    override fun getItemCount(): Int = menuItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fenvadex_menu, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MenuViewHolder
        val menuItem = menuItems[position]
        holder.iconView.setImageResource(menuItem.iconRes)
        holder.titleView.setText(menuItem.titleRes)
        // Replaced on every bind, so a recycled row never keeps the previous item's action.
        holder.itemView.setOnClickListener(ItemClickListener(this, menuItem, 1))
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.fenvadex_menu_icon)
        val titleView: TextView = itemView.findViewById(R.id.fenvadex_menu_title)
    }
}
