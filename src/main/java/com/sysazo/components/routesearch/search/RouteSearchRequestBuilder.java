/*
 * Turns a route section and its options into request parameters for an online route search.
 * Subclasses supply buildRequestUrl and buildRequestBody. applyRequestOptions adds the common
 * query options straight to queryBuilder. The static helpers append joined key and value strings
 * to a caller's list in a fixed order: origin, destination, via spots, then either first-search
 * time settings or reroute data, then the UTC offset. Spot and location helpers add a key only
 * when its value is set, so unset fields are left out rather than sent as defaults.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;
import android.util.SparseArray;

import config.ConfigSource;
import app.util2.UrlBuilder;
import text.StringConcat;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.components.routesearch.route.NTHighwayPointData;
import com.sysazo.components.routesearch.route.NTIntersectionPointData;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.route.NTRouteSpotLocation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 経路探索リクエスト用のUrl/Bodyを生成する
 */
public abstract class RouteSearchRequestBuilder {

    private static final Pattern PATTERN_NODE_ID_LINK_ID_FORMAT = Pattern.compile("^[0-9]+$");
    private static final Pattern PATTERN_NODE_ID_LINK_ID_BOTH_DIRECTION_FORMAT = Pattern.compile("^-[0-9]+$");

    public UrlBuilder queryBuilder;

    /**
     * queryBuilder stays null when configSource is null, so applyRequestOptions needs a builder
     * made from a source or one assigned later to the public field.
     */
    public RouteSearchRequestBuilder(ConfigSource configSource) {
        if (configSource != null) {
            String baseUrl = configSource.getBaseUrl();
            queryBuilder = new UrlBuilder(baseUrl);
        }
    }

    public abstract String buildRequestUrl(NTRouteSection section, PreviousRouteInfo previousRouteInfo, int searchType, int searchLimit, boolean useCache, boolean useLaneInfo, RouteParamSource shadeType, NTGuideLanguage language, NTDatum datum);

    public abstract String buildRequestBody(NTRouteSection section, PreviousRouteInfo previousRouteInfo, int searchType, int searchLimit, boolean useCache, boolean useLaneInfo, RouteParamSource shadeType, NTGuideLanguage language, NTDatum datum);

    /**
     * Adds the options shared by every request in a fixed order: submit and comp, rstype,
     * routecache and guidance_format, then the optional keys below.
     */
    public void applyRequestOptions(NTRouteSection section, int searchType, boolean useCache, boolean useLaneInfo, boolean useTerrainInfo, RouteParamSource shadeType, NTGuideLanguage language, NTDatum datum) {
        queryBuilder.addQueryString("submit", "dsr");
        queryBuilder.addQueryString("comp", "compress");
        // 探索種別をrstypeの値に変換
        int rsType;
        // searchType 1, 2 and 3 become rstype 0, 1 and 2, values 4 to 6 pass through unchanged and
        // 7 becomes -1, so rstype 3 is never produced here. Any searchType outside 1 to 7 throws
        // after only submit and comp have been added.
        switch (searchType) {
            case 1:
                rsType = 0;
                break;
            case 2:
                rsType = 1;
                break;
            case 3:
                rsType = 2;
                break;
            case 4:
                rsType = 4;
                break;
            case 5:
                rsType = 5;
                break;
            case 6:
                rsType = 6;
                break;
            case 7:
                rsType = -1;
                break;
            default:
                throw null;
        }
        queryBuilder.addQuery(rsType, "rstype");

        queryBuilder.addQuery(useCache ? 1 : 0, "routecache");
        queryBuilder.addQueryString("guidance_format", "message");

        // outputdata 1 is sent only for sections that do not ask for guidance.
        if (!section.getWithGuidance()) {
            queryBuilder.addQuery(1, "outputdata");
        }
        if (useLaneInfo) {
            queryBuilder.addQuery(1, "highwaylane");
        }
        if (useTerrainInfo) {
            queryBuilder.addQueryString("road-altitude", "true");
        }
        if (shadeType == RouteParamSource.TRUCK) {
            queryBuilder.addQueryString("use-multipoints-for-truck", "true");
        } else if (shadeType == RouteParamSource.BUS) {
            queryBuilder.addQueryString("use-multipoints-for-bus", "true");
        }

        // Japanese is the default and adds no locale; EN_US sends EN_US.UTF8 and any other
        // language sends JA.SJIS.
        if (language != NTGuideLanguage.JA_JP) {
            String localeString;
            switch (language) {
                case EN_US:
                    localeString = "EN_US.UTF8";
                    break;
                case JA_JP:
                default:
                    localeString = "JA.SJIS";
                    break;
            }
            queryBuilder.addQueryString("locale", localeString);
        }
        // Likewise the Tokyo datum adds nothing, WGS84 sends wgs84 and any other datum sends
        // tokyo.
        if (datum != NTDatum.TOKYO) {
            String datumStr;
            switch (datum) {
                case WGS84:
                    datumStr = "wgs84";
                    break;
                case TOKYO:
                default:
                    datumStr = "tokyo";
                    break;
            }
            queryBuilder.addQueryString("datum", datumStr);
        }
    }

