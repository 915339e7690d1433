/*
 * Pages through consecutive calendar days starting at minTime, with one page per day and maxCount
 * pages in all. Each page shows a slash-formatted date and a weekday name. Every page shares the
 * one click listener. Each inflated view is both the pager child and the page key, which is why
 * isViewFromObject compares by identity.
 */
package com.sysazo.local.bike.presentation.routesearch.datepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import app.resource4.MapResourceIds
import java.util.Calendar

class RouteSearchDatePagerAdapter(
        private val minTime: Long,
        private val maxCount: Int,
        private val listener: View.OnClickListener
) : PagerAdapter() {

    override fun getCount(): Int = maxCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(container.context).inflate(R.layout.pager_date_item, container, false)
        itemView.setOnClickListener(listener)
        val cal = Calendar.getInstance().apply {
            timeInMillis = minTime
            // Position is a day offset from minTime: position 3 from a Monday shows Thursday, and
            // add rolls over month and year ends.
            add(Calendar.DATE, position)
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 reads the week-name array at
        // index 0 for Sunday through 6 for Saturday.
        itemView.findViewById<TextView>(R.id.date_pager_text).text = itemView.context.resources.getString(
                R.string.route_date_dialog_pager_title,
                DateFormat.DATE_SPLIT_SLASH.toString(cal),
                itemView.context.resources.getStringArray(MapResourceIds.week_name)[cal[Calendar.DAY_OF_WEEK] - 1])
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
