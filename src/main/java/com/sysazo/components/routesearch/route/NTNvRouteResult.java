/*
 * Wraps a native route search record and exposes its computed route, which is made of subroutes,
 * their links and each link's coordinates, to Java for guidance, rerouting and display. The
 * constructor reads the route pointer from the record, builds mRoute, and then derives the
 * floor-transition list and the passed-road list from it once. Distance, time and coordinate
 * queries walk mRoute by subroute, link and coordinate index, check those indexes with the
 * isValidRouteIndex overloads, and answer bad input with -1, null or Integer.MAX_VALUE. The
 * reroute, byway and route-check builders read the section and summary stored by setRouteSection
 * and setSummary, and return null until both are set. Every call that passes the raw record
 * pointer to native code holds mSearchRecordPointerLock, and destroy, also reached from finalize,
 * releases that pointer at most once.
 */
package com.sysazo.components.routesearch.route;

import android.graphics.Point;


import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.search.NTBicycleSection;
import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.NTWalkSection;
import com.sysazo.components.routesearch.search.TransportType;
import com.sysazo.components.routesearch.search.PreviousRouteInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import region.MapRegion;

public class NTNvRouteResult {

    /**
     * Positions of the subroute and link values inside the two-element int arrays returned by
     * getNextRouteIndex and getMatchingRouteIndex.
     */
    public static final int SUB_ROUTE_INDEX = 0;
    public static final int LINK_INDEX = 1;

    private static final String TAG = "NTNvRouteResult";

    static {
        // Runs when the class is initialized, so the native methods below are bound before any
        // instance or static factory can call them; if a library is missing, loading fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("NvSearcher");
    }

    /**
     * Lazily filled cache for getRegion; it stays null until the native region lookup first
     * succeeds.
     */
    protected MapRegion mRegion;

    private boolean mIsFollowRoad;

    /**
     * Search conditions this route was computed from; the reroute, byway and check builders,
     * getDeparture, getDestination, getViaPoint, getTransport and getRegion all read it.
     */
    private NTRouteSection mRouteSection;

    /**
     * Summary supplying the route ID, the search identifier, the creator type and the transport
     * used by calcCalorie; the getters fall back to "", UNKNOWN, -1 or null while it is unset.
     */
    private NTRouteSummary mSummary;

    /**
     * Guards every read of mSearchRecordPointer that is handed to native code, so destroy cannot
     * free the record while another thread is using it.
     */
    private final Object mSearchRecordPointerLock = new Object();

    /**
     * Native search record handle; destroy sets it to 0, which makes later destroy calls and the
     * floor-info initialization skip their native work.
     */
    private long mSearchRecordPointer;

    private NTNvRoute mRoute;
    private final List<NTRouteFloorInfo> mRouteFloorInfo = new ArrayList<>();
    private final List<MetadataReader> mRouteRoadInfo = new ArrayList<>();

    /**
     * The order of these steps matters: the route has to exist before the floor and road lists are
     * built, because both initializers read mRoute.
     */
    public NTNvRouteResult(long searchRecordPointer) {
        mSearchRecordPointer = searchRecordPointer;
        long theRouteNative = ndkNvRouteResultGetRoutePointer(mSearchRecordPointer);
        mRoute = createRoute(theRouteNative);
        initRouteFloorInfoList();
        initRouteRoadInfoList();
    }

    /**
     * The class name is converted from dotted form to the slash-separated form JNI uses for class
     * lookup, so "a.b.NTCarSection" becomes "a/b/NTCarSection"; native code creates the section
     * with the class named this way.
     */
    public static NTNvRouteResult createRouteResult(long searchRecordPointer, Class<? extends NTRouteSection> clazz) {
        return ndkCreateNvRouteResultFromPointer(searchRecordPointer, clazz.getName().replace(".", "/"));
    }

    public static NTNvRoute createRoute(long theRouteNative) {
        return new NTNvRoute(theRouteNative);
    }

    /**
     * ルートデータをオブジェクトに変換します.
     *
     * @param nvsystem  ルートデータのバイト配列.
     * @return  {@link NTNvRouteResult}
     */
    public static NTNvRouteResult parseRouteData(byte[] nvsystem, Class<? extends NTRouteSection> clazz) {
        return ndkCreateNvRouteResultFromBinary(nvsystem, clazz.getName().replace(".", "/"));
    }

    public static native NTNvRouteResult ndkCreateNvRouteResultFromPointer(long nvRouteResultNative, String sectionClassName);

    public static native NTNvRouteResult ndkCreateNvRouteResultFromBinary(byte[] rootBytes, String sectionClassName);

    /**
     * ルートデータのバイト配列を取得します
     *
     * @return ルートデータのバイト配列
     */
    public byte[] serialize() {
        synchronized (mSearchRecordPointerLock) {
            return ndkNvRouteResultSerialize(mSearchRecordPointer);
        }
    }

    /**
     * バイト配列のルートデータから{@link NTNvRouteResult}の取得
     *
     * @param routeBinary ルートデータのバイト配列
     * @return {@link NTNvRouteResult}
     */
    public static NTNvRouteResult deserialize(byte[] routeBinary) {
        return ndkNvRouteResultDeserialize(routeBinary);
    }

    /**
     * インスタンスが保持しているポインタを廃棄します.
     */
    public void destroy() {
        synchronized (mSearchRecordPointerLock) {
            if (mSearchRecordPointer != 0) {
                ndkNvRouteResultDestroy(mSearchRecordPointer);
            }
            mSearchRecordPointer = 0;
        }
    }

    /**
     * 追い経路用のルートセクションを生成します
     */
    public NTRouteSection createRouteSectionForByway(NTGuidanceRouteMatchResult matchResult,
                                                     NTRouteSpotLocation spotLocation,
                                                     NTRouteSummary.RouteSearchIdentifier identifier) {
        if (mRouteSection == null || mSummary == null) {
            return null;
        }
        // 車以外はサポートしない
        if (mRouteSection.getTransportType() != TransportType.CAR) {
            return null;
        }
        // オフライン経路
        if (mSummary.getCreaterType() == NTRouteSummary.CreateFrom.OFFLINE) {
            // 非サポート
            return null;
        }
        // 既に追い経路の場合は非サポート
        if (((NTCarSection) mRouteSection).isBywayRouteSection()) {
            return null;
        }
        // 登録済のルート識別情報が無ければ、元経路の識別情報を設定する
        if (identifier == null) {
            // A null identifier falls back to the identifier stored in the summary, so the new
            // search reuses the original search conditions.
            identifier = mSummary.getIdentifier();
        }
        // The byway section is built as a new object, so mRouteSection keeps its own origin and
        // via spots.
        NTCarSection carSection = createRerouteCarSection(mRouteSection, identifier);
        if (carSection == null) {
            return null;
        }
        // 追い経路探索が指定されている場合は失敗
        if (carSection.isEnabledByway()) {
            return null;
        }
        // 追い経路を生成する
        carSection.setOriginSpot(spotLocation);
        // 経過済経由地を削除
        int subRouteIndex = matchResult.getSubRouteIndex();

        for (int index = 0; index < subRouteIndex; index++) {
            if (!carSection.removeViaSpot(0)) {
                break;
            }
        }
        // 直進道
        carSection.setForceStraight(0);
        // 車速
        carSection.setVehicleSpeed(-1);
        // 経路IDの保持
        carSection.setOriginalRouteId(mSummary.getRouteId());
        carSection.setBywayRouteSection(true);

        return carSection;
    }

