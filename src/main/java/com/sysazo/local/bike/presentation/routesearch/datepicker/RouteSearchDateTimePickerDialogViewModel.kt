/*
 * Date-time picker dialog model for route search that adds a start-or-goal time basis chosen by
 * tab and turns away times earlier than the current minute. A confirm click compares selectedDate
 * with now, seconds and milliseconds zeroed; a past time shows a message and closes the dialog,
 * and any other time goes to the parent's handling. Clearing the date runs the same check. Tab
 * selections are matched to RouteTimeBasis ordinals and stored in basis for observers.
 */
package com.sysazo.local.bike.presentation.routesearch.datepicker

import app.util8.CalendarFactory
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.presentation.datepicker.DateTimePickerDialogNavigator
import com.sysazo.local.bike.presentation.datepicker.DateTimePickerDialogViewModel
import androidx.databinding.ObservableField
import java.util.Calendar
import java.util.Date

class RouteSearchDateTimePickerDialogViewModel(
    navigator: DateTimePickerDialogNavigator,
    isResearch: Boolean,
) : DateTimePickerDialogViewModel(navigator, isResearch) {
    var basis: ObservableField<RouteTimeBasis> = ObservableField(RouteTimeBasis.START)
    override fun onClickNegativeButton() {
        navigator?.dismissDialog()
    }

    override fun onClickPositiveButton() {
        // Now is rounded down to the minute first, so a selection of 10:30 while the clock reads
        // 10:30:45 compares equal to 10:30:00 and is not treated as past.
        val past = selectedDate.compareTo(Date().roundSeconds()).let {
            it < 0
        }
        if (past) {
            navigator?.snack(R.string.set_past_time_message)
            navigator?.dismissDialog()
        } else {
            super.onClickPositiveButton()
        }
    }

    override fun onClickClearDate() {
        // Clearing does not reach the parent's clear handling here; it goes through the same
        // past-time check as a confirm.
        onClickPositiveButton()
    }

    fun onClickDialogOutside() {
        navigator?.dismissDialog()
    }

    private fun onSelectBasisStart() {
        basis.set(RouteTimeBasis.START)
    }

    private fun onSelectBasisGoal() {
        basis.set(RouteTimeBasis.GOAL)
    }

    val selectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run {
                // Tab positions must follow the enum's ordinal order; a position matching neither
                // START nor GOAL leaves basis unchanged.
                when (position) {
                    RouteTimeBasis.START.ordinal -> {
                        onSelectBasisStart()
                    }

                    RouteTimeBasis.GOAL.ordinal -> {
                        onSelectBasisGoal()
                    }
                }
            }
        }
    }

    private fun Date.roundSeconds(): Date {
        return CalendarFactory.create(this).apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
}
