/*
 * Builds the navigation actions that lead away from the spot detail screen. Each static factory
 * returns a new builder that implements NavDirections. The builder takes required arguments in its
 * constructor, takes optional ones through chainable setters, and keeps them all in its own map.
 * When getArguments is called, the builder turns the map into a new Bundle, writing each value
 * with the put method that fits its type. Every optional key left unset gets a fixed default,
 * while required keys are written only when present, which the constructors ensure. equals,
 * hashCode and toString read the same map through the getters, so key presence and values together
 * decide identity.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.groupdrive.GroupInfo;
import com.sysazo.local.bike.data.my.LanraZo;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.address.AddressRegisterType;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.category.CategorySearchParam;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Holder for the static factories; it has no state of its own, and the private constructor below
 * keeps it from being instantiated. Each factory call yields a fresh, independent builder, so
 * changing one builder's arguments never affects another.
 */
public class SpotDetailFragmentDirections {
  private SpotDetailFragmentDirections() {
  }

  /**
   * Creates the spot detail action with spot as its only required argument. A null spot throws
   * IllegalArgumentException in the constructor, so no builder is returned. The optional values
   * are added by chaining setters on the result: origin type, direction, sheet state, arrival
   * time, arrival minute and route result.
   */
  @NonNull
  public static ToSpotDetail toSpotDetail(@NonNull Spot spot) {
    return new ToSpotDetail(spot);
  }

  /**
   * Creates the edit action with its single required argument; there are no optional setters to
   * chain afterwards.
   */
  @NonNull
  public static ToLanraZoEdit toLanraZoEdit(@NonNull LanraZo lanraZo) {
    return new ToLanraZoEdit(lanraZo);
  }

  /**
   * categorySearchParam is required. The optional isShowMainMenu flag becomes true in the bundle
   * unless a setter says otherwise.
   */
  @NonNull
  public static ToCategoryTop toCategoryTop(@NonNull CategorySearchParam categorySearchParam) {
    return new ToCategoryTop(categorySearchParam);
  }

  /**
   * Both regist and pageId are required. pageId accepts any int, including zero or negative
   * values, because no range is checked. The search word stays optional and is written as null
   * when unset.
   */
  @NonNull
  public static ToAddressSearch toAddressSearch(@NonNull AddressRegisterType regist, int pageId
  ) {
    return new ToAddressSearch(regist, pageId);
  }

  /**
   * param is required, while from is optional and becomes RouteResultFromType.UNDEFINED in the
   * bundle when not set.
   */
  @NonNull
  public static ToRouteSearchResult toRouteSearchResult(@NonNull RouteSearchParam param) {
    return new ToRouteSearchResult(param);
  }

  /**
   * Needs no arguments. Navigating with an untouched builder sends isShowMainMenu true,
   * designatedRouteSpotData null, isMapMode false and isFromFeatureRoadMap false.
   */
  @NonNull
  public static ToRouteSearchTop toRouteSearchTop() {
    return new ToRouteSearchTop();
  }

  /**
   * spotCode is required. Only null is rejected, so an empty string passes through to the bundle
   * unchanged.
   */
  @NonNull
  public static ToTenantList toTenantList(@NonNull String spotCode) {
    return new ToTenantList(spotCode);
  }

  /**
   * groupInfo is required and is the only argument of this action.
   */
  @NonNull
  public static ToGroupEdit toGroupEdit(@NonNull GroupInfo groupInfo) {
    return new ToGroupEdit(groupInfo);
  }

  /**
   * Needs no arguments. Left untouched, the bundle carries MemberPageTab.MEMBER,
   * MemberPageFlow.MEMBER_INFO and MemberPageInductionType.NONE.
   */
  @NonNull
  public static ToMember toMember() {
    return new ToMember();
  }

