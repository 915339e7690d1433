/*
 * Creates the NavDirections for the four navigation actions defined here. Each static factory
 * returns either an argument-free ActionOnlyNavDirections or a small class that holds its
 * arguments in a HashMap. Callers chain the setters, then the navigation framework reads
 * getActionId and getArguments, where every argument never set is filled in with a default.
 * ToUserLocationSetting and ToSettingMapIcon each carry one boolean defaulting to true. ToMember
 * carries three member-page values whose defaults are constants of their own types.
 */
package com.sysazo.local.bike.presentation.setting.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

public class SettingMapFragmentDirections {
  /**
   * Not instantiable; only the static factories are used.
   */
  private SettingMapFragmentDirections() {
  }

  @NonNull
  public static ToUserLocationSetting toUserLocationSetting() {
    return new ToUserLocationSetting();
  }

  @NonNull
  public static NavDirections toSettingMapMyLocation() {
    // This action takes no arguments, so the library's ActionOnlyNavDirections supplies the id
    // together with an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.toSettingMapMyLocation);
  }

  @NonNull
  public static ToSettingMapIcon toSettingMapIcon() {
    return new ToSettingMapIcon();
  }

  @NonNull
  public static ToMember toMember() {
    return new ToMember();
  }

  /**
   * Directions for R.id.toUserLocationSetting carrying isShowMainMenu. A fresh instance has an
   * empty map until the setter runs.
   */
  public static class ToUserLocationSetting implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToUserLocationSetting() {
    }

    @NonNull
    public ToUserLocationSetting setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset value is written as true, so the destination always receives the key.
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
      return R.id.toUserLocationSetting;
    }

    public boolean getIsShowMainMenu() {
      // Reads true when the value was never set, matching the default written by getArguments.
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @Override
    @SuppressWarnings("EqualsIncorrectParameterType")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToUserLocationSetting that = (ToUserLocationSetting) object;
      // Presence counts here. An instance given setIsShowMainMenu(true) and one never set are
      // unequal, although both report true.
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
      // Folds in the effective flag and then the action id. With the flag true the result is
      // 31*(31*1+1)+id = 992+id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToUserLocationSetting(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Same shape and defaults as ToUserLocationSetting; only the action id, R.id.toSettingMapIcon,
   * differs.
   */
  public static class ToSettingMapIcon implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSettingMapIcon() {
    }

    @NonNull
    public ToSettingMapIcon setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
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
        __result.putBoolean("isShowMainMenu", true);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toSettingMapIcon;
    }

    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @Override
    @SuppressWarnings("EqualsIncorrectParameterType")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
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
   * Directions for R.id.toMember with three object-valued arguments. Each setter rejects null, so
   * any value present in the map is non-null.
   */
  public static class ToMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMember() {
    }

    @NonNull
    public ToMember setMemberPageTab(@NonNull MemberPageTab memberPageTab) {
      // Checked at run time because the @NonNull annotation by itself does not stop a caller from
      // passing null.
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
      // Each of the three arguments follows the same steps. A set value is written with the Bundle
      // method chosen by the argument's declared type, and an unset one is written as the type's
      // default constant.
      if (arguments.containsKey("memberPageTab")) {
        MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
        // Parcelable types are written with putParcelable; the null clause also leads there,
        // though the setters keep null out of the map. Otherwise a Serializable type uses
        // putSerializable, and a type that is neither throws UnsupportedOperationException when
        // the bundle is built.
        if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
          __result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
        } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
          __result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
        } else {
          throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset tab defaults to MemberPageTab.MEMBER, which is always written with
        // putSerializable.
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
        // An unset flow defaults to MemberPageFlow.MEMBER_INFO.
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
        // An unset induction type defaults to MemberPageInductionType.NONE.
        __result.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMember;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberPageTab getMemberPageTab() {
      // Returns null when setMemberPageTab was never called. The MEMBER default exists only in the
      // bundle built by getArguments.
      return (MemberPageTab) arguments.get("memberPageTab");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberPageFlow getMemberPageFlow() {
      // Likewise returns null when unset; MEMBER_INFO is applied only by getArguments.
      return (MemberPageFlow) arguments.get("memberPageFlow");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberPageInductionType getMemberPageInductionType() {
      // Likewise returns null when unset; NONE is applied only by getArguments.
      return (MemberPageInductionType) arguments.get("memberPageInductionType");
    }

    @Override
    @SuppressWarnings("EqualsIncorrectParameterType")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMember that = (ToMember) object;
      // Each argument is compared first by presence and then by value with a null-tolerant equals.
      // An unset argument therefore never equals one explicitly set to its default constant.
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
      // An unset argument contributes 0 and a set one its own hashCode. Each step multiplies the
      // running result by 31 before adding, and the action id is folded in last.
      result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
      result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
      result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as null, not as their defaults.
      return "ToMember(actionId=" + getActionId() + "){"
          + "memberPageTab=" + getMemberPageTab()
          + ", memberPageFlow=" + getMemberPageFlow()
          + ", memberPageInductionType=" + getMemberPageInductionType()
          + "}";
    }
  }
}
