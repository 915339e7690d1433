/*
 * Holds the bicycle-specific route search settings on top of NTRouteSection: the enabled
 * priorities, one optional SunShadeParam per priority, car-traffic avoidance, shape points for
 * restoring a route, round-route limits, speed, bicycle type, and individual priorities for each
 * via spot and for the destination. The via priority list runs parallel to the via spot list, so
 * every via add, remove and clear is overridden to change both at the same index. setSectionInfo
 * copies all of this from another bicycle section, replacing the via priorities.
 * setSectionInfoForResult copies the same settings but merges via priorities only into spots the
 * app set.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import com.sysazo.components.routesearch.route.NTBicycleRouteSummary;
import com.sysazo.components.routesearch.route.NTRouteSpot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NTBicycleSection extends NTRouteSection
{
  private static final String TAG = NTBicycleSection.class.getSimpleName();
  private BicycleType mBicycleType;
  private int mCarTrafficAvoidanceLevel;
  private final List<NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority> mCarTrafficAvoidancePriorities;
  private NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority mDestIndividualPriority;
  private boolean mIsOutputShadeRate;
  private SearchLimits mRoundRouteParam;
  private String mShapePointsId;
  private RouteDirection mShapePointsRestoreRouteDir;
  private int mSpeed;
  /**
   * Keyed by priority, so each priority holds at most one SunShadeParam, and putting it again
   * replaces the old one.
   */
  private final Map<NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority, SunShadeParam> mShadeRouteParamMap;
  private final List<NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority> mPriorityList;
  /**
   * Copied on every set and get, so no caller shares this set with the section.
   */
  private EnumSet<CyclingSpaceType> mUnrecognizedCyclingSpaces;
  /**
   * One entry per via spot, in the same order as the via spot list; null means that spot has no
   * individual priority.
   */
  private final List<NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority> mViaIndividualPriorities;

  public NTBicycleSection()
  {
    // Default speed, used until setSpeed or a section copy changes it.
    this.mSpeed = 13;
    this.mPriorityList = new ArrayList();
    this.mUnrecognizedCyclingSpaces = EnumSet.noneOf(CyclingSpaceType.class);
    this.mShapePointsRestoreRouteDir = RouteDirection.NONE;
    this.mCarTrafficAvoidancePriorities = new ArrayList();
    this.mCarTrafficAvoidanceLevel = 0;
    this.mShadeRouteParamMap = new HashMap();
    this.mIsOutputShadeRate = false;
    this.mBicycleType = BicycleType.NORMAL;
    this.mViaIndividualPriorities = new LinkedList();
  }

  public NTBicycleSection(NTBicycleSection section)
  {
    // this() runs first so the final lists and map exist before setSectionInfo clears and refills
    // them.
    this();
    setSectionInfo(section);
  }

  /**
   * Priority and car-traffic lists, like the shade map, are cleared first so they end up equal to
   * the source.
   */
  private void setBicycleInfo(NTBicycleSection section)
  {
    this.mSpeed = section.mSpeed;
    if (this.mPriorityList != null)
    {
      this.mPriorityList.clear();
      this.mPriorityList.addAll(section.mPriorityList);
    }
    // copyOf on an EnumSet source also works when the set is empty, and gives this section its own
    // set.
    this.mUnrecognizedCyclingSpaces = EnumSet.copyOf(section.mUnrecognizedCyclingSpaces);
    this.mShapePointsId = section.mShapePointsId;
    this.mShapePointsRestoreRouteDir = section.mShapePointsRestoreRouteDir;
    this.mCarTrafficAvoidancePriorities.clear();
    this.mCarTrafficAvoidancePriorities.addAll(section.mCarTrafficAvoidancePriorities);
    this.mCarTrafficAvoidanceLevel = section.mCarTrafficAvoidanceLevel;
    // The limits are copied through SearchLimits' copy constructor, and null stays null.
    this.mRoundRouteParam = section.mRoundRouteParam != null ? new SearchLimits(section.mRoundRouteParam) : null;
    this.mShadeRouteParamMap.clear();
    // putAll copies the entries only, so both sections refer to the same SunShadeParam objects.
    this.mShadeRouteParamMap.putAll(section.mShadeRouteParamMap);
    this.mIsOutputShadeRate = section.mIsOutputShadeRate;
    this.mBicycleType = section.mBicycleType;
  }

  /**
   * Copies the destination priority, then merges via priorities. For example, with via spots [app,
   * other, app] here and source priorities [A, B], index 2 takes B, index 1 is skipped, and index
   * 0 takes A. The loop stops once the source list runs out, and a null source entry keeps the
   * existing priority. mViaIndividualPriorities must already be as long as the via spot list, or
   * set() fails.
   */
  private void setSubRouteParamForResult(NTBicycleSection section)
  {
    this.mDestIndividualPriority = section.mDestIndividualPriority;
    // Walks both via lists from the end; only spots set by the app take over the source section's priorities.
    int sourceIndex = -1 + section.getViaSpotCount();
    List<NTRouteSpot> viaSpotList = getViaSpotList();
    for (int index = -1 + getViaSpotCount(); index >= 0; index--)
    {
      if (viaSpotList.get(index).isAppSetSpot())
      {
        if (sourceIndex < 0)
          return;
        NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority priority = section.mViaIndividualPriorities.get(sourceIndex);
        if (priority != null)
          this.mViaIndividualPriorities.set(index, priority);
        sourceIndex--;
      }
    }
  }

  @Override
  public void addViaSpot(int index, NTRouteSpot spot)
  {
    super.addViaSpot(index, spot);
    // A null entry is put at the same index so the via priority list stays aligned with the via
    // spot list.
    this.mViaIndividualPriorities.add(index, null);
  }

  @Override
  public void addViaSpot(NTRouteSpot spot)
  {
    super.addViaSpot(spot);
    // A null entry is added at the end so the priority list stays as long as the via spot list.
    this.mViaIndividualPriorities.add(null);
  }

  /**
   * Entries are set to null, not removed, so the list keeps one slot per via spot.
   */
  public void clearAllViaIndividualPriorities()
  {
    int size = this.mViaIndividualPriorities.size();
    for (int index = 0; index < size; index++)
      this.mViaIndividualPriorities.set(index, null);
  }

  public void clearCarTrafficAvoidance()
  {
    this.mCarTrafficAvoidancePriorities.clear();
    this.mCarTrafficAvoidanceLevel = 0;
  }

  public void clearRestoreRouteShapePoints()
  {
    this.mShapePointsId = null;
    this.mShapePointsRestoreRouteDir = RouteDirection.NONE;
  }

  public void clearShadeRouteParam()
  {
    this.mShadeRouteParamMap.clear();
  }

  @Override
  public void clearViaSpot()
  {
    super.clearViaSpot();
    this.mViaIndividualPriorities.clear();
  }

  public BicycleType getBicycleType()
  {
    return this.mBicycleType;
  }

  public int getCarTrafficAvoidanceLevel()
  {
    return this.mCarTrafficAvoidanceLevel;
  }

  public List<NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority> getCarTrafficAvoidancePriorities()
  {
    // A read-only view; callers change these priorities only through setCarTrafficAvoidance or
    // clearCarTrafficAvoidance.
    return Collections.unmodifiableList(this.mCarTrafficAvoidancePriorities);
  }

  // Enum-typed accessors delegate to the bicycle-priority ones.
  public Enum getDestinationIndividualPriority()
  {
    return getDestinationIndividualPriorityTyped();
  }

  public NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority getDestinationIndividualPriorityTyped()
  {
    return this.mDestIndividualPriority;
  }

  @Override
  @Deprecated
  public int getPriority()
  {
    // Exactly one enabled priority gives its value, several give -1, and none gives DEFAULT's
    // value. This is the reverse of setPriority, where -1 enables the full set.
    int size = this.mPriorityList.size();
    if (size == 1)
      return this.mPriorityList.get(0).getValue();
    if (size > 1)
      return -1;
    return NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority.DEFAULT.getValue();
  }

  public List<NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority> getPriorityList()
  {
    // Returns the live list, so a caller's edits change this section's priorities directly.
    return this.mPriorityList;
  }

  public SearchLimits getRoundRouteParam()
  {
    return this.mRoundRouteParam;
  }

  public SunShadeParam getShadeRouteParam(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority priority)
  {
    return this.mShadeRouteParamMap.get(priority);
  }

  public String getShapePointsId()
  {
    return this.mShapePointsId;
  }

  public RouteDirection getShapePointsRestoreRouteDir()
  {
    return this.mShapePointsRestoreRouteDir;
  }

  public int getSpeed()
  {
    return this.mSpeed;
  }

  @Override
  public TransportType getTransportType()
  {
    return TransportType.BICYCLE;
  }

  public Enum getViaIndividualPriority(int index)
  {
    return getViaIndividualPriorityTyped(index);
  }

  public NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority getViaIndividualPriorityTyped(int index)
  {
    // An index past the end gives null instead of throwing.
    if (this.mViaIndividualPriorities.size() <= index)
      return null;
    return this.mViaIndividualPriorities.get(index);
  }

  public EnumSet<CyclingSpaceType> getUnrecognizedCyclingSpaceTypes()
  {
    return EnumSet.copyOf(this.mUnrecognizedCyclingSpaces);
  }

  public boolean isEnabledPriority(Enum priority)
  {
    // A priority of any other enum type throws ClassCastException here.
    return isEnabledPriority((NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority)priority);
  }

  public boolean isEnabledPriority(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority priority)
  {
    return this.mPriorityList.contains(priority);
  }

  public boolean isOutputShadeRate()
  {
    return this.mIsOutputShadeRate;
  }

  public void removeDestinationIndividualPriority()
  {
    this.mDestIndividualPriority = null;
  }

  public boolean removeShadeRouteParam(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority priority)
  {
    // Returns true only if a non-null param was stored for that priority.
    return this.mShadeRouteParamMap.remove(priority) != null;
  }

  public boolean removeViaIndividualPriority(int index)
  {
    // Out of range gives false; a valid slot is nulled rather than removed so the list stays
    // aligned with the via spots.
    if (this.mViaIndividualPriorities.size() <= index)
      return false;
    this.mViaIndividualPriorities.set(index, null);
    return true;
  }

  @Override
  public boolean removeViaSpot(int index)
  {
    // The priority slot is dropped only when the base class removed the spot, so both lists keep
    // the same length.
    if (super.removeViaSpot(index))
    {
      this.mViaIndividualPriorities.remove(index);
      return true;
    }
    return false;
  }

  public void setBicycleType(BicycleType bicycleType)
  {
    // Null is ignored and the current type is kept.
    if (bicycleType != null)
      this.mBicycleType = bicycleType;
  }

  public void setCarTrafficAvoidance(List<NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority> priorities, int level)
  {
    // Clearing first makes this a replacement, not an append.
    clearCarTrafficAvoidance();
    this.mCarTrafficAvoidancePriorities.addAll(priorities);
    this.mCarTrafficAvoidanceLevel = level;
  }

  public void setDestinationIndividualPriority(Enum priority)
  {
    setDestinationIndividualPriority((NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority)priority);
  }

  public void setDestinationIndividualPriority(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority priority)
  {
    this.mDestIndividualPriority = priority;
  }

  public void setEnabledPriority(Enum priority, boolean enabled)
  {
    setEnabledPriority((NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority)priority, enabled);
  }

  /**
   * Enabling a priority already in the list does nothing, so the list holds no duplicates and
   * keeps the order of enabling.
   */
  public void setEnabledPriority(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority priority, boolean enabled)
  {
    if (enabled)
    {
      if (!this.mPriorityList.contains(priority))
        this.mPriorityList.add(priority);
      return;
    }
    this.mPriorityList.remove(priority);
  }

  public void setOutputShadeRate(boolean outputShadeRate)
  {
    this.mIsOutputShadeRate = outputShadeRate;
  }

  @Override
  @Deprecated
  public void setPriority(int priority)
  {
    // -1 enables all eight priorities listed below; any other value is mapped to one priority by
    // getName. For example, setPriority(-1) then getPriority() returns -1 because the list has
    // eight entries.
    this.mPriorityList.clear();
    if (priority == -1)
    {
      this.mPriorityList.add(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority.FLAT);
      this.mPriorityList.add(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority.DISTANCE);
      this.mPriorityList.add(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority.AVENUE);
      this.mPriorityList.add(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority.ALLEY);
      this.mPriorityList.add(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority.SLOPE);
      this.mPriorityList.add(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority.CYCLING);
      this.mPriorityList.add(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority.DEFAULT);
      this.mPriorityList.add(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority.SAFETY);
      return;
    }
    this.mPriorityList.add(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority.getName(priority));
  }

  public void setPriorityList(List<NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority> priorities)
  {
    this.mPriorityList.clear();
    this.mPriorityList.addAll(priorities);
  }

  public void setRerouteSearchIdentifier(NTBicycleRouteSummary.BicycleSearchIdentifier identifier)
  {
    // The list is reduced to the identifier's single priority, and any shade param stored for that
    // priority is removed.
    NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority priority = NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority.getName(identifier.getPriority());
    this.mPriorityList.clear();
    this.mPriorityList.add(priority);
    removeShadeRouteParam(priority);
  }

  public void setRestoreRouteShapePoints(String shapePointsId, RouteDirection routeDirection)
  {
    // A null or empty id is ignored and the previous restore settings are kept;
    // clearRestoreRouteShapePoints is the way to reset them.
    if (TextUtils.isEmpty(shapePointsId))
      return;
    this.mShapePointsId = shapePointsId;
    this.mShapePointsRestoreRouteDir = routeDirection;
  }

  public void setRoundRouteParam(SearchLimits roundRouteParam)
  {
    // Stored by reference, whereas a section copy makes its own SearchLimits.
    this.mRoundRouteParam = roundRouteParam;
  }

  @Override
  public void setSectionInfo(NTRouteSection section)
  {
    super.setSectionInfo(section);
    // For a non-bicycle section only the base info is copied, and all bicycle settings here stay
    // as they were.
    if (!(section instanceof NTBicycleSection))
      return;
    NTBicycleSection bicycleSection = (NTBicycleSection)section;
    setBicycleInfo(bicycleSection);
    // The whole via priority list is replaced here, as the lists in setBicycleInfo are.
    this.mViaIndividualPriorities.clear();
    this.mViaIndividualPriorities.addAll(bicycleSection.mViaIndividualPriorities);
    this.mDestIndividualPriority = bicycleSection.mDestIndividualPriority;
  }

  @Override
  public void setSectionInfoForResult(NTRouteSection section)
  {
    super.setSectionInfoForResult(section);
    if (!(section instanceof NTBicycleSection))
      return;
    NTBicycleSection bicycleSection = (NTBicycleSection)section;
    setBicycleInfo(bicycleSection);
    // Unlike setSectionInfo, the via priorities are merged for app-set spots instead of replaced.
    setSubRouteParamForResult(bicycleSection);
  }

  public void setShadeRouteParam(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority priority, SunShadeParam shadeParam)
  {
    this.mShadeRouteParamMap.put(priority, shadeParam);
  }

  public void setSpeed(int speed)
  {
    this.mSpeed = speed;
  }

  public boolean setViaIndividualPriority(Enum priority, int index)
  {
    return setViaIndividualPriority((NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority)priority, index);
  }

  public boolean setViaIndividualPriority(NTBicycleRouteSearchParam.NTBicycleRouteSearchPriority priority, int index)
  {
    // An index past the end gives false and changes nothing.
    if (this.mViaIndividualPriorities.size() <= index)
      return false;
    this.mViaIndividualPriorities.set(index, priority);
    return true;
  }

  public void setUnrecognizedCyclingSpaceTypes(EnumSet<CyclingSpaceType> spaceTypes)
  {
    // The caller's set is copied, so later changes to it do not reach this section.
    this.mUnrecognizedCyclingSpaces = EnumSet.copyOf(spaceTypes);
  }
}
