/*
 * Supplies the pages of a ViewPager2 for search results and builds a new fragment each time the
 * pager asks for a position. The page count comes from the titles array. Which page appears at
 * each position is fixed by the companion constants, so the titles must be ordered to match them.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.sysazo.local.bike.presentation.fenmetia.result.page.address.FenmeTiaResultAddressFragment
import com.sysazo.local.bike.presentation.fenmetia.result.page.intersection.FenmeTiaResultIntersectionFragment
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment
import com.sysazo.local.bike.presentation.fenmetia.result.page.station.FenmeTiaResultStationFragment

class FenmeTiaResultPagerAdapter(
        parentFragment: Fragment,
        private val titles: Array<String>
) : FragmentStateAdapter(parentFragment) {

    override fun getItemCount() = titles.size

    /**
     * Any position outside 0 to 3 falls back to a spot page. A titles array with five entries
     * would therefore show a second spot page at position 4.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        SPOT_POSITION -> FenmeTiaResultSpotFragment.newInstance()
        STATION_POSITION -> FenmeTiaResultStationFragment.newInstance()
        ADDRESS_POSITION -> FenmeTiaResultAddressFragment.newInstance()
        INTERSECTION_POSITION -> FenmeTiaResultIntersectionFragment.newInstance()
        else -> FenmeTiaResultSpotFragment.newInstance()
    }

    companion object {
        const val SPOT_POSITION = 0
        const val STATION_POSITION = 1
        const val ADDRESS_POSITION = 2
        const val INTERSECTION_POSITION = 3
    }
}