    /**
     * Origin and destination contribute every location in their lists, numbered from 1. A via spot
     * contributes only its single spot location, under vposN, where N counts via spots from 1 in
     * list order. For example, two via spots give via1 and vpos1, then via2 and vpos2.
     */
    public static void addSectionParams(List<String> parameterList, NTRouteSection section, PreviousRouteInfo previousRouteInfo, boolean ignoreAssignTime) {
        TransportType transportType = section.getTransportType();
        // 出発地点の設定
        NTRouteSpot originSpot = section.getOriginSpot();
        addSpotParams(parameterList, originSpot, "org");
        addLocationListParams(parameterList, originSpot.getLocationList(), "opos", transportType);

        // 目的地点の設定
        NTRouteSpot destinationSpot = section.getDestinationSpot();
        addSpotParams(parameterList, destinationSpot, "dest");
        addLocationListParams(parameterList, destinationSpot.getLocationList(), "dpos", transportType);

        // 経由地点の設定
        int viaIndex = 1;
        for (NTRouteSpot viaSpot : section.getViaSpotList()) {
            // 経由地の各種パラメータを設定
            addSpotParams(parameterList, viaSpot, "via" + viaIndex);
            addLocationParams(parameterList, viaSpot.getSpotLocation(), "vpos" + viaIndex, transportType);
            // 経由地IDの順番を最適にする
            if (section.isViaOptimalOrder()) {
                // With optimal ordering on, each via spot also gets viaN_method with the value 3.
                parameterList.add(UrlBuilder.joinIntPair(3, 3, "via" + viaIndex + "_method"));
            }
            viaIndex += 1;
        }

        // 初回探索時のパラメータ
        if (previousRouteInfo == null) {
            // 時間指定の設定
            NTRouteSection.SpecifyTimeType timeType = section.getSpecifyTimeType();
            // basis carries the time type's value, and assigntime follows only if a date is also
            // set; with no date, only basis is sent.
            if (section.getSpecifyTimeType() != NTRouteSection.SpecifyTimeType.UNUSED) {
                parameterList.add(UrlBuilder.joinIntPair(timeType.value, 3, "basis"));
                // 出発・到着時間
                Date specifyTime = section.getSpecifyTimeDate();
                if (specifyTime != null) {
                    // The date is written as 14 digits from year to second, in the default time
                    // zone of the runtime; a new formatter is made on each call.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
                    String assignTime = simpleDateFormat.format(specifyTime);
                    parameterList.add(UrlBuilder.joinWithSeparator(3, "assigntime", assignTime));
                }
            }
        } else { // 再探索時に必要となるパラメータ
            // 何区間目と区間番号を指定する
            parameterList.add(UrlBuilder.joinIntPair(previousRouteInfo.subRouteIndex, 3, "subrouteidx"));
            parameterList.add(UrlBuilder.joinIntPair(previousRouteInfo.linkIndex, 3, "linkidx"));

            // 現在地の設定
            NTGeoLocation position = previousRouteInfo.passedLocation;
            if (position != null) {
                // The current position is sent longitude first, then latitude, as the integers
                // from getLongitudeMillSec and getLatitudeMillSec.
                String coord = UrlBuilder.joinWithSeparator(3, "curpos_coord", UrlBuilder.joinWithSeparator(5, Integer.toString(position.getLongitudeMillSec()), Integer.toString(position.getLatitudeMillSec())));
                parameterList.add(coord);
            }
            // 再探索結果の出力形式
            parameterList.add(UrlBuilder.joinIntPair(!previousRouteInfo.guidanceOnly ? 3 : 1, 3, "rtres"));

            // チェックモード
            if (previousRouteInfo.checkMode == PreviousRouteInfo.RouteCheckMode.GUIDANCE_AND_ROUTE) {
                parameterList.add(UrlBuilder.joinIntPair(2, 3, "rtroute"));
            }

            Date assignTime = previousRouteInfo.searchTime;
            // On a reroute, the stored search time is sent with basis 0 unless ignoreAssignTime is
            // set; in that case neither basis nor assigntime is sent.
            if (!ignoreAssignTime && assignTime != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
                parameterList.add(UrlBuilder.joinIntPair(0, 3, "basis"));
                parameterList.add(UrlBuilder.joinWithSeparator(3, "assigntime", simpleDateFormat.format(assignTime)));
            }
        }

        // タイムゾーン
        Integer utcOffset = section.getTimeUTCOffset();
        // Added for first searches and reroutes alike whenever the section has an offset.
        if (utcOffset != null) {
            parameterList.add(UrlBuilder.joinIntPair(utcOffset, 3, "utc_offset_min"));
        }
    }

