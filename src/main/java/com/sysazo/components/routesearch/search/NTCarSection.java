/*
 * Holds the car-specific route search settings for one section of a route, extending
 * NTRouteSection with priorities, avoidance flags, vehicle data and per-sub-route conditions. Two
 * structures are keyed by via position and kept in step with the base via spot list:
 * mViaIndividualPriorities, one slot per via, and mSubRouteParamMap, keyed by sub-route index from
 * 0 to the via count, whose highest key is the leg into the destination. The via add, remove and
 * clear overrides shift both after the base class has changed its list. setSectionInfo copies a
 * whole section, while setSectionInfoForResult copies car-wide settings and merges per-via
 * settings by matching app-set vias from the end.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import com.sysazo.components.routesearch.route.NTCarRouteSummary;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class NTCarSection extends NTRouteSection {
    public NTCarSection() {
    }

    /**
     * All state comes from setSectionInfo, so a section built this way gets the same copies as one
     * filled later, including new StringSetCondition objects per sub-route and its own CarSpec
     * instance.
     */
    public NTCarSection(NTCarSection section) {
        setSectionInfo(section);
    }

    @Override
    public TransportType getTransportType() {
        return TransportType.CAR;
    }

    /**
     * The base class appends first, so getViaSpotCount() - 1 is the new via's index. A null slot
     * keeps mViaIndividualPriorities aligned with the via list, and sub-route entries at or after
     * that index move up by one. Example: with two vias, keys {0,1,2} become {0,1,3}, so the
     * destination leg moves from key 2 to key 3.
     */
    @Override
    public void addViaSpot(NTRouteSpot spot) {
        super.addViaSpot(spot);
        mViaIndividualPriorities.add(null);
        adjustAddViaSubRouteParams(getViaSpotCount() - 1);
    }

    /**
     * The parallel priority slot and sub-route entries change only when the base class actually
     * removed the via; a failed removal leaves both untouched and returns false. remove(index)
     * here removes by position because index is an int.
     */
    @Override
    public boolean removeViaSpot(int index) {
        if (super.removeViaSpot(index)) {
            mViaIndividualPriorities.remove(index);
            adjustRemoveViaSubRouteParams(index);
            return true;
        }
        return false;
    }

    @Override
    public void clearViaSpot() {
        mViaIndividualPriorities.clear();
        // The destination leg's conditions must be read under the current via count before
        // anything is cleared, because super.clearViaSpot() resets that count. With no vias the
        // destination leg is sub-route 0, so it is put back there. Example: with three vias the
        // entry at key 3 moves to key 0 and the entries at keys 0 to 2 are dropped.
        StringSetCondition destinationSubRouteParam = mSubRouteParamMap.get(getViaSpotCount());
        mSubRouteParamMap.clear();
        if (destinationSubRouteParam != null) {
            mSubRouteParamMap.put(0, destinationSubRouteParam);
        }
        super.clearViaSpot();
    }

    public void setTunnelAvoidance(boolean enable) {
        mIsTunnelAvoidance = enable;
    }

    public void setBeginnerModeEnable(boolean value) {
        mIsBeginnerModeEnable = value;
    }

    /**
     * 検索優先度(目的地個別設定)の値を取得します.
     *
     * @return 検索優先度(目的地個別設定)の値
     */
    public NTCarRouteSearchPriority getDestinationIndividualPriority() {
        return mDestIndividualPriority;
    }

    /**
     * 検索優先度(経由地個別設定)の値を取得します.
     *
     * @param index 取得する経由地のインデックス
     * @return 検索優先度(経由地個別設定)の値
     */
    public NTCarRouteSearchPriority getViaIndividualPriority(int index) {
        // An index past the end yields null, the same result as a via with no individual priority
        // set. A negative index reaches LinkedList.get, which throws IndexOutOfBoundsException.
        if (mViaIndividualPriorities.size() <= index) {
            return null;
        }
        return mViaIndividualPriorities.get(index);
    }

    /**
     * 引数で指定された検索優先度の値が有効か取得します.
     *
     * @return trueが指定された検索優先度が有効な値
     */
    public boolean isEnabledPriority(NTCarRouteSearchPriority value) {
        return mPriorityList.contains(value);
    }

    /**
     * 検索優先度(目的地個別設定)の値を指定します.
     *
     * @param value 検索優先度(目的地個別設定)
     */
    public void setDestinationIndividualPriority(NTCarRouteSearchPriority value) {
        mDestIndividualPriority = value;
    }

    /**
     * 目的地個別設定の検索優先度を削除します.
     */
    public void removeDestinationIndividualPriority() {
        mDestIndividualPriority = null;
    }

    /**
     * 検索優先度の有効/無効を指定します.
     *
     * @param value    設定する検索優先度
     * @param enable   trueの場合は有効に、falseの場合は無効にします
     */
    public void setEnabledPriority(NTCarRouteSearchPriority value, boolean enable) {
        // The contains check stops duplicates from entering when enabling, so enabling a priority
        // already present keeps its position. Disabling removes its first occurrence.
        if (enable) {
            if (!mPriorityList.contains(value)) {
                mPriorityList.add(value);
            }
        } else {
            mPriorityList.remove(value);
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter this section's
     * priorities directly and show up in getPriority.
     */
    public List<NTCarRouteSearchPriority> getPriorityList() {
        return mPriorityList;
    }

    /**
     * Copies the elements, so the caller's list is not kept. Unlike setEnabledPriority, no
     * duplicate check is made here.
     */
    public void setPriorityList(List<NTCarRouteSearchPriority> priorityList) {
        mPriorityList.clear();
        mPriorityList.addAll(priorityList);
    }

    /**
     * 検索優先度(経由地個別設定)の値を指定します.
     *
     * @param value 検索優先度(経由地個別設定)
     * @param index 設定する経由地のインデックス
     * @return trueが指定された場合は検索優先度の設定が成功したことを示します
     */
    public boolean setViaIndividualPriority(NTCarRouteSearchPriority value, int index) {
        // Slots are created by addViaSpot or copied by setSectionInfo. An index at or past the
        // slot count returns false and stores nothing.
        if (mViaIndividualPriorities.size() <= index) {
            return false;
        }
        mViaIndividualPriorities.set(index, value);
        return true;
    }

    /**
     * 有効な付帯情報を取得します.
     *
     * @return 有効な付帯情報
     */
    public EnumSet<CarRouteAdditionalInfo> getEnabledRouteAdditionalInfo() {
        // Returns the live EnumSet, so a caller's changes take effect in this section.
        // getAllowedUnwarrantedRoads, by contrast, returns a clone.
        return mCarRouteAdditionalInfo;
    }

    /**
     * 引数で指定された付帯情報を取得するようにします.
     *
     * @param info 付帯情報指定子。複数指定できます
     */
    public void addEnabledRouteAdditionalInfo(CarRouteAdditionalInfo... info) {
        for (CarRouteAdditionalInfo innerInfo : info) {
            // Nulls are skipped because EnumSet.add throws NullPointerException for a null
            // element.
            if (innerInfo != null) {
                mCarRouteAdditionalInfo.add(innerInfo);
            }
        }
    }

    /**
     * 引数で指定された付帯情報を取得しないようにします.
     *
     * @param info 付帯情報指定子。複数指定できます
     */
    public void removeEnabledRouteAdditionalInfo(CarRouteAdditionalInfo... info) {
        for (CarRouteAdditionalInfo innerInfo : info) {
            if (innerInfo != null) {
                mCarRouteAdditionalInfo.remove(innerInfo);
            }
        }
    }

    /**
     * すべての付帯情報を取得しないようにします.
     */
    public void clearEnabledRouteAdditionalInfo() {
        mCarRouteAdditionalInfo.clear();
    }

    /**
     * 取得する付帯情報をまとめて指定します.
     *
     * @param carRouteAdditionalInfos 取得する付帯情報
     */
    public void setEnabledRouteAdditionalInfo(EnumSet<CarRouteAdditionalInfo> carRouteAdditionalInfos) {
        // Clearing first makes the result exactly the given set, instead of a merge with the
        // earlier selection.
        clearEnabledRouteAdditionalInfo();
        mCarRouteAdditionalInfo.addAll(carRouteAdditionalInfos);
    }

    /**
     * 休憩とりたい間隔の設定を取得します.
     *
     * @return 休憩とりたい間隔設定
     */
    public RouteStayTimeOption getRestSpan() {
        return mRestSpan;
    }

    /**
     * 休憩とりたい間隔の設定を行います.
     *
     * @param value 休憩とりたい間隔設定
     */
    public void setRestSpan(RouteStayTimeOption value) {
        mRestSpan = value;
    }

    @Override
    public void addViaSpot(int index, NTRouteSpot spot) {
        super.addViaSpot(index, spot);
        mViaIndividualPriorities.add(index, null);
        adjustAddViaSubRouteParams(index);
    }

    /**
     * Rebuilds mSubRouteParamMap after a via was inserted at addIndex. It must run after the base
     * class added the spot, because subRouteCount is read from the new via count. Keys below
     * addIndex stay, keys at or above it move up by one, and the new via's incoming leg gets no
     * entry. Example: three vias with keys {0,1,3} and an insert at 1 give a via count of 4 and
     * keys {0,2,4}. A key that would reach subRouteCount is dropped.
     */
    private void adjustAddViaSubRouteParams(int addIndex) {
        if (mSubRouteParamMap.isEmpty()) {
            return;
        }
        int subRouteCount = getSubRouteCount();
        // A separate map is filled so that shifted keys cannot overwrite entries of the same map
        // that the loop has not visited yet.
        Map<Integer, StringSetCondition> newSubRouteParamMap = new HashMap<>();
        for (Map.Entry<Integer, StringSetCondition> entry : mSubRouteParamMap.entrySet()) {
            int oldIndex = entry.getKey();
            if (oldIndex < addIndex) {
                newSubRouteParamMap.put(oldIndex, entry.getValue());
            } else {
                int newIndex = oldIndex + 1;
                if (newIndex < subRouteCount) {
                    newSubRouteParamMap.put(newIndex, entry.getValue());
                }
            }
        }
        mSubRouteParamMap.clear();
        mSubRouteParamMap.putAll(newSubRouteParamMap);
    }

    /**
     * Runs after the base class removed via removeIndex, so getSubRouteCount() already counts one
     * via fewer. The leg that ended at the removed via is discarded first, then later keys move
     * down by one. Example: three vias with keys {0,1,2,3} and via 1 removed: key 1 goes, 2
     * becomes 1, and the destination key 3 becomes 2, the new via count.
     */
    private void adjustRemoveViaSubRouteParams(int removeIndex) {
        mSubRouteParamMap.remove(removeIndex);
        if (mSubRouteParamMap.isEmpty()) {
            return;
        }
        int subRouteCount = getSubRouteCount();
        Map<Integer, StringSetCondition> newSubRouteParamMap = new HashMap<>();
        for (Map.Entry<Integer, StringSetCondition> entry : mSubRouteParamMap.entrySet()) {
            int oldIndex = entry.getKey();
            if (oldIndex < removeIndex) {
                newSubRouteParamMap.put(oldIndex, entry.getValue());
            } else {
                int newIndex = oldIndex - 1;
                if (newIndex < subRouteCount) {
                    newSubRouteParamMap.put(newIndex, entry.getValue());
                }
            }
        }
        mSubRouteParamMap.clear();
        mSubRouteParamMap.putAll(newSubRouteParamMap);
    }

    public void setBywayRouteSection(boolean sectionFlg) {
        mIsBywayRouteSection = sectionFlg;
    }

    /**
     * Builds a new ShapePointsSectionalParam per point, so the two sections never hold the same
     * parameter object. The copy takes restrictionOverride from the source entry, and the
     * LinkedHashMap keeps the source's iteration order.
     */
    private void copySectionalParams(Map<String, ShapePointsSectionalParam> sectionalParams) {
        mSectionalParamMap.clear();
        for (Map.Entry<String, ShapePointsSectionalParam> entry : sectionalParams.entrySet()) {
            ShapePointsSectionalParam copy = new ShapePointsSectionalParam(0);
            copy.restrictionOverride = 1;
            copy.restrictionOverride = entry.getValue().restrictionOverride;
            mSectionalParamMap.put(entry.getKey(), copy);
        }
    }

    /**
     * Each condition goes through the StringSetCondition copy constructor, so the two sections
     * hold separate objects. For example, removeSubRouteRestoreShapePoints setting names to null
     * on one section does not change the other.
     */
    private void copySubRouteParams(Map<Integer, StringSetCondition> subRouteParams) {
        mSubRouteParamMap.clear();
        for (Map.Entry<Integer, StringSetCondition> entry : subRouteParams.entrySet()) {
            mSubRouteParamMap.put(
                    entry.getKey()
                    , new StringSetCondition(entry.getValue()));
        }
    }

    /**
     * Creates and registers a default parameter on first use, so the deprecated
     * putShapePointsRestrictionOverride can set a field on it in place.
     */
    private ShapePointsSectionalParam getOrCreateSectionalParam(String shapePointId) {
        ShapePointsSectionalParam result = mSectionalParamMap.get(shapePointId);
        if (result == null) {
            result = new ShapePointsSectionalParam();
            mSectionalParamMap.put(shapePointId, result);
        }
        return result;
    }

    /**
     * The new empty condition enters the map before the caller fills it. Both callers reject empty
     * input before calling, so the entry is filled at once.
     */
    private StringSetCondition getOrCreateSubRouteParam(int subRouteId) {
        StringSetCondition result = mSubRouteParamMap.get(subRouteId);
        if (result == null) {
            result = new StringSetCondition();
            mSubRouteParamMap.put(subRouteId, result);
        }
        return result;
    }

    /**
     * One leg per via plus the leg into the destination, so valid sub-route indices run from 0 to
     * getViaSpotCount() inclusive. Example: two vias give three legs, with indices 0, 1 and 2.
     */
    private int getSubRouteCount() {
        return getViaSpotCount() + 1;
    }

    /**
     * Copies every car-wide setting from the given section. Plain fields are assigned directly, so
     * Date, RoadAlert and similar objects are shared. Collection fields are cleared and refilled,
     * so this section keeps its own final containers but holds the same elements. Per-via
     * priorities, the destination priority and sub-route conditions are left alone here, so each
     * caller decides how to carry them over.
     */
    private void setCarInfo(NTCarSection section) {
        mJamAvoidance = section.mJamAvoidance;
        mAlways = section.mAlways;
        mSmartIC = section.mSmartIC;
        mETC = section.mETC;
        mFerry = section.mFerry;
        mTandem = section.mTandem;
        mForceStraight = section.mForceStraight;
        mFuel = section.mFuel;
        mTollGateID = section.mTollGateID;
        mTollRoadID = section.mTollRoadID;
        mTrafficTime = section.mTrafficTime;
        mCarType = section.mCarType;
        mTollSegment = section.mTollSegment;
        mMainNetTime = section.mMainNetTime;
        mCurrentMainNetTime = section.mCurrentMainNetTime;
        mPriorityList.clear();
        mPriorityList.addAll(section.mPriorityList);
        // A null CarSpec stays null. Otherwise a new instance is made, so later edits to either
        // section's CarSpec fields stay apart.
        mCarSpec = (section.mCarSpec != null) ? new CarSpec(section.mCarSpec) : null;
        mWidePriority = section.mWidePriority;
        mUnwarrantedRoadRestriction = section.mUnwarrantedRoadRestriction;
        mZone30Restriction = section.mZone30Restriction;
        mUsedRoadIdSet.clear();
        mUsedRoadIdSet.addAll(section.mUsedRoadIdSet);
        mUnusedRoadIdSet.clear();
        mUnusedRoadIdSet.addAll(section.mUnusedRoadIdSet);
        mPreferredRoadStrictness = section.mPreferredRoadStrictness;
        mCarRouteAdditionalInfo.clear();
        mCarRouteAdditionalInfo.addAll(section.mCarRouteAdditionalInfo);
        mRestSpan = section.mRestSpan;
        mDepth = section.mDepth;
        mIsByway = section.mIsByway;
        mIsBeginnerModeEnable = section.mIsBeginnerModeEnable;
        mExpressMaxSpeed = section.mExpressMaxSpeed;
        mOrdinaryMaxSpeed = section.mOrdinaryMaxSpeed;
        mVehicleSpeed = section.mVehicleSpeed;
        mRoadAlert = section.mRoadAlert;
        mShapePointsId = section.mShapePointsId;
        mShapePointsRestoreRouteDir = section.mShapePointsRestoreRouteDir;
        mRailCrossingConsideration = section.mRailCrossingConsideration;
        mRouteVariationMode = section.mRouteVariationMode;
        mRouteVariationCustomizes.clear();
        mRouteVariationCustomizes.addAll(section.mRouteVariationCustomizes);
        mRerouteReproducibility = section.mRerouteReproducibility;
        mPriorityAddInfoMap.clear();
        mPriorityAddInfoMap.putAll(section.mPriorityAddInfoMap);
        mStreetParkingAvoidance = section.mStreetParkingAvoidance;
        mAllowedUnwarrantedRoads.clear();
        mAllowedUnwarrantedRoads.addAll(section.mAllowedUnwarrantedRoads);
        mElectricityConsumptions.clear();
        mElectricityConsumptions.putAll(section.mElectricityConsumptions);
        mETCOnlyTollgateAvoidance = section.mETCOnlyTollgateAvoidance;
        mRouteTraceLinks.clear();
        mRouteTraceLinks.addAll(section.mRouteTraceLinks);
        mIsIncludeUnwarrantedRoadsInOriginalRoute = section.mIsIncludeUnwarrantedRoadsInOriginalRoute;
        mTireType = section.mTireType;
        mTireChainStatus = section.mTireChainStatus;
        this.mIsBywayRouteSection = section.mIsBywayRouteSection;
        mCongestionAvoidanceValues.clear();
        mCongestionAvoidanceValues.addAll(section.mCongestionAvoidanceValues);
        mIsFloodingRiskPointAvoidance = section.mIsFloodingRiskPointAvoidance;
        mConsiderSpecialTrafficRegulations = section.mConsiderSpecialTrafficRegulations;
        mIsOptimalWithoutDestinationEnabled = section.mIsOptimalWithoutDestinationEnabled;
        mIsTunnelAvoidance = section.mIsTunnelAvoidance;
        mIsHeavyRainAvoidance = section.mIsHeavyRainAvoidance;
        mMultiSpecifyTimes.clear();
        mMultiSpecifyTimes.addAll(section.mMultiSpecifyTimes);
        mOptimalSearchMode = section.mOptimalSearchMode;
        mIsOptimalSearchWaitTimeEnabled = section.mIsOptimalSearchWaitTimeEnabled;
        mTollLimit = section.mTollLimit;
        mIsIgnoreRestrictionsEnabled = section.mIsIgnoreRestrictionsEnabled;
        copySectionalParams(section.mSectionalParamMap);
        mIsUTurnAllowance = section.mIsUTurnAllowance;
        mRiskCrossingAvoidConditions.clear();
        mRiskCrossingAvoidConditions.addAll(section.mRiskCrossingAvoidConditions);
        mHighwayAvoidConditions.clear();
        mHighwayAvoidConditions.addAll(section.mHighwayAvoidConditions);
        mIsOutputTourismRoad = section.mIsOutputTourismRoad;
        mIsBypassAvoidance = section.mIsBypassAvoidance;
    }

    private void setSubRouteParamForResult(NTCarSection outputSection) {
        mDestIndividualPriority = outputSection.mDestIndividualPriority;
        // The destination leg is keyed by each section's own via count, and the two counts can
        // differ. The key is therefore read from the output section and written under this
        // section's count. A missing or empty condition leaves this section's entry unchanged.
        StringSetCondition outputDestinationSubRouteParam = outputSection.mSubRouteParamMap.get(outputSection.getViaSpotCount());
        if (outputDestinationSubRouteParam != null && !outputDestinationSubRouteParam.isEmpty()) {
            mSubRouteParamMap.put(getViaSpotCount(), new StringSetCondition(outputDestinationSubRouteParam));
        }

        // Vias are matched from the end backwards, and only this section's app-set spots consume
        // an output via. Example: with this section's vias [A app-set, X not, B app-set] and two
        // output vias, B takes output index 1, X is skipped and A takes output index 0.
        int outputViaIndex = outputSection.getViaSpotCount() - 1;
        List<NTRouteSpot> spots = getViaSpotList();
        for (int i = getViaSpotCount() - 1; i >= 0; i--) {
            NTRouteSpot spot = spots.get(i);
            if (spot.isAppSetSpot()) {
                // Once every output via has been used, the earlier vias here keep their current
                // settings.
                if (outputViaIndex < 0) {
                    break;
                }

                NTCarRouteSearchPriority individualPriority = outputSection.mViaIndividualPriorities.get(outputViaIndex);
                // Only a non-null priority or a non-empty condition overwrites, so a result
                // without a value never erases one already set here.
                if (individualPriority != null) {
                    mViaIndividualPriorities.set(i, individualPriority);
                }

                StringSetCondition subRouteParam = outputSection.mSubRouteParamMap.get(outputViaIndex);
                if (subRouteParam != null && !subRouteParam.isEmpty()) {
                    mSubRouteParamMap.put(i, new StringSetCondition(subRouteParam));
                }

                outputViaIndex--;
            }
        }
    }

    /**
     * The base fields are copied first in every case, and a section of another type stops there,
     * leaving every car field unchanged. For a car section, the via priority list is replaced as a
     * whole and each sub-route condition is copied into a new object.
     */
    @Override
    public void setSectionInfo(NTRouteSection section) {
        super.setSectionInfo(section);
        if (!(section instanceof NTCarSection)) {
            return;
        }

        NTCarSection car = (NTCarSection) section;
        setCarInfo(car);

        mViaIndividualPriorities.clear();
        mViaIndividualPriorities.addAll(car.mViaIndividualPriorities);

        mDestIndividualPriority = car.mDestIndividualPriority;
        copySubRouteParams(car.mSubRouteParamMap);
    }

    /**
     * Copies car-wide settings like setSectionInfo, but merges per-via priorities and sub-route
     * conditions through setSubRouteParamForResult. This section's existing values therefore
     * survive wherever the given section has none.
     */
    @Override
    public void setSectionInfoForResult(NTRouteSection section) {
        super.setSectionInfoForResult(section);
        if (!(section instanceof NTCarSection)) {
            return;
        }
        NTCarSection car = (NTCarSection) section;
        setCarInfo(car);
        setSubRouteParamForResult(car);
    }

    /**
     * 渋滞を回避するかどうかを設定します.
     *
     * @param value 渋滞を回避するかどうか
     */
    public void setJamAvoidance(JamAvoidance value) {
        mJamAvoidance = value;
    }

    /**
     * 車種を設定します.
     *
     * @param value 車種
     */
    public void setCarType(CarType2 value) {
        mCarType = value;
    }

    /**
     * 有料道路料金区分を設定します.
     *
     * @param value 有料道路料金区分
     */
    public void setTollSegment(VehicleClass value) {
        mTollSegment = value;
    }

    public void setCurrentMainNetTime(Date value) {
        mCurrentMainNetTime = value;
    }

    public void setEnabledByway(boolean enable) {
        mIsByway = enable;
    }

    /**
     * 抜け道を検索するかどうかを取得します.
     *
     * @return 抜け道を検索するかどうか
     */
    public boolean isEnabledByway() {
        return mIsByway;
    }

    /**
     * 初心者モードが有効かどうかを取得します.
     *
     * @return 初心者モードが有効かどうか
     */
    public boolean isBeginnerModeEnable() {
        return mIsBeginnerModeEnable;
    }

    /**
     * 高速道路の最大走行速度を指定します.
     *
     * @param value 最大走行速度
     */
    public void setExpressMaxSpeed(int value) {
        mExpressMaxSpeed = value;
    }

    public int getExpressMaxSpeed() {
        return mExpressMaxSpeed;
    }

    /**
     * 一般道路の最大走行速度を指定します.
     *
     * @param value 最大走行速度
     */
    public void setOrdinaryMaxSpeed(int value) {
        mOrdinaryMaxSpeed = value;
    }

    public int getOrdinaryMaxSpeed() {
        return mOrdinaryMaxSpeed;
    }

    public void setVehicleSpeed(int value) {
        mVehicleSpeed = value;
    }

    public int getVehicleSpeed() {
        return mVehicleSpeed;
    }

    public void setForceStraight(int way) {
        mForceStraight = way;
    }

    public void setFuel(int value) {
        mFuel = value;
    }

    /**
     * スマートICの利用を許可するかを指定します.
     *
     * @param value スマートICを利用する場合はtrue
     */
    public void setSmartIC(boolean value) {
        mSmartIC = value;
    }

    /**
     * 料金所IDと有料道路IDを指定します.
     *
     * @param tollGate 料金所ID
     * @param tollRoad 有料道路ID
     */
    public void setTollID(int tollGate, int tollRoad) {
        mTollGateID = tollGate;
        mTollRoadID = tollRoad;
    }

    public int getTollGateID() {
        return mTollGateID;
    }

    public int getTollRoadID() {
        return mTollRoadID;
    }

    public int getForceStraight() {
        return mForceStraight;
    }

    /**
     * 有料道路料金区分を取得します.
     *
     * @return 有料道路料金区分
     */
    public VehicleClass getTollSegment() {
        return mTollSegment;
    }

    public int getFuel() {
        return mFuel;
    }

    /**
     * スマートICの利用の方針を取得します.
     *
     * @return スマートICを利用する場合はtrue
     */
    public boolean getSmartIC() {
        return mSmartIC;
    }

    /**
     * ETCの利用の方針を指定します.
     *
     * @param value ETC設定
     */
    public void setETC(boolean value) {
        mETC = value;
    }

    /**
     * ETCの利用の方針を取得します.
     *
     * @return ETC設定
     */
    public boolean getETC() {
        return mETC;
    }

    /**
     * フェリーの利用の方針を指定します.
     *
     * @param value フェリー設定
     */
    public void setFerry(boolean value) {
        mFerry = value;
    }

    /**
     * フェリーの利用の方針を取得します.
     *
     * @return フェリー設定
     */
    public boolean getFerry() {
        return mFerry;
    }

    /**
     * 車両諸元を指定します.
     *
     * @param value 車両情報
     */
    public void setCarSpec(CarSpec value) {
        mCarSpec = value;
    }

    public CarSpec getCarSpec() {
        return mCarSpec;
    }

    public AlwaysOption getAlways() {
        return mAlways;
    }

    public void setAlways(AlwaysOption value) {
        mAlways = value;
    }

    public boolean getTandem() {
        return mTandem;
    }

    public void setTandem(boolean value) {
        mTandem = value;
    }

    /**
     * 渋滞回避設定を取得します.
     *
     * @return 渋滞回避
     */
    public JamAvoidance getJamAvoidance() {
        return mJamAvoidance;
    }

    /**
     * 現在設定されている優先度です.
     * <p>複数の優先度、または{@code VARIATION_ROUTE}が設定されている場合は-1を返します.
     *
     * @deprecated {@link #getPriorityList()}を利用して下さい
     */
    @Override
    @Deprecated
    public int getPriority() {
        // VARIATION_ROUTE anywhere in the list gives -1, even as the only entry. Otherwise a
        // single entry gives its value, several entries give -1 and an empty list gives DEFAULT's
        // value. Example: [EXPRESS] gives EXPRESS.getValue(), while [DEFAULT, FREE] gives -1.
        if (mPriorityList.contains(NTCarRouteSearchPriority.VARIATION_ROUTE)) {
            return -1;
        }
        int size = mPriorityList.size();
        if (size == 1) {
            return mPriorityList.get(0).getValue();
        } else if (size > 1) {
            return -1;
        }
        return NTCarRouteSearchPriority.DEFAULT.getValue();
    }

    /**
     * 検索優先度を指定します.
     * <p>-1を指定した場合はDEFAULT、EXPRESS、FREEの3つを指定します.
     *
     * @param value 検索優先度
     * @deprecated {@link #setPriorityList(List)}を利用して下さい
     */
    @Override
    @Deprecated
    public void setPriority(int value) {
        // The list is cleared first, so this replaces rather than adds. The three entries added
        // for -1 make getPriority report -1 again, because the list then holds more than one
        // entry.
        mPriorityList.clear();
        if (value == -1) {
            mPriorityList.add(NTCarRouteSearchPriority.DEFAULT);
            mPriorityList.add(NTCarRouteSearchPriority.EXPRESS);
            mPriorityList.add(NTCarRouteSearchPriority.FREE);
        } else {
            mPriorityList.add(NTCarRouteSearchPriority.getName(value));
        }
    }

    /**
     * Replaces the priority list with the identifier's single priority and overwrites the depth.
     * The jam avoidance int is matched by a linear scan over JamAvoidance values: 2 selects MUCH,
     * and a value with no match leaves the current setting. Byway search is enabled only when the
     * identifier reports exactly 1.
     */
    public void setRerouteSearchIdentifier(NTCarRouteSummary.CarSearchIdentifier identifier) {
        mPriorityList.clear();
        mPriorityList.add(NTCarRouteSearchPriority.getName(identifier.getPriority()));
        mDepth = identifier.getDepth();
        int jamAvoidanceValue = identifier.getJamAvoidance();
        JamAvoidance jamAvoidance = null;
        for (JamAvoidance candidate : JamAvoidance.values()) {
            if (jamAvoidanceValue == candidate.value) {
                jamAvoidance = candidate;
                break;
            }
        }
        if (jamAvoidance != null) {
            setJamAvoidance(jamAvoidance);
        }
        setEnabledByway(identifier.getEnableByway() == 1);
        // The congestion factor is multiplied by 100 and truncated toward zero, so 0.5 becomes 50.
        // setCongestionAvoidanceValues clears the list first and drops values outside 0 to 100, so
        // a factor of 1.5 (150) leaves the list empty.
        setCongestionAvoidanceValues((int) (identifier.getCongestionAvoidance() * 100.0));
    }

    public Date getMainNetTime() {
        return mMainNetTime;
    }

    public Date getCurrentMainNetTime() {
        return mCurrentMainNetTime;
    }

    public Date getTrafficTime() {
        return mTrafficTime;
    }

    public void setTrafficTime(Date value) {
        mTrafficTime = value;
    }

    /**
     * 車種を取得します.
     *
     * @return 車種
     */
    public CarType2 getCarType() {
        return mCarType;
    }

    /**
     * mCurrentMainNetTimeが設定されている場合、その複製をmMainNetTimeに設定します.
     */
    public void updateMainNetTime() {
        // Cloning stops a later change to the current time object from altering the stored main
        // net time. A null current time keeps the previous mMainNetTime.
        if (mCurrentMainNetTime != null) {
            mMainNetTime = (Date) mCurrentMainNetTime.clone();
        }
    }

    /**
     * 検索する経路の幅員条件を指定します.
     *
     * @param value 検索する経路の幅員条件
     */
    public void setWidePriority(WidePriority value) {
        mWidePriority = value;
    }

    /**
     * 検索する経路の幅員条件を取得します.
     *
     * @return 検索する経路の幅員条件
     */
    public WidePriority getWidePriority() {
        return mWidePriority;
    }

    /**
     * 深さ設定を取得します.
     *
     * @return 深さ設定
     */
    public int getDepth() {
        return mDepth;
    }

    public void setZone30Restriction(Zone30Restriction value) {
        this.mZone30Restriction = value;
    }

    public Zone30Restriction getZone30Restriction() {
        return mZone30Restriction;
    }

    public void setUnwarrantedRoadRestriction(UnwarrantedRoadRestriction value) {
        this.mUnwarrantedRoadRestriction = value;
    }

    public UnwarrantedRoadRestriction getUnwarrantedRoadRestriction() {
        return mUnwarrantedRoadRestriction;
    }

    /**
     * Each int is boxed into the HashSet, so a repeated ID is stored once. getUnusedRoadIdSet
     * hands out this same live set.
     */
    public void addUnusedRoadIdSet(int... values) {
        for (int value : values) {
            this.mUnusedRoadIdSet.add(value);
        }
    }

    /**
     * Copies the collection's contents, so the caller's collection is not kept.
     */
    public void setUnusedRoadIdSet(Collection<Integer> values) {
        clearUnusedRoadIdSet();
        this.mUnusedRoadIdSet.addAll(values);
    }

    public void removeUnusedRoadIdSet(int... values) {
        for (int value : values) {
            // Set has no remove(int), so the value is boxed and the equal Integer is removed. An
            // ID that is absent is ignored.
            this.mUnusedRoadIdSet.remove(value);
        }
    }

    public void clearUnusedRoadIdSet() {
        this.mUnusedRoadIdSet.clear();
    }

    public Set<Integer> getUnusedRoadIdSet() {
        return mUnusedRoadIdSet;
    }

    /**
     * Same handling as the unused set: IDs are boxed, repeats collapse, and getUsedRoadIdSet
     * returns the live set.
     */
    public void addUsedRoadIdSet(int... values) {
        for (int value : values) {
            this.mUsedRoadIdSet.add(value);
        }
    }

    public void setUsedRoadIdSet(Collection<Integer> values) {
        clearUsedRoadIdSet();
        this.mUsedRoadIdSet.addAll(values);
    }

    public void removeUsedRoadIdSet(int... values) {
        for (int value : values) {
            this.mUsedRoadIdSet.remove(value);
        }
    }

    public void clearUsedRoadIdSet() {
        this.mUsedRoadIdSet.clear();
    }

    public Set<Integer> getUsedRoadIdSet() {
        return mUsedRoadIdSet;
    }

    /**
     * Sets the slot to null instead of removing it, so the list keeps one slot per via. Returns
     * false only when the index has no slot.
     */
    public boolean removeViaIndividualPriority(int index) {
        if (mViaIndividualPriorities.size() <= index) {
            return false;
        }
        mViaIndividualPriorities.set(index, null);
        return true;
    }

    public void setPreferredRoadStrictness(PreferredRoadStrictness value) {
        mPreferredRoadStrictness = value;
    }

    public PreferredRoadStrictness getPreferredRoadStrictness() {
        return mPreferredRoadStrictness;
    }

    /**
     * 平面道考慮方針を取得します.
     *
     * @return 平面道考慮方針
     */
    public RailCrossingConsideration getRailCrossingConsideration() {
        return mRailCrossingConsideration;
    }

    /**
     * 平面道考慮方針を指定します.
     *
     * @param value 平面道考慮方針
     */
    public void setRailCrossingConsideration(RailCrossingConsideration value) {
        mRailCrossingConsideration = value;
    }

    public void setRouteVariationMode(HighwayVehicleMode value) {
        mRouteVariationMode = value;
    }

    public HighwayVehicleMode getRouteVariationMode() {
        return mRouteVariationMode;
    }

    /**
     * 電力消費量を設定します.
     * <p>負の値は無視されます.
     *
     * @param level 種別
     * @param value 電力消費量
     */
    public void setElectricityConsumption(ElectricityLevel level, int value) {
        // A negative value leaves any earlier value for that level in place. Zero is stored, and
        // it stays distinct from the -1 that getElectricityConsumption returns for an unset level.
        if (value >= 0) {
            mElectricityConsumptions.put(level, value);
        }
    }

    /**
     * 電力消費量を取得します.
     *
     * @param level 種別
     * @return 電力消費量。未設定の場合は-1
     */
    public int getElectricityConsumption(ElectricityLevel level) {
        // containsKey is checked first because unboxing the null returned for a missing level into
        // int would throw NullPointerException.
        return mElectricityConsumptions.containsKey(level)
                ? mElectricityConsumptions.get(level)
                : -1;
    }

    /**
     * 電力消費量を削除します.
     *
     * @param level 種別
     */
    public void clearElectricityConsumption(ElectricityLevel level) {
        mElectricityConsumptions.remove(level);
    }

    /**
     * すべての電力消費量を削除します.
     */
    public void clearAllElectricityConsumption() {
        mElectricityConsumptions.clear();
    }

    /**
     * 検索優先度付加情報を取得します.
     *
     * @param priority 検索優先条件
     * @return 指定された検索優先条件に対応する検索優先度付加情報。設定されていない場合はnull
     */
    public RouteSearchPriorityAddInfo getRouteSearchPriorityAddInfo(NTCarRouteSearchPriority priority) {
        return mPriorityAddInfoMap.get(priority);
    }

    /**
     * 検索優先度付加情報を設定します.
     *
     * @param priority 検索優先条件
     * @param addInfo 付加情報
     */
    public void setRouteSearchPriorityAddInfo(NTCarRouteSearchPriority priority, RouteSearchPriorityAddInfo addInfo) {
        mPriorityAddInfoMap.put(priority, addInfo);
    }

    /**
     * 設定された検索優先度付加情報をすべて削除します.
     */
    public void clearAllRouteSearchPriorityAddInfo() {
        mPriorityAddInfoMap.clear();
    }

    /**
     * 検索優先度付加情報を削除します.
     *
     * @param priority 削除するデータに対応する検索優先条件
     * @return 削除された付加情報があった場合はtrue
     */
    public boolean removeRouteSearchPriorityAddInfo(NTCarRouteSearchPriority priority) {
        // HashMap.remove returns the previous value, so the result is true only when a non-null
        // add-info was mapped to the priority.
        return mPriorityAddInfoMap.remove(priority) != null;
    }

    public ShadeRouteMode getStreetParkingAvoidance() {
        return mStreetParkingAvoidance;
    }

    public void setStreetParkingAvoidance(ShadeRouteMode streetParkingAvoidance) {
        this.mStreetParkingAvoidance = streetParkingAvoidance;
    }

    /**
     * Nulls are skipped because an EnumSet cannot hold null.
     */
    public void addAllowedUnwarrantedRoad(AllowedUnwarrantedRoad... allowedUnwarrantedRoads) {
        for (AllowedUnwarrantedRoad allowedUnwarrantedRoad : allowedUnwarrantedRoads) {
            if (allowedUnwarrantedRoad != null) {
                this.mAllowedUnwarrantedRoads.add(allowedUnwarrantedRoad);
            }
        }
    }

    public void setAllowedUnwarrantedRoads(EnumSet<AllowedUnwarrantedRoad> allowedUnwarrantedRoads) {
        mAllowedUnwarrantedRoads.clear();
        this.mAllowedUnwarrantedRoads.addAll(allowedUnwarrantedRoads);
    }

    public EnumSet<AllowedUnwarrantedRoad> getAllowedUnwarrantedRoads() {
        // A clone is returned, so a caller's changes do not reach this section.
        return this.mAllowedUnwarrantedRoads.clone();
    }

    public void clearAllowedUnwarrantedRoads() {
        this.mAllowedUnwarrantedRoads.clear();
    }

    public RoadAlert getRoadAlert() {
        return mRoadAlert;
    }

    public void setRoadAlert(RoadAlert roadAlert) {
        // A non-null alert with neither a width nor a height threshold is ignored and the previous alert stays;
        // null is stored and clears it.
        if (roadAlert != null && roadAlert.widthThreshold == null && roadAlert.heightThreshold == null) {
            return;
        } else {
            this.mRoadAlert = roadAlert;
        }
    }

    public void setRouteTraceLinks(List<RouteTraceLink> routeTraceLinks) {
        this.mRouteTraceLinks.clear();
        this.mRouteTraceLinks.addAll(routeTraceLinks);
    }

    public void addRouteTraceLink(RouteTraceLink... routeTraceLinks) {
        Collections.addAll(this.mRouteTraceLinks, routeTraceLinks);
    }

    public void clearRouteTraceLinks() {
        mRouteTraceLinks.clear();
    }

    public List<RouteTraceLink> getRouteTraceLinks() {
        // A read-only view backed by the live list, so later setter calls show through a view that
        // was already handed out.
        return Collections.unmodifiableList(mRouteTraceLinks);
    }

    /**
     * ETC専用料金所回避フラグを設定します.
     *
     * @param etcOnlyTollgateAvoidance ETC専用料金所回避フラグ
     */
    public void setETCOnlyTollgateAvoidance(boolean etcOnlyTollgateAvoidance) {
        this.mETCOnlyTollgateAvoidance = etcOnlyTollgateAvoidance;
    }

    public boolean isETCOnlyTollgateAvoidance() {
        return mETCOnlyTollgateAvoidance;
    }

    /**
     * Removes every shape-point entry, not only those with an override. Each parameter object
     * first has restrictionOverride set to 1, the no-override value, and a caller still holding
     * that object sees this change.
     */
    @Deprecated
    public void clearShapePointsRestrictionOverrides() {
        Iterator<Map.Entry<String, ShapePointsSectionalParam>> iterator = mSectionalParamMap.entrySet().iterator();
        ShapePointsSectionalParam param;
        while (iterator.hasNext()) {
            param = iterator.next().getValue();
            param.restrictionOverride = 1;
            iterator.remove();
        }
    }

    public void clearShapePointsSectionalParams() {
        mSectionalParamMap.clear();
    }

    /**
     * Stores true as 3 and false as 2, the values that getShapePointsRestrictionOverrides decodes.
     * A null or empty point ID is ignored. The parameter is created on first use and then changed
     * in place, so its other fields are kept.
     */
    @Deprecated
    public void putShapePointsRestrictionOverride(String pointId, boolean isOverride) {
        if (TextUtils.isEmpty(pointId)) {
            return;
        }
        ShapePointsSectionalParam param = getOrCreateSectionalParam(pointId);
        param.restrictionOverride = isOverride ? 3 : 2;
    }

    /**
     * Stores the given object itself, so the caller's later changes to it are seen here. param
     * must be non-null because its field is read. A null or empty point ID is ignored.
     */
    public void putShapePointsSectionalParam(String pointId, ShapePointsSectionalParam param) {
        if (TextUtils.isEmpty(pointId)) {
            return;
        }
        // 1は上書きなしを表すため、登録済みの値を削除する
        if (param.restrictionOverride == 1) {
            mSectionalParamMap.remove(pointId);
        } else {
            mSectionalParamMap.put(pointId, param);
        }
    }

    /**
     * The result is a snapshot in the insertion order of mSectionalParamMap. Later changes to the
     * section do not appear in a map already returned.
     */
    @Deprecated
    public Map<String, Boolean> getShapePointsRestrictionOverrides() {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (Map.Entry<String, ShapePointsSectionalParam> entry : mSectionalParamMap.entrySet()) {
            int restrictionOverride = entry.getValue().restrictionOverride;
            // 1: 上書きなし(出力しない)、3: true、それ以外: false
            if (restrictionOverride != 1) {
                result.put(entry.getKey(), restrictionOverride == 3);
            }
        }

        return Collections.unmodifiableMap(result);
    }

    /**
     * The map is read-only, but the parameter objects in it are the stored ones and their fields
     * can still be changed.
     */
    public Map<String, ShapePointsSectionalParam> getShapePointsSectionalParams() {
        return Collections.unmodifiableMap(mSectionalParamMap);
    }

    public void setTireType(StudType studType) {
        mTireType = studType;
    }

    public StudType getTireType() {
        return mTireType;
    }

    public void setTireChainStatus(MountState mountState) {
        mTireChainStatus = mountState;
    }

    public MountState getTireChainStatus() {
        return mTireChainStatus;
    }

    public boolean isBywayRouteSection() {
        return mIsBywayRouteSection;
    }

    public void clearCongestionAvoidanceValues() {
        mCongestionAvoidanceValues.clear();
    }

    /**
     * Clears first, then keeps each value from 0 to 100 inclusive in the given order, repeats
     * included. Example: (30, 150, -1, 100, 30) gives [30, 100, 30]. A call with no arguments
     * leaves the list empty.
     */
    public void setCongestionAvoidanceValues(int... values) {
        mCongestionAvoidanceValues.clear();
        for (int value : values) {
            if (value < 0 || value > 100) {
                continue;
            }
            mCongestionAvoidanceValues.add(value);
        }
    }

    public List<Integer> getCongestionAvoidanceValues() {
        return Collections.unmodifiableList(mCongestionAvoidanceValues);
    }

    public boolean isFloodingRiskPointAvoidance() {
        return mIsFloodingRiskPointAvoidance;
    }

    public void setFloodingRiskPointAvoidance(boolean isFloodingRiskPointAvoidance) {
        mIsFloodingRiskPointAvoidance = isFloodingRiskPointAvoidance;
    }

    /**
     * A null or empty ID is ignored and keeps both the previous ID and the previous direction.
     * Only clearRestoreRouteShapePoints resets them.
     */
    public void setRestoreRouteShapePoints(String shapePoints, RouteDirectionType shapePointsRestoreRouteDir) {
        if (TextUtils.isEmpty(shapePoints)) {
            return;
        }

        mShapePointsId = shapePoints;
        mShapePointsRestoreRouteDir = shapePointsRestoreRouteDir;
    }

    public void clearRestoreRouteShapePoints() {
        mShapePointsId = null;
        mShapePointsRestoreRouteDir = RouteDirectionType.NONE;
    }

    public String getShapePointsId() {
        return mShapePointsId;
    }

    public RouteDirectionType getShapePointsRestoreRouteDir() {
        return mShapePointsRestoreRouteDir;
    }

    /**
     * Drops only the shape-point names of one leg. If the condition then reports itself empty, the
     * entry is removed, so the map holds no empty conditions, just as setSubRouteParam rejects
     * empty ones. A leg with no entry is left as it is.
     */
    public void removeSubRouteRestoreShapePoints(int viaIndex) {
        StringSetCondition subRouteParam = mSubRouteParamMap.get(viaIndex);
        if (subRouteParam != null) {
            subRouteParam.names = null;

            if (subRouteParam.isEmpty()) {
                mSubRouteParamMap.remove(viaIndex);
            }
        }
    }

    public void clearAllSubRouteRestoreShapePoints() {
        // Iterator.remove is needed because removing through the map while iterating its entry set
        // would throw ConcurrentModificationException.
        for (Iterator<Map.Entry<Integer, StringSetCondition>> iterator = mSubRouteParamMap.entrySet().iterator(); iterator.hasNext(); ) {
            StringSetCondition subRouteParam = iterator.next().getValue();
            subRouteParam.names = null;

            if (subRouteParam.isEmpty()) {
                iterator.remove();
            }
        }
    }

    /**
     * Works like removeSubRouteRestoreShapePoints, but clears the tourism road IDs and keeps the
     * names.
     */
    public void removeSubRoutePreferredTourismRoadIds(int viaIndex) {
        StringSetCondition subRouteParam = mSubRouteParamMap.get(viaIndex);
        if (subRouteParam != null) {
            subRouteParam.preferredTourismRoadIds.clear();

            if (subRouteParam.isEmpty()) {
                mSubRouteParamMap.remove(viaIndex);
            }
        }
    }

    public void clearAllSubRoutePreferredTourismRoadIds() {
        for (Iterator<Map.Entry<Integer, StringSetCondition>> iterator = mSubRouteParamMap.entrySet().iterator(); iterator.hasNext(); ) {
            StringSetCondition subRouteParam = iterator.next().getValue();
            subRouteParam.preferredTourismRoadIds.clear();

            if (subRouteParam.isEmpty()) {
                iterator.remove();
            }
        }
    }

    /**
     * Sets each slot to null instead of clearing the list, so every via keeps its slot and
     * setViaIndividualPriority still accepts every via index.
     */
    public void clearAllViaIndividualPriorities() {
        for (int i = 0, n = mViaIndividualPriorities.size(); i < n; i++) {
            mViaIndividualPriorities.set(i, null);
        }
    }

    /**
     * Valid indices run from 0 to the via count inclusive. An out-of-range index or an empty
     * condition is ignored, leaving any earlier entry. The object is stored as given, not copied.
     */
    public void setSubRouteParam(int subRouteIndex, StringSetCondition subRouteParam) {
        if (subRouteIndex < 0 || subRouteIndex >= getSubRouteCount() || subRouteParam.isEmpty()) {
            return;
        }

        mSubRouteParamMap.put(subRouteIndex, subRouteParam);
    }

    public Map<Integer, StringSetCondition> getSubRouteParams() {
        return Collections.unmodifiableMap(mSubRouteParamMap);
    }

    /**
     * The TreeMap sorts the result by sub-route index, and legs with null or empty names are left
     * out. The map is read-only, but the arrays in it are the stored ones.
     */
    public Map<Integer, String[]> getSubRouteRestoreShapePoints() {
        Map<Integer, String[]> result = new TreeMap<>();
        for (Map.Entry<Integer, StringSetCondition> entry : mSubRouteParamMap.entrySet()) {
            String[] names = entry.getValue().names;
            if (names == null || names.length == 0) {
                continue;
            }

            result.put(entry.getKey(), names);
        }

        return Collections.unmodifiableMap(result);
    }

    /**
     * Example with two vias: indices 0, 1 and 2 are accepted, while 3 and -1 are ignored, as is an
     * empty argument list. The varargs array is stored as given, replacing that leg's earlier
     * names and keeping its other conditions.
     */
    public void setSubRouteRestoreShapePoints(int subRouteIndex, String... shapePoints) {
        if (subRouteIndex < 0 || subRouteIndex >= getSubRouteCount() || shapePoints.length == 0) {
            return;
        }

        getOrCreateSubRouteParam(subRouteIndex).names = shapePoints;
    }

    /**
     * Each set is wrapped read-only but is backed by the leg's live set, so it reflects later
     * changes to that leg's IDs.
     */
    public Map<Integer, Set<Integer>> getSubRoutePreferredTourismRoadIds() {
        Map<Integer, Set<Integer>> result = new TreeMap<>();
        for (Map.Entry<Integer, StringSetCondition> entry : mSubRouteParamMap.entrySet()) {
            HashSet<Integer> roadIds = entry.getValue().preferredTourismRoadIds;
            if (roadIds.isEmpty()) {
                continue;
            }

            result.put(entry.getKey(), Collections.unmodifiableSet(roadIds));
        }

        return Collections.unmodifiableMap(result);
    }

    /**
     * Replaces the leg's IDs instead of merging them, and repeated IDs in the arguments are stored
     * once in the HashSet.
     */
    public void setSubRoutePreferredTourismRoadIds(int subRouteIndex, int... roadIds) {
        if (subRouteIndex < 0 || subRouteIndex >= getSubRouteCount() || roadIds.length == 0) {
            return;
        }

        HashSet<Integer> preferredTourismRoadIds = getOrCreateSubRouteParam(subRouteIndex).preferredTourismRoadIds;
        preferredTourismRoadIds.clear();
        for (int roadId : roadIds) {
            preferredTourismRoadIds.add(roadId);
        }
    }

    public void setUTurnAllowance(boolean isUTurnAllowance) {
        mIsUTurnAllowance = isUTurnAllowance;
    }

    public boolean isUTurnAllowance() {
        return mIsUTurnAllowance;
    }

    public void setIncludeUnwarrantedRoadsInOriginalRoute(boolean isIncluded) {
        mIsIncludeUnwarrantedRoadsInOriginalRoute = isIncluded;
    }

    public boolean isIncludeUnwarrantedRoadsInOriginalRoute() {
        return mIsIncludeUnwarrantedRoadsInOriginalRoute;
    }

    public void clearRiskCrossingAvoidConditions() {
        mRiskCrossingAvoidConditions.clear();
    }

    public void addRiskCrossingAvoidCondition(RiskCrossingAvoidCondition condition) {
        mRiskCrossingAvoidConditions.add(condition);
    }

    public List<RiskCrossingAvoidCondition> getRiskCrossingAvoidConditions() {
        return Collections.unmodifiableList(mRiskCrossingAvoidConditions);
    }

    public void clearHighwayAvoidConditions() {
        mHighwayAvoidConditions.clear();
    }

    public void addHighwayAvoidCondition(HighwayAvoidCondition condition) {
        mHighwayAvoidConditions.add(condition);
    }

    public List<HighwayAvoidCondition> getHighwayAvoidConditions() {
        return Collections.unmodifiableList(mHighwayAvoidConditions);
    }

    public void clearRouteVariationCustomizes() {
        this.mRouteVariationCustomizes.clear();
    }

    public void removeRouteVariationCustomize(RouteVariationCustomize... customizes) {
        for (RouteVariationCustomize customize : customizes) {
            if (customize != null) this.mRouteVariationCustomizes.remove(customize);
        }
    }

    public void addRouteVariationCustomize(RouteVariationCustomize... customizes) {
        for (RouteVariationCustomize customize : customizes) {
            if (customize != null) this.mRouteVariationCustomizes.add(customize);
        }
    }

    /**
     * Returns the live EnumSet, so a caller's changes alter this section.
     */
    public EnumSet<RouteVariationCustomize> getRouteVariationCustomizes() {
        return this.mRouteVariationCustomizes;
    }

    /**
     * Clears first and then re-adds through addRouteVariationCustomize, so the result holds
     * exactly the given elements.
     */
    public void setRouteVariationCustomizes(EnumSet<RouteVariationCustomize> routeVariationCustomizes) {
        clearRouteVariationCustomizes();
        addRouteVariationCustomize(routeVariationCustomizes.toArray(new RouteVariationCustomize[0]));
    }

    public void setConsiderSpecialTrafficRegulations(int value) {
        mConsiderSpecialTrafficRegulations = value;
    }

    public int getConsiderSpecialTrafficRegulations() {
        return mConsiderSpecialTrafficRegulations;
    }

    /**
     * A negative value is ignored and keeps the previous value, which starts at 100. Zero is
     * accepted.
     */
    public void setRerouteReproducibility(int rerouteReproducibility) {
        if (rerouteReproducibility >= 0) {
            this.mRerouteReproducibility = rerouteReproducibility;
        }
    }

    public int getRerouteReproducibility() {
        return mRerouteReproducibility;
    }

    public void setOptimalWithoutDestinationEnabled(boolean isOptimalWithoutDestinationEnabled) {
        mIsOptimalWithoutDestinationEnabled = isOptimalWithoutDestinationEnabled;
    }

    public boolean isOptimalWithoutDestinationEnabled() {
        return mIsOptimalWithoutDestinationEnabled;
    }

    public boolean isTunnelAvoidance() {
        return mIsTunnelAvoidance;
    }

    /**
     * 豪雨を回避するかどうかを取得します。
     *
     * @return trueの場合、豪雨を回避する
     */
    public boolean isHeavyRainAvoidance() {
        return mIsHeavyRainAvoidance;
    }

    /**
     * 豪雨を回避するかどうかを設定します。
     *
     * @param isHeavyRainAvoidance 豪雨を回避する場合はtrue
     */
    public void setHeavyRainAvoidance(boolean isHeavyRainAvoidance) {
        mIsHeavyRainAvoidance = isHeavyRainAvoidance;
    }

    public void setMultiSpecifyTimes(List<Date> specifyTimes) {
        mMultiSpecifyTimes.clear();
        mMultiSpecifyTimes.addAll(specifyTimes);
    }

    public List<Date> getMultiSpecifyTimes() {
        return  Collections.unmodifiableList(mMultiSpecifyTimes);
    }

    public void setOptimalSearchMode(RouteCostMode optimalSearchMode) {
        mOptimalSearchMode = optimalSearchMode;
    }

    public RouteCostMode getOptimalSearchMode() {
        return mOptimalSearchMode;
    }

    public void setOptimalSearchWaitTimeEnabled(boolean isOptimalSearchWaitTime) {
        mIsOptimalSearchWaitTimeEnabled = isOptimalSearchWaitTime;
    }

    public boolean isOptimalSearchWaitTimeEnabled() {
        return mIsOptimalSearchWaitTimeEnabled;
    }

    /**
     * Only positive values are stored. Zero or a negative value keeps the previous limit, which
     * starts at 1.
     */
    public void setTollLimit(int tollLimit) {
        if (tollLimit > 0) {
            mTollLimit = tollLimit;
        }
    }

    public int getTollLimit() {
        return mTollLimit;
    }

    public void setIgnoreRestrictionsEnabled(boolean isEnabled) {
        mIsIgnoreRestrictionsEnabled = isEnabled;
    }

    public boolean isIgnoreRestrictionsEnabled() {
        return mIsIgnoreRestrictionsEnabled;
    }

    public void setOutputTourismRoad(boolean isOutputTourismRoad) {
        mIsOutputTourismRoad = isOutputTourismRoad;
    }

    public boolean isOutputTourismRoad() {
        return mIsOutputTourismRoad;
    }

    public void setBypassAvoidance(boolean isBypassAvoidance) {
        mIsBypassAvoidance = isBypassAvoidance;
    }

    public boolean isBypassAvoidance() {
        return mIsBypassAvoidance;
    }

    /**
     * Each constant carries an explicit int that is exposed through ValueProvider.getValue() and
     * is separate from its ordinal().
     */
    public enum AlwaysOption implements NTRouteSection.ValueProvider {
        UNUSED(0),
        NORMAL(1),
        MUCH(2);

        public final int value;

        AlwaysOption(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    public enum WidePriority implements NTRouteSection.ValueProvider {
        NONE(0),
        STANDARD(1),
        ACTIVELY(2);

        public final int value;

        WidePriority(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    /**
     * setRerouteSearchIdentifier looks up a constant by comparing this value field, so each value
     * must stay unique among the constants.
     */
    public enum JamAvoidance implements NTRouteSection.ValueProvider {
        DEFAULT(0),
        NONE(1),
        MUCH(2);

        public final int value;

        JamAvoidance(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    public enum Zone30Restriction implements NTRouteSection.ValueProvider {
        NONE(0),
        STANDARD(1),
        ACTIVELY(2);

        public final int value;

        Zone30Restriction(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    /**
     * Here STRONG is 0 and NONE is 2, the reverse of Zone30Restriction, where NONE is 0. A new
     * section starts with STRONG.
     */
    public enum UnwarrantedRoadRestriction implements NTRouteSection.ValueProvider {
        STRONG(0),
        WEAK(1),
        NONE(2);

        public final int value;

        UnwarrantedRoadRestriction(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    public enum PreferredRoadStrictness implements NTRouteSection.ValueProvider {
        DEFAULT(0),
        HARD(1);

        public final int value;

        PreferredRoadStrictness(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    public enum RailCrossingConsideration implements NTRouteSection.ValueProvider {
        NONE(0),
        REQUIRED_TIME(1),
        AVOIDANCE(2);

        public final int value;

        RailCrossingConsideration(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    /**
     * Mutable vehicle dimensions. setCarInfo uses the copy constructor, so a copied section gets
     * its own instance, while setCarSpec and getCarSpec pass the caller's instance through
     * unchanged.
     */
    public static final class CarSpec implements Serializable {

        public int height;
        public int width;
        public int length;
        public int weight;
        public int axleWeight;
        public int maxLoad;
        public int displacement;

        public CarSpec() {
        }

        public CarSpec(CarSpec original) {
            height = original.height;
            width = original.width;
            length = original.length;
            weight = original.weight;
            axleWeight = original.axleWeight;
            maxLoad = original.maxLoad;
            displacement = original.displacement;
        }
    }

    private static final String TAG = "NTCarSection";
    private JamAvoidance mJamAvoidance = JamAvoidance.DEFAULT;
    private AlwaysOption mAlways = AlwaysOption.UNUSED;
    private boolean mSmartIC;
    private boolean mETC;
    private boolean mFerry;
    private boolean mTandem;
    private CarSpec mCarSpec;
    private int mForceStraight = 0;
    private int mFuel = 0;
    private boolean mIsBeginnerModeEnable;
    private int mExpressMaxSpeed;
    private int mOrdinaryMaxSpeed;
    private int mVehicleSpeed = -1;
    private int mTollGateID = -1;
    private int mTollRoadID = -1;
    private WidePriority mWidePriority = WidePriority.NONE;
    private UnwarrantedRoadRestriction mUnwarrantedRoadRestriction = UnwarrantedRoadRestriction.STRONG;
    private Zone30Restriction mZone30Restriction = Zone30Restriction.NONE;
    private Date mTrafficTime;
    private Date mMainNetTime;
    private Date mCurrentMainNetTime;
    /**
     * Priorities in insertion order. getPriority and setPriority translate between this list and a
     * single int.
     */
    private final List<NTCarRouteSearchPriority> mPriorityList = new ArrayList<>();
    private NTCarRouteSearchPriority mDestIndividualPriority;
    /**
     * One slot per via, aligned by index with the base via list, where null means the via has no
     * individual priority. The via add, remove and clear overrides keep the sizes in step.
     */
    private final List<NTCarRouteSearchPriority> mViaIndividualPriorities = new LinkedList<>();
    private int mDepth = 0;
    private boolean mIsByway;
    private final EnumSet<CarRouteAdditionalInfo> mCarRouteAdditionalInfo = EnumSet.noneOf(CarRouteAdditionalInfo.class);
    private CarType2 mCarType = CarType2.STANDARD;
    private VehicleClass mTollSegment = VehicleClass.STANDARD;
    private final Set<Integer> mUsedRoadIdSet = new HashSet<>();
    private final Set<Integer> mUnusedRoadIdSet = new HashSet<>();
    private PreferredRoadStrictness mPreferredRoadStrictness = PreferredRoadStrictness.DEFAULT;
    private RouteStayTimeOption mRestSpan = RouteStayTimeOption.NONE;
    private RoadAlert mRoadAlert;
    private String mShapePointsId;
    private RouteDirectionType mShapePointsRestoreRouteDir = RouteDirectionType.NONE;
    private RailCrossingConsideration mRailCrossingConsideration = RailCrossingConsideration.NONE;
    private HighwayVehicleMode mRouteVariationMode = HighwayVehicleMode.DEFAULT;
    private final EnumSet<RouteVariationCustomize> mRouteVariationCustomizes = EnumSet.noneOf(RouteVariationCustomize.class);
    protected int mRerouteReproducibility = 100;
    private final Map<NTCarRouteSearchPriority, RouteSearchPriorityAddInfo> mPriorityAddInfoMap = new HashMap<>();
    private ShadeRouteMode mStreetParkingAvoidance = ShadeRouteMode.NONE;
    private final EnumSet<AllowedUnwarrantedRoad> mAllowedUnwarrantedRoads = EnumSet.noneOf(AllowedUnwarrantedRoad.class);
    private final Map<ElectricityLevel, Integer> mElectricityConsumptions = new HashMap<>();
    private boolean mETCOnlyTollgateAvoidance;
    private final List<RouteTraceLink> mRouteTraceLinks = new ArrayList<>();
    private StudType mTireType = StudType.NONE;
    private MountState mTireChainStatus = MountState.NONE;
    private boolean mIsBywayRouteSection = false;
    private final List<Integer> mCongestionAvoidanceValues = new ArrayList<>();
    private boolean mIsFloodingRiskPointAvoidance;
    private int mConsiderSpecialTrafficRegulations = 0;
    private boolean mIsOptimalWithoutDestinationEnabled;
    private boolean mIsTunnelAvoidance;
    private boolean mIsHeavyRainAvoidance;
    private final List<Date> mMultiSpecifyTimes = new ArrayList<>();
    private RouteCostMode mOptimalSearchMode = RouteCostMode.NORMAL;
    private boolean mIsOptimalSearchWaitTimeEnabled;
    private int mTollLimit = 1;
    private boolean mIsIgnoreRestrictionsEnabled;
    /**
     * Kept in insertion order, so the deprecated override view and copies list points in the order
     * they were added.
     */
    private final Map<String, ShapePointsSectionalParam> mSectionalParamMap = new LinkedHashMap<>();
    /**
     * Keyed by sub-route index from 0 to getViaSpotCount(), with the highest key being the leg
     * into the destination. Entries are shifted whenever a via is inserted or removed.
     */
    private final Map<Integer, StringSetCondition> mSubRouteParamMap = new HashMap<>();
    private boolean mIsUTurnAllowance;
    private boolean mIsIncludeUnwarrantedRoadsInOriginalRoute;
    private final List<RiskCrossingAvoidCondition> mRiskCrossingAvoidConditions = new ArrayList<>();
    private final List<HighwayAvoidCondition> mHighwayAvoidConditions = new ArrayList<>();
    private boolean mIsOutputTourismRoad;
    private boolean mIsBypassAvoidance;
}
