/*
 * Builds the navigation requests that lead away from the map menu screen. Each static factory
 * returns a new object that pairs one fixed action id with the arguments its destination expects.
 * Required arguments are passed to the factory and, where they are marked non-null, checked for
 * null at once. Optional arguments are added through setters that return the same object, so calls
 * can be chained. Each request keeps its values in a private map. getArguments copies that map
 * into a new Bundle and writes a default for each optional key that was never set, while the
 * getters, equals, hashCode and toString read the map directly.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.opinion.RouteOpinionData;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.address.AddressRegisterType;
import com.sysazo.local.bike.presentation.category.CategorySearchParam;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Holds no state of its own. Every factory call returns a new, independent object, so two requests
 * never share an argument map.
 */
@SuppressWarnings("all")
public class MapMenuFragmentDirections {
  /**
   * Private, so the class serves only as a namespace for the static factories below.
   */
  private MapMenuFragmentDirections() {
  }

  /**
   * Takes nothing because both of this action's values are optional. Set them on the returned
   * object before its Bundle is read.
   */
  @NonNull
  public static ToFenmeTiaTop toFenmeTiaTop() {
    return new ToFenmeTiaTop();
  }

  /**
   * regist and pageId are required and stored by the constructor. A null regist throws
   * IllegalArgumentException here, before any Bundle exists.
   */
  @NonNull
  public static ToAddressSearch toAddressSearch(@NonNull AddressRegisterType regist, int pageId) {
    return new ToAddressSearch(regist, pageId);
  }

  /**
   * categorySearchParam is required, and the constructor rejects null with
   * IllegalArgumentException.
   */
  @NonNull
  public static ToCategoryTop toCategoryTop(@NonNull CategorySearchParam categorySearchParam) {
    return new ToCategoryTop(categorySearchParam);
  }

  /**
   * Both values are optional. Without setters the Bundle carries isFirstShow false and a null
   * groupCode.
   */
  @NonNull
  public static ToGroupDetail toGroupDetail() {
    return new ToGroupDetail();
  }

  /**
   * If isFixedCenterPosition is never set, the Bundle carries false.
   */
  @NonNull
  public static ToCategoryResult toCategoryResult() {
    return new ToCategoryResult();
  }

  /**
   * categoryCode must be non-null. Only null is checked, so any non-null string is accepted.
   */
  @NonNull
  public static ToRouteSpotResult toRouteSpotResult(@NonNull String categoryCode) {
    return new ToRouteSpotResult(categoryCode);
  }

  /**
   * param is required and null-checked. from stays absent from the map until setFrom is called.
   */
  @NonNull
  public static ToRouteSearchResult toRouteSearchResult(@NonNull RouteSearchParam param) {
    return new ToRouteSearchResult(param);
  }

  /**
   * Unlike the other factories that take an object, this one accepts a null routeData. The null is
   * still stored under its key, so the argument counts as set.
   */
  @NonNull
  public static ToRouteOpinion toRouteOpinion(@Nullable RouteOpinionData routeData, int backPageId) {
    return new ToRouteOpinion(routeData, backPageId);
  }

  /**
   * The only argument, isShowMainMenu, is optional and is written as true when unset.
   */
  @NonNull
  public static ToMyPage toMyPage() {
    return new ToMyPage();
  }

  /**
   * All three values are optional. Each one that is unset gets its own default constant in
   * getArguments.
   */
  @NonNull
  public static ToMember toMember() {
    return new ToMember();
  }

