/*
 * Holds one route search section: an origin spot, a destination spot, an ordered list of via
 * spots, and settings such as time specification, UTC offset, reroute flag and route ID, guidance
 * flag, original route ID, via-order optimization and a request ID. The origin and destination
 * objects are created once and never replaced. Setters copy data into them through set or
 * addLocation, so references obtained from the getters stay attached. setSectionInfo copies
 * another section and builds new spot objects for its vias. setSectionInfoForResult takes spot
 * data from a result section but keeps this section's own locations. getRegion derives a bounding
 * box from all spot coordinates, and subclasses supply the transport type and priority.
 */
package com.sysazo.components.routesearch.search;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.route.NTRouteSpotLocation;
import region.MapRegion;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 起終点・経由地情報を設定・保持するクラスです.
 */
public abstract class NTRouteSection implements Serializable {

    private static final String TAG = NTRouteSection.class.getSimpleName();

    /** 値を持つ定数の定義 */
    public static interface ValueProvider {
        /**
         * Returns the value associated with this constant.
         */
        public int getValue();
    }

    /** 時間指定タイプ */
    public enum SpecifyTimeType implements ValueProvider {
        /** 出発時刻指定探索 */
        DEPATURE(0),
        /** 到着時刻指定探索 */
        ARRIVAL(1),
        /** 未設定 */
        UNUSED(2);

        /** 時間指定タイプ値 */
        public final int value;

        /**
         * The stored value is what getValue returns: 0 for DEPATURE, 1 for ARRIVAL, 2 for UNUSED.
         */
        private SpecifyTimeType(int timeType) {
            this.value = timeType;
        }

        /**
         * Returns the value associated with this constant.
         */
        @Override
        public final int getValue() {
            return value;
        }
    }

    /** 出発地Spot */
    private final NTRouteSpot mOriginSpot;

    /** 目的地Spot */
    private final NTRouteSpot mDestinationSpot;

    /** 経由地Spot List */
    private final List<NTRouteSpot> mViaSpotList;

    /** 時間指定タイプ */
    private SpecifyTimeType mSpecifyType;

    /** 指定時刻 */
    private Date mSpecifyDate;

    /** UTC時差(分) */
    private Integer mTimeUTCOffsetMinute;

    /** リルート区間かどうか */
    private boolean mRerouteSection;

    /** リルート区間用 routeId */
    private String mRouteIdForReroute;

    /** 経路探索時に誘導データを含めるかどうか */
    private boolean mWithGuidance;

    /** 非永続化情報 */
    private transient Object mTag;

    /** 元の経路ID */
    private String mOriginalRouteId;

    /** 経由地最適化探索を行うかどうか */
    private boolean mIsViaOptimalOrder;

    /**
     * Stays -1 until setRequestId is called; the constructor assigns the same value again.
     */
    private long mRequestId = -1;

    /**
     * 初期化を行います.
     */
    public NTRouteSection() {
        mOriginSpot = new NTRouteSpot();
        mDestinationSpot = new NTRouteSpot();
        mViaSpotList = new LinkedList<NTRouteSpot>();

        // New sections start with UNUSED and a null date until setSpecifyTime, setSpecifyTimeType
        // or setSpecifyTimeDate is called.
        mSpecifyType = SpecifyTimeType.UNUSED;
        mRequestId = -1;
    }

    /**
     * コピーコンストラクタです.
     *
     * @param section コピー元の NTRouteSection
     */
    public NTRouteSection(NTRouteSection section) {
        // this() must run first so the empty spots and via list exist for setSectionInfo to copy
        // into.
        this();
        setSectionInfo(section);
    }

    /**
     * 地点情報以外の区間情報を自身にコピーします.
     */
    private void copyExcludeSpotInfo(NTRouteSection source) {
        // The reroute flag, reroute route ID, request ID and tag keep the target's own values; the
        // Date reference is shared with the source, not cloned.
        mSpecifyType = source.mSpecifyType;
        mSpecifyDate = source.mSpecifyDate;
        mTimeUTCOffsetMinute = source.mTimeUTCOffsetMinute;

        mWithGuidance = source.mWithGuidance;
        mOriginalRouteId = source.mOriginalRouteId;

        mIsViaOptimalOrder = source.mIsViaOptimalOrder;
    }

