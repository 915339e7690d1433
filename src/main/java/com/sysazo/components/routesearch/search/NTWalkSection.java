/*
 * Holds the options for one walking leg of a route search: pedestrian profile, how to treat rain,
 * stairs, elevators and escalators, walking speed, road priorities, shade-route parameters,
 * round-route limits, indoor-map use and several requested times. The enums each carry a fixed
 * integer code that getValue returns. Both copy paths first let the base section copy its own
 * fields, then setWalkInfo copies the walking fields, but only when the source is also a walking
 * section. The priority list is the central state: the deprecated single-int priority accessors,
 * setRerouteSearchIdentifier and the shade-parameter map (keyed by priority) are all read from or
 * written to it.
 */
package com.sysazo.components.routesearch.search;

import com.sysazo.components.routesearch.route.NTWalkRouteSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 徒歩区間情報.
 */
public class NTWalkSection extends NTRouteSection {

    private static final String TAG = NTWalkSection.class.getSimpleName();

    /** 雨の日優先指定. */
    private RainAvoidance mRainAvoidance = RainAvoidance.STANDARD;
    /** 階段利用優先指定. */
    private StairsAvoidance mStairsAvoidance = StairsAvoidance.STANDARD;
    /** エレベータ利用優先指定. */
    private ElevatorPreference mElevator = ElevatorPreference.STANDARD;
    /** エスカレータ利用優先指定. */
    private EscalatorPreference mEscalator = EscalatorPreference.STANDARD;
    /** 徒歩速度. */
    private int mSpeed = 5;
    /** 徒歩速度の単位. */
    private SpeedUnit mSpeedUnit = SpeedUnit.KILOMETER;
    /** 経路探索の優先条件リスト. */
    private final List<RoadPriority> mPriorityList = new ArrayList<RoadPriority>();
    /** 歩行者タイプ. */
    private PedestrianType mPedestrianType = PedestrianType.NORMAL;
    /** 一筆書きルートの経路探索パラメータ. */
    private SearchLimits mRoundRouteParam;
    /** 日影路経路探索パラメータ. */
    private final Map<RoadPriority, SunShadeParam> mShadeRouteParamMap = new HashMap<RoadPriority, SunShadeParam>();
    /** 日影率の出力有無. */
    private boolean mIsOutputShadeRate = false;
    /** 屋内地図利用. */
    private boolean mIndoorEnable;
    /** 複数指定時刻. */
    private final List<Date> mMultiSpecifyTimes = new ArrayList<Date>();

    /** 雨の日優先指定. */
    public enum RainAvoidance implements ValueProvider {
        /** 雨避けを重視。 */
        MUCH(0),
        /** 標準。 */
        STANDARD(1);

        public final int code;

        private RainAvoidance(int code) {
            this.code = code;
        }

        @Override
        public final int getValue() {
            return code;
        }
    }

    /** 階段利用優先指定. */
    public enum StairsAvoidance implements ValueProvider {
        /** 階段利用禁止。 */
        PROHIBITION(0),
        /** 階段を極力避ける。 */
        MUCH(1),
        /** 標準。 */
        STANDARD(2),
        /** 階段利用を優先。 */
        PRIORITY(3);

        /**
         * Codes run from PROHIBITION 0 to PRIORITY 3, while the elevator and escalator enums put
         * PROHIBITION last at 3, so the same constant name maps to different numbers across these
         * enums.
         */
        public final int code;

        private StairsAvoidance(int code) {
            this.code = code;
        }

        @Override
        public final int getValue() {
            return code;
        }
    }

    /** エレベータ利用優先指定. */
    public enum ElevatorPreference implements ValueProvider {
        /** エレベータ利用を避ける。 */
        MUCH(0),
        /** 標準。 */
        STANDARD(1),
        /** エレベータ利用を優先。 */
        PRIORITY(2),
        /** エレベータを利用しない。 */
        PROHIBITION(3);