    /**
     * 経路再探索用のルートセクションを生成します。
     */
    public NTRouteSection createRouteSectionForReroute(NTGuidanceRouteMatchResult matchResult,
                                                       NTRouteSpotLocation spotLocation,
                                                       NTRouteSummary.RouteSearchIdentifier identifier) {
        if (mRouteSection == null || mSummary == null) {
            return null;
        }

        NTRouteSection prevRouteSection;
        NTRouteSummary.RouteSearchIdentifier currentRouteIdentifier =
            (identifier == null) ? mSummary.getIdentifier() : identifier;
        switch (mRouteSection.getTransportType()) {
            case WALK:
                prevRouteSection = createRerouteWalkSection(mRouteSection, currentRouteIdentifier);
                if (prevRouteSection == null) {
                    return null;
                }
                // This changes the caller's spotLocation object as well as the section built from
                // it.
                spotLocation.setBothDirection(true);
                // 検索方式が現在時刻出発の場合は、現在時刻を設定
                if (prevRouteSection.getSpecifyTimeType() == NTRouteSection.SpecifyTimeType.DEPATURE) {
                    // For departure-time searches the time is refreshed to now, so the reroute
                    // starts from the current moment and not from the original departure time.
                    Calendar calendar = Calendar.getInstance();
                    prevRouteSection.setSpecifyTimeDate(calendar.getTime());
                }
                break;
            case BICYCLE:
                prevRouteSection = createRerouteBicycleSection(mRouteSection, currentRouteIdentifier);
                if (prevRouteSection == null) {
                    return null;
                }
                prevRouteSection.setSpecifyTimeType(NTRouteSection.SpecifyTimeType.UNUSED);
                break;
            case CAR:
            default:
                // If a non-car section reaches this default branch, safeCast yields null and the
                // method returns null, so the cast below only ever runs on a car section.
                prevRouteSection = createRerouteCarSection(mRouteSection, currentRouteIdentifier);
                if (prevRouteSection == null) {
                    return null;
                }
                prevRouteSection.setSpecifyTimeType(NTRouteSection.SpecifyTimeType.UNUSED);

                NTCarSection carSection = (NTCarSection) prevRouteSection;
                // 直進道
                carSection.setForceStraight(0);
                // 車速
                carSection.setVehicleSpeed(-1);
                break;
        }
        // Marks the section as a reroute, then sets the route ID the reroute refers to: a byway
        // section hands its stored original ID to the reroute ID and drops its byway state, while
        // any other section takes the current route's ID.
        prevRouteSection.setRerouteSection(true);
        // 追い経路後の経路再探索である場合、元経路の識別子がセットされているので移動する
        if ((prevRouteSection instanceof NTCarSection)
            && ((NTCarSection) prevRouteSection).isBywayRouteSection()) {
            prevRouteSection.setRouteIdForReroute(prevRouteSection.getOriginalRouteId());
            prevRouteSection.setOriginalRouteId(null);
            ((NTCarSection) prevRouteSection).setBywayRouteSection(false);
        } else {
            prevRouteSection.setRouteIdForReroute(mSummary.getRouteId());
        }
        prevRouteSection.setOriginSpot(spotLocation);

        // 経路再探索では経過済の経由地を削除
        int subRouteIndex = matchResult.getSubRouteIndex();
        for (int index = 0; index < subRouteIndex; index++) {
            if (!prevRouteSection.removeViaSpot(0)) {
                break;
            }
        }
        return prevRouteSection;
    }

    /**
     * パスチェック用のパラメータを生成します
     */
    public PreviousRouteInfo createRouteCheckParameter(NTGuidanceRouteMatchResult matchResult,
                                                       NTRouteSummary.RouteSearchIdentifier identifier) {

        if (mRouteSection == null) {
            return null;
        }
        NTRouteSection prevRouteSection = null;
        switch (mRouteSection.getTransportType()) {
            case WALK:
                prevRouteSection = createRerouteWalkSection(mRouteSection, identifier);
                break;
            case BICYCLE:
                prevRouteSection = createRerouteBicycleSection(mRouteSection, identifier);
                break;
            case CAR:
            default:
                prevRouteSection = createRerouteCarSection(mRouteSection, identifier);
                break;
        }
        if (prevRouteSection == null) {
            return null;
        }
        int subRouteIndex = matchResult.getSubRouteIndex();
        int linkIndex = matchResult.getLinkArrayIndex();
        String routeId = getRouteID();
        NTGeoLocation passedLocation = matchResult.createLocation();
        PreviousRouteInfo passRouteCheckParam = new PreviousRouteInfo();
        passRouteCheckParam.checkMode = PreviousRouteInfo.RouteCheckMode.GUIDANCE_ONLY;

        // 有料情報設定
        passRouteCheckParam.tollGateId = -1;
        passRouteCheckParam.tollRoadId = -1;

        passRouteCheckParam.routeSection = prevRouteSection;
        passRouteCheckParam.subRouteIndex = subRouteIndex;
        passRouteCheckParam.linkIndex = linkIndex;
        passRouteCheckParam.routeId = routeId;
        passRouteCheckParam.passedLocation = passedLocation;
        // 車の場合
        if (prevRouteSection instanceof NTCarSection) {
            NTCarSection routeSection = (NTCarSection) prevRouteSection;

            // 有料情報設定
            passRouteCheckParam.tollGateId = routeSection.getTollGateID();
            passRouteCheckParam.tollRoadId = routeSection.getTollRoadID();
            // 探索基準時間を設定
            passRouteCheckParam.searchTime = getSearchOriginTime();

            // Both branches copy originalRouteId; only a byway section also sets isBywayRoute.
            if (routeSection.isBywayRouteSection()) {
                // 追い経路の場合は、元のルートIDを設定
                passRouteCheckParam.originalRouteId = routeSection.getOriginalRouteId();
                passRouteCheckParam.isBywayRoute = true;
            } else {
                passRouteCheckParam.originalRouteId = routeSection.getOriginalRouteId();
            }
        }
        return passRouteCheckParam;
    }

    /**
     * 車の経路再探索用セクションを生成します
     *
     * @return 車の経路再探索用セクション
     * @param searchIdentifier 車のルート識別情報
     */
    private static NTCarSection createRerouteCarSection(NTRouteSection currentSection,
                                                        NTRouteSummary.RouteSearchIdentifier searchIdentifier) {
        NTCarSection carSection = safeCast(NTCarSection.class, currentSection);
        NTCarRouteSummary.CarSearchIdentifier carSearchIdentifier = safeCast(NTCarRouteSummary.CarSearchIdentifier.class, searchIdentifier);
        if (carSection == null || carSearchIdentifier == null) {
            return null;
        }

        NTCarSection rerouteCarSection = new NTCarSection(carSection);
        rerouteCarSection.setRerouteSearchIdentifier(carSearchIdentifier);
        return rerouteCarSection;
    }

    /**
     * 歩行者の経路再探索用セクションを生成します
     *
     * @return 歩行者の経路再探索用セクション
     * @param searchIdentifier 歩行者ルート情報
     */
    private static NTWalkSection createRerouteWalkSection(NTRouteSection currentSection,
                                                          NTRouteSummary.RouteSearchIdentifier searchIdentifier) {
        NTWalkSection walkSection = safeCast(NTWalkSection.class, currentSection);
        NTWalkRouteSummary.WalkSearchIdentifier walkSearchIdentifier = safeCast(NTWalkRouteSummary.WalkSearchIdentifier.class, searchIdentifier);
        if (walkSection == null || walkSearchIdentifier == null) {
            return null;
        }

        NTWalkSection rerouteWalkSection = new NTWalkSection(walkSection);
        rerouteWalkSection.setRerouteSearchIdentifier(walkSearchIdentifier);
        return rerouteWalkSection;
    }

