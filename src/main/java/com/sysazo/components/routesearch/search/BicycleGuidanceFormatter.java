/*
 * Builds the bicycle route-search request on top of the shared request builder. The base options
 * are applied first; then bicycle settings from an NTBicycleSection are collected into a list and
 * packed into a single rsp1 parameter. buildRequestUrl and buildRequestBody share
 * appendBicycleParams and differ only in whether all parameters are appended and in how the shared
 * queryBuilder is read back. queryBuilder is instance state that each build resets, so the output
 * reflects only the latest call. Some entries depend on others: the general priority entry is
 * removed again once shade-route priorities are added.
 */
package com.sysazo.components.routesearch.search;

import android.util.SparseArray;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;
import com.sysazo.components.routesearch.search.NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority;
import config.ConfigSource;
import app.util2.UrlBuilder;
import text.StringConcat;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

/**
 * 自転車用ガイドフォーマッタ。
 *
 */
public final class BicycleGuidanceFormatter extends RouteSearchRequestBuilder {

    private static final NTBicycleRouteSearchPriority DEFAULT_VALUE =
            NTBicycleRouteSearchPriority.FLAT;

    public BicycleGuidanceFormatter(ConfigSource config) {
        super(config);
    }

    @Override
    public final String buildRequestUrl(NTRouteSection section, PreviousRouteInfo previousRouteInfo, int requestType,
                                  int searchType, boolean enableQuotaLog,
                                  boolean enableGuideMetaSetting, RouteParamSource paramSource,
                                  NTGuideLanguage language, NTDatum geoDatum) {
        // Any other section type gives null, because appendBicycleParams casts to
        // NTBicycleSection.
        if (!(section instanceof NTBicycleSection)) {
            return null;
        }
        appendBicycleParams(section, previousRouteInfo, requestType, enableQuotaLog,
                enableGuideMetaSetting, false, paramSource, language, geoDatum);
        // The URL form always passes false for appendAllParams and returns the query field.
        return queryBuilder.query;
    }

    @Override
    public final String buildRequestBody(NTRouteSection section, PreviousRouteInfo previousRouteInfo, int requestType,
                                      int searchType, boolean enableQuotaLog, boolean enableGuideMetaSetting,
                                      RouteParamSource paramSource, NTGuideLanguage language, NTDatum geoDatum) {
        if (!(section instanceof NTBicycleSection)) {
            return null;
        }
        // enableGuideMetaSetting is also passed as appendAllParams here, so the body carries all
        // parameters only when guide metadata is on. The result is queryBuilder's toString.
        appendBicycleParams(section, previousRouteInfo, requestType, enableQuotaLog,
                enableGuideMetaSetting, enableGuideMetaSetting, paramSource, language, geoDatum);
        return queryBuilder.toString();
    }

