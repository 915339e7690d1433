/*
 * Builds the navigation actions that leave the category result filter destination as three
 * NavDirections classes, each pairing a constant action id from R.id with its own HashMap of
 * argument values. Every constructor is private and is called only by the matching static factory;
 * setters then fill the map and return the same object for chaining. getArguments turns the map
 * into a Bundle and writes a default for any optional argument that was never set. equals and
 * hashCode cover the map contents and the action id.
 */
package com.sysazo.local.bike.presentation.category.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.category.CategoryTopType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

public class CategoryResultFilterFragmentDirections {
  private CategoryResultFilterFragmentDirections() {
  }

  /**
   * The type argument has no default, so it is required here; the constructor throws
   * IllegalArgumentException on null.
   */
  public static ToCategoryCondition toCategoryCondition(CategoryTopType type) {
    return new ToCategoryCondition(type);
  }

  /**
   * Takes no arguments because isShowMainMenu is optional and getArguments writes true when it is
   * unset.
   */
  public static ToPrefectureSearch toPrefectureSearch() {
    return new ToPrefectureSearch();
  }

  /**
   * All three member-page arguments are optional; getArguments fills in a constant for each one
   * left unset.
   */
  public static ToMember toMember() {
    return new ToMember();
  }

  /**
   * Holds a single CategoryTopType. Both the constructor and setType reject null, so the map
   * always holds a non-null type.
   */
  public static class ToCategoryCondition implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCategoryCondition(CategoryTopType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    public ToCategoryCondition setType(CategoryTopType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        CategoryTopType type = (CategoryTopType) arguments.get("type");
        // Picks the Bundle encoding from the declared class. Parcelable wins when the class
        // implements it, and a null value also goes through putParcelable. Otherwise the
        // Serializable branch is used, and Java enums qualify. A class with neither throws
        // UnsupportedOperationException when getArguments runs, not when the direction is built.
        if (Parcelable.class.isAssignableFrom(CategoryTopType.class) || type == null) {
          __result.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(CategoryTopType.class)) {
          __result.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(CategoryTopType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toCategoryCondition;
    }

    public CategoryTopType getType() {
      return (CategoryTopType) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCategoryCondition that = (ToCategoryCondition) object;
      // Checks presence first, then a null-safe value comparison, then the action id. The last
      // check always passes for two instances of this class, because getActionId returns a
      // constant.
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
      // A null type hashes as 0, and the action id is folded in last with the same multiplier of
      // 31.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCategoryCondition(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }

  /**
   * Holds one optional boolean, isShowMainMenu, which is stored in the map only after
   * setIsShowMainMenu is called.
   */
  public static class ToPrefectureSearch implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPrefectureSearch() {
    }

    public ToPrefectureSearch setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is written as true, matching getIsShowMainMenu, so the receiving side always
      // finds the key.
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
      return R.id.toPrefectureSearch;
    }

    public boolean getIsShowMainMenu() {
      // Reports the same default as getArguments, so an unset flag reads true.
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
      ToPrefectureSearch that = (ToPrefectureSearch) object;
      // Presence counts here. A direction never given the flag and one given true produce
      // identical bundles but compare unequal. Their hash codes still match, because hashCode uses
      // only the getter.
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
      // Example: with the flag true, result becomes 31*1+1 = 32, then 31*32 plus the action id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPrefectureSearch(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Holds three optional arguments for the member page. Each setter rejects null, so any key
   * present in the map maps to a non-null value.
   */
  public static class ToMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMember() {
    }

    public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
      if (memberPageTab == null) {
        throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageTab", memberPageTab);
      return this;
    }

    public ToMember setMemberPageFlow(MemberPageFlow memberPageFlow) {
      if (memberPageFlow == null) {
        throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageFlow", memberPageFlow);
      return this;
    }

    public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
      if (memberPageInductionType == null) {
        throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageInductionType", memberPageInductionType);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each argument uses the same Parcelable-then-Serializable selection as ToCategoryCondition,
      // but an unset argument falls back to a fixed constant instead of being omitted.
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
        // An unset tab defaults to MemberPageTab.MEMBER. Writing it with putSerializable compiles
        // only because MemberPageTab is Serializable.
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
        // An unset flow defaults to MemberPageFlow.MEMBER_INFO, written the same way.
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
    public int getActionId() {
      return R.id.toMember;
    }

    /**
     * Returns null for an unset tab, and the flow and induction-type getters below do the same.
     * The defaults exist only in the Bundle built by getArguments, so callers reading these
     * getters must handle null.
     */
    public MemberPageTab getMemberPageTab() {
      return (MemberPageTab) arguments.get("memberPageTab");
    }

    public MemberPageFlow getMemberPageFlow() {
      return (MemberPageFlow) arguments.get("memberPageFlow");
    }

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
      // Compares each of the three arguments by presence and then by null-safe equals, in
      // declaration order, and returns false at the first mismatch.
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
      // Each unset argument contributes 0. With nothing set, the three steps give 31, 961 and
      // 29791, and the result is 923521 plus the action id.
      result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
      result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
      result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the getter values, so unset arguments appear as null rather than as their Bundle
      // defaults.
      return "ToMember(actionId=" + getActionId() + "){"
          + "memberPageTab=" + getMemberPageTab()
          + ", memberPageFlow=" + getMemberPageFlow()
          + ", memberPageInductionType=" + getMemberPageInductionType()
          + "}";
    }
  }
}