    /**
     * Keys are numbered from 1, so key opos with two locations yields opos1 and opos2, each passed
     * to addLocationParams.
     */
    public static void addLocationListParams(List<String> parameterList, List<NTRouteSpotLocation> locationList, String key, TransportType transportType) {
        for (int i = 0, size = locationList.size(); i < size; i++) {
            addLocationParams(parameterList, locationList.get(i), new StringBuilder(key).append(i + 1).toString(), transportType);
        }
    }

    public static void addLocationParams(List<String> parameterList, NTRouteSpotLocation spotLocation, String key, TransportType transportType) {
        if (spotLocation == null) {
            return;
        }
        int latitude = spotLocation.getLatitudeMillSec();
        int longitude = spotLocation.getLongitudeMillSec();
        // -1 marks an unset coordinate. Both must be set, and the value is written as longitude, a
        // comma, then latitude.
        if (latitude != -1 && longitude != -1) {
            String coord = UrlBuilder.joinWithSeparator(3, StringConcat.concat(key, "_coord"), longitude + "," + latitude);
            parameterList.add(coord);
        }
        //  方向
        int direction = spotLocation.getDirection();
        // A direction of -1 likewise leaves the key out.
        if (direction != -1) {
            String directData = UrlBuilder.joinIntPair(direction, 3, key + "_dir");
            parameterList.add(directData);
        }
        NTCarRoadCategory roadCategory = spotLocation.getRoadCategory();
        if (roadCategory != NTCarRoadCategory.EMPTY && roadCategory != NTCarRoadCategory.NONE) {
            String roadCategoryKey = StringConcat.concat(key, "_rcategory");
            // The category is sent as the bitwise complement of its value; a category value of 4
            // becomes -5, which has every bit set except bit 2.
            int bitmask = ~roadCategory.getValue();
            parameterList.add(UrlBuilder.joinIntPair(bitmask, 3, roadCategoryKey));
        }
        // 両方向情報
        if (spotLocation.getBothDirection()) {
            String bothDirection = UrlBuilder.joinIntPair(1, 3, key + "_both");
            parameterList.add(bothDirection);
        }

        // 訪問地点での滞在時間
        int stayTime = spotLocation.getStayTime();
        // Stay times from 1 to 86400 are sent; zero, negative or larger values are left out.
        if (stayTime > 0 && stayTime <= 86400) {
            String stayTimeStr =  UrlBuilder.joinIntPair(stayTime, 3, key + "_staytime");
            parameterList.add(stayTimeStr);
        }

        // 地点に対するUターンの設定
        NTRouteSpotLocation.UTurnPolicy uTurnPolicy = spotLocation.getUTurnPolicy();
        // Only two pairs add a U-turn key: Possible on a car sends 0, and Illegal on any other
        // transport sends 1. All other pairs add nothing.
        if (uTurnPolicy == NTRouteSpotLocation.UTurnPolicy.Possible && transportType == TransportType.CAR) {
            parameterList.add(UrlBuilder.joinWithSeparator(3, key + "_uturn", "0"));
        } else if (uTurnPolicy == NTRouteSpotLocation.UTurnPolicy.Illegal && transportType != TransportType.CAR) {
            parameterList.add(UrlBuilder.joinWithSeparator(3, key + "_uturn", "1"));
        }

        // 地点の階情報
        if (spotLocation.getFloor().isIndoor() && spotLocation.getFloor().getFloorID() != 0) {
            parameterList.add(UrlBuilder.joinIntPair(spotLocation.getFloor().getAreaID(), 3, StringConcat.concat(key, "_areaid")));
            parameterList.add(UrlBuilder.joinIntPair(spotLocation.getFloor().getBuildingID(), 3, key + "_buildingid"));
            parameterList.add(UrlBuilder.joinIntPair(spotLocation.getFloor().getFloorID(), 3, key + "_floor"));
        }

        NTHighwayPointData highwayPointData = spotLocation.getHighwayPointData();
        NTIntersectionPointData intersectionPointData = spotLocation.getIntersectionPointData();
        // Highway data takes precedence: when both are set, only the _ic key with location id and
        // type value is sent, and the intersection id is left out.
        if (highwayPointData != null) {
            /* 高速ICのウェイポイント対応 */
            parameterList.add(UrlBuilder.joinIntList(5, StringConcat.concat(key, "_ic"),
                    Arrays.asList(
                            highwayPointData.getLocationId(),
                            highwayPointData.getType().getValue())));
        } else if (intersectionPointData != null) {
            /* 交差点ウェイポイント対応 */
            parameterList.add(UrlBuilder.joinIntPair(intersectionPointData.getIntersectionId(),
                    3, StringConcat.concat(key, "_intersectionid")));
        }

        if (spotLocation.isExcludeTunnel()) {
            parameterList.add(UrlBuilder.joinWithSeparator(3, key + "_tunnel", "unuse"));
        }

        if (spotLocation.isOptimizeLinkDir()) {
            parameterList.add(UrlBuilder.joinWithSeparator(3, key + "_optimizelinkdir","1"));
        }
    }