    /**
     * 車種タイプを取得します.
     */
    public abstract TransportType getTransportType();

    /**
     * 現在指定されている優先ルールを取得します.
     *
     * @return 優先ルール
     */
    @Deprecated
    public abstract int getPriority();

    /**
     * 現在指定されている優先ルールを設定します.
     *
     * @param priority 設定する優先ルール
     */
    @Deprecated
    public abstract void setPriority(int priority);

    /**
     * 出発地を設定します.
     * <p>
     * 既に設定されている出発地情報と置き変わるため、呼び出し順に注意して下さい.
     * </p>
     *
     * @param location 出発地情報
     */
    public void setOriginSpot(NTRouteSpotLocation location) {
        // Wraps the location in a new spot and copies it into the existing origin object,
        // replacing its previous content.
        setOriginSpot(new NTRouteSpot(location));
    }

    /**
     * 出発地を設定します.
     * <pre>
     * 既に設定されている出発地情報と置き変わるため、呼び出し順に注意して下さい.
     * </pre>
     *
     * @param spot 出発地情報
     */
    public void setOriginSpot(NTRouteSpot spot) {
        // The field keeps the same object; only its contents are taken from spot.
        mOriginSpot.set(spot);
    }

    /**
     * 出発地を追加します.
     *
     * @param location 追加する出発地情報
     */
    public void addOriginSpot(NTRouteSpotLocation location) {
        // Appends to the origin's location list instead of replacing it; getRegion scans every
        // location in that list.
        mOriginSpot.addLocation(location);
    }

    /**
     * 出発地情報を取得します.
     *
     * @return 出発地
     */
    public NTRouteSpot getOriginSpot() {
        // Returns the live object, so changes made by the caller alter this section.
        return mOriginSpot;
    }

    /**
     * 目的地を設定します.
     * <pre>
     * 既に設定されている目的地情報と置き変わるため、呼び出し順に注意して下さい.
     * </pre>
     *
     * @param location 目的地情報
     */
    public void setDestinationSpot(NTRouteSpotLocation location) {
        setDestinationSpot(new NTRouteSpot(location));
    }

    /**
     * 目的地を設定します.
     * <pre>
     * 既に設定されている目的地情報と置き変わるため、呼び出し順に注意して下さい.
     * </pre>
     *
     * @param spot 目的地情報
     */
    public void setDestinationSpot(NTRouteSpot spot) {
        mDestinationSpot.set(spot);
    }

    /**
     * 目的地を追加します.
     *
     * @param location 追加する目的地情報
     */
    public void addDestinationSpot(NTRouteSpotLocation location) {
        mDestinationSpot.addLocation(location);
    }

    /**
     * 目的地情報を取得します.
     *
     * @return 目的地
     */
    public NTRouteSpot getDestinationSpot() {
        return mDestinationSpot;
    }

    /**
     * 経由地を追加します.
     * <pre>
     * 複数の経由地を追加する場合は経由地登録順に行います.
     * また同位置に挿入する場合は順番を間違えないようにして下さい.
     * </pre>
     *
     * @param location 経由地となるLocation
     */
    public void addViaSpot(NTRouteSpotLocation location) {
        addViaSpot(new NTRouteSpot(location));
    }

    /**
     * 経由地を追加します.
     * <pre>
     * 複数の経由地を追加する場合は経由地登録順に行います.
     * また同位置に挿入する場合は順番を間違えないようにして下さい.
     * </pre>
     *
     * @param spot 経由地となる NTRouteSpot
     */
    public void addViaSpot(NTRouteSpot spot) {
        // Appends at the end with no duplicate check; list order is the via order.
        mViaSpotList.add(spot);
    }

    /**
     * 経由地を指定位置に追加します.
     * <pre>
     * 複数の経由地を追加する場合は経由地登録順に行います.
     * また同位置に挿入する場合は順番を間違えないようにして下さい.
     * 経由地の挿入が不可能な位置が指定された場合、IndexOutOfBoundsExceptionがスローされます.
     * </pre>
     *
     * @param index    追加する位置のインデックス
     * @param location 経由地となる NTRouteSpotLocation
     */
    public void addViaSpot(int index, NTRouteSpotLocation location) {
        addViaSpot(index, new NTRouteSpot(location));
    }


