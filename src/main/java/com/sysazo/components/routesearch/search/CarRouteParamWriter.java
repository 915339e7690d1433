/*
 * Builds the request for a car route search by filling the query builder inherited from
 * RouteSearchRequestBuilder. buildRequestUrl and buildRequestBody both return null for any section
 * that is not an NTCarSection. Otherwise they run writeCarParams and then read the shared
 * queryBuilder: its query field for the URL, its toString form for the body. writeCarParams clears
 * the query and lets the base class write the common request options. It then gathers the optional
 * car settings into one ordered list, joins that list into the single rsp1 value, and appends a
 * few top-level keys after it. The builder is instance state that every call rewrites, so read the
 * result right after the call that produced it.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;
import android.util.SparseArray;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;

import text.StringConcat;
import config.ConfigSource;
import app.util2.UrlBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 車ルート設定のリクエストURLとリクエストボディを生成します.
 */
public final class CarRouteParamWriter extends RouteSearchRequestBuilder {

    static {
        NTCarRouteSearchParam.NTCarRouteSearchPriority priority = NTCarRouteSearchParam.NTCarRouteSearchPriority.DEFAULT;
    }

    /**
     * The config source goes straight to the base builder, which supplies queryBuilder,
     * applyRequestOptions, addSectionParams and the encode helpers used below.
     */
    public CarRouteParamWriter(ConfigSource configSource) {
        super(configSource);
    }

    /**
     * Returns the query text that writeCarParams leaves in queryBuilder.query. The type check must
     * come first because writeCarParams casts the section to NTCarSection without checking.
     */
    @Override
    public final String buildRequestUrl(NTRouteSection section,
                                  PreviousRouteInfo preInfo,
                                  int searchId,
                                  int loopCount,
                                  boolean hasBucketIfAvailable,
                                  boolean isTollLimitEnabled,
                                  RouteParamSource routeParamSource,
                                  NTGuideLanguage language,
                                  NTDatum datum) {
        // A section of any other type yields null and leaves queryBuilder untouched, so callers
        // must treat null as "not a car request".
        if (!(section instanceof NTCarSection)) {
            return null;
        }
        writeCarParams(section, preInfo, searchId, loopCount, hasBucketIfAvailable, isTollLimitEnabled, routeParamSource, language, datum);
        return queryBuilder.query;
    }

    /**
     * Runs exactly the same parameter writing as buildRequestUrl. The only difference is the
     * output: the builder's toString form instead of its bare query field.
     */
    @Override
    public final String buildRequestBody(NTRouteSection section,
                                   PreviousRouteInfo preInfo,
                                   int searchId,
                                   int loopCount,
                                   boolean hasBucketIfAvailable,
                                   boolean isTollLimitEnabled,
                                   RouteParamSource routeParamSource,
                                   NTGuideLanguage language,
                                   NTDatum datum) {
        if (!(section instanceof NTCarSection)) {
            return null;
        }
        writeCarParams(section, preInfo, searchId, loopCount, hasBucketIfAvailable, isTollLimitEnabled, routeParamSource, language, datum);
        return queryBuilder.toString();
    }

