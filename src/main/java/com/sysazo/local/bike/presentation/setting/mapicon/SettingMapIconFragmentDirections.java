/*
 * Builds the navigation requests that leave this screen. toMember and toMapIconDetail return
 * request objects that collect arguments in a private map through chained setters, while
 * toLanraZoMapIconDetail returns a plain action with no arguments. Each request's getArguments
 * turns its map into the Bundle handed to the destination and supplies defaults for unset
 * arguments; getActionId names the action. equals, hashCode and toString read the getters and the
 * action id, and equals also compares which keys were set.
 */
package com.sysazo.local.bike.presentation.setting.mapicon;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.ElnoRixGroup;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

public class SettingMapIconFragmentDirections {
  private SettingMapIconFragmentDirections() {
  }

  @NonNull
  public static ToMember toMember() {
    return new ToMember();
  }

  @NonNull
  public static NavDirections toLanraZoMapIconDetail() {
    // ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.toLanraZoMapIconDetail);
  }

  @NonNull
  public static ToMapIconDetail toMapIconDetail(@NonNull ElnoRixGroup group) {
    // group is required, so it is taken here rather than through a setter, and the constructor
    // rejects null.
    return new ToMapIconDetail(group);
  }

  /**
   * Request for the R.id.toMember action with three optional arguments. In getArguments they
   * default to MEMBER, MEMBER_INFO and NONE respectively.
   */
  public static class ToMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMember() {
    }

    @NonNull
    public ToMember setMemberPageTab(@NonNull MemberPageTab memberPageTab) {
      // Each setter of this class refuses null, so every value stored in the map is non-null.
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
    public ToMember setMemberPageInductionType(
        @NonNull MemberPageInductionType memberPageInductionType) {
      if (memberPageInductionType == null) {
        throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageInductionType", memberPageInductionType);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // For a stored value, the branch taken depends only on whether MemberPageTab is Parcelable
      // or Serializable; the null test cannot fire, since the setter rejects null.
      if (this.arguments.containsKey("memberPageTab")) {
        MemberPageTab memberPageTab = (MemberPageTab) this.arguments.get("memberPageTab");
        if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
          __outBundle.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
        } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
          __outBundle.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
        } else {
          throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset tab falls back to MemberPageTab.MEMBER. Like the other two getters,
        // getMemberPageTab reads only the map and does not apply this default.
        __outBundle.putSerializable("memberPageTab", MemberPageTab.MEMBER);
      }
      if (this.arguments.containsKey("memberPageFlow")) {
        MemberPageFlow memberPageFlow = (MemberPageFlow) this.arguments.get("memberPageFlow");
        if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
          __outBundle.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
        } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
          __outBundle.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
        } else {
          throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset flow falls back to MemberPageFlow.MEMBER_INFO.
        __outBundle.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
      }
      if (this.arguments.containsKey("memberPageInductionType")) {
        MemberPageInductionType memberPageInductionType = (MemberPageInductionType) this.arguments.get("memberPageInductionType");
        if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
          __outBundle.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
        } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
          __outBundle.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
        } else {
          throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset induction type falls back to MemberPageInductionType.NONE.
        __outBundle.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
      }
      return __outBundle;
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMember;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ToMember that = (ToMember) object;
        // A request given setMemberPageTab(MemberPageTab.MEMBER) is unequal to one left unset,
        // although both send MEMBER, because presence is compared before value.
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example with nothing set: 31, then 961, then 29791, then 923521 plus the action id, in
      // wrapping int arithmetic.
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
   * Request for the R.id.toMapIconDetail action. It needs a group and has an optional
   * isShowMainMenu flag that defaults to true.
   */
  public static class ToMapIconDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMapIconDetail(@NonNull ElnoRixGroup group) {
      // The group is stored at construction, so every instance holds the key with a non-null value
      // from the start.
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
    }

    @NonNull
    public ToMapIconDetail setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @NonNull
    public ToMapIconDetail setGroup(@NonNull ElnoRixGroup group) {
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) this.arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // An unset flag is written as true, matching getIsShowMainMenu.
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      // This is always true, since the constructor stores group; that is why there is no default
      // branch for it.
      if (this.arguments.containsKey("group")) {
        ElnoRixGroup group = (ElnoRixGroup) this.arguments.get("group");
        // Because group is never null here, the Parcelable or Serializable type of ElnoRixGroup
        // alone picks the branch.
        if (Parcelable.class.isAssignableFrom(ElnoRixGroup.class) || group == null) {
          __outBundle.putParcelable("group", Parcelable.class.cast(group));
        } else if (Serializable.class.isAssignableFrom(ElnoRixGroup.class)) {
          __outBundle.putSerializable("group", Serializable.class.cast(group));
        } else {
          throw new UnsupportedOperationException(ElnoRixGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Without setIsShowMainMenu, returns the default, true, that getArguments writes.
      // equals(), hashCode() and toString() read this getter.
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ElnoRixGroup getGroup() {
      // Never null, since both the constructor and setGroup refuse null.
      return (ElnoRixGroup) arguments.get("group");
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMapIconDetail;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ToMapIconDetail that = (ToMapIconDetail) object;
        // A request given setIsShowMainMenu(true) is unequal to an untouched one, although both
        // report true.
        if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
          return false;
        }
        if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
          return false;
        }
        // Both sides always hold group, so only the value comparison below can fail.
        if (arguments.containsKey("group") != that.arguments.containsKey("group")) {
          return false;
        }
        if (getGroup() != null ? !getGroup().equals(that.getGroup()) : that.getGroup() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example with the flag unset: 31 * 1 + 1 = 32, then 992 plus the group's hash, then that
      // times 31 plus the action id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMapIconDetail(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", group=" + getGroup()
          + "}";
    }
  }
}
