/*
 * Holds one link-matching result as fixed values: the matched position, heading and altitude, the
 * mesh and link IDs, coded road and link categories, link flags, the link and shape end-point
 * coordinates, and distances along the shape. The public no-argument constructor goes through the
 * EmptyInit constructor, which fills every numeric field with INVAlID_DATA or
 * INVAlID_ROAD_LINK_DATA and every flag with false. Most getters return the stored value directly.
 * The category getters instead turn the stored int code into an enum constant by a linear search
 * over values(), and return a fixed constant when no code matches.
 */
package com.sysazo.components.positioning2.location;

import annotation.AccessedExternally;

/**
 * リンクマッチング時のデータを格納するクラス
 * 
 */
public class NTRoadLinkPositionData {

    /**
     * Equal to Integer.MAX_VALUE (2147483647). It marks "no value" for coordinates, distances and
     * IDs, and is widened unchanged into the long ID fields.
     */
    public static final int INVAlID_DATA = 0x7FFFFFFF;
    /**
     * Marker for the four coded category fields (road type, raw road type and both link types). -1
     * matches no enum code, so their getters return the fallback constant.
     */
    public static final int INVAlID_ROAD_LINK_DATA = -1;

    /** 道路種別 */
    public enum ROAD_TYPE {
        // 0
        UNUSE1(0x00000000),
        // 高速
        NATIONAL_EXPRESSWAY(0x00000001),
        // 都市高速
        URBAN_EXPRESSWAY(0x00000002),
        // 一般国道
        NATIONAL(0x00000003),
        // 主要地方道
        LOCAL_MAIN(0x00000004),
        // 一般国道ﾊﾞｲﾊﾟｽ
        UPGRADE_OVER_NWLV3(0x00000005),
        // 府県道
        PREFECTURE(0x00000006),
        // その他２
        UPGRADE(0x00000007),
        // フェリー
        FERRY(0x00000008),
        // VICS(昇格)
        UPGRADE_VICS(0x00000009),
        // 一般国道
        GENERAL_MAIN(0x0000000A),
        // その他１
        GENERAL(0x0000000B),
        // 都道
        DETAIL(0x0000000C),
        // VICSの道路網によるもの
        UNUSE2(0x0000000D),
        // ＵＮＳＵＰＰＯＲＴ...仕様が未定
        UNSUPPORT(0x0000000E),
        // Reserve...未使用リザーブ(将来準備)
        UNUSE3(0x0000000F);

        /**
         * Compared against the stored int in from(). The sixteen constants cover each value from 0
         * to 15 exactly once.
         */
        public final int VALUE;

        ROAD_TYPE(final int value) {
            VALUE = value;
        }

        /**
         * Public entry to the lookup; getRoadType() calls it with the stored road type code.
         */
        public static ROAD_TYPE ofValue(int value) {
            return from(value);
        }

        /**
         * Linear search over all constants. Any value outside 0 to 15, such as the -1 default from
         * the empty constructor, returns UNUSE1, so an unknown code cannot be told apart from a
         * real 0.
         */
        private static ROAD_TYPE from(final int value) {
            for (ROAD_TYPE roadType : values()) {
                if (value == roadType.VALUE) {
                    return roadType;
                }
            }
            return UNUSE1;
        }
    }

    /** 高精度、元の道路種別 */
    public enum RawRoadType {

        RAW_UNUSE1(0x00),
        // 高速国道
        RAW_NATIONAL_EXPRESSWAY(0x01),
        // 都市高速
        RAW_URBAN_EXPRESSWAY(0x02),
        // 一般国道
        RAW_NATIONAL(0x03),
        // 主要地方道
        RAW_LOCAL_MAIN(0x04),
        // 一般国道バイパス
        RAW_UPGRADE_OVER_NWLV3(0x05),
        // 府県道
        RAW_PREFECTURE(0x06),
        // 一般国道／主要地方道
        RAW_GENERAL_MAIN(0x07),
        // 昇格
        RAW_UNUSE2(0x08),
        // 猶予
        RAW_UNSUPPORT(0x09);

        /**
         * Matched by getRawRoadType(). Codes run from 0x00 to 0x09, and anything else, including
         * the -1 default, maps to RAW_UNUSE1.
         */
        public final int code;

        RawRoadType(final int code) {
            this.code = code;
        }
    }