    /**
     * 自転車の経路再探索用セクションを生成します
     *
     * @return 自転車の経路再探索用セクション
     * @param searchIdentifier 自転車ルート情報
     */
    private static NTBicycleSection createRerouteBicycleSection(NTRouteSection currentSection,
                                                                NTRouteSummary.RouteSearchIdentifier searchIdentifier) {
        NTBicycleSection bicycleSection = safeCast(NTBicycleSection.class, currentSection);
        NTBicycleRouteSummary.BicycleSearchIdentifier bicycleSearchIdentifier =
            safeCast(NTBicycleRouteSummary.BicycleSearchIdentifier.class, searchIdentifier);
        if (bicycleSection == null || bicycleSearchIdentifier == null) {
            return null;
        }

        NTBicycleSection rerouteBicycleSection = new NTBicycleSection(bicycleSection);
        rerouteBicycleSection.setRerouteSearchIdentifier(bicycleSearchIdentifier);
        return rerouteBicycleSection;
    }

    /**
     * 入力された位置情報から、指定された座標を経由してリンク終端までの距離を返す.
     *
     * @param subRouteIdx サブルートのインデクス
     * @param linkArrayIdx リンクのインデクス
     * @param coordIndex 座標のインデクス
     * @param pt 位置情報
     * @return 距離(m)
     */
    public int computeDistanceToNextNode(int subRouteIdx, int linkArrayIdx, int coordIndex,
                                         NTGeoLocation pt) {
        if (!isValidRouteIndex(subRouteIdx, linkArrayIdx, coordIndex)) {
            return -1;
        }

        NTNvRouteLink link = mRoute.getSubRoute(subRouteIdx).getLink(linkArrayIdx);
        int coordNum = link.ndkNvRouteLinkGetCoordNum(link.nativeHandle);

        // Starts with the distance from pt to the coordinate at coordIndex, then adds each
        // following segment to the link's last coordinate. For example, with 4 coordinates and
        // coordIndex 2, it adds pt→c2 (10 m) and c2→c3 (20 m), giving 30.
        int distance = 0;
        NTGeoLocation preCoord = pt;
        for (int index = coordIndex; index < coordNum; index++) {
            NTGeoLocation coord = link.getCoordLocation(index);
            int dist = NTLocationUtil.getDistance(preCoord, coord);
            distance += dist;
            preCoord = coord;
        }

        return distance;
    }

