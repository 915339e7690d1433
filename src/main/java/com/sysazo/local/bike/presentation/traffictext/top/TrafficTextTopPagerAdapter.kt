/*
 * Builds the two pages of the traffic-text top pager: each page inflates one list layout and binds
 * either the highway view model to page 0 or the ordinary one to page 1. It then gives that view
 * model a fresh list adapter before asking it to search, and the view model fills the adapter
 * itself.
 */
package com.sysazo.local.bike.presentation.traffictext.top

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.databinding.DataBindingUtil
import com.sysazo.local.bike.R
import app.databinding.TrafficTextTopAreaBinding
import recyclerview.DividerDecoration

class TrafficTextTopPagerAdapter(
    private val inflater: LayoutInflater,
    private val navigator: TrafficTextTopNavigator,
    private val tabTitles: Array<String>,
    private val highwayAreaViewModel: TrafficTextTopHighwayAreaViewModel,
    private val ordinaryAreaViewModel: TrafficTextTopOrdinaryAreaViewModel
) : PagerAdapter() {

    override fun getCount(): Int = 2

    /**
     * Positions 0 and 1 must both exist in tabTitles.
     */
    override fun getPageTitle(position: Int): CharSequence? = tabTitles[position]

    /**
     * instantiateItem returns the page root view itself as the key, so comparing view and key
     * directly suffices.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewModel = when (position) {
            0 -> highwayAreaViewModel
            1 -> ordinaryAreaViewModel
            else -> null
        }
        val binding = DataBindingUtil.inflate<TrafficTextTopAreaBinding>(
            inflater,
            R.layout.layout_traffic_text_top_list,
            null,
            false,
            null
        ) as TrafficTextTopAreaBinding
        binding.viewModel = viewModel

        val rootView = binding.root

        val context = inflater.context
        with(binding.recyclerView) {
            adapter = TrafficTextTopAreaListAdapter(
                navigator,
                binding.viewModel is TrafficTextTopOrdinaryAreaViewModel
            )
            addItemDecoration(DividerDecoration(context, R.dimen.margin_sm))
        }

        container.addView(rootView)

        // The adapter is assigned before searchArea because loaded results are written into it.
        binding.viewModel?.adapter = binding.recyclerView.adapter as TrafficTextTopAreaListAdapter
        binding.viewModel?.searchArea()

        return rootView
    }
}
