/*
 * Builds the scrollable body of a route detail screen as a Groupie adapter. Both rebuild methods
 * clear every group and then append rows in a fixed order: optional navigation-start and ticket
 * rows, the guide-point sections, the fare/fuel summary, then optional parking and opinion rows
 * and a map-provider row. The guide-point list is split into expandable sections, one per start or
 * via point, while each highway entrance (Ic) becomes its own group inserted at a precomputed
 * adapter position. One header row toggles all sections together, and its expanded flag lives in
 * the adapter and is reset on each rebuild. Row clicks go to the nullable callback, so they do
 * nothing when it is null.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail

import android.view.View

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.setting.ChargeDivision
import com.sysazo.local.bike.data.stargazing.StargazingForecast
import com.sysazo.local.bike.data.ticket.TicketItem
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel.Goal
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel.Ic
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel.Link
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel.Node
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel.Start
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel.Via
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.RoadChargeInfo
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingViewModel
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import app.databinding.BooleanTextBinding
import app.databinding.ConstructionBinding
import app.databinding.FrameLayoutBindingBase
import app.databinding.GenericBindingBase
import app.databinding.ItemBinding
import app.databinding.RouteSummaryGuideItemBinding2 as ItemGuideLinkBinding
import app.databinding.RouteSummaryGuideBinding2 as ItemGuideStartBinding
import app.databinding.RouteSummaryGuideItemBinding4 as ItemGuideViaBinding
import app.databinding.PlainItemBinding
import app.databinding.ReserveParkingBinding
import app.databinding.RouteFareSummaryBinding
import app.databinding.RouteGuideItemBinding
import app.databinding.RouteSummaryGuideBinding
import app.databinding.RouteSummaryGuideItemBindingBase
import app.databinding.StargazingForecastBinding
import app.databinding.TicketItemBinding

import ui.list.BindingItem
import recyclerview.DividerType

import androidx.databinding.ViewDataBinding

/**
 * isShowIcDetailButton is read every time an IC row binds, to show or hide its detail button.
 * isShowNaviStartButton only affects setUp, because the detour layout never adds that row.
 */
