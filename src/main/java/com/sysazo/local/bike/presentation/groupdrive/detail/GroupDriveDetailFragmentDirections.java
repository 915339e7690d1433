/*
 * Builds the navigation actions that leave the group drive detail screen, each pairing a fixed
 * action id with the argument Bundle its destination reads. Static factories take the required
 * arguments and return a direction object, and optional arguments are then added through chained
 * setters that write into a per-object HashMap. Only keys a caller set live in that map, and
 * getArguments fills the remaining keys with defaults when the Bundle is built. equals and
 * hashCode look at both the stored values and which keys were set, so two directions match only
 * when built the same way.
 */
package com.sysazo.local.bike.presentation.groupdrive.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.groupdrive.GroupInfo;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class GroupDriveDetailFragmentDirections {
  /**
   * Private so the class is reached only through its static factory methods.
   */
  private GroupDriveDetailFragmentDirections() {
  }

  /**
   * Starts a route search result action with the required search parameter; a null param throws
   * IllegalArgumentException in the constructor before anything is stored. The origin type can be
   * added afterwards with setFrom.
   */
  @NonNull
  public static ToRouteSearchResult toRouteSearchResult(
      @NonNull RouteSearchParam param) {
    return new ToRouteSearchResult(param);
  }

  /**
   * Starts a spot detail action holding the required spot; every other argument of that action is
   * optional and gets a default in getArguments.
   */
  @NonNull
  public static ToSpotDetail toSpotDetail(@NonNull Spot spot) {
    return new ToSpotDetail(spot);
  }

  /**
   * Starts a group edit action carrying the group to edit, which is its only argument.
   */
  @NonNull
  public static ToGroupEdit toGroupEdit(@NonNull GroupInfo groupInfo) {
    return new ToGroupEdit(groupInfo);
  }

  /**
   * Takes no argument because the action's one flag, isShowMainMenu, defaults to true when not
   * set.
   */
  @NonNull
  public static ToShowMap toShowMap() {
    return new ToShowMap();
  }

  /**
   * Returns a plain action object with an empty argument set, since this destination takes no
   * arguments and needs no setters.
   */
  @NonNull
  public static NavDirections toShowGroupMemberMap() {
    return new ActionOnlyNavDirections(R.id.toShowGroupMemberMap);
  }

  /**
   * Route search result action with a required param and an optional from, which falls back to
   * UNDEFINED in the Bundle.
   */
  @SuppressWarnings("unchecked")
  public static class ToRouteSearchResult implements NavDirections {
    /**
     * Holds only the arguments set so far, keyed by their Bundle key; the raw map keeps values as
     * Object, which is why every read casts.
     */
    private final HashMap arguments = new HashMap();

    private ToRouteSearchResult(@NonNull RouteSearchParam param) {
      if (param == null) {
        throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("param", param);
    }

    /**
     * Replaces the param given to the factory and returns this, so calls chain, e.g.
     * toRouteSearchResult(p).setFrom(f).
     */
    @NonNull
    public ToRouteSearchResult setParam(@NonNull RouteSearchParam param) {
      if (param == null) {
        throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("param", param);
      return this;
    }

    @NonNull
    public ToRouteSearchResult setFrom(@NonNull RouteResultFromType from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * A fixed resource id, the same for every instance of this class.
     */
    @Override
    public int getActionId() {
      return R.id.toRouteSearchResult;
    }

    /**
     * Copies each set argument into a fresh Bundle. The branch is picked by the declared class,
     * not the instance: a Parcelable type, or a null value, goes through putParcelable, a
     * Serializable type through putSerializable, and a type that is neither throws
     * UnsupportedOperationException only when the Bundle is built.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("param")) {
        RouteSearchParam param = (RouteSearchParam) arguments.get("param");
        if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || param == null) {
          __result.putParcelable("param", Parcelable.class.cast(param));
        } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
          __result.putSerializable("param", Serializable.class.cast(param));
        } else {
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
        // No from was set, so the destination still receives a value: the UNDEFINED constant,
        // written as Serializable.
        __result.putSerializable("from", RouteResultFromType.UNDEFINED);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteSearchParam getParam() {
      return (RouteSearchParam) arguments.get("param");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteResultFromType getFrom() {
      return (RouteResultFromType) arguments.get("from");
    }

    /**
     * Folds each value in with the usual multiply-by-31 step, a null value adding 0, then mixes in
     * the action id, so objects that equals() accepts get the same hash.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Equal only if the same keys were set and their values match; a key set on one side and
     * absent on the other fails even when both would produce the same Bundle.
     */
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
      return getActionId() == that.getActionId();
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
   * Spot detail action with one required argument, spot, and six optional ones that getArguments
   * fills in: UNDEFINED origin, direction 0, HALF_EXPANDED sheet state, null arrival time, arrival
   * minute 0 and null route result.
   */
  @SuppressWarnings("unchecked")
  public static class ToSpotDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSpotDetail(@NonNull Spot spot) {
      if (spot == null) {
        throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spot", spot);
    }

    @NonNull
    public ToSpotDetail setSpot(@NonNull Spot spot) {
      if (spot == null) {
        throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spot", spot);
      return this;
    }

    @NonNull
    public ToSpotDetail setFrom(@NonNull SpotDetailFromType from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * The float is autoboxed to Float in the map; getArguments and getDirection unbox it again
     * with a (float) cast.
     */
    @NonNull
    public ToSpotDetail setDirection(float direction) {
      this.arguments.put("direction", direction);
      return this;
    }

    @NonNull
    public ToSpotDetail setBottomSheetState(@NonNull BottomSheetStateParam bottomSheetState) {
      if (bottomSheetState == null) {
        throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bottomSheetState", bottomSheetState);
      return this;
    }

    /**
     * Accepts null: the key is then present with a null value, which equals() treats as different
     * from never calling this setter.
     */
    @NonNull
    public ToSpotDetail setArrivalTime(@Nullable Date arrivalTime) {
      this.arguments.put("arrivalTime", arrivalTime);
      return this;
    }

    /**
     * Stored boxed as Integer and unboxed with an (int) cast on read; when never set, reads and
     * the Bundle both give 0.
     */
    @NonNull
    public ToSpotDetail setArrivalMinute(int arrivalMinute) {
      this.arguments.put("arrivalMinute", arrivalMinute);
      return this;
    }

    /**
     * Nullable like arrivalTime; a stored null reaches the Bundle through the putParcelable branch
     * because of the null test there.
     */
    @NonNull
    public ToSpotDetail setMyRouteResult(@Nullable MyRouteResult myRouteResult) {
      this.arguments.put("myRouteResult", myRouteResult);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toSpotDetail;
    }

    /**
     * Follows the same per-key rule as the route search action, but adds a default for every
     * optional key missing from the map, so the destination can read all seven keys whether or not
     * a setter was called.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("spot")) {
        Spot spot = (Spot) arguments.get("spot");
        if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
          __result.putParcelable("spot", Parcelable.class.cast(spot));
        } else if (Serializable.class.isAssignableFrom(Spot.class)) {
          __result.putSerializable("spot", Serializable.class.cast(spot));
        } else {
          throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("from")) {
        SpotDetailFromType from = (SpotDetailFromType) arguments.get("from");
        if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || from == null) {
          __result.putParcelable("from", Parcelable.class.cast(from));
        } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
          __result.putSerializable("from", Serializable.class.cast(from));
        } else {
          throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("from", SpotDetailFromType.UNDEFINED);
      }
      // Primitive arguments skip the Parcelable/Serializable test and use the typed putFloat and
      // putInt calls directly.
      if (arguments.containsKey("direction")) {
        float direction = (float) arguments.get("direction");
        __result.putFloat("direction", direction);
      } else {
        __result.putFloat("direction", 0F);
      }
      if (arguments.containsKey("bottomSheetState")) {
        BottomSheetStateParam bottomSheetState = (BottomSheetStateParam) arguments.get("bottomSheetState");
        if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetState == null) {
          __result.putParcelable("bottomSheetState", Parcelable.class.cast(bottomSheetState));
        } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
          __result.putSerializable("bottomSheetState", Serializable.class.cast(bottomSheetState));
        } else {
          throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no sheet state set, the destination receives HALF_EXPANDED.
        __result.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
      }
      // java.util.Date implements Serializable but not Parcelable, so a non-null time goes through
      // putSerializable, while a null time set through setArrivalTime goes through putParcelable
      // as null.
      if (arguments.containsKey("arrivalTime")) {
        Date arrivalTime = (Date) arguments.get("arrivalTime");
        if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
          __result.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
        } else if (Serializable.class.isAssignableFrom(Date.class)) {
          __result.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
        } else {
          throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset time still writes the key, with a null value.
        __result.putSerializable("arrivalTime", null);
      }
      if (arguments.containsKey("arrivalMinute")) {
        int arrivalMinute = (int) arguments.get("arrivalMinute");
        __result.putInt("arrivalMinute", arrivalMinute);
      } else {
        __result.putInt("arrivalMinute", 0);
      }
      if (arguments.containsKey("myRouteResult")) {
        MyRouteResult myRouteResult = (MyRouteResult) arguments.get("myRouteResult");
        if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
          __result.putParcelable("myRouteResult", Parcelable.class.cast(myRouteResult));
        } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
          __result.putSerializable("myRouteResult", Serializable.class.cast(myRouteResult));
        } else {
          throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("myRouteResult", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Spot getSpot() {
      return (Spot) arguments.get("spot");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SpotDetailFromType getFrom() {
      return (SpotDetailFromType) arguments.get("from");
    }

    /**
     * Returns the same 0F default that getArguments writes, so this getter and the Bundle agree
     * when direction was never set.
     */
    @SuppressWarnings("unchecked")
    public float getDirection() {
      return arguments.containsKey("direction") ? (float) arguments.get("direction") : 0F;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BottomSheetStateParam getBottomSheetState() {
      return (BottomSheetStateParam) arguments.get("bottomSheetState");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Date getArrivalTime() {
      return (Date) arguments.get("arrivalTime");
    }

    /**
     * Mirrors the 0 default that getArguments writes for an unset arrivalMinute.
     */
    @SuppressWarnings("unchecked")
    public int getArrivalMinute() {
      return arguments.containsKey("arrivalMinute") ? (int) arguments.get("arrivalMinute") : 0;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MyRouteResult getMyRouteResult() {
      return (MyRouteResult) arguments.get("myRouteResult");
    }

    /**
     * Each field adds to the hash in the order equals checks it; the direction contributes its raw
     * bit pattern from Float.floatToIntBits and the minute its plain int value.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + Float.floatToIntBits(getDirection());
      result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
      result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
      result = 31 * result + getArrivalMinute();
      result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Checks each of the seven keys in turn, first whether both sides set it, then whether the
     * values match, returning false at the first difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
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
      // Float.compare instead of == so two NaN directions count as equal and 0.0 differs from
      // -0.0, which keeps equals consistent with floatToIntBits in hashCode.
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
      return getActionId() == that.getActionId();
    }

    /**
     * Reads through the getters, so an unset direction or minute prints as its default 0.
     */
    @Override
    public String toString() {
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

  /**
   * Group edit action whose one argument, groupInfo, is required; the constructor always stores
   * it, so getArguments always writes that key and needs no default.
   */
  @SuppressWarnings("unchecked")
  public static class ToGroupEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToGroupEdit(@NonNull GroupInfo groupInfo) {
      if (groupInfo == null) {
        throw new IllegalArgumentException("Argument \"groupInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupInfo", groupInfo);
    }

    /**
     * Swaps in another non-null group; a null throws IllegalArgumentException before the put,
     * leaving the earlier value in place.
     */
    @NonNull
    public ToGroupEdit setGroupInfo(@NonNull GroupInfo groupInfo) {
      if (groupInfo == null) {
        throw new IllegalArgumentException("Argument \"groupInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupInfo", groupInfo);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toGroupEdit;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("groupInfo")) {
        GroupInfo groupInfo = (GroupInfo) arguments.get("groupInfo");
        if (Parcelable.class.isAssignableFrom(GroupInfo.class) || groupInfo == null) {
          __result.putParcelable("groupInfo", Parcelable.class.cast(groupInfo));
        } else if (Serializable.class.isAssignableFrom(GroupInfo.class)) {
          __result.putSerializable("groupInfo", Serializable.class.cast(groupInfo));
        } else {
          throw new UnsupportedOperationException(GroupInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupInfo getGroupInfo() {
      return (GroupInfo) arguments.get("groupInfo");
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGroupInfo() != null ? getGroupInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToGroupEdit that = (ToGroupEdit) object;
      if (arguments.containsKey("groupInfo") != that.arguments.containsKey("groupInfo")) {
        return false;
      }
      if (getGroupInfo() != null ? !getGroupInfo().equals(that.getGroupInfo()) : that.getGroupInfo() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public String toString() {
      return "ToGroupEdit(actionId=" + getActionId() + "){"
          + "groupInfo=" + getGroupInfo()
          + "}";
    }
  }

  /**
   * Map action with a single boolean flag; nothing is required, so the constructor leaves the map
   * empty.
   */
  @SuppressWarnings("unchecked")
  public static class ToShowMap implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToShowMap() {
    }

    /**
     * Boxed to Boolean in the map and unboxed with a (boolean) cast when read.
     */
    @NonNull
    public ToShowMap setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toShowMap;
    }

    /**
     * Writes the flag with putBoolean, using true when it was never set, so the destination reads
     * true by default.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", true);
      }
      return __result;
    }

    /**
     * Returns the same true default as getArguments, so an unset flag reads as true here too.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    /**
     * For an unset flag getIsShowMainMenu is true, so result becomes 31*1+1 = 32, then 32*31 +
     * actionId = 992 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToShowMap that = (ToShowMap) object;
      // An explicit setIsShowMainMenu(true) and an untouched object give the same Bundle and the
      // same hash, yet this key check makes them unequal.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public String toString() {
      return "ToShowMap(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }
}
