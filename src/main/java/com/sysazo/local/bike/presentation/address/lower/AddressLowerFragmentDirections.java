/*
 * Builds the navigation actions that lead from the address lower screen to five destinations: the
 * same screen again, address search, map spot selection, my area and spot detail. Each action
 * class keeps its argument values in a private map keyed by argument name. A static factory takes
 * the required values, and chained setters add or replace optional ones. getArguments turns the
 * map into the Bundle handed to the navigation library, writing a default for some keys that were
 * never set, while getActionId names the navigation action to run. equals and hashCode look at
 * which keys were set, the values and the action id, so two actions match only when built the same
 * way.
 */
package com.sysazo.local.bike.presentation.address.lower;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.presentation.address.AddressRegisterType;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType;
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Holds only static factories and the nested action classes; the private constructor keeps it from
 * being created.
 */
public class AddressLowerFragmentDirections {
  private AddressLowerFragmentDirections() {
  }

  /**
   * Requires all three values that the action cannot be built without; isShowMainMenu can be added
   * afterwards through the returned object's setter.
   */
  @NonNull
  public static ToAddressLower toAddressLower(@NonNull AddressLowerParam param,
      @NonNull AddressRegisterType regist, int pageId) {
    return new ToAddressLower(param, regist, pageId);
  }

  /**
   * Takes the two required values; isShowMainMenu and word are optional and are set on the result.
   */
  @NonNull
  public static ToAddressSearch toAddressSearch(@NonNull AddressRegisterType regist, int pageId) {
    return new ToAddressSearch(regist, pageId);
  }

  /**
   * Takes no arguments because both of this action's values are optional and have defaults in its
   * getArguments.
   */
  @NonNull
  public static ToMapSelectSpot toMapSelectSpot() {
    return new ToMapSelectSpot();
  }

  @NonNull
  public static ToMyArea toMyArea(@NonNull MyAreaType type) {
    return new ToMyArea(type);
  }

  /**
   * Only the spot is required; the other six values for the detail screen are optional setters on
   * the returned action.
   */
  @NonNull
  public static ToSpotDetail toSpotDetail(@NonNull Spot spot) {
    return new ToSpotDetail(spot);
  }