    public static void addSpotParams(List<String> parameterList, NTRouteSpot spot, String key) {
        String spotID = spot.getSpotID();
        String provID = spot.getProvID();
        // A spot id is sent only when both ids are present, written as provID, a hyphen, then
        // spotID.
        if (!TextUtils.isEmpty(spotID) && !TextUtils.isEmpty(provID)) {
            parameterList.add(UrlBuilder.joinWithSeparator(3, StringConcat.concat(key, "_spotid"), provID + "-" + spotID));
        }

        String nodeID = spot.getNodeID();
        if (!TextUtils.isEmpty(nodeID)) {
            parameterList.add(UrlBuilder.joinWithSeparator(3, key + "_nodeid", nodeID));
        }

        // encodeParamValue returns null for a missing or empty name, and the check below then
        // skips the key.
        String urlEncodeSpotName = encodeParamValue(spot.getSpotName());
        if (!TextUtils.isEmpty(urlEncodeSpotName)) {
            parameterList.add(UrlBuilder.joinWithSeparator(3, key + "_name", urlEncodeSpotName));
        }

        NTRouteSpot.AlongsideOption alongsideOption = spot.getAlongsideOption();
        if (alongsideOption != NTRouteSpot.AlongsideOption.NONE) {
            parameterList.add(UrlBuilder.joinIntPair(alongsideOption.code, 3, StringConcat.concat(key, "_side")));
        }

        String addressCode = spot.getAddressCode();
        if (!TextUtils.isEmpty(addressCode)) {
            parameterList.add(UrlBuilder.joinWithSeparator(3, key + "_addresscode", addressCode));
        }

        StringList spotLabels = new StringList();
        // Labels are gathered first and sent as one _labels entry only if at least one applies:
        // voiceguide false for spots without voice guidance, restflag true for rest spots.
        if (!spot.hasVoiceGuide()) {
            spotLabels.add(UrlBuilder.joinWithSeparator(7, "voiceguide", "false"));
        }
        if (spot.isRestSpot()) {
            spotLabels.add(UrlBuilder.joinWithSeparator(7, "restflag", "true"));
        }
        if (!spotLabels.isEmpty()) {
            String labels = UrlBuilder.joinStrings(spotLabels, 5);
            parameterList.add(UrlBuilder.joinWithSeparator(3, key + "_labels", labels));
        }

    }
    /**
     * Null limits add nothing. Otherwise roundroute_type 1 is sent first, roundroute_num only when
     * mode is above 1 and roundroute_distance only when limit differs from 3000. The variation
     * priority is sent as option minus 1 only when option is not 1, so option 3 is sent as 2.
     */
    public static void addRoundRouteParams(List<String> parameterList, SearchLimits limits) {
        if (limits == null) {
            return;
        }
        parameterList.add(UrlBuilder.joinIntPair(1, 3, "roundroute_type"));
        if (limits.mode > 1) {
            parameterList.add(UrlBuilder.joinIntPair(limits.mode, 3, "roundroute_num"));
        }
        if (limits.limit != 3000) {
            parameterList.add(UrlBuilder.joinIntPair(limits.limit, 3, "roundroute_distance"));
        }
        if (limits.option != 1) {
            String optionStr = UrlBuilder.joinIntPair((limits.option - 1), 3, "roundroute_variation_priority");
            parameterList.add(optionStr);
        }
    }
    /**
     * A null or empty list sends only the default's code. Otherwise each code is sent in list
     * order; for example, RouteCostMode NORMAL and TRANSIT_TIME give 0 and 3 joined into one
     * string.
     */
    public static <E extends Enum<E> & NTRouteSection.ValueProvider> String encodeValueList(List<E> values, E defaultVaule) {
        if (values == null || values.isEmpty()) {
            return Integer.toString(defaultVaule.getValue());
        } else {
            ArrayList<String> list = new ArrayList<>();
            for (E value : values) {
                list.add(Integer.toString(value.getValue()));
            }
            return UrlBuilder.joinStrings(list, 6);
        }
    }

