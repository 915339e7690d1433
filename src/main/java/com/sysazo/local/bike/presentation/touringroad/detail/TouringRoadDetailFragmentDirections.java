/*
 * Builds the navigation requests that leave the touring road detail screen. toRouteSearchResult
 * and toRouteSearchTop are the only entry points, and each returns a NavDirections object that
 * keeps its arguments in a private map. Callers chain setters on that object; the navigation
 * library then reads getActionId for the action and getArguments for the Bundle. An argument that
 * was never set is either left out of the Bundle or written with a fixed default. equals and
 * hashCode let two requests with the same stored arguments and action compare as equal.
 */
package com.sysazo.local.bike.presentation.touringroad.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.HashMap;

public class TouringRoadDetailFragmentDirections {
  /**
   * Private, so the class only holds the static factory methods.
   */
  private TouringRoadDetailFragmentDirections() {
  }

  /**
   * param is required up front and the constructor rejects null with IllegalArgumentException;
   * from stays optional and is added through setFrom.
   */
  @NonNull
  public static ToRouteSearchResult toRouteSearchResult(@NonNull RouteSearchParam param) {
    return new ToRouteSearchResult(param);
  }

  /**
   * Takes no arguments because getArguments supplies a default for each of the four values of
   * ToRouteSearchTop.
   */
  @NonNull
  public static ToRouteSearchTop toRouteSearchTop() {
    return new ToRouteSearchTop();
  }

  /**
   * Action to the route search result destination, carrying a required param and an optional from
   * value. The setters change this same instance and return it, so every holder of the object sees
   * the change.
   */
  public static class ToRouteSearchResult implements NavDirections {
    /**
     * Keys are the argument names used in the Bundle. A key's presence records whether the value
     * was set, and both getArguments and equals check it.
     */
    private final HashMap arguments = new HashMap();

