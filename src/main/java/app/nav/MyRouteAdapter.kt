/*
 * Shows saved routes in a RecyclerView, binding each route's title, origin and destination into a
 * data-binding row. Taps go to a MyRouteClickListener, which loads that route's detail through the
 * owning view model. The view model fills the routes list and refreshes the adapter.
 */
package app.nav

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.TrafficSummaryBinding
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.MyRoute

class MyRouteAdapter(val navigator: MyRouteViewModel2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter does not notify itself when this list changes, so whoever changes it must also
     * call a notify method.
     */
    val routes = arrayListOf<MyRoute>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TrafficSummaryBinding>(LayoutInflater.from(parent.context), R.layout.item_fenvadex_my_route, parent, false)
        return MyRouteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns MyRouteViewHolder.
        val viewHolder = holder as MyRouteViewHolder
        val route = routes[position]
        viewHolder.binding.apply {
            setThirdText(route.title)
            setSecondText(route.orgName)
            setFirstText(route.destName)
        }
        // A new listener is set on every bind, so a recycled row acts on the route it now shows
        // rather than the one it showed before.
        viewHolder.itemView.setOnClickListener(MyRouteClickListener(this, route))
    }

    override fun getItemCount(): Int {
        return routes.size
    }

    class MyRouteViewHolder(val binding: TrafficSummaryBinding) : RecyclerView.ViewHolder(binding.root)
}