        /**
         * MUCH here means avoid, with code 0, and PROHIBITION is 3; check the code rather than the
         * name when comparing with StairsAvoidance.
         */
        public final int code;

        private ElevatorPreference(int code) {
            this.code = code;
        }

        @Override
        public final int getValue() {
            return code;
        }
    }

    /** エスカレータ利用優先指定. */
    public enum EscalatorPreference implements ValueProvider {
        /** エスカレータ利用を避ける。 */
        MUCH(0),
        /** 標準。 */
        STANDARD(1),
        /** エスカレータ利用を優先。 */
        PRIORITY(2),
        /** エスカレータを利用しない。 */
        PROHIBITION(3);

        public final int code;

        private EscalatorPreference(int code) {
            this.code = code;
        }

        @Override
        public final int getValue() {
            return code;
        }
    }

    /** 徒歩速度の単位. */
    public enum SpeedUnit implements ValueProvider {
        /** km/h. */
        KILOMETER(0),
        /** メートル単位. */
        METER(1);

        public final int code;

        private SpeedUnit(int code) {
            this.code = code;
        }

        @Override
        public final int getValue() {
            return code;
        }
    }

    /** 歩行者タイプ. */
    public enum PedestrianType implements ValueProvider {
        /** 普通. */
        NORMAL(0),
        /** 車椅子(手動). */
        MANUAL_WHEELCHAIR(1),
        /** 車椅子(電動). */
        ELECTRIC_WHEELCHAIR(2),
        /** 弱視. */
        WEAK_SIGHT(3),
        /** 全盲. */
        BLIND(4),
        /** ベビーカー. */
        STROLLER(5),
        /** お年寄り. */
        ELDERLY(6);

        public final int code;

        private PedestrianType(int code) {
            this.code = code;
        }

        @Override
        public final int getValue() {
            return code;
        }
    }

    /**
     * コンストラクタ.
     */
    public NTWalkSection() {
    }

    /**
     * コピーコンストラクタ.
     */
    public NTWalkSection(NTWalkSection copy) {
        // Goes through setSectionInfo, so base fields and all walking fields are copied; the
        // instanceof check there always passes for this argument type.
        setSectionInfo(copy);
    }

    @Override
    public void setSectionInfo(NTRouteSection copy) {
        // The base copy runs first; if the source is some other transport's section, only those
        // base fields change and the walking settings keep their current values.
        super.setSectionInfo(copy);

        if (!(copy instanceof NTWalkSection)) {
            return;
        }
        setWalkInfo((NTWalkSection) copy);
    }

    @Override
    public void setSectionInfoForResult(NTRouteSection copy) {
        // Same shape as setSectionInfo but built on the base result-copy; the walking fields
        // copied are identical in both paths.
        super.setSectionInfoForResult(copy);

        if (!(copy instanceof NTWalkSection)) {
            return;
        }
        setWalkInfo((NTWalkSection) copy);
    }

    /**
     * 徒歩の情報をセット.
     */
    private void setWalkInfo(NTWalkSection copy) {
        mRainAvoidance = copy.mRainAvoidance;
        mStairsAvoidance = copy.mStairsAvoidance;
        mElevator = copy.mElevator;
        mEscalator = copy.mEscalator;
        mSpeed = copy.mSpeed;
        mSpeedUnit = copy.mSpeedUnit;
        if (mPriorityList != null) {
            // Clearing and refilling keeps the same list instance, so a list obtained earlier from
            // getPriorityList stays live and sees the new entries.
            mPriorityList.clear();
            mPriorityList.addAll(copy.mPriorityList);
        }
        mIndoorEnable = copy.mIndoorEnable;
        mPedestrianType = copy.mPedestrianType;
        mRoundRouteParam = copy.mRoundRouteParam != null ? new SearchLimits(copy.mRoundRouteParam) : null;
        mShadeRouteParamMap.clear();
        // The map gets new entries but the SunShadeParam objects they point to are shared with the
        // source section.
        mShadeRouteParamMap.putAll(copy.mShadeRouteParamMap);
        mIsOutputShadeRate = copy.mIsOutputShadeRate;
        mMultiSpecifyTimes.clear();
        // The Date objects are shared with the source; only the list itself is separate.
        mMultiSpecifyTimes.addAll(copy.mMultiSpecifyTimes);
    }

