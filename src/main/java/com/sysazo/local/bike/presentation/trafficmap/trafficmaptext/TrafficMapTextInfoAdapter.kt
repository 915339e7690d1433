/*
 * Pages a list of traffic entries into a ViewPager, inflating one data-bound card per page and
 * choosing between a closure icon and a coloured divider for each entry. New lists arrive through
 * setList, which replaces infoList and notifies the pager. Because getItemPosition returns
 * POSITION_NONE, every existing page is rebuilt on each refresh. instantiateItem attaches each
 * page view to the container, and destroyItem removes it.
 */
package com.sysazo.local.bike.presentation.trafficmap.trafficmaptext

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffic.TrafficInfo
import com.sysazo.local.bike.presentation.address.lower.layoutInflaterOf
import app.databinding.TrafficInfoItemBinding

class TrafficMapTextInfoAdapter : PagerAdapter() {

    /**
     * getOrNull returns null for an out-of-range position, so a page requested after the list
     * shrinks is left as an unfilled card instead of throwing.
     */
    private fun getItem(position: Int): TrafficInfo? = infoList.getOrNull(position)

    var infoList: List<TrafficInfo> = emptyList()

    override fun getCount(): Int = infoList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = layoutInflaterOf(container, "container")
        // With attachToRoot set to true, the view is added to the container here. The returned
        // root is the page key that isViewFromObject compares and destroyItem removes.
        val binding = TrafficInfoItemBinding.inflate(layoutInflater, container, true)
        getItem(position)?.let { info ->
            binding.trafficInfo = info
            val container = binding.container
            val iconView = binding.iconView
            // A null regulation or a null name becomes an empty string, which falls through to the
            // else branch and shows the coloured bar.
            val name = info.regulation?.name.orEmpty()
            // Closure regulations show a dedicated icon instead of the colored bar
            when (name) {
                "\u5165\u53e3\u9589\u9396",
                "\u51fa\u53e3\u9589\u9396",
                "\u901a\u884c\u6b62\u3081" -> {
                    // INVISIBLE, unlike GONE, keeps the bar's layout space while the icon is
                    // shown.
                    container.visibility = View.INVISIBLE
                    iconView.visibility = View.VISIBLE
                    when (name) {
                        "\u5165\u53e3\u9589\u9396" -> {
                            iconView.setImageResource(R.drawable.map_traffic_regulation_entry_closed)
                        }
                        "\u51fa\u53e3\u9589\u9396" -> {
                            iconView.setImageResource(R.drawable.map_traffic_regulation_exit_closed)
                        }
                        else -> {
                            iconView.setImageResource(R.drawable.map_traffic_regulation_closed)
                        }
                    }
                }
                else -> {
                    container.visibility = View.VISIBLE
                    // The divider colour comes from type(). Closure names never reach this branch.
                    binding.divider.setBackgroundResource(info.type().iconColorRes)
                    iconView.visibility = View.INVISIBLE
                }
            }
        }
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /**
     * Use this instead of assigning infoList directly, because only this call notifies the pager.
     */
    fun setList(list: List<TrafficInfo>) {
        infoList = list
        notifyDataSetChanged()
    }
}