    /**
     * 経路上の現在位置から、指定された経路上の位置までの距離を取得します.
     * NTGuidanceRouteMatchResultより渡されたsubRouteIdx, linkArrayIdxは、subRoute先頭を0とした場合のインデクスであることに注意すること。
     *
     * @param srcSubRouteIdx 現在のsubRouteIdx
     * @param srcLinkArrayIdx 現在のlinkArrayIdx
     * @param dstSubRouteIdx 目的地のsubRouteIdx
     * @param dstLinkArrayIdx 目的地のlinkArrayIdx
     * @return 距離(m)
     */
    public int computeDistanceToRouteIndex(int srcSubRouteIdx, int srcLinkArrayIdx, int dstSubRouteIdx, int dstLinkArrayIdx) {
        if (!isValidRouteIndex(srcSubRouteIdx, srcLinkArrayIdx)) {
            return -1;
        }

        // The destination link index may equal the link count: it is an exclusive end, so a value
        // of size means up to the end of that subroute.
        if (!isValidRouteIndex(dstSubRouteIdx) || dstLinkArrayIdx < 0 || dstLinkArrayIdx > mRoute.getSubRoute(dstSubRouteIdx).links.size()) {
            return -1;
        }

        // 渡された位置が経路を逆行している場合は負の値を返す
        if (srcSubRouteIdx > dstSubRouteIdx
            || ((srcSubRouteIdx == dstSubRouteIdx && srcLinkArrayIdx > dstLinkArrayIdx))) {
            return -1;
        }

        // Sums link lengths from the source link, inclusive, to the destination link, exclusive,
        // across subroutes. For example, from (0,3) to (1,2), where subroute 0 has 5 links, it
        // adds links 3 and 4 of subroute 0 and links 0 and 1 of subroute 1. Equal source and
        // destination give 0.
        int distance = 0;
        for (int subRouteIdx = srcSubRouteIdx; subRouteIdx <= dstSubRouteIdx; subRouteIdx++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIdx);
            int startlinkArrayIdx = (subRouteIdx == srcSubRouteIdx) ? srcLinkArrayIdx : 0;
            int endlinkArrayIdx = (subRouteIdx == dstSubRouteIdx) ? dstLinkArrayIdx : subRoute.links.size();
            distance += computeLinksDistance(subRoute, startlinkArrayIdx, endlinkArrayIdx);
        }
        return distance;
    }

    /**
     * 経路上の現在位置から指定された経路上の位置までの所要時間を取得します。
     * NTGuidanceRouteMatchResultより渡されたsubRouteIdx, linkArrayIdxは、subRoute先頭を0とした場合のインデクスであることに注意すること。
     *
     * @param srcSubRouteIdx 現在のsubRouteIdx
     * @param srcLinkArrayIdx 現在のlinkArrayIdx
     * @param dstSubRouteIdx 目的地のsubRouteIdx
     * @param dstLinkArrayIdx 目的地のlinkArrayIdx
     * @return 所要時間(s)
     */
    public int computeTransitTimeToRouteIndex(int srcSubRouteIdx, int srcLinkArrayIdx, int dstSubRouteIdx, int dstLinkArrayIdx) {
        if (!isValidRouteIndex(srcSubRouteIdx, srcLinkArrayIdx)) {
            return -1;
        }

        // Uses the same index rules as computeDistanceToRouteIndex, including the exclusive
        // destination link, which may equal the link count.
        if (!isValidRouteIndex(dstSubRouteIdx) || dstLinkArrayIdx < 0 || dstLinkArrayIdx > mRoute.getSubRoute(dstSubRouteIdx).links.size()) {
            return -1;
        }

        // 渡された位置が経路を逆行している場合は負の値を返す
        if (srcSubRouteIdx > dstSubRouteIdx
            || ((srcSubRouteIdx == dstSubRouteIdx && srcLinkArrayIdx > dstLinkArrayIdx))) {
            return -1;
        }

        int transitTime = 0;

        // Adds the native transit time of each link in the same half-open range that
        // computeDistanceToRouteIndex uses for lengths.
        for (int subRouteIdx = srcSubRouteIdx; subRouteIdx <= dstSubRouteIdx; subRouteIdx++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIdx);
            int startlinkArrayIdx = (subRouteIdx == srcSubRouteIdx) ? srcLinkArrayIdx : 0;
            int endlinkArrayIdx = (subRouteIdx == dstSubRouteIdx) ? dstLinkArrayIdx : subRoute.links.size();
            for (int linkArrayIndex = startlinkArrayIdx; linkArrayIndex < endlinkArrayIdx; linkArrayIndex++) {
                NTNvRouteLink link = subRoute.getLink(linkArrayIndex);
                transitTime += link.ndkNvRouteLinkGetTransitTime(link.nativeHandle);
            }
        }

        return transitTime;
    }

    /**
     * 積算距離が指定距離にもっとも近い地点を取得します.
     *
     * @param trackers 距離の積算情報
     * @return 位置(NTGeoLocation)
     */
    public NTGeoLocation computeNearLocation(DistanceTracker... trackers) {
        DistanceTracker tracker = trackers[0];
        double minRestDistance = -1;
        if (tracker.totalDistance <= 0) {
            minRestDistance = -1;
        } else {
            minRestDistance = Math.pow(tracker.totalDistance - tracker.maxDistance, 2);
        }

        for (DistanceTracker temp : trackers) {
            double restDistance = -1;
            if (temp.totalDistance <= 0) {
                restDistance = -1;
            } else {
                restDistance = Math.pow(temp.totalDistance - temp.maxDistance, 2);
            }

            if (minRestDistance < 0
                || (0 < restDistance && restDistance < minRestDistance)) {
                minRestDistance = restDistance;
                tracker = temp;
            }
        }

        return tracker.location;
    }

    /**
     * 経路上のノードと入力された位置情報の中でもっとも短い直線距離を返す.
     *
     * @param location 経路地点を取得したい位置情報
     * @return distance (m)
     */
    public int computeDistanceToNearestNode(NTGeoLocation location) {
        int shortRouteDist = Integer.MAX_VALUE;
        int subRouteCount = mRoute.subRoutes.size();
        if (subRouteCount == 0) {
            return Integer.MAX_VALUE;
        }

        for (int subRouteIdx = 0; subRouteIdx < subRouteCount; subRouteIdx++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIdx);

            int linkArrayCount = subRoute.links.size();
            for (int i = 0; i < linkArrayCount; i++) {
                NTNvRouteLink link = subRoute.getLink(i);
                NTGeoLocation point = link.getCoordLocation(0);
                int distance = NTLocationUtil.getDistance(location, point);
                if (shortRouteDist > distance) {
                    shortRouteDist = distance;
                }
            }

        }

        return shortRouteDist;
    }

    /**
     * 指定されたフロアにあるノードと入力された位置情報の中でもっとも短い直線距離を返す.
     *
     * @param floorIndex フロアインデックス
     * @param location 経路地点を取得したい位置情報
     * @return distance (m)
     */
    public int computeDistanceToNearestNodeInFloor(int floorIndex, NTGeoLocation location) {
        int shortRouteDist = Integer.MAX_VALUE;

        NTRouteFloorInfo routeFloorInfo = getFloorInfo(floorIndex);

        if (routeFloorInfo == null) {
            return Integer.MAX_VALUE;
        }

        int startSubRouteIdx = (int) routeFloorInfo.getStartRoutePosition().getSubRouteIndex();
        int endSubRouteIdx = (int) routeFloorInfo.getEndRoutePosition().getSubRouteIndex();

        // The floor's start and end links are both inclusive; subroutes between them are scanned
        // to their last link, at links.size() - 1. Only link start coordinates are measured, as in
        // computeDistanceToNearestNode.
        for (int subRouteIdx = startSubRouteIdx; subRouteIdx <= endSubRouteIdx; ++subRouteIdx) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIdx);

            int startLinkArrayIdx = (subRouteIdx == startSubRouteIdx) ? (int) routeFloorInfo.getStartRoutePosition().getLinkIndex() : 0;
            int endLinkArrayIdx = (subRouteIdx == endSubRouteIdx) ? (int) routeFloorInfo.getEndRoutePosition().getLinkIndex() : subRoute.links.size() - 1;

            for (int i = startLinkArrayIdx; i <= endLinkArrayIdx; ++i) {
                NTNvRouteLink link = subRoute.getLink(i);
                NTGeoLocation point = link.getCoordLocation(0);
                int distance = NTLocationUtil.getDistance(location, point);
                if (shortRouteDist > distance) {
                    shortRouteDist = distance;
                }
            }
        }

        return shortRouteDist;
    }

    /**
     * 指定されたメッシュに経路が含まれるかを返します.
     */
    public boolean isInMesh(int global, int serial, int minRouteId, int maxRouteId, long meshcode) {
        synchronized (mSearchRecordPointerLock) {
            return ndkNvRouteResultIsInMesh(mSearchRecordPointer, global, serial, minRouteId, maxRouteId, meshcode);
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            super.finalize();
        } finally {
            destroy();
        }
    }

    /**
     * ルートの先頭座標を返します.
     */
    public NTGeoLocation getFirstCoord() {
        NTNvSubRoute firstSubRoute = mRoute.getSubRoute(0);
        if (firstSubRoute == null) {
            return new NTGeoLocation();
        }

        int firstNum = 0;
        NTNvRouteLink firstLink = firstSubRoute.getLink(firstNum);
        if (firstLink == null) {
            return new NTGeoLocation();
        }

        NTGeoLocation firstCoord = firstLink.getCoordLocation(0);
        return firstCoord;
    }

    /**
     * ルートの終端座標を返します.
     */
    public NTGeoLocation getLastCoord() {
        int lastNum = mRoute.subRoutes.size() - 1;
        NTNvSubRoute lastSubRoute = mRoute.getSubRoute(lastNum);
        if (lastSubRoute == null) {
            return new NTGeoLocation();
        }

        int lastLinkNum = lastSubRoute.links.size() - 1;
        NTNvRouteLink lastLink = lastSubRoute.getLink(lastLinkNum);
        if (lastLink == null) {
            return new NTGeoLocation();
        }

        int coordNum = lastLink.ndkNvRouteLinkGetCoordNum(lastLink.nativeHandle);
        NTGeoLocation lastCoord = lastLink.getCoordLocation(coordNum - 1);
        return lastCoord;
    }

    /**
     * Gives the sum of all subroute energy values for walk or bicycle routes, based on the
     * summary's transport; other transports, or a missing summary, give 0.0.
     */
    public double calcCalorie() {
        if (mSummary != null) {
            TransportType trans = TransportType.fromValue(mSummary.getTransport());
            if (trans == TransportType.WALK
                || trans == TransportType.BICYCLE) {
                double energy = 0.0;

                for (int idx = 0, size = mRoute.subRoutes.size(); idx < size; ++idx) {
                    final NTNvSubRoute subRoute = mRoute.getSubRoute(idx);
                    energy += subRoute.energy;
                }
                return energy;
            }
        }
        return 0.0;
    }

    /**
     * エンジンバージョンが取得出来る.
     */
    public String getEngineVersion() {
        synchronized (mSearchRecordPointerLock) {
            return ndkNvRouteResultGetEngineVersion(mSearchRecordPointer);
        }
    }

    /**
     * 使用されたmformatのバージョン
     *
     * @return バージョン
     */
    public String getMformatVersion() {
        synchronized (mSearchRecordPointerLock) {
            return ndkNvRouteResultGetMformatVersion(mSearchRecordPointer);
        }
    }

    /**
     * 経由地の順序を返します.
     *
     * @return 経由地の順序
     */
    public int[] getViaOrder() {
        synchronized (mSearchRecordPointerLock) {
            return ndkNvRouteResultGetViaOrder(mSearchRecordPointer);
        }
    }

    public boolean isViaOptimalOrder() {
        synchronized (mSearchRecordPointerLock) {
            return ndkNvRouteResultIsViaOptimalOrder(mSearchRecordPointer);
        }
    }

    /**
     * 新しく取得した経路解で経路データを更新します.
     *
     * @param dstNvSystem 新しく生成された経路解
     */
    public boolean updateRouteData(NTNvRouteResult dstNvSystem) {
        synchronized (mSearchRecordPointerLock) {
            return ndkNvRouteResultUpdateRouteData(mSearchRecordPointer, dstNvSystem.mSearchRecordPointer);
        }
    }

    /**
     * 指定されたインデクスから、経路上の位置を検索する.
     *
     * @param index インデクス
     * @return 経路上の位置. (存在しない場合はnull)
     */
    public NTRoutePosition searchRoutePosition(int index) {
        NTRoutePosition position;
        synchronized (mSearchRecordPointerLock) {
            position = ndkNvRouteResultSearchRoutePosition(mSearchRecordPointer, index);
        }
        if (position == null) {
            return null;
        }
        if (position.isEmpty()) {
            return null;
        }
        return position;
    }

    public String getRouteID() {
        if (mSummary == null) {
            return "";
        }
        return mSummary.getRouteId();
    }

    /**
     * 指定された経路に対する探索の種類を取得します.
     *
     * @return 探索の種類. サマリが無い場合はUNKNOWN
     */
    public NTRouteSummary.CreateFrom getCreaterType() {
        if (mSummary == null) {
            return NTRouteSummary.CreateFrom.UNKNOWN;
        }
        return mSummary.getCreaterType();
    }

    /**
     * 優先度
     *
     * @return サマリが無い場合は-1
     */
    @Deprecated
    public int getPriority() {
        // Reads the priority from the summary's identifier, so a summary with a null identifier is
        // not covered by the -1 fallback.
        return mSummary == null ? -1 : mSummary.getIdentifier().getPriority();
    }

    /**
     * 出発地点の取得
     *
     * @return 出発地点
     */
    public NTGeoLocation getDeparture() {
        if (mRouteSection == null) {
            return null;
        }

        // Reads from the stored search section, not from the computed route geometry;
        // getFirstCoord gives the route's actual first point.
        NTRouteSpotLocation spotLocation = mRouteSection.getOriginSpot().getSpotLocation();

        if (spotLocation == null) {
            return null;
        }

        return spotLocation.getLocation();
    }

    /**
     * 目的地点
     *
     * @return 目的地点
     */
    public NTGeoLocation getDestination() {
        if (mRouteSection == null) {
            return null;
        }

        NTRouteSpotLocation spotLocation = mRouteSection.getDestinationSpot().getSpotLocation();

        if (spotLocation == null) {
            return null;
        }

        return spotLocation.getLocation();
    }

    /**
     * 移動手段の種類
     *
     * @return トランスポート種類
     */
    public int getTransport() {
        if (mRouteSection == null) {
            return -1;
        }
        return mRouteSection.getTransportType().value;
    }

    /**
     * 指定した経由地の座標を取得します
     *
     * @param index 経由地インデクス
     * @return 指定した経由地の座標
     */
    public NTGeoLocation getViaPoint(int index) {
        if (mRouteSection == null) {
            return null;
        }

        List<NTRouteSpot> spotList = mRouteSection.getViaSpotList();

        // Indexes outside the via-spot list give null, as does a spot without a location.
        if (index >= 0 && spotList.size() > index) {
            NTRouteSpotLocation spotLocation = spotList.get(index).getSpotLocation();
            if (spotLocation == null) {
                return null;
            }
            return spotLocation.getLocation();
        }

        return null;
    }

    /**
     * Moves two trackers through a link's coordinates, with src always one coordinate behind dst.
     * Before dst moves, src takes dst's current position and adds that step, and then dst moves to
     * the next coordinate. It returns true the moment dst's total passes maxDistance, so src and
     * dst then hold the coordinates just before and just after the target distance.
     */
    public boolean checkOverDistance(NTNvRouteLink link, DistanceTracker dst, DistanceTracker src) {
        int numCoord = link.ndkNvRouteLinkGetCoordNum(link.nativeHandle);
        for (int index = 0; index < numCoord; index++) {
            // src は dst の一つ前の座標を追う
            NTGeoLocation before = dst.location;
            src.totalDistance += NTLocationUtil.getDistance(src.location, before);
            src.location.set(before);

            NTGeoLocation coord = link.getCoordLocation(index);
            before = dst.location;
            dst.totalDistance += NTLocationUtil.getDistance(before, coord);
            dst.location.set(coord);

            if (dst.totalDistance > dst.maxDistance) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the per-link walk from startIndex to the end of the subroute and stops at the first
     * link where the target is passed; the trackers keep their totals between links.
     */
    public boolean checkOverDistance(NTNvSubRoute subRoute, int startIndex, DistanceTracker originDst, DistanceTracker originSrc) {
        int linkNum = subRoute.links.size();
        for (int linkIndex = startIndex; linkIndex < linkNum; linkIndex++) {
            NTNvRouteLink link = subRoute.getLink(linkIndex);
            if (checkOverDistance(link, originDst, originSrc)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the route coordinate closest to a distance measured along the route from the start of
     * the given link. Both trackers start at that link's first coordinate, and subroutes are
     * walked until the target is passed. For example, with a 100 m target and coordinates every 40
     * m, dst stops at 120 and src at 80; both score 400, so src's point is returned. If the route
     * ends before the target is reached, the result is null.
     */
    public NTGeoLocation getCoordinateFromRouteIndex(double distance, int srcSubRouteIndex, int srcLinkIndex) {
        if (!isValidRouteIndex(srcSubRouteIndex, srcLinkIndex)) {
            return null;
        }

        NTGeoLocation firstLocation = mRoute.getSubRoute(srcSubRouteIndex).getLink(srcLinkIndex).getCoordLocation(0);
        DistanceTracker originDst = new DistanceTracker(firstLocation, distance);
        DistanceTracker originSrc = new DistanceTracker(firstLocation, distance);
        int subRouteNum = mRoute.subRoutes.size();

        for (int subRouteIndex = srcSubRouteIndex; subRouteIndex < subRouteNum; subRouteIndex++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
            int startIndex = (subRouteIndex == srcSubRouteIndex) ? srcLinkIndex : 0;
            if (checkOverDistance(subRoute, startIndex, originDst, originSrc)) {
                return computeNearLocation(originSrc, originDst);
            }
        }

        return null;
    }

    /**
     * Flattens one subroute into RouteCoord entries, one for each coordinate of each link in
     * order; each entry's index field receives the altitude the link reports for that coordinate.
     */
    private List<RouteCoord> getSubRouteCoordList(NTNvSubRoute subRoute) {
        if (subRoute == null) {
            return null;
        }

        List<RouteCoord> coordList = new ArrayList<RouteCoord>();
        int numLink = subRoute.links.size();

        for (int linkIndex = 0; linkIndex < numLink; linkIndex++) {
            NTNvRouteLink link = subRoute.getLink(linkIndex);
            int numCoord = link.ndkNvRouteLinkGetCoordNum(link.nativeHandle);
            for (int coordIndex = 0; coordIndex < numCoord; coordIndex++) {
                NTGeoLocation location = link.getCoordLocation(coordIndex);
                int altitude = link.ndkNvRouteLinkGetAltitude(link.nativeHandle, coordIndex);
                if (altitude == Integer.MAX_VALUE) {
                    altitude = Integer.MAX_VALUE;
                }

                RouteCoord coord = new RouteCoord();
                coord.location = new NTGeoLocation();
                coord.index = Integer.MAX_VALUE;

                coord.location.set(location);
                coord.index = altitude;

                coordList.add(coord);
            }
        }

        return coordList;
    }

    /**
     * Concatenates the coordinate lists of all subroutes in route order.
     */
    public List<RouteCoord> getRouteCoordList() {
        List<RouteCoord> coordList = new ArrayList<RouteCoord>();

        int subRouteNum = mRoute.subRoutes.size();
        for (int subRouteIndex = 0; subRouteIndex < subRouteNum; subRouteIndex++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
            List<RouteCoord> subList = getSubRouteCoordList(subRoute);
            if (subList != null) {
                coordList.addAll(subList);
            }
        }
        return coordList;
    }

    /**
     * Location-only form of getSubRouteCoordList, without altitude.
     */
    private List<NTGeoLocation> getSubRouteLocationList(NTNvSubRoute subRoute) {
        if (subRoute == null) {
            return null;
        }

        List<NTGeoLocation> locationList = new ArrayList<NTGeoLocation>();
        int numLink = subRoute.links.size();

        for (int linkIndex = 0; linkIndex < numLink; linkIndex++) {
            NTNvRouteLink link = subRoute.getLink(linkIndex);
            int numCoord = link.ndkNvRouteLinkGetCoordNum(link.nativeHandle);
            for (int coordIndex = 0; coordIndex < numCoord; coordIndex++) {
                NTGeoLocation location = link.getCoordLocation(coordIndex);
                locationList.add(location);
            }
        }

        return locationList;
    }

    /**
     * Concatenates the location lists of all subroutes in route order.
     */
    public List<NTGeoLocation> getRouteLocationList() {
        List<NTGeoLocation> locationList = new ArrayList<>();

        int subRouteNum = mRoute.subRoutes.size();
        for (int subRouteIndex = 0; subRouteIndex < subRouteNum; subRouteIndex++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
            List<NTGeoLocation> subLocationList = getSubRouteLocationList(subRoute);
            if (subLocationList != null) {
                locationList.addAll(subLocationList);
            }
        }
        return locationList;
    }

    /**
     * ルートセクションを取得します
     *
     * @return ルートセクション
     */
    public NTRouteSection getRouteSection() {
        return mRouteSection;
    }

    /**
     * ルートセクションを設定します
     *
     * @param routeSection ルートセクション
     */
    public void setRouteSection(NTRouteSection routeSection) {
        mRouteSection = routeSection;
    }

    /**
     * 経路サマリを返します.
     *
     * @return 経路サマリ
     */
    public NTRouteSummary getSummary() {
        return mSummary;
    }

    /**
     * サマリを設定します
     *
     * @param summary 経路サマリ
     */
    public void setSummary(NTRouteSummary summary) {
        mSummary = summary;
    }

    public NTNvRoute getTheRoute() {
        return mRoute;
    }

    public boolean isFollowRoad() {
        return mIsFollowRoad;
    }

    public void setFollowRoad(boolean isFollowRoad) {
        mIsFollowRoad = isFollowRoad;
    }

    /**
     * Sums native link lengths over the half-open range from srcLinkArrayIdx to dstLinkArrayIdx;
     * equal indexes give 0. Callers must pass indexes that are valid for this subroute, because
     * nothing is checked here.
     */
    public int computeLinksDistance(NTNvSubRoute subRoute, int srcLinkArrayIdx, int dstLinkArrayIdx) {
        int distance = 0;
        for (int linkArrayIndex = srcLinkArrayIdx; linkArrayIndex < dstLinkArrayIdx; linkArrayIndex++) {
            NTNvRouteLink link = subRoute.getLink(linkArrayIndex);
            distance += link.ndkNvRouteLinkGetLength(link.nativeHandle);
        }

        return distance;
    }

    public boolean isValidRouteIndex(int subRouteIndex) {
        return subRouteIndex >= 0 && subRouteIndex < mRoute.subRoutes.size();
    }

    /**
     * Checks the subroute first, so the link count is read only from an existing subroute.
     */
    public boolean isValidRouteIndex(int subRouteIndex, int linkIndex) {
        return isValidRouteIndex(subRouteIndex)
            && linkIndex >= 0 && linkIndex < mRoute.getSubRoute(subRouteIndex).links.size();
    }

    /**
     * Also requires coordIndex to be below the link's native coordinate count.
     */
    public boolean isValidRouteIndex(int subRouteIndex, int linkIndex, int coordIndex) {
        return isValidRouteIndex(subRouteIndex, linkIndex)
            && coordIndex >= 0 && coordIndex < mRoute.getSubRoute(subRouteIndex).getLink(linkIndex).ndkNvRouteLinkGetCoordNum(mRoute.getSubRoute(subRouteIndex).getLink(linkIndex).nativeHandle);
    }

    /**
     * Steps to the next link, moving to link 0 of the next subroute at a subroute's end. For
     * example, if subroute 0 has 3 links, (0,2) becomes (1,0). It gives {-1,-1} for invalid input
     * or after the route's last link.
     */
    public int[] getNextRouteIndex(int subRouteIndex, int linkIndex) {
        if (!isValidRouteIndex(subRouteIndex, linkIndex)) {
            return new int[]{

                -1, -1
            };
        }

        NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
        int linkNum = subRoute.links.size();
        if (linkNum > linkIndex + 1) {
            return new int[]{
                subRouteIndex, linkIndex + 1
            };
        }

        int subRouteNum = mRoute.subRoutes.size();
        if (subRouteNum > subRouteIndex + 1) {
            return new int[]{
                subRouteIndex + 1, 0
            };
        }
        return new int[]{
            -1, -1
        };
    }

    /**
     * Returns the native link index of the route link at this position, or -1 for an invalid
     * position.
     */
    public long getLinkId(int subRouteIndex, int linkIndex) {
        if (!isValidRouteIndex(subRouteIndex, linkIndex)) {
            return -1;
        }
        NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
        NTNvRouteLink link = subRoute.getLink(linkIndex);
        return link.ndkNvRouteLinkGetLinkIndex(link.nativeHandle);
    }

    /**
     * Linear search that returns the first position in the subroute whose native link index equals
     * linkIndex, or -1 if there is none.
     */
    public int getMatchingLinkIndex(long linkIndex, int subRouteIndex) {
        if (!isValidRouteIndex(subRouteIndex)) {
            return -1;
        }
        NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
        int linkNum = subRoute.links.size();
        for (int routeLinkIndex = 0; routeLinkIndex < linkNum; routeLinkIndex++) {
            NTNvRouteLink link = subRoute.getLink(routeLinkIndex);
            if (linkIndex == link.ndkNvRouteLinkGetLinkIndex(link.nativeHandle)) {
                return routeLinkIndex;
            }
        }
        return -1;
    }

    /**
     * Searches subroutes in order, so a link that appears more than once resolves to its first
     * occurrence.
     */
    public int[] getMatchingRouteIndex(long linkIndex) {
        int subRouteNum = mRoute.subRoutes.size();
        for (int subRouteIndex = 0; subRouteIndex < subRouteNum; subRouteIndex++) {
            int routeIndex = getMatchingLinkIndex(linkIndex, subRouteIndex);
            if (routeIndex >= 0) {
                return new int[]{
                    subRouteIndex, routeIndex
                };
            }
        }
        return new int[]{
            -1, -1
        };
    }

    /**
     * Adds one MetadataReader for each passed road of each subroute, in route order, and runs the
     * native center calculation over that road's start and end link range.
     */
    public void initRouteRoadInfoList() {

        int size = mRoute.subRoutes.size();
        for (int idx = 0; idx < size; ++idx) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(idx);
            for (NTNvRoutePassedRoad passedRoad : subRoute.passedRoads) {
                MetadataReader pr = new MetadataReader();
                int linkIndex = passedRoad.startLinkIndex;
                int endIdx = passedRoad.endLinkIndex;
                subRoute.ndkNvSubRouteCalculateCenterLocation(subRoute.nativeHandle, linkIndex, endIdx);
                mRouteRoadInfo.add(pr);
            }
        }
    }

    /**
     * Native code returns two parallel arrays in which entries 2i and 2i+1 hold the start and end
     * positions of floor i. The end link's guide type and next-floor direction compare it with the
     * link that follows it on the route. The last floor has no following link, so its direction is
     * UNKNOWN.
     */
    public void initRouteFloorInfoList() {
        if (mSearchRecordPointer == 0) {
            return;
        }
        int[] subRoutes = ndkNvRouteResultGetFloorSubRouteIndexes(mSearchRecordPointer);
        int[] links = ndkNvRouteResultGetFloorInLinkIndexes(mSearchRecordPointer);
        //フロア情報は開始と終了の2つずつあるので2で割っている
        int floorCount = subRoutes.length / 2;
        for (int idx = 0; idx < floorCount; idx++) {
            NTNvSubRoute endRoute = mRoute.getSubRoute(subRoutes[idx * 2 + 1]);
            NTRouteFloorInfo.LinkGuideType indoorGuideType;
            NTRouteFloorInfo.FloorMoveDirection floorDirection;
            final NTNvRouteLink endLink = endRoute.getLink(links[idx * 2 + 1]);
            if (idx == floorCount - 1) {  //終点の次のフロアは存在しない
                indoorGuideType = getIndoorGuideInfo(endLink, null);
                floorDirection = NTRouteFloorInfo.FloorMoveDirection.UNKNOWN;
            }
            else {
                NTNvRouteLink nextLink;
                // When the end link is the last link of its subroute, the following link is link 0
                // of the next subroute; for example, an end at (1,4) in a subroute with 5 links is
                // followed by (2,0).
                if (endRoute.links.size() - 1 == links[idx * 2 + 1]) { //次のサブルートのリンク
                    nextLink = mRoute.getSubRoute(subRoutes[idx * 2 + 1] + 1).getLink(0);
                }
                else {  //同じサブルートの次のリンク
                    nextLink = mRoute.getSubRoute(subRoutes[idx * 2 + 1]).getLink(links[idx * 2 + 1] + 1);
                }
                indoorGuideType = getIndoorGuideInfo(endLink, nextLink);
                floorDirection = getIndoorNextFloorDir(endLink, nextLink);
            }
            NTRouteFloorInfo routeFloorInfo = createRouteFloorInfo(subRoutes[idx * 2], links[idx * 2], subRoutes[idx * 2 + 1],
                links[idx * 2 + 1], indoorGuideType, floorDirection);
            mRouteFloorInfo.add(routeFloorInfo);
        }
    }

    /**
     * Both positions use an offset of 0. The start location is the first coordinate of the start
     * link and the end location is the last coordinate of the end link. Floor data comes from the
     * start link only when that link is indoor, and is an empty NTFloorData otherwise.
     */
    public NTRouteFloorInfo createRouteFloorInfo(int startSubRouteIndex, int startLinkIndex, int endSubRouteIndex,
                                                 int endLinkIndex, NTRouteFloorInfo.LinkGuideType endLinkGuideInfo,
                                                 NTRouteFloorInfo.FloorMoveDirection floorDirection) {
        final NTNvSubRoute startRoute = mRoute.getSubRoute(startSubRouteIndex);
        final NTNvSubRoute endRoute = mRoute.getSubRoute(endSubRouteIndex);

        NTNvRouteLink startLink = startRoute.getLink(startLinkIndex);
        NTNvRouteLink endLink = endRoute.getLink(endLinkIndex);

        NTRoutePosition routePosition = new NTRoutePosition();
        routePosition.set(startSubRouteIndex, startLinkIndex, 0L);
        final NTRoutePosition startRoutePosition = routePosition;
        routePosition = new NTRoutePosition();
        routePosition.set(endSubRouteIndex, endLinkIndex, 0L);
        final NTRoutePosition endRoutePosition = routePosition;
        NTFloorData floorData = startLink.ndkNvRouteLinkIsIndoor(startLink.nativeHandle) ? startLink.ndkNvRouteLinkGetFloorData(startLink.nativeHandle) : new NTFloorData();

        NTRouteFloorInfo routeFloorInfo = new NTRouteFloorInfo();
        routeFloorInfo.setStartLocation(startLink.getCoordLocation(0));
        routeFloorInfo.setEndLocation(endLink.getCoordLocation(endLink.ndkNvRouteLinkGetCoordNum(endLink.nativeHandle) - 1));
        routeFloorInfo.setStartRoutePosition(startRoutePosition);
        routeFloorInfo.setEndRoutePosition(endRoutePosition);
        routeFloorInfo.setFloorData(floorData);
        routeFloorInfo.setStartLinkPlatform(startLink.ndkNvRouteLinkIsPlatform(startLink.nativeHandle));
        routeFloorInfo.setEndLinkPlatform(endLink.ndkNvRouteLinkIsPlatform(endLink.nativeHandle));

        routeFloorInfo.setEndLinkGuideInfo(endLinkGuideInfo);
        routeFloorInfo.setNextFloorDir(floorDirection);
        return routeFloorInfo;
    }

    /**
     * Checks link attributes in a fixed priority order, with stairs first and platform last, so a
     * link with several flags gets the first match. If none matches, the start-node exit type
     * decides: a native value v from 0 to 4 maps to v+1, and any other value maps to 1. A mapped
     * value other than 1, which means native 1 to 4, gives GATEWAY. The following link is checked
     * the same way when one exists.
     */
    public NTRouteFloorInfo.LinkGuideType getIndoorGuideInfo(NTNvRouteLink endLink, NTNvRouteLink startNextLink) {
        final long nativeHandle = endLink.nativeHandle;
        if (endLink.ndkNvRouteLinkIsStair(nativeHandle)) {
            return NTRouteFloorInfo.LinkGuideType.STAIRS;
        }
        if (endLink.ndkNvRouteLinkIsEscalator(nativeHandle)) {
            return NTRouteFloorInfo.LinkGuideType.ESCALATOR;
        }
        if (endLink.ndkNvRouteLinkIsElevator(nativeHandle)) {
            return NTRouteFloorInfo.LinkGuideType.ELEVATOR;
        }
        if (endLink.ndkNvRouteLinkIsSlope(nativeHandle)) {
            return NTRouteFloorInfo.LinkGuideType.SLOPE;
        }
        if (endLink.ndkNvRouteLinkIsPlatform(nativeHandle)) {
            return NTRouteFloorInfo.LinkGuideType.PLATFORM;
        }
        int endLinkEixtType = endLink.ndkNvRouteLinkGetStartNodeIndoorExitType(endLink.nativeHandle);
        // 一致する出口種別が無い場合は先頭の種別(1)として扱う
        int endLinkIndoorExitType = 1;
        for (final int indoorExitType : new int[]{1, 2, 3, 4, 5}) {
            if ((indoorExitType - 1) == endLinkEixtType) {
                endLinkIndoorExitType = indoorExitType;
                break;
            }
        }
        if (endLinkIndoorExitType != 1) {
            return NTRouteFloorInfo.LinkGuideType.GATEWAY;
        }
        if (startNextLink != null) {
            endLinkEixtType = startNextLink.ndkNvRouteLinkGetStartNodeIndoorExitType(startNextLink.nativeHandle);
            int startNextLinkIndoorExitType = 1;
            for (final int indoorExitType : new int[]{1, 2, 3, 4, 5}) {
                if ((indoorExitType - 1) == endLinkEixtType) {
                    startNextLinkIndoorExitType = indoorExitType;
                    break;
                }
            }
            if (startNextLinkIndoorExitType != 1) {
                return NTRouteFloorInfo.LinkGuideType.GATEWAY;
            }
        }
        return NTRouteFloorInfo.LinkGuideType.UNKNOWN;
    }

    /**
     * An elevator on either link gives UNKNOWN. Otherwise the two floor IDs are compared: equal
     * IDs give FLAT, and a move to a higher ID gives UP, so going from floor 3 to floor 5 is UP.
     * startNextLink must not be null, which is why initRouteFloorInfoList calls this only when a
     * following link exists.
     */
    public NTRouteFloorInfo.FloorMoveDirection getIndoorNextFloorDir(NTNvRouteLink endLink, NTNvRouteLink startNextLink) {
        if (endLink.ndkNvRouteLinkIsElevator(endLink.nativeHandle) || startNextLink.ndkNvRouteLinkIsElevator(startNextLink.nativeHandle)) {
            return NTRouteFloorInfo.FloorMoveDirection.UNKNOWN;
        }
        int currentFloorId = endLink.ndkNvRouteLinkGetFloorData(endLink.nativeHandle).getFloorID();
        int floorId = startNextLink.ndkNvRouteLinkGetFloorData(startNextLink.nativeHandle).getFloorID();
        if (currentFloorId == 2047 || floorId == 2047) { //フロアID不明の場合は不明をセット
            return NTRouteFloorInfo.FloorMoveDirection.UNKNOWN;
        }
        if (currentFloorId == floorId) {
            return NTRouteFloorInfo.FloorMoveDirection.FLAT;
        }
        return currentFloorId < floorId ? NTRouteFloorInfo.FloorMoveDirection.UP
            : NTRouteFloorInfo.FloorMoveDirection.DOWN;
    }

    public int getFloorCount() {
        return mRouteFloorInfo.size();
    }

    /**
     * Indexes at or past the number of floors give null.
     */
    public NTRouteFloorInfo getFloorInfo(int floorIndex) {
        if (mRouteFloorInfo.size() <= floorIndex) {
            return null;
        }

        return mRouteFloorInfo.get(floorIndex);
    }

    /**
     * Each call wraps the native summary pointer in a new NTNvRouteSummary; a zero pointer gives
     * null.
     */
    public NTNvRouteSummary getRouteSummary() {
        long routeSummaryPointer = mRoute.ndkNvRouteGetRouteSummary(mRoute.nativeHandle);
        if (routeSummaryPointer == 0) {
            return null;
        }
        return new NTNvRouteSummary(routeSummaryPointer);
    }

    public Date getSearchOriginTime() {
        NTNvRouteSummary routeSummary = getRouteSummary();
        if (routeSummary == null) {
            return null;
        }

        // Native code gives seconds, with -1 meaning the time is absent; Date needs milliseconds,
        // so 1000 s becomes 1,000,000 ms.
        long originTimeUnix = routeSummary.ndkNvRouteSummaryGetDepartureTime(routeSummary.nativeHandle);
        if (originTimeUnix == -1) {
            return null;
        }
        return new Date(originTimeUnix * 1000);
    }

    public NTRouteSummary.RouteSearchIdentifier getIdentifier() {
        if (mSummary == null) {
            return null;
        }
        return mSummary.getIdentifier();
    }

    public long getRouteResultPointer() {
        synchronized (mSearchRecordPointerLock) {
            return ndkNvRouteResultGetRouteResultPointer(mSearchRecordPointer);
        }
    }

    public List<NTCarRouteSummary.ChargeDetail> getChargeDetailList() {
        // Charge details exist only on car summaries; any other summary type gives null.
        if (mSummary == null || !(mSummary instanceof NTCarRouteSummary)) {
            return null;
        }

        return ((NTCarRouteSummary) mSummary).getChargeDetailList();
    }

    /**
     * 経路地図表示枠を取得します
     *
     * @return 経路地図表示枠
     */
    public MapRegion getRegion() {
        if (mRegion == null) {
            Point nw = new Point();
            Point se = new Point();
            synchronized (mSearchRecordPointerLock) {
                if (!ndkNvRouteResultGetRegion(mSearchRecordPointer, nw, se)) {
                    return null;
                }
            }

            MapRegion base = mRouteSection.getRegion();
            NTGeoLocation leftTop = new NTGeoLocation();
            NTGeoLocation rightDown = new NTGeoLocation();
            base.getCorner(MapRegion.RegionCorner.CORNER_NORTH_WEST, leftTop);
            base.getCorner(MapRegion.RegionCorner.CORNER_SOUTH_EAST, rightDown);
            if (leftTop.x < nw.x) {
                nw.x = leftTop.x;
            }
            if (leftTop.y > nw.y) {
                nw.y = leftTop.y;
            }
            if (rightDown.x > se.x) {
                se.x = rightDown.x;
            }
            if (rightDown.y < se.y) {
                se.y = rightDown.y;
            }

            mRegion = new MapRegion();
            mRegion.center.set((nw.y + se.y) / 2, (nw.x + se.x) / 2);
            mRegion.span.set(nw.y - se.y, se.x - nw.x);
        }

        // Callers get a new MapRegion built from the cache, not the cached object itself.
        return new MapRegion(mRegion);
    }

    /**
     * Returns null both for a null object and for an object of the wrong type, so the reroute
     * builders can test one null instead of catching ClassCastException.
     */
    private static <T> T safeCast(Class<T> clazz, Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            return clazz.cast(obj);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public List<MetadataReader> getRoutePassedRoads() {
        // Read-only view; the list itself is filled only by initRouteRoadInfoList in the
        // constructor.
        return Collections.unmodifiableList(mRouteRoadInfo);
    }

    /*
    Native Methods
     */

    public native boolean ndkNvRouteResultIsInMesh(long pointer, int global, int serial, int minRouteId, int maxRouteId, long startLongitude);

    /**
     * ルートデータのバイト配列を取得します
     *
     * @return ルートデータのバイト配列
     */
    public native byte[] ndkNvRouteResultSerialize(long pointer);

    /**
     * Static native counterpart of ndkNvRouteResultSerialize; it builds a new result from bytes
     * without using an instance pointer.
     */
    public static native NTNvRouteResult ndkNvRouteResultDeserialize(byte[] rootBytes);

    /**
     * NvSearchRecordのポインタを廃棄します.
     *
     */
    public native boolean ndkNvRouteResultDestroy(long pointer);

    public native boolean ndkNvRouteResultUpdateRouteData(long pointer, long dstNvSystemPointer);

    public native long ndkNvRouteResultGetRoutePointer(long pointer);

    public native long ndkNvRouteResultGetRouteResultPointer(long pointer);

    public native String ndkNvRouteResultGetEngineVersion(long pointer);

    public native String ndkNvRouteResultGetMformatVersion(long pointer);

    public native int[] ndkNvRouteResultGetViaOrder(long pointer);

    public native NTRoutePosition ndkNvRouteResultSearchRoutePosition(long pointer, int index);

    public native boolean ndkNvRouteResultIsViaOptimalOrder(long pointer);

    public native int[] ndkNvRouteResultGetFloorSubRouteIndexes(long pointer);

    public native int[] ndkNvRouteResultGetFloorInLinkIndexes(long pointer);

    public native boolean ndkNvRouteResultGetRegion(long pointer, Point nw, Point se);

    /**
     * Running state for walking the route by distance: a position that belongs to this tracker, a
     * fixed target distance, and the distance travelled so far.
     */
    public static final class DistanceTracker {

        public final NTGeoLocation location;
        public final double maxDistance;
        public double totalDistance;

        public DistanceTracker(NTGeoLocation location, double maxDistance) {
            // The tracker keeps its own NTGeoLocation instance, so checkOverDistance can move it
            // with set without replacing the caller's object.
            this.location = new NTGeoLocation();
            this.totalDistance = 0;

            this.location.set(location);
            this.maxDistance = maxDistance;
        }

    }
}