    /**
     * 経由地を指定位置に追加します.
     * <pre>
     * 複数の経由地を追加する場合は経由地登録順に行います.
     * また同位置に挿入する場合は順番を間違えないようにして下さい.
     * 経由地の挿入が不可能な位置が指定された場合、IndexOutOfBoundsExceptionがスローされます.
     * </pre>
     *
     * @param index 指定する位置のインデックス
     * @param spot  経由地となる NTRouteSpot
     */
    public void addViaSpot(int index, NTRouteSpot spot) {
        // Valid indexes run from 0 to the current count, and the count itself appends: with 2
        // vias, index 2 adds a third at the end.
        mViaSpotList.add(index, spot);
    }

    /**
     * 経由地を削除します.
     *
     * @param index 削除位置のインデックス
     * @return 削除を行えた場合 : true/失敗 : false
     */
    public boolean removeViaSpot(int index) {
        // Indexes at or past the count return false; a negative index passes this check and remove
        // throws IndexOutOfBoundsException.
        if (mViaSpotList.size() > index) {
            // True unless the removed slot held null.
            return mViaSpotList.remove(index) != null;
        }
        return false;
    }

    /**
     * 登録されている経由地を全て削除します.
     */
    public void clearViaSpot() {
        mViaSpotList.clear();
    }

    /**
     * 登録されている経由地数を取得します.
     *
     * @return 登録されている経由地数
     */
    public int getViaSpotCount() {
        return mViaSpotList.size();
    }

    /**
     * 登録されている経由地リストを取得します.
     * <p>経由地リストを取得後に変更を行った場合、例外がスローされます.</p>
     *
     * @return 登録されている経由地リスト
     */
    public List<NTRouteSpot> getViaSpotList() {
        // A read-only view, not a copy: later adds and removes on this section show through it.
        return Collections.unmodifiableList(mViaSpotList);
    }

    /**
     * 時間指定タイプと指定時刻を設定します.
     *
     * @param specifyType 設定する時間指定タイプ
     * @param date        設定する時間
     */
    public void setSpecifyTime(SpecifyTimeType specifyType, Date date) {
        // No check links the two values, so a date can be stored with UNUSED, or a type with a
        // null date.
        mSpecifyType = specifyType;
        mSpecifyDate = date;
    }

    /**
     * 時間指定タイプを取得します.
     *
     * @return 設定されている時間指定タイプ
     */
    public SpecifyTimeType getSpecifyTimeType() {
        return mSpecifyType;
    }

    /**
     * 時間指定タイプを設定します.
     *
     * @param timeType 時間指定タイプ
     */
    public void setSpecifyTimeType(SpecifyTimeType timeType) {
        mSpecifyType = timeType;
    }

    /**
     * 指定時刻を取得します.
     *
     * @return 設定されている指定時刻
     */
    public Date getSpecifyTimeDate() {
        return mSpecifyDate;
    }

    /**
     * 指定時刻を設定します.
     *
     * @param date 指定時刻
     */
    public void setSpecifyTimeDate(Date date) {
        mSpecifyDate = date;
    }

    /**
     * 経由地順番最適化を行うかを設定します.
     *
     * @param isViaOptimalOrder 経由地の順番最適化を行なう場合: true/行わない場合: false
     */
    public void setViaOptimalOrder(boolean isViaOptimalOrder) {
        mIsViaOptimalOrder = isViaOptimalOrder;
    }

    /**
     * 経由地順番最適化を行うかどうかを取得します.
     *
     * @return 経由地の順番最適化を行う: true/行わない: false
     */
    public boolean isViaOptimalOrder() {
        return mIsViaOptimalOrder;
    }