  /**
   * Needs no arguments. Left untouched, the bundle carries MemberCoursePageType.PRO as courseType
   * and MemberPageInductionType.NONE as inductionType.
   */
  @NonNull
  public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
    return new ToMemberCourseIntroductionPage();
  }

  /**
   * Needs no arguments. url and title default to null. isShowMainMenu defaults to false here,
   * unlike the other builders with that key, which default to true.
   */
  @NonNull
  public static ToWebView toWebView() {
    return new ToWebView();
  }

  /**
   * Needs no arguments. All six optional strings default to null, and lat and lon are passed as
   * text with no numeric parsing or validation.
   */
  @NonNull
  public static ToWrongSpotOpinionWebView toWrongSpotOpinionWebView() {
    return new ToWrongSpotOpinionWebView();
  }

  /**
   * Needs no arguments. lat and lon are optional strings that default to null.
   */
  @NonNull
  public static ToRegulationOpinionWebView toRegulationOpinionWebView() {
    return new ToRegulationOpinionWebView();
  }

  /**
   * Builder for the spot detail action. It holds one required key ("spot") and six optional ones,
   * and each optional key gets its own default in getArguments.
   */
  public static class ToSpotDetail implements NavDirections {
    /**
     * Argument state for this builder, keyed by the same names later used as Bundle keys. A key is
     * present only after the constructor or a setter wrote it. That presence decides whether
     * getArguments substitutes a default and whether equals treats two builders as different.
     * Primitive values are stored boxed as Float or Integer.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so builders come only from the static factory. The null check runs before the put,
     * so a failed call leaves no half-built object behind.
     */
    @SuppressWarnings("unchecked")
    private ToSpotDetail(@NonNull Spot spot) {
      if (spot == null) {
        throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spot", spot);
    }

    /**
     * Replaces the spot chosen at construction. It keeps the same null rule as the constructor, so
     * the "spot" key can never hold null.
     */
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
     * Sets the origin type. Passing null throws, so the UNDEFINED default can be restored only by
     * using a new builder, not by clearing this one.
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
     * Stores the float boxed. Any value is accepted as given, including negatives and NaN, with no
     * wrapping into a range.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setDirection(float direction) {
      this.arguments.put("direction", direction);
      return this;
    }

    /**
     * Overrides the HALF_EXPANDED default with a non-null sheet state; null is rejected as in the
     * other non-null setters.
     */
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
     * null is allowed and still creates the key. After setArrivalTime(null), equals sees the key
     * as set, yet the bundle gets the same null it would get by default.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setArrivalTime(@Nullable Date arrivalTime) {
      this.arguments.put("arrivalTime", arrivalTime);
      return this;
    }

    /**
     * Stores any int boxed, including zero and negative values; nothing checks its range.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setArrivalMinute(int arrivalMinute) {
      this.arguments.put("arrivalMinute", arrivalMinute);
      return this;
    }

    /**
     * Accepts null. Like setArrivalTime, a null call marks the key as present without changing the
     * bundle output.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setMyRouteResult(@Nullable MyRouteResult myRouteResult) {
      this.arguments.put("myRouteResult", myRouteResult);
      return this;
    }

    /**
     * Resource id of the navigation action; the navigation library reads it together with
     * getArguments when navigating. It also feeds equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.toSpotDetail;
    }

    /**
     * Builds a new Bundle on every call and only reads the map, so repeated calls give equal
     * bundles and leave the builder unchanged.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // spot has no default branch because the constructor always stores it and no code removes
      // it.
      if (arguments.containsKey("spot")) {
        Spot spot = (Spot) arguments.get("spot");
        // The Parcelable-or-Serializable choice depends on the declared class, so it is fixed for
        // Spot. A null value is sent to putParcelable, which stores a null entry. If Spot
        // implemented neither interface, every call would throw the exception below.
        if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
          __result.putParcelable("spot", Parcelable.class.cast(spot));
        } else if (Serializable.class.isAssignableFrom(Spot.class)) {
          __result.putSerializable("spot", Serializable.class.cast(spot));
        } else {
          throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("from")) {
        // A set value is written in whichever form its class supports. Unset, the else branch
        // writes UNDEFINED through putSerializable, which compiles only because that constant is
        // Serializable.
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
      // The cast unboxes the stored Float. It is safe because only setDirection writes this key,
      // and it always writes a float.
      if (arguments.containsKey("direction")) {
        float direction = (float) arguments.get("direction");
        __result.putFloat("direction", direction);
      } else {
        // Same 0.0f default that getDirection returns, so the getter and the bundle agree when the
        // key is unset.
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
        // Default sheet state written when setBottomSheetState was never called;
        // getBottomSheetState does not apply this default.
        __result.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
      }
      if (arguments.containsKey("arrivalTime")) {
        // Trace: java.util.Date is not Parcelable but is Serializable, so a non-null date goes to
        // putSerializable. A null date, whether set explicitly or not, is stored as a null entry.
        Date arrivalTime = (Date) arguments.get("arrivalTime");
        if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
          __result.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
        } else if (Serializable.class.isAssignableFrom(Date.class)) {
          __result.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
        } else {
          throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("arrivalTime", null);
      }
      if (arguments.containsKey("arrivalMinute")) {
        int arrivalMinute = (int) arguments.get("arrivalMinute");
        __result.putInt("arrivalMinute", arrivalMinute);
      } else {
        // The key is written even when unset, so the receiver always finds an int here, 0 in that
        // case.
        __result.putInt("arrivalMinute", 0);
      }
      if (arguments.containsKey("myRouteResult")) {
        // Same dispatch as the other object arguments. Whether putParcelable or putSerializable is
        // used depends on the interface MyRouteResult implements.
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

    /**
     * Compares builders of the same class key by key: first whether each key is present in both,
     * then whether the values match. Finally it compares action ids, which are constant per class
     * and so equal once the class check has passed.
     */
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSpotDetail that = (ToSpotDetail) object;
      // Presence is checked before value. A builder with setDirection(0.0f) is therefore not equal
      // to one that left direction unset, even though both produce identical bundles.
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
      // Float.compare treats 0.0f and -0.0f as different and NaN as equal to NaN. This matches
      // floatToIntBits in hashCode, so equal builders hash equally.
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
     * Combines the getter values with the usual multiply-by-31 chain, where a null getter adds 0
     * and int overflow wraps silently. Key presence is not hashed, so set-to-default and unset
     * builders share a hash. That is allowed because they are unequal, never equal with different
     * hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      // floatToIntBits gives 0 for 0.0f but a nonzero pattern for -0.0f, mirroring the
      // Float.compare distinction in equals.
      result = 31 * result + Float.floatToIntBits(getDirection());
      result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
      result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
      result = 31 * result + getArrivalMinute();
      result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Non-null in practice because both the constructor and setSpot reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Spot getSpot() {
      return (Spot) arguments.get("spot");
    }

    /**
     * Reads the map directly, so the UNDEFINED default that getArguments supplies is not applied;
     * it returns null until setFrom is called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SpotDetailFromType getFrom() {
      return (SpotDetailFromType) arguments.get("from");
    }

    /**
     * The guard is needed because casting a missing (null) value to float would unbox null and
     * throw NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public float getDirection() {
      if (!arguments.containsKey("direction")) {
        return 0.0f;
      }
      return (float) arguments.get("direction");
    }

    /**
     * Returns the stored value only. The HALF_EXPANDED default exists solely in getArguments, so
     * this getter returns null when the key is unset.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public BottomSheetStateParam getBottomSheetState() {
      return (BottomSheetStateParam) arguments.get("bottomSheetState");
    }

    /**
     * A null result can mean either unset or explicitly set to null; only arguments.containsKey
     * tells the two apart.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public Date getArrivalTime() {
      return (Date) arguments.get("arrivalTime");
    }

    /**
     * Guarded for the same unboxing reason as getDirection, and it returns the same 0 that
     * getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public int getArrivalMinute() {
      if (!arguments.containsKey("arrivalMinute")) {
        return 0;
      }
      return (int) arguments.get("arrivalMinute");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MyRouteResult getMyRouteResult() {
      return (MyRouteResult) arguments.get("myRouteResult");
    }

    /**
     * Text for logging, built from the getters. Unset object arguments therefore print as null,
     * not as their bundle defaults.
     */
    @SuppressLint("DefaultLocale")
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
   * Builder for the action to the saved-spot edit screen. lanraZo is its only argument and is
   * required.
   */
  public static class ToLanraZoEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToLanraZoEdit(@NonNull LanraZo lanraZo) {
      if (lanraZo == null) {
        throw new IllegalArgumentException("Argument \"lanraZo\" is marked as non-null but was passed a null value.");
      }
      // The constructor guarantees that the "lanraZo" key exists from the start, so getArguments
      // never omits it.
      this.arguments.put("lanraZo", lanraZo);
    }

    /**
     * Replaces the argument while keeping the null rule, so the "lanraZo" key can hold only a
     * non-null value.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToLanraZoEdit setLanraZo(@NonNull LanraZo lanraZo) {
      if (lanraZo == null) {
        throw new IllegalArgumentException("Argument \"lanraZo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lanraZo", lanraZo);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toLanraZoEdit;
    }

    /**
     * The only key has no default branch because the constructor always fills it. The returned
     * Bundle therefore holds exactly one entry.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lanraZo")) {
        LanraZo lanraZo = (LanraZo) arguments.get("lanraZo");
        // Storage form is chosen from LanraZo's declared interfaces: putParcelable if it is
        // Parcelable, otherwise putSerializable. The exception branch fires on every call only if
        // it is neither.
        if (Parcelable.class.isAssignableFrom(LanraZo.class) || lanraZo == null) {
          __result.putParcelable("lanraZo", Parcelable.class.cast(lanraZo));
        } else if (Serializable.class.isAssignableFrom(LanraZo.class)) {
          __result.putSerializable("lanraZo", Serializable.class.cast(lanraZo));
        } else {
          throw new UnsupportedOperationException(LanraZo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLanraZoEdit that = (ToLanraZoEdit) object;
      // Both builders always contain the key, so this check passes, and equality comes down to
      // LanraZo.equals.
      if (arguments.containsKey("lanraZo") != that.arguments.containsKey("lanraZo")) {
        return false;
      }
      if (getLanraZo() != null ? !getLanraZo().equals(that.getLanraZo()) : that.getLanraZo() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example with lanraZo hash h and action id a: (31*1 + h)*31 + a = 961 + 31*h + a. For
      // h = 2 and a = 5 this is 961 + 62 + 5 = 1028.
      int result = 1;
      result = 31 * result + (getLanraZo() != null ? getLanraZo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Returns the value stored by the constructor or the last setLanraZo call.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public LanraZo getLanraZo() {
      return (LanraZo) arguments.get("lanraZo");
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
      return "ToLanraZoEdit(actionId=" + getActionId() + "){"
          + "lanraZo=" + getLanraZo()
          + "}";
    }
  }

  /**
   * Builder for the category action: one required search parameter and an optional menu-visibility
   * flag.
   */
  public static class ToCategoryTop implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCategoryTop(@NonNull CategorySearchParam categorySearchParam) {
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categorySearchParam", categorySearchParam);
    }

    /**
     * Stores a boxed Boolean. Setting true gives the same bundle as leaving it unset, but equals
     * still tells the two builders apart.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToCategoryTop setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCategoryTop setCategorySearchParam(@NonNull CategorySearchParam categorySearchParam) {
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categorySearchParam", categorySearchParam);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toCategoryTop;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The flag defaults to true. The unboxing cast is safe because only the setter writes this
      // key, with a boolean.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", true);
      }
      // No default branch here because the constructor guarantees the key exists.
      if (arguments.containsKey("categorySearchParam")) {
        CategorySearchParam categorySearchParam = (CategorySearchParam) arguments.get("categorySearchParam");
        if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || categorySearchParam == null) {
          __result.putParcelable("categorySearchParam", Parcelable.class.cast(categorySearchParam));
        } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
          __result.putSerializable("categorySearchParam", Serializable.class.cast(categorySearchParam));
        } else {
          throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCategoryTop that = (ToCategoryTop) object;
      // Example: toCategoryTop(p).setIsShowMainMenu(true) and toCategoryTop(p) fail this presence
      // test and are unequal, yet both send isShowMainMenu=true.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("categorySearchParam") != that.arguments.containsKey("categorySearchParam")) {
        return false;
      }
      if (getCategorySearchParam() != null ? !getCategorySearchParam().equals(that.getCategorySearchParam()) : that.getCategorySearchParam() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Worked example with the flag unset (counts as 1), parameter hash h and action id a: 31*1+1 =
     * 32, then 32*31+h = 992+h, then (992+h)*31+a = 30752+31h+a. For h=0 and a=0 the result is
     * 30752.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getCategorySearchParam() != null ? getCategorySearchParam().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Short-circuit: if the key is absent, !containsKey is true and true is returned without
     * reading the map. This avoids unboxing null and matches the bundle default.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CategorySearchParam getCategorySearchParam() {
      return (CategorySearchParam) arguments.get("categorySearchParam");
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
      return "ToCategoryTop(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", categorySearchParam=" + getCategorySearchParam()
          + "}";
    }
  }

  /**
   * Builder for the address search action. Two required arguments arrive through the constructor;
   * an optional menu flag and search word are set afterwards.
   */
  public static class ToAddressSearch implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores regist after the null check and pageId boxed as an Integer, so both keys exist from
     * construction onward.
     */
    @SuppressWarnings("unchecked")
    private ToAddressSearch(@NonNull AddressRegisterType regist, int pageId) {
      if (regist == null) {
        throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regist", regist);
      this.arguments.put("pageId", pageId);
    }

    /**
     * Optional flag; unset it becomes true in the bundle and in getIsShowMainMenu.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToAddressSearch setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAddressSearch setRegist(@NonNull AddressRegisterType regist) {
      if (regist == null) {
        throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regist", regist);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAddressSearch setPageId(int pageId) {
      this.arguments.put("pageId", pageId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAddressSearch setWord(@Nullable String word) {
      this.arguments.put("word", word);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toAddressSearch;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Default true for the menu flag, matching getIsShowMainMenu.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", true);
      }
      if (arguments.containsKey("regist")) {
        AddressRegisterType regist = (AddressRegisterType) arguments.get("regist");
        // The form depends on AddressRegisterType's declared interfaces; as a required argument,
        // it has no else-default.
        if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || regist == null) {
          __result.putParcelable("regist", Parcelable.class.cast(regist));
        } else if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
          __result.putSerializable("regist", Serializable.class.cast(regist));
        } else {
          throw new UnsupportedOperationException(AddressRegisterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // No else branch: the constructor always stores pageId, so "pageId" is always written as an
      // int.
      if (arguments.containsKey("pageId")) {
        int pageId = (int) arguments.get("pageId");
        __result.putInt("pageId", pageId);
      }
      // The word is written with putString; when unset, a null entry is written so the key is
      // always present in the bundle.
      if (arguments.containsKey("word")) {
        String word = (String) arguments.get("word");
        __result.putString("word", word);
      } else {
        __result.putString("word", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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
      // Both builders always contain regist and pageId from their constructors, so for those keys
      // the presence checks pass and only the values decide.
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
      if (arguments.containsKey("word") != that.arguments.containsKey("word")) {
        return false;
      }
      if (getWord() != null ? !getWord().equals(that.getWord()) : that.getWord() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Worked example with the flag unset (1), regist hash r, page id p, word null and action id a:
     * 32, then 992+r, then 30752+31r+p, then 953312+961r+31p, then 29552672+29791r+961p+a, with
     * int wraparound on overflow.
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

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressRegisterType getRegist() {
      return (AddressRegisterType) arguments.get("regist");
    }

    /**
     * No guard is needed because the constructor always stores an Integer here. If that put were
     * removed, this cast would throw NullPointerException on unboxing.
     */
    @SuppressWarnings("unchecked")
    public int getPageId() {
      return (int) arguments.get("pageId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getWord() {
      return (String) arguments.get("word");
    }

    @SuppressLint("DefaultLocale")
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
   * Builder for the route search result action: a required search parameter plus an optional
   * origin type.
   */
  public static class ToRouteSearchResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRouteSearchResult(@NonNull RouteSearchParam param) {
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
    public int getActionId() {
      return R.id.toRouteSearchResult;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Required key, written without a default branch because the constructor always provides it.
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
      // A set origin goes out in the form its class supports. When unset, UNDEFINED is written
      // through putSerializable.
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
        __result.putSerializable("from", RouteResultFromType.UNDEFINED);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRouteSearchResult that = (ToRouteSearchResult) object;
      // The "param" presence check passes for any two builders, since both constructors set the
      // key; equality rests on RouteSearchParam.equals and on from.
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

    /**
     * Example with param hash h, from unset and action id a: 31+h, then (31+h)*31 = 961+31h, then
     * (961+31h)*31+a = 29791+961h+a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteSearchParam getParam() {
      return (RouteSearchParam) arguments.get("param");
    }

    /**
     * Returns null while setFrom has not been called, since the UNDEFINED default exists only in
     * getArguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public RouteResultFromType getFrom() {
      return (RouteResultFromType) arguments.get("from");
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
      return "ToRouteSearchResult(actionId=" + getActionId() + "){"
          + "param=" + getParam()
          + ", from=" + getFrom()
          + "}";
    }
  }

  /**
   * Builder for the route search top action. All four of its arguments are optional, and each has
   * a default in getArguments.
   */
  public static class ToRouteSearchTop implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The map starts empty, so every key falls back to its default until a setter runs.
     */
    private ToRouteSearchTop() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRouteSearchTop setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRouteSearchTop setDesignatedRouteSpotData(
        @Nullable DesignatedRouteSearchSpotData designatedRouteSpotData) {
      this.arguments.put("designatedRouteSpotData", designatedRouteSpotData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRouteSearchTop setIsMapMode(boolean isMapMode) {
      this.arguments.put("isMapMode", isMapMode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRouteSearchTop setIsFromFeatureRoadMap(boolean isFromFeatureRoadMap) {
      this.arguments.put("isFromFeatureRoadMap", isFromFeatureRoadMap);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toRouteSearchTop;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Menu flag defaults to true, unlike the two other flags of this builder, which default to
      // false.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", true);
      }
      if (arguments.containsKey("designatedRouteSpotData")) {
        // Form depends on the declared interfaces of DesignatedRouteSearchSpotData. A null value,
        // set or not, ends up as a null entry.
        DesignatedRouteSearchSpotData designatedRouteSpotData = (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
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
      // Unset means false. The cast is safe because only setIsMapMode writes this key.
      if (arguments.containsKey("isMapMode")) {
        boolean isMapMode = (boolean) arguments.get("isMapMode");
        __result.putBoolean("isMapMode", isMapMode);
      } else {
        __result.putBoolean("isMapMode", false);
      }
      // Same pattern: unset means false, and only the matching setter writes the key.
      if (arguments.containsKey("isFromFeatureRoadMap")) {
        boolean isFromFeatureRoadMap = (boolean) arguments.get("isFromFeatureRoadMap");
        __result.putBoolean("isFromFeatureRoadMap", isFromFeatureRoadMap);
      } else {
        __result.putBoolean("isFromFeatureRoadMap", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRouteSearchTop that = (ToRouteSearchTop) object;
      // As in the other builders, an explicitly set default and an unset key compare unequal. For
      // example, setIsMapMode(false) against an untouched builder.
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

    /**
     * Worked example for an untouched builder: 1 becomes 32 (flag true), then 992, 30752 and
     * 953312 as the null and false fields each multiply by 31. The result is 953312*31+a =
     * 29552672+a, where a is the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getDesignatedRouteSpotData() != null ? getDesignatedRouteSpotData().hashCode() : 0);
      result = 31 * result + (getIsMapMode() ? 1 : 0);
      result = 31 * result + (getIsFromFeatureRoadMap() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Returns true when the key is absent, through the short-circuit, without touching the map.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
      return (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsMapMode() {
      // The guard prevents unboxing a missing value and gives the same false default as
      // getArguments.
      if (!arguments.containsKey("isMapMode")) {
        return false;
      }
      return (boolean) arguments.get("isMapMode");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromFeatureRoadMap() {
      // Guarded like getIsMapMode, with the same false default as the bundle.
      if (!arguments.containsKey("isFromFeatureRoadMap")) {
        return false;
      }
      return (boolean) arguments.get("isFromFeatureRoadMap");
    }

    @SuppressLint("DefaultLocale")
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

  /**
   * Builder for the tenant list action: a required spot code and an optional menu flag.
   */
  public static class ToTenantList implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTenantList(@NonNull String spotCode) {
      if (spotCode == null) {
        throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spotCode", spotCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTenantList setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTenantList setSpotCode(@NonNull String spotCode) {
      if (spotCode == null) {
        throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spotCode", spotCode);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toTenantList;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Menu flag default is true when the setter was never called.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", true);
      }
      // No else branch because the constructor always stores spotCode; it is written with
      // putString.
      if (arguments.containsKey("spotCode")) {
        String spotCode = (String) arguments.get("spotCode");
        __result.putString("spotCode", spotCode);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTenantList that = (ToTenantList) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("spotCode") != that.arguments.containsKey("spotCode")) {
        return false;
      }
      if (getSpotCode() != null ? !getSpotCode().equals(that.getSpotCode()) : that.getSpotCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example with the flag unset (1), spot code hash s and action id a: 32, then 992+s, then
     * 30752+31s+a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getSpotCode() != null ? getSpotCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSpotCode() {
      return (String) arguments.get("spotCode");
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
      return "ToTenantList(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", spotCode=" + getSpotCode()
          + "}";
    }
  }

  /**
   * Builder for the group edit action. Its single required argument is passed at construction and
   * can be replaced by the setter.
   */
  public static class ToGroupEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToGroupEdit(@NonNull GroupInfo groupInfo) {
      if (groupInfo == null) {
        throw new IllegalArgumentException("Argument \"groupInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupInfo", groupInfo);
    }

    @SuppressWarnings("unchecked")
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

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The only key, always present thanks to the constructor, so no default branch is needed.
      if (arguments.containsKey("groupInfo")) {
        GroupInfo groupInfo = (GroupInfo) arguments.get("groupInfo");
        // Dispatch is fixed by GroupInfo's declared interfaces: Parcelable first, then
        // Serializable; otherwise the exception branch fires on every call.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example with group hash g and action id a: 31+g, then (31+g)*31+a = 961+31g+a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGroupInfo() != null ? getGroupInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupInfo getGroupInfo() {
      return (GroupInfo) arguments.get("groupInfo");
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
      return "ToGroupEdit(actionId=" + getActionId() + "){"
          + "groupInfo=" + getGroupInfo()
          + "}";
    }
  }

  /**
   * Builder for the member action. All three of its arguments are optional enum-like values, each
   * with a fixed default in getArguments.
   */
  public static class ToMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The map starts empty, so an untouched builder sends all three defaults.
     */
    private ToMember() {
    }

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
    public ToMember setMemberPageInductionType(
        @NonNull MemberPageInductionType memberPageInductionType) {
      if (memberPageInductionType == null) {
        throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageInductionType", memberPageInductionType);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toMember;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A set tab goes out in the form its class supports. Unset, MemberPageTab.MEMBER is written
      // through putSerializable.
      if (arguments.containsKey("memberPageTab")) {
        MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
        if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
          __result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
        } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
          __result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
        } else {
          throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("memberPageTab", MemberPageTab.MEMBER);
      }
      // Unset, the flow defaults to MemberPageFlow.MEMBER_INFO.
      if (arguments.containsKey("memberPageFlow")) {
        MemberPageFlow memberPageFlow = (MemberPageFlow) arguments.get("memberPageFlow");
        if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
          __result.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
        } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
          __result.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
        } else {
          throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
      }
      // Unset, the induction type defaults to MemberPageInductionType.NONE.
      if (arguments.containsKey("memberPageInductionType")) {
        MemberPageInductionType memberPageInductionType = (MemberPageInductionType) arguments.get("memberPageInductionType");
        if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
          __result.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
        } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
          __result.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
        } else {
          throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMember that = (ToMember) object;
      // For each key, presence must match before values are compared. Setting MEMBER explicitly
      // therefore differs from leaving the tab unset.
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
     * Unset keys contribute 0. For an untouched builder, that gives 31*31*31 = 29791 before the
     * action id step, so the result is 29791*31+a = 923521+a.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberPageTab getMemberPageTab() {
      return (MemberPageTab) arguments.get("memberPageTab");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberPageFlow getMemberPageFlow() {
      return (MemberPageFlow) arguments.get("memberPageFlow");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberPageInductionType getMemberPageInductionType() {
      return (MemberPageInductionType) arguments.get("memberPageInductionType");
    }

    @SuppressLint("DefaultLocale")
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
   * Builder for the member course introduction action. Both of its arguments are optional and have
   * defaults in getArguments.
   */
  public static class ToMemberCourseIntroductionPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map, so both defaults apply until a setter runs.
     */
    private ToMemberCourseIntroductionPage() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMemberCourseIntroductionPage setCourseType(@NonNull MemberCoursePageType courseType) {
      if (courseType == null) {
        throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("courseType", courseType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMemberCourseIntroductionPage setInductionType(
        @NonNull MemberPageInductionType inductionType) {
      if (inductionType == null) {
        throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inductionType", inductionType);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toMemberCourseIntroductionPage;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A set course type goes out in the form its class supports. Unset, MemberCoursePageType.PRO
      // is written.
      if (arguments.containsKey("courseType")) {
        MemberCoursePageType courseType = (MemberCoursePageType) arguments.get("courseType");
        if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || courseType == null) {
          __result.putParcelable("courseType", Parcelable.class.cast(courseType));
        } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
          __result.putSerializable("courseType", Serializable.class.cast(courseType));
        } else {
          throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("courseType", MemberCoursePageType.PRO);
      }
      // Unset, the induction type defaults to MemberPageInductionType.NONE.
      if (arguments.containsKey("inductionType")) {
        MemberPageInductionType inductionType = (MemberPageInductionType) arguments.get("inductionType");
        if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || inductionType == null) {
          __result.putParcelable("inductionType", Parcelable.class.cast(inductionType));
        } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
          __result.putSerializable("inductionType", Serializable.class.cast(inductionType));
        } else {
          throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("inductionType", MemberPageInductionType.NONE);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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
     * For an untouched builder, both unset keys add 0: 1 becomes 31, then 961, then 961*31+a =
     * 29791+a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCourseType() != null ? getCourseType().hashCode() : 0);
      result = 31 * result + (getInductionType() != null ? getInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberCoursePageType getCourseType() {
      return (MemberCoursePageType) arguments.get("courseType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberPageInductionType getInductionType() {
      return (MemberPageInductionType) arguments.get("inductionType");
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
      return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){"
          + "courseType=" + getCourseType()
          + ", inductionType=" + getInductionType()
          + "}";
    }
  }

  /**
   * Builder for a web view action. It has an optional menu flag, URL and title, and each has a
   * default.
   */
  public static class ToWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Empty map at start, so an untouched builder sends isShowMainMenu false with null url and
     * title.
     */
    private ToWebView() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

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
    public int getActionId() {
      return R.id.toWebView;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Default false for this builder, unlike the true default used by the other builders with
      // the same key.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", false);
      }
      // Written with putString; when unset, a null entry is written so the receiver always finds
      // the key.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
        __result.putString("url", null);
      }
      // Same handling as url: the stored string, or null when unset.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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

    /**
     * For an untouched builder: the flag is false (0), so 1 becomes 31, then 961 and 29791 for the
     * null strings, and the result is 29791*31+a = 923521+a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The guard returns false when unset, matching the bundle default, and avoids unboxing a
     * missing value.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      if (!arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressLint("DefaultLocale")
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
   * Builder for the wrong-spot opinion web view. All six arguments are optional strings that
   * default to null.
   */
  public static class ToWrongSpotOpinionWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The map starts empty, so every key is written as null until a setter runs.
     */
    private ToWrongSpotOpinionWebView() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWrongSpotOpinionWebView setName(@Nullable String name) {
      this.arguments.put("name", name);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWrongSpotOpinionWebView setAddress(@Nullable String address) {
      this.arguments.put("address", address);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWrongSpotOpinionWebView setNodeId(@Nullable String nodeId) {
      this.arguments.put("nodeId", nodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWrongSpotOpinionWebView setSpotCode(@Nullable String spotCode) {
      this.arguments.put("spotCode", spotCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWrongSpotOpinionWebView setLat(@Nullable String lat) {
      this.arguments.put("lat", lat);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWrongSpotOpinionWebView setLon(@Nullable String lon) {
      this.arguments.put("lon", lon);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toWrongSpotOpinionWebView;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each of the six keys is written with putString, using the stored string or null when
      // unset. The resulting Bundle always has all six keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      } else {
        __result.putString("name", null);
      }
      if (arguments.containsKey("address")) {
        String address = (String) arguments.get("address");
        __result.putString("address", address);
      } else {
        __result.putString("address", null);
      }
      if (arguments.containsKey("nodeId")) {
        String nodeId = (String) arguments.get("nodeId");
        __result.putString("nodeId", nodeId);
      } else {
        __result.putString("nodeId", null);
      }
      if (arguments.containsKey("spotCode")) {
        String spotCode = (String) arguments.get("spotCode");
        __result.putString("spotCode", spotCode);
      } else {
        __result.putString("spotCode", null);
      }
      if (arguments.containsKey("lat")) {
        String lat = (String) arguments.get("lat");
        __result.putString("lat", lat);
      } else {
        __result.putString("lat", null);
      }
      if (arguments.containsKey("lon")) {
        String lon = (String) arguments.get("lon");
        __result.putString("lon", lon);
      } else {
        __result.putString("lon", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWrongSpotOpinionWebView that = (ToWrongSpotOpinionWebView) object;
      // Presence and value are checked for each string in turn. setName(null) differs from never
      // calling setName, although both send a null name.
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("address") != that.arguments.containsKey("address")) {
        return false;
      }
      if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
        return false;
      }
      if (arguments.containsKey("nodeId") != that.arguments.containsKey("nodeId")) {
        return false;
      }
      if (getNodeId() != null ? !getNodeId().equals(that.getNodeId()) : that.getNodeId() != null) {
        return false;
      }
      if (arguments.containsKey("spotCode") != that.arguments.containsKey("spotCode")) {
        return false;
      }
      if (getSpotCode() != null ? !getSpotCode().equals(that.getSpotCode()) : that.getSpotCode() != null) {
        return false;
      }
      if (arguments.containsKey("lat") != that.arguments.containsKey("lat")) {
        return false;
      }
      if (getLat() != null ? !getLat().equals(that.getLat()) : that.getLat() != null) {
        return false;
      }
      if (arguments.containsKey("lon") != that.arguments.containsKey("lon")) {
        return false;
      }
      if (getLon() != null ? !getLon().equals(that.getLon()) : that.getLon() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For an untouched builder, six null fields multiply 1 by 31 six times, giving 887503681. The
     * last step, 887503681*31, overflows int and wraps to 1742810335, so the result is
     * 1742810335+a, where a is the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
      result = 31 * result + (getNodeId() != null ? getNodeId().hashCode() : 0);
      result = 31 * result + (getSpotCode() != null ? getSpotCode().hashCode() : 0);
      result = 31 * result + (getLat() != null ? getLat().hashCode() : 0);
      result = 31 * result + (getLon() != null ? getLon().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAddress() {
      return (String) arguments.get("address");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNodeId() {
      return (String) arguments.get("nodeId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSpotCode() {
      return (String) arguments.get("spotCode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLat() {
      return (String) arguments.get("lat");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLon() {
      return (String) arguments.get("lon");
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
      return "ToWrongSpotOpinionWebView(actionId=" + getActionId() + "){"
          + "name=" + getName()
          + ", address=" + getAddress()
          + ", nodeId=" + getNodeId()
          + ", spotCode=" + getSpotCode()
          + ", lat=" + getLat()
          + ", lon=" + getLon()
          + "}";
    }
  }

  /**
   * Builder for the regulation opinion web view. It has two optional coordinate strings, both
   * defaulting to null.
   */
  public static class ToRegulationOpinionWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The map starts empty, so lat and lon are sent as null until set.
     */
    private ToRegulationOpinionWebView() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRegulationOpinionWebView setLat(@Nullable String lat) {
      this.arguments.put("lat", lat);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRegulationOpinionWebView setLon(@Nullable String lon) {
      this.arguments.put("lon", lon);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toRegulationOpinionWebView;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are written with putString, as the stored string or null, so the bundle always
      // contains lat and lon.
      if (arguments.containsKey("lat")) {
        String lat = (String) arguments.get("lat");
        __result.putString("lat", lat);
      } else {
        __result.putString("lat", null);
      }
      if (arguments.containsKey("lon")) {
        String lon = (String) arguments.get("lon");
        __result.putString("lon", lon);
      } else {
        __result.putString("lon", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRegulationOpinionWebView that = (ToRegulationOpinionWebView) object;
      // Presence is checked before value, so an explicit setLat(null) is unequal to an untouched
      // builder.
      if (arguments.containsKey("lat") != that.arguments.containsKey("lat")) {
        return false;
      }
      if (getLat() != null ? !getLat().equals(that.getLat()) : that.getLat() != null) {
        return false;
      }
      if (arguments.containsKey("lon") != that.arguments.containsKey("lon")) {
        return false;
      }
      if (getLon() != null ? !getLon().equals(that.getLon()) : that.getLon() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With both strings null: 1 becomes 31, then 961, then 961*31+a = 29791+a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLat() != null ? getLat().hashCode() : 0);
      result = 31 * result + (getLon() != null ? getLon().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLat() {
      return (String) arguments.get("lat");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLon() {
      return (String) arguments.get("lon");
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
      return "ToRegulationOpinionWebView(actionId=" + getActionId() + "){"
          + "lat=" + getLat()
          + ", lon=" + getLon()
          + "}";
    }
  }
}
