/*
 * Builds the navigation requests that leave the my-page screen, for use with AndroidX Navigation's
 * NavDirections. Static factories return either a plain ActionOnlyNavDirections with no arguments
 * or one builder object per destination. Each builder keeps its arguments in a private map filled
 * by chained setters. getArguments copies the map into a new Bundle and writes a default for every
 * key the caller left unset. The getters read the same map, and equals, hashCode and toString are
 * built from those getters plus the action id.
 */
package com.sysazo.local.bike.presentation.mypage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.MapGarage;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType;
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderTabType;
import com.sysazo.local.bike.presentation.setting.garage.Garage;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only static factories are exposed, and the private constructor below prevents instances, so
 * callers start from a factory and chain setters on the object it returns.
 */
public class MyPageFragmentDirections {
  private MyPageFragmentDirections() {
  }

  @NonNull
  public static ToWebView toWebView() {
    return new ToWebView();
  }

  /**
   * No arguments travel with this action, so ActionOnlyNavDirections supplies just the action id
   * and an empty Bundle; toDeleteHistory below works the same way.
   */
  @NonNull
  public static NavDirections toMyPageTop() {
    return new ActionOnlyNavDirections(R.id.toMyPageTop);
  }

  @NonNull
  public static NavDirections toDeleteHistory() {
    return new ActionOnlyNavDirections(R.id.toDeleteHistory);
  }

  /**
   * The only factory with a parameter: type has no default, so it must be given up front and is
   * checked in the constructor instead of being left to a setter.
   */
  @NonNull
  public static ToMyArea toMyArea(@NonNull MyAreaType type) {
    return new ToMyArea(type);
  }

  @NonNull
  public static ToMyFolder toMyFolder() {
    return new ToMyFolder();
  }

  @NonNull
  public static ToSettingGarage toSettingGarage() {
    return new ToSettingGarage();
  }

  /**
   * Starts with an empty map; every argument of ToMember has a fallback value that getArguments
   * writes when its setter was never called.
   */
  @NonNull
  public static ToMember toMember() {
    return new ToMember();
  }

  /**
   * Carries three optional arguments; getArguments fills in false for isShowMainMenu and null for
   * url and title when they are unset.
   */
  public static class ToWebView implements NavDirections {
    /**
     * The map keys match the Bundle keys. A key is present only after its setter has run, and
     * getArguments, the getters and equals all test that with containsKey.
     */
    private final HashMap arguments = new HashMap();

    private ToWebView() {
    }

    @NonNull
    public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @NonNull
    public ToWebView setUrl(@Nullable String url) {
      // A null url is stored as a present key. equals therefore treats setUrl(null) as different
      // from never calling it, although both produce a null url in the Bundle.
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public ToWebView setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setters called afterwards do not change a Bundle
      // that was already returned. Every key is always written, so the receiving side finds all
      // three even when nothing was set.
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
      // The resource id selects the navigation action. Navigation reads it together with
      // getArguments when this object is passed to navigate.
      return R.id.toWebView;
    }