    /**
     * 出発地、目的地、及び経由地を含むRegionを算出します.<br>
     * 座標指定されるNTRouteSpotの数に応じて処理時間が比例して伸びます.<br>
     * 経度・緯度がともに-1の座標は無視されます.<br>
     *
     * @return 算出したRegion
     */
    public MapRegion getRegion() {

        // Starts at the opposite extremes so the first counted coordinate sets both the min and
        // the max.
        int minLongitude = Integer.MAX_VALUE;
        int maxLongitude = Integer.MIN_VALUE;
        int minLatitude = Integer.MAX_VALUE;
        int maxLatitude = Integer.MIN_VALUE;

        // 座標情報を走査して範囲を探す.
        MapRegion region = new MapRegion();

        List<NTRouteSpotLocation> targetList = mOriginSpot.getLocationList();
        for (NTRouteSpotLocation target : targetList) {
            int longitude, latitude;
            longitude = target.getLongitudeMillSec();
            latitude = target.getLatitudeMillSec();

            // A point is skipped only when both values are -1; a point with just one of them -1 is
            // still counted.
            if (longitude != -1 || latitude != -1) {
                if (longitude < minLongitude) minLongitude = longitude;
                if (maxLongitude < longitude) maxLongitude = longitude;
                if (latitude < minLatitude) minLatitude = latitude;
                if (maxLatitude < latitude) maxLatitude = latitude;
            }
        }

        targetList = mDestinationSpot.getLocationList();
        for (NTRouteSpotLocation target : targetList) {
            int longitude, latitude;
            longitude = target.getLongitudeMillSec();
            latitude = target.getLatitudeMillSec();

            if (longitude != -1 || latitude != -1) {
                if (longitude < minLongitude) minLongitude = longitude;
                if (maxLongitude < longitude) maxLongitude = longitude;
                if (latitude < minLatitude) minLatitude = latitude;
                if (maxLatitude < latitude) maxLatitude = latitude;
            }
        }

        // Scanned from the last via to the first; the order does not change the min and max.
        for (int index = mViaSpotList.size() - 1; index >= 0; index--) {
            targetList = mViaSpotList.get(index).getLocationList();
            for (NTRouteSpotLocation target : targetList) {
                int longitude, latitude;
                longitude = target.getLongitudeMillSec();
                latitude = target.getLatitudeMillSec();

                if (longitude != -1 || latitude != -1) {
                    if (longitude < minLongitude) minLongitude = longitude;
                    if (maxLongitude < longitude) maxLongitude = longitude;
                    if (latitude < minLatitude) minLatitude = latitude;
                    if (maxLatitude < latitude) maxLatitude = latitude;
                }
            }
        }

        // Example: origin lon 100 lat 200 and destination lon 300 lat 600 give span lat 400, lon
        // 200 and center lat 400, lon 200. With no counted point the extremes stay untouched, so
        // each span wraps around to 1 and each center is (-1)/2 = 0.
        region.span.set(maxLatitude - minLatitude, maxLongitude - minLongitude);
        region.center.set((maxLatitude + minLatitude) / 2, (minLongitude + maxLongitude) / 2);
        return region;
    }

    /**
     * リルート区間かどうか設定します.
     *
     * @param rerouteSection リルート区間にする
     */
    public void setRerouteSection(boolean rerouteSection) {
        mRerouteSection = rerouteSection;
    }

    /**
     * リルート区間かどうかを取得します.<br>
     *
     * @return true: リルート区間/false: リルート区間ではない.
     */
    public boolean isRerouteSection() {
        return mRerouteSection;
    }

    /**
     * リルート中に更新される経路のルートIDを設定します.
     *
     * @param routeId 更新される経路のルートID.
     */
    public void setRouteIdForReroute(String routeId) {
        mRouteIdForReroute = routeId;
    }

    /**
     * リルート中に更新される経路のルートIDを取得します.
     *
     * @return 更新される経路のルートID.
     */
    public String getRouteIdForReroute() {
        return mRouteIdForReroute;
    }

    /**
     * 経路探索時に誘導データを含めるかどうかを取得します.
     *
     * @return 含める場合 : true/含めない場合 : false
     */
    public boolean getWithGuidance() {
        return mWithGuidance;
    }

    /**
     * 経路探索時に誘導データを含めるかどうかを設定します.
     *
     * @param withGuidance true...含める場合, false...それ以外
     */
    public void setWithGuidance(boolean withGuidance) {
        mWithGuidance = withGuidance;
    }

    /**
     * 起点/終点/経由地情報と区間情報のコピーを行います.
     *
     * @param section 情報をコピーする区間クラス
     */
    public void setSectionInfo(NTRouteSection section) {
        // set copies into the existing origin and destination objects, keeping their identity.
        mOriginSpot.set(section.mOriginSpot);
        mDestinationSpot.set(section.mDestinationSpot);

        // Drops this section's vias and wraps each source via in a new NTRouteSpot, so this list
        // does not hold the source's spot objects.
        mViaSpotList.clear();
        for (NTRouteSpot via : section.mViaSpotList) {
            mViaSpotList.add(new NTRouteSpot(via));
        }

        copyExcludeSpotInfo(section);
    }

