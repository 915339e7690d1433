/*
 * Binds spots to three-text rows showing name, address and one fuel price. The list is filled from
 * outside by the success handler, which then calls notifyDataSetChanged; nothing here clears it.
 * Each row's click goes through the view model's current navigator, so clicks after onCleared do
 * nothing.
 */
package fenvadex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.setting.MapGasPrice
import app.databinding.ThreeTextBinding

class GasolineAdapter(val navigator: FenvaDexViewModel, val gasPrice: MapGasPrice)
    : RecyclerView.Adapter<GasolineAdapter.GasolineViewHolder>() {

    val spots = ArrayList<Spot>()

    override fun getItemCount() = spots.size

    override fun onBindViewHolder(holder: GasolineViewHolder, position: Int) {
        val spot = spots[position]
        // Only the first detail's price is used; null details or an empty list give null.
        val fuelPrice = spot.details?.firstOrNull()?.fuelPrice

        holder.binding.apply {
            setCaption(spot.name)
            setTitle(spot.addressName)
            // PREMIUM shows the high-octane price, every other setting the regular one; a missing
            // price becomes an empty subtitle.
            setSubtitle(when (gasPrice) {
                MapGasPrice.PREMIUM -> fuelPrice?.highOctance?.toString()
                else -> fuelPrice?.regular?.toString()
            }.orEmpty())
            root.setOnClickListener(SpotClickListener(this@GasolineAdapter, spot))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GasolineViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ThreeTextBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_fenvadex_gasoline, parent, false)
        return GasolineViewHolder(binding)
    }

    class GasolineViewHolder(val binding: ThreeTextBinding) : RecyclerView.ViewHolder(binding.root)
}