    /** リンク種別1 */
    public enum LinkType {
        UNUSE1(0x0),
        // 通常道路
        MAIN_ROAD_UNDIVIDED(0x1),
        // 高速道路
        MAIN_ROAD_DIVIDED(0x2),
        // 連絡路(本線↔本線)
        CONNECT_MAIN_TO_MAIN(0x3),
        // 交差点内リンク
        INTERSECTION(0x4),
        // 連絡路(ランプ・本線↔オーバーパス)
        CONNECT_RAMP(0x5),
        // 副道(一般道)
        SIDE_ROAD_MAIN(0x6),
        // 副道(SA・PA)
        SIDE_ROAD_SAPA(0x7),
        // ロータリー内
        ROTARY(0x8),
        UNUSE2(0x9),
        OTHER(0xA),
        // Smart ドライブ用 IC 入口リンク
        SMART_IC(0xB),
        UNUSE3(0xC),
        UNUSE4(0xD),
        UNUSE5(0xE),
        UNUSE6(0xF);

        /**
         * Looked up by getLinkType(); the constants cover every 4-bit code from 0x0 to 0xF.
         */
        public final int code;

        LinkType(final int code) {
            this.code = code;
        }
    }

    /** リンク種別2 */
    public enum LinkStructure {
        UNUSE1(0x0), // 未使用
        MAIN(0x1), // 本線
        OVERPASS(0x2), // オーバーパス
        UNUSE2(0x3), // 未使用
        TUNNEL(0x4), // トンネル
        UNUSE3(0x5), // 未使用
        UNUSE4(0x6), // 未使用
        UNUSE5(0x7);// 未使用

        /**
         * Looked up by getLinkType2(). The constants cover codes 0x0 to 0x7, so a code of 8 or
         * more, or the -1 default, falls back to UNUSE1.
         */
        public final int code;

        LinkStructure(final int code) {
            this.code = code;
        }
    }

    /** リンク有料道路種別 */
    public enum LinkTollType {
        ORDINARY(0x0), // 一般道・無料の自動車専用等
        EXPRESSWAY(0x1), // 一般有料道（高速等）
        ORDINARY_TOLL(0x2), // 一般有料道（無料制さ等）
        UNUSE(0x3); // 未使用

        /**
         * Looked up by getLinkTollType(); only codes 0x0 to 0x3 exist.
         */
        public final int code;

        LinkTollType(final int code) {
            this.code = code;
        }
    }

    /** 座標A,Z */
    @AccessedExternally
    private final int mLatitude;
    @AccessedExternally
    private final int mLongitude;
    /** 角度 */
    @AccessedExternally
    private final int mDirection;
    /** 高度 */
    @AccessedExternally
    private final int mAltitude;
    // マッチング対象になったリンク群
    @AccessedExternally
    private final long mMatchingMeshId;
    /** Sメッシュ格納可能ID */
    private final long mMatchingSMeshId;
    @AccessedExternally
    private final long mMatchingLinkId;
    /** ペアリンクID */
    private final long mMatchingPairLinkId;
    /** 道路種別 */
    private final int mRoadType;
    /** 高精度、元の道路種別 */
    private final int mRawRoadType;
    // リンク種別の第１リンクテーブル
    private final int mLinkType;
    // リンク種別の第２リンクテーブル
    private final int mLinkType2;
    // 有料道路種別
    private final int mLinkTollType;
    // 自動車専用フラグ
    private final boolean mLinkCarOnly;
    // 屋内or海底フラグ
    private boolean mLinkIndoor;
    // 高速フラグ
    private boolean mLinkHighway;
    // SAPAフラグ
    private boolean mLinkSaPa;
    // トンネルフラグ
    private boolean mLinkTunnel;
    // ランプフラグ
    private boolean mLinkRamp;
    // SmartICフラグ
    private boolean mLinkSmartIC;
    // 交差点内フラグ
    private boolean mLinkInsideIntersection;
    // 完全通行止フラグ
    private boolean mLinkEnablePass;
    /** マッチングリンクの始点座標 */
    private int mLinkStartLatitude;
    private int mLinkStartLongitude;
    /** マッチングリンクの終点座標 */
    private int mLinkEndLatitude;
    private int mLinkEndLongitude;
    /** リンク始点高度 */
    private int mLinkStartAltitude;
    /** リンク終点高度 */
    private int mLinkEndAltitude;
    /** リンク長 ( Z始点-Z終点の距離 ) */
    private int mLinkLength;

    // 自分の所属する線形の構成リンク数 : B線形のみ値を持つ値
    private int mShapeLinkCount;
    /** shape index */
    @AccessedExternally
    private final long mShapeIndex;
    /** 座標A,B（投影点の前後のShape座標） */
    private final int mShapeStartLatitude;
    private final int mShapeStartLongitude;
    private final int mShapeEndLatitude;
    private final int mShapeEndLongitude;
    /** 線形上距離　A点～Z点（マッチングAZ間） */
    private final int mDistFromShapeStartNode;
    /** 線形上距離　Z点～Zノード */
    private final int mDistToShapeEndNode;
    /** 線形上距離　リンクの始点ノード～Z点 */
    private final int mDistFromRoadLinkStartNode;
    /** 線形上距離　Z点～リンクの終点ノード */
    private final int mDistToRoadLinkEndNode;
    /** リンクの車線数 */
    private final int mLaneNum;