    /**
     * 自身のロケーション情報を保持したまま、経路探索結果の区間から起点/終点/経由地情報のコピーを行います.
     * 経由地最適化探索は行わない設定になります.
     *
     * @param section 情報をコピーする区間クラス
     */
    public void setSectionInfoForResult(NTRouteSection section) {
        // 起終点の上書き.
        NTRouteSpotLocation[] targetsCash = mOriginSpot.getLocationList().toArray(new NTRouteSpotLocation[0]);
        // The own locations were saved to an array before set. After set brings in the result
        // spot, its locations are cleared and the saved ones added back. The spot ends up with the
        // source's other data and this section's locations.
        mOriginSpot.set(section.getOriginSpot());
        mOriginSpot.clearLocation();
        for (NTRouteSpotLocation target : targetsCash) {
            mOriginSpot.addLocation(target);
        }

        targetsCash = mDestinationSpot.getLocationList().toArray(new NTRouteSpotLocation[0]);
        mDestinationSpot.set(section.getDestinationSpot());
        mDestinationSpot.clearLocation();
        for (NTRouteSpotLocation target : targetsCash) {
            mDestinationSpot.addLocation(target);
        }

        // 経由地の逆順で上書き.
        List<NTRouteSpot> srcViaSpotList = section.getViaSpotList();
        int srcIndex = srcViaSpotList.size() - 1;
        // Walks both via lists from the end. Own vias whose isAppSetSpot is false are skipped and
        // kept; each other one takes the next source via from the end. Example: own [A, B, C] with
        // only A and C app-set and source [X, Y]: C gets Y, B is skipped, A gets X. The loop stops
        // when either list runs out, leaving earlier own vias unchanged.
        for (int toIndex = mViaSpotList.size() - 1; toIndex >= 0 && srcIndex >= 0; toIndex--) {
            NTRouteSpot spot = mViaSpotList.get(toIndex);
            if (!spot.isAppSetSpot()) continue;

            NTRouteSpot srcSpot = srcViaSpotList.get(srcIndex--);
            // The own locations are saved before set and put back after it, as for origin and
            // destination.
            NTRouteSpotLocation[] locationListCache =
                    spot.getLocationList().toArray(new NTRouteSpotLocation[0]);
            spot.set(srcSpot);
            spot.clearLocation();
            for (NTRouteSpotLocation target : locationListCache) {
                spot.addLocation(target);
            }
        }

        copyExcludeSpotInfo(section);
        // Overrides the optimization flag just copied from the result section.
        mIsViaOptimalOrder = false;
    }

    /**
     * ロケーションに設定されている時刻のUTC時差を設定します.<br>
     * UTCからのオフセットを分単位で設定してください.
     *
     * @param timeUTCOffset オフセット(分)( 日本の場合、+09:00 のため 540)
     */
    public void setTimeUTCOffset(Integer timeUTCOffset) {
        // Offset in minutes, e.g. 540 for +09:00; null is accepted and returned unchanged by the
        // getter.
        mTimeUTCOffsetMinute = timeUTCOffset;
    }

    /**
     * ロケーションに設定されている時刻のUTC時差を取得します.<br>
     * UTCからのオフセットを分単位で取得します.
     *
     * @return オフセット(分)
     */
    public Integer getTimeUTCOffset() {
        return this.mTimeUTCOffsetMinute;
    }

    /**
     * タグを設定します.<br/>
     *
     * @param tag 格納する情報
     */
    public void setTag(Object tag) {
        // mTag is transient, so Java serialization does not write it and it reads back as null.
        this.mTag = tag;
    }

    /**
     * 設定したタグを取得します.<br/>
     *
     * @return 設定している情報
     */
    public Object getTag() {
        return this.mTag;
    }

    public void setOriginalRouteId(String originalRouteId) {
        this.mOriginalRouteId = originalRouteId;
    }

    /*
     * 元の経路IDを取得します.
     *
     * @return originalRouteId
     */
    public String getOriginalRouteId() {
        return mOriginalRouteId;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public void setRequestId(long requestId) {
        mRequestId = requestId;
    }
}
