/*
 * Builds the navigation actions that lead away from one screen, as objects the Android Navigation
 * library can follow. Static factory methods return either an ActionOnlyNavDirections that holds
 * only an action id, or an instance of a nested NavDirections class that also records arguments.
 * Each nested class keeps the values a caller supplied in a private map: its constructor fills
 * required arguments and chainable setters fill optional ones. getArguments turns that map into a
 * fresh Bundle, writing defaults for optional keys that were never set, while getActionId returns
 * a fixed action id. Getters, equals, hashCode and toString read the same map, so an argument set
 * to its default value still counts as set.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.my.MyRoute;
import com.sysazo.local.bike.data.opinion.RouteOpinionData;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.data.touringroad.TouringRoadItem;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.RoadChargeInfoList;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Static entry point for the destinations reachable from this screen; callers pick a factory
 * method, chain setters on the result when it is a nested class, and pass the object to
 * navigation, which reads getActionId and getArguments.
 */
public class RouteResultFragmentDirections {
  /**
   * Private so the class is only a holder of static factories and nested types and cannot be
   * instantiated.
   */
  private RouteResultFragmentDirections() {
  }

  /**
   * Spot is the only required argument, so it is the only parameter here; the ToSpotDetail
   * constructor rejects a null spot with IllegalArgumentException, and the six optional arguments
   * are added afterwards through the returned object's setters.
   */
  @NonNull
  public static ToSpotDetail toSpotDetail(@NonNull Spot spot) {
    return new ToSpotDetail(spot);
  }

  /**
   * Takes no parameters because all three arguments of ToWebView are optional; without setters the
   * destination receives isShowMainMenu false, url null and title null.
   */
  @NonNull
  public static ToWebView toWebView() {
    return new ToWebView();
  }

  /**
   * Returns ActionOnlyNavDirections, which pairs the action id with no arguments, so the
   * destination must not expect anything in its Bundle; the same holds for the other setting,
   * arrange, startNavigation and clearRouteShow factories that use this type.
   */
  @NonNull
  public static NavDirections toSettingRegulationDivision() {
    return new ActionOnlyNavDirections(R.id.toSettingRegulationDivision);
  }

  @NonNull
  public static NavDirections toSettingAlongsideOption() {
    return new ActionOnlyNavDirections(R.id.toSettingAlongsideOption);
  }

  @NonNull
  public static NavDirections toSettingChargeDivision() {
    return new ActionOnlyNavDirections(R.id.toSettingChargeDivision);
  }

  @NonNull
  public static NavDirections toSettingRoutePriority() {
    return new ActionOnlyNavDirections(R.id.toSettingRoutePriority);
  }

  /**
   * ToNavigationSetting defaults isShowMainMenu to true, unlike ToWebView and ToRouteOpinion,
   * whose same-named argument defaults to false, so a caller switching between these actions
   * should not assume one default.
   */
  @NonNull
  public static ToNavigationSetting toNavigationSetting() {
    return new ToNavigationSetting();
  }

  @NonNull
  public static NavDirections toRouteArrange() {
    return new ActionOnlyNavDirections(R.id.toRouteArrange);
  }

  /**
   * Returns a StartRouteSimulation whose transparentStatusBar argument defaults to true when
   * setTransparentStatusBar is not called.
   */
  @NonNull
  public static StartRouteSimulation startRouteSimulation() {
    return new StartRouteSimulation();
  }

  @NonNull
  public static NavDirections startNavigation() {
    return new ActionOnlyNavDirections(R.id.startNavigation);
  }

