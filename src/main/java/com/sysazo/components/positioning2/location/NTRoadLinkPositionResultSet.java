/*
 * Collects the link-matching results of one matching pass: an ordered list of
 * NTRoadLinkPositionData, a situation code that is read back as a RoadSituation, and a map from
 * link ID to a reference pressure and the altitude derived from it. Results are appended with
 * addRoadLinkPositionData() and read back by index or as the whole list. Reference values are
 * written with setReferenceAltitude(), and each half of the pair is read by link ID.
 */
package com.sysazo.components.positioning2.location;

import android.util.Pair;

import annotation.AccessedExternally;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * リンクマッチング結果のセットを格納するクラス
 * 
 */
public class NTRoadLinkPositionResultSet {

    /**
     * Matches no RoadSituation code, so getSituation() on a default-built set returns NONE.
     */
    private static final int INVAlID_SITUATION = -1;

    /** マッチング状況フラグ */
    @AccessedExternally
    private final int mSituation;

    /** マッチング結果の保持リスト */
    @AccessedExternally
    private final LinkedList<NTRoadLinkPositionData> mLinkPosList;

    /** 気圧高度の基準地点 */
    @AccessedExternally
    private final LinkedHashMap<Long, Pair<Double, Integer>> mReferenceAltitudeMap = new LinkedHashMap<Long, Pair<Double, Integer>>();

    /**
     * コンストラクタ
     */
    public NTRoadLinkPositionResultSet() {
        this(new LinkedList<NTRoadLinkPositionData>(), INVAlID_SITUATION);
    }

    /**
     * コンストラクタ
     * 
     * @param linkPosList マッチングした際のデータ
     * @param situation マッチング状況
     */
    public NTRoadLinkPositionResultSet(final LinkedList<NTRoadLinkPositionData> linkPosList, final int situation) {
        // Keeps the caller's list itself, not a copy, so later changes through either reference
        // are seen by both.
        mLinkPosList = linkPosList;
        mSituation = situation;
    }

    /**
     * マッチング結果を追加
     * 
     * @param matchingData マッチングデータ
     */
    public void addRoadLinkPositionData(final NTRoadLinkPositionData matchingData) {
        // Null results are dropped silently, so this method never adds a null entry to the list.
        if (matchingData == null) {
            return;
        }
        mLinkPosList.add(matchingData);
    }

    /**
     * 気圧センサ基準値を取得<br>
     * linkIdが合わない場合はnullを返す
     * 
     * @param mRoadLinkId リンクID
     * @return 気圧を高度に変換した結果
     */
    public Integer getReferenceAltitude(final long mRoadLinkId) {
        // An empty map returns early. A missing key also gives null, so callers must check for
        // null before unboxing.
        if (mReferenceAltitudeMap.isEmpty()) {
            return null;
        }
        final Pair<Double, Integer> altitudePair = mReferenceAltitudeMap.get(mRoadLinkId);
        if (altitudePair == null) {
            return null;
        }
        return altitudePair.second;
    }

    /**
     * 気圧センサ基準値を取得<br>
     * linkIdが合わない場合はnullを返す
     * 
     * @param linkId リンクID
     * @return 気圧値
     */
    public Double getReferencePressure(final long linkId) {
        if (mReferenceAltitudeMap.isEmpty()) {
            return null;
        }
        final Pair<Double, Integer> altitudePair = mReferenceAltitudeMap.get(linkId);
        if (altitudePair == null) {
            return null;
        }
        return altitudePair.first;
    }

    /**
     * マッチング結果の数を返す
     * 
     * @return マッチング結果の数
     */
    public int getRoadLinkCount() {
        return mLinkPosList.size();
    }

    /**
     * 指定した場所のマッチングデータを返す
     * 
     * @param position マッチング結果を取得する場所
     * @return マッチング結果（該当位置が存在しない場合はnullを返す）
     */
    public NTRoadLinkPositionData getRoadLinkPositionData(final int position) {
        // A negative or too-large position raises IndexOutOfBoundsException, which becomes null
        // here. LinkedList.get walks the list, so the cost grows with position.
        try {
            return mLinkPosList.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * マッチング結果のリストを取得
     * 
     * @return マッチング結果のリスト
     */
    public LinkedList<NTRoadLinkPositionData> getRoadLinkPositionList() {
        // Returns the internal list, so adding or removing through it changes this set's count and
        // contents.
        return mLinkPosList;
    }

    /**
     * マッチング結果の状況を返す
     * 
     * @return マッチング結果の状況
     */
    public RoadSituation getSituation() {
        return RoadSituation.fromValue(mSituation);
    }

    /**
     * 気圧センサ基準値設定
     * 
     * @param sRoadLinkId リンクID
     * @param pressure 気圧値
     * @param altitude 気圧をGPS相当に加工した高度
     */
    public void setReferenceAltitude(final long sRoadLinkId, final double pressure, final int altitude) {
        // A second call for the same link ID replaces the pair, and LinkedHashMap keeps the key in
        // its first insertion position.
        mReferenceAltitudeMap.put(sRoadLinkId, new Pair<Double, Integer>(pressure, altitude));
    }
}
