/*
 * Fetches traffic entries for a set of path codes, orders them, and drives the pager adapter,
 * visibility flag and current page that the layout binds to. A successful, non-empty result fills
 * the adapter, passes the entries' path codes to the listener and shows the panel. An empty result
 * or an error goes through clearTrafficTextInfo, which resets all of that state. Page swipes
 * update currentPosition and are forwarded to the listener.
 */
package com.sysazo.local.bike.presentation.trafficmap.trafficmaptext

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffic.TrafficInfo
import com.sysazo.local.bike.data.traffic.TrafficRegulationType
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.usecase.TrafficMapUseCase
import kotlinx.coroutines.launch

class TrafficMapTextInfoViewModel(
    private val trafficMapUseCase: TrafficMapUseCase,
    private val listener: TrafficMapTextInfoViewListener
) : ViewModel() {

    val visibleTrafficTextInfo = ObservableBoolean(false)
    val currentPosition = ObservableInt(0)
    val trafficInfoListAdapter = TrafficMapTextInfoAdapter()

    val showBottomAnim = R.anim.show_from_bottom_short
    val hideBottomAnim = R.anim.hide_to_bottom_short

    fun fetchTrafficTextInfoList(pathCodeList: List<String>) {
        // Each call launches separately in viewModelScope, so overlapping fetches are not
        // serialized. Whichever finishes last sets the final state.
        viewModelScope.launch {
            when (val result = trafficMapUseCase.fetchTrafficTextInfoList(pathCodeList)) {
                is CallResult.Success -> {
                    val infoList = result.value
                    if (infoList.isNotEmpty()) {
                        // Ramp closures first, then entries that only report congestion
                        val sortedInfo = infoList.sortedWith(compareByDescending<TrafficInfo> {
                            val type = TrafficRegulationType.findRegulationByTrafficCode(it.regulation)
                            type == TrafficRegulationType.ENTRY_RAMP_CLOSED || type == TrafficRegulationType.EXIT_CLOSED
                        }.thenByDescending { it.congestion != null && it.regulation == null && it.cause == null }
                        )
                        trafficInfoListAdapter.setList(sortedInfo)
                        // Entries with null pathCodes are dropped, so this list can be shorter
                        // than the adapter's list, and its indexes can differ from page positions.
                        val pathCodes = sortedInfo.mapNotNull { it.pathCodes }
                        listener.onSuccessTrafficInfoList(pathCodes)
                        visibleTrafficTextInfo.set(true)
                    } else {
                        clearTrafficTextInfo()
                    }
                }
                is CallResult.Error -> {
                    clearTrafficTextInfo()
                }
            }
        }
    }

    /**
     * The listener is told first, then the flag, list and page position are reset, with the page
     * back at 0.
     */
    private fun clearTrafficTextInfo() {
        listener.onClearTrafficInfoList()
        visibleTrafficTextInfo.set(false)
        trafficInfoListAdapter.setList(emptyList())
        currentPosition.set(0)
    }

    fun hideTrafficTextInfoList() {
        clearTrafficTextInfo()
    }

    /**
     * Only onPageSelected acts. Its position is an index into the sorted list held by the adapter.
     */
    val trafficTextInfoPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        override fun onPageSelected(position: Int) {
            currentPosition.set(position)
            listener.onTrafficListPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
    }
}