class RouteDetailContentsAdapter(
    private val callback: RouteDetailContentsAdapterCallback?,
    private val memberUseCase: MemberUseCase,
    private val addressUseCase: AddressUseCase? = null,
    private val gasPriceUseCase: GasPriceUseCase? = null,
    private val isShowIcDetailButton: Boolean,
    private val isShowNaviStartButton: Boolean = true

) : GroupAdapter<GroupieViewHolder>() {

    /**
     * setUp creates this anew only when enableMyRouteRegister is true and sets it to null
     * otherwise, so the my-route forwarders below then do nothing.
     */
    var myRouteViewModel: RouteResultMyRouteViewModel? = null
        private set
    /**
     * Assigned from outside and read once by setUp, so it must be set before setUp for the parking
     * row to appear.
     */
    var reserveParkingViewModel: ReserveParkingViewModel? = null

    /**
     * Shared by the header row and its listener. Both rebuild methods reset it to false because
     * freshly built ExpandableGroups start collapsed, and the header's toggle logic relies on the
     * flag and the groups agreeing.
     */
    private var isHeaderExpandedState = false

    /**
     * Local helpers that let builders end a chain with addTo(this). The indexed form inserts
     * rather than appends, and it is what places the IC groups.
     */
    private fun Group.addTo(adapter: GroupAdapter<*>) {
        adapter.add(this)
    }

    private fun Group.addTo(index: Int, adapter: GroupAdapter<*>) {
        adapter.add(index, this)
    }

    private fun <T : Group> Collection<T>.addTo(adapter: GroupAdapter<*>) {
        adapter.addAll(this)
    }

    /**
     * Called by name from the header listener to take an IC group out of the adapter.
     */
    private operator fun minusAssign(group: Group) {
        remove(group)
    }

    private operator fun plusAssign(group: Group) {
        add(group)
    }

    fun onDeleteMyRoute() {
        myRouteViewModel?.onDeleteMyRoute()
    }

    fun onUpdateMyRoute(myRoute: MyRoute) {
        myRouteViewModel?.onUpdateMyRoute(myRoute)
    }

    /**
     * Full rebuild in which the order of calls below is the order of the rows.
     */
    fun setUp(
        detail: RouteDetailData,
        myRoute: MyRoute?,
        enableMyRouteRegister: Boolean = false,
        isOpinionVisible: Boolean = true,
        ticketItem: TicketItem? = null,
        chargeDivision: ChargeDivision? = null,
        isUseEtc: Boolean = false,
    ) {
        isHeaderExpandedState = false
        myRouteViewModel = if (enableMyRouteRegister) createMyRouteViewModel(myRoute) else null
        // Dropping every group here also drops the IC groups a previous header listener was
        // tracking, so its recorded indices are never reused.
        clear()
        if (isShowNaviStartButton) setupNaviStartItem()
        ticketItem?.let { setupTicketInfoItem(it) }
        setupGuidePointItems(detail)
        setupSunriseSunset(detail)
        setupRouteFareFuelItem(
            createRouteFareFuelViewModel(
                detail,
                chargeDivision,
                isUseEtc
            )
        )
        reserveParkingViewModel?.let {
            setupReserveParkingItem(it)
        }
        if (isOpinionVisible) setupOpinionItem()
        setupMapProviderItem()
    }

    /**
     * Reduced rebuild with no navigation-start, ticket, sunrise/sunset, parking or opinion rows.
     * myRouteViewModel is left as it was.
     */
    fun setupDetourRouteContent(
        detail: RouteDetailData,
        chargeDivision: ChargeDivision? = null,
        isUseEtc: Boolean = false,
    ) {
        isHeaderExpandedState = false
        clear()
        setupGuidePointItems(detail)
        setupRouteFareFuelItem(
            createRouteFareFuelViewModel(
                detail,
                chargeDivision,
                isUseEtc
            )
        )
        setupMapProviderItem()
    }

    private fun createMyRouteViewModel(myRoute: MyRoute?): RouteResultMyRouteViewModel {
        // The second argument is true when the user is either a member or a data-manage member.
        return RouteResultMyRouteViewModel(
            myRoute,
            memberUseCase.isMember || memberUseCase.isDataManageMember,
            object : MyRouteViewModelCallBack {
                override fun onClickEditMyRoute(myRoute: MyRoute?) {
                    callback?.onClickEditMyRoute(myRoute)
                }

                override fun onClickRegisterMyRoute() {
                    callback?.onClickRegisterMyRoute()
                }

                override fun showLoginPage() {
                    callback?.showLoginPage()
                }
            }
        )
    }

    private fun setupRouteFareFuelItem(viewModel: RouteFareSummaryViewModel?) {
        // On null nothing is appended, so the fare/fuel row is skipped.
        if (viewModel == null) {
            return
        }
        Section().apply {
            f(RouteFareFuelItem(viewModel))
        }.addTo(this)
    }

    private fun createRouteFareFuelViewModel(
        detail: RouteDetailData,
        chargeDivision: ChargeDivision?,
        isUseEtc: Boolean,
    ): RouteFareSummaryViewModel {
        // Each chargeDetails pair becomes HighwayFareData(first, second), and only the second part
        // of total is passed on.
        return detail.run {
            RouteFareSummaryViewModel(
                chargeDetails.map { HighwayFareData(it.first, it.second) },
                isIncludeCashOnlyTollGate,
                chargeDivision,
                isUseEtc,
                distance,
                fuel,
                departureLocation,
                total.second,
                consumptionFuel,
                co2,
                roadChargeInfoList,
                memberUseCase,
                addressUseCase,
                gasPriceUseCase,
                createFareSummaryItemListener()
            )
        }
    }

    private fun setupSunriseSunset(detail: RouteDetailData) {
        detail.sunriseSunset?.let {
            SunriseSunsetItem(it).addTo(this)
        }
    }

    /**
     * Appends the header, then one collapsible section per Start/Via point holding the rows up to
     * the next Via or Goal, then the goal. IC groups are built in the same walk but inserted by
     * index afterwards.
     */
    private fun setupGuidePointItems(detail: RouteDetailData) {
        val originalGuidePointList = detail.guidePointList
        val routeDetailSectionWithContentList = mutableListOf<ExpandableGroup>()
        val routeDetailSectionToIndex = mutableListOf<Pair<Int, ExpandableGroup>>()

        // The list must end with a Goal. An empty list throws NoSuchElementException, and a list
        // whose last element is not a Goal throws ClassCastException. The goal group is appended
        // only after every section.
        val goal = originalGuidePointList.last() as Goal
        val goalSection = ExpandableGroup(GuidePointGoal(goal))
        // The listener captures this call's two lists, so a click toggles only the groups built
        // here.
        RouteDetailHeader(
            object : RouteDetailHeader.RouteDetailHeaderListener {
                override fun isExpandedState(): Boolean = isHeaderExpandedState

                override fun onClick(isExpanded: Boolean) {
                    // When the header switches to expanded, the IC groups are removed. When it
                    // collapses, they are reinserted at their recorded indices, and the ascending
                    // order works because each index already counts the IC groups before it.
                    if (isExpanded) {
                        routeDetailSectionToIndex.forEach {
                            this@RouteDetailContentsAdapter.minusAssign(it.second)
                        }
                    } else {
                        routeDetailSectionToIndex.forEach {
                            it.second.addTo(it.first, this@RouteDetailContentsAdapter)
                        }
                    }

                    // Every section and the goal toggle together, which keeps them in step with
                    // the shared flag.
                    routeDetailSectionWithContentList.forEach { it.onToggleExpanded() }
                    goalSection.onToggleExpanded()
                }

                override fun setExpandedState(newValue: Boolean) {
                    isHeaderExpandedState = newValue
                }

            }
        ).addTo(this)

        // startIndex points at the current Start/Via anchor and icStartIndex at the last Ic
        // emitted. Each pass emits either the section at startIndex or the IC at icStartIndex,
        // then moves one of the two cursors.
        var startIndex = 0
        var icStartIndex = 0
        var isFinished = false

        while (!isFinished) {
            // 中継地点の分類対象となるリスト (startIndex以降の地点)
            val guidePointPartList =
                originalGuidePointList.subList(startIndex, originalGuidePointList.size)
            // 以降に高速入口が存在するかを判定するためのリスト
            val icPartList = originalGuidePointList.subList(icStartIndex, originalGuidePointList.size)

            // 次の中継地点 または ゴール地点までを含むリストを作成
            val index = guidePointPartList.subList(1, guidePointPartList.size).indexOfFirst {
                it is Via || it is Goal
            }
            // indexOfFirst gives -1 when no Via or Goal follows, which makes this 0. Otherwise it
            // is the offset from startIndex to the next Via or Goal.
            val nextGuidePointIndex = index + 1
            // 次の高速入口までのインデックス数を取得
            val nextIcIndex = icPartList.subList(1, icPartList.size).indexOfFirst {
                // Offset from icStartIndex to the next Ic, or 0 when there is none.
                it is Ic
            } + 1

            // The section anchored at startIndex is built while the IC cursor has not moved past
            // it. Otherwise the IC waiting at icStartIndex is emitted.
            if (startIndex >= icStartIndex) {
                val routeDetailSection = when (guidePointPartList.first()) {
                    is Start -> {
                        ExpandableGroup(GuidePointStart(guidePointPartList.first() as Start))
                    }

                    is Via -> {
                        ExpandableGroup(GuidePointVia(guidePointPartList.first() as Via))
                    }

                    else -> {
                        null
                    }
                }

                if (routeDetailSection != null) {
                    // Children run from just after the anchor up to, but not including, the next
                    // Via or Goal. Ic points map to null and are skipped, so an IC never appears
                    // inside a section.
                    guidePointPartList.subList(1, nextGuidePointIndex).forEach {
                        val item = createGuidePointItem(it)
                        if (item != null) {
                            routeDetailSection.add(item)
                        }
                    }
                    routeDetailSectionWithContentList.add(routeDetailSection)
                } else {
                    // An anchor that is neither Start nor Via ends the walk.
                    isFinished = true
                }

            } else {
                val routeDetailSection = when (icPartList.first()) {
                    is Ic -> {
                        ExpandableGroup(
                            GuidePointIc(
                                icPartList.first() as Ic,
                                createGuidePointIcListener(icPartList.first() as Ic)
                            )
                        )
                    }
                    else -> {
                        null
                    }
                }
                if (routeDetailSection != null) {
                    // The target index is groupCount (the header and any rows added before it)
                    // plus the sections and IC groups emitted so far, which is this IC's slot in
                    // emission order. groupCount does not change during the loop because nothing
                    // is added until after it.
                    routeDetailSectionToIndex.add(
                        (routeDetailSectionWithContentList.size + routeDetailSectionToIndex.size + groupCount) to routeDetailSection
                    )
                } else {
                    isFinished = true
                }
            }

            // 次の高速入口がない場合は、icStartIndexを動かさないようにする
            val afterStartIndex = startIndex + nextGuidePointIndex
            val afterIcStartIndex = icStartIndex + nextIcIndex
            // The IC cursor advances when the next Ic comes before the next Via/Goal; otherwise
            // the section cursor does. Example for [Start0, Node1, Ic2, Link3, Via4, Node5,
            // Goal6]: pass 1 builds the Start section (Node, Link), and since 4 > 2, icStartIndex
            // becomes 2. Pass 2 (0 < 2) emits the IC, and with no later Ic, startIndex becomes 4.
            // Pass 3 builds the Via section (Node), and startIndex becomes 6, which ends the loop.
            if (afterStartIndex > afterIcStartIndex && nextIcIndex != 0) {
                icStartIndex = afterIcStartIndex
            } else {
                startIndex = afterStartIndex
            }

            // Stops once startIndex reaches the last element, which is the Goal.
            if (startIndex >= originalGuidePointList.lastIndex) {
                isFinished = true
            }
        }

        // Sections are appended before the IC groups are inserted. In the example, with only the
        // header before them, the order becomes header, Start section, IC (index 2), Via section,
        // goal.
        routeDetailSectionWithContentList.addTo(this)

        routeDetailSectionToIndex.forEach {
            it.second.addTo(it.first, this)
        }

        goalSection.addTo(this)
    }

    private fun createGuidePointItem(it: RouteSummaryGuideItemViewModel) : BindingItem<out ViewDataBinding>? {

        // Only Via, Node and Link produce a row. Start, Goal and Ic return null, and the caller
        // skips them.
        return if (it is Via) {
            GuidePointVia(it)
        } else if (it is Node) {
            GuidePointNode(it)
        } else if (it is Link) {
            GuidePointLink(it)
        } else {
            null
        }
    }

    private fun createGuidePointIcListener(ic: Ic): GuidePointIc.GuidePointIcListener {
        return object : GuidePointIc.GuidePointIcListener {
            /**
             * Returns the adapter's constructor flag, which GuidePointIc reads on each bind.
             */
            override fun isShowIcDetailButton(): Boolean {
                return isShowIcDetailButton
            }

            override fun onClickDetailButton() {
                callback?.onClickIcDetailButton(ic)
            }

        }
    }

    private fun createFareSummaryItemListener(): FareItemListener {
        return object : FareItemListener {
            override fun onClickEtcDiscountFareList(roadChargeInfoList: List<RoadChargeInfo>) {
                callback?.onClickEtcDiscountFareList(roadChargeInfoList)
            }

        }
    }

    private fun setupReserveParkingItem(viewModel: ReserveParkingViewModel) {
        Section().apply {
            f(ReserveParkingItem(viewModel))
        }.addTo(this)
    }

    private fun setupOpinionItem() {
        Section().apply {
            f(OpinionItem(callback))
        }.addTo(this)
    }

    private fun setupTicketInfoItem(ticketItem: TicketItem) {
        Section().apply {
            f(TicketInfoItem(ticketItem, callback))
        }.addTo(this)
    }

    private fun setupNaviStartItem() {
        Section().apply {
            f(NaviStartItem(callback))
        }.addTo(this)
    }

    private fun setupMapProviderItem() {
        Section().apply {
            f(MapProviderItem())
        }.addTo(this)
    }

    /**
     * Adds nothing for an empty list. Otherwise it appends a divider-less SectionItem, then one
     * ConstructionItem per entry in list order.
     */
    private fun setupConstruction(
        detail: RouteDetailData,
    ) {
        val constructionList = detail.constructionList
        if (constructionList.isNotEmpty()) {
            SectionItem().addTo(this)
            constructionList.map {
                ConstructionItem(it)
            }.also {
                it.addTo(this)
            }
        }
    }

    class RouteFareFuelItem(
        val viewModel: RouteFareSummaryViewModel
    ) : BindingItem<RouteFareSummaryBinding>() {
        override fun bind(viewBinding: RouteFareSummaryBinding, position: Int) {
            viewBinding.setViewModel(viewModel)
        }

        override fun getLayout(): Int {
            return R.layout.item_route_fare_summary
        }
    }

    /**
     * Acts as the header of its own ExpandableGroup, and Groupie passes that group in through
     * setExpandableGroup.
     */
    class GuidePointIc(
        val viewModel: Ic,
        val callback: GuidePointIcListener
    ) : BindingItem<RouteSummaryGuideBinding>(), ExpandableItem {
        private var expandableGrouping: ExpandableGroup? = null


        interface GuidePointIcListener {
            fun isShowIcDetailButton(): Boolean
            fun onClickDetailButton()
        }

        companion object {
            /** The IC row's detail button: reported to the row's listener. */
            @JvmStatic
            fun onDetailButtonClicked(item: GuidePointIc, view: View) {
                item.callback.onClickDetailButton()
            }
        }

        override fun bind(viewBinding: RouteSummaryGuideBinding, position: Int) {
            viewBinding.apply {
                root.setTag(R.id.divider_type, DividerType.ALL_LINE)
                setGuideItem(viewModel)
                setDetailModel(GuidePointIcClickListener(this@GuidePointIc))
                // Visibility is asked of the listener on every bind, so it always follows the
                // adapter's flag.
                iconButton.visibility = if (callback.isShowIcDetailButton()) View.VISIBLE else View.GONE
            }
        }

        override fun getLayout(): Int = R.layout.item_guide_ic

        override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
            expandableGrouping = onToggleListener
        }
    }

    class GuidePointLink(val viewModel: Link) :
        BindingItem<ItemGuideLinkBinding>() {
        override fun bind(viewBinding: ItemGuideLinkBinding, position: Int) {
            viewBinding.apply {
                root.setTag(R.id.divider_type, DividerType.ALL_LINE)
                setLink(viewModel)
            }
        }

        override fun getLayout(): Int = R.layout.item_guide_link
    }

    class GuidePointNode(val viewModel: Node) : BindingItem<RouteGuideItemBinding>() {
        override fun bind(viewBinding: RouteGuideItemBinding, position: Int) {
            viewBinding.apply {
                root.setTag(R.id.divider_type, DividerType.ALL_LINE)
                setNode(viewModel)
            }
        }

        override fun getLayout(): Int = R.layout.item_guide_node
    }

    /**
     * setupGuidePointItems builds this without a listener, so in this adapter the action button's
     * click does nothing.
     */
    class GuidePointGoal(val viewModel: Goal, val callback: GuidePointGoalListener? = null) :
        BindingItem<RouteSummaryGuideItemBindingBase>(), ExpandableItem {

        private var expandableGrouping: ExpandableGroup? = null

        interface GuidePointGoalListener {
            fun onClickParkingButton()
        }

        override fun bind(viewBinding: RouteSummaryGuideItemBindingBase, position: Int) {
            viewBinding.apply {
                root.setTag(R.id.divider_type, DividerType.ALL_LINE)
                goal = viewModel
                // Setting the listener on each bind replaces the one left by an earlier item on a
                // recycled view.
                actionButton.setOnClickListener { callback?.onClickParkingButton() }
            }
        }

        override fun getLayout(): Int = R.layout.item_guide_goal

        override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
            expandableGrouping = onToggleListener
        }
    }

    /**
     * Serves both as a section header, where it receives its ExpandableGroup, and as a child row
     * created by createGuidePointItem.
     */
    class GuidePointVia(val viewModel: Via) :
        BindingItem<ItemGuideViaBinding>(), ExpandableItem {

        private var expandableGroup: ExpandableGroup? = null

        override fun bind(viewBinding: ItemGuideViaBinding, position: Int) {
            viewBinding.apply {
                root.setTag(R.id.divider_type, DividerType.ALL_LINE)
                setViaModel(viewModel)
            }
        }

        override fun getLayout(): Int = R.layout.item_guide_via

        override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
            expandableGroup = onToggleListener
        }
    }

    class GuidePointStart(val viewModel: Start) :
        BindingItem<ItemGuideStartBinding>(), ExpandableItem {

        private var expandableGroup: ExpandableGroup? = null

        override fun bind(viewBinding: ItemGuideStartBinding, position: Int) {
            viewBinding.apply {
                root.setTag(R.id.divider_type, DividerType.ALL_LINE)
                setStart(viewModel)
            }
        }

        override fun getLayout(): Int = R.layout.item_guide_start

        override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
            expandableGroup = onToggleListener
        }
    }

    /**
     * The whole row is the click target, and the click is dropped when the callback is null.
     */
    class OpinionItem(val callback: RouteDetailContentsAdapterCallback?) :
        BindingItem<PlainItemBinding>() {
        override fun bind(viewBinding: PlainItemBinding, position: Int) {
            viewBinding.apply {
                root.setOnClickListener {
                    callback?.onClickRouteOpinion()
                }
            }
        }

        override fun getLayout(): Int = R.layout.item_opinion
    }

    class TicketInfoItem(
        private val ticket: TicketItem,
        private val callback: RouteDetailContentsAdapterCallback?
    ) :
        BindingItem<TicketItemBinding>() {
        override fun bind(viewBinding: TicketItemBinding, position: Int) {
            viewBinding.apply {
                ticketItem = ticket
                root.setOnClickListener {
                    callback?.onClickTicketInfo()
                }
            }
        }

        override fun getLayout(): Int = R.layout.item_ticket_info
    }

    class NaviStartItem(private val callback: RouteDetailContentsAdapterCallback?) :
        BindingItem<GenericBindingBase>() {
        override fun bind(viewBinding: GenericBindingBase, position: Int) {
            viewBinding.apply {
                root.setOnClickListener {
                    callback?.onClickStartNavigation()
                }
            }
        }

        override fun getLayout(): Int {
            return R.layout.item_guide_navi_start
        }

    }

    /**
     * Nothing to bind, so the row shows only what its layout defines.
     */
    class MapProviderItem() : BindingItem<FrameLayoutBindingBase>() {
        override fun bind(viewBinding: FrameLayoutBindingBase, position: Int) {
        }

        override fun getLayout(): Int {
            return R.layout.item_map_provider
        }
    }

    class ReserveParkingItem(private val reserveParkingViewModel: ReserveParkingViewModel) :
        BindingItem<ReserveParkingBinding>() {

        override fun bind(viewBinding: ReserveParkingBinding, position: Int) {
            viewBinding.apply {
                viewModel = reserveParkingViewModel
                reserveLayout.apply {
                    // The pager adapter is set before the mediator attaches, because
                    // TabLayoutMediator.attach throws IllegalStateException when the ViewPager2
                    // has no adapter.
                    reserveParkingViewModel.parkingAdapter.apply {
                        viewPager.adapter = this
                    }
                    // The tab strip follows the pager's pages. The empty configure block gives the
                    // tabs no text or icon.
                    // The mediator is kept on the tab strip, so a rebind of this view replaces it.
                    (tabLayout.tag as? TabLayoutMediator)?.detach()
                    tabLayout.tag = TabLayoutMediator(tabLayout, viewPager) { _, _ -> }
                        .also { it.attach() }
                }
            }

        }

        override fun getLayout(): Int {
            return R.layout.item_route_result_around_reserve_parking
        }

        companion object {
            /** The parking pager's tab strategy: the tabs get no text or icon. */
            @JvmStatic
            fun configureTab(tab: TabLayout.Tab, position: Int) = Unit
        }
    }

    class SunriseSunsetItem(private val sunriseSunset: StargazingForecast) :
        BindingItem<StargazingForecastBinding>() {
        override fun bind(viewBinding: StargazingForecastBinding, position: Int) {
            viewBinding.apply {
                forecast = sunriseSunset
            }
        }

        override fun getLayout(): Int = R.layout.item_sunrise_sunset
    }

    /**
     * A spacer row whose NONE divider tag keeps the divider from being drawn under it.
     */
    class SectionItem : BindingItem<ItemBinding>() {
        override fun bind(viewBinding: ItemBinding, position: Int) {
            viewBinding.apply {
                root.setTag(R.id.divider_type, DividerType.NONE)
            }
        }

        override fun getLayout(): Int {
            return R.layout.item_section
        }
    }

    class ConstructionItem(val viewModel: ConstructionViewModel) :
        BindingItem<ConstructionBinding>() {
        override fun bind(viewBinding: ConstructionBinding, position: Int) {
            viewBinding.apply {
                root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                // The qualifier is needed because an unqualified viewModel inside apply refers to
                // the binding's own property.
                viewModel = this@ConstructionItem.viewModel
            }
        }

        override fun getLayout(): Int {
            return R.layout.item_construction
        }

    }

    /**
     * Binds the expand/collapse label. The expanded state itself is kept by the listener, here the
     * adapter's shared flag.
     */
    class RouteDetailHeader(val callback: RouteDetailHeaderListener) :
        BindingItem<BooleanTextBinding>() {
        override fun bind(viewBinding: BooleanTextBinding, position: Int) {
            viewBinding.apply {
                root.setTag(R.id.divider_type, DividerType.NONE)
                // The state is read from the listener rather than kept in the item, so a recycled
                // or rebound view shows the current value.
                flag = callback.isExpandedState()
                textView.setOnClickListener {
                    // The new state is stored before onClick runs, so the listener and any rebind
                    // during the toggle see the updated value. Setting flag refreshes the label
                    // without a rebind.
                    val newValue = !callback.isExpandedState()
                    callback.setExpandedState(newValue)
                    flag = newValue
                    callback.onClick(newValue)
                }
            }
        }

        override fun getLayout(): Int {
            return R.layout.item_route_detail_header
        }

        interface RouteDetailHeaderListener {
            fun isExpandedState(): Boolean
            fun onClick(isExpanded: Boolean)
            fun setExpandedState(newValue: Boolean)
        }
    }
}