  /**
   * courseType and inductionType are optional and get defaults in getArguments when unset.
   */
  @NonNull
  public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
    return new ToMemberCourseIntroductionPage();
  }

  /**
   * Like the other settings actions that follow, this one carries only isShowMainMenu, which
   * defaults to true.
   */
  @NonNull
  public static ToSettingData toSettingData() {
    return new ToSettingData();
  }

  /**
   * Same single optional flag as toSettingData, with the same true default.
   */
  @NonNull
  public static ToSettingMap toSettingMap() {
    return new ToSettingMap();
  }

  /**
   * Carries only isShowMainMenu, defaulting to true.
   */
  @NonNull
  public static ToSettingMapIcon toSettingMapIcon() {
    return new ToSettingMapIcon();
  }

  /**
   * Carries only isShowMainMenu, defaulting to true.
   */
  @NonNull
  public static ToSettingNavigation toSettingNavigation() {
    return new ToSettingNavigation();
  }

  /**
   * This action carries no arguments, so it has no builder class. Only the action id is supplied,
   * and the result is typed as the NavDirections interface.
   */
  @NonNull
  public static NavDirections toWholeRouteMap() {
    return new ActionOnlyNavDirections(R.id.toWholeRouteMap);
  }

  /**
   * url and title default to null, and isShowMainMenu defaults to false rather than the true used
   * by most actions here.
   */
  @NonNull
  public static ToWebView toWebView() {
    return new ToWebView();
  }

  /**
   * lastRequestUrl is required and null-checked. The Bundle carries it with no default branch.
   */
  @NonNull
  public static ToNewSpotOpinionWebView toNewSpotOpinionWebView(@NonNull String lastRequestUrl) {
    return new ToNewSpotOpinionWebView(lastRequestUrl);
  }

  /**
   * Built the same way as toWholeRouteMap: an action id alone, with no builder class and no
   * arguments.
   */
  @NonNull
  public static NavDirections toHlHudSettings() {
    return new ActionOnlyNavDirections(R.id.toHlHudSettings);
  }

  /**
   * Carries only isShowMainMenu, defaulting to true.
   */
  @NonNull
  public static ToSettingVelocity toSettingVelocity() {
    return new ToSettingVelocity();
  }

  /**
   * Builder for R.id.toFenmeTiaTop. Both arguments are optional. Defaults are applied only inside
   * getArguments and are never put into the map.
   */
  public static class ToFenmeTiaTop implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A key is present only after its setter has run,
     * and getArguments and equals both test that presence.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from toFenmeTiaTop.
     */
    private ToFenmeTiaTop() {
    }

    /**
     * Boxes the flag into the map and returns this for chaining, as in
     * toFenmeTiaTop().setIsShowMainMenu(false).setIsVoiceInput(true).
     */
    @NonNull
    public ToFenmeTiaTop setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * A second call replaces the earlier value, because the map holds one entry per key.
     */
    @NonNull
    public ToFenmeTiaTop setIsVoiceInput(boolean isVoiceInput) {
      this.arguments.put("isVoiceInput", isVoiceInput);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so later setter calls do not change a Bundle already
     * returned. Both keys are always written. With no setters called, the result is isShowMainMenu
     * true and isVoiceInput false.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        // The cast unboxes the stored Boolean. Only the setter writes this key, and it stores a
        // primitive, so the value is never null.
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", true);
      }
      if (arguments.containsKey("isVoiceInput")) {
        boolean isVoiceInput = (boolean) arguments.get("isVoiceInput");
        __result.putBoolean("isVoiceInput", isVoiceInput);
      } else {
        __result.putBoolean("isVoiceInput", false);
      }
      return __result;
    }

    /**
     * Returns the same constant for every instance of this class. equals and hashCode also fold it
     * in.
     */
    @Override
    public int getActionId() {
      return R.id.toFenmeTiaTop;
    }

    /**
     * Returns the true default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Short-circuits: an absent key yields true without reading the map, and otherwise the
      // stored value is unboxed.
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    /**
     * Default false, matching the value getArguments writes for an unset isVoiceInput.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsVoiceInput() {
      // Tested first because get returns null for a missing key, and unboxing that null would
      // throw NullPointerException.
      if (!arguments.containsKey("isVoiceInput")) {
        return false;
      }
      return (boolean) arguments.get("isVoiceInput");
    }

    /**
     * Checks key presence before value. So toFenmeTiaTop() and
     * toFenmeTiaTop().setIsShowMainMenu(true) are not equal, even though both produce the same
     * Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares exact classes rather than using instanceof, so only another ToFenmeTiaTop can
      // match.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToFenmeTiaTop that = (ToFenmeTiaTop) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      // The getters apply defaults, but presence was already compared, so this step only separates
      // two explicitly set values.
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("isVoiceInput") != that.arguments.containsKey("isVoiceInput")) {
        return false;
      }
      if (getIsVoiceInput() != that.getIsVoiceInput()) {
        return false;
      }
      // Two instances of this class always share the action id, so this check can decide only
      // between identical actions.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the getter values, defaults included, and ignores key presence. The two unequal objects
     * from the equals example therefore share a hash, and equal objects still hash alike. With
     * nothing set: 31*1+1 = 32, then 31*32+0 = 992, then 31*992 + actionId = 30752 + actionId,
     * with int overflow wrapping.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getIsVoiceInput() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Built from the getters, so an unset flag appears with its default rather than as missing.
     */
    @Override
    public String toString() {
      return "ToFenmeTiaTop(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", isVoiceInput=" + getIsVoiceInput()
          + "}";
    }
  }

  /**
   * Request for the address-search action. regist and pageId are set by the constructor and can be
   * replaced by setters. isShowMainMenu and word are optional, defaulting to true and null.
   */
  public static class ToAddressSearch implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both required values enter the map here, and nothing removes them, so getRegist and
     * getPageId always find their keys.
     */
    private ToAddressSearch(@NonNull AddressRegisterType regist, int pageId) {
      // Checked before storing, so the map never holds a null regist.
      if (regist == null) {
        throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regist", regist);
      this.arguments.put("pageId", pageId);
    }

    /**
     * Optional. Left unset, it is written to the Bundle as true.
     */
    @NonNull
    public ToAddressSearch setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @NonNull
    public ToAddressSearch setRegist(@NonNull AddressRegisterType regist) {
      if (regist == null) {
        throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regist", regist);
      return this;
    }

    /**
     * Accepts any int, with no range check.
     */
    @NonNull
    public ToAddressSearch setPageId(int pageId) {
      this.arguments.put("pageId", pageId);
      return this;
    }

    /**
     * A null is stored as a present key. getArguments writes null either way, but equals treats
     * set-to-null and never-set as different.
     */
    @NonNull
    public ToAddressSearch setWord(@Nullable String word) {
      this.arguments.put("word", word);
      return this;
    }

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
      if (arguments.containsKey("regist")) {
        AddressRegisterType regist = (AddressRegisterType) arguments.get("regist");
        // Chooses the Bundle method by the declared class, not by the value. A Parcelable type
        // goes through putParcelable, and otherwise a Serializable type, enums included, goes
        // through putSerializable. A null value takes the first branch, where casting null
        // succeeds.
        if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || regist == null) {
          __result.putParcelable("regist", Parcelable.class.cast(regist));
        } else if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
          __result.putSerializable("regist", Serializable.class.cast(regist));
        } else {
          // Reached only if the type is neither Parcelable nor Serializable. The test is on the
          // class, so every call would then fail the same way.
          throw new UnsupportedOperationException(AddressRegisterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("pageId")) {
        // The constructor always stored pageId, so this cast finds an Integer to unbox.
        int pageId = (int) arguments.get("pageId");
        __result.putInt("pageId", pageId);
      }
      if (arguments.containsKey("word")) {
        String word = (String) arguments.get("word");
        __result.putString("word", word);
      } else {
        // An unset word is written as an explicit null, so the key exists in the Bundle either
        // way.
        __result.putString("word", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toAddressSearch;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressRegisterType getRegist() {
      // Casts the stored value. It is non-null because both the constructor and setRegist reject
      // null.
      return (AddressRegisterType) arguments.get("regist");
    }

    @SuppressWarnings("unchecked")
    public int getPageId() {
      // Unboxes with no default. The constructor always stored this key, so it is present.
      return (int) arguments.get("pageId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getWord() {
      // Returns null both when word was never set and when it was set to null. Use the equals
      // logic, not this getter, to tell the two apart.
      return (String) arguments.get("word");
    }

    /**
     * Compares presence and then value for isShowMainMenu, regist, pageId and word in turn. Object
     * values are compared with equals after a null test.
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
      if (arguments.containsKey("word") != that.arguments.containsKey("word")) {
        return false;
      }
      // A null word on this side matches only a null word on the other; otherwise String equality
      // decides.
      if (getWord() != null ? !getWord().equals(that.getWord()) : that.getWord() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Accumulates 31*result plus each part in a fixed order. A null word contributes 0, and pageId
     * enters as its raw int value.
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

    /**
     * Each getter's value passes through string concatenation, so regist appears through its own
     * toString.
     */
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
   * Request for the category-top action, with a required categorySearchParam and an optional
   * isShowMainMenu that defaults to true.
   */
  public static class ToCategoryTop implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejecting null here and in the setter keeps getCategorySearchParam from ever returning null.
     */
    private ToCategoryTop(@NonNull CategorySearchParam categorySearchParam) {
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categorySearchParam", categorySearchParam);
    }

    /**
     * Optional flag. The Bundle gets true when it is never called.
     */
    @NonNull
    public ToCategoryTop setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * Replaces the value given to the factory, with the same null rule.
     */
    @NonNull
    public ToCategoryTop setCategorySearchParam(@NonNull CategorySearchParam categorySearchParam) {
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categorySearchParam", categorySearchParam);
      return this;
    }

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
      if (arguments.containsKey("categorySearchParam")) {
        CategorySearchParam categorySearchParam = (CategorySearchParam) arguments.get("categorySearchParam");
        // Which Bundle method is used depends only on whether CategorySearchParam is declared
        // Parcelable or Serializable.
        if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || categorySearchParam == null) {
          __result.putParcelable("categorySearchParam", Parcelable.class.cast(categorySearchParam));
        } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
          __result.putSerializable("categorySearchParam", Serializable.class.cast(categorySearchParam));
        } else {
          // Reachable only if CategorySearchParam implements neither interface.
          throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toCategoryTop;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CategorySearchParam getCategorySearchParam() {
      // Plain cast of the stored object, which is never null for the reason given at the
      // constructor.
      return (CategorySearchParam) arguments.get("categorySearchParam");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Same presence-then-value order as the other requests, so an explicit true differs from an
      // unset flag.
      ToCategoryTop that = (ToCategoryTop) object;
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
     * With isShowMainMenu unset: 31*1+1 = 32, then 31*32 plus the parameter's hash, and that total
     * times 31 plus the action id.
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
     * Prints the effective flag and the parameter's own toString.
     */
    @Override
    public String toString() {
      return "ToCategoryTop(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", categorySearchParam=" + getCategorySearchParam()
          + "}";
    }
  }

  /**
   * Request for the group-detail action. Both of its values are optional, and the constructor
   * takes nothing.
   */
  public static class ToGroupDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToGroupDetail() {
    }

    /**
     * Stores the flag. Unset, it is written as false.
     */
    @NonNull
    public ToGroupDetail setIsFirstShow(boolean isFirstShow) {
      this.arguments.put("isFirstShow", isFirstShow);
      return this;
    }

    /**
     * null is stored as a present key, which matters only to equals.
     */
    @NonNull
    public ToGroupDetail setGroupCode(@Nullable String groupCode) {
      this.arguments.put("groupCode", groupCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFirstShow")) {
        boolean isFirstShow = (boolean) arguments.get("isFirstShow");
        __result.putBoolean("isFirstShow", isFirstShow);
      } else {
        __result.putBoolean("isFirstShow", false);
      }
      if (arguments.containsKey("groupCode")) {
        String groupCode = (String) arguments.get("groupCode");
        __result.putString("groupCode", groupCode);
      } else {
        // The explicit null keeps the key present in the Bundle even when no code was given.
        __result.putString("groupCode", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toGroupDetail;
    }

    /**
     * Returns the false default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFirstShow() {
      // Tested first because unboxing the null returned for a missing key would throw
      // NullPointerException.
      if (!arguments.containsKey("isFirstShow")) {
        return false;
      }
      return (boolean) arguments.get("isFirstShow");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGroupCode() {
      // Returns null when groupCode is unset as well as when it was set to null.
      return (String) arguments.get("groupCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Compares presence and then value for each key, so setIsFirstShow(false) makes an object
      // unequal to a fresh one.
      ToGroupDetail that = (ToGroupDetail) object;
      if (arguments.containsKey("isFirstShow") != that.arguments.containsKey("isFirstShow")) {
        return false;
      }
      if (getIsFirstShow() != that.getIsFirstShow()) {
        return false;
      }
      if (arguments.containsKey("groupCode") != that.arguments.containsKey("groupCode")) {
        return false;
      }
      if (getGroupCode() != null ? !getGroupCode().equals(that.getGroupCode()) : that.getGroupCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With nothing set: 31*1+0 = 31, 31*31+0 = 961, then 31*961 + actionId = 29791 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsFirstShow() ? 1 : 0);
      result = 31 * result + (getGroupCode() != null ? getGroupCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToGroupDetail(actionId=" + getActionId() + "){"
          + "isFirstShow=" + getIsFirstShow()
          + ", groupCode=" + getGroupCode()
          + "}";
    }
  }

  /**
   * Request for the category-result action, with one optional flag.
   */
  public static class ToCategoryResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCategoryResult() {
    }

    /**
     * Optional. Left unset, it is written as false.
     */
    @NonNull
    public ToCategoryResult setIsFixedCenterPosition(boolean isFixedCenterPosition) {
      this.arguments.put("isFixedCenterPosition", isFixedCenterPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFixedCenterPosition")) {
        boolean isFixedCenterPosition = (boolean) arguments.get("isFixedCenterPosition");
        __result.putBoolean("isFixedCenterPosition", isFixedCenterPosition);
      } else {
        __result.putBoolean("isFixedCenterPosition", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toCategoryResult;
    }

    /**
     * Returns the false default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFixedCenterPosition() {
      // Needed to avoid unboxing a null for a missing key.
      if (!arguments.containsKey("isFixedCenterPosition")) {
        return false;
      }
      return (boolean) arguments.get("isFixedCenterPosition");
    }

    /**
     * toCategoryResult() and toCategoryResult().setIsFixedCenterPosition(false) compare unequal
     * here despite producing equal Bundles.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCategoryResult that = (ToCategoryResult) object;
      if (arguments.containsKey("isFixedCenterPosition") != that.arguments.containsKey("isFixedCenterPosition")) {
        return false;
      }
      if (getIsFixedCenterPosition() != that.getIsFixedCenterPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Unset: 31*1+0 = 31, then 31*31 + actionId = 961 + actionId. Set to true: 31*32 + actionId =
     * 992 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsFixedCenterPosition() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCategoryResult(actionId=" + getActionId() + "){"
          + "isFixedCenterPosition=" + getIsFixedCenterPosition()
          + "}";
    }
  }

  /**
   * Request for the route-spot-result action, with one required string and no optional values.
   */
  public static class ToRouteSpotResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores categoryCode after rejecting null. The key is therefore present for the life of the
     * object.
     */
    private ToRouteSpotResult(@NonNull String categoryCode) {
      if (categoryCode == null) {
        throw new IllegalArgumentException("Argument \"categoryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryCode", categoryCode);
    }

    /**
     * Replaces the code with the same null rule, so getCategoryCode stays non-null.
     */
    @NonNull
    public ToRouteSpotResult setCategoryCode(@NonNull String categoryCode) {
      if (categoryCode == null) {
        throw new IllegalArgumentException("Argument \"categoryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryCode", categoryCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("categoryCode")) {
        String categoryCode = (String) arguments.get("categoryCode");
        __result.putString("categoryCode", categoryCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toRouteSpotResult;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryCode() {
      // Returns the stored string, which is non-null because both writers reject null.
      return (String) arguments.get("categoryCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Presence matches between any two instances, since both constructors store the key, so the
      // string comparison decides.
      ToRouteSpotResult that = (ToRouteSpotResult) object;
      if (arguments.containsKey("categoryCode") != that.arguments.containsKey("categoryCode")) {
        return false;
      }
      if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * 31*1 plus the string hash, then times 31 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCategoryCode() != null ? getCategoryCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRouteSpotResult(actionId=" + getActionId() + "){"
          + "categoryCode=" + getCategoryCode()
          + "}";
    }
  }

  /**
   * Request for the route-search-result action. param is required, and from is optional, with
   * RouteResultFromType.UNDEFINED written to the Bundle when unset.
   */
  public static class ToRouteSearchResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null param before storing it, so the key is always present and non-null.
     */
    private ToRouteSearchResult(@NonNull RouteSearchParam param) {
      if (param == null) {
        throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("param", param);
    }

    /**
     * Replaces param under the same null rule.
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
     * Rejects null, so once set, from never maps to null.
     */
    @NonNull
    public ToRouteSearchResult setFrom(@NonNull RouteResultFromType from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("param")) {
        RouteSearchParam param = (RouteSearchParam) arguments.get("param");
        // The declared type of RouteSearchParam, not the value, chooses between putParcelable and
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || param == null) {
          __result.putParcelable("param", Parcelable.class.cast(param));
        } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
          __result.putSerializable("param", Serializable.class.cast(param));
        } else {
          throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Present only after setFrom, so this type test runs only for an explicitly chosen value.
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
        // The default goes straight through putSerializable, without the type test used for set
        // values.
        __result.putSerializable("from", RouteResultFromType.UNDEFINED);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toRouteSearchResult;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteSearchParam getParam() {
      // Returns the stored param, which cannot be null for the reason given at the constructor.
      return (RouteSearchParam) arguments.get("param");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteResultFromType getFrom() {
      // Returns the value stored by setFrom.
      return (RouteResultFromType) arguments.get("from");
    }

    /**
     * from set to UNDEFINED and from left unset give the same Bundle but compare unequal, because
     * presence is checked before value.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the hashes of param and from, with 0 for an unset from, and then the action id,
     * each step multiplying by 31.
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
     * Prints the getter results, so an unset from is printed as it is read from the map.
     */
    @Override
    public String toString() {
      return "ToRouteSearchResult(actionId=" + getActionId() + "){"
          + "param=" + getParam()
          + ", from=" + getFrom()
          + "}";
    }
  }

  /**
   * Request for the route-opinion action. routeData and backPageId come from the factory.
   * isShowMainMenu is optional and, unlike most actions here, defaults to false.
   */
  public static class ToRouteOpinion implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * There is no null check, so a null routeData is stored as a present key. backPageId is boxed
     * and always present.
     */
    private ToRouteOpinion(@Nullable RouteOpinionData routeData, int backPageId) {
      this.arguments.put("routeData", routeData);
      this.arguments.put("backPageId", backPageId);
    }

    /**
     * Optional. Unset, it is written as false for this action.
     */
    @NonNull
    public ToRouteOpinion setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * Accepts null, just as the factory does.
     */
    @NonNull
    public ToRouteOpinion setRouteData(@Nullable RouteOpinionData routeData) {
      this.arguments.put("routeData", routeData);
      return this;
    }

    /**
     * Any int is stored, with no range check.
     */
    @NonNull
    public ToRouteOpinion setBackPageId(int backPageId) {
      this.arguments.put("backPageId", backPageId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("routeData")) {
        RouteOpinionData routeData = (RouteOpinionData) arguments.get("routeData");
        // A null routeData passes the null test and reaches putParcelable as null, whatever the
        // declared type.
        if (Parcelable.class.isAssignableFrom(RouteOpinionData.class) || routeData == null) {
          __result.putParcelable("routeData", Parcelable.class.cast(routeData));
        } else if (Serializable.class.isAssignableFrom(RouteOpinionData.class)) {
          __result.putSerializable("routeData", Serializable.class.cast(routeData));
        } else {
          throw new UnsupportedOperationException(RouteOpinionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("backPageId")) {
        // Unboxes the Integer the constructor always stored.
        int backPageId = (int) arguments.get("backPageId");
        __result.putInt("backPageId", backPageId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toRouteOpinion;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Default false here, matching getArguments for this action and differing from most others
      // in the class.
      if (!arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RouteOpinionData getRouteData() {
      // May return null, because neither the factory nor the setter rejects it.
      return (RouteOpinionData) arguments.get("routeData");
    }

    @SuppressWarnings("unchecked")
    public int getBackPageId() {
      // Unboxes without a default. The key was stored at construction.
      return (int) arguments.get("backPageId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Compares presence and then value for the flag, routeData and backPageId. A null routeData
      // equals only another null.
      ToRouteOpinion that = (ToRouteOpinion) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("routeData") != that.arguments.containsKey("routeData")) {
        return false;
      }
      if (getRouteData() != null ? !getRouteData().equals(that.getRouteData()) : that.getRouteData() != null) {
        return false;
      }
      if (arguments.containsKey("backPageId") != that.arguments.containsKey("backPageId")) {
        return false;
      }
      if (getBackPageId() != that.getBackPageId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * A null routeData contributes 0. With the flag unset, routeData null and backPageId 5: 31*1+0
     * = 31, 31*31+0 = 961, 31*961+5 = 29796, then 31*29796 + actionId = 923676 + actionId.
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
   * Request for the my-page action, with one optional flag.
   */
  public static class ToMyPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMyPage() {
    }

    /**
     * Optional. If it is never called, the Bundle holds true.
     */
    @NonNull
    public ToMyPage setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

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

    @Override
    public int getActionId() {
      return R.id.toMyPage;
    }

    /**
     * Returns the true default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    /**
     * Equal only if both objects set the flag, or both left it unset, and the effective values
     * match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMyPage that = (ToMyPage) object;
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

    /**
     * Unset: 31*1+1 = 32, then 31*32 + actionId = 992 + actionId. Set to false: 31*31 + actionId =
     * 961 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMyPage(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Request for the member action. It has three optional values, each written as a default
   * constant when unset: MemberPageTab.MEMBER, MemberPageFlow.MEMBER_INFO and
   * MemberPageInductionType.NONE.
   */
  public static class ToMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Takes nothing, because every value has a default.
     */
    private ToMember() {
    }

    /**
     * Rejects null, so a present key never maps to null.
     */
    @NonNull
    public ToMember setMemberPageTab(@NonNull MemberPageTab memberPageTab) {
      if (memberPageTab == null) {
        throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageTab", memberPageTab);
      return this;
    }

    /**
     * Same null rule as setMemberPageTab.
     */
    @NonNull
    public ToMember setMemberPageFlow(@NonNull MemberPageFlow memberPageFlow) {
      if (memberPageFlow == null) {
        throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageFlow", memberPageFlow);
      return this;
    }

    /**
     * Same null rule. The key written here differs from the inductionType key used by the course
     * introduction request.
     */
    @NonNull
    public ToMember setMemberPageInductionType(
        @NonNull MemberPageInductionType memberPageInductionType) {
      if (memberPageInductionType == null) {
        throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageInductionType", memberPageInductionType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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
        // The default skips the type test and goes straight to putSerializable.
        __result.putSerializable("memberPageTab", MemberPageTab.MEMBER);
      }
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

    @Override
    public int getActionId() {
      return R.id.toMember;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberPageTab getMemberPageTab() {
      // Returns whatever setMemberPageTab stored.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Checks presence and then value for each of the three keys in turn. Setting a value equal
      // to its default still makes the object unequal to a fresh one.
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

    /**
     * Folds the three hashes in order, with 0 for any that is unset, and then the action id.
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
      return "ToMember(actionId=" + getActionId() + "){"
          + "memberPageTab=" + getMemberPageTab()
          + ", memberPageFlow=" + getMemberPageFlow()
          + ", memberPageInductionType=" + getMemberPageInductionType()
          + "}";
    }
  }

  /**
   * Request for the member course introduction action, with two optional values defaulting to
   * MemberCoursePageType.PRO and MemberPageInductionType.NONE.
   */
  public static class ToMemberCourseIntroductionPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMemberCourseIntroductionPage() {
    }

    /**
     * Rejects null, then stores the course type for getArguments.
     */
    @NonNull
    public ToMemberCourseIntroductionPage setCourseType(
        @NonNull MemberCoursePageType courseType) {
      if (courseType == null) {
        throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("courseType", courseType);
      return this;
    }

    /**
     * Same null rule. The value is stored under inductionType.
     */
    @NonNull
    public ToMemberCourseIntroductionPage setInductionType(
        @NonNull MemberPageInductionType inductionType) {
      if (inductionType == null) {
        throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inductionType", inductionType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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
        // The default is written with putSerializable, without the type test that set values go
        // through.
        __result.putSerializable("courseType", MemberCoursePageType.PRO);
      }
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

    @Override
    public int getActionId() {
      return R.id.toMemberCourseIntroductionPage;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberCoursePageType getCourseType() {
      // Returns only a value stored by setCourseType.
      return (MemberCoursePageType) arguments.get("courseType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberPageInductionType getInductionType() {
      return (MemberPageInductionType) arguments.get("inductionType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Presence and then value, for courseType and then inductionType.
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
     * Multiplies by 31 before adding each part: courseType, then inductionType, then the action
     * id, with 0 for an unset value.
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
   * Request for the data settings action, carrying only isShowMainMenu, which defaults to true.
   */
  public static class ToSettingData implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSettingData() {
    }

    /**
     * Optional. Stores the flag and returns this.
     */
    @NonNull
    public ToSettingData setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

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

    @Override
    public int getActionId() {
      return R.id.toSettingData;
    }

    /**
     * Returns the true default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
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
      // Presence is compared before value, as in the other requests.
      ToSettingData that = (ToSettingData) object;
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

    /**
     * Unset gives 32 before the action id step, so the hash is 992 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSettingData(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Request for the map settings action, shaped exactly like ToSettingData apart from its action
   * id.
   */
  public static class ToSettingMap implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSettingMap() {
    }

    /**
     * Optional flag. Its default of true is applied in getArguments and the getter, not stored.
     */
    @NonNull
    public ToSettingMap setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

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

    @Override
    public int getActionId() {
      return R.id.toSettingMap;
    }

    /**
     * Returns the true default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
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
      // An explicit true differs from an unset flag here.
      ToSettingMap that = (ToSettingMap) object;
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

    /**
     * Unset: 31*1+1 = 32, then 992 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSettingMap(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Request for the map icon settings action, with the same single optional flag defaulting to
   * true.
   */
  public static class ToSettingMapIcon implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSettingMapIcon() {
    }

    /**
     * Stores the flag. Later calls overwrite it.
     */
    @NonNull
    public ToSettingMapIcon setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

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

    @Override
    public int getActionId() {
      return R.id.toSettingMapIcon;
    }

    /**
     * Returns the true default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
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
      // Presence, then value, then action id, as in the other requests.
      ToSettingMapIcon that = (ToSettingMapIcon) object;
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

    /**
     * Hash built from the effective flag and the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSettingMapIcon(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Request for the navigation settings action, with the single optional flag defaulting to true.
   */
  public static class ToSettingNavigation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSettingNavigation() {
    }

    /**
     * Stores the flag for getArguments and equals.
     */
    @NonNull
    public ToSettingNavigation setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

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

    @Override
    public int getActionId() {
      return R.id.toSettingNavigation;
    }

    /**
     * Returns the true default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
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
      // Presence and then value decide equality.
      ToSettingNavigation that = (ToSettingNavigation) object;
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

    /**
     * Same two-step hash as the other single-flag requests.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSettingNavigation(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Request for the velocity settings action, with the single optional flag defaulting to true.
   */
  public static class ToSettingVelocity implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSettingVelocity() {
    }

    /**
     * Stores the flag and returns this for chaining.
     */
    @NonNull
    public ToSettingVelocity setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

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

    @Override
    public int getActionId() {
      return R.id.toSettingVelocity;
    }

    /**
     * Returns the true default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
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
      // Compares presence before value, so an explicit true is unequal to an unset flag.
      ToSettingVelocity that = (ToSettingVelocity) object;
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

    /**
     * With the flag unset, the hash is 992 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSettingVelocity(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Request for the web-view action. It has three optional values: isShowMainMenu defaults to
   * false, and url and title default to null.
   */
  public static class ToWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWebView() {
    }

    /**
     * Optional. Unset, it is written as false for this action.
     */
    @NonNull
    public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * There is no format or null check. Any string, or null, is stored as given.
     */
    @NonNull
    public ToWebView setUrl(@Nullable String url) {
      this.arguments.put("url", url);
      return this;
    }

    /**
     * Same rule as setUrl. A null title still counts as set in equals.
     */
    @NonNull
    public ToWebView setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
        // The explicit null keeps url present in the Bundle even when it is unset.
        __result.putString("url", null);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toWebView;
    }

    /**
     * Returns the false default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Tested first so a missing key is not unboxed as null.
      if (!arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      // Returns null both when url was never set and when it was set to null.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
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
      // Compares presence and then value for the flag, url and title in that order.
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
     * With nothing set: 31*1+0 = 31, 31*31+0 = 961, 31*961+0 = 29791, then 31*29791 + actionId =
     * 923521 + actionId.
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
     * Prints null for an unset url or title, just as for one set to null.
     */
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
   * Request for the new spot opinion web-view action, with one required string and nothing
   * optional.
   */
  public static class ToNewSpotOpinionWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null, then stores the string, so the key is present from construction on.
     */
    private ToNewSpotOpinionWebView(@NonNull String lastRequestUrl) {
      if (lastRequestUrl == null) {
        throw new IllegalArgumentException("Argument \"lastRequestUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lastRequestUrl", lastRequestUrl);
    }

    /**
     * Replaces the string under the same null rule.
     */
    @NonNull
    public ToNewSpotOpinionWebView setLastRequestUrl(@NonNull String lastRequestUrl) {
      if (lastRequestUrl == null) {
        throw new IllegalArgumentException("Argument \"lastRequestUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lastRequestUrl", lastRequestUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lastRequestUrl")) {
        String lastRequestUrl = (String) arguments.get("lastRequestUrl");
        __result.putString("lastRequestUrl", lastRequestUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toNewSpotOpinionWebView;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLastRequestUrl() {
      // Non-null because both writers reject null.
      return (String) arguments.get("lastRequestUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Both instances always hold the key, so equality comes down to string equality and the
      // action id.
      ToNewSpotOpinionWebView that = (ToNewSpotOpinionWebView) object;
      if (arguments.containsKey("lastRequestUrl") != that.arguments.containsKey("lastRequestUrl")) {
        return false;
      }
      if (getLastRequestUrl() != null ? !getLastRequestUrl().equals(that.getLastRequestUrl()) : that.getLastRequestUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * 31*1 plus the string hash, then times 31 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLastRequestUrl() != null ? getLastRequestUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToNewSpotOpinionWebView(actionId=" + getActionId() + "){"
          + "lastRequestUrl=" + getLastRequestUrl()
          + "}";
    }
  }
}
