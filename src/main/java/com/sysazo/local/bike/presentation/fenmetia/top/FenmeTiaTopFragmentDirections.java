/*
 * Static factory methods build navigation request objects, each pairing one action id from R.id
 * with the arguments its destination expects. Actions without arguments come back as library
 * ActionOnlyNavDirections objects. The rest are nested classes that take required values in a
 * private constructor and optional ones through chained setters, all stored in a per-object map
 * keyed by argument name. getArguments turns that map into a fresh Bundle and writes a fixed
 * default for any optional key that was never set, so every value must be set before the bundle is
 * built. equals and hashCode look at the values, and equals also checks whether each key was set
 * explicitly.
 */
package com.sysazo.local.bike.presentation.fenmetia.top;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.address.AddressRegisterType;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.category.CategorySearchParam;
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType;
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType;
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderTabType;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Holds only static factories, and each one maps to a single action id. Required destination
 * values appear as factory parameters, and optional ones are left to setters on the returned
 * object.
 */
public class FenmeTiaTopFragmentDirections {
  /**
   * Private so the class is never instantiated; every member reached from outside is static.
   */
  private FenmeTiaTopFragmentDirections() {
  }

  /**
   * Both arguments are required for this destination. A null regist makes the ToAddressSearch
   * constructor throw IllegalArgumentException, and pageId is a primitive so it can't be missing.
   * The optional isShowMainMenu and word are set afterwards on the returned object.
   */
  public static ToAddressSearch toAddressSearch(@NonNull AddressRegisterType regist,
      int pageId) {
    return new ToAddressSearch(regist, pageId);
  }

  /**
   * Returns a fresh object with an empty map, so getArguments writes isFixedCenterPosition as
   * false until the setter is called.
   */
  public static ToCategoryResult toCategoryResult() {
    return new ToCategoryResult();
  }

  /**
   * Starts with no type or centerLocation set; getArguments then writes SPOT and null for them.
   */
  public static ToMapSelectSpot toMapSelectSpot() {
    return new ToMapSelectSpot();
  }

  /**
   * The only argument of this action, isShowMainMenu, is optional and defaults to true in the
   * bundle.
   */
  public static ToFenmeTiaResult toFenmeTiaResult() {
    return new ToFenmeTiaResult();
  }

  /**
   * This action has no arguments, so a library ActionOnlyNavDirections carrying just the id is
   * enough and no nested class is needed.
   */
  public static NavDirections toTouringRoadTop() {
    return new ActionOnlyNavDirections(R.id.toTouringRoadTop);
  }

  public static ToMyFolder toMyFolder() {
    return new ToMyFolder();
  }

  /**
   * Same pattern as toTouringRoadTop: the destination receives no arguments from this screen.
   */
  public static NavDirections toPhoneNumberTop() {
    return new ActionOnlyNavDirections(R.id.toPhoneNumberTop);
  }

  /**
   * All three member-page values are optional here. A caller that sets none gets the MEMBER,
   * MEMBER_INFO and NONE defaults written into the bundle.
   */
  public static ToMember toMember() {
    return new ToMember();
  }

  /**
   * type is required; passing null throws IllegalArgumentException from the constructor before any
   * object is returned.
   */
  public static ToMyArea toMyArea(@NonNull MyAreaType type) {
    return new ToMyArea(type);
  }

  /**
   * Every argument of the route search action is optional, so the factory takes no parameters.
   */
  public static ToRouteSearchTop toRouteSearchTop() {
    return new ToRouteSearchTop();
  }

  /**
   * Only spot is required. Six further values such as from, direction and arrivalTime are set
   * through chained setters and otherwise get defaults in the bundle.
   */
  public static ToSpotDetail toSpotDetail(@NonNull Spot spot) {
    return new ToSpotDetail(spot);
  }

  /**
   * categorySearchParam is required and null-checked in the constructor; isShowMainMenu stays
   * optional.
   */
  public static ToCategoryTop toCategoryTop(@NonNull CategorySearchParam categorySearchParam) {
    return new ToCategoryTop(categorySearchParam);
  }

