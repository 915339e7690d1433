/*
 * Runs car route searches on the device through a native searcher and guidance engine instead of
 * over the network. requestRoute builds one summary per search priority in createRouteSummaryList
 * and hands the list to the listener. It then calls searchRoute for each summary until one fails,
 * and each of those calls clears the native searcher, feeds it every section option and runs the
 * search. Results are serialized, saved and passed to notifyResult, and failures go to
 * notifyError. The aborted and stopped flags are read between native steps: retryLastRequest sets
 * aborted and aborts the native search, and an optional Timer with a SearchAbortTask is scheduled
 * for each request and cancelled when it ends.
 */
package com.sysazo.components.routesearch.search;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.internal.access.NTNvAmsExtLoader;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceEngine;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.components.routesearch.route.NTCarRouteSummary;
import com.sysazo.components.routesearch.route.NTNvCarEntryOption;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTNvRouteSummary;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.route.NTRouteSpotLocation;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public final class OfflineCarRouteSearch extends BaseRouteSearch {
    /**
     * The native searcher; it is reset and reconfigured at the start of every searchRoute call and
     * freed in release.
     */
    public final NTNvCarSearcher searcher;

    /**
     * Created in the constructor; used in searchRoute when a section asks for guidance.
     */
    public final NTNvGuidanceEngine guidanceEngine;

    /**
     * Priorities used when a section has no fixed priority (-1), and the fallback when a section's
     * priority is not offline-searchable; only setPriorities replaces it.
     */
    public ArrayList<NTCarRouteSearchParam.NTCarRouteSearchPriority> priorities = new ArrayList<>(Arrays.asList(
        NTCarRouteSearchParam.NTCarRouteSearchPriority.DEFAULT,
        NTCarRouteSearchParam.NTCarRouteSearchPriority.EXPRESS,
        NTCarRouteSearchParam.NTCarRouteSearchPriority.FREE
    ));

    /**
     * Set by retryLastRequest; cleared at the start of every requestRoute. While set, a finished
     * search is discarded and reported as OFFLINE_ABORT.
     */
    public boolean aborted = false;

    /**
     * Cleared at the start of every requestRoute. When set, a finished search is discarded and
     * reported as OFFLINE_ERROR, and cancelTimer skips timer.cancel().
     */
    public boolean stopped = false;

    /**
     * Non-null only between requestRoute scheduling the abort task and cancelTimer.
     */
    public Timer timer;

    public OfflineCarRouteSearch(NTFileAccessor fileAccessor, HybridRouteSearcher hybridRouteSearcher) {
        // Offline results use the TOKYO datum, which is later stored in every RouteResultStore.
        super(NTDatum.TOKYO, hybridRouteSearcher);

        searcher = new NTNvCarSearcher(fileAccessor);

        NTNvGuidanceEngine engine = new NTNvGuidanceEngine();
        String guidancePath = fileAccessor.getPath(fileAccessor.dataType);
        engine.secondaryLoader = new NTNvAmsExtLoader(fileAccessor, 2);
        engine.primaryLoader = new NTNvAmsExtLoader(fileAccessor, 1);
        // Both loaders must exist before this call because their pointers are passed to the native
        // create.
        engine.nativeHandle = engine.ndkNvGuidanceEngineCreate(guidancePath,
            engine.primaryLoader.pointer, engine.secondaryLoader.pointer, 14);
        guidanceEngine = engine;
    }

    // offline
    public ArrayList<NTRouteSummary> createRouteSummaryList(NTCarSection routeSection) {
        int priorityOption = routeSection.getPriority();

        List<NTCarRouteSearchParam.NTCarRouteSearchPriority> searchPriorityList;
        // -1 means the section fixes no priority, so the configured list is used; this needs both
        // end locations to measure the distance.
        if (priorityOption == -1) {
            NTGeoLocation startLocation = routeSection.getOriginSpot().getSpotLocation() == null ? null
                : routeSection.getOriginSpot().getSpotLocation().getLocation();
            NTGeoLocation endLocation = routeSection.getDestinationSpot().getSpotLocation() == null ? null
                : routeSection.getDestinationSpot().getSpotLocation().getLocation();
            if (startLocation != null && endLocation != null) {
                // Wrapping the list as unmodifiable keeps the shared priorities field safe from
                // the singletonList replacement below.
                searchPriorityList = Collections.unmodifiableList(priorities);
                if (NTLocationUtil.getDistance(startLocation, endLocation) > 300_000) {
                    /*
                     * 2点間の距離が300kmを超える場合は、
                     * 先頭の条件だけを選択する
                     */
                    searchPriorityList = Collections.singletonList(searchPriorityList.get(0));
                }
            } else {
                // A missing origin or destination location makes the method return null, which
                // requestRoute reports as OFFLINE_ERROR.
                searchPriorityList = null;
            }
        } else {
            searchPriorityList = Collections.singletonList(
                NTCarRouteSearchParam.NTCarRouteSearchPriority.getName(priorityOption)
            );
        }

        if (searchPriorityList == null) {
            return null;
        }

        int priorityNum = searchPriorityList.size();
        ArrayList<NTRouteSummary> carRouteSummaryList = new ArrayList<>(priorityNum);
        // With the default list this gives three summaries (DEFAULT, EXPRESS, FREE) at indexes 0,
        // 1 and 2; past the distance limit, only DEFAULT at index 0.
        for (int i = 0; i < priorityNum; i++) {
            NTCarRouteSummary carRouteSummary = new NTCarRouteSummary(NTRouteSummary.CreateFrom.OFFLINE);
            carRouteSummary.setPriority(searchPriorityList.get(i).getValue());
            carRouteSummary.setIndex(i);
            carRouteSummary.setDepth(0);
            carRouteSummary.setJamAvoidance(routeSection.getJamAvoidance().value);
            if (routeSection.isRerouteSection()) {
                List<Integer> jamAvoidances = routeSection.getCongestionAvoidanceValues();
                if (jamAvoidances.size() > 0) {
                    // Only the first value is used, scaled down by 100: 50 becomes 0.5.
                    carRouteSummary.setCongestionAvoidance(jamAvoidances.get(0) / 100.0);
                }
            }
            carRouteSummaryList.add(carRouteSummary);
        }
        return carRouteSummaryList;
    }

    public boolean searchRoute(NTCarSection carRouteSection, NTCarRouteSummary carRouteSummary, int sectionType) {
        int priority = carRouteSummary.getPriority();

        // searchRoute runs once per summary on the same searcher, so earlier entries and options
        // are cleared first.
        searcher.ndkNvCarSearcherClear(searcher.nativeHandle);

        // Origin
        NTNvCarEntryOption originCarEntryOption = new NTNvCarEntryOption();
        // One entry option serves every origin location: setEntryLocation clears it before each
        // add, and finally frees it even if a native call throws.
        try {
            NTRouteSpot originSpot = carRouteSection.getOriginSpot();
            for (NTRouteSpotLocation spot : originSpot.getLocationList()) {
                // A null location makes setEntryLocation return false, and that location is
                // skipped.
                if (setEntryLocation(spot, originCarEntryOption)) {
                    NTRouteSpot.AlongsideOption alongsideOption = originSpot.getAlongsideOption();
                    originCarEntryOption.ndkNvCarEntryOptionSetAlongSideOption(originCarEntryOption.nativeHandle, alongsideOption.code);

                    boolean restrictEtcTollgate = carRouteSection.isETCOnlyTollgateAvoidance();
                    originCarEntryOption.ndkNvCarEntryOptionSetRestrictsEtcOnlyTollgate(originCarEntryOption.nativeHandle, restrictEtcTollgate);

                    searcher.ndkNvCarSearcherAddOrigin(searcher.nativeHandle, originCarEntryOption.nativeHandle);
                }
            }
        } finally {
            originCarEntryOption.release();
        }

        // Destination
        NTNvCarEntryOption destinationCarEntryOption = new NTNvCarEntryOption();
        try {
            NTRouteSpot destinationSpot = carRouteSection.getDestinationSpot();
            for (NTRouteSpotLocation spot : destinationSpot.getLocationList()) {
                if (setEntryLocation(spot, destinationCarEntryOption)) {
                    NTRouteSpot.AlongsideOption alongsideOption = destinationSpot.getAlongsideOption();
                    destinationCarEntryOption.ndkNvCarEntryOptionSetAlongSideOption(destinationCarEntryOption.nativeHandle, alongsideOption.code);

                    boolean restrictEtcTollgate = carRouteSection.isETCOnlyTollgateAvoidance();
                    destinationCarEntryOption.ndkNvCarEntryOptionSetRestrictsEtcOnlyTollgate(destinationCarEntryOption.nativeHandle, restrictEtcTollgate);

                    searcher.ndkNvCarSearcherAddDestination(searcher.nativeHandle, destinationCarEntryOption.nativeHandle);
                }
            }
        } finally {
            destinationCarEntryOption.release();
        }

        //Via
        List<NTRouteSpot> viaSpotList = carRouteSection.getViaSpotList();
        for (NTRouteSpot spot : viaSpotList) {
            NTNvCarEntryOption viaSpotLocation = new NTNvCarEntryOption();
            try {
                // Unlike origin and destination, each via spot adds only its single spot location,
                // and each gets its own entry option, released in finally.
                if (setEntryLocation(spot.getSpotLocation(), viaSpotLocation)) {
                    int stayTime = spot.getSpotLocation().getStayTime();
                    viaSpotLocation.ndkNvCarEntryOptionSetStayTime(viaSpotLocation.nativeHandle, stayTime);

                    NTRouteSpot.AlongsideOption option = spot.getAlongsideOption();
                    viaSpotLocation.ndkNvCarEntryOptionSetAlongSideOption(viaSpotLocation.nativeHandle, option.code);

                    String hasVoiceGuide = Boolean.toString(spot.hasVoiceGuide());
                    // The label value is the text "true" or "false".
                    viaSpotLocation.ndkNvCarEntryOptionAddLabel(viaSpotLocation.nativeHandle, "voiceguide", hasVoiceGuide);

                    boolean restrictEtcTollgate = carRouteSection.isETCOnlyTollgateAvoidance();
                    viaSpotLocation.ndkNvCarEntryOptionSetRestrictsEtcOnlyTollgate(viaSpotLocation.nativeHandle, restrictEtcTollgate);

                    searcher.ndkNvCarSearcherAddWayPoint(searcher.nativeHandle, viaSpotLocation.nativeHandle);
                }
            } finally {
                viaSpotLocation.release();
            }
        }

        // A priority the offline engine cannot search falls back to the first configured priority.
        if (!NTCarRouteSearchParam.NTCarRouteSearchPriority.getName(priority).isOfflineSearchable()) {
            priority = Collections.unmodifiableList(priorities).get(0).getValue();
        }

        searcher.ndkNvCarSearcherSetPriority(searcher.nativeHandle, priority);

        int jamAvoidance = carRouteSection.getJamAvoidance().value;
        searcher.ndkNvCarSearcherSetJamAvoidance(searcher.nativeHandle, jamAvoidance);

        boolean enableSmartIC = carRouteSection.getSmartIC();
        searcher.ndkNvCarSearcherSetSmartIC(searcher.nativeHandle, enableSmartIC);

        // The native ferry option takes 2 when ferries are allowed and 0 otherwise.
        int ferry = carRouteSection.getFerry() ? 2 : 0;
        searcher.ndkNvCarSearcherSetFerry(searcher.nativeHandle, ferry);

        int forceStraight = carRouteSection.getForceStraight();
        searcher.ndkNvCarSearcherSetForceStraight(searcher.nativeHandle, forceStraight);

        int vehicleSpeed = carRouteSection.getVehicleSpeed();
        // A negative speed means none was given, so the searcher keeps its own value.
        if (vehicleSpeed >= 0) {
            searcher.ndkNvCarSearcherSetVehicleSpeed(searcher.nativeHandle, vehicleSpeed);
        }

        int specifySearchType = carRouteSection.getSpecifyTimeType().value;
        Date specifySearchDate = carRouteSection.getSpecifyTimeDate();
        // Type 2 or a missing date both fall back to type 0 at the current time.
        if (specifySearchType == 2 || specifySearchDate == null) {
            specifySearchType = 0;
            specifySearchDate = new Date();
        }

        // The native call takes seconds, so milliseconds are divided by 1000: 90_500 ms becomes
        // 90.
        searcher.ndkNvCarSearcherSetSpecifyTime(searcher.nativeHandle, specifySearchType, specifySearchDate.getTime() / 1000);

        int widePriority = carRouteSection.getWidePriority().value;
        searcher.ndkNvCarSearcherSetWidePriority(searcher.nativeHandle, widePriority);

        // The tandem setting is sent only for these four car type ordinals.
        switch (carRouteSection.getCarType().ordinal()) {
            case 14:
            case 15:
            case 16:
            case 17:
                searcher.ndkNvCarSearcherSetTandem(searcher.nativeHandle, carRouteSection.getTandem());
                break;
        }

        NTNvCarAttribute carAttribute = null;
        CarType2 carType = carRouteSection.getCarType();
        NTCarSection.CarSpec carSpec = carRouteSection.getCarSpec();
        if (carType != CarType2.UNDEF) {
            carAttribute = new NTNvCarAttribute();
            int attributeCarType = carType.value;
            // The same four ordinals are sent to the attribute as car type 12 rather than their
            // own value.
            switch (carType.ordinal()) {
                case 14:
                case 15:
                case 16:
                case 17:
                    attributeCarType = 12;
                    break;
            }
            carAttribute.ndkNvCarAttributeSetCarType(carAttribute.nativeHandle, attributeCarType);
            if (carSpec != null) {
                // A spec value of -1 or below means unset and is not sent.
                if (carSpec.width > -1) {
                    carAttribute.ndkNvCarAttributeSetWidth(carAttribute.nativeHandle, carSpec.width);
                }
                if (carSpec.height > -1) {
                    carAttribute.ndkNvCarAttributeSetHeight(carAttribute.nativeHandle, carSpec.height);
                }
                if (carSpec.weight > -1) {
                    carAttribute.ndkNvCarAttributeSetWeight(carAttribute.nativeHandle, carSpec.weight);
                }
                if (carSpec.length > -1) {
                    carAttribute.ndkNvCarAttributeSetLength(carAttribute.nativeHandle, carSpec.length);
                }
                if (carSpec.maxLoad > -1) {
                    carAttribute.ndkNvCarAttributeSetMaxLoad(carAttribute.nativeHandle, carSpec.maxLoad);
                }
                if (carSpec.displacement > -1) {
                    carAttribute.ndkNvCarAttributeSetDisplacement(carAttribute.nativeHandle, carSpec.displacement);
                }
                // Dangerous goods is always sent as false, but only when a car spec exists.
                carAttribute.ndkNvCarAttributeSetDangerousGoods(carAttribute.nativeHandle, false);
            }
        }

        // The attribute's native object is destroyed right after being handed to the searcher, and
        // its handle is zeroed so it is not destroyed twice.
        if (carAttribute != null) {
            searcher.ndkNvCarSearcherSetCarAttribute(searcher.nativeHandle, carAttribute.nativeHandle);
            long attributeHandle = carAttribute.nativeHandle;
            if (attributeHandle != 0) {
                carAttribute.ndkNvCarAttributeDestroy(attributeHandle);
            }
            carAttribute.nativeHandle = 0;
        }

        int unwarrantedRestriction = carRouteSection.getUnwarrantedRoadRestriction().value;
        searcher.ndkNvCarSearcherSetUnwarrantedRoadRestriction(searcher.nativeHandle, unwarrantedRestriction);

        RoadAlert roadAlert = carRouteSection.getRoadAlert();
        NTCarSection.CarSpec carSpecAlert = carRouteSection.getCarSpec();
        if (roadAlert != null) {
            NTNvCarRoadAlert carRoadAlert = new NTNvCarRoadAlert(roadAlert, carSpecAlert);
            searcher.ndkNvCarSearcherSetCarRoadAlert(searcher.nativeHandle, carRoadAlert.nativeHandle);
            // The alert's native object is released once it has been set on the searcher.
            carRoadAlert.release();
        }

        // The electric-vehicle settings are sent only if at least one of the four consumption
        // levels is zero or more; otherwise the object is released unused.
        boolean isValidElePriority = false;
        NTNvCarElectricVehicleWLTCMode ecoDriveParam = new NTNvCarElectricVehicleWLTCMode();
        int low = carRouteSection.getElectricityConsumption(ElectricityLevel.LOW);
        if (low >= 0) {
            isValidElePriority = true;
            ecoDriveParam.ndkNvCarElectricVehicleWLTCModeSetLow(ecoDriveParam.nativeHandle, low);
        }
        int middle = carRouteSection.getElectricityConsumption(ElectricityLevel.MEDIUM);
        if (middle >= 0) {
            isValidElePriority = true;
            ecoDriveParam.ndkNvCarElectricVehicleWLTCModeSetMedium(ecoDriveParam.nativeHandle, middle);
        }
        int high = carRouteSection.getElectricityConsumption(ElectricityLevel.HIGH);
        if (high >= 0) {
            isValidElePriority = true;
            ecoDriveParam.ndkNvCarElectricVehicleWLTCModeSetHigh(ecoDriveParam.nativeHandle, high);
        }
        int total = carRouteSection.getElectricityConsumption(ElectricityLevel.TOTAL);
        if (total >= 0) {
            isValidElePriority = true;
            ecoDriveParam.ndkNvCarElectricVehicleWLTCModeSetTotal(ecoDriveParam.nativeHandle, total);
        }

        if (!isValidElePriority) {
            ecoDriveParam.release();
            ecoDriveParam = null;
        }

        if (ecoDriveParam != null) {
            searcher.setCarElectricVehicleWLTCMode(ecoDriveParam);
            ecoDriveParam.release();
        }

        boolean restrictEtcTollgate = carRouteSection.isETCOnlyTollgateAvoidance();
        searcher.ndkNvCarSearcherSetRestrictsEtcOnlyTollgate(searcher.nativeHandle, restrictEtcTollgate);

        // The native tunnel option takes 1 for avoid and 0 otherwise.
        int tunnelAvoidance = carRouteSection.isTunnelAvoidance() ? 1 : 0;
        searcher.ndkNvCarSearcherSetTunnelAvoidance(searcher.nativeHandle, tunnelAvoidance);

        boolean isBywayOption = carRouteSection.isEnabledByway();
        searcher.ndkNvCarSearcherSetBywayMode(searcher.nativeHandle, isBywayOption);

        boolean isIgnoreRegulationOption = carRouteSection.isIgnoreRestrictionsEnabled();
        searcher.ndkNvCarSearcherSetIgnoreRestrictions(searcher.nativeHandle, isIgnoreRegulationOption);

        boolean uTurnAllowance = carRouteSection.isUTurnAllowance();
        searcher.ndkNvCarSearcherSetUTurnAllowance(searcher.nativeHandle, uTurnAllowance);

        List<HighwayAvoidCondition> avoidConditions = carRouteSection.getHighwayAvoidConditions();
        // One native avoidance param is added per condition in the list, each with road category,
        // toll type and car-only condition set to 0, and each is released in finally.
        for (HighwayAvoidCondition avoidCondition : avoidConditions) {
            NTNvCarHighwayAvoidanceParam condition = new NTNvCarHighwayAvoidanceParam();
            try {
                int roadCategory = 0;
                condition.ndkNvCarHighwayAvoidanceParamSetRoadCategory(condition.nativeHandle, roadCategory);
                int tollType = 0;
                condition.ndkNvCarHighwayAvoidanceParamSetTollType(condition.nativeHandle, tollType);
                int carOnlyCondition = 0;
                condition.ndkNvCarHighwayAvoidanceParamSetCarOnlyCondition(condition.nativeHandle, carOnlyCondition);
                searcher.ndkNvCarSearcherAddHighwayAvoidanceParam(searcher.nativeHandle, condition.nativeHandle);
            } finally {
                condition.release();
            }
        }

        boolean isBypassAvoidance = carRouteSection.isBypassAvoidance();
        searcher.ndkNvCarSearcherSetBypassAvoidance(searcher.nativeHandle, isBypassAvoidance);

        // The search blocks until the native engine returns; an abort from retryLastRequest can
        // end it early.
        long searchResultHandle = searcher.ndkNvCarSearcherSearch(searcher.nativeHandle);
        NTNvRouteResult searchRouteResult = NTNvRouteResult.createRouteResult(searchResultHandle, NTCarSection.class);

        NTNvGuidanceResult guidanceResult = null;
        // aborted or stopped can be set while the native search runs, so they are checked once it
        // returns.
        if (!aborted && !stopped) {
            if (searchRouteResult != null) {
                boolean isWithGuidance = carRouteSection.getWithGuidance();
                if (isWithGuidance) {
                    long guidanceResultHandle = guidanceEngine.ndkNvGuidanceEngineExecute(guidanceEngine.nativeHandle, searchResultHandle, false);
                    if (guidanceResultHandle != 0) {
                        guidanceResult = new NTNvGuidanceResult(guidanceResultHandle);
                    }
                }

                // The flags are checked again after guidance, and a guidance request that produced
                // no handle also counts as failure; both results are freed before the error is
                // reported.
                if (aborted || stopped || (isWithGuidance && guidanceResult == null)) {
                    searchRouteResult.destroy();
                    if (guidanceResult != null) {
                        guidanceResult.release();
                    }

                    // Only aborted yields OFFLINE_ABORT; stopped or a guidance failure yields
                    // OFFLINE_ERROR.
                    SearchError error = aborted ? SearchError.OFFLINE_ABORT : SearchError.OFFLINE_ERROR;
                    notifyError(carRouteSection, error);
                    return false;
                }

                NTRouteSection section = searchRouteResult.getRouteSection();
                if (section != null) {
                    section.setSectionInfoForResult(carRouteSection);
                }

                NTNvRouteSummary nvRouteSummary = searchRouteResult.getRouteSummary();
                // The summary sent to the listener earlier gets the distance and time of the route
                // that was found.
                carRouteSummary.setDistance(nvRouteSummary.ndkNvRouteSummaryGetDistance(nvRouteSummary.nativeHandle));
                carRouteSummary.setTime(nvRouteSummary.ndkNvRouteSummaryGetTransitTime(nvRouteSummary.nativeHandle));
                searchRouteResult.setSummary(carRouteSummary);

                NTSearchVersion version = NTSearchVersion.create(searchRouteResult, guidanceResult);

                // 保存用にデータ変換する
                byte[] routeResultBytes = searchRouteResult.serialize();
                // Saved data is keyed by priority, so each priority in one request has its own
                // entry.
                String identifier = "offline_priority_" + carRouteSummary.getIdentifier().getPriority();
                OnlineRouteSearch.saveRouteData(identifier, routeResultBytes);

                // 保持するデータ
                RouteResultStore resultStore = new RouteResultStore(searchRouteResult, guidanceResult, version, sectionType, datum);

                notifyResult(carRouteSection, resultStore);
                return true;
            }
        }

        // Reached when the search returned no result or aborted or stopped was already set; any
        // result is destroyed before the error is reported.
        if (searchRouteResult != null) {
            searchRouteResult.destroy();
        }

        SearchError error = aborted ? SearchError.OFFLINE_ABORT : SearchError.OFFLINE_ERROR;
        notifyError(carRouteSection, error);
        return false;
    }

    @Override
    public boolean requestNormal(NTRouteSection section) {
        // nop
        return false;
    }

    @Override
    public boolean requestFollowRoad(NTRouteSection section) {
        // nop
        return false;
    }

    @Override
    public boolean requestReroute(PreviousRouteInfo result) {
        // nop
        return false;
    }

    @Override
    public void setShadeType(RouteParamSource info) {
        // nop
    }

    @Override
    public void cancelRequests() {
        // nop
    }

    @Override
    public void setGuidanceEnabled(boolean enabled) {
        // nop: each section asks for its guidance (withGuidance)
    }

    @Override
    public void setViaSpots(ArrayList<NTRouteSpot> viaSpots) {
        // nop: the via spots come with each section
    }

    @Override
    public void clearCache() {
        // nop
    }

    @Override
    public void setSearchOption(int flag) {
        // nop
    }

    @Override
    public void updateLicense() {
        // The flag lives in the searcher's config object, so a change made here persists for later
        // calls.
        CarSearchConfig config = searcher.searchParams;
        CarSearchConfig.ZenrinSettings settings = config.carSettings.zenrinSettings;
        // Nothing happens unless the flag is true. It is cleared first so the JSON sent carries
        // false; if the native setter fails it is restored, and the next call tries again.
        if (settings.hanyoKoukanDh) {
            settings.hanyoKoukanDh = false;
            // 設定に失敗した場合はフラグを戻す
            if (!searcher.ndkNvCarSearcherSetLicenseJson(searcher.nativeHandle, searcher.amsExtLoader.pointer,
                    new com.google.gson.Gson().toJson(config))) {
                config.carSettings.zenrinSettings.hanyoKoukanDh = true;
            }
        }
    }

    @Override
    public void setPriorities(ArrayList<NTCarRouteSearchParam.NTCarRouteSearchPriority> priorities) {
        // A rejected list (empty, more than three entries, or any entry that is not
        // offline-searchable) leaves the current priorities unchanged.
        if (priorities.isEmpty() || priorities.size() > 3) {
            return;
        }

        // オフライン検索可能な条件のみ設定する
        for (NTCarRouteSearchParam.NTCarRouteSearchPriority priority : priorities) {
            if (!priority.isOfflineSearchable()) {
                return;
            }
        }
        // The list is copied, so later changes to the caller's list do not affect searches.
        this.priorities = new ArrayList<>(priorities);
    }

    public void setUseExpressWayLaneInfo(boolean enabled) {
        guidanceEngine.ndkNvGuidanceEngineSetUseExpressWayLaneInfo(guidanceEngine.nativeHandle, enabled);
    }

    /**
     * Returns false only for a null spot; otherwise it clears the option and writes the spot's
     * values into it. Callers add the option to the searcher only on true.
     */
    public static boolean setEntryLocation(NTRouteSpotLocation spot, NTNvCarEntryOption entryOption) {
        if (spot == null) {
            return false;
        }

        entryOption.ndkNvCarEntryOptionClear(entryOption.nativeHandle);
        int x = spot.getLongitudeMillSec();
        int y = spot.getLatitudeMillSec();
        entryOption.ndkNvCarEntryOptionSetLocation(entryOption.nativeHandle, x, y);
        int direction = spot.getDirection();
        // -1 means no direction was given, so none is sent.
        if (direction != -1) {
            boolean isBothDir = spot.getBothDirection();
            entryOption.ndkNvCarEntryOptionSetDirection(entryOption.nativeHandle, direction, isBothDir);
        }

        NTCarRoadCategory roadCategory = spot.getRoadCategory();
        // NONE and EMPTY mean no category was given, so none is sent.
        if (roadCategory != NTCarRoadCategory.NONE && roadCategory != NTCarRoadCategory.EMPTY) {
            entryOption.ndkNvCarEntryOptionSetRoadCategory(entryOption.nativeHandle, roadCategory.getValue());
        }
        boolean isExcludeTunnel = spot.isExcludeTunnel();
        entryOption.ndkNvCarEntryOptionSetExcludeTunnel(entryOption.nativeHandle, isExcludeTunnel);
        return true;
    }

    @Override
    public String getRequestUrl(NTRouteSection section) {
        return null;
    }

    @Override
    public boolean requestRoute(NTRouteSection routeSection) {
        stopped = false;
        aborted = false;

        // The abort task is scheduled only when timeoutMs is positive.
        if (timeoutMs > 0) {
            timer = new Timer();
            timer.schedule(new SearchAbortTask(this), timeoutMs);
        }

        // 2: reroute, 1: normal search
        int sectionType = routeSection.isRerouteSection() ? 2 : 1;
        try {
            // A section that is not an NTCarSection throws here; the finally block still runs.
            NTCarSection carRouteSection = (NTCarSection) routeSection;
            ArrayList<NTRouteSummary> carRouteSummaryList = createRouteSummaryList(carRouteSection);

            if (carRouteSummaryList == null) {
                notifyError(routeSection, SearchError.OFFLINE_ERROR);
                return false;
            }

            BaseRouteSearch.Callback listener = this.listener;
            // The summaries reach the listener before any search runs; searchRoute then fills in
            // their distance and time.
            if (listener != null) {
                listener.onSummaryList(routeSection, carRouteSummaryList);
            }

            for (NTRouteSummary routeSummary : carRouteSummaryList) {
                // The loop stops at the first failed priority; searchRoute has already reported
                // the error, so nothing more is reported here.
                if (!searchRoute(carRouteSection, (NTCarRouteSummary)routeSummary, sectionType)) {
                    return false;
                }
            }
            return true;
        } finally {
            // Runs on every return and exception, so no abort timer outlives the search; the section's search ends.
            cancelTimer();
            if (listener != null) {
                listener.onSectionCleared(routeSection);
            }
        }

    }

    /**
     * Safe to call repeatedly: it does nothing once timer is null. When stopped is set, the
     * reference is dropped without calling timer.cancel().
     */
    public void cancelTimer() {
        if (timer != null ) {
            if (!stopped) {
                timer.cancel();
            }
            timer = null;
        }
    }

    @Override
    public void release() {
        // Frees both native engines; the object cannot search after this.
        searcher.release();
        guidanceEngine.release();
    }

    @Override
    public void retryLastRequest() {
        // The flag is set before the native abort, so a searchRoute that is still running sees it
        // after the search returns and reports OFFLINE_ABORT.
        aborted = true;
        searcher.ndkNvCarSearcherAbort(searcher.nativeHandle);
    }
}
