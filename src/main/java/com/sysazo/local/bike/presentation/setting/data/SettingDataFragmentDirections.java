/*
 * Builds the navigation actions that leave the settings data screen, one NavDirections object per
 * action, each pairing an action id with a Bundle of arguments. Setters store values in a
 * per-action map and reject null for object arguments. getArguments() turns the map into a Bundle,
 * fills unset arguments with fixed defaults, and picks putParcelable or putSerializable from the
 * declared type. Getters return only what was stored, so for an unset object argument they return
 * null while the Bundle carries the default. toDeleteHistory carries no arguments.
 */
package com.sysazo.local.bike.presentation.setting.data;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SettingDataFragmentDirections {
  /**
   * Not instantiable; the class only groups the static factories.
   */
  private SettingDataFragmentDirections() {
  }

  /**
   * type is required and goes to the constructor, which throws IllegalArgumentException on null.
   * The optional isShowMainMenu is set afterwards on the returned object.
   */
  public static ToMyArea toMyArea(MyAreaType type) {
    return new ToMyArea(type);
  }

  /**
   * No argument is required; getArguments() supplies PRO and NONE for any that are left unset.
   */
  public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
    return new ToMemberCourseIntroductionPage();
  }

  /**
   * No argument is required; unset ones fall back to MEMBER, MEMBER_INFO and NONE in
   * getArguments().
   */
  public static ToMember toMember() {
    return new ToMember();
  }

  /**
   * Uses the library's argument-free directions, whose Bundle is empty.
   */
  public static NavDirections toDeleteHistory() {
    return new ActionOnlyNavDirections(R.id.toDeleteHistory);
  }

  public static class ToMyArea implements NavDirections {
    /**
     * Holds type from construction onward, and isShowMainMenu only after its setter has been
     * called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMyArea(MyAreaType type) {
      // Rejecting null here, as setType also does, means the type key is always present and never
      // null.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @SuppressWarnings("unchecked")
    public ToMyArea setIsShowMainMenu(boolean isShowMainMenu) {
      // Stores the boxed boolean; while unset, it reads back as true.
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToMyArea setType(MyAreaType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Defaults to true when unset, the same rule getIsShowMainMenu() applies.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", true);
      }
      if (arguments.containsKey("type")) {
        MyAreaType type = (MyAreaType) arguments.get("type");
        // Dispatch on the declared class: a Parcelable type, or a null value, goes through
        // putParcelable. Otherwise a Serializable type, which includes every enum, goes through
        // putSerializable. A type that is neither makes this method throw
        // UnsupportedOperationException when the Bundle is built.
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
      // Fixed action id, also compared in equals and folded into hashCode.
      return R.id.toMyArea;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    public MyAreaType getType() {
      // Cannot return null, since both the constructor and setType refuse null.
      return (MyAreaType) arguments.get("type");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMyArea that = (ToMyArea) object;
      // Presence is compared before values, so an unset isShowMainMenu differs from one explicitly
      // set to true, even though both read as true.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      // Null-safe comparison: equals is called on this side's value only when it is non-null.
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Trace with isShowMainMenu unset (true), type hash h and action id a: 31*1+1 = 32, then
      // 31*32+h = 992+h, then 31*(992+h)+a. Int overflow wraps without error.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ToMyArea(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", type=" + getType()
          + "}";
    }
  }

  public static class ToMemberCourseIntroductionPage implements NavDirections {
    /**
     * Empty until a setter runs, because neither argument is required.
     */
    private final HashMap arguments = new HashMap();

    private ToMemberCourseIntroductionPage() {
    }

    @SuppressWarnings("unchecked")
    public ToMemberCourseIntroductionPage setCourseType(MemberCoursePageType courseType) {
      // Null is rejected, so any stored courseType is non-null.
      if (courseType == null) {
        throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("courseType", courseType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToMemberCourseIntroductionPage setInductionType(MemberPageInductionType inductionType) {
      if (inductionType == null) {
        throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inductionType", inductionType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("courseType")) {
        MemberCoursePageType courseType = (MemberCoursePageType) arguments.get("courseType");
        // Same Parcelable/Serializable dispatch as in ToMyArea. The value cannot be null here
        // because the setter refuses null.
        if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || courseType == null) {
          __result.putParcelable("courseType", Parcelable.class.cast(courseType));
        } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
          __result.putSerializable("courseType", Serializable.class.cast(courseType));
        } else {
          throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default when unset. It is written with putSerializable whatever the dispatch above would
        // choose, and that call only accepts a Serializable value.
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
        // Default NONE when the caller did not set an induction type.
        __result.putSerializable("inductionType", MemberPageInductionType.NONE);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toMemberCourseIntroductionPage;
    }

    @SuppressWarnings("unchecked")
    public MemberCoursePageType getCourseType() {
      // Returns null when unset, although getArguments() would send PRO.
      return (MemberCoursePageType) arguments.get("courseType");
    }

    @SuppressWarnings("unchecked")
    public MemberPageInductionType getInductionType() {
      // Returns null when unset, although getArguments() would send NONE.
      return (MemberPageInductionType) arguments.get("inductionType");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMemberCourseIntroductionPage that = (ToMemberCourseIntroductionPage) object;
      // Presence and value are both compared, so an unset courseType is not equal to an explicit
      // PRO, even though both produce the same Bundle.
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

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // An unset argument hashes as 0. Presence itself is not hashed, which keeps the hash
      // consistent with equals, since equal objects have equal values.
      result = 31 * result + (getCourseType() != null ? getCourseType().hashCode() : 0);
      result = 31 * result + (getInductionType() != null ? getInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){"
          + "courseType=" + getCourseType()
          + ", inductionType=" + getInductionType()
          + "}";
    }
  }

  public static class ToMember implements NavDirections {
    /**
     * Starts empty; all three arguments are optional.
     */
    private final HashMap arguments = new HashMap();

    private ToMember() {
    }

    @SuppressWarnings("unchecked")
    public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
      if (memberPageTab == null) {
        // Null is rejected, so a stored tab is never null; the other two setters follow the same
        // rule.
        throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageTab", memberPageTab);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToMember setMemberPageFlow(MemberPageFlow memberPageFlow) {
      if (memberPageFlow == null) {
        throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageFlow", memberPageFlow);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
      if (memberPageInductionType == null) {
        throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageInductionType", memberPageInductionType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each of the three keys follows the same pattern: a stored value goes through the
      // Parcelable/Serializable dispatch, and a missing one gets a fixed default.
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
        // Default tab when none was set.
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
        // Default flow when none was set.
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
        // Default induction type, the same NONE that ToMemberCourseIntroductionPage uses.
        __result.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toMember;
    }

    @SuppressWarnings("unchecked")
    public MemberPageTab getMemberPageTab() {
      // Null when unset; the Bundle default MEMBER is not reflected here, and the same holds for
      // the other two getters.
      return (MemberPageTab) arguments.get("memberPageTab");
    }

    @SuppressWarnings("unchecked")
    public MemberPageFlow getMemberPageFlow() {
      return (MemberPageFlow) arguments.get("memberPageFlow");
    }

    @SuppressWarnings("unchecked")
    public MemberPageInductionType getMemberPageInductionType() {
      return (MemberPageInductionType) arguments.get("memberPageInductionType");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMember that = (ToMember) object;
      // Each argument is compared first by presence and then by value, and the action id is
      // compared last.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // With nothing set: 31*1+0 = 31, 31*31+0 = 961, 31*961+0 = 29791, then 31*29791+actionId =
      // 923521+actionId.
      result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
      result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
      result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Prints null for unset arguments, not their Bundle defaults.
      return "ToMember(actionId=" + getActionId() + "){"
          + "memberPageTab=" + getMemberPageTab()
          + ", memberPageFlow=" + getMemberPageFlow()
          + ", memberPageInductionType=" + getMemberPageInductionType()
          + "}";
    }
  }
}