    /**
     * An empty array yields an empty string. Otherwise each entry is written as its key paired
     * with its value's code, in ascending key order, and the entries are joined.
     */
    public static <E extends Enum<E> & NTRouteSection.ValueProvider> String encodeSparseValues(SparseArray<E> values) {
        int size = values.size();
        if (size == 0) {
            return "";
        } else {
            ArrayList<String> strList = new ArrayList<>();
            for (int index = 0; index < size; index++) {
                int id = values.keyAt(index);
                E value = values.valueAt(index);
                String idStr = String.valueOf(id);
                strList.add(UrlBuilder.joinIntPair(value.getValue(), 7, idStr));
            }
            return UrlBuilder.joinStrings(strList, 5);
        }
    }

    /**
     * パラメータに指定する値をエンコードします
     *
     * @param paramValue 引数
     * @return エンコードした値
     */
    public static String encodeParamValue(String paramValue) {
        // The value is encoded as UTF-8, then the characters URLEncoder leaves as they are (. - *
        // _) and the + standing for a space get percent escapes, and the result is encoded again
        // so that every % becomes %25. For example, "a b" becomes a+b, then a%20b, then a%2520b. A
        // literal plus in the input is already %2B after the first pass, so only spaces turn into
        // %20.
        if (TextUtils.isEmpty(paramValue)) {
            return null;
        }
        try {
            String result = URLEncoder.encode(paramValue, "UTF-8");
            // URLEncoder.encode()の結果に追加のエンコード処理を実施
            result = result.replace(".", "%2e");
            result = result.replace("-", "%2d");
            result = result.replace("*", "%2a");
            result = result.replace("_", "%5f");
            result = result.replace("+", "%20");

            return URLEncoder.encode(result, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

}
