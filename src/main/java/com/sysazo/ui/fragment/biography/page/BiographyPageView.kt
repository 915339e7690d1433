/*
 * Shows a paged timeline list for one timeline type and bike filter, fetching 20 items per request
 * as the user scrolls to the bottom. bind resets the paging state, wires up the list, banner and
 * action views, and starts the first load. Further loads come from onScroll and the banner's close
 * button, all through loadTimeline, which skips a call while a request is in flight or once a
 * short page has arrived. Responses are parsed with Gson and appended to a TimelineAdapter. Item
 * clicks, a null or "0" bike id and action button taps go to OnBiographyPageListener.
 */
package com.sysazo.ui.fragment.biography.page

import Hb.TimelineRequest
import L9.ItemIdGenerator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.sysazo.net.request.HttpErrorStatus
import com.sysazo.net.request.Request
import com.sysazo.net.request.RequestError
import com.sysazo.net.request.RequestHandler
import com.sysazo.value.BiographyTimelineValue
import com.sysazo.value.biography.Timeline
import id.BiographyViewModel
import jc.RequestManager
import jd.TimelineAdapter
import jd.TimelineType
import org.json.JSONObject
import wa.BiographyFooterBinding
import wa.BiographyPageBinding
import xc.LicenseManager

class BiographyPageView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), AbsListView.OnScrollListener, View.OnClickListener,
    AdapterView.OnItemClickListener {

    companion object Factory {
        /**
         * Inflates the page and a separate footer layout, and stores the footer root in the page's
         * footerView. This must run before bind, because loadTimeline returns early while
         * footerView is null and bind attaches it to the list.
         */
        fun create(context: Context?, parent: ViewGroup): BiographyPageView {
            val inflater = LayoutInflater.from(context)
            return BiographyPageBinding.inflate(inflater, parent, false).let { pageBinding ->
                BiographyFooterBinding.inflate(inflater, null, false).let { pageBinding.root.apply {
                    footerView = it.root
                } }
            }
        }
    }

    private var listView: ListView? = null
    private var loadingView: View? = null
    private var footerView: View? = null
    private var bannerView: View? = null
    private var actionContainer: View? = null
    private var actionButton: Button? = null

    private var adapter: TimelineAdapter? = null
    private var listener: OnBiographyPageListener? = null
    private var timelineType: TimelineType? = null
    private var filterBikeState: BiographyViewModel.FilterBikeState = BiographyViewModel.FilterBikeState.All
    private var timelineRequest: TimelineRequest? = null
    /**
     * Count of items received so far. It is also the offset for the next request, and a value of 0
     * marks the first page, which picks the full-screen loading view and allows the error banner.
     */
    private var loadedCount = 0
    /**
     * Set once a page returns fewer than 20 items; after that loadTimeline does nothing until bind
     * resets it.
     */
    private var reachedEnd = false

    fun bind(
        type: TimelineType,
        filterBike: BiographyViewModel.FilterBikeState,
        listener: OnBiographyPageListener?,
    ) {
        // A rebind restarts at offset 0. The adapter is cleared but kept, so the new first page is
        // appended through addAll.
        loadedCount = 0
        reachedEnd = false
        adapter?.clear()

        timelineType = type
        filterBikeState = filterBike
        this.listener = listener

        listView = (findViewById<View>(R.id.list) as ListView).apply {
            setOnScrollListener(this@BiographyPageView)
            onItemClickListener = this@BiographyPageView
            emptyView = this@BiographyPageView.findViewById(R.id.emptyView)
            // Stops a rebind from adding the same footer a second time.
            if (footerViewsCount == 0) {
                addFooterView(footerView)
            }
        }
        loadingView = findViewById<View?>(R.id.progressBar)
        footerView?.visibility = GONE

        bannerView = findViewById<View?>(R.id.bannerRoot)?.apply {
            visibility = GONE
        }
        val closeButton = bannerView?.findViewById<View?>(R.id.closeButton)
        actionContainer = findViewById(R.id.actionRoot)
        actionButton = findViewById(R.id.actionButton)
        // The close button is the only view that uses this click listener, so onClick means
        // dismiss the banner and retry.
        closeButton?.setOnClickListener(this)
        loadTimeline()
    }

    override fun onClick(v: View) {
        bannerView?.visibility = GONE
        loadTimeline()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val item = listView?.getItemAtPosition(position) as? BiographyTimelineValue ?: return
        listener?.onTimelineItemClick(
            this@BiographyPageView,
            item
        )
    }

    override fun onScroll(
        view: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        // True when the last row is on screen; the footer counts in totalItemCount. For example,
        // 20 items plus the footer gives 21, and a first visible row of 15 with 6 rows visible
        // also gives 21. This can fire many times while scrolling, and loadTimeline's guards drop
        // the extra calls.
        if (totalItemCount == (firstVisibleItem + visibleItemCount)) {
            loadTimeline()
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) = Unit

    private fun loadTimeline() {
        if (reachedEnd || footerView == null) {
            return
        }
        if (timelineRequest?.isLoading == true) {
            return
        }
        // All sends no bike id, while Bike sends its id as a string.
        val bikeId = when (val state = filterBikeState) {
            is BiographyViewModel.FilterBikeState.All -> null
            is BiographyViewModel.FilterBikeState.Bike -> state.bikeId().toString()
        }
        // Offset is loadedCount, so after two full pages the third request asks for 20 items
        // starting at 40.
        TimelineRequest(
            context,
            TimelineRequest.createUrl(timelineType?.itemType(), 20, bikeId, loadedCount),
            object : RequestHandler.RequestListener<JSONObject> {
                override fun onBeforeConnect(request: Request) = Unit
                override fun onCancel(request: Request) = Unit
                override fun onContentsFail(request: Request, errorValue: RequestError) {
                    loadingView?.visibility = GONE
                    footerView?.visibility = GONE
                    // The retry banner appears only when nothing has loaded yet. loadedCount is
                    // left unchanged, so the next scroll retries the same offset.
                    if (loadedCount == 0) {
                        bannerView?.visibility = VISIBLE
                    }
                    Toast.makeText(context, R.string.wnu_global_get_network_info_failed_msg, Toast.LENGTH_SHORT).show()
                }

                // HTTP failures are handled exactly like content failures.
                override fun onHttpFail(request: Request, errorStatus: HttpErrorStatus) {
                    loadingView?.visibility = GONE
                    footerView?.visibility = GONE
                    if (loadedCount == 0) {
                        bannerView?.visibility = VISIBLE
                    }
                    Toast.makeText(context, R.string.wnu_global_get_network_info_failed_msg, Toast.LENGTH_SHORT).show()
                }
                override fun onComplete(request: Request, result: JSONObject) {
                    loadingView?.visibility = GONE
                    val timeline = Gson().fromJson(result.toString(), Timeline::class.java)
                    val timelineItemCount = timeline.items.timeline.size

                    // Only the first item of a non-empty page is checked. A null or "0" bike id
                    // ends handling here, so loadedCount, reachedEnd and the adapter stay as they
                    // were.
                    if (timelineItemCount != 0) {
                        val bikeId = timeline.items.timeline[0].bikeId
                        if (bikeId == null || bikeId == "0") {
                            listener?.onNoBikeFound(this@BiographyPageView)
                            return
                        }
                    }
                    loadedCount += timelineItemCount
                    // A page of 20 keeps paging on; a page of 7 adds 7 and marks the end.
                    if (timelineItemCount == 0 || timelineItemCount < 20) {
                        reachedEnd = true
                    }

                    // The first successful page creates the adapter from its list. Later pages are
                    // appended to it, and the footer loading indicator is hidden.
                    if (adapter == null) {
                        adapter = TimelineAdapter(
                            context, timeline.items.timeline,
                            ItemIdGenerator.getNewTimelineItemId(context)
                        )
                        listView?.adapter = adapter
                    } else {
                        adapter?.addAll(timeline.items.timeline)
                        footerView?.visibility = GONE
                    }
                    adapter?.notifyDataSetChanged()

                    // The action area is shown only to non-premium users on ALL or LOG timelines.
                    // Its click listener is set again on every page.
                    if (!LicenseManager.getInstance().isPremium) {
                        when (timelineType) {
                            TimelineType.ALL,
                            TimelineType.LOG -> {
                                actionContainer?.visibility = VISIBLE
                                actionButton?.setOnClickListener { listener?.onActionClick() }
                            }
                            else -> actionContainer?.visibility = GONE
                        }
                    } else {
                        actionContainer?.visibility = GONE
                    }
                }
            }).also {
                // The request is stored before it is queued, so a later loadTimeline call sees
                // isLoading and skips. The first page shows the full-screen loading view, and
                // later pages show the footer.
                timelineRequest = it
                if (loadedCount == 0) {
                    loadingView?.visibility = VISIBLE
                } else {
                    footerView?.visibility = VISIBLE
                }
                RequestManager.getInstance(context).add(it)
            }
    }

    fun cancelLoading() {
        // Cancels only a request that is still loading.
        timelineRequest?.takeIf { it.isLoading }?.cancel()
    }

    /**
     * Callbacks from the page to its host: item taps, a null or "0" bike id on the first item of a
     * page, and action button taps.
     */
    interface OnBiographyPageListener {
        fun onTimelineItemClick(pageView: BiographyPageView, item: BiographyTimelineValue)
        fun onNoBikeFound(pageView: BiographyPageView)
        fun onActionClick()
    }
}
