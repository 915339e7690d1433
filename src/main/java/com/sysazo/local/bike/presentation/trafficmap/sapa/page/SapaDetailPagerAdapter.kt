/*
 * ViewPager adapter that creates one detail fragment for each DisplaySapaInfo in its list.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa.page

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sysazo.local.bike.presentation.trafficmap.sapa.model.DisplaySapaInfo

/**
 * SAPAの情報を表示するためのViewPagerのAdapter
 */

class SapaDetailPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {

    private val list = ArrayList<DisplaySapaInfo>()

    var target : Fragment? = null

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment {
        return TrafficSapaInfoDetailFragment.newInstance(list[position])
    }

    /**
     * Returning null means the adapter saves no page state.
     */
    override fun saveState(): Parcelable? = null

    /**
     * Replaces the whole list; an empty list leaves zero pages.
     */
    fun setPageList(pageList: List<DisplaySapaInfo>) {
        list.clear()
        list.addAll(pageList)
        notifyDataSetChanged()
    }

    /**
     * POSITION_NONE makes each notifyDataSetChanged, as setPageList calls, discard and recreate
     * every page from the new list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