    public final void appendBicycleParams(NTRouteSection inputSection, PreviousRouteInfo previousRouteInfo,
                                     int requestType, boolean enableQuotaLog,
                                     boolean enableGuideMetaSetting, boolean appendAllParams,
                                     RouteParamSource paramSource, NTGuideLanguage language,
                                     NTDatum geoDatum) {
        // queryBuilder is reused, so clearing it first keeps parameters from an earlier request
        // out of this one.
        queryBuilder.query = "";
        super.applyRequestOptions(inputSection, requestType, enableQuotaLog,
                enableGuideMetaSetting, appendAllParams, paramSource, language, geoDatum);

        // バージョンを追加する。
        queryBuilder.addQuery(1, "bicycle_guidance_version");

        // Both public builders check the type first. A direct call with any other section type
        // throws ClassCastException here.
        NTBicycleSection section = (NTBicycleSection) inputSection;

        // 検索ルートのパラメータ。
        List<String> searchRouteParamList = new ArrayList<>();

        // 交通手段を設定。
        searchRouteParamList.add(UrlBuilder.joinIntPair(4, 3, "trans"));

        // 経路計算の優先項目を設定
        searchRouteParamList.add(
                UrlBuilder.joinWithSeparator(3, "priority",
                        encodeValueList(section.getPriorityList(), NTBicycleRouteSearchPriority.DEFAULT)));
        // The entry just added is kept by value so it can be removed later if shade-route
        // priorities replace it.
        String priorityValue = searchRouteParamList.get(searchRouteParamList.size() - 1);

        // 移動速度を設定。
        searchRouteParamList.add(UrlBuilder.joinIntPair(section.getSpeed(), 3, "speed"));

        // 通らない道路の種別を取得
        AbstractCollection<CyclingSpaceType> setCyclingSpaceType = section.getUnrecognizedCyclingSpaceTypes();

        // 通らない道路の設定があった場合はURLに付与
        if (setCyclingSpaceType.size() > 0) {
            // The value is the plain sum of each selected type's value, so types with values 1 and
            // 4 give 5. An empty set adds no entry.
            int cyclingSpaceTypeValue = 0;
            for (CyclingSpaceType type : setCyclingSpaceType) {
                cyclingSpaceTypeValue += type.value;
            }
            // 走れない道路の設定をCyclingSpaceTypeに基づいて作成
            searchRouteParamList.add(
                    UrlBuilder.joinIntPair(cyclingSpaceTypeValue, 3, "except_cycling_space"));
        }

        // ラウンドルートの設定を追加する。
        addRoundRouteParams(searchRouteParamList, section.getRoundRouteParam());

        // 日陰ルートの設定を追加する。
        // Note:複数プライオリティ対応のためのインデックス。
        int index = 1;
        // Each priority with an active shade setting gets a numbered pair of keys, and only
        // priorities that qualify are counted. With priorities [A, B] and shade only on B, B gets
        // shaderoute1_shadepriority and shaderoute1_priority.
        for (NTBicycleRouteSearchPriority key : section.getPriorityList()) {
            SunShadeParam shadeRouteParam = section.getShadeRouteParam(key);
            if (shadeRouteParam != null &&
                    shadeRouteParam.sunShade != SunShadeParam.SunShadeType.NONE) {
                String indexedKeyPre = "shaderoute" + index;
                // 日陰ルートの設定。
                String shadeKey = StringConcat.concat(indexedKeyPre, "_shadepriority");
                searchRouteParamList.add(UrlBuilder.joinIntPair(shadeRouteParam.sunShade.value, 3, shadeKey));
                // 優先項目の設定。
                String priorityKey = indexedKeyPre + "_priority";
                searchRouteParamList.add(UrlBuilder.joinIntPair(key.getValue(), 3, priorityKey));
                index++;
            }
        }

        // 日陰ルートを設定した場合は先に追加した優先項目を削除する。
        if ((requestType != 1) && (index > 1)) {
            // An index above 1 means at least one shade pair was added, and for any request type
            // other than 1 the general priority entry is then dropped. remove deletes the first
            // equal string, which is that entry.
            searchRouteParamList.remove(priorityValue);
        }

        // 日陰率の表示設定を追加する。
        if (section.isOutputShadeRate()) {
            searchRouteParamList.add(
                    UrlBuilder.joinWithSeparator(3, "display_shade_rate", "1"));
        }

        // 車種の設定を追加する。
        if (section.getBicycleType() != BicycleType.NORMAL) {
            searchRouteParamList.add(UrlBuilder.joinIntPair(section.getBicycleType().value,
                    3, "bicycle_vehicle_type"));
        }

        // 経由地の順番指定がある場合のみ適用。
        if (!section.isViaOptimalOrder()) {
            // 個別の優先項目設定を行う。
            SparseArray<NTBicycleRouteSearchPriority> customPriorityList = new SparseArray<>();
            // 各経由地、目的地の個別優先項目設定を追加する。
            int count = section.getViaSpotCount();
            // Keys 0 to count-1 hold via-spot priorities and key count holds the destination, so
            // with two via spots the destination goes under key 2. Spots without their own
            // priority are skipped.
            for (int i = 0; i < count; i++) {
                NTBicycleRouteSearchPriority priorityValues = section.getViaIndividualPriorityTyped(i);
                if (priorityValues != null) {
                    customPriorityList.put(i, priorityValues);
                }
            }
            NTBicycleRouteSearchPriority priorityValues = section.getDestinationIndividualPriorityTyped();
            if (priorityValues != null) {
                customPriorityList.put(count, priorityValues);
            }

            if (customPriorityList.size() > 0) {
                // 個別の優先項目設定を適用。
                searchRouteParamList.add(UrlBuilder.joinWithSeparator(3, "indivpriority",
                        encodeSparseValues(customPriorityList)));
            }
        }

        // セクションのパラメータ。
        addSectionParams(searchRouteParamList, inputSection, previousRouteInfo, enableQuotaLog);

        // ルート形状を復元する方向を設定する。
        RouteDirection shapePointsRestoreRouteDir = section.getShapePointsRestoreRouteDir();
        // This is added directly to queryBuilder rather than to the rsp1 list, so it becomes a
        // top-level parameter.
        if (shapePointsRestoreRouteDir != RouteDirection.NONE) {
            queryBuilder.addQuery(shapePointsRestoreRouteDir.value, "restored_route_direction");
        }

        // 迂回・渋滞除け優先順のパラメータ。
        List<NTBicycleRouteSearchPriority> bypassPriority = new ArrayList<>();

        // 車の通行規制回避を追加する。
        int carTrafficAvoidance = section.getCarTrafficAvoidanceLevel();
        // The priority order and the avoidance level are added together, and only when the level
        // is positive and at least one listed priority is enabled in the section. Otherwise
        // neither appears.
        if (carTrafficAvoidance > 0) {
            // 優先順項目の設定を追加する。
            for (NTBicycleRouteSearchPriority p : section.getCarTrafficAvoidancePriorities()) {
                // 対象の優先項目のみ設定に追加する。
                if (section.isEnabledPriority(p)) {
                    bypassPriority.add(p);
                }
            }
            if (bypassPriority.size() > 0) {
                // 迂回・渋滞避け優先順の設定を追加する。
                searchRouteParamList.add(UrlBuilder.joinWithSeparator(3, "car_traffic_avoidance_priority",
                        encodeValueList(bypassPriority, NTBicycleRouteSearchPriority.DEFAULT)));

                // 車の通行規制回避の設定を追加する。
                searchRouteParamList.add(UrlBuilder.joinIntPair(carTrafficAvoidance, 3, "car_traffic_avoidance"));
            }
        }

        // 組み立てたすべてのパラメータをリクエストに適用する。
        queryBuilder.addQueryString("rsp1", UrlBuilder.joinStrings(searchRouteParamList, 2));
    }
}