  /**
   * Each clearRouteShow factory maps to its own action id and carries no arguments, so which
   * screen follows is decided entirely by the action id given here.
   */
  @NonNull
  public static NavDirections clearRouteShowTop() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowTop);
  }

  @NonNull
  public static NavDirections clearRouteShowFeatureCourse() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowFeatureCourse);
  }

  @NonNull
  public static NavDirections clearRouteShowDetail() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowDetail);
  }

  @NonNull
  public static NavDirections clearRouteShowMyFolder() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowMyFolder);
  }

  @NonNull
  public static NavDirections clearRouteShowMyFolderList() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowMyFolderList);
  }

  @NonNull
  public static NavDirections clearRouteShowCategoryResult() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowCategoryResult);
  }

  @NonNull
  public static NavDirections clearRouteShowFenmeTiaTop() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowFenmeTiaTop);
  }

  @NonNull
  public static NavDirections clearRouteShowFenmeTiaResult() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowFenmeTiaResult);
  }

  @NonNull
  public static NavDirections clearRouteShowPhoneNumberResult() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowPhoneNumberResult);
  }

  @NonNull
  public static NavDirections clearRouteShowTouringRoadDetail() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowTouringRoadDetail);
  }

  @NonNull
  public static NavDirections clearRouteShowMap() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowMap);
  }

  @NonNull
  public static NavDirections clearRouteShowGroupDrive() {
    return new ActionOnlyNavDirections(R.id.clearRouteShowGroupDrive);
  }

  /**
   * ToMemberViaLimit and ToMember take the same three optional arguments with the same defaults
   * and differ only in the action id they return.
   */
  @NonNull
  public static ToMemberViaLimit toMemberViaLimit() {
    return new ToMemberViaLimit();
  }

  @NonNull
  public static ToMember toMember() {
    return new ToMember();
  }

  /**
   * myRoute is required and checked for null in the ToMyRouteEdit constructor; mode and
   * useDraftShape are optional and default to 0 and false in getArguments.
   */
  @NonNull
  public static ToMyRouteEdit toMyRouteEdit(@NonNull MyRoute myRoute) {
    return new ToMyRouteEdit(myRoute);
  }

  @NonNull
  public static ToTouringRoadDetail toTouringRoadDetail(@NonNull TouringRoadItem touringRoadItem) {
    return new ToTouringRoadDetail(touringRoadItem);
  }

  /**
   * param is the one required argument; the optional from argument falls back to
   * RouteResultFromType.UNDEFINED when setFrom is not called.
   */
  @NonNull
  public static ToRouteSearchResult toRouteSearchResult(@NonNull RouteSearchParam param) {
    return new ToRouteSearchResult(param);
  }

  @NonNull
  public static ToEtcDiscountFareList toEtcDiscountFareList(@NonNull RoadChargeInfoList roadChargeInfoList) {
    return new ToEtcDiscountFareList(roadChargeInfoList);
  }

  /**
   * Both arguments are optional, so an unconfigured result bundles courseType PRO and
   * inductionType NONE.
   */
  @NonNull
  public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
    return new ToMemberCourseIntroductionPage();
  }

  /**
   * routeData may be null while backPageId is a required resource id; both are stored by the
   * constructor, so the routeData key is present in the map even when its value is null.
   */
  @NonNull
  public static ToRouteOpinion toRouteOpinion(@Nullable RouteOpinionData routeData,
      @IdRes int backPageId) {
    return new ToRouteOpinion(routeData, backPageId);
  }

  /**
   * Navigation action with a nullable routeData, a required backPageId and an optional
   * isShowMainMenu flag that defaults to false.
   */
  public static class ToRouteOpinion implements NavDirections {
    /**
     * Raw map keyed by argument name that holds only values placed by the constructor or a setter;
     * getArguments, the getters, equals and hashCode all read presence and values from it, hence
     * the unchecked warnings being suppressed.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRouteOpinion(@Nullable RouteOpinionData routeData,
        @IdRes int backPageId) {
      // Stored even when routeData is null, so containsKey is true and getArguments writes a
      // routeData entry holding null.
      this.arguments.put("routeData", routeData);
      // The int is autoboxed to an Integer in the map and unboxed again by the (int) casts in
      // getArguments and getBackPageId.
      this.arguments.put("backPageId", backPageId);
    }

    /**
     * Overwrites any earlier value and returns this, so calls chain, for example
     * toRouteOpinion(data, id).setIsShowMainMenu(true).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToRouteOpinion setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * Replaces the routeData given to the factory; null is accepted and keeps the key present.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToRouteOpinion setRouteData(@Nullable RouteOpinionData routeData) {
      this.arguments.put("routeData", routeData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRouteOpinion setBackPageId(@IdRes int backPageId) {
      this.arguments.put("backPageId", backPageId);
      return this;
    }

    /**
     * Builds a new Bundle on every call from the map, so changing the returned Bundle does not
     * affect this object, and a later setter call is reflected in the next call.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is always written: the stored flag when a setter ran, otherwise false, so the
      // destination can read isShowMainMenu without checking for it.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __outBundle.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("routeData")) {
        RouteOpinionData routeData = (RouteOpinionData) arguments.get("routeData");
        // Chooses putParcelable when RouteOpinionData implements Parcelable, or when the value is
        // null, because Parcelable.class.cast(null) returns null without a type check; otherwise a
        // Serializable type goes to putSerializable.
        if (Parcelable.class.isAssignableFrom(RouteOpinionData.class) || routeData == null) {
          __outBundle.putParcelable("routeData", Parcelable.class.cast(routeData));
        } else if (Serializable.class.isAssignableFrom(RouteOpinionData.class)) {
          __outBundle.putSerializable("routeData", Serializable.class.cast(routeData));
        } else {
          // Reached only when RouteOpinionData implements neither interface, and the exception is
          // raised when the Bundle is built, not when the value is set.
          throw new UnsupportedOperationException(RouteOpinionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Both the constructor and setBackPageId store this key and nothing removes it, so this
      // branch always runs and there is no default case.
      if (arguments.containsKey("backPageId")) {
        int backPageId = (int) arguments.get("backPageId");
        __outBundle.putInt("backPageId", backPageId);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toRouteOpinion;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getIsShowMainMenu() {
      // Returns the false default of getArguments when the setter was never called.
      if (!arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @Nullable
    public RouteOpinionData getRouteData() {
      // Returns the stored routeData; since the constructor always stores the key, null here means
      // null was passed in.
      return (RouteOpinionData) arguments.get("routeData");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @IdRes
    public int getBackPageId() {
      // The unboxing cast works because backPageId is stored by the constructor; with the key
      // missing, the cast on null would throw.
      return (int) arguments.get("backPageId");
    }

    /**
     * Equal only for the same concrete class, with each argument matching in whether it was set
     * and in its value, plus the same action id; getClass rather than instanceof keeps subclasses
     * apart.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRouteOpinion that = (ToRouteOpinion) object;
      // Presence is compared before value, so an object whose setIsShowMainMenu(false) was called
      // is not equal to one where it was never called, even though both produce identical Bundles.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("routeData") != that.arguments.containsKey("routeData")) {
        return false;
      }
      // Null-aware comparison: two null routeData values match, otherwise RouteOpinionData.equals
      // decides.
      if (getRouteData() != null ? !getRouteData().equals(that.getRouteData()) : that.getRouteData() != null) {
        return false;
      }
      if (arguments.containsKey("backPageId") != that.arguments.containsKey("backPageId")) {
        return false;
      }
      if (getBackPageId() != that.getBackPageId()) {
        return false;
      }
      // Both sides are ToRouteOpinion here and return the same constant, so this check passes
      // whenever the earlier ones do.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the effective values with the 31-multiplier pattern and ignores key presence, so
     * unequal objects that differ only in presence share a hash, which stays consistent with
     * equals; for example false, null routeData and backPageId 5 give 1, 31, 961, 29796, then
     * 923676 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getRouteData() != null ? getRouteData().hashCode() : 0);
      result = 31 * result + getBackPageId();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints effective values through the getters, so an unset isShowMainMenu appears as false.
     */
    @Override
    public String toString() {
      return "ToRouteOpinion(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", routeData=" + getRouteData()
          + ", backPageId=" + getBackPageId()
          + "}";
    }
  }

  /**
   * Navigation action with no required arguments; courseType and inductionType are optional, and
   * their defaults are written only when the Bundle is built.
   */
  public static class ToMemberCourseIntroductionPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty, so getArguments falls back to both defaults until a setter runs.
     */
    @SuppressWarnings("unchecked")
    private ToMemberCourseIntroductionPage() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMemberCourseIntroductionPage setCourseType(@NonNull
        MemberCoursePageType courseType) {
      // Explicit runtime check because the NonNull annotation alone does not stop a null; the
      // exception is thrown before the map changes, so an earlier value stays in place.
      if (courseType == null) {
        throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("courseType", courseType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMemberCourseIntroductionPage setInductionType(@NonNull
        MemberPageInductionType inductionType) {
      if (inductionType == null) {
        throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inductionType", inductionType);
      return this;
    }

    /**
     * Each key is always written to the Bundle, taken from the map when set and from a fixed
     * default otherwise.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("courseType")) {
        MemberCoursePageType courseType = (MemberCoursePageType) arguments.get("courseType");
        // Picks the Bundle method by the declared type: putParcelable when it is Parcelable or the
        // value is null, putSerializable when it is Serializable, and an exception in any other
        // case.
        if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || courseType == null) {
          __outBundle.putParcelable("courseType", Parcelable.class.cast(courseType));
        } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
          __outBundle.putSerializable("courseType", Serializable.class.cast(courseType));
        } else {
          throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default when setCourseType was never called; passing PRO to putSerializable compiles
        // only because MemberCoursePageType is Serializable.
        __outBundle.putSerializable("courseType", MemberCoursePageType.PRO);
      }
      if (arguments.containsKey("inductionType")) {
        MemberPageInductionType inductionType = (MemberPageInductionType) arguments.get("inductionType");
        if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || inductionType == null) {
          __outBundle.putParcelable("inductionType", Parcelable.class.cast(inductionType));
        } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
          __outBundle.putSerializable("inductionType", Serializable.class.cast(inductionType));
        } else {
          throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default when setInductionType was never called.
        __outBundle.putSerializable("inductionType", MemberPageInductionType.NONE);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMemberCourseIntroductionPage;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public MemberCoursePageType getCourseType() {
      return (MemberCoursePageType) arguments.get("courseType");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public MemberPageInductionType getInductionType() {
      return (MemberPageInductionType) arguments.get("inductionType");
    }

    /**
     * Follows the same pattern as the other nested classes: for each argument, presence in the map
     * and then a null-aware value comparison, and finally the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMemberCourseIntroductionPage that = (ToMemberCourseIntroductionPage) object;
      if (arguments.containsKey("courseType") != that.arguments.containsKey("courseType")) {
        return false;
      }
      if (getCourseType() != null ? !getCourseType().equals(that.getCourseType()) : that.getCourseType() != null) {
        return false;
      }
      if (arguments.containsKey("inductionType") != that.arguments.containsKey("inductionType")) {
        return false;
      }
      if (getInductionType() != null ? !getInductionType().equals(that.getInductionType()) : that.getInductionType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * A null value contributes 0; otherwise each value's hashCode is folded in with the multiplier
     * 31 before the action id is added.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCourseType() != null ? getCourseType().hashCode() : 0);
      result = 31 * result + (getInductionType() != null ? getInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){"
          + "courseType=" + getCourseType()
          + ", inductionType=" + getInductionType()
          + "}";
    }
  }

  /**
   * Navigation action with one required argument, roadChargeInfoList, and no optional ones.
   */
  public static class ToEtcDiscountFareList implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToEtcDiscountFareList(@NonNull RoadChargeInfoList roadChargeInfoList) {
      // Null is rejected at construction, so every instance holds a non-null list in the map.
      if (roadChargeInfoList == null) {
        throw new IllegalArgumentException("Argument \"roadChargeInfoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadChargeInfoList", roadChargeInfoList);
    }

    /**
     * Replaces the list stored by the constructor and keeps the same non-null rule.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToEtcDiscountFareList setRoadChargeInfoList(@NonNull
        RoadChargeInfoList roadChargeInfoList) {
      if (roadChargeInfoList == null) {
        throw new IllegalArgumentException("Argument \"roadChargeInfoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadChargeInfoList", roadChargeInfoList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true in practice because the constructor stores the key, and the value is non-null,
      // so the null shortcut to putParcelable is not taken.
      if (arguments.containsKey("roadChargeInfoList")) {
        RoadChargeInfoList roadChargeInfoList = (RoadChargeInfoList) arguments.get("roadChargeInfoList");
        if (Parcelable.class.isAssignableFrom(RoadChargeInfoList.class) || roadChargeInfoList == null) {
          __outBundle.putParcelable("roadChargeInfoList", Parcelable.class.cast(roadChargeInfoList));
        } else if (Serializable.class.isAssignableFrom(RoadChargeInfoList.class)) {
          __outBundle.putSerializable("roadChargeInfoList", Serializable.class.cast(roadChargeInfoList));
        } else {
          throw new UnsupportedOperationException(RoadChargeInfoList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toEtcDiscountFareList;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public RoadChargeInfoList getRoadChargeInfoList() {
      return (RoadChargeInfoList) arguments.get("roadChargeInfoList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Because the constructor always sets the key, the presence comparison below never differs
      // and equality rests on the list's equals.
      ToEtcDiscountFareList that = (ToEtcDiscountFareList) object;
      if (arguments.containsKey("roadChargeInfoList") != that.arguments.containsKey("roadChargeInfoList")) {
        return false;
      }
      if (getRoadChargeInfoList() != null ? !getRoadChargeInfoList().equals(that.getRoadChargeInfoList()) : that.getRoadChargeInfoList() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRoadChargeInfoList() != null ? getRoadChargeInfoList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEtcDiscountFareList(actionId=" + getActionId() + "){"
          + "roadChargeInfoList=" + getRoadChargeInfoList()
          + "}";
    }
  }

  /**
   * Navigation action with required param and optional from, which defaults to
   * RouteResultFromType.UNDEFINED.
   */
  public static class ToRouteSearchResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRouteSearchResult(@NonNull RouteSearchParam param) {
      // Null is rejected here and in setParam, so the param key always holds a non-null value.
      if (param == null) {
        throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("param", param);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRouteSearchResult setParam(@NonNull RouteSearchParam param) {
      if (param == null) {
        throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("param", param);
      return this;
    }

    /**
     * Records where the navigation came from; null is rejected, and when never called getArguments
     * writes UNDEFINED instead.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToRouteSearchResult setFrom(@NonNull RouteResultFromType from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("param")) {
        RouteSearchParam param = (RouteSearchParam) arguments.get("param");
        if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || param == null) {
          __outBundle.putParcelable("param", Parcelable.class.cast(param));
        } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
          __outBundle.putSerializable("param", Serializable.class.cast(param));
        } else {
          throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Same Parcelable or Serializable dispatch as for param, applied to the RouteResultFromType
      // value.
      if (arguments.containsKey("from")) {
        RouteResultFromType from = (RouteResultFromType) arguments.get("from");
        if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || from == null) {
          __outBundle.putParcelable("from", Parcelable.class.cast(from));
        } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
          __outBundle.putSerializable("from", Serializable.class.cast(from));
        } else {
          throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default for an unset from, so the destination always finds the key in its Bundle.
        __outBundle.putSerializable("from", RouteResultFromType.UNDEFINED);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toRouteSearchResult;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public RouteSearchParam getParam() {
      return (RouteSearchParam) arguments.get("param");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public RouteResultFromType getFrom() {
      return (RouteResultFromType) arguments.get("from");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRouteSearchResult that = (ToRouteSearchResult) object;
      if (arguments.containsKey("param") != that.arguments.containsKey("param")) {
        return false;
      }
      if (getParam() != null ? !getParam().equals(that.getParam()) : that.getParam() != null) {
        return false;
      }
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRouteSearchResult(actionId=" + getActionId() + "){"
          + "param=" + getParam()
          + ", from=" + getFrom()
          + "}";
    }
  }

  /**
   * Navigation action with a single optional flag, transparentStatusBar, that defaults to true.
   */
  public static class StartRouteSimulation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private StartRouteSimulation() {
    }

    /**
     * Stores the autoboxed flag; calling it with true still marks the key as set, which matters
     * for equals.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public StartRouteSimulation setTransparentStatusBar(boolean transparentStatusBar) {
      this.arguments.put("transparentStatusBar", transparentStatusBar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("transparentStatusBar")) {
        boolean transparentStatusBar = (boolean) arguments.get("transparentStatusBar");
        __outBundle.putBoolean("transparentStatusBar", transparentStatusBar);
      } else {
        // Default when the setter was never called, matching what getTransparentStatusBar reports.
        __outBundle.putBoolean("transparentStatusBar", true);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.startRouteSimulation;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getTransparentStatusBar() {
      // Returns the true default used by getArguments when the setter was never called.
      return !arguments.containsKey("transparentStatusBar") || (boolean) arguments.get("transparentStatusBar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // For example, startRouteSimulation() and
      // startRouteSimulation().setTransparentStatusBar(true) build the same Bundle, yet they are
      // not equal because only one of them has the key set.
      StartRouteSimulation that = (StartRouteSimulation) object;
      if (arguments.containsKey("transparentStatusBar") != that.arguments.containsKey("transparentStatusBar")) {
        return false;
      }
      if (getTransparentStatusBar() != that.getTransparentStatusBar()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For the default true flag the hash is 1 times 31 plus 1, which is 32, then 32 times 31,
     * which is 992, plus the action id; a false flag gives 961 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTransparentStatusBar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "StartRouteSimulation(actionId=" + getActionId() + "){"
          + "transparentStatusBar=" + getTransparentStatusBar()
          + "}";
    }
  }

  /**
   * Navigation action with a single optional isShowMainMenu flag whose default is true.
   */
  public static class ToNavigationSetting implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToNavigationSetting() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToNavigationSetting setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Default when setIsShowMainMenu was never called; differs from the false default in
        // ToWebView and ToRouteOpinion.
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toNavigationSetting;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getIsShowMainMenu() {
      // When the key is missing the negated containsKey short-circuits to true, matching the
      // default in getArguments; otherwise the stored flag is unboxed.
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The same presence rule applies here: a fresh instance and one with setIsShowMainMenu(true)
      // share a hash of 992 plus the action id but are not equal.
      ToNavigationSetting that = (ToNavigationSetting) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToNavigationSetting(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Navigation action carrying a member page tab, flow and induction type, all optional with
   * defaults MEMBER, MEMBER_INFO and NONE.
   */
  public static class ToMemberViaLimit implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMemberViaLimit() {
    }

    /**
     * Rejects null before storing; together with the other two setters, a value can be replaced
     * but not cleared once set.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToMemberViaLimit setMemberPageTab(@NonNull MemberPageTab memberPageTab) {
      if (memberPageTab == null) {
        throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageTab", memberPageTab);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMemberViaLimit setMemberPageFlow(@NonNull MemberPageFlow memberPageFlow) {
      if (memberPageFlow == null) {
        throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageFlow", memberPageFlow);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMemberViaLimit setMemberPageInductionType(@NonNull
        MemberPageInductionType memberPageInductionType) {
      if (memberPageInductionType == null) {
        throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageInductionType", memberPageInductionType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each of the three arguments follows the same pattern: the stored value is bundled by type
      // dispatch, and a missing one is replaced by its default, so the Bundle always holds all
      // three keys.
      if (arguments.containsKey("memberPageTab")) {
        MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
        if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
          __outBundle.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
        } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
          __outBundle.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
        } else {
          throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default tab used when setMemberPageTab was never called.
        __outBundle.putSerializable("memberPageTab", MemberPageTab.MEMBER);
      }
      if (arguments.containsKey("memberPageFlow")) {
        MemberPageFlow memberPageFlow = (MemberPageFlow) arguments.get("memberPageFlow");
        if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
          __outBundle.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
        } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
          __outBundle.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
        } else {
          throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default flow used when setMemberPageFlow was never called.
        __outBundle.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
      }
      if (arguments.containsKey("memberPageInductionType")) {
        MemberPageInductionType memberPageInductionType = (MemberPageInductionType) arguments.get("memberPageInductionType");
        if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
          __outBundle.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
        } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
          __outBundle.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
        } else {
          throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default induction type, the same NONE used by ToMember and
        // ToMemberCourseIntroductionPage.
        __outBundle.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMemberViaLimit;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public MemberPageTab getMemberPageTab() {
      return (MemberPageTab) arguments.get("memberPageTab");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public MemberPageFlow getMemberPageFlow() {
      return (MemberPageFlow) arguments.get("memberPageFlow");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public MemberPageInductionType getMemberPageInductionType() {
      return (MemberPageInductionType) arguments.get("memberPageInductionType");
    }

    /**
     * Compares presence and value for each of the three arguments in order, then the action id, so
     * instances with the same values set in a different order of setter calls are still equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMemberViaLimit that = (ToMemberViaLimit) object;
      if (arguments.containsKey("memberPageTab") != that.arguments.containsKey("memberPageTab")) {
        return false;
      }
      if (getMemberPageTab() != null ? !getMemberPageTab().equals(that.getMemberPageTab()) : that.getMemberPageTab() != null) {
        return false;
      }
      if (arguments.containsKey("memberPageFlow") != that.arguments.containsKey("memberPageFlow")) {
        return false;
      }
      if (getMemberPageFlow() != null ? !getMemberPageFlow().equals(that.getMemberPageFlow()) : that.getMemberPageFlow() != null) {
        return false;
      }
      if (arguments.containsKey("memberPageInductionType") != that.arguments.containsKey("memberPageInductionType")) {
        return false;
      }
      if (getMemberPageInductionType() != null ? !getMemberPageInductionType().equals(that.getMemberPageInductionType()) : that.getMemberPageInductionType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the three values in order with multiplier 31 and a null contributing 0, then adds the
     * action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
      result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
      result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMemberViaLimit(actionId=" + getActionId() + "){"
          + "memberPageTab=" + getMemberPageTab()
          + ", memberPageFlow=" + getMemberPageFlow()
          + ", memberPageInductionType=" + getMemberPageInductionType()
          + "}";
    }
  }

  /**
   * Has the same arguments, defaults and behaviour as ToMemberViaLimit and differs only in its
   * action id; equals uses getClass, so an instance of one class never equals an instance of the
   * other.
   */
  public static class ToMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMember() {
    }

    /**
     * Same null rule as the other NonNull setters: IllegalArgumentException, and the map is left
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToMember setMemberPageTab(@NonNull MemberPageTab memberPageTab) {
      if (memberPageTab == null) {
        throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageTab", memberPageTab);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMember setMemberPageFlow(@NonNull MemberPageFlow memberPageFlow) {
      if (memberPageFlow == null) {
        throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageFlow", memberPageFlow);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMember setMemberPageInductionType(@NonNull
        MemberPageInductionType memberPageInductionType) {
      if (memberPageInductionType == null) {
        throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageInductionType", memberPageInductionType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Builds the Bundle with the same dispatch and the same three defaults as ToMemberViaLimit,
      // so the destination cannot tell the two actions apart by their arguments.
      if (arguments.containsKey("memberPageTab")) {
        MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
        if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
          __outBundle.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
        } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
          __outBundle.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
        } else {
          throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("memberPageTab", MemberPageTab.MEMBER);
      }
      if (arguments.containsKey("memberPageFlow")) {
        MemberPageFlow memberPageFlow = (MemberPageFlow) arguments.get("memberPageFlow");
        if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
          __outBundle.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
        } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
          __outBundle.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
        } else {
          throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
      }
      if (arguments.containsKey("memberPageInductionType")) {
        MemberPageInductionType memberPageInductionType = (MemberPageInductionType) arguments.get("memberPageInductionType");
        if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
          __outBundle.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
        } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
          __outBundle.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
        } else {
          throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMember;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public MemberPageTab getMemberPageTab() {
      return (MemberPageTab) arguments.get("memberPageTab");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public MemberPageFlow getMemberPageFlow() {
      return (MemberPageFlow) arguments.get("memberPageFlow");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public MemberPageInductionType getMemberPageInductionType() {
      return (MemberPageInductionType) arguments.get("memberPageInductionType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Same presence-then-value comparison as ToMemberViaLimit, applied to the same three keys.
      ToMember that = (ToMember) object;
      if (arguments.containsKey("memberPageTab") != that.arguments.containsKey("memberPageTab")) {
        return false;
      }
      if (getMemberPageTab() != null ? !getMemberPageTab().equals(that.getMemberPageTab()) : that.getMemberPageTab() != null) {
        return false;
      }
      if (arguments.containsKey("memberPageFlow") != that.arguments.containsKey("memberPageFlow")) {
        return false;
      }
      if (getMemberPageFlow() != null ? !getMemberPageFlow().equals(that.getMemberPageFlow()) : that.getMemberPageFlow() != null) {
        return false;
      }
      if (arguments.containsKey("memberPageInductionType") != that.arguments.containsKey("memberPageInductionType")) {
        return false;
      }
      if (getMemberPageInductionType() != null ? !getMemberPageInductionType().equals(that.getMemberPageInductionType()) : that.getMemberPageInductionType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
      result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
      result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMember(actionId=" + getActionId() + "){"
          + "memberPageTab=" + getMemberPageTab()
          + ", memberPageFlow=" + getMemberPageFlow()
          + ", memberPageInductionType=" + getMemberPageInductionType()
          + "}";
    }
  }

  /**
   * Navigation action with three optional arguments: an isShowMainMenu flag defaulting to false
   * and nullable url and title strings defaulting to null.
   */
  public static class ToWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToWebView() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * Accepts null and still records the key, so setUrl(null) counts as set for equals even though
     * the value matches the default.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToWebView setUrl(@Nullable String url) {
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWebView setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // All three keys are always written, so the destination finds isShowMainMenu, url and title
      // even on a bare toWebView().
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __outBundle.putBoolean("isShowMainMenu", false);
      }
      // Strings go straight to putString without type dispatch; a missing key and a stored null
      // both end up as a null url in the Bundle.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outBundle.putString("url", url);
      } else {
        __outBundle.putString("url", null);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      } else {
        __outBundle.putString("title", null);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toWebView;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getIsShowMainMenu() {
      // Returns false when the flag was never set, matching the default written by getArguments.
      if (!arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @Nullable
    public String getUrl() {
      // Returns null both when setUrl was never called and when it was called with null; only
      // equals, through containsKey, tells these apart.
      return (String) arguments.get("url");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWebView that = (ToWebView) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      // For example, toWebView() and toWebView().setUrl(null) report the same getUrl and hash, but
      // this presence check makes them unequal.
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToWebView(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", url=" + getUrl()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Navigation action with a required myRoute and optional mode and useDraftShape, defaulting to 0
   * and false.
   */
  public static class ToMyRouteEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMyRouteEdit(@NonNull MyRoute myRoute) {
      // Null is rejected at construction and in setMyRoute, so the myRoute key always holds a
      // non-null value.
      if (myRoute == null) {
        throw new IllegalArgumentException("Argument \"myRoute\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("myRoute", myRoute);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMyRouteEdit setMyRoute(@NonNull MyRoute myRoute) {
      if (myRoute == null) {
        throw new IllegalArgumentException("Argument \"myRoute\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("myRoute", myRoute);
      return this;
    }

    /**
     * Stores any int without range checks; the meaning of each mode value is left to the
     * destination.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToMyRouteEdit setMode(int mode) {
      this.arguments.put("mode", mode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMyRouteEdit setUseDraftShape(boolean useDraftShape) {
      this.arguments.put("useDraftShape", useDraftShape);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("myRoute")) {
        MyRoute myRoute = (MyRoute) arguments.get("myRoute");
        if (Parcelable.class.isAssignableFrom(MyRoute.class) || myRoute == null) {
          __outBundle.putParcelable("myRoute", Parcelable.class.cast(myRoute));
        } else if (Serializable.class.isAssignableFrom(MyRoute.class)) {
          __outBundle.putSerializable("myRoute", Serializable.class.cast(myRoute));
        } else {
          throw new UnsupportedOperationException(MyRoute.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // An absent mode is written as 0 so the destination can always call getInt on the key.
      if (arguments.containsKey("mode")) {
        int mode = (int) arguments.get("mode");
        __outBundle.putInt("mode", mode);
      } else {
        __outBundle.putInt("mode", 0);
      }
      if (arguments.containsKey("useDraftShape")) {
        boolean useDraftShape = (boolean) arguments.get("useDraftShape");
        __outBundle.putBoolean("useDraftShape", useDraftShape);
      } else {
        // Default when setUseDraftShape was never called, matching the false returned by
        // getUseDraftShape.
        __outBundle.putBoolean("useDraftShape", false);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMyRouteEdit;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public MyRoute getMyRoute() {
      return (MyRoute) arguments.get("myRoute");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getMode() {
      // Returns the 0 default used by getArguments when the setter was never called.
      if (!arguments.containsKey("mode")) {
        return 0;
      }
      return (int) arguments.get("mode");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getUseDraftShape() {
      // Returns false when the setter was never called, the same default that getArguments writes.
      if (!arguments.containsKey("useDraftShape")) {
        return false;
      }
      return (boolean) arguments.get("useDraftShape");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMyRouteEdit that = (ToMyRouteEdit) object;
      if (arguments.containsKey("myRoute") != that.arguments.containsKey("myRoute")) {
        return false;
      }
      if (getMyRoute() != null ? !getMyRoute().equals(that.getMyRoute()) : that.getMyRoute() != null) {
        return false;
      }
      // Presence is compared before value, so setMode(0) and no setMode call are not equal even
      // though both report mode 0.
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != that.getMode()) {
        return false;
      }
      if (arguments.containsKey("useDraftShape") != that.arguments.containsKey("useDraftShape")) {
        return false;
      }
      if (getUseDraftShape() != that.getUseDraftShape()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With a non-null myRoute hashing to h, mode 2, useDraftShape false and action id a, the steps
     * give 31 + h, then 961 + 31h + 2, then 31 times that, then times 31 plus a; int arithmetic
     * wraps on overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMyRoute() != null ? getMyRoute().hashCode() : 0);
      result = 31 * result + getMode();
      result = 31 * result + (getUseDraftShape() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMyRouteEdit(actionId=" + getActionId() + "){"
          + "myRoute=" + getMyRoute()
          + ", mode=" + getMode()
          + ", useDraftShape=" + getUseDraftShape()
          + "}";
    }
  }

  /**
   * Navigation action with one required argument, touringRoadItem, and no optional ones.
   */
  public static class ToTouringRoadDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTouringRoadDetail(@NonNull TouringRoadItem touringRoadItem) {
      // Null is rejected here and in setTouringRoadItem, so every instance holds a non-null item.
      if (touringRoadItem == null) {
        throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("touringRoadItem", touringRoadItem);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTouringRoadDetail setTouringRoadItem(@NonNull TouringRoadItem touringRoadItem) {
      if (touringRoadItem == null) {
        throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("touringRoadItem", touringRoadItem);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true because the constructor stores the key; the branch then bundles the item
      // through the Parcelable or Serializable dispatch.
      if (arguments.containsKey("touringRoadItem")) {
        TouringRoadItem touringRoadItem = (TouringRoadItem) arguments.get("touringRoadItem");
        if (Parcelable.class.isAssignableFrom(TouringRoadItem.class) || touringRoadItem == null) {
          __outBundle.putParcelable("touringRoadItem", Parcelable.class.cast(touringRoadItem));
        } else if (Serializable.class.isAssignableFrom(TouringRoadItem.class)) {
          __outBundle.putSerializable("touringRoadItem", Serializable.class.cast(touringRoadItem));
        } else {
          throw new UnsupportedOperationException(TouringRoadItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toTouringRoadDetail;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public TouringRoadItem getTouringRoadItem() {
      return (TouringRoadItem) arguments.get("touringRoadItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTouringRoadDetail that = (ToTouringRoadDetail) object;
      if (arguments.containsKey("touringRoadItem") != that.arguments.containsKey("touringRoadItem")) {
        return false;
      }
      if (getTouringRoadItem() != null ? !getTouringRoadItem().equals(that.getTouringRoadItem()) : that.getTouringRoadItem() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTouringRoadItem() != null ? getTouringRoadItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTouringRoadDetail(actionId=" + getActionId() + "){"
          + "touringRoadItem=" + getTouringRoadItem()
          + "}";
    }
  }

  /**
   * Navigation action with a required spot and six optional arguments, the widest set in this
   * class; every optional key is given a default in getArguments.
   */
  public static class ToSpotDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSpotDetail(@NonNull Spot spot) {
      // Null is rejected here and in setSpot, so the spot key always holds a non-null value.
      if (spot == null) {
        throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spot", spot);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setSpot(@NonNull Spot spot) {
      if (spot == null) {
        throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spot", spot);
      return this;
    }

    /**
     * Records the origin of the navigation; null is rejected, and when never called getArguments
     * writes SpotDetailFromType.UNDEFINED.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setFrom(@NonNull SpotDetailFromType from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * Stores the float autoboxed as a Float; getArguments and getDirection unbox it with a (float)
     * cast.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setDirection(float direction) {
      this.arguments.put("direction", direction);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setBottomSheetState(@NonNull BottomSheetStateParam bottomSheetState) {
      if (bottomSheetState == null) {
        throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bottomSheetState", bottomSheetState);
      return this;
    }

    /**
     * Null is accepted and keeps the key present, so setArrivalTime(null) is unequal to never
     * calling the setter.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setArrivalTime(@Nullable Date arrivalTime) {
      this.arguments.put("arrivalTime", arrivalTime);
      return this;
    }

    /**
     * Stores any int; when never called, getArguments and getArrivalMinute both report 0.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setArrivalMinute(int arrivalMinute) {
      this.arguments.put("arrivalMinute", arrivalMinute);
      return this;
    }

    /**
     * Null is accepted; an unset myRouteResult and a null one both bundle as null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setMyRouteResult(@Nullable MyRouteResult myRouteResult) {
      this.arguments.put("myRouteResult", myRouteResult);
      return this;
    }

    /**
     * Writes all seven keys, using the stored values where present and otherwise the defaults
     * UNDEFINED, 0.0F, HALF_EXPANDED, null, 0 and null.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("spot")) {
        Spot spot = (Spot) arguments.get("spot");
        if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
          __outBundle.putParcelable("spot", Parcelable.class.cast(spot));
        } else if (Serializable.class.isAssignableFrom(Spot.class)) {
          __outBundle.putSerializable("spot", Serializable.class.cast(spot));
        } else {
          throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("from")) {
        SpotDetailFromType from = (SpotDetailFromType) arguments.get("from");
        if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || from == null) {
          __outBundle.putParcelable("from", Parcelable.class.cast(from));
        } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
          __outBundle.putSerializable("from", Serializable.class.cast(from));
        } else {
          throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("from", SpotDetailFromType.UNDEFINED);
      }
      if (arguments.containsKey("direction")) {
        float direction = (float) arguments.get("direction");
        __outBundle.putFloat("direction", direction);
      } else {
        // Default direction used when setDirection was never called.
        __outBundle.putFloat("direction", 0.0F);
      }
      if (arguments.containsKey("bottomSheetState")) {
        BottomSheetStateParam bottomSheetState = (BottomSheetStateParam) arguments.get("bottomSheetState");
        if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetState == null) {
          __outBundle.putParcelable("bottomSheetState", Parcelable.class.cast(bottomSheetState));
        } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
          __outBundle.putSerializable("bottomSheetState", Serializable.class.cast(bottomSheetState));
        } else {
          throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default sheet state for an unset bottomSheetState, written with putSerializable and so
        // requiring BottomSheetStateParam to be Serializable.
        __outBundle.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
      }
      if (arguments.containsKey("arrivalTime")) {
        Date arrivalTime = (Date) arguments.get("arrivalTime");
        // java.util.Date is Serializable but not Parcelable, so a non-null time goes to
        // putSerializable and only a null one takes the putParcelable path.
        if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
          __outBundle.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
        } else if (Serializable.class.isAssignableFrom(Date.class)) {
          __outBundle.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
        } else {
          throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset arrivalTime is written as an explicit null, so the key exists in the Bundle.
        __outBundle.putSerializable("arrivalTime", null);
      }
      if (arguments.containsKey("arrivalMinute")) {
        int arrivalMinute = (int) arguments.get("arrivalMinute");
        __outBundle.putInt("arrivalMinute", arrivalMinute);
      } else {
        __outBundle.putInt("arrivalMinute", 0);
      }
      if (arguments.containsKey("myRouteResult")) {
        MyRouteResult myRouteResult = (MyRouteResult) arguments.get("myRouteResult");
        if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
          __outBundle.putParcelable("myRouteResult", Parcelable.class.cast(myRouteResult));
        } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
          __outBundle.putSerializable("myRouteResult", Serializable.class.cast(myRouteResult));
        } else {
          throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Same explicit null for an unset myRouteResult.
        __outBundle.putSerializable("myRouteResult", null);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toSpotDetail;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public Spot getSpot() {
      return (Spot) arguments.get("spot");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public SpotDetailFromType getFrom() {
      return (SpotDetailFromType) arguments.get("from");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public float getDirection() {
      // Returns the 0.0F default from getArguments when the setter was never called.
      if (!arguments.containsKey("direction")) {
        return 0.0F;
      }
      return (float) arguments.get("direction");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public BottomSheetStateParam getBottomSheetState() {
      return (BottomSheetStateParam) arguments.get("bottomSheetState");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @Nullable
    public Date getArrivalTime() {
      return (Date) arguments.get("arrivalTime");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getArrivalMinute() {
      // Returns 0 when the setter was never called, the same default written by getArguments.
      if (!arguments.containsKey("arrivalMinute")) {
        return 0;
      }
      return (int) arguments.get("arrivalMinute");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @Nullable
    public MyRouteResult getMyRouteResult() {
      // Returns null both when myRouteResult was never set and when it was set to null.
      return (MyRouteResult) arguments.get("myRouteResult");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Walks all seven arguments, each by presence and then by value, before comparing the action
      // id.
      ToSpotDetail that = (ToSpotDetail) object;
      if (arguments.containsKey("spot") != that.arguments.containsKey("spot")) {
        return false;
      }
      if (getSpot() != null ? !getSpot().equals(that.getSpot()) : that.getSpot() != null) {
        return false;
      }
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
        return false;
      }
      // Float.compare is used instead of != so that NaN equals NaN and 0.0F differs from -0.0F,
      // which keeps equals consistent with floatToIntBits in hashCode.
      if (Float.compare(that.getDirection(), getDirection()) != 0) { 
        return false;
      }
      if (arguments.containsKey("bottomSheetState") != that.arguments.containsKey("bottomSheetState")) {
        return false;
      }
      if (getBottomSheetState() != null ? !getBottomSheetState().equals(that.getBottomSheetState()) : that.getBottomSheetState() != null) {
        return false;
      }
      if (arguments.containsKey("arrivalTime") != that.arguments.containsKey("arrivalTime")) {
        return false;
      }
      if (getArrivalTime() != null ? !getArrivalTime().equals(that.getArrivalTime()) : that.getArrivalTime() != null) {
        return false;
      }
      if (arguments.containsKey("arrivalMinute") != that.arguments.containsKey("arrivalMinute")) {
        return false;
      }
      if (getArrivalMinute() != that.getArrivalMinute()) {
        return false;
      }
      if (arguments.containsKey("myRouteResult") != that.arguments.containsKey("myRouteResult")) {
        return false;
      }
      if (getMyRouteResult() != null ? !getMyRouteResult().equals(that.getMyRouteResult()) : that.getMyRouteResult() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the seven effective values in declaration order with multiplier 31, a null
     * contributing 0, then adds the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      // floatToIntBits gives 0 for 0.0F and Integer.MIN_VALUE for -0.0F, so the two directions
      // that Float.compare treats as different also hash differently.
      result = 31 * result + Float.floatToIntBits(getDirection());
      result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
      result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
      // The minute is added as a raw int, so for example an arrivalMinute of 15 adds 15 to the
      // product of the running result and 31.
      result = 31 * result + getArrivalMinute();
      result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints each argument through its getter, so unset float and int values appear as their 0
      // defaults and unset object values as null.
      return "ToSpotDetail(actionId=" + getActionId() + "){"
          + "spot=" + getSpot()
          + ", from=" + getFrom()
          + ", direction=" + getDirection()
          + ", bottomSheetState=" + getBottomSheetState()
          + ", arrivalTime=" + getArrivalTime()
          + ", arrivalMinute=" + getArrivalMinute()
          + ", myRouteResult=" + getMyRouteResult()
          + "}";
    }
  }
}