    @Override
    public TransportType getTransportType() {
        // Fixed for this subclass, so callers can tell a walking section apart without an
        // instanceof check.
        return TransportType.WALK;
    }

    /**
     * 雨の日優先指定のセッタ.
     *
     * @param rainAvoidance 雨の日優先指定
     */
    public void setRainAvoidance(RainAvoidance rainAvoidance) {
        mRainAvoidance = rainAvoidance;
    }

    /**
     * 雨の日優先指定のゲッタ.
     *
     * @return 雨の日優先指定
     */
    public RainAvoidance getRainAvoidance() {
        return mRainAvoidance;
    }

    /**
     * 階段利用優先指定のセッタ.
     *
     * @param stairsAvoidance 階段利用優先指定
     */
    public void setStairsAvoidance(StairsAvoidance stairsAvoidance) {
        mStairsAvoidance = stairsAvoidance;
    }

    /**
     * 階段利用優先指定のゲッタ.
     *
     * @return 階段利用優先指定
     */
    public StairsAvoidance getStairsAvoidance() {
        return mStairsAvoidance;
    }

    /**
     * エレベータ利用優先指定をセット.
     *
     * @param elevator エレベータ利用優先指定
     */
    public void setElevator(ElevatorPreference elevator) {
        mElevator = elevator;
    }

    /**
     * エレベータ利用優先指定の取得.
     *
     * @return エレベータ利用優先指定
     */
    public ElevatorPreference getElevator() {
        return mElevator;
    }

    /**
     * エスカレータ利用優先指定をセット.
     *
     * @param escalator エスカレータ利用優先指定
     */
    public void setEscalator(EscalatorPreference escalator) {
        mEscalator = escalator;
    }

    /**
     * エスカレータ利用優先指定の取得.
     *
     * @return エスカレータ利用優先指定
     */
    public EscalatorPreference getEscalator() {
        return mEscalator;
    }