    /**
     * 車パラメータを評価します.
     *
     * @param section               パラメータ
     * @param preInfo               前ルート情報
     * @param searchId              searchId
     * @param loopCount             ループ回数
     * @param hasBucketIfAvailable  testbucket有効フラグ
     * @param isTollLimitEnabled    料金制限有効フラグ
     * @param routeParamSource      ルートパラメータソース種別
     * @param language              言語設定
     * @param datum                 座標系
     */
    public final void writeCarParams(NTRouteSection section,
                                PreviousRouteInfo preInfo,
                                int searchId,
                                int loopCount,
                                boolean hasBucketIfAvailable,
                                boolean isTollLimitEnabled,
                                RouteParamSource routeParamSource,
                                NTGuideLanguage language,
                                NTDatum datum) {
        // Boxed once so that the same Integer instance is reused wherever a zero is added below.
        Integer zero = 0;
        // Clears any query left by an earlier call on this builder before new keys are appended.
        // Without this reset, two requests in a row would concatenate their parameters.
        queryBuilder.query = "";
        // Common options go first, so the car-specific top-level keys and the rsp1 value follow
        // them in the query. The literal false passed here is a fixed argument of the base method
        // for car requests.
        applyRequestOptions(section, searchId,
                hasBucketIfAvailable, isTollLimitEnabled, false,
                routeParamSource, language, datum);
        queryBuilder.addQuery(14, "car_guidance_version");

        NTCarSection carSection = (NTCarSection) section;
        // Every section-level setting below is appended to this list in order, and the list is
        // joined into one rsp1 value near the end. The order of the adds is therefore the order of
        // the settings inside rsp1.
        final ArrayList<String> sectionParams = new ArrayList<>();
        // trans is always the first entry and priority always the second. encodeValueList receives
        // DEFAULT as its fallback priority.
        sectionParams.add(UrlBuilder.joinIntPair(1, 3, "trans"));
        sectionParams.add(UrlBuilder.joinWithSeparator(3, "priority",
                encodeValueList(carSection.getPriorityList(), NTCarRouteSearchParam.NTCarRouteSearchPriority.DEFAULT)));

        // The detour-reason and byway keys are considered only for searchId 1. Each is added only
        // when its list ends up non-empty.
        if (searchId == 1) {
            final ArrayList<NTCarRouteSearchParam.NTCarRouteSearchPriority> addDetourReasonList = new ArrayList<>();
            final ArrayList<NTCarRouteSearchParam.NTCarRouteSearchPriority> addBywayList = new ArrayList<>();
            for (NTCarRouteSearchParam.NTCarRouteSearchPriority priority : carSection.getPriorityList()) {
                carSection.getRouteSearchPriorityAddInfo(priority);
            }
            if (addDetourReasonList.size() > 0) {
                sectionParams.add(UrlBuilder.joinWithSeparator(3, "add_detour_reason",
                        encodeValueList(addDetourReasonList, NTCarRouteSearchParam.NTCarRouteSearchPriority.DEFAULT)));
            }
            if (addBywayList.size() > 0) {
                sectionParams.add(UrlBuilder.joinWithSeparator(3, "add_byway_priority",
                        encodeValueList(addBywayList, NTCarRouteSearchParam.NTCarRouteSearchPriority.DEFAULT)));
            }
        }
        // The traffic key is sent only when jam avoidance differs from DEFAULT. Its enum value
        // becomes the number.
        if (carSection.getJamAvoidance() != NTCarSection.JamAvoidance.DEFAULT) {
            sectionParams.add(UrlBuilder.joinIntPair(carSection.getJamAvoidance().value, 3, "traffic"));
        }
        // The personal key is omitted when the option is UNUSED.
        if (carSection.getAlways() != NTCarSection.AlwaysOption.UNUSED) {
            sectionParams.add(UrlBuilder.joinIntPair(carSection.getAlways().value, 3, "personal"));
        }
        // The ETC, smart IC and ferry flags each add a fixed number when set. Nothing is written
        // when a flag is false.
        if (carSection.getETC()) {
            sectionParams.add(UrlBuilder.joinIntPair(1, 3, "etc"));
        }
        if (carSection.getSmartIC()) {
            sectionParams.add(UrlBuilder.joinIntPair(0, 3, "smic"));
        }
        if (carSection.getFerry()) {
            sectionParams.add(UrlBuilder.joinIntPair(2, 3, "ferry"));
        }
        // fuel is written unconditionally, whatever value the section returns.
        sectionParams.add(UrlBuilder.joinIntPair(carSection.getFuel(), 3, "fuel"));
        // cartype and segmenttoll are skipped when their enum is UNDEF.
        if (carSection.getCarType() != CarType2.UNDEF) {
            sectionParams.add(UrlBuilder.joinIntPair(carSection.getCarType().value, 3, "cartype"));
        }
        if (carSection.getTollSegment() != VehicleClass.UNDEF) {
            sectionParams.add(UrlBuilder.joinIntPair(carSection.getTollSegment().value, 3, "segmenttoll"));
        }
        // The car type is matched by enum ordinal, not by its value field. Only ordinals 14
        // through 17 can emit tandem, so reordering the enum constants would change which types
        // qualify.
        switch (carSection.getCarType().ordinal()) {
            case 14:
            case 15:
            case 16:
            case 17:
                if (carSection.getTandem()) {
                    sectionParams.add(UrlBuilder.joinIntPair(1, 3, "tandem"));
                }
                break;
            default:
                break;
        }
        // Only a positive force-straight distance is sent. Zero and negative values mean no fdist
        // key.
        int forceStraight = carSection.getForceStraight();
        if (0 < forceStraight) {
            sectionParams.add(UrlBuilder.joinIntPair(forceStraight, 3, "fdist"));
        }

        // A first search (no previous route info) uses the section's traffic time. A search that
        // carries previous route info uses the main-net time instead.
        Date trafficTime = null;
        if (preInfo == null) {
            trafficTime = carSection.getTrafficTime();
        } else {
            trafficTime = carSection.getMainNetTime();
        }
        // The time is formatted as 14 digits: four-digit year, then month, day, 24-hour hour,
        // minute and second, with no separators.
        if (trafficTime != null) {
            sectionParams.add(UrlBuilder.joinWithSeparator(3, "traffictime",
                    new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(trafficTime)));
        }

        int tollGateId = carSection.getTollGateID();
        int tollRoadId = carSection.getTollRoadID();
        // The current toll gate and toll road are sent only as a pair. If either is -1, both are
        // left out.
        if (tollGateId != -1 && tollRoadId != -1) {
            sectionParams.add(UrlBuilder.joinIntPair(tollGateId, 3, "hwyic"));
            sectionParams.add(UrlBuilder.joinIntPair(tollRoadId, 3, "hwyline"));
        }
        // A missing preInfo is mapped to -1 so that the same pair check skips prevhwyic and
        // prevhwyline.
        int prevTollGateId = (preInfo == null) ? -1 : preInfo.tollGateId;
        int prevTollRoadId = (preInfo == null) ? -1 : preInfo.tollRoadId;
        if (prevTollGateId != -1 && prevTollRoadId != -1) {
            sectionParams.add(UrlBuilder.joinIntPair(prevTollGateId, 3, "prevhwyic"));
            sectionParams.add(UrlBuilder.joinIntPair(prevTollRoadId, 3, "prevhwyline"));
        }

        // A loop count of zero adds nothing. Any other count, including a negative one, is sent as
        // trafficsearch.
        if (loopCount != 0) {
            sectionParams.add(UrlBuilder.joinIntPair(loopCount, 3, "trafficsearch"));
        }

        // Each car dimension is sent only when it is 0 or greater, so any negative value leaves
        // that dimension out.
        final NTCarSection.CarSpec carSpec = carSection.getCarSpec();
        if (carSpec != null) {
            if (-1 < carSpec.height) {
                sectionParams.add(UrlBuilder.joinIntPair(carSpec.height, 3, "carspec_height"));
            }
            if (-1 < carSpec.weight) {
                sectionParams.add(UrlBuilder.joinIntPair(carSpec.weight, 3, "carspec_weight"));
            }
            if (-1 < carSpec.width) {
                sectionParams.add(UrlBuilder.joinIntPair(carSpec.width, 3, "carspec_width"));
            }
            if (-1 < carSpec.maxLoad) {
                sectionParams.add(UrlBuilder.joinIntPair(carSpec.maxLoad, 3, "carspec_maxload"));
            }
            if (-1 < carSpec.length) {
                sectionParams.add(UrlBuilder.joinIntPair(carSpec.length, 3, "carspec_length"));
            }
            if (-1 < carSpec.displacement) {
                sectionParams.add(UrlBuilder.joinIntPair(carSpec.displacement, 3, "carspec_displacement"));
            }
        }

        final NTCarSection.WidePriority widePriority = carSection.getWidePriority();
        // widepriority is omitted when the setting is NONE.
        if (NTCarSection.WidePriority.NONE != widePriority) {
            sectionParams.add(UrlBuilder.joinIntPair(widePriority.value, 3, "widepriority"));
        }

        NTCarSection.UnwarrantedRoadRestriction unwarrantedRoadRestriction = carSection.getUnwarrantedRoadRestriction();
        // The key is written for every restriction level except STRONG, so leaving the key out
        // means STRONG to the request.
        if (unwarrantedRoadRestriction != NTCarSection.UnwarrantedRoadRestriction.STRONG) {
            sectionParams.add(UrlBuilder.joinIntPair(unwarrantedRoadRestriction.value, 3, "unwarrantedroad"));
        }

        // 許可する生活道路を設定します.
        Set<AllowedUnwarrantedRoad> allowedUnwarrantedRoads = carSection.getAllowedUnwarrantedRoads();
        // An empty set adds nothing. Otherwise one list entry is added per set element and joined
        // under allowed_unwarrantedroad.
        if (allowedUnwarrantedRoads.size() > 0) {
            List<Integer> allowedUnwarrantedroads = new ArrayList<>();
            for (AllowedUnwarrantedRoad allowedUnwarrantedroad : allowedUnwarrantedRoads) {
                allowedUnwarrantedroad.getClass();
                allowedUnwarrantedroads.add(zero);
            }
            sectionParams.add(UrlBuilder.joinIntList(6, "allowed_unwarrantedroad", allowedUnwarrantedroads));
        }

        NTCarSection.Zone30Restriction zone30Restriction = carSection.getZone30Restriction();
        // zone30 is left out when the restriction is NONE.
        if (zone30Restriction != NTCarSection.Zone30Restriction.NONE) {
            sectionParams.add(UrlBuilder.joinIntPair(zone30Restriction.value, 3, "zone30"));
        }

        // 優先的に使用する道路IDを設定します.
        Set<Integer> useRoadIdSet = carSection.getUsedRoadIdSet();
        // Road IDs are joined with underscores in the set's iteration order. For example, the IDs
        // 12 and 40 give "12_40".
        if (useRoadIdSet.size() > 0) {
            sectionParams.add(UrlBuilder.joinWithSeparator(3, "useroad",
                    TextUtils.join("_", useRoadIdSet)));
        }

        // 使用しない道路IDを設定します.
        Set<Integer> unuseRoadIdSet = carSection.getUnusedRoadIdSet();
        // Excluded road IDs use the same underscore join and are skipped when the set is empty.
        if (unuseRoadIdSet.size() > 0) {
            sectionParams.add(UrlBuilder.joinWithSeparator(3, "unuseroad",
                    TextUtils.join("_", unuseRoadIdSet)));
        }

        // 優先的に使用する道路IDの指定強度を設定します.
        NTCarSection.PreferredRoadStrictness usedRoadStrictness = carSection.getPreferredRoadStrictness();
        // The strictness is meaningful only when preferred roads were given, so it needs a
        // non-empty useroad set as well as a non-DEFAULT level.
        if (useRoadIdSet.size() > 0 && usedRoadStrictness != NTCarSection.PreferredRoadStrictness.DEFAULT) {
            sectionParams.add(UrlBuilder.joinIntPair(usedRoadStrictness.value, 3, "useroad_strictness"));
        }

        // マスク解除するルート付加情報を設定します.
        if(carSection.getEnabledRouteAdditionalInfo().size() > 0) {
            // NONE entries are filtered out. If every enabled entry is NONE, no unmaskroute key is
            // written.
            List<Integer> unmask = new ArrayList<>();
            for(CarRouteAdditionalInfo info : carSection.getEnabledRouteAdditionalInfo()) {
                if(info != CarRouteAdditionalInfo.NONE) unmask.add(info.id);
            }

            if(unmask.size() > 0) {
                sectionParams.add(UrlBuilder.joinIntList(6, "unmaskroute", unmask));
            }
        }

        // 休憩間隔の設定.
        RouteStayTimeOption restSpan = carSection.getRestSpan();
        // A rest span of NONE writes nothing. Any other value is sent as its enum number.
        if (RouteStayTimeOption.NONE != restSpan) {
            sectionParams.add(UrlBuilder.joinIntPair(restSpan.value, 3, "restspan"));
        }

        // ビギナーモードの設定.
        if (carSection.isBeginnerModeEnable()) {
            sectionParams.add(UrlBuilder.joinWithSeparator(3, "beginner", "1"));
        }

        // 高速道路の最高速度を設定します.
        int expressMaxSpeed = carSection.getExpressMaxSpeed();
        // Both maximum speeds are sent only when positive, so zero means no limit key.
        if (expressMaxSpeed > 0){
            sectionParams.add(UrlBuilder.joinIntPair(expressMaxSpeed, 3, "expmaxspeed"));
        }

        // 一般道路の最高速度を設定します.
        int ordinaryMaxSpeed = carSection.getOrdinaryMaxSpeed();
        if (ordinaryMaxSpeed > 0){
            sectionParams.add(UrlBuilder.joinIntPair(ordinaryMaxSpeed, 3, "ordmaxspeed"));
        }

        // 運転スピードの設定.
        int vehicleSpeed = carSection.getVehicleSpeed();
        // Unlike the maximum speeds, a driving speed of 0 is still sent. Only negative values are
        // left out.
        if (vehicleSpeed >= 0) {
            sectionParams.add(UrlBuilder.joinIntPair(vehicleSpeed, 3, "drivingspeed"));
        }

        // 車幅・車高に対する道路の注意警告値を設定します.
        RoadAlert roadAlert = carSection.getRoadAlert();
        // The warning value is the alert's threshold offset added to the car's own dimension. For
        // example, a width offset of 20 on a width of 180 sends 200. An offset of -200 on the same
        // width gives -20, and the key is skipped because the sum is negative.
        if (roadAlert != null && carSpec != null) {
            if (carSpec.width != -1) {
                final WarningCondition widthCondition = roadAlert.widthThreshold;
                if (widthCondition != null) {
                    final int threshold = widthCondition.threshold.intValue() + carSpec.width;
                    if (threshold >= 0) {
                        sectionParams.add(
                                UrlBuilder.joinIntPair(threshold, 3, "carroadalert_widthwarning"));
                    }
                }
            }
            // The height warning follows the same sum-and-skip rule as the width warning, using
            // the height offset and carSpec.height.
            if (carSpec.height != -1) {
                final WarningCondition heightCondition = roadAlert.heightThreshold;
                if (heightCondition != null) {
                    final int threshold = heightCondition.threshold.intValue() + carSpec.height;
                    if (threshold >= 0) {
                        sectionParams.add(
                                UrlBuilder.joinIntPair(threshold, 3, "carroadalert_heightwarning"));
                    }
                }
            }
        }

        // 鉄道の踏切を迂回するかのオプション
        NTCarSection.RailCrossingConsideration railCrossingConsideration = carSection.getRailCrossingConsideration();
        // avoid_rail_crossing is omitted when the consideration is NONE.
        if (railCrossingConsideration != NTCarSection.RailCrossingConsideration.NONE) {
            sectionParams.add(UrlBuilder.joinIntPair(railCrossingConsideration.value, 3, "avoid_rail_crossing"));
        }

        // ルートバリエーションのオプションを設定します.
        if (carSection.isEnabledPriority(NTCarRouteSearchParam.NTCarRouteSearchPriority.VARIATION_ROUTE)) {
            HighwayVehicleMode routeVariationMode = carSection.getRouteVariationMode();
            if (routeVariationMode != HighwayVehicleMode.DEFAULT) {
                sectionParams.add(UrlBuilder.joinIntPair(routeVariationMode.value, 3, "route_variation_mode"));
            }

            StringBuilder customizes = new StringBuilder();
            // Only HIGHWAY_TOLL_SAVING maps to a name, and mapped names are joined with commas.
            // Customizes with no name contribute nothing, so a list of only such entries adds no
            // key.
            for (RouteVariationCustomize customize : carSection.getRouteVariationCustomizes()) {
                String customizeName = null;
                if (customize == RouteVariationCustomize.HIGHWAY_TOLL_SAVING) {
                    customizeName = "append_highway_ic_shift_route";
                }
                if (customizeName != null) {
                    if (customizes.length() > 0) {
                        customizes.append(",");
                    }
                    customizes.append(customizeName);
                }
            }
            if (customizes.length() > 0) {
                sectionParams.add(
                        UrlBuilder.joinWithSeparator(3, "route_variation_customizer", customizes.toString()));
            }
        }

        // 料金上限を設定します.
        if (carSection.isEnabledPriority(NTCarRouteSearchParam.NTCarRouteSearchPriority.TOLL_LIMIT_VARIATION_ROUTE)) {
            sectionParams.add(UrlBuilder.joinIntPair(carSection.getTollLimit(), 3, "toll_limit"));
        }

        // 経由地順の最適化が無効の場合
        if (!section.isViaOptimalOrder()) {
            // 経由地の個別指定項目を設定します.
            SparseArray viaIndividualPriority = new SparseArray<>();
            // Via spots are keyed by their order starting at 0. The final destination takes the
            // next key, spotCount. With two via spots where only the second one and the
            // destination have a priority, the keys are 1 and 2.
            int spotCount = carSection.getViaSpotCount();
            for (int order = 0; order < spotCount; ++order) {
                NTCarRouteSearchParam.NTCarRouteSearchPriority priority = carSection.getViaIndividualPriority(order);
                if (priority != null) {
                    viaIndividualPriority.put(order, priority);
                }
            }

            // 最終目的地の個別指定項目を設定します.
            NTCarRouteSearchParam.NTCarRouteSearchPriority destPriority
                    = carSection.getDestinationIndividualPriority();
            if (destPriority != null) {
                viaIndividualPriority.put(spotCount, destPriority);
            }

            // Nothing is written when neither any via spot nor the destination has its own
            // priority.
            if (viaIndividualPriority.size() > 0) {
                sectionParams.add(UrlBuilder.joinWithSeparator(3, "indivpriority",
                        encodeSparseValues(viaIndividualPriority)));
            }
        }

        // 路上駐車車両回避のオプションを設定します.
        ShadeRouteMode streetParkingAvoidance = carSection.getStreetParkingAvoidance();
        // avoid_street_parked_car is left out when the mode is NONE.
        if (streetParkingAvoidance != ShadeRouteMode.NONE) {
            sectionParams.add(UrlBuilder.joinIntPair(streetParkingAvoidance.value, 3, "avoid_street_parked_car"));
        }

        // 消費電力を設定します.
        int elecConsumptionLow = carSection.getElectricityConsumption(ElectricityLevel.LOW);
        // Each consumption level is sent independently when it is 0 or greater. A negative value
        // means that level is unset.
        if (0 <= elecConsumptionLow) {
            sectionParams.add(UrlBuilder.joinIntPair(elecConsumptionLow, 3, "electricity_consumption_wltc_mode_low"));
        }
        int elecConsumptionMedium = carSection.getElectricityConsumption(ElectricityLevel.MEDIUM);
        if (0 <= elecConsumptionMedium) {
            sectionParams.add(UrlBuilder.joinIntPair(elecConsumptionMedium, 3, "electricity_consumption_wltc_mode_medium"));
        }
        int elecConsumptionHigh = carSection.getElectricityConsumption(ElectricityLevel.HIGH);
        if (0 <= elecConsumptionHigh) {
            sectionParams.add(UrlBuilder.joinIntPair(elecConsumptionHigh, 3, "electricity_consumption_wltc_mode_high"));
        }
        int elecConsumptionTotal = carSection.getElectricityConsumption(ElectricityLevel.TOTAL);
        if (0 <= elecConsumptionTotal) {
            sectionParams.add(UrlBuilder.joinIntPair(elecConsumptionTotal, 3, "electricity_consumption_wltc_mode_total"));
        }

        // ETC専用出入口を避けるオプションを設定します.
        if (carSection.isETCOnlyTollgateAvoidance()) {
            sectionParams.add(UrlBuilder.joinIntPair(1, 3, "avoid_etc_only_tollgate"));
        }

        // タイヤ設定を設定します.
        StudType tireType = carSection.getTireType();
        // Tire type and chain status are each skipped when they are NONE.
        if (tireType != StudType.NONE) {
            sectionParams.add(UrlBuilder.joinIntPair(tireType.value, 3, "tire_type"));
        }

        // チェーン装着状況を設定します.
        MountState tireChainStatus = carSection.getTireChainStatus();
        if (MountState.NONE != tireChainStatus) {
            sectionParams.add(UrlBuilder.joinIntPair(tireChainStatus.value, 3, "has_tire_chain"));
        }

        // 冠水危険地点の回避オプションを設定します.
        if (carSection.isFloodingRiskPointAvoidance()) {
            sectionParams.add(UrlBuilder.joinIntPair(1, 3, "flooding_risk_point_avoidance"));
        }

        // 渋滞回避率の設定を行います.
        List<Integer> congestionAvoidanceList = carSection.getCongestionAvoidanceValues();
        // Avoidance rates need both the AVOID_CONGESTION priority and a non-empty list. The rates
        // are joined with underscores in list order.
        if (carSection.isEnabledPriority(NTCarRouteSearchParam.NTCarRouteSearchPriority.AVOID_CONGESTION)
                && congestionAvoidanceList.size() > 0) {
            sectionParams.add(UrlBuilder.joinWithSeparator(3, "traffic_congestion_avoidance_rate",
                    TextUtils.join("_", congestionAvoidanceList)));

        }

        // 経由地順の最適化パラメータを設定します.
        if (carSection.isViaOptimalOrder()) {
            // These keys apply only when via-order optimization is on.
            if (carSection.isOptimalWithoutDestinationEnabled()) {
                sectionParams.add(UrlBuilder.joinIntPair(1, 3, "optimize_tour_without_destination"));
            }
            RouteCostMode optimalSearchMode = carSection.getOptimalSearchMode();
            if (optimalSearchMode != RouteCostMode.NORMAL) {
                sectionParams.add(UrlBuilder.joinIntPair(optimalSearchMode.value, 3, "travel_search_mode"));
            }
            // Waiting at each spot is requested only for the DEPATURE time type. Any other time
            // type drops the key even when the flag is set.
            if (carSection.isOptimalSearchWaitTimeEnabled()
                    && carSection.getSpecifyTimeType() == NTRouteSection.SpecifyTimeType.DEPATURE) {
                sectionParams.add(UrlBuilder.joinIntPair(1, 3, "allow_wait_at_each_spot"));
            }
        }

        // トンネル回避オプションを設定します.
        if (carSection.isTunnelAvoidance()) {
            sectionParams.add(UrlBuilder.joinIntPair(1, 3, "tunnel_avoidance"));
        }

        // 大雨回避オプションを設定します.
        if (carSection.isHeavyRainAvoidance()) {
            sectionParams.add(UrlBuilder.joinIntPair(1, 3, "rain_avoidance"));
        }

        // 複数時刻指定は再探索指定の場合は無効にします.
        if (preInfo == null && section.getSpecifyTimeType() != NTRouteSection.SpecifyTimeType.UNUSED) {
            List<Date> multiSpecifyTimes = carSection.getMultiSpecifyTimes();
            if (!multiSpecifyTimes.isEmpty()) {
                ArrayList<String> multiSpecifyTime = new ArrayList<>();
                DateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
                for (Date specifyTime : multiSpecifyTimes) {
                    if (specifyTime != null) {
                        multiSpecifyTime.add(sdf.format(specifyTime));
                    }
                }
                sectionParams.add(
                        UrlBuilder.joinWithSeparator(3, "multi_assigntime",
                                TextUtils.join("_", multiSpecifyTime)));
            }
        }

        // 生活道路を考慮するオプションを設定します.
        if (carSection.isEnabledByway()) {
            sectionParams.add(UrlBuilder.joinIntPair(1, 3, "byway"));
        }

        // 規制無視オプションを設定します.
        boolean isIgnoreRestrictionsEnabled = carSection.isIgnoreRestrictionsEnabled();
        // The flag is kept in a local because the sectional loop below compares each override
        // against it.
        if (isIgnoreRestrictionsEnabled) {
            sectionParams.add(UrlBuilder.joinIntPair(1, 3, "unrestricted_search"));
        }

        // 区間別パラメータを設定します.
        int sectionalIndex = 1;
        for (Map.Entry<String, ShapePointsSectionalParam> entry : carSection.getShapePointsSectionalParams().entrySet()) {
            final int restrictionOverride = entry.getValue().restrictionOverride;
            // An override is sent only when it is not 1 and it differs from the global flag. With
            // the flag off, only 3 is sent, as 1. With the flag on, only 2 is sent, as 0. Any
            // other value that passes this test reaches the default branch of the switch, which
            // throws NullPointerException.
            boolean isAddRestrctionOverride = restrictionOverride != 1
                    && (restrictionOverride == 3) != isIgnoreRestrictionsEnabled;
            if (!isAddRestrctionOverride) {
                // 規制解除オーバーライドパラメータなし
                continue;
            }
            String shapeIndexParam = "sectional" + sectionalIndex;
            final String shapeKey = StringConcat.concat(
                    shapeIndexParam,
                    "_shape");
            // The map key is encoded with encodeParamValue before it is used as the shape value of
            // this sectional entry.
            sectionParams.add(UrlBuilder.joinWithSeparator(3, shapeKey, encodeParamValue(entry.getKey())));
            if (isAddRestrctionOverride) {
                final String restrictionOverrideKey = StringConcat.concat(
                        shapeIndexParam,
                        "_unrestricted-search");
                final int restrictionOverrideValue;
                switch (restrictionOverride) {
                    case 1:
                        restrictionOverrideValue = -1;
                        break;
                    case 2:
                        restrictionOverrideValue = 0;
                        break;
                    case 3:
                        restrictionOverrideValue = 1;
                        break;
                    default:
                        throw new NullPointerException();
                }
                sectionParams.add(UrlBuilder.joinIntPair(restrictionOverrideValue, 3, restrictionOverrideKey));
            }
            sectionalIndex++;
        }

        // Uターンの許可設定を行います.
        if (carSection.isUTurnAllowance()) {
            sectionParams.add(UrlBuilder.joinIntPair(1, 3, "car_uturn_allowance"));
        }

        // 危険交差点での回避条件を設定します.
        final List<RiskCrossingAvoidCondition> riskCrossingAvoidConditions = carSection.getRiskCrossingAvoidConditions();
        // Each condition contributes its own joined group. The key is written only if at least one
        // group is non-empty.
        if (!riskCrossingAvoidConditions.isEmpty()) {
            final List<String> dangerousCrossingTrafficAvoidanceList = new ArrayList<>();
            for (RiskCrossingAvoidCondition riskAvoidCondition : riskCrossingAvoidConditions) {
                final List<String> dangerousCrossingTrafficAvoidanceParam = new ArrayList<>();
                riskAvoidCondition.getClass();
                // 無視する危険交差点の強度を指定します.
                if (!(1 == 1)) {
                    dangerousCrossingTrafficAvoidanceParam.add(UrlBuilder.joinWithSeparator(7, "strength", "default"));
                }
                if (!(1 == 1)) {
                    dangerousCrossingTrafficAvoidanceParam.add(UrlBuilder.joinWithSeparator(7, "from", "any"));
                }
                if (!(1 == 1)) {
                    dangerousCrossingTrafficAvoidanceParam.add(UrlBuilder.joinWithSeparator(7, "to", "any"));
                }

                if (!dangerousCrossingTrafficAvoidanceParam.isEmpty()) {
                    dangerousCrossingTrafficAvoidanceList.add(UrlBuilder.joinStrings(dangerousCrossingTrafficAvoidanceParam, 6));
                }
            }

            // 無視する危険交差点の条件を指定します.
            if (!dangerousCrossingTrafficAvoidanceList.isEmpty()) {
                sectionParams.add(
                        UrlBuilder.joinWithSeparator(
                                3,
                                "dangerous_crossing_traffic_avoidance",
                                UrlBuilder.joinStrings(dangerousCrossingTrafficAvoidanceList, 5)
                        )
                );
            }
        }

        // 高速道路の回避条件を設定します.
        final List<HighwayAvoidCondition> highwayAvoidConditions = carSection.getHighwayAvoidConditions();
        // Each avoid condition becomes one group that always contains category, so a non-empty
        // condition list always writes highway_avoidance. The groups are joined with separator
        // code 6 inside and code 5 between them.
        if (!highwayAvoidConditions.isEmpty()) {
            List<String> highwayAvoidanceList = new ArrayList<>();
            for (HighwayAvoidCondition highwayAvoidCondition : highwayAvoidConditions) {
                final List<String> highwayAvoidanceParam = new ArrayList<>();
                highwayAvoidCondition.getClass();

                // 対象となる道路種別を設定します.
                highwayAvoidanceParam.add(UrlBuilder.joinIntPair(0, 7, "category"));

                // 有料無料を指定します.
                if (!(1 == 1)) {
                    highwayAvoidanceParam.add(UrlBuilder.joinIntPair(0, 7, "toll"));
                }

                // 車専用道指定を設定します.
                if (!(1 == 1)) {
                    highwayAvoidanceParam.add(UrlBuilder.joinIntPair(0, 7, "car-only"));
                }

                highwayAvoidanceList.add(UrlBuilder.joinStrings(highwayAvoidanceParam, 6));
            }

            sectionParams.add(
                    UrlBuilder.joinWithSeparator(
                            3,
                            "highway_avoidance",
                            UrlBuilder.joinStrings(highwayAvoidanceList, 5)
                    )
            );
        }

        // 部分ルートの詳細指定を取得します
        Map<Integer, StringSetCondition> subRouteParams = carSection.getSubRouteParams();
        if (!subRouteParams.isEmpty()) {
            // Orders run from 0 up to and including the via count, so the destination leg is
            // covered. Map keys outside that range are ignored.
            int spotCount = carSection.getViaSpotCount() + 1;
            for (int order = 0; order < spotCount; ++order) {
                StringSetCondition condition = subRouteParams.get(order);
                if (condition != null) {
                    String spotIndexParam = "subrouteparam" + order;
                    // shape引き継ぎ対象を設定します.
                    String[] restoreShapes = condition.names;
                    // Shape names are encoded one by one, and any name that encodes to null is
                    // dropped. If none remain, the restore-shapes key is skipped for this leg.
                    if (restoreShapes != null && restoreShapes.length > 0) {
                        final List<String> shapeIds = new ArrayList<>();
                        for (String shapeId : restoreShapes) {
                            shapeId = encodeParamValue(shapeId);
                            if (shapeId != null) {
                                shapeIds.add(shapeId);
                            }
                        }
                        if (!shapeIds.isEmpty()) {
                            sectionParams.add(
                                    UrlBuilder.joinWithSeparator(
                                            3,
                                            StringConcat.concat(
                                                    spotIndexParam,
                                                    "_restore-shapes"
                                            ),
                                            UrlBuilder.joinStrings(shapeIds, 5)
                                    )
                            );
                        }
                    }
                    // 優先させる観光道路のIDを設定します.
                    Set<Integer> preferredTourismRoadIds = condition.preferredTourismRoadIds;
                    // The preferred tourism road IDs of a leg are joined with commas, unlike the
                    // underscore joins used for the section-wide road ID sets.
                    if(!preferredTourismRoadIds.isEmpty()) {
                        sectionParams.add(
                                        UrlBuilder.joinWithSeparator(
                                                3,
                                                StringConcat.concat(
                                                        spotIndexParam,
                                                        "_preferred-tourism-road-id"),
                                                TextUtils.join(",",preferredTourismRoadIds)));
                    }
                }
            }
        }

        // 観光道路の情報をルートに出力するかを指定します.
        if(carSection.isOutputTourismRoad()) {
            sectionParams.add(UrlBuilder.joinIntPair(1, 3, "output_tourism_road"));
        }

        // バイパス回避の設定.
        if(carSection.isBypassAvoidance()) {
            sectionParams.add(UrlBuilder.joinIntPair(1, 3, "bypass_avoidance"));
        }

        // The base class appends its own entries to the same list here. It must run before the
        // join on the next line, or its entries would be missing from rsp1.
        addSectionParams(sectionParams, section, preInfo, hasBucketIfAvailable);
        // All collected section entries go out as one rsp1 value joined with separator code 2.
        // Everything after this point is written as separate top-level query keys.
        queryBuilder.addQueryString("rsp1", UrlBuilder.joinStrings(sectionParams, 2));


        // 前ルート再現指定

        RouteDirectionType shapePointsRestoreRouteDir = carSection.getShapePointsRestoreRouteDir();
        // The restore direction is a top-level key and is omitted when the direction is NONE.
        if (shapePointsRestoreRouteDir != RouteDirectionType.NONE) {
            queryBuilder.addQuery(shapePointsRestoreRouteDir.value, "restored_route_direction");
        }

        // 再探索の再現性指標の指定
        int rerouteReproducibility = carSection.getRerouteReproducibility();
        // Reproducibility is sent only for searchId 2, and only when it differs from 100.
        if (searchId == 2 && rerouteReproducibility != 100) {
            queryBuilder.addQuery(rerouteReproducibility, "reproducibility_index");
        }

        // ルートトレースリンクの指定
        final List<RouteTraceLink> routeTraceLinkList = carSection.getRouteTraceLinks();
        final List<String> routeTraceForApi = new ArrayList<>();
        // One entry is added per trace link, formatted with Locale.JAPAN so that the digits stay
        // ASCII whatever the device locale.
        for (RouteTraceLink routeTraceLink : routeTraceLinkList) {
            routeTraceLink.getClass();
            routeTraceForApi.add(
                    String.format(
                            Locale.JAPAN,
                            "%d:%d",
                            zero,
                            zero
                    )
            );
        }
        // route_trace_links1 is written only when the section has at least one trace link. Its
        // entries are joined with separator code 2, the same code used for rsp1.
        if (routeTraceForApi.size() > 0) {
            queryBuilder.addQueryString("route_trace_links1", UrlBuilder.joinStrings(routeTraceForApi, 2));
        }

        // 参照ルート中の生活道路を考慮し直すかを指定します
        boolean isIncludeUnwarrantedRoadsInOriginalRoute = carSection.isIncludeUnwarrantedRoadsInOriginalRoute();
        // include_unwarrantedroad_in_reference is added as a fixed 1 only when the flag is true.
        if(isIncludeUnwarrantedRoadsInOriginalRoute) {
            queryBuilder.addQuery(1, "include_unwarrantedroad_in_reference");
        }

        // 追加規制の考慮を指定します.
        int considerSpecialTrafficRegulations = carSection.getConsiderSpecialTrafficRegulations();
        // Zero means the key is omitted. Any other value is passed through unchanged as
        // x_refer_additional_restriction.
        if (considerSpecialTrafficRegulations != 0) {
            queryBuilder.addQuery(considerSpecialTrafficRegulations, "x_refer_additional_restriction");
        }
    }

}
