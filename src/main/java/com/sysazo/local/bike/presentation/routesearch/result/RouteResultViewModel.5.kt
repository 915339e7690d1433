package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.map.control.MapController
import app.routesearch.RouteSearchSession
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTCarSection.JamAvoidance
import com.sysazo.local.bike.data.deviceaction.IntentNtjService
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteSearchTrafficInformation
import com.sysazo.local.bike.data.route.RouteSummary
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryClickListener
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryClosedItem
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryExpandedItem
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.map.ui2.MapDirectionListener

class RouteResultViewModel(
    private val param: RouteSearchParam,
    private val routeSettingUseCase: RouteSettingUseCase,
    private val memberUseCase: MemberUseCase,
    private val mapStateController: MapController,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {
    private val summaryViewModels = mutableListOf<RouteSummaryItemViewModel>()
    private val routeSpotList = mutableListOf<RouteResultLocation>()
    private var isNavigationEnableFreeMember = false
    private var backPageSpSiteUrl: String? = null
    private var intentNtjService: IntentNtjService? = null
    private var preservedSpotRows: List<TouringRoadSearchRow>? = null

    private val isSectionRouteTypeSpecified: ObservableBoolean = ObservableBoolean()

    private val routeSummaryListAdapter = GroupAdapter<GroupieViewHolder>()
    private val routeSummaryClosedListAdapter = GroupAdapter<GroupieViewHolder>()
    private var currentRouteSection: NTCarSection? = null
    private var guidanceRoute: RouteSearchSession? = null
    private var isLandscape = false

    /**
     * ガイダンス中のルートから探索条件を復元する
     */
    private fun createRouteSearchTopFromCurrentRoute(
        topParam: RouteSearchTop,
    ): RouteSearchTop? {
        // Returns null if the session, the route for its identifier, the section, its origin or
        // its destination is missing.
        val routeSession = guidanceRoute ?: return null
        val routeResultStore =
            routeSession.findRoute(routeSession.searchIdentifier) ?: return null
        val routeResultSection =
            routeResultStore.getRouteSection() ?: return null
        // A section that is not an NTCarSection still restores its spots, but every individual
        // priority is then null.
        val carRouteSection = routeResultSection as? NTCarSection
        val origin = RouteResultLocation(
            routeSpot = routeResultSection.originSpot ?: return null,
        )
        val goal = RouteResultLocation(
            routeSpot = routeResultSection.destinationSpot ?: return null,
        ).copy(
            individualPriority = carRouteSection?.destinationIndividualPriority?.let {
                // Null when the car priority has no matching RoutePriority, which leaves the goal
                // without an individual priority.
                RoutePriority.findByCarPriority(priority = it)?.toSectionChipPriority()
            },
        )
        // The via index is also the index passed to getViaIndividualPriority, so the spot order
        // and the priority order must match.
        val viaList = routeResultSection.viaSpotList?.mapIndexed { index, routeSpot ->
            RouteResultLocation(
                routeSpot = routeSpot,
            ).copy(
                individualPriority =
                carRouteSection?.getViaIndividualPriority(index)?.let {
                    RoutePriority.findByCarPriority(priority = it)?.toSectionChipPriority()
                },
            )
        }
        // Spots come from the guided route, while date, time basis, my route and priority flags
        // come from topParam.
        return RouteSearchTop(
            origin = applyTouringRoadInfo(origin),
            goal = applyTouringRoadInfo(goal),
            viaList = viaList?.map {
                applyTouringRoadInfo(it)
            },
            date = topParam.date,
            timeBasis = topParam.timeBasis,
            myRoute = topParam.myRoute,
            isRegisteredMyRoute = topParam.isRegisteredMyRoute,
            forcePriority = topParam.forcePriority,
            isSavedRouteEdited = topParam.isSavedRouteEdited,
            isSectionRouteTypeSpecified = topParam.isSectionRouteTypeSpecified,
            touringRoadRows = preservedSpotRows.orEmpty(),
        )
    }

    /**
     * Builds the search section for the current entry parameter; some branches also store intent
     * state or spot lists on this ViewModel.
     */
    private fun createRouteSection(): NTCarSection {
        return when (param) {
            is GoHere -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is Detail -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is FeatureCourse -> {
                isNavigationEnableFreeMember = param.isNaviFree
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                    isFerry = param.isFerry.takeIf { isFerry -> isFerry },
                    priority = RoutePriority.NEW_RECOMMEND,
                    isIgnoreUserSetting = true,
                )
            }

            is TouringRoadDetail -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is MyFolder -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is MyFolderList -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is MyRouteResult -> {
                // Read once so the priority argument and the flag passed below always agree.
                val isSectionRoute = isSectionRouteTypeSpecified.get()
                val section = param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                    myRoute = param.myRoute,
                    // 区間個別優先度ルートでない場合のみルートの保持優先度を引数に渡す
                    priority = if (isSectionRoute.not()) param.forcePriority else null,
                    isSectionRouteTypeSpecified = isSectionRoute,
                )
                // The saved date condition is applied only while currentRouteSection is null, so
                // it is used on the first build and is not reapplied to later sections built from
                // this parameter.
                if (currentRouteSection == null) {
                    applySavedDateCondition(section, param.dateCondition)
                }
                section
            }

            is CategoryResult -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is FenmeTiaTop -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is FenmeTiaResult -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is PhoneNumberResult -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is GroupDrive -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is DeviceAction -> {
                // Appends origin, vias and goal in that order.
                routeSpotList.addAll(
                    createRouteSpotList(
                        origin = param.origin,
                        goal = param.goal,
                        viaList = param.viaList,
                    ),
                )
                val section = param.createSimpleSection()
                // Via spots are resolved against the map's current route spot location.
                val currentSection = mapStateController.getRouteSpotLocation()
                param.viaList?.forEach { via ->
                    section.addViaSpot(via.toRouteSpot(currentSection = currentSection))
                }
                // Runs before the intent's date, time type and jam settings, so those values are
                // written after the user's search conditions.
                routeSettingUseCase.applyRouteSearchCondition(
                    section = section,
                    isMember = memberUseCase.isMember(),
                )
                section.setSpecifyTimeDate(param.date)
                section.setSpecifyTimeType(
                    param.timeBasis.specifyType,
                )
                val isJamAvoidance = param.isJamAvoidance
                val jamAvoidance = JamAvoidance.DEFAULT
                // A null flag leaves jam avoidance as applyRouteSearchCondition left it; true maps
                // to DEFAULT and false to NONE.
                if (isJamAvoidance != null) {
                    section.setJamAvoidance(
                        if (isJamAvoidance) jamAvoidance else JamAvoidance.NONE,
                    )
                }
                isNavigationEnableFreeMember = param.isNavigationEnableFreeMember

                param.ntjService?.let {
                    // インテント情報を保持
                    this.intentNtjService = it
                    when (it) {
                        IntentNtjService.TOTAL -> {
                            // Non-members get probe-only traffic data for this service; the
                            // starter setting is read, changed and written back through the map
                            // controller.
                            if (!memberUseCase.isMember()) {
                                val starterSetting =
                                    mapStateController.getRouteSearchStarterSetting()
                                starterSetting.trafficSources =
                                    RouteSearchTrafficInformation.ONLY_PROBE.trafficInfo
                                mapStateController.updateStarterSetting(starterSetting)
                                // For non-members this runs after the intent flag above, so it
                                // overrides even an intent that asked for NONE.
                                section.setJamAvoidance(jamAvoidance)
                            }
                        }

                        // Same override as TOTAL, but non-members get all traffic sources instead
                        // of probe-only data.
                        IntentNtjService.SP_HANKO -> {
                            if (!memberUseCase.isMember()) {
                                val starterSetting =
                                    mapStateController.getRouteSearchStarterSetting()
                                starterSetting.trafficSources =
                                    RouteSearchTrafficInformation.ALL.trafficInfo
                                mapStateController.updateStarterSetting(starterSetting)
                                section.setJamAvoidance(jamAvoidance)
                            }
                        }
                    }
                }
                this.backPageSpSiteUrl = param.backUrl
                section
            }

            is RouteSearchTop -> {
                routeSpotList.addAll(
                    createRouteSpotList(
                        origin = param.origin,
                        goal = param.goal,
                        viaList = param.viaList,
                    ),
                )
                val section = param.createSimpleSection()
                val currentSection = mapStateController.getRouteSpotLocation()
                param.viaList?.forEach { via ->
                    section.addViaSpot(via.toRouteSpot(currentSection = currentSection))
                }
                section.setSpecifyTime(param.timeBasis.specifyType, param.date)
                // When section priorities are specified, the per-section priorities replace the
                // global search condition and forcePriority is not used.
                when (isSectionRouteTypeSpecified.get()) {
                    true -> {
                        // 個別優先度からルート探索条件を適用する
                        applySectionIndividualPriorities(
                            section = section,
                            viaList = param.viaList,
                            goal = param.goal,
                        )
                    }

                    false -> {
                        routeSettingUseCase.applyRouteSearchCondition(
                            section = section,
                            isMember = memberUseCase.isMember(),
                            priority = param.forcePriority,
                        )
                    }
                }
                // Applied after the priority or search condition step, so the preferred roads are
                // set on the finished section.
                applyPreferredTourismRoads(section, param.preferredTourismRoadSections)
                // An empty row list is kept as null; createRouteSearchTopFromCurrentRoute turns it
                // back into an empty list with orEmpty.
                preservedSpotRows = param.touringRoadRows.takeIf { rows -> rows.isNotEmpty() }
                section
            }

            is AfterBillingFromRouteSimulation -> {
                routeSpotList.addAll(
                    createRouteSpotList(
                        origin = param.origin,
                        goal = param.goal,
                        viaList = param.viaList,
                    ),
                )
                val section = param.createSimpleSection()
                val currentSection = mapStateController.getRouteSpotLocation()
                param.viaList?.forEach { via ->
                    section.addViaSpot(via.toRouteSpot(currentSection = currentSection))
                }
                section.setSpecifyTime(param.timeBasis.specifyType, param.date)
                routeSettingUseCase.applyRouteSearchCondition(
                    section = section,
                    isMember = memberUseCase.isMember(),
                )
                section
            }
        }
    }

    /**
     * Orders the spots as origin, vias, goal; a null via list gives two items, and two vias give
     * four.
     */
    private fun createRouteSpotList(
        origin: RouteResultLocation,
        goal: RouteResultLocation,
        viaList: List<RouteResultLocation>? = null,
    ): List<RouteResultLocation> {
        return buildList {
            add(origin)
            viaList?.let { via ->
                addAll(via)
            }
            add(goal)
        }
    }

    private fun createRouteSummaryList(route: RouteSearchSession) {
        val summaries = createSummaries(route)
        // Cleared first so the list holds only the summaries of this route.
        summaryViewModels.clear()
        summaryViewModels.addAll(
            elements = summaries.map {
                RouteSummaryItemViewModel(
                    summary = it,
                    clickListener = object : RouteSummaryClickListener {
                        override fun onClickList(
                            summary: RouteSummary,
                            position: Int,
                        ) {
                            onSelectSummaryList(
                                summary = summary,
                                position = position,
                            )
                        }

                        override fun onClickRouteDetail(
                            summary: RouteSummary,
                            position: Int,
                        ) {
                            // 横向き表示の場合のみ詳細を表示する
                            if (!isLandscape()) return
                            onSelectSummaryList(
                                summary = summary,
                                position = position,
                            )
                            // The summary is selected first, so the detail opens for the same
                            // position.
                            showRouteDetail(position = position)
                        }

                        override fun onClickStartNavigation(summary: RouteSummary) {
                            startNavigation()
                        }
                    },
                    isMember = memberUseCase.isMember(),
                ).apply {
                    // New items start on the caution tab that is already selected.
                    cautionTab.set(currentCautionTab())
                }
            },
        )
        // Both adapters are built from the same view models in the same order, so a position means
        // the same route in the expanded and closed lists.
        routeSummaryListAdapter.apply {
            clear()
            addAll(summaryViewModels.map { RouteSummaryExpandedItem(it) })
        }
        routeSummaryClosedListAdapter.apply {
            clear()
            addAll(summaryViewModels.map { RouteSummaryClosedItem(it) })
        }
    }

}