  /**
   * Both values are required, and the constructor checks them in parameter order, so a null
   * categorySearchParam is reported before parentName is looked at.
   */
  public static ToSubCategory toSubCategory(@NonNull CategorySearchParam categorySearchParam,
      @NonNull String parentName) {
    return new ToSubCategory(categorySearchParam, parentName);
  }

  /**
   * param is required; the origin value from is optional and falls back to UNDEFINED in the
   * bundle.
   */
  public static ToRouteSearchResult toRouteSearchResult(@NonNull RouteSearchParam param) {
    return new ToRouteSearchResult(param);
  }

  /**
   * Directions to the result screen with a single optional boolean. It is the smallest case of how
   * the nested classes store, default and compare their values.
   */
  public static class ToFenmeTiaResult implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A key is present only after its setter or the
     * constructor has stored it, and that presence drives both the defaults in getArguments and
     * the presence checks in equals.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToFenmeTiaResult() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToFenmeTiaResult setIsShowMainMenu(boolean isShowMainMenu) {
      // Autoboxes the flag into the map and returns this so calls can be chained; a second call
      // simply overwrites the earlier value.
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setter calls made later show up in the next bundle
      // and leave earlier bundles unchanged.
      Bundle __outBundle = new Bundle();
      // When the flag was never set, true is written instead, so the receiving side always finds
      // the key in the bundle.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toFenmeTiaResult;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Checks the key first because unboxing a missing entry with the boolean cast would throw
      // NullPointerException; the fallback true matches the bundle default.
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses a getClass comparison rather than instanceof, so only objects of exactly this class
      // can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToFenmeTiaResult that = (ToFenmeTiaResult) object;
      // Explicitly set and defaulted values are told apart: an object after
      // setIsShowMainMenu(true) is not equal to a fresh one, even though both return true from the
      // getter and produce the same bundle.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      // getActionId returns a constant for this class, so this check never fails once the class
      // check has passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example for a fresh object: result starts at 1, the default true adds 1 to give 31
      // * 1 + 1 = 32, and the action id makes the final value 31 * 32 + id = 992 + id. Key
      // presence is not hashed, which still keeps equal objects at equal hashes.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints values through the getters, so an unset flag shows as its default true.
      return "ToFenmeTiaResult(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Directions to the address search screen. regist and pageId are fixed at construction, and
   * isShowMainMenu and word are optional extras.
   */
  public static class ToAddressSearch implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAddressSearch(@NonNull AddressRegisterType regist, int pageId) {
      // Rejects a null regist at runtime, because the @NonNull annotation alone is not enforced;
      // the check runs before anything is stored.
      if (regist == null) {
        throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regist", regist);
      // pageId is always stored here and no method removes keys, so the key stays present for the
      // object's lifetime.
      this.arguments.put("pageId", pageId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAddressSearch setRegist(@NonNull AddressRegisterType regist) {
      // Same null rule as the constructor, so the map can never hold a null regist.
      if (regist == null) {
        throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regist", regist);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAddressSearch setPageId(int pageId) {
      // pageId is a primitive, so no null check applies; the new value replaces the one given to
      // the constructor.
      this.arguments.put("pageId", pageId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAddressSearch setIsShowMainMenu(boolean isShowMainMenu) {
      // Optional flag; when it is never set, getArguments and getIsShowMainMenu both fall back to
      // true.
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAddressSearch setWord(@Nullable String word) {
      // null is accepted and stored under the key, which makes the key present. That matters to
      // equals, even though the bundle ends up holding null for word either way.
      this.arguments.put("word", word);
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
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      if (arguments.containsKey("regist")) {
        AddressRegisterType regist = (AddressRegisterType) arguments.get("regist");
        // Chooses the Bundle method from the declared class, not from the runtime value: a
        // Parcelable type is written with putParcelable, otherwise a Serializable type with
        // putSerializable. A null value takes the first branch whatever the type, since
        // Parcelable.class.cast(null) returns null, so the key is written holding null.
        if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || regist == null) {
          __outBundle.putParcelable("regist", Parcelable.class.cast(regist));
        } else if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
          __outBundle.putSerializable("regist", Serializable.class.cast(regist));
        } else {
          // Reached only when the declared type implements neither interface; the error surfaces
          // when getArguments runs, not when the value was set.
          throw new UnsupportedOperationException(AddressRegisterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // No else branch with a default, because the constructor always stores pageId; the same
      // holds for regist above.
      if (arguments.containsKey("pageId")) {
        // Unboxes the stored Integer back to int before writing it with putInt.
        int pageId = (int) arguments.get("pageId");
        __outBundle.putInt("pageId", pageId);
      }
      if (arguments.containsKey("word")) {
        String word = (String) arguments.get("word");
        __outBundle.putString("word", word);
      } else {
        // An unset word is still written, holding null, so the key exists in the bundle either
        // way.
        __outBundle.putString("word", null);
      }
      return __outBundle;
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

    @SuppressWarnings("unchecked")
    public int getPageId() {
      // Casts without a containsKey guard, unlike getIsShowMainMenu. This works only because the
      // constructor always stores pageId; a missing key here would throw NullPointerException on
      // unboxing.
      return (int) arguments.get("pageId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getWord() {
      return (String) arguments.get("word");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAddressSearch that = (ToAddressSearch) object;
      // Fields are compared in a fixed order, presence first and then value, and the method
      // returns false at the first difference.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("regist") != that.arguments.containsKey("regist")) {
        return false;
      }
      // Null-tolerant comparison written out by hand; regist is never null in practice, because
      // both the constructor and setRegist reject null.
      if (getRegist() != null ? !getRegist().equals(that.getRegist()) : that.getRegist() != null) {
        return false;
      }
      if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
        return false;
      }
      if (getPageId() != that.getPageId()) {
        return false;
      }
      // Example: calling setWord(null) on one object and never calling setWord on another leaves
      // both getWord results null and both bundles holding null for word. The objects still
      // compare unequal, because only the first contains the key.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Each field folds in with multiplier 31, in the same order equals uses; int overflow simply
      // wraps around.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getRegist() != null ? getRegist().hashCode() : 0);
      // pageId is added as its plain int value, so a negative id makes a negative contribution.
      result = 31 * result + getPageId();
      result = 31 * result + (getWord() != null ? getWord().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes all four values and the action id; word prints as null when unset.
      return "ToAddressSearch(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", regist=" + getRegist()
          + ", pageId=" + getPageId()
          + ", word=" + getWord()
          + "}";
    }
  }

  /**
   * Directions to the folder screen. Unlike the other nested classes here, isShowMainMenu defaults
   * to false, and tabType is optional with a default of ALL.
   */
  public static class ToMyFolder implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMyFolder() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMyFolder setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMyFolder setTabType(@NonNull MyFolderTabType tabType) {
      // A null tabType is refused, so once set, the stored value is never null.
      if (tabType == null) {
        throw new IllegalArgumentException("Argument \"tabType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tabType", tabType);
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
        // The default here is false, unlike the true default the other classes use for this key;
        // the getter below mirrors it.
        __outBundle.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("tabType")) {
        MyFolderTabType tabType = (MyFolderTabType) arguments.get("tabType");
        // Same type-based branch choice as elsewhere: the MyFolderTabType class decides the
        // method, and a null value would go through putParcelable.
        if (Parcelable.class.isAssignableFrom(MyFolderTabType.class) || tabType == null) {
          __outBundle.putParcelable("tabType", Parcelable.class.cast(tabType));
        } else if (Serializable.class.isAssignableFrom(MyFolderTabType.class)) {
          __outBundle.putSerializable("tabType", Serializable.class.cast(tabType));
        } else {
          throw new UnsupportedOperationException(MyFolderTabType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When no tab was chosen, ALL is written, cast to Serializable and stored with
        // putSerializable.
        __outBundle.putSerializable("tabType", (Serializable) MyFolderTabType.ALL);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMyFolder;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : false;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MyFolderTabType getTabType() {
      // Reads the map only, so before setTabType is called this returns null, even though
      // getArguments writes ALL for the same key; toString and hashCode see that null too.
      return (MyFolderTabType) arguments.get("tabType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMyFolder that = (ToMyFolder) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("tabType") != that.arguments.containsKey("tabType")) {
        return false;
      }
      // Compares tab types with equals once both sides agree on whether the key was set.
      if (getTabType() != null ? !getTabType().equals(that.getTabType()) : that.getTabType() != null) {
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
      // For a fresh object the flag and the tab both contribute 0: 31 * 1 + 0 = 31, then 31 * 31 +
      // 0 = 961, and the result is 31 * 961 + id = 29791 + id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getTabType() != null ? getTabType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMyFolder(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", tabType=" + getTabType()
          + "}";
    }
  }

  /**
   * Directions to the member page with three optional values. Each setter rejects null, and each
   * value has its own default in the bundle.
   */
  public static class ToMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMember() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMember setMemberPageTab(@NonNull MemberPageTab memberPageTab) {
      // Refuses null, so the map holds either no entry or a non-null tab.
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
      // The same null rule applies to all three setters of this class, so a stored member value is
      // never null.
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
      // The three blocks below share one shape: write the stored value through the type-based
      // branch, or the class's default constant when the key is absent.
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
        // Default tab MEMBER, written with putSerializable through an explicit Serializable cast.
        __outBundle.putSerializable("memberPageTab", (Serializable) MemberPageTab.MEMBER);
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
        // Default flow MEMBER_INFO when no flow was set.
        __outBundle.putSerializable("memberPageFlow", (Serializable) MemberPageFlow.MEMBER_INFO);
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
        // Default induction type NONE, so a bundle from this class always carries all three keys.
        __outBundle.putSerializable("memberPageInductionType", (Serializable) MemberPageInductionType.NONE);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMember;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberPageTab getMemberPageTab() {
      // Returns null until setMemberPageTab is called, because the bundle default is not copied
      // into the map; the other two getters behave the same way.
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
      ToMember that = (ToMember) object;
      // Presence of each key is compared before its value, so an explicitly set MEMBER tab and an
      // unset tab make two objects unequal.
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
      // Unset values hash as 0 here, matching the null the getters return for them.
      result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
      result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
      result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset values print as null here, not as the MEMBER, MEMBER_INFO and NONE defaults the
      // bundle carries.
      return "ToMember(actionId=" + getActionId() + "){"
          + "memberPageTab=" + getMemberPageTab()
          + ", memberPageFlow=" + getMemberPageFlow()
          + ", memberPageInductionType=" + getMemberPageInductionType()
          + "}";
    }
  }

  /**
   * Directions to the area screen. The area type is required, and the menu flag is optional with a
   * default of true.
   */
  public static class ToMyArea implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMyArea(@NonNull MyAreaType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      // Stored only after the null check, so a constructed object always holds a non-null type.
      this.arguments.put("type", type);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMyArea setType(@NonNull MyAreaType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMyArea setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // No default branch, because type is always present after construction.
      if (arguments.containsKey("type")) {
        MyAreaType type = (MyAreaType) arguments.get("type");
        if (Parcelable.class.isAssignableFrom(MyAreaType.class) || type == null) {
          __outBundle.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(MyAreaType.class)) {
          __outBundle.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(MyAreaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Falls back to true when the flag was not set, matching getIsShowMainMenu.
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      return __outBundle;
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

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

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
      // type is compared with equals and is never null in practice, since both the constructor and
      // setType refuse null.
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
   * Directions to the spot detail screen, the class here with the most arguments: a required spot
   * plus six optional primitive and object values.
   */
  public static class ToSpotDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSpotDetail(@NonNull Spot spot) {
      if (spot == null) {
        throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
      }
      // Stored after the null check, so getSpot returns a non-null value for every constructed
      // object.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setFrom(@NonNull SpotDetailFromType from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setDirection(float direction) {
      // direction is boxed as a Float; any float, including NaN or a negative value, is accepted
      // without a range check.
      this.arguments.put("direction", direction);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setBottomSheetState(
        @NonNull BottomSheetStateParam bottomSheetState) {
      if (bottomSheetState == null) {
        throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bottomSheetState", bottomSheetState);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setArrivalTime(@Nullable Date arrivalTime) {
      // arrivalTime may be null; storing null still marks the key as present.
      this.arguments.put("arrivalTime", arrivalTime);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setArrivalMinute(int arrivalMinute) {
      // No range check on arrivalMinute; negative values are stored as given.
      this.arguments.put("arrivalMinute", arrivalMinute);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSpotDetail setMyRouteResult(@Nullable MyRouteResult myRouteResult) {
      // A null myRouteResult is allowed and, like arrivalTime, marks the key as set.
      this.arguments.put("myRouteResult", myRouteResult);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // spot has no default branch, since the constructor always stores it.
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
        // from falls back to UNDEFINED when setFrom was not called.
        __outBundle.putSerializable("from", (Serializable) SpotDetailFromType.UNDEFINED);
      }
      if (arguments.containsKey("direction")) {
        // The float cast unboxes the stored Float. A null entry would make it throw
        // NullPointerException, but setDirection takes a primitive and so can't store null.
        float direction = (float) arguments.get("direction");
        __outBundle.putFloat("direction", direction);
      } else {
        // Default 0.0f, the same value getDirection returns for an unset key.
        __outBundle.putFloat("direction", 0.0f);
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
        // bottomSheetState defaults to HALF_EXPANDED.
        __outBundle.putSerializable("bottomSheetState", (Serializable) BottomSheetStateParam.HALF_EXPANDED);
      }
      if (arguments.containsKey("arrivalTime")) {
        Date arrivalTime = (Date) arguments.get("arrivalTime");
        // java.util.Date implements Serializable but not Parcelable, so a non-null time is written
        // with putSerializable. A null time, whether set or unset, ends up as a null entry under
        // the key.
        if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
          __outBundle.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
        } else if (Serializable.class.isAssignableFrom(Date.class)) {
          __outBundle.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
        } else {
          throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("arrivalTime", null);
      }
      if (arguments.containsKey("arrivalMinute")) {
        int arrivalMinute = (int) arguments.get("arrivalMinute");
        __outBundle.putInt("arrivalMinute", arrivalMinute);
      } else {
        // arrivalMinute defaults to 0 when unset.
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
        // An unset route result is written as a null entry, mirroring the arrivalTime default.
        __outBundle.putSerializable("myRouteResult", null);
      }
      return __outBundle;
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
      // Returns null rather than UNDEFINED until setFrom is called; getBottomSheetState likewise
      // returns null instead of HALF_EXPANDED when unset.
      return (SpotDetailFromType) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    public float getDirection() {
      // Guarded by containsKey, so an unset direction yields 0.0f instead of a failed unboxing.
      return arguments.containsKey("direction") ? (float) arguments.get("direction") : 0.0f;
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

    @SuppressWarnings("unchecked")
    public int getArrivalMinute() {
      // Guarded the same way; an unset minute reads as 0.
      return arguments.containsKey("arrivalMinute") ? (int) arguments.get("arrivalMinute") : 0;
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
      // Float.compare is used rather than ==, so two NaN directions count as equal while 0.0f and
      // -0.0f do not. This keeps equals consistent with the floatToIntBits hash below.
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
      // Date.equals compares millisecond time values, so two distinct Date objects for the same
      // instant count as equal.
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

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      // floatToIntBits turns the direction into its raw bit pattern: the default 0.0f contributes
      // 0, while -0.0f contributes a different, non-zero value.
      result = 31 * result + Float.floatToIntBits(getDirection());
      result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
      result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
      // arrivalMinute is added as its plain int value.
      result = 31 * result + getArrivalMinute();
      result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists all seven values; an unset from or bottomSheetState prints as null, not as its
      // bundle default.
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
   * Directions to the category screen, with a required search parameter object and the optional
   * menu flag.
   */
  public static class ToCategoryTop implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCategoryTop(@NonNull CategorySearchParam categorySearchParam) {
      // The same null check guards setCategorySearchParam, so the stored parameter is never null.
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categorySearchParam", categorySearchParam);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCategoryTop setCategorySearchParam(
        @NonNull CategorySearchParam categorySearchParam) {
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categorySearchParam", categorySearchParam);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCategoryTop setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Written without a default branch, since the constructor guarantees the key; the
      // parameter's class decides between putParcelable and putSerializable.
      if (arguments.containsKey("categorySearchParam")) {
        CategorySearchParam categorySearchParam = (CategorySearchParam) arguments.get("categorySearchParam");
        if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || categorySearchParam == null) {
          __outBundle.putParcelable("categorySearchParam", Parcelable.class.cast(categorySearchParam));
        } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
          __outBundle.putSerializable("categorySearchParam", Serializable.class.cast(categorySearchParam));
        } else {
          throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // The menu flag defaults to true here as well.
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toCategoryTop;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CategorySearchParam getCategorySearchParam() {
      return (CategorySearchParam) arguments.get("categorySearchParam");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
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
      // CategorySearchParam is compared with its own equals, so equality depends on how that class
      // defines it.
      if (getCategorySearchParam() != null ? !getCategorySearchParam().equals(that.getCategorySearchParam()) : that.getCategorySearchParam() != null) {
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
      result = 31 * result + (getCategorySearchParam() != null ? getCategorySearchParam().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCategoryTop(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", categorySearchParam=" + getCategorySearchParam()
          + "}";
    }
  }

  /**
   * Directions to the route search screen. All four arguments are optional: the menu flag defaults
   * to true, two further flags default to false, and the spot data object may be null.
   */
  public static class ToRouteSearchTop implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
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
      // Accepts null, and setting null still counts as set for equals.
      this.arguments.put("designatedRouteSpotData", designatedRouteSpotData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRouteSearchTop setIsMapMode(boolean isMapMode) {
      // Boxed into the map like the other flags; calling it with false still marks the key as
      // present.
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
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      if (arguments.containsKey("designatedRouteSpotData")) {
        DesignatedRouteSearchSpotData designatedRouteSpotData = (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
        if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || designatedRouteSpotData == null) {
          __outBundle.putParcelable("designatedRouteSpotData", Parcelable.class.cast(designatedRouteSpotData));
        } else if (Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
          __outBundle.putSerializable("designatedRouteSpotData", Serializable.class.cast(designatedRouteSpotData));
        } else {
          throw new UnsupportedOperationException(DesignatedRouteSearchSpotData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Missing spot data means a null entry under designatedRouteSpotData, so the key is always
        // present in the bundle.
        __outBundle.putSerializable("designatedRouteSpotData", null);
      }
      if (arguments.containsKey("isMapMode")) {
        boolean isMapMode = (boolean) arguments.get("isMapMode");
        __outBundle.putBoolean("isMapMode", isMapMode);
      } else {
        // isMapMode and isFromFeatureRoadMap both default to false.
        __outBundle.putBoolean("isMapMode", false);
      }
      if (arguments.containsKey("isFromFeatureRoadMap")) {
        boolean isFromFeatureRoadMap = (boolean) arguments.get("isFromFeatureRoadMap");
        __outBundle.putBoolean("isFromFeatureRoadMap", isFromFeatureRoadMap);
      } else {
        __outBundle.putBoolean("isFromFeatureRoadMap", false);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toRouteSearchTop;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
      return (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsMapMode() {
      // Mirrors the bundle default of false for an unset isMapMode.
      return arguments.containsKey("isMapMode") ? (boolean) arguments.get("isMapMode") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromFeatureRoadMap() {
      return arguments.containsKey("isFromFeatureRoadMap") ? (boolean) arguments.get("isFromFeatureRoadMap") : false;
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
      // Compared through the spot data's own equals when this side holds a value; two nulls count
      // as equal.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example for a fresh object: 31 * 1 + 1 = 32 for the flag, 31 * 32 + 0 = 992 for the
      // absent spot data, 31 * 992 + 0 = 30752 and 31 * 30752 + 0 = 953312 for the two false
      // flags, then 31 * 953312 + id for the action id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getDesignatedRouteSpotData() != null ? getDesignatedRouteSpotData().hashCode() : 0);
      result = 31 * result + (getIsMapMode() ? 1 : 0);
      result = 31 * result + (getIsFromFeatureRoadMap() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows all four values; an unset designatedRouteSpotData prints as null, matching its
      // bundle default.
      return "ToRouteSearchTop(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", designatedRouteSpotData=" + getDesignatedRouteSpotData()
          + ", isMapMode=" + getIsMapMode()
          + ", isFromFeatureRoadMap=" + getIsFromFeatureRoadMap()
          + "}";
    }
  }

  /**
   * Directions to the subcategory screen, with two required values (the search parameter and a
   * parent name string) plus the optional menu flag.
   */
  public static class ToSubCategory implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSubCategory(@NonNull CategorySearchParam categorySearchParam,
        @NonNull String parentName) {
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      // categorySearchParam is stored before parentName is checked. If parentName is null the
      // constructor throws, and the partly filled object is never returned.
      this.arguments.put("categorySearchParam", categorySearchParam);
      if (parentName == null) {
        throw new IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentName", parentName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSubCategory setCategorySearchParam(
        @NonNull CategorySearchParam categorySearchParam) {
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categorySearchParam", categorySearchParam);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSubCategory setParentName(@NonNull String parentName) {
      // An empty string passes this check; only null is refused.
      if (parentName == null) {
        throw new IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentName", parentName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSubCategory setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("categorySearchParam")) {
        CategorySearchParam categorySearchParam = (CategorySearchParam) arguments.get("categorySearchParam");
        if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || categorySearchParam == null) {
          __outBundle.putParcelable("categorySearchParam", Parcelable.class.cast(categorySearchParam));
        } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
          __outBundle.putSerializable("categorySearchParam", Serializable.class.cast(categorySearchParam));
        } else {
          throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // parentName is always present after construction, so it is written with putString and needs
      // no default.
      if (arguments.containsKey("parentName")) {
        String parentName = (String) arguments.get("parentName");
        __outBundle.putString("parentName", parentName);
      }
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toSubCategory;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CategorySearchParam getCategorySearchParam() {
      return (CategorySearchParam) arguments.get("categorySearchParam");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getParentName() {
      return (String) arguments.get("parentName");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSubCategory that = (ToSubCategory) object;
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
      if (arguments.containsKey("parentName") != that.arguments.containsKey("parentName")) {
        return false;
      }
      // Strings compare by content, so equal names from different sources still match.
      if (getParentName() != null ? !getParentName().equals(that.getParentName()) : that.getParentName() != null) {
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
      result = 31 * result + (getCategorySearchParam() != null ? getCategorySearchParam().hashCode() : 0);
      // parentName is never null, so its String.hashCode is always used; an empty name hashes to
      // 0.
      result = 31 * result + (getParentName() != null ? getParentName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSubCategory(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", categorySearchParam=" + getCategorySearchParam()
          + ", parentName=" + getParentName()
          + "}";
    }
  }

  /**
   * Directions to the category result screen, carrying only the optional isFixedCenterPosition
   * flag.
   */
  public static class ToCategoryResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCategoryResult() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCategoryResult setIsFixedCenterPosition(boolean isFixedCenterPosition) {
      this.arguments.put("isFixedCenterPosition", isFixedCenterPosition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isFixedCenterPosition")) {
        boolean isFixedCenterPosition = (boolean) arguments.get("isFixedCenterPosition");
        __outBundle.putBoolean("isFixedCenterPosition", isFixedCenterPosition);
      } else {
        // Defaults to false, matching getIsFixedCenterPosition.
        __outBundle.putBoolean("isFixedCenterPosition", false);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toCategoryResult;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFixedCenterPosition() {
      return arguments.containsKey("isFixedCenterPosition") ? (boolean) arguments.get("isFixedCenterPosition") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCategoryResult that = (ToCategoryResult) object;
      // A flag set to false and one left unset both read false but differ in presence, so the two
      // objects are unequal.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Fresh object: 31 * 1 + 0 = 31, then 31 * 31 + id = 961 + id.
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
   * Directions to the map spot selection screen. Both arguments are optional: the type defaults to
   * SPOT and the center location to null.
   */
  public static class ToMapSelectSpot implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMapSelectSpot() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMapSelectSpot setType(@NonNull MapSelectSpotType type) {
      // A null type is refused, while the center location below may be null.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMapSelectSpot setCenterLocation(@Nullable Coord centerLocation) {
      this.arguments.put("centerLocation", centerLocation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("type")) {
        MapSelectSpotType type = (MapSelectSpotType) arguments.get("type");
        if (Parcelable.class.isAssignableFrom(MapSelectSpotType.class) || type == null) {
          __outBundle.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(MapSelectSpotType.class)) {
          __outBundle.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(MapSelectSpotType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // SPOT is written when no type was chosen.
        __outBundle.putSerializable("type", (Serializable) MapSelectSpotType.SPOT);
      }
      if (arguments.containsKey("centerLocation")) {
        Coord centerLocation = (Coord) arguments.get("centerLocation");
        if (Parcelable.class.isAssignableFrom(Coord.class) || centerLocation == null) {
          __outBundle.putParcelable("centerLocation", Parcelable.class.cast(centerLocation));
        } else if (Serializable.class.isAssignableFrom(Coord.class)) {
          __outBundle.putSerializable("centerLocation", Serializable.class.cast(centerLocation));
        } else {
          throw new UnsupportedOperationException(Coord.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // A missing center location gives a null entry under the key.
        __outBundle.putSerializable("centerLocation", null);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMapSelectSpot;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MapSelectSpotType getType() {
      // Returns null until setType is called, although the bundle carries SPOT for an unset type.
      return (MapSelectSpotType) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Coord getCenterLocation() {
      return (Coord) arguments.get("centerLocation");
    }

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
      // Coord values compare through their own equals method.
      if (getCenterLocation() != null ? !getCenterLocation().equals(that.getCenterLocation()) : that.getCenterLocation() != null) {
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
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getCenterLocation() != null ? getCenterLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset type prints as null rather than SPOT.
      return "ToMapSelectSpot(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", centerLocation=" + getCenterLocation()
          + "}";
    }
  }

  /**
   * Directions to the route search result screen. The search parameter object is required and the
   * origin type is optional.
   */
  public static class ToRouteSearchResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRouteSearchResult(@NonNull RouteSearchParam param) {
      if (param == null) {
        throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
      }
      // Stored after the null check, so getParam never returns null for a constructed object.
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
      // null is refused; an unset from is handled only in getArguments, which writes UNDEFINED.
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
        // param is always present, so only the type-based choice between putParcelable and
        // putSerializable applies.
        if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || param == null) {
          __outBundle.putParcelable("param", Parcelable.class.cast(param));
        } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
          __outBundle.putSerializable("param", Serializable.class.cast(param));
        } else {
          throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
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
        __outBundle.putSerializable("from", (Serializable) RouteResultFromType.UNDEFINED);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toRouteSearchResult;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteSearchParam getParam() {
      return (RouteSearchParam) arguments.get("param");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteResultFromType getFrom() {
      // Returns null rather than UNDEFINED when setFrom was never called.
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
      // Presence of from is checked before its value, so setFrom(UNDEFINED) and no setFrom call
      // give unequal objects.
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
      // param always contributes its own hash, since it can't be null; an unset from adds 0.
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
}
