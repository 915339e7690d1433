/*
 * Holds the car-specific part of a route summary: fuel estimate, tolls with per-road and ETC
 * breakdowns, byway diff sections and the search parameters of the route, filled either by Gson
 * through the SerializedName keys or by the @hide setters. The constructor tags the summary with
 * transport code 1. getIdentifier snapshots priority, index and the six search parameters into a
 * CarSearchIdentifier whose equals and hashCode cover all eight values, so identifiers compare
 * equal only when every parameter matches. The list getters for tolls, byway sections and
 * base-route diffs return null instead of an empty list.
 */
package com.sysazo.components.routesearch.route;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NTCarRouteSummary extends NTRouteSummary {

    private static final String TAG = "NTCarRouteSummary";

    /**
     * 燃料の目安.
     */
    @com.google.gson.annotations.SerializedName("Fuel")
    private double mGasoline = -1;

    /**
     * 通行料.
     */
    @com.google.gson.annotations.SerializedName("Tolls")
    private int mCharge = -1;

    /**
     * 通行料詳細リスト.
     */
    @com.google.gson.annotations.SerializedName("TollsDetail")
    private final List<ChargeDetail> mChargeDetailList = new ArrayList<>();

    /**
     * 従来と比較したときのルートの差分.
     */
    @com.google.gson.annotations.SerializedName("BaseRouteDiff")
    private List<BaseRouteDiff> mBaseRouteDiffList;

    /**
     * 基準となる旅行時間.
     */
    @com.google.gson.annotations.SerializedName("BaseTime")
    private String mBaseTime;

    /**
     * バイパスルートの差分区間リスト.
     */
    @com.google.gson.annotations.SerializedName("Byways")
    private List<BywayDiffPathSection> mBywayDiffPathSectionList;

    /**
     * 渋滞回避率.
     */
    @com.google.gson.annotations.SerializedName("TrafficCongestionAvoidanceRate")
    private double mCongestionAvoidance;

    /**
     * 深さ.
     */
    @com.google.gson.annotations.SerializedName("Depth")
    private int mDepth;

    /**
     * バイパスルート出力.
     */
    @com.google.gson.annotations.SerializedName("EnableByway")
    private int mEnableByway;

    /**
     * 渋滞回避条件.
     */
    @com.google.gson.annotations.SerializedName("JamAvoidance")
    private int mJamAvoidance;

    /**
     * ユニークIDの取得.
     *
     * @return ユニークID
     * @hide
     */
    @Override
    public CarSearchIdentifier getIdentifier() {
        // A new identifier is built on every call; the diff list reference is handed over without
        // a copy, so later changes to that list's contents also change the identifier's equals and
        // hashCode results, while a later setBaseRouteDiffList call does not.
        return new CarSearchIdentifier(mPriority, mIndex, mDepth, mJamAvoidance, mEnableByway, mBaseRouteDiffList, mCongestionAvoidance, mBaseTime);
    }

    /**
     * Carries the same SerializedName keys as the summary fields, so Gson maps it under the same
     * names; all fields are final and set once in the constructor.
     */
    public static final class CarSearchIdentifier extends RouteSearchIdentifier {
        /**
         * 深さ.
         */
        @com.google.gson.annotations.SerializedName("Depth")
        private final int mDepth;

        /**
         * 渋滞回避条件.
         */
        @com.google.gson.annotations.SerializedName("JamAvoidance")
        private final int mJamAvoidance;

        /**
         * バイパスルート出力.
         */
        @com.google.gson.annotations.SerializedName("EnableByway")
        private final int mEnableByway;

        /**
         * 従来と比較したときのルートの差分パターン.
         */
        @com.google.gson.annotations.SerializedName("BaseRouteDiff")
        private final List<BaseRouteDiff> mBaseRouteDiffList;

        /**
         * 渋滞回避率.
         */
        @com.google.gson.annotations.SerializedName("TrafficCongestionAvoidanceRate")
        private final double mCongestionAvoidance;

        /**
         * 基準となる旅行時間.
         */
        @com.google.gson.annotations.SerializedName("BaseTime")
        private final String mBaseTime;

        /**
         * Values are stored as given, with no null or range checks.
         */
        public CarSearchIdentifier(int priority, int index, int depth, int jamAvoidance, int enableByway, List<BaseRouteDiff> baseRouteDiffList, double congestionAvoidance, String baseTime) {
            super(priority, index);
            mDepth = depth;
            mJamAvoidance = jamAvoidance;
            mEnableByway = enableByway;
            mBaseRouteDiffList = baseRouteDiffList;
            mCongestionAvoidance = congestionAvoidance;
            mBaseTime = baseTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another CarSearchIdentifier can match, so a bicycle identifier with the same
            // priority and index is never equal to this one.
            if (!(obj instanceof CarSearchIdentifier)) {
                return false;
            }

            final CarSearchIdentifier identifier = (CarSearchIdentifier) obj;
            if (this.mPriority != identifier.mPriority) {
                return false;
            }
            if (this.mIndex != identifier.mIndex) {
                return false;
            }
            if (this.mDepth != identifier.mDepth) {
                return false;
            }
            if (this.mJamAvoidance != identifier.mJamAvoidance) {
                return false;
            }
            if (this.mEnableByway != identifier.mEnableByway) {
                return false;
            }
            if (this.mCongestionAvoidance != identifier.mCongestionAvoidance) {
                return false;
            }
            // Objects.equals treats two null base times as equal and a null against a string as
            // unequal.
            if (!Objects.equals(this.mBaseTime, identifier.mBaseTime)) {
                return false;
            }
            // A null list equals only a null list; an empty list and null are unequal here even
            // though getBaseRouteDiffList returns null for both, and non-null lists compare
            // element by element through BaseRouteDiff.equals.
            if (this.mBaseRouteDiffList != null) {
                if (!this.mBaseRouteDiffList.equals(identifier.mBaseRouteDiffList)) {
                    return false;
                }
            } else if (this.mBaseRouteDiffList != identifier.mBaseRouteDiffList) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same eight values as equals in the 31-multiplier pattern, counting a
            // null list or base time as 0 and hashing the rate through Double.hashCode.
            int result = 17;
            result = 31 * result + mPriority;
            result = 31 * result + mIndex;
            result = 31 * result + mDepth;
            result = 31 * result + mJamAvoidance;
            result = 31 * result + mEnableByway;
            result = 31 * result + (mBaseRouteDiffList != null ? mBaseRouteDiffList.hashCode() : 0);
            result = 31 * result + Double.valueOf(mCongestionAvoidance).hashCode();
            result = 31 * result + (mBaseTime != null ? mBaseTime.hashCode() : 0);
            return result;
        }

        /**
         * 深さ.
         * @hide
         */
        public int getDepth() {
            return mDepth;
        }

        /**
         * 渋滞回避条件です.
         * @hide
         */
        public int getJamAvoidance() {
            return mJamAvoidance;
        }

        /**
         * バイパスルート出力.
         * @hide
         */
        public int getEnableByway() {
            return mEnableByway;
        }

        /**
         * 従来と比較したときのルートの差分パターンです.
         * 空の場合はnullを返します.
         * @hide
         */
        public List<BaseRouteDiff> getBaseRouteDiffList() {
            // Null and empty both come back as null; otherwise callers get a read-only view that
            // still reflects later changes to the underlying list.
            if (mBaseRouteDiffList == null || mBaseRouteDiffList.isEmpty()) {
                return null;
            }
            return Collections.unmodifiableList(mBaseRouteDiffList);
        }

        /**
         * 渋滞回避率.
         * @hide
         */
        public double getCongestionAvoidance() {
            return mCongestionAvoidance;
        }

        /**
         * 基準となる旅行時間.
         * @hide
         */
        public String getBaseTime() {
            return mBaseTime;
        }
    }

    /**
     * コンストラクタ.
     *
     * @param src 作成元
     * @hide
     */
    public NTCarRouteSummary(NTRouteSummary.CreateFrom src) {
        super(src);
        // Set after super(src), so 1 is the transport code the summary ends with.
        mTransport = 1;
    }

    /**
     * 燃料の目安を取得する.
     *
     * @return 燃料の目安
     */
    public double getGasoline() {
        // Starts at -1 from its field initializer and changes only through setGasoline or the Fuel
        // key.
        return mGasoline;
    }

    /**
     * 通行料を取得する.
     *
     * @return 通行料
     */
    public int getCharge() {
        // Starts at -1 from its field initializer; setCharge or the Tolls key replace it.
        return mCharge;
    }

    /**
     * 通行料詳細リストを取得する.
     *
     * @return 通行料詳細リスト
     */
    public List<ChargeDetail> getChargeDetailList() {
        // Null and empty both return null, but a non-empty list is returned as the live list, not
        // a read-only view, so callers can change the stored toll details.
        if (mChargeDetailList == null || mChargeDetailList.size() == 0) {
            return null;
        } else {
            return mChargeDetailList;
        }
    }

    /**
     * バイパスルートの差分区間リストを取得する.
     * 空の場合はnullを返す.
     *
     * @return バイパスルートの差分区間リスト
     */
    public List<BywayDiffPathSection> getBywayDiffPathSectionList() {
        // Same rule as getBaseRouteDiffList: null for a null or empty list, otherwise a read-only
        // view.
        if (mBywayDiffPathSectionList == null || mBywayDiffPathSectionList.isEmpty()) {
            return null;
        }
        return Collections.unmodifiableList(mBywayDiffPathSectionList);
    }

    /**
     * 燃料の目安を設定する.
     *
     * @hide
     */
    public void setGasoline(double gasoline) {
        this.mGasoline = gasoline;
    }

    /**
     * 通行料を設定する.
     *
     * @hide
     */
    public void setCharge(int charge) {
        this.mCharge = charge;
    }

    /**
     * 従来ルートとの差分リストを設定する.
     *
     * @hide
     */
    public void setBaseRouteDiffList(List<BaseRouteDiff> baseRouteDiffList) {
        // Stores the given reference; identifiers made earlier by getIdentifier keep the previous
        // list.
        this.mBaseRouteDiffList = baseRouteDiffList;
    }

    /**
     * 基準となる旅行時間を設定する.
     *
     * @hide
     */
    public void setBaseTime(String baseTime) {
        this.mBaseTime = baseTime;
    }

    /**
     * 渋滞回避率を設定する.
     *
     * @hide
     */
    public void setCongestionAvoidance(double congestionAvoidance) {
        this.mCongestionAvoidance = congestionAvoidance;
    }

    /**
     * 深さを設定する.
     *
     * @hide
     */
    public void setDepth(int depth) {
        this.mDepth = depth;
    }

    /**
     * 渋滞回避条件を設定する.
     *
     * @hide
     */
    public void setJamAvoidance(int jamAvoidance) {
        this.mJamAvoidance = jamAvoidance;
    }

    /**
     * 通行料詳細リストを追加する.
     *
     * @param name   道路名称
     * @param charge 通行料
     * @hide
     */
    public void addChargeDetail(String name, int charge) {
        // ChargeDetail is an inner class, so each instance is tied to this summary; the
        // two-argument constructor leaves its ETC list null.
        mChargeDetailList.add(new ChargeDetail(name, charge));
    }

    /**
     * 通行料詳細リストをクリアする.
     *
     * @hide
     */
    public void clearChargeDetailList() {
        // Empties the list in place, after which getChargeDetailList returns null.
        mChargeDetailList.clear();
    }

    /**
     * バイパスルート出力条件を設定する.
     * @hide
     */
    public void setEnableByway(int enableByway) {
        mEnableByway = enableByway;
    }

    /**
     * ETC料金詳細情報を保持するクラス.
     *
     * @hide
     */
    public static class EtcDetail {
        /**
         * ETC料金表示区分
         */
        @com.google.gson.annotations.SerializedName("TollType")
        private String mTollType = "";

        /**
         * 料金合計.
         */
        @com.google.gson.annotations.SerializedName("Sum")
        private int mCharge = 0;

        /**
         * Keeps the defaults of an empty toll type and a charge of 0.
         */
        public EtcDetail() {
        }

        public EtcDetail(String tollType, int charge) {
            mTollType = tollType;
            mCharge = charge;
        }

        public int getCharge() {
            return mCharge;
        }

        public String getTollType() {
            return mTollType;
        }
    }

    /**
     * 通行料詳細情報を保持するクラス.
     */
    public class ChargeDetail {

        /**
         * 通行料詳細情報の名前.
         */
        @com.google.gson.annotations.SerializedName("Road")
        private String mName = "";

        /**
         * 通行料料金.
         */
        @com.google.gson.annotations.SerializedName("Sum")
        private int mCharge = 0;

        /**
         * ETC料金詳細リスト.
         */
        @com.google.gson.annotations.SerializedName("EtcDetail")
        private List<EtcDetail> mEtcDetails = null;

        /**
         * Keeps the defaults: empty name, charge 0 and a null ETC list.
         */
        public ChargeDetail() {
        }

        /**
         * コンストラクタ.
         *
         * @param name   名前
         * @param charge 料金
         */
        private ChargeDetail(String name, int charge) {
            mName = name;
            mCharge = charge;
        }

        /**
         * コンストラクタ.
         *
         * @param name          名前
         * @param linkmeshCode  未使用
         * @param charge        料金
         * @param etcDetails    ETC料金詳細リスト
         * @hide
         */
        public ChargeDetail(String name, String linkmeshCode, int charge, List<EtcDetail> etcDetails) {
            mName = name;
            mCharge = charge;
            mEtcDetails = etcDetails;
        }

        /**
         * @param tollType ETC料金表示区分
         * @param charge   料金
         * @hide
         */
        public void addEtcDetail(String tollType, int charge) {
            // The ETC list is created on the first add, so an instance built without one gets it
            // here.
            if (mEtcDetails == null) {
                mEtcDetails = new ArrayList<>();
            }
            mEtcDetails.add(new EtcDetail(tollType, charge));
        }

        /**
         * @param etcDetails ETC料金詳細リスト
         * @hide
         */
        public void setEtcDetails(List<EtcDetail> etcDetails) {
            // Replaces the list reference outright; passing null leaves the instance with no ETC
            // details.
            mEtcDetails = etcDetails;
        }

        /**
         * 料金詳細情報の名前を取得する.
         *
         * @return 名前
         */
        public String getName() {
            return mName;
        }

        /**
         * 通行料料金を取得する.
         *
         * @return 通行料料金
         */
        public int getCharge() {
            return mCharge;
        }

        /**
         * ETC料金詳細リストを取得する.
         *
         * @return ETC料金詳細リスト
         * @hide
         */
        public List<EtcDetail> getEtcDetails() {
            // May be null when no ETC list was given, added or deserialized; the stored list is
            // returned as is.
            return mEtcDetails;
        }
    }

    /**
     * Pairs a base-route section with a byway section; no constructor or setter assigns the
     * fields, so their values come only from the Base and Byway keys during deserialization.
     */
    public static class BywayDiffPathSection {
        @com.google.gson.annotations.SerializedName("Base")
        private PathSection mBaseSection;

        @com.google.gson.annotations.SerializedName("Byway")
        private PathSection mBywaySection;

        public PathSection getBaseSection() {
            return mBaseSection;
        }

        public PathSection getBywaySection() {
            return mBywaySection;
        }
    }

    /**
     * Locates a stretch of a route as a begin and end index into the link array of the subroute
     * chosen by SubRouteIndex, together with its travel time; like BywayDiffPathSection it is
     * filled only by deserialization.
     */
    public static class PathSection {
        /**
         * subRouteのリンク配列における開始インデックス.
         */
        @com.google.gson.annotations.SerializedName("BeginLink")
        private int mBeginLinkIndex;

        /**
         * subRouteのリンク配列における終了インデックス.
         */
        @com.google.gson.annotations.SerializedName("EndLink")
        private int mEndLinkIndex;

        /**
         * 独自ルートIndex.
         */
        @com.google.gson.annotations.SerializedName("SubRouteIndex")
        private int mSubRouteIndex;

        /**
         * PathSectionの旅行時間.
         */
        @com.google.gson.annotations.SerializedName("TransitTime")
        private int mTransitTime;

        /**
         * リンクの配列における開始インデックス.
         *
         * @return 開始インデックス
         */
        public int getBeginLinkIndex() {
            return mBeginLinkIndex;
        }

        /**
         * リンクの配列における終了インデックス.
         *
         * @return 終了インデックス
         */
        public int getEndLinkIndex() {
            return mEndLinkIndex;
        }

        /**
         * 独自ルートIndex.
         *
         * @return 独自ルートIndex
         */
        public int getSubRouteIndex() {
            return mSubRouteIndex;
        }

        /**
         * Pathの旅行時間.
         *
         * @return 旅行時間
         */
        public int getTransitTime() {
            return mTransitTime;
        }
    }

    /**
     * 従来と比較したときのルートの差分.
     */
    public static class BaseRouteDiff {
        @com.google.gson.annotations.SerializedName("BaseRouteIndex")
        private final int mBaseRouteIndex;
        @com.google.gson.annotations.SerializedName("Type")
        private final String mType;

        public BaseRouteDiff(int baseRouteIndex, String type) {
            this.mBaseRouteIndex = baseRouteIndex;
            this.mType = type;
        }

        public int getBaseRouteIndex() {
            return mBaseRouteIndex;
        }

        public String getType() {
            return mType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BaseRouteDiff)) {
                return false;
            }

            final BaseRouteDiff routeDiff = (BaseRouteDiff) obj;
            // TextUtils.equals counts two null types as equal, matching hashCode, which uses 0 for
            // a null type.
            return mBaseRouteIndex == routeDiff.mBaseRouteIndex
                    && TextUtils.equals(mType, routeDiff.mType);
        }

        @Override
        public int hashCode() {
            // Example: index 2 with a null type gives 17*31+2 = 529, then 529*31+0 = 16399.
            int result = 17;
            result = 31 * result + mBaseRouteIndex;
            result = 31 * result + (mType != null ? mType.hashCode() : 0);
            return result;
        }
    }

}