    public boolean getIsShowMainMenu() {
      // Returns the default of false when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      // Returns null both when the url was never set and when it was set to null; only the map's
      // containsKey tells the two cases apart.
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
      ToWebView that = (ToWebView) object;
      // Presence is compared before value. A fresh ToWebView and one given
      // setIsShowMainMenu(false) are unequal, even though their Bundles are identical.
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

    @Override
    public int hashCode() {
      // hashCode ignores presence, so the two cases that equals separates still share a hash,
      // which the equals/hashCode contract allows. With nothing set, the fold gives 31, then 961,
      // then 29791, and finally 923521 plus the action id.
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so an unset isShowMainMenu prints as false while an unset url or
      // title prints as null.
      return "ToWebView(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", url=" + getUrl()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Unlike the other builders, type is required at construction, and isShowMainMenu defaults to
   * true rather than false.
   */
  public static class ToMyArea implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMyArea(@NonNull MyAreaType type) {
      // This runtime check backs the @NonNull annotation, which alone does not stop a null from a
      // caller. A null fails here at the call site instead of later, during navigation.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    public ToMyArea setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @NonNull
    public ToMyArea setType(@NonNull MyAreaType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // The default here is true, while ToWebView and ToMyFolder default the same key to false.
        __result.putBoolean("isShowMainMenu", true);
      }
      // The constructor always stores type, so this branch always runs, and unlike the other
      // builders there is no else branch with a default.
      if (arguments.containsKey("type")) {
        MyAreaType type = (MyAreaType) arguments.get("type");
        // The Bundle call is chosen by the declared class, not by the value. Parcelable types use
        // putParcelable, and other Serializable types, which include every enum, use
        // putSerializable. A null value takes the putParcelable path because casting null to
        // either interface succeeds. The exception is reached only for a type that is neither
        // Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(MyAreaType.class) || type == null) {
          __result.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(MyAreaType.class)) {
          __result.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(MyAreaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toMyArea;
    }

    public boolean getIsShowMainMenu() {
      // Returns the default of true when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isShowMainMenu")) {
        return true;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MyAreaType getType() {
      // Never returns null here, because both the constructor and setType reject null before
      // storing.
      return (MyAreaType) arguments.get("type");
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
      // Presence is compared first, as in ToWebView, so an explicit setIsShowMainMenu(true) makes
      // this unequal to an otherwise identical object that relies on the default.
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
   * Carries a menu flag that defaults to false and a tab type that defaults to
   * MyFolderTabType.ALL.
   */
  public static class ToMyFolder implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMyFolder() {
    }

    @NonNull
    public ToMyFolder setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @NonNull
    public ToMyFolder setTabType(@NonNull MyFolderTabType tabType) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("tabType")) {
        MyFolderTabType tabType = (MyFolderTabType) arguments.get("tabType");
        if (Parcelable.class.isAssignableFrom(MyFolderTabType.class) || tabType == null) {
          __result.putParcelable("tabType", Parcelable.class.cast(tabType));
        } else if (Serializable.class.isAssignableFrom(MyFolderTabType.class)) {
          __result.putSerializable("tabType", Serializable.class.cast(tabType));
        } else {
          throw new UnsupportedOperationException(MyFolderTabType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset tabType is written as MyFolderTabType.ALL through putSerializable, which
        // compiles only because that type is Serializable.
        __result.putSerializable("tabType", MyFolderTabType.ALL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toMyFolder;
    }

    public boolean getIsShowMainMenu() {
      // Returns the default of false when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MyFolderTabType getTabType() {
      // Reads only the map, so it returns null until setTabType is called, even though the Bundle
      // would carry ALL; getArguments shows the tab that actually travels.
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
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      // A null tabType contributes 0, the same as a missing key, so unset and set objects can
      // still collide here while equals keeps them apart.
      result = 31 * result + (getTabType() != null ? getTabType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset tabType prints as null here, not as the ALL that getArguments would send.
      return "ToMyFolder(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", tabType=" + getTabType()
          + "}";
    }
  }

  /**
   * Carries an optional garage, a selectedGarage that may not be set to null but has a default,
   * and a flag that defaults to false.
   */
  public static class ToSettingGarage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSettingGarage() {
    }

    @NonNull
    public ToSettingGarage setGarage(@Nullable Garage garage) {
      this.arguments.put("garage", garage);
      return this;
    }

    @NonNull
    public ToSettingGarage setSelectedGarage(@NonNull MapGarage selectedGarage) {
      if (selectedGarage == null) {
        throw new IllegalArgumentException("Argument \"selectedGarage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedGarage", selectedGarage);
      return this;
    }

    @NonNull
    public ToSettingGarage setReturnResultOnSelect(boolean returnResultOnSelect) {
      this.arguments.put("returnResultOnSelect", returnResultOnSelect);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("garage")) {
        Garage garage = (Garage) arguments.get("garage");
        // A null garage goes through putParcelable, and an unset one through putSerializable with
        // null. Either way the key exists in the Bundle with a null value.
        if (Parcelable.class.isAssignableFrom(Garage.class) || garage == null) {
          __result.putParcelable("garage", Parcelable.class.cast(garage));
        } else if (Serializable.class.isAssignableFrom(Garage.class)) {
          __result.putSerializable("garage", Serializable.class.cast(garage));
        } else {
          throw new UnsupportedOperationException(Garage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("garage", null);
      }
      if (arguments.containsKey("selectedGarage")) {
        MapGarage selectedGarage = (MapGarage) arguments.get("selectedGarage");
        if (Parcelable.class.isAssignableFrom(MapGarage.class) || selectedGarage == null) {
          __result.putParcelable("selectedGarage", Parcelable.class.cast(selectedGarage));
        } else if (Serializable.class.isAssignableFrom(MapGarage.class)) {
          __result.putSerializable("selectedGarage", Serializable.class.cast(selectedGarage));
        } else {
          throw new UnsupportedOperationException(MapGarage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When selectedGarage is unset, MapGarage.ARROW is written as a Serializable.
        __result.putSerializable("selectedGarage", MapGarage.ARROW);
      }
      if (arguments.containsKey("returnResultOnSelect")) {
        boolean returnResultOnSelect = (boolean) arguments.get("returnResultOnSelect");
        __result.putBoolean("returnResultOnSelect", returnResultOnSelect);
      } else {
        __result.putBoolean("returnResultOnSelect", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toSettingGarage;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Garage getGarage() {
      return (Garage) arguments.get("garage");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MapGarage getSelectedGarage() {
      // Returns null until setSelectedGarage is called, although getArguments would send ARROW in
      // that case.
      return (MapGarage) arguments.get("selectedGarage");
    }

    public boolean getReturnResultOnSelect() {
      // Returns the default of false when the setter was never called, matching getArguments.
      if (!arguments.containsKey("returnResultOnSelect")) {
        return false;
      }
      return (boolean) arguments.get("returnResultOnSelect");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSettingGarage that = (ToSettingGarage) object;
      // Each argument is checked for presence and then for value, in the same order as the
      // setters, so explicitly setting a default still breaks equality.
      if (arguments.containsKey("garage") != that.arguments.containsKey("garage")) {
        return false;
      }
      if (getGarage() != null ? !getGarage().equals(that.getGarage()) : that.getGarage() != null) {
        return false;
      }
      if (arguments.containsKey("selectedGarage") != that.arguments.containsKey("selectedGarage")) {
        return false;
      }
      if (getSelectedGarage() != null ? !getSelectedGarage().equals(that.getSelectedGarage()) : that.getSelectedGarage() != null) {
        return false;
      }
      if (arguments.containsKey("returnResultOnSelect") != that.arguments.containsKey("returnResultOnSelect")) {
        return false;
      }
      if (getReturnResultOnSelect() != that.getReturnResultOnSelect()) {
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
      // Folds garage, selectedGarage, the flag and the action id with the multiplier 31; a null
      // object argument adds 0, exactly as an unset one does.
      result = 31 * result + (getGarage() != null ? getGarage().hashCode() : 0);
      result = 31 * result + (getSelectedGarage() != null ? getSelectedGarage().hashCode() : 0);
      result = 31 * result + (getReturnResultOnSelect() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset object arguments print as null and an unset flag prints as false, which may differ
      // from the ARROW default carried by the Bundle.
      return "ToSettingGarage(actionId=" + getActionId() + "){"
          + "garage=" + getGarage()
          + ", selectedGarage=" + getSelectedGarage()
          + ", returnResultOnSelect=" + getReturnResultOnSelect()
          + "}";
    }
  }

  /**
   * All three arguments have setters that reject null and defaults in getArguments:
   * MemberPageTab.MEMBER, MemberPageFlow.MEMBER_INFO and MemberPageInductionType.NONE.
   */
  public static class ToMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMember() {
    }

    @NonNull
    public ToMember setMemberPageTab(@NonNull MemberPageTab memberPageTab) {
      // The null checks in this class's setters are the only path into the map, so every stored
      // value here is non-null.
      if (memberPageTab == null) {
        throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageTab", memberPageTab);
      return this;
    }

    @NonNull
    public ToMember setMemberPageFlow(@NonNull MemberPageFlow memberPageFlow) {
      if (memberPageFlow == null) {
        throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageFlow", memberPageFlow);
      return this;
    }

    @NonNull
    public ToMember setMemberPageInductionType(@NonNull MemberPageInductionType memberPageInductionType) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("memberPageTab")) {
        MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
        // Each of the three keys uses the same choice between Parcelable and Serializable. Since
        // the setters reject null, the null-value route into putParcelable cannot occur in this
        // class.
        if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
          __result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
        } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
          __result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
        } else {
          throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset arguments fall back to fixed constants, written with putSerializable, so the
        // receiver always finds all three keys.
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
      // Returns null until setMemberPageTab is called, despite the @NonNull annotation. The two
      // getters below behave the same way for their own keys.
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
      // Presence is compared before value for each key, so ToMember objects that differ only in
      // whether a default was set explicitly are unequal.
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
      // Each object argument contributes its own hashCode, or 0 when missing, folded with 31 in
      // setter order and finished with the action id.
      result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
      result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
      result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as null here rather than as the constants getArguments would send.
      return "ToMember(actionId=" + getActionId() + "){"
          + "memberPageTab=" + getMemberPageTab()
          + ", memberPageFlow=" + getMemberPageFlow()
          + ", memberPageInductionType=" + getMemberPageInductionType()
          + "}";
    }
  }
}
