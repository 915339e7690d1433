package app.nav

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFenvadexMyRouteBinding
import com.sysazo.local.bike.data.my.MyRoute

class MyRouteAdapter(val navigator: MyRouteViewModel2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view model fills this list directly and must call notifyDataSetChanged afterwards.
     */
    val routes = arrayListOf<MyRoute>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFenvadexMyRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyRouteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MyRouteViewHolder.
        val viewHolder = holder as MyRouteViewHolder
        val route = routes[position]
        viewHolder.binding.apply {
            thirdText = route.title
            secondText = route.orgName
            firstText = route.destName
        }
        // A fresh listener on each bind ties a recycled row to its current route.
        viewHolder.itemView.setOnClickListener(MyRouteClickListener(this, route))
    }

    override fun getItemCount(): Int {
        return routes.size
    }

    class MyRouteViewHolder(val binding: ItemFenvadexMyRouteBinding) : RecyclerView.ViewHolder(binding.root)
}
