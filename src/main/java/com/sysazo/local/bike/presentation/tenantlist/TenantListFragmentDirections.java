/*
 * Describes the navigation action from the tenant list to the spot detail screen. toSpotDetail
 * starts a ToSpotDetail with the required Spot, the setters add optional values, and getArguments
 * packs everything into a Bundle, filling in a default for each optional argument left unset.
 * Values live in a map keyed by argument name. For each typed argument, getArguments checks the
 * declared type for Parcelable first and Serializable second. Only getDirection and
 * getArrivalMinute fall back to the defaults that getArguments writes; the other getters return
 * null for an unset argument.
 */
package com.sysazo.local.bike.presentation.tenantlist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class TenantListFragmentDirections {
  private TenantListFragmentDirections() {
  }

  /**
   * The only way to create a ToSpotDetail, since its constructor is private; spot is the one
   * argument with no default.
   */
  @NonNull
  public static ToSpotDetail toSpotDetail(@NonNull Spot spot) {
    return new ToSpotDetail(spot);
  }

  public static class ToSpotDetail implements NavDirections {
    /**
     * Holds only arguments set by the constructor or the setters; defaults are added by
     * getArguments and never stored here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSpotDetail(@NonNull Spot spot) {
      // Rejects null at run time, since @NonNull alone does not stop a caller from passing it.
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
      // Replaces the spot from the constructor, so this key is always present.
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

    @NonNull
    public ToSpotDetail setDirection(float direction) {
      // Stored boxed as a Float, which getDirection and getArguments cast back.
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

    @NonNull
    public ToSpotDetail setArrivalTime(@Nullable Date arrivalTime) {
      // A null value still makes the key present, so equals counts it as set, although
      // getArguments writes null either way.
      this.arguments.put("arrivalTime", arrivalTime);
      return this;
    }

    @NonNull
    public ToSpotDetail setArrivalMinute(int arrivalMinute) {
      // Stored boxed as an Integer, which getArrivalMinute and getArguments cast back.
      this.arguments.put("arrivalMinute", arrivalMinute);
      return this;
    }

    @NonNull
    public ToSpotDetail setMyRouteResult(@Nullable MyRouteResult myRouteResult) {
      // As with arrivalTime, storing null marks the key present.
      this.arguments.put("myRouteResult", myRouteResult);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so a caller can change it without affecting this
      // object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("spot")) {
        Spot spot = (Spot) arguments.get("spot");
        // The test uses the declared type, not the runtime value; a null value takes the
        // putParcelable branch, where casting null succeeds.
        if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
          __result.putParcelable("spot", Parcelable.class.cast(spot));
        } else if (Serializable.class.isAssignableFrom(Spot.class)) {
          __result.putSerializable("spot", Serializable.class.cast(spot));
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable.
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
        // An unset from is written as UNDEFINED, but getFrom still returns null in that case.
        __result.putSerializable("from", SpotDetailFromType.UNDEFINED);
      }
      if (arguments.containsKey("direction")) {
        float direction = (float) arguments.get("direction");
        __result.putFloat("direction", direction);
      } else {
        // An unset direction is written as 0.0f, the same value getDirection returns.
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
        // An unset bottomSheetState is written as HALF_EXPANDED, but getBottomSheetState still
        // returns null in that case.
        __result.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
      }
      if (arguments.containsKey("arrivalTime")) {
        Date arrivalTime = (Date) arguments.get("arrivalTime");
        // java.util.Date is Serializable and not Parcelable, so a non-null time goes to
        // putSerializable and a null one to putParcelable.
        if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
          __result.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
        } else if (Serializable.class.isAssignableFrom(Date.class)) {
          __result.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
        } else {
          throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is written even when unset, so the destination always finds arrivalTime, with a
        // null value.
        __result.putSerializable("arrivalTime", null);
      }
      if (arguments.containsKey("arrivalMinute")) {
        int arrivalMinute = (int) arguments.get("arrivalMinute");
        __result.putInt("arrivalMinute", arrivalMinute);
      } else {
        // An unset arrivalMinute is written as 0, the same value getArrivalMinute returns.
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
        // As with arrivalTime, the key is always written, with null when unset.
        __result.putSerializable("myRouteResult", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action's id from the generated R resources; equals and hashCode include it.
      return R.id.toSpotDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Spot getSpot() {
      // Never null, because the constructor and setSpot both reject null.
      return (Spot) arguments.get("spot");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SpotDetailFromType getFrom() {
      // Returns null when setFrom was never called, while getArguments writes UNDEFINED.
      return (SpotDetailFromType) arguments.get("from");
    }

    /**
     * Without setDirection, returns the default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public float getDirection() {
      if (!arguments.containsKey("direction")) {
        return 0.0f;
      }
      return (float) arguments.get("direction");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BottomSheetStateParam getBottomSheetState() {
      return (BottomSheetStateParam) arguments.get("bottomSheetState");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Date getArrivalTime() {
      // Null both when unset and when set to null; equals tells the two apart by key presence.
      return (Date) arguments.get("arrivalTime");
    }

    @SuppressWarnings("unchecked")
    public int getArrivalMinute() {
      // As getDirection: without setArrivalMinute, returns the default of getArguments.
      if (!arguments.containsKey("arrivalMinute")) {
        return 0;
      }
      // Unboxes the stored Integer.
      return (int) arguments.get("arrivalMinute");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      // Each argument compares key presence first and then value, so an unset direction and one
      // set to 0.0f are unequal, though both read 0.0f.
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
      // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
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
      // The id is the same constant for every ToSpotDetail, so this check always passes between
      // two of them.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      // floatToIntBits keeps the hash consistent with Float.compare in equals, which separates
      // 0.0f from -0.0f.
      result = 31 * result + Float.floatToIntBits(getDirection());
      result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
      result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
      // Unlike equals, hashCode uses getter values without key presence, so an unset argument and
      // one set to its default hash alike.
      result = 31 * result + getArrivalMinute();
      result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from getter values, so the output cannot show whether an argument was set or left to
      // its default.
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
