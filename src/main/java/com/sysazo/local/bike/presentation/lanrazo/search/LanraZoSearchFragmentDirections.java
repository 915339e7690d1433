/*
 * Builds the navigation actions that leave this search screen, one class per action. A static
 * factory takes each required argument and returns a NavDirections object that keeps its arguments
 * in a private map; chained setters add optional ones. The navigation library reads getActionId
 * and getArguments, and getArguments turns the map into a Bundle, filling defaults for keys never
 * set. equals and hashCode compare the action id and the stored values, and equals also checks
 * which keys were set.
 */
package com.sysazo.local.bike.presentation.lanrazo.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class LanraZoSearchFragmentDirections {
  /**
   * The private constructor means the outer class is never instantiated; only its static factories
   * are used.
   */
  private LanraZoSearchFragmentDirections() {
  }

  /**
   * Only spot is required here; every other argument stays unset until its setter is called on the
   * returned object.
   */
  public static ToSpotDetail toSpotDetail(Spot spot) {
    return new ToSpotDetail(spot);
  }

  public static ToMyFolderList toMyFolderList(String folderId) {
    return new ToMyFolderList(folderId);
  }

  /**
   * Action to the spot detail destination, carrying one required argument (spot) and six optional
   * ones.
   */
  public static class ToSpotDetail implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A missing key means "unset", which differs from a
     * key mapped to null: arrivalTime and myRouteResult can be set to null explicitly.
     */
    private final HashMap arguments = new HashMap();

    private ToSpotDetail(Spot spot) {
      if (spot == null) {
        throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spot", spot);
    }

    /**
     * Same null check as the constructor, so the spot key, once present, never holds null.
     */
    public ToSpotDetail setSpot(Spot spot) {
      if (spot == null) {
        throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spot", spot);
      return this;
    }

    public ToSpotDetail setFrom(SpotDetailFromType from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * The float is boxed to Float, which getArguments and getDirection later cast back.
     */
    public ToSpotDetail setDirection(float direction) {
      this.arguments.put("direction", direction);
      return this;
    }

    public ToSpotDetail setBottomSheetState(BottomSheetStateParam bottomSheetState) {
      if (bottomSheetState == null) {
        throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bottomSheetState", bottomSheetState);
      return this;
    }

    /**
     * No null check: setArrivalTime(null) stores the key with a null value, so it is not equal to
     * an instance that never called this setter, even though both getters return null.
     */
    public ToSpotDetail setArrivalTime(Date arrivalTime) {
      this.arguments.put("arrivalTime", arrivalTime);
      return this;
    }

    public ToSpotDetail setArrivalMinute(int arrivalMinute) {
      this.arguments.put("arrivalMinute", arrivalMinute);
      return this;
    }

    public ToSpotDetail setMyRouteResult(MyRouteResult myRouteResult) {
      this.arguments.put("myRouteResult", myRouteResult);
      return this;
    }

    @Override
    public int getActionId() {
      // Resource id of this action; equals and hashCode include it.
      return R.id.toSpotDetail;
    }

    /**
     * Builds the Bundle read by the destination. Unset optional arguments get their defaults here:
     * from UNDEFINED, direction 0.0, bottomSheetState HALF_EXPANDED, arrivalTime null,
     * arrivalMinute 0, myRouteResult null. The map itself is not changed, so equals still sees
     * unset keys as absent.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("spot")) {
        Spot spot = (Spot) arguments.get("spot");
        // The type test is on the declared class, not the runtime value; a null value also takes
        // the Parcelable branch, where putParcelable stores null under the key.
        if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
          __result.putParcelable("spot", Parcelable.class.cast(spot));
        } else if (Serializable.class.isAssignableFrom(Spot.class)) {
          __result.putSerializable("spot", Serializable.class.cast(spot));
        } else {
          // Reached only if Spot implements neither interface, and only when the Bundle is built,
          // not when spot is set.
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
        // The default goes through putSerializable whatever branch an explicit value would take,
        // so readers must accept either form.
        __result.putSerializable("from", SpotDetailFromType.UNDEFINED);
      }
      if (arguments.containsKey("direction")) {
        // Unboxes the stored Float; only setDirection writes this key, so the cast holds.
        __result.putFloat("direction", (Float) arguments.get("direction"));
      } else {
        __result.putFloat("direction", 0.0f);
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
        __result.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
      }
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
        // putSerializable with null still writes the key, so the destination finds arrivalTime
        // present with a null value.
        __result.putSerializable("arrivalTime", null);
      }
      if (arguments.containsKey("arrivalMinute")) {
        // Unboxes the Integer written by setArrivalMinute.
        __result.putInt("arrivalMinute", (Integer) arguments.get("arrivalMinute"));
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
    public Spot getSpot() {
      // Object getters return the raw map value and apply no default: getFrom() and
      // getBottomSheetState() return null when unset, although getArguments would write UNDEFINED
      // and HALF_EXPANDED.
      return (Spot) arguments.get("spot");
    }

    @SuppressWarnings("unchecked")
    public SpotDetailFromType getFrom() {
      return (SpotDetailFromType) arguments.get("from");
    }

    public float getDirection() {
      // Primitive getters apply the same default as getArguments, 0.0f when unset.
      return arguments.containsKey("direction") ? (Float) arguments.get("direction") : 0.0f;
    }

    @SuppressWarnings("unchecked")
    public BottomSheetStateParam getBottomSheetState() {
      return (BottomSheetStateParam) arguments.get("bottomSheetState");
    }

    @SuppressWarnings("unchecked")
    public Date getArrivalTime() {
      return (Date) arguments.get("arrivalTime");
    }

    public int getArrivalMinute() {
      return arguments.containsKey("arrivalMinute") ? (Integer) arguments.get("arrivalMinute") : 0;
    }

    @SuppressWarnings("unchecked")
    public MyRouteResult getMyRouteResult() {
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
      ToSpotDetail that = (ToSpotDetail) object;
      // Key presence is compared before the value, so an instance that called setDirection(0f) is
      // not equal to one that left direction unset, although both getDirection() calls return 0.0.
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
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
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
      // Both objects share a class here, so this check always passes; it keeps the comparison
      // aligned with hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes only the getter values, not key presence; set-versus-unset pairs then share a hash
      // but are unequal, which hashCode allows.
      int result = 1;
      result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      // floatToIntBits matches Float.compare, so values equal under equals give equal hashes,
      // including NaN.
      result = 31 * result + Float.floatToIntBits(getDirection());
      result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
      result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
      result = 31 * result + getArrivalMinute();
      result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints getter values, so unset from and bottomSheetState show as null rather than their
      // Bundle defaults.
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
   * Action to the folder list destination, carrying one required String argument, folderId.
   */
  public static class ToMyFolderList implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null so the folderId key is always present with a non-null value after construction.
     */
    private ToMyFolderList(String folderId) {
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderId", folderId);
    }

    public ToMyFolderList setFolderId(String folderId) {
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderId", folderId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toMyFolderList;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present after construction, so in practice this branch is always taken
      // and writes the id with putString.
      if (arguments.containsKey("folderId")) {
        String folderId = (String) arguments.get("folderId");
        __result.putString("folderId", folderId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getFolderId() {
      // Returns the stored id, never null because the constructor and setter both reject null.
      return (String) arguments.get("folderId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMyFolderList that = (ToMyFolderList) object;
      // Kept in the same form as ToSpotDetail, though folderId is always present in both objects.
      if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
        return false;
      }
      if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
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
      // String.hashCode of the id combined with the action id, matching the two checks in equals.
      result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMyFolderList(actionId=" + getActionId() + "){"
          + "folderId=" + getFolderId()
          + "}";
    }
  }
}
