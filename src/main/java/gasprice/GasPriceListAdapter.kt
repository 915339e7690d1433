/*
 * Binds gas stations to list cards in a RecyclerView, each card showing one fuel price, its rank
 * badge, how long ago that price was updated, the address and the distance from a given location.
 * Callers fill the public items list, and onBindViewHolder reads each GasPriceListItem. The price
 * column comes from the fuel filter type combined with the member filter type. The update time of
 * that same price is turned into a text label by formatElapsedTime. Clicks on a card are passed to
 * listener objects along with this adapter and the row position.
 */
package gasprice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.navi.binding.BaseTextBinding
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.gasprice.GasPriceMapFuelPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapMemberPriceFilterType
import com.sysazo.local.bike.data.gasstation.GasPriceMapBestPriceType
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType.CASH_DIESEL
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType.CASH_HIGH_OCTANE
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType.CASH_REGULAR
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType.MEMBER_DIESEL
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType.MEMBER_HIGH_OCTANE
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType.MEMBER_REGULAR
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class GasPriceListAdapter(
        val callback: GasPriceMapViewModel2.GasPriceCallback
) : RecyclerView.Adapter<GasPriceListAdapter.ViewHolder>() {

    /**
     * One row's input: the station, the active filters, the top three prices for ranking, and the
     * location that distance is measured from.
     */
    data class GasPriceListItem(
            val spot: Spot,
            val fuelPriceFilterType: GasPriceMapFuelPriceFilterType,
            val memberType: GasPriceMapMemberPriceFilterType,
            val bestPriceTop3: List<Int>,
            val currentLocation: Coord
    )

    /**
     * Public and mutable, so whoever changes it must also notify the adapter itself, because
     * nothing here does.
     */
    val items = mutableListOf<GasPriceListItem>()

    inner class ViewHolder(val binding: BaseTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<BaseTextBinding>(inflater, R.layout.item_card_gas_stand, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val binding = holder.binding

        val item = items[position]

        val filterType = item.fuelPriceFilterType
        val currentLocation = item.currentLocation

        val gas = item.spot
        val memberPriceType = item.memberType
        // Picks one of six price columns: cash or member price, for regular, high octane or
        // diesel.
        val sortType = filterType.getSortTypeFromMemberPriceType(memberPriceType)

        // A missing details list, missing price object or missing price field all produce 0, so
        // the card shows "0" rather than being blank.
        val vs = when (sortType) {
            CASH_REGULAR -> gas.details?.firstOrNull()?.fuelPrice?.regular ?: 0
            MEMBER_REGULAR -> gas.details?.firstOrNull()?.fuelPrice?.memberRegular ?: 0
            CASH_HIGH_OCTANE -> gas.details?.firstOrNull()?.fuelPrice?.highOctance ?: 0
            MEMBER_HIGH_OCTANE -> gas.details?.firstOrNull()?.fuelPrice?.memberHighOctane ?: 0
            CASH_DIESEL -> gas.details?.firstOrNull()?.fuelPrice?.diesel ?: 0
            MEMBER_DIESEL -> gas.details?.firstOrNull()?.fuelPrice?.memberDiesel ?: 0
        }.toString()

        // Ranks by the first matching value, so equal prices share a badge; for example, top3
        // [150, 152, 155] and a price of 152 give index 1, which is BEST2, while a price not in
        // the list gets OUT_OF_LANK.
        when (item.bestPriceTop3.indexOf(vs.toInt())) {
            0 -> GasPriceMapBestPriceType.BEST1.iconResId
            1 -> GasPriceMapBestPriceType.BEST2.iconResId
            2 -> GasPriceMapBestPriceType.BEST3.iconResId
            else -> GasPriceMapBestPriceType.OUT_OF_LANK.iconResId
        }.let { binding.setCountValue(it) }

        binding.setSubtitleText(gas.name)

        binding.setIconResId(filterType.priceTypeIconResId)
        binding.setDetailText(vs)

        // Uses the update time of the same column as the price; if that time is null, the fixed
        // "(---時間前)" label is shown.
        binding.setFooterText(

                when (filterType.getSortTypeFromMemberPriceType(memberPriceType)) {
                    CASH_REGULAR -> gas.details?.firstOrNull()?.fuelPrice?.updateTimeRegular()
                    MEMBER_REGULAR -> gas.details?.firstOrNull()?.fuelPrice?.updateTimeRegularMember()
                    CASH_HIGH_OCTANE -> gas.details?.firstOrNull()?.fuelPrice?.updateTimeHighOctane()
                    MEMBER_HIGH_OCTANE -> gas.details?.firstOrNull()?.fuelPrice?.updateTimeHighOctaneMember()
                    CASH_DIESEL -> gas.details?.firstOrNull()?.fuelPrice?.updateTimeDiesel()
                    MEMBER_DIESEL -> gas.details?.firstOrNull()?.fuelPrice?.updateTimeDieselMember()
                }?.let {
                    formatElapsedTime(it)
                } ?: "(---時間前)"
        )

        binding.setTitleText(gas.addressName)

        val from = currentLocation
        val distance = NTLocationUtil.getDistance(
                from.lat,
                from.lon,
                gas.coord.lat,
                gas.coord.lon
        )

        binding.setColorResId(distance.toInt())

        // The listeners get the adapter and a position taken at bind time, so they depend on items
        // not shifting before the click arrives.
        binding.childHolder.setClickHandler(GasStationClickListener(this, position))
        binding.root.setOnClickListener(GasStationDetailClickListener(this, position))
    }

    companion object {

        /**
         * Counts whole hours or days between two times after cutting both down to the start of
         * their hour; for example, updated at 10:50 and now 12:10 gives 10:00 to 12:00, which is
         * "(2時間前)", and a 30-hour gap gives "(1日前)".
         */
        private fun formatElapsedTime(from: Date): String {

            var target = from
            var current = Date()

            // Swaps the two times if the given one is now or in the future, so the difference is
            // never negative.
            if (!current.after(target)) {
                val tmp = current
                current = target
                target = tmp
            }

            val targetCalendar = Calendar.getInstance()
            targetCalendar.time = target
            targetCalendar[Calendar.MINUTE] = 0
            targetCalendar[Calendar.SECOND] = 0
            targetCalendar[Calendar.MILLISECOND] = 0

            val currentCalendar = Calendar.getInstance()
            currentCalendar.time = current
            currentCalendar[Calendar.MINUTE] = 0
            currentCalendar[Calendar.SECOND] = 0
            currentCalendar[Calendar.MILLISECOND] = 0

            val diffDay = TimeUnit.DAYS.convert(currentCalendar.timeInMillis - targetCalendar.timeInMillis, TimeUnit.MILLISECONDS)

            if (diffDay < 1) {
                val diffHour = TimeUnit.HOURS.convert(currentCalendar.timeInMillis - targetCalendar.timeInMillis, TimeUnit.MILLISECONDS)
                // Less than one hour after truncation, such as 12:05 and 12:55, shows "(現在)".
                return if (diffHour < 1) {
                    "(現在)"
                } else ("(" + diffHour + "時間前)")
            }
            return "($diffDay" + "日前)"
        }
    }
}