    private ToRouteSearchResult(@NonNull RouteSearchParam param) {
      // The @NonNull annotation is not enforced at runtime, so this check is what turns a null
      // param into an IllegalArgumentException.
      if (param == null) {
        throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("param", param);
    }

    /**
     * Replaces the stored param with the same null check as the constructor, so getParam never
     * returns null.
     */
    @NonNull
    public ToRouteSearchResult setParam(@NonNull RouteSearchParam param) {
      if (param == null) {
        throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("param", param);
      return this;
    }

    /**
     * Replaces the UNDEFINED value that getArguments would otherwise write under "from".
     */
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("param")) {
        RouteSearchParam param = (RouteSearchParam) arguments.get("param");
        // The branch is chosen from the declared class, not from the runtime value. A null value
        // would also take the Parcelable branch, because casting null never throws.
        if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || param == null) {
          __result.putParcelable("param", Parcelable.class.cast(param));
        } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
          __result.putSerializable("param", Serializable.class.cast(param));
        } else {
          // Reached only if RouteSearchParam implements neither interface; in that case every call
          // with a param stored fails here.
          throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("from")) {
        RouteResultFromType from = (RouteResultFromType) arguments.get("from");
        if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || from == null) {
          __result.putParcelable("from", Parcelable.class.cast(from));
        } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
          __result.putSerializable("from", Serializable.class.cast(from));
        } else {
          throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Without setFrom the Bundle still carries "from" as RouteResultFromType.UNDEFINED.
        // getFrom reads only the map, so it does not see this default.
        __result.putSerializable("from", RouteResultFromType.UNDEFINED);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; equals and hashCode also use it.
      return R.id.toRouteSearchResult;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteSearchParam getParam() {
      // Returns the same reference that was passed to the constructor or to setParam.
      return (RouteSearchParam) arguments.get("param");
    }

    @SuppressWarnings("unchecked")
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
      // Presence is compared before value, so a key holding null would differ from a missing key.
      // For param this cannot happen, because null is rejected.
      if (arguments.containsKey("param") != that.arguments.containsKey("param")) {
        return false;
      }
      if (getParam() != null ? !getParam().equals(that.getParam()) : that.getParam() != null) {
        return false;
      }
      // A request built with setFrom(UNDEFINED) is not equal to one without setFrom, even though
      // both produce the same Bundle.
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
      // Uses only the stored values, not key presence, so requests that equals tells apart can
      // still share a hash, which the equals and hashCode contract allows.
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
   * Action to the route search top destination. All four arguments are optional, and each setter
   * stores its value and returns this instance for chaining.
   */
  public static class ToRouteSearchTop implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRouteSearchTop() {
    }

    @NonNull
    public ToRouteSearchTop setIsShowMainMenu(boolean isShowMainMenu) {
      // The boolean is boxed into the map and unboxed again by getArguments and the getters.
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * A null is stored as a present key. equals therefore treats it differently from never calling
     * this setter, although getArguments writes null in both cases.
     */
    @NonNull
    public ToRouteSearchTop setDesignatedRouteSpotData(@Nullable DesignatedRouteSearchSpotData designatedRouteSpotData) {
      this.arguments.put("designatedRouteSpotData", designatedRouteSpotData);
      return this;
    }

    @NonNull
    public ToRouteSearchTop setIsMapMode(boolean isMapMode) {
      this.arguments.put("isMapMode", isMapMode);
      return this;
    }

    @NonNull
    public ToRouteSearchTop setIsFromFeatureRoadMap(boolean isFromFeatureRoadMap) {
      this.arguments.put("isFromFeatureRoadMap", isFromFeatureRoadMap);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        // The cast unboxes the stored Boolean. The key only exists through setIsShowMainMenu,
        // whose primitive parameter can never store null.
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Default when setIsShowMainMenu was never called. Through these else branches the Bundle
        // always holds all four keys.
        __result.putBoolean("isShowMainMenu", true);
      }
      if (arguments.containsKey("designatedRouteSpotData")) {
        DesignatedRouteSearchSpotData designatedRouteSpotData = (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
        // A null value, which setDesignatedRouteSpotData allows, goes through putParcelable
        // because casting null never fails.
        if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || designatedRouteSpotData == null) {
          __result.putParcelable("designatedRouteSpotData", Parcelable.class.cast(designatedRouteSpotData));
        } else if (Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
          __result.putSerializable("designatedRouteSpotData", Serializable.class.cast(designatedRouteSpotData));
        } else {
          throw new UnsupportedOperationException(DesignatedRouteSearchSpotData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("designatedRouteSpotData", null);
      }
      if (arguments.containsKey("isMapMode")) {
        boolean isMapMode = (boolean) arguments.get("isMapMode");
        __result.putBoolean("isMapMode", isMapMode);
      } else {
        // isMapMode and isFromFeatureRoadMap both default to false.
        __result.putBoolean("isMapMode", false);
      }
      if (arguments.containsKey("isFromFeatureRoadMap")) {
        boolean isFromFeatureRoadMap = (boolean) arguments.get("isFromFeatureRoadMap");
        __result.putBoolean("isFromFeatureRoadMap", isFromFeatureRoadMap);
      } else {
        __result.putBoolean("isFromFeatureRoadMap", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toRouteSearchTop;
    }

    /**
     * Returns the default true of getArguments unless setIsShowMainMenu was called. The same holds
     * for the other boolean getters.
     */
    public boolean getIsShowMainMenu() {
      // The short-circuit avoids unboxing a missing key, which would throw NullPointerException.
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
      // Returns null both when the setter was never called and when it was given null.
      return (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
    }

    public boolean getIsMapMode() {
      if (!arguments.containsKey("isMapMode")) {
        return false;
      }
      return (boolean) arguments.get("isMapMode");
    }

    public boolean getIsFromFeatureRoadMap() {
      if (!arguments.containsKey("isFromFeatureRoadMap")) {
        return false;
      }
      return (boolean) arguments.get("isFromFeatureRoadMap");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRouteSearchTop that = (ToRouteSearchTop) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("designatedRouteSpotData") != that.arguments.containsKey("designatedRouteSpotData")) {
        return false;
      }
      if (getDesignatedRouteSpotData() != null ? !getDesignatedRouteSpotData().equals(that.getDesignatedRouteSpotData()) : that.getDesignatedRouteSpotData() != null) {
        return false;
      }
      // Example: setIsMapMode(false) and no call at all give the same Bundle and the same
      // getIsMapMode result, yet equals returns false at this presence check.
      if (arguments.containsKey("isMapMode") != that.arguments.containsKey("isMapMode")) {
        return false;
      }
      if (getIsMapMode() != that.getIsMapMode()) {
        return false;
      }
      if (arguments.containsKey("isFromFeatureRoadMap") != that.arguments.containsKey("isFromFeatureRoadMap")) {
        return false;
      }
      if (getIsFromFeatureRoadMap() != that.getIsFromFeatureRoadMap()) {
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
      // With nothing set the getters give true, null, false and false. result then runs 1, 32,
      // 992, 30752, 953312, and the last step gives 29552672 plus the action id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getDesignatedRouteSpotData() != null ? getDesignatedRouteSpotData().hashCode() : 0);
      result = 31 * result + (getIsMapMode() ? 1 : 0);
      result = 31 * result + (getIsFromFeatureRoadMap() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRouteSearchTop(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", designatedRouteSpotData=" + getDesignatedRouteSpotData()
          + ", isMapMode=" + getIsMapMode()
          + ", isFromFeatureRoadMap=" + getIsFromFeatureRoadMap()
          + "}";
    }
  }
}