    /**
     * コンストラクタ
     */
    public NTRoadLinkPositionData() {
        // Delegates to the EmptyInit constructor, so an instance built this way holds only "no
        // value" markers. No method in this class changes them afterwards.
        this(new EmptyInit());
    }

    /**
     * コンストラクタ（簡易初期化用）
     */
    private NTRoadLinkPositionData(final EmptyInit empty) {
        // Every field is assigned here because most are final. Coordinates, distances, IDs and the
        // shape index take INVAlID_DATA, and the four coded categories take
        // INVAlID_ROAD_LINK_DATA.
        mLatitude = INVAlID_DATA;
        mLongitude = INVAlID_DATA;
        mDirection = INVAlID_DATA;
        mAltitude = INVAlID_DATA;
        mMatchingMeshId = INVAlID_DATA;
        mMatchingSMeshId = INVAlID_DATA;
        mMatchingLinkId = INVAlID_DATA;
        mMatchingPairLinkId = INVAlID_DATA;
        mRoadType = INVAlID_ROAD_LINK_DATA;
        mRawRoadType = INVAlID_ROAD_LINK_DATA;
        mLinkType = INVAlID_ROAD_LINK_DATA;
        mLinkType2 = INVAlID_ROAD_LINK_DATA;
        // Toll type starts at ORDINARY's code 0 rather than -1, so a default instance reports an
        // ordinary road through a real match, not through the fallback.
        mLinkTollType = LinkTollType.ORDINARY.code;
        mLinkCarOnly = false;
        mLinkIndoor = false;
        mLinkHighway = false;
        mLinkSaPa = false;
        mLinkTunnel = false;
        mLinkRamp = false;
        mLinkSmartIC = false;
        mLinkInsideIntersection = false;
        mLinkEnablePass = false;
        mLinkStartLatitude = INVAlID_DATA;
        mLinkStartLongitude = INVAlID_DATA;
        mLinkEndLatitude = INVAlID_DATA;
        mLinkEndLongitude = INVAlID_DATA;
        mLinkStartAltitude = INVAlID_DATA;
        mLinkEndAltitude = INVAlID_DATA;
        mLinkLength = INVAlID_DATA;
        mShapeLinkCount = INVAlID_DATA;
        mShapeIndex = INVAlID_DATA;
        mShapeStartLatitude = INVAlID_DATA;
        mShapeStartLongitude = INVAlID_DATA;
        mShapeEndLatitude = INVAlID_DATA;
        mShapeEndLongitude = INVAlID_DATA;
        mDistFromShapeStartNode = INVAlID_DATA;
        mDistToShapeEndNode = INVAlID_DATA;
        mDistFromRoadLinkStartNode = INVAlID_DATA;
        mDistToRoadLinkEndNode = INVAlID_DATA;
        // Lane count defaults to 0 rather than INVAlID_DATA, so callers see zero lanes instead of
        // the marker.
        mLaneNum = 0;
    }

    /**
     * Marker type whose only role is to select the private initializing constructor by its
     * parameter type; it carries no data.
     */
    public static final class EmptyInit {
    }

    /** 高度 */
    public int getAltitude() {
        return mAltitude;
    }

    /** 角度 */
    public int getDirection() {
        return mDirection;
    }

    public int getDistFromRoadLinkStartNode() {
        return mDistFromRoadLinkStartNode;
    }

    /** リンク相対距離始点 */
    public int getDistFromShapeStartNode() {
        return mDistFromShapeStartNode;
    }

    public int getDistToRoadLinkEndNode() {
        return mDistToRoadLinkEndNode;
    }

    /** リンク相対距離終点 */
    public int getDistToShapeEndNode() {
        return mDistToShapeEndNode;
    }

    /** リンクの車線数 */
    public int getLaneNum() {
        return mLaneNum;
    }

    /** マッチング座標 */
    public int getLatitudeMs() {
        // Returns the stored matched latitude unchanged; a default instance gives INVAlID_DATA.
        return mLatitude;
    }

    /** リンク終点高度 */
    public int getLinkEndAltitude() {
        return mLinkEndAltitude;
    }

    /** リンク終点緯度 */
    public int getLinkEndLatitude() {
        return mLinkEndLatitude;
    }

    public int getLinkEndLongitude() {
        return mLinkEndLongitude;
    }

    /** マッチングリンクID */
    public long getLinkId() {
        return mMatchingLinkId;
    }

    /** リンク長 */
    public int getLinkLength() {
        return mLinkLength;
    }

    /** リンク始点高度 */
    public int getLinkStartAltitude() {
        return mLinkStartAltitude;
    }

