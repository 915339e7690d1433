/*
 * Shows each detail view model as one page of a ViewPager. Each page inflates a detail binding,
 * binds its view model, and gives its list that model's adapter plus a divider decoration. The
 * page's root view is also the key object returned to the pager, so isViewFromObject only has to
 * compare the two for equality.
 */
package com.sysazo.local.bike.presentation.traffictext.highway

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailNavigator
import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailViewModel
import app.databinding.TrafficTextDetailBinding
import recyclerview.DividerDecoration

class TrafficTextHighwayPagerAdapter(
    private val inflater: LayoutInflater,
    private val navigator: TrafficTextDetailNavigator,
    val viewModelList: List<TrafficTextDetailViewModel>
) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    override fun getCount(): Int = viewModelList.size
    /**
     * A position outside the list gives an empty title instead of null.
     */
    override fun getPageTitle(position: Int): CharSequence? = viewModelList.getOrNull(position)?.title ?: ""
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = TrafficTextDetailBinding.inflate(inflater)
        viewModelList.getOrNull(position)?.let { viewModel ->
            binding.setViewModel(viewModel)
            // A new binding is inflated for every page, so this decoration is added once to each
            // freshly created list.
            with(binding.textList) { adapter = viewModel.adapter; addItemDecoration(DividerDecoration(inflater.context, R.dimen.margin_xxxl)) }
            container.addView(binding.root)
        }
        return binding.root
    }
    /**
     * The key object is the root view that instantiateItem returned, so it is removed directly
     * from the pager.
     */
    override fun destroyItem(container: View, position: Int, obj: Any) { (container as ViewPager).removeView(obj as View) }
}