  /**
   * Navigation action that reopens the address lower screen with a new param, register type and
   * page id.
   */
  public static class ToAddressLower implements NavDirections {
    /**
     * A key's presence means the constructor or a setter stored it. The Bundle, the getters and
     * equals all depend on that, so values must only enter through these methods.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so callers go through AddressLowerFragmentDirections.toAddressLower, which passes
     * the same three values straight through.
     */
    private ToAddressLower(@NonNull AddressLowerParam param, @NonNull AddressRegisterType regist,
        int pageId) {
      // Rejects null at build time instead of letting a null param reach getArguments and then the
      // destination.
      if (param == null) {
        throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("param", param);
      if (regist == null) {
        throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regist", regist);
      // Stored as a boxed Integer; since it is set here and setPageId takes a primitive, the key
      // is always present with a non-null value.
      this.arguments.put("pageId", pageId);
    }

    /**
     * Each setter replaces the stored value and returns this, so calls can be chained, for example
     * toAddressLower(p, r, 1).setPageId(2).setIsShowMainMenu(false).
     */
    @NonNull
    public ToAddressLower setParam(@NonNull AddressLowerParam param) {
      if (param == null) {
        throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("param", param);
      return this;
    }

    @NonNull
    public ToAddressLower setRegist(@NonNull AddressRegisterType regist) {
      if (regist == null) {
        throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regist", regist);
      return this;
    }

    @NonNull
    public ToAddressLower setPageId(int pageId) {
      this.arguments.put("pageId", pageId);
      return this;
    }

    /**
     * Until this is called the map has no isShowMainMenu key, and the Bundle and getter fall back
     * to true.
     */
    @NonNull
    public ToAddressLower setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * Builds a fresh Bundle on every call, so changes made to the returned Bundle do not flow back
     * into this action.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The choice between putParcelable and putSerializable is made from the declared class
      // AddressLowerParam, not from the runtime object, so every value of this argument takes the
      // same path.
      if (arguments.containsKey("param")) {
        AddressLowerParam param = (AddressLowerParam) arguments.get("param");
        // The null test sends a null value to putParcelable, so the Serializable check and the
        // exception below are never reached for null.
        if (Parcelable.class.isAssignableFrom(AddressLowerParam.class) || param == null) {
          __result.putParcelable("param", Parcelable.class.cast(param));
        } else if (Serializable.class.isAssignableFrom(AddressLowerParam.class)) {
          __result.putSerializable("param", Serializable.class.cast(param));
        } else {
          // Reached only when the declared type implements neither interface; the whole
          // getArguments call then fails instead of writing a partial Bundle.
          throw new UnsupportedOperationException(AddressLowerParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("regist")) {
        AddressRegisterType regist = (AddressRegisterType) arguments.get("regist");
        if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || regist == null) {
          __result.putParcelable("regist", Parcelable.class.cast(regist));
        } else if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
          __result.putSerializable("regist", Serializable.class.cast(regist));
        } else {
          throw new UnsupportedOperationException(AddressRegisterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // pageId needs no default branch because the constructor always stores it.
      if (arguments.containsKey("pageId")) {
        // The map holds an Integer, so this cast unboxes it to an int before it is written.
        int pageId = (int) arguments.get("pageId");
        __result.putInt("pageId", pageId);
      }
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // The default is written only into the Bundle. The arguments map is left untouched, so
        // equals still treats the key as unset; the getter gives the same default.
        __result.putBoolean("isShowMainMenu", true);
      }
      // The Bundle here holds param, regist, pageId and isShowMainMenu, matching the keys the
      // getters below read.
      return __result;
    }

    /**
     * Tells the navigation library which action to run; it is fixed per class and is also part of
     * equals and hashCode.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.toAddressLower;
    }

    /**
     * Returns the stored object itself, so changes to it after navigation setup also show through
     * this getter.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public AddressLowerParam getParam() {
      return (AddressLowerParam) arguments.get("param");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressRegisterType getRegist() {
      return (AddressRegisterType) arguments.get("regist");
    }

    /**
     * Unboxing here cannot hit a missing key, since pageId is stored by the constructor and can
     * only be replaced by setPageId.
     */
    public int getPageId() {
      return (int) arguments.get("pageId");
    }

    /**
     * Applies the same default of true that getArguments writes into the Bundle.
     */
    public boolean getIsShowMainMenu() {
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    /**
     * Compares on which keys are set as well as on their values, then on the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAddressLower that = (ToAddressLower) object;
      // Presence is checked before the value, so an action with setIsShowMainMenu(true) differs
      // from one where it was never set, even though both getters return true. Their hashCodes
      // still match, which is allowed.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      // Both sides have the key or both lack it here, so comparing the getter values is enough for
      // the stored value or the shared default.
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("param") != that.arguments.containsKey("param")) {
        return false;
      }
      // Null-aware comparison: two null values count as equal, and otherwise the param's own
      // equals decides.
      if (getParam() != null ? !getParam().equals(that.getParam()) : that.getParam() != null) {
        return false;
      }
      if (arguments.containsKey("regist") != that.arguments.containsKey("regist")) {
        return false;
      }
      if (getRegist() != null ? !getRegist().equals(that.getRegist()) : that.getRegist() != null) {
        return false;
      }
      if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
        return false;
      }
      if (getPageId() != that.getPageId()) {
        return false;
      }
      // Always equal for two objects of this class, since getActionId returns one fixed id; the
      // check keeps the action id as part of equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the values in a fixed order with multiplier 31, starting from 1, and leaves
     * presence out, which stays consistent with equals because equal objects also share values.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // For example, isShowMainMenu true gives 31 * 1 + 1 = 32, and false gives 31.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
      result = 31 * result + (getRegist() != null ? getRegist().hashCode() : 0);
      // Added as its raw int; the multiplications wrap on overflow, which keeps the result
      // deterministic.
      result = 31 * result + getPageId();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reports getter values, so an unset isShowMainMenu prints as true, the same as a set one.
     */
    @Override
    public String toString() {
      return "ToAddressLower(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", param=" + getParam()
          + ", regist=" + getRegist()
          + ", pageId=" + getPageId()
          + "}";
    }
  }

  /**
   * Navigation action to the spot detail screen, carrying the spot and six optional values that
   * describe how the screen opens.
   */
  public static class ToSpotDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only spot goes into the map here, so after construction every other key is absent and
     * getArguments writes its default.
     */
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

    /**
     * From here the Bundle holds this value instead of SpotDetailFromType.UNDEFINED.
     */
    @NonNull
    public ToSpotDetail setFrom(@NonNull SpotDetailFromType from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * A primitive float, so the stored value is never null and the default of 0 applies only while
     * the key is absent.
     */
    @NonNull
    public ToSpotDetail setDirection(float direction) {
      this.arguments.put("direction", direction);
      return this;
    }

    /**
     * Replaces the HALF_EXPANDED value that getArguments otherwise writes.
     */
    @NonNull
    public ToSpotDetail setBottomSheetState(@NonNull BottomSheetStateParam bottomSheetState) {
      if (bottomSheetState == null) {
        throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bottomSheetState", bottomSheetState);
      return this;
    }

    /**
     * Accepts null, and a stored null still counts as set: equals then sees the key as present
     * even though the value matches the unset default.
     */
    @NonNull
    public ToSpotDetail setArrivalTime(@Nullable Date arrivalTime) {
      this.arguments.put("arrivalTime", arrivalTime);
      return this;
    }

    /**
     * Boxed as an Integer in the map; with no call here the Bundle gets 0.
     */
    @NonNull
    public ToSpotDetail setArrivalMinute(int arrivalMinute) {
      this.arguments.put("arrivalMinute", arrivalMinute);
      return this;
    }

    /**
     * Nullable like arrivalTime, so a null passed here is stored under the key instead of leaving
     * it absent.
     */
    @NonNull
    public ToSpotDetail setMyRouteResult(@Nullable MyRouteResult myRouteResult) {
      this.arguments.put("myRouteResult", myRouteResult);
      return this;
    }

    /**
     * Writes all seven keys every time, either from the map or from a fixed default, so the
     * receiving screen always finds each key in the Bundle.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("spot")) {
        Spot spot = (Spot) arguments.get("spot");
        // The spot key has no default branch, since the constructor always stores it.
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
        // putSerializable accepts this constant, so SpotDetailFromType is Serializable; the
        // default goes only into the Bundle and the map is left unchanged.
        __result.putSerializable("from", SpotDetailFromType.UNDEFINED);
      }
      // Unboxes the stored Float; with no setDirection call the else branch writes 0.
      if (arguments.containsKey("direction")) {
        float direction = (float) arguments.get("direction");
        __result.putFloat("direction", direction);
      } else {
        __result.putFloat("direction", 0f);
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
        // Opens with BottomSheetStateParam.HALF_EXPANDED unless setBottomSheetState was called.
        __result.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
      }
      if (arguments.containsKey("arrivalTime")) {
        Date arrivalTime = (Date) arguments.get("arrivalTime");
        // java.util.Date is Serializable but not Parcelable, so a non-null date goes through
        // putSerializable while a null one is written with putParcelable.
        if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
          __result.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
        } else if (Serializable.class.isAssignableFrom(Date.class)) {
          __result.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
        } else {
          throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is written with a null value, so the Bundle contains it, but reading it gives
        // null.
        __result.putSerializable("arrivalTime", null);
      }
      if (arguments.containsKey("arrivalMinute")) {
        int arrivalMinute = (int) arguments.get("arrivalMinute");
        __result.putInt("arrivalMinute", arrivalMinute);
      } else {
        // An unset arrival minute reaches the screen as 0, the same value getArrivalMinute
        // returns.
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
        // Same as arrivalTime: the key is always present, holding null when no route result was
        // set.
        __result.putSerializable("myRouteResult", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toSpotDetail;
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
     * Matches the 0 written into the Bundle when the key is absent.
     */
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
     * Returns 0 when unset, keeping the getter in step with the Bundle default.
     */
    public int getArrivalMinute() {
      return arguments.containsKey("arrivalMinute") ? (int) arguments.get("arrivalMinute") : 0;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MyRouteResult getMyRouteResult() {
      return (MyRouteResult) arguments.get("myRouteResult");
    }

    /**
     * Follows the same presence-then-value order as ToAddressLower.equals, for each of the seven
     * keys.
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
      // Float.compare treats two NaN values as equal and 0.0f and -0.0f as different, matching
      // floatToIntBits in hashCode. Argument order does not matter because only non-zero is
      // tested.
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
      // Compared through the getter, so both sides unset give 0 and 0, but the presence check
      // above already separates set from unset.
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
     * Null values add 0, so an unset optional and one set to null hash the same.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      // Uses the float's bit pattern: 0f adds 0 and 1.0f adds 1065353216 before the next multiply.
      result = 31 * result + Float.floatToIntBits(getDirection());
      result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
      result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
      // Added as its raw int value, like pageId in the other actions.
      result = 31 * result + getArrivalMinute();
      result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints getter values, so unset from, bottomSheetState, arrivalTime and myRouteResult show as
     * null rather than the Bundle defaults.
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
   * Navigation action to address search, carrying the register type, page id, menu flag and an
   * optional search word.
   */
  public static class ToAddressSearch implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the two required values; isShowMainMenu and word stay absent until their setters are
     * called.
     */
    private ToAddressSearch(@NonNull AddressRegisterType regist, int pageId) {
      if (regist == null) {
        throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regist", regist);
      this.arguments.put("pageId", pageId);
    }

    @NonNull
    public ToAddressSearch setRegist(@NonNull AddressRegisterType regist) {
      if (regist == null) {
        throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regist", regist);
      return this;
    }

    @NonNull
    public ToAddressSearch setPageId(int pageId) {
      this.arguments.put("pageId", pageId);
      return this;
    }

    @NonNull
    public ToAddressSearch setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * Null is accepted and stored, so the key counts as set even though the Bundle value is the
     * same null as the default.
     */
    @NonNull
    public ToAddressSearch setWord(@Nullable String word) {
      this.arguments.put("word", word);
      return this;
    }

    /**
     * regist and pageId are always present from the constructor; isShowMainMenu and word fall back
     * to true and null.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("regist")) {
        AddressRegisterType regist = (AddressRegisterType) arguments.get("regist");
        if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || regist == null) {
          __result.putParcelable("regist", Parcelable.class.cast(regist));
        } else if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
          __result.putSerializable("regist", Serializable.class.cast(regist));
        } else {
          throw new UnsupportedOperationException(AddressRegisterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // No else branch, since pageId is always in the map.
      if (arguments.containsKey("pageId")) {
        int pageId = (int) arguments.get("pageId");
        __result.putInt("pageId", pageId);
      }
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", true);
      }
      // A String goes straight in with putString, with no Parcelable or Serializable check.
      if (arguments.containsKey("word")) {
        String word = (String) arguments.get("word");
        __result.putString("word", word);
      } else {
        // Keeps the key in the Bundle with a null value, so the receiver sees word as present but
        // null.
        __result.putString("word", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toAddressSearch;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressRegisterType getRegist() {
      return (AddressRegisterType) arguments.get("regist");
    }

    /**
     * Unboxing is safe here because the constructor always stores pageId.
     */
    public int getPageId() {
      return (int) arguments.get("pageId");
    }

    /**
     * Same default of true as the Bundle gets when the flag is unset.
     */
    public boolean getIsShowMainMenu() {
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getWord() {
      return (String) arguments.get("word");
    }

    /**
     * Checks the flag, regist, pageId and word, each by presence then value, and then the action
     * id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAddressSearch that = (ToAddressSearch) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("regist") != that.arguments.containsKey("regist")) {
        return false;
      }
      if (getRegist() != null ? !getRegist().equals(that.getRegist()) : that.getRegist() != null) {
        return false;
      }
      if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
        return false;
      }
      if (getPageId() != that.getPageId()) {
        return false;
      }
      // An action built with setWord(null) is not equal to one that never called setWord, even
      // though getWord returns null for both.
      if (arguments.containsKey("word") != that.arguments.containsKey("word")) {
        return false;
      }
      // Null-aware String comparison: two nulls match, otherwise String.equals decides.
      if (getWord() != null ? !getWord().equals(that.getWord()) : that.getWord() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Adds the flag, regist, pageId, word and action id in that order, each step multiplying the
     * running result by 31.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getRegist() != null ? getRegist().hashCode() : 0);
      result = 31 * result + getPageId();
      result = 31 * result + (getWord() != null ? getWord().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAddressSearch(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", regist=" + getRegist()
          + ", pageId=" + getPageId()
          + ", word=" + getWord()
          + "}";
    }
  }

  /**
   * Navigation action to the my area screen, carrying a required area type and the optional menu
   * flag.
   */
  public static class ToMyArea implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only type is required; isShowMainMenu stays absent until its setter is called.
     */
    private ToMyArea(@NonNull MyAreaType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    public ToMyArea setType(@NonNull MyAreaType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ToMyArea setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * Writes type from the map and writes isShowMainMenu either from the map or as true.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        MyAreaType type = (MyAreaType) arguments.get("type");
        if (Parcelable.class.isAssignableFrom(MyAreaType.class) || type == null) {
          __result.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(MyAreaType.class)) {
          __result.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(MyAreaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // With no setIsShowMainMenu call the Bundle gets true, the same value getIsShowMainMenu
      // returns.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", true);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMyArea;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MyAreaType getType() {
      return (MyAreaType) arguments.get("type");
    }

    /**
     * Falls back to true when the key was never stored.
     */
    public boolean getIsShowMainMenu() {
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    /**
     * An action with an explicit isShowMainMenu of true is not equal to one with the flag unset,
     * because presence is compared first.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMyArea that = (ToMyArea) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Worked example: flag true gives 32, then 32 * 31 = 992 plus the type hash, say 5, gives 997,
     * and 997 * 31 plus an action id of 7 gives 30914.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMyArea(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", type=" + getType()
          + "}";
    }
  }

  /**
   * Navigation action to the map spot selection screen, where both values are optional.
   */
  public static class ToMapSelectSpot implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map, so both values come from the setters or the defaults in
     * getArguments.
     */
    private ToMapSelectSpot() {
    }

    /**
     * Rejects null, so once set the type key always holds a non-null value.
     */
    @NonNull
    public ToMapSelectSpot setType(@NonNull MapSelectSpotType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    /**
     * Nullable; a stored null still counts as set for equals.
     */
    @NonNull
    public ToMapSelectSpot setCenterLocation(@Nullable Coord centerLocation) {
      this.arguments.put("centerLocation", centerLocation);
      return this;
    }

    /**
     * Always writes both keys: type defaults to MapSelectSpotType.SPOT and centerLocation to null.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        MapSelectSpotType type = (MapSelectSpotType) arguments.get("type");
        if (Parcelable.class.isAssignableFrom(MapSelectSpotType.class) || type == null) {
          __result.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(MapSelectSpotType.class)) {
          __result.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(MapSelectSpotType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Only the Bundle gets SPOT; the map stays empty for this key, so equals still separates
        // set from unset.
        __result.putSerializable("type", MapSelectSpotType.SPOT);
      }
      if (arguments.containsKey("centerLocation")) {
        Coord centerLocation = (Coord) arguments.get("centerLocation");
        // The storage path depends on whether the declared class Coord is Parcelable; a null value
        // always goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(Coord.class) || centerLocation == null) {
          __result.putParcelable("centerLocation", Parcelable.class.cast(centerLocation));
        } else if (Serializable.class.isAssignableFrom(Coord.class)) {
          __result.putSerializable("centerLocation", Serializable.class.cast(centerLocation));
        } else {
          throw new UnsupportedOperationException(Coord.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is present in the Bundle with a null value when no center location was given.
        __result.putSerializable("centerLocation", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMapSelectSpot;
    }

    /**
     * Reads the map directly, with no fallback to the SPOT default.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public MapSelectSpotType getType() {
      return (MapSelectSpotType) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Coord getCenterLocation() {
      return (Coord) arguments.get("centerLocation");
    }

    /**
     * Compares type and centerLocation by presence, then value, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMapSelectSpot that = (ToMapSelectSpot) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (arguments.containsKey("centerLocation") != that.arguments.containsKey("centerLocation")) {
        return false;
      }
      if (getCenterLocation() != null ? !getCenterLocation().equals(that.getCenterLocation()) : that.getCenterLocation() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With both values unset, both getters add 0, so the result is 31 * (31 * 1) + actionId, which
     * is 961 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getCenterLocation() != null ? getCenterLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the map values through the getters, so unset keys show as null.
     */
    @Override
    public String toString() {
      return "ToMapSelectSpot(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", centerLocation=" + getCenterLocation()
          + "}";
    }
  }
}