    /** リンク始点緯度 */
    public int getLinkStartLatitude() {
        return mLinkStartLatitude;
    }

    public int getLinkStartLongitude() {
        return mLinkStartLongitude;
    }

    /** 有料道路種別 */
    public LinkTollType getLinkTollType() {
        // Copies the code to a local, then scans LinkTollType.values() for an equal code. With no
        // match it returns ORDINARY, the same constant that code 0 gives.
        final int linkTollType = mLinkTollType;
        for (LinkTollType linkTollTypeCode : LinkTollType.values()) {
            if (linkTollType == linkTollTypeCode.code) {
                return linkTollTypeCode;
            }
        }
        return LinkTollType.ORDINARY;
    }

    /** リンク種別 */
    public LinkType getLinkType() {
        // Same lookup as getLinkTollType(). The -1 default matches no code and yields UNUSE1.
        final int linkType = mLinkType;
        for (LinkType linkTypeCode : LinkType.values()) {
            if (linkType == linkTypeCode.code) {
                return linkTypeCode;
            }
        }
        return LinkType.UNUSE1;
    }

    /** リンク種別2 */
    public LinkStructure getLinkType2() {
        // Scans the LinkStructure codes 0 to 7. For example, a stored 4 returns TUNNEL, while 9 or
        // -1 returns UNUSE1.
        final int linkType2 = mLinkType2;
        for (LinkStructure linkStructure : LinkStructure.values()) {
            if (linkType2 == linkStructure.code) {
                return linkStructure;
            }
        }
        return LinkStructure.UNUSE1;
    }

    /** マッチング座標 */
    public int getLongitudeMs() {
        return mLongitude;
    }

    /**
     * Returned as a long; a default instance gives 2147483647, not -1.
     */
    public long getMeshId() {
        return mMatchingMeshId;
    }

    /** ペアリンクID */
    public long getPairLinkId() {
        return mMatchingPairLinkId;
    }

    public RawRoadType getRawRoadType() {
        // Scans the RawRoadType codes. For example, 0x07 gives RAW_GENERAL_MAIN, while -1 or 0x0A
        // gives RAW_UNUSE1.
        final int rawRoadType = mRawRoadType;
        for (RawRoadType rawRoadTypeCode : RawRoadType.values()) {
            if (rawRoadType == rawRoadTypeCode.code) {
                return rawRoadTypeCode;
            }
        }
        return RawRoadType.RAW_UNUSE1;
    }

    /** 道路種別 */
    public ROAD_TYPE getRoadType() {
        // Delegates to ROAD_TYPE.ofValue(), so an unmatched code gives UNUSE1. The same number can
        // name different categories here and in getRawRoadType(): 7 is UPGRADE here and
        // RAW_GENERAL_MAIN there.
        return ROAD_TYPE.ofValue(mRoadType);
    }

    public long getSMeshId() {
        return mMatchingSMeshId;
    }

    /** リンク構成作成用終点座標 */
    public int getShapeEndLatitude() {
        return mShapeEndLatitude;
    }

    public int getShapeEndLongitude() {
        return mShapeEndLongitude;
    }

    /** shape index */
    public long getShapeIndex() {
        // A long holding INVAlID_DATA (2147483647) on a default instance.
        return mShapeIndex;
    }

    /** リンク構成作成用始点座標 */
    public int getShapeStartLatitude() {
        return mShapeStartLatitude;
    }

    public int getShapeStartLongitude() {
        return mShapeStartLongitude;
    }

    /** 自動車専用リンク判定 */
    public boolean isLinkCarOnly() {
        return mLinkCarOnly;
    }

    /** 完全通行止めリンク判定 */
    public boolean isLinkEnablePass() {
        return mLinkEnablePass;
    }

    /** 高速リンク判定 */
    public boolean isLinkHighway() {
        return mLinkHighway;
    }

    /** 屋内リンク判定 */
    public boolean isLinkIndoor() {
        return mLinkIndoor;
    }

    /** 交差点リンク判定 */
    public boolean isLinkInsideIntersection() {
        return mLinkInsideIntersection;
    }

    /** ランプリンク判定 */
    public boolean isLinkRamp() {
        return mLinkRamp;
    }

    /** SAPAリンク判定 */
    public boolean isLinkSaPa() {
        return mLinkSaPa;
    }

    /** SmartICリンク判定 */
    public boolean isLinkSmartIC() {
        return mLinkSmartIC;
    }

    /** トンネルリンク判定 */
    public boolean isLinkTunnel() {
        return mLinkTunnel;
    }

    /** 構成リンク数を返す */
    public int shapeLinkCount() {
        // Returns the count as stored; a default instance gives INVAlID_DATA.
        return mShapeLinkCount;
    }

}