    /**
     * 優先情報.
     * @return 優先情報
     * @deprecated {@link #getPriorityList()} を使用してください。
     */
    @Override
    @Deprecated
    public int getPriority() {
        // Folds the list into one int: one entry gives that entry's value, two or more give -1,
        // and an empty list gives 1. For example [RECOMMEND, DISTANCE] yields -1, which
        // setPriority(-1) turns back into that same two-entry list.
        final int size = mPriorityList.size();
        if (size == 1) {
            return mPriorityList.get(0).value;
        } else if (size > 1) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * 優先情報.
     *
     * @return 優先情報
     */
    public List<RoadPriority> getPriorityList() {
        // Returns the internal list itself, so callers who add or remove entries change this
        // section directly and can bypass the duplicate check in setEnabledPriority.
        return mPriorityList;
    }

    /**
     * 優先情報の設定.
     *
     * @param priority 優先情報
     * @deprecated {@link #setPriorityList(List)} または、
     * {@link #setEnabledPriority(RoadPriority, boolean)} を使用してください。
     */
    @Override
    @Deprecated
    public void setPriority(int priority) {
        mPriorityList.clear();
        // DISTANCE is the fallback when the int matches no RoadPriority value, e.g. an unknown
        // code 99 leaves the list as [DISTANCE].
        RoadPriority setPriority = RoadPriority.DISTANCE;
        // -1 is handled before the lookup because it stands for the two-entry combination, not a
        // single enum value.
        if (priority == -1) {
            mPriorityList.add(RoadPriority.RECOMMEND);
            mPriorityList.add(setPriority);
            return;
        }
        for (RoadPriority pr : RoadPriority.values()) {
            if (priority == pr.value) {
                setPriority = pr;
                break;
            }
        }
        mPriorityList.add(setPriority);
    }

    /**
     * 優先情報の設定.
     *
     * @param priorityList 優先情報リスト
     */
    public void setPriorityList(List<RoadPriority> priorityList) {
        mPriorityList.clear();
        // Copies entries without filtering, so duplicates or nulls in the argument end up in the
        // list.
        mPriorityList.addAll(priorityList);
    }

    /**
     * 優先属性の設定.
     *
     * @param priority 優先属性
     * @param enable trueの場合追加、falseの場合削除します。
     */
    public void setEnabledPriority(RoadPriority priority, boolean enable) {
        if (enable) {
            // Checking contains first keeps each priority in the list at most once, so the single
            // remove below is enough to disable it.
            if (!mPriorityList.contains(priority)) {
                mPriorityList.add(priority);
            }
        } else {
            mPriorityList.remove(priority);
        }
    }

    /**
     * 優先属性の設定.
     *
     * @param priority 優先属性
     */
    public void setEnabledPriority(Enum priority, boolean enable) {
        // The cast throws ClassCastException for any enum that is not a RoadPriority.
        setEnabledPriority((RoadPriority) priority, enable);
    }

    /**
     * 優先属性が設定されているかの判定.
     *
     * @param priority 優先属性
     * @return 判定結果
     */
    public boolean isEnabledPriority(RoadPriority priority) {
        return mPriorityList.contains(priority);
    }

    /**
     * 優先属性が設定されているかの判定.
     *
     * @param priority 優先属性
     * @return 判定結果
     */
    public boolean isEnabledPriority(Enum priority) {
        return isEnabledPriority((RoadPriority) priority);
    }

    /**
     * 徒歩速度を設定.
     *
     * @param speed 徒歩速度(km/h)
     */
    public void setSpeed(int speed) {
        // Always uses KILOMETER, so setSpeed(5) restores the field defaults.
        setSpeed(speed, SpeedUnit.KILOMETER);
    }

    /**
     * 徒歩速度を設定.
     *
     * @param speed 徒歩速度
     * @param unit 速度単位
     */
    public void setSpeed(int speed, SpeedUnit unit) {
        mSpeed = speed;
        mSpeedUnit = unit;
    }

    /**
     * 徒歩速度を取得.
     *
     * @return 徒歩速度
     */
    public int getSpeed() {
        return mSpeed;
    }

    /**
     * 徒歩速度の単位を取得.
     *
     * @return 徒歩速度の単位
     */
    public SpeedUnit getSpeedUnit() {
        return mSpeedUnit;
    }

    /**
     * 一筆書きルートの経路探索パラメータを設定
     */
    public void setRoundRouteParam(SearchLimits searchLimits) {
        // Stores the caller's instance directly, unlike the copy path, so later changes to that
        // object show through here.
        mRoundRouteParam = searchLimits;
    }

    /**
     * 一筆書きルートの経路探索パラメータを取得
     */
    public SearchLimits getRoundRouteParam() {
        return mRoundRouteParam;
    }

    /**
     * 日影路優先設定時のパラメータをセット.
     *
     * @param priority 設定対象の優先条件
     * @param param 日影路優先時のパラメータ
     */
    public void setShadeRouteParam(RoadPriority priority, SunShadeParam param) {
        // A second call with the same priority replaces the earlier parameter.
        mShadeRouteParamMap.put(priority, param);
    }

    /**
     * 日影路優先設定時のパラメータを取得.
     *
     * @param priority 取得対象の優先条件
     * @return 日影路優先時のパラメータ
     */
    public SunShadeParam getShadeRouteParam(RoadPriority priority) {
        return mShadeRouteParamMap.get(priority);
    }

    /**
     * 日影路設定パラメータを削除.
     *
     * @param priority 削除の対象の優先条件
     * @return 日影路優先の設定をしていた場合はtrueを返却
     */
    public boolean removeShadeRouteParam(RoadPriority priority) {
        // Reports true only when a non-null parameter was stored for that priority.
        return mShadeRouteParamMap.remove(priority) != null;
    }

    /**
     * 日影路優先の設定を全て削除
     */
    public void clearShadeRouteParam() {
        mShadeRouteParamMap.clear();
    }

    /**
     * 歩行者タイプ指定のセッタ.
     *
     * @param pedestrianType 歩行者タイプ
     */
    public void setPedestrianType(PedestrianType pedestrianType) {
        mPedestrianType = pedestrianType;
    }

    /**
     * 歩行者タイプ指定のゲッタ.
     *
     * @return 歩行者タイプ
     */
    public PedestrianType getPedestrianType() {
        return mPedestrianType;
    }

    /**
     * 再探索用情報の設定.
     *
     * @param searchIdentifier 再探索用情報
     */
    public void setRerouteSearchIdentifier(NTWalkRouteSummary.WalkSearchIdentifier searchIdentifier) {
        // searchIdentifier is dereferenced at once, so it must not be null.
        final int searchPriority = searchIdentifier.getPriority();
        RoadPriority priority = null;
        for (RoadPriority pr : RoadPriority.values()) {
            if (searchPriority == pr.value) {
                priority = pr;
                break;
            }
        }
        // An unknown priority code from the identifier falls back to DISTANCE, the same default
        // that setPriority uses.
        priority = priority != null ? priority : RoadPriority.DISTANCE;

        mPriorityList.clear();
        // Replaces any multi-entry list with this one priority, so getPriority afterwards returns
        // its value.
        mPriorityList.add(priority);

        final NTWalkRouteSummary.ShadeRoute shadeRoute = searchIdentifier.getShadeRoute();
        if (shadeRoute != null) {
            // The shade parameter is stored under the priority just chosen, so it lines up with
            // the only list entry.
            setShadeRouteParam(priority, new SunShadeParam(shadeRoute.getShadePriority(), shadeRoute.isShadeConsiderIndoor()));
        } else {
            // Clearing here stops a parameter left over from an earlier search being applied;
            // entries under other priorities are left as they are.
            removeShadeRouteParam(priority);
        }
    }

    /**
     * 日影率出力の設定.
     *
     * @param isOutputShadeRate 日影率を出力する場合はtrue
     */
    public void setOutputShadeRate(boolean isOutputShadeRate) {
        mIsOutputShadeRate = isOutputShadeRate;
    }

    /**
     * 日影率出力フラグを取得.
     *
     * @return 日影率を出力する場合はtrue
     */
    public boolean isOutputShadeRate() {
        return mIsOutputShadeRate;
    }

    /**
     * 屋内地図の利用有無を設定.
     *
     * @param indoorEnable 屋内地図の利用有無
     */
    public void setIndoorEnable(boolean indoorEnable) {
        mIndoorEnable = indoorEnable;
    }

    /**
     * 屋内地図の利用有無を取得.
     *
     * @return 屋内地図の利用有無
     */
    public boolean isIndoorEnable() {
        return mIndoorEnable;
    }

    /**
     * 複数時刻の設定.
     *
     * @param multiSpecifyTimes 時刻リスト
     */
    public void setMultiSpecifyTimes(List<Date> multiSpecifyTimes) {
        mMultiSpecifyTimes.clear();
        // Replaces the whole set of times; addAll throws NullPointerException for a null list.
        mMultiSpecifyTimes.addAll(multiSpecifyTimes);
    }

    /**
     * 複数時刻の取得.
     *
     * @return 時刻リスト
     */
    public List<Date> getMultiSpecifyTimes() {
        // The view cannot be modified but still reflects later setMultiSpecifyTimes calls, and the
        // Date elements inside remain mutable.
        return Collections.unmodifiableList(mMultiSpecifyTimes);
    }

}
