/*
 * Builds the Jetpack Navigation directions for leaving the biography screen, each pairing a
 * destination action id with its argument Bundle. Callers go through the static factories:
 * toMyPageTop returns an ActionOnlyNavDirections with no arguments, and the others return typed
 * direction objects that keep their arguments in a private HashMap keyed by argument name. When
 * the navigation library asks for getArguments, each object copies that map into a fresh Bundle,
 * choosing putParcelable or putSerializable from the argument's declared class. The four
 * item-based directions need a non-null BiographyTimelineItem when they are built, while ToMember
 * starts empty and writes defaults for any argument never set.
 */
package com.sysazo.local.bike.presentation.biography;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.biography.BiographyTimelineItem;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

public class BiographyFragmentDirections {
  /**
   * Private so the class is never instantiated; callers use only the static factories.
   */
  private BiographyFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMyPageTop() {
    // This destination needs no arguments, so the library's ActionOnlyNavDirections carries just
    // the action id and supplies an empty Bundle.
    return new ActionOnlyNavDirections(R.id.toMyPageTop);
  }

  @NonNull
  public static ToMember toMember() {
    // Returns an empty builder; call any of the three setters before navigating, and getArguments
    // fills in a default for each one left unset.
    return new ToMember();
  }

  @NonNull
  public static ToBiographyDetail toBiographyDetail(@NonNull BiographyTimelineItem item) {
    // The constructor checks and stores the item, so a null item fails here with
    // IllegalArgumentException rather than later at navigation time.
    return new ToBiographyDetail(item);
  }

  @NonNull
  public static ToBiographyEdit toBiographyEdit(@NonNull BiographyTimelineItem item) {
    // Same contract as toBiographyDetail, but the result navigates along R.id.toBiographyEdit.
    return new ToBiographyEdit(item);
  }

  @NonNull
  public static ToBiographyDorveRenDetail toBiographyDorveRenDetail(
      @NonNull BiographyTimelineItem item) {
    // Same contract as toBiographyDetail, but the result navigates along
    // R.id.toBiographyDorveRenDetail.
    return new ToBiographyDorveRenDetail(item);
  }

  @NonNull
  public static ToBiographyDorveRenPlay toBiographyDorveRenPlay(
      @NonNull BiographyTimelineItem item) {
    // Same contract as toBiographyDetail, but the result navigates along
    // R.id.toBiographyDorveRenPlay.
    return new ToBiographyDorveRenPlay(item);
  }

  /**
   * Fluent argument holder for the member action: each setter stores one value and returns this,
   * so calls chain, and calling a setter twice keeps only the last value.
   */
  public static class ToMember implements NavDirections {
    /**
     * Raw map, so values go in as Object and each getter casts back to its type; the key strings
     * double as the Bundle keys the destination reads its arguments by.
     */
    private final HashMap arguments = new HashMap();

    private ToMember() {
    }

    @NonNull
    public ToMember setMemberPageTab(@NonNull MemberPageTab memberPageTab) {
      // The annotation alone does not stop a Java caller from passing null, so this check rejects
      // it before it reaches the map.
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
    public int getActionId() {
      return R.id.toMember;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so values changed through setters after one call show
      // up in the next.
      Bundle __result = new Bundle();
      if (arguments.containsKey("memberPageTab")) {
        MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
        // The test looks at the declared class, not the instance: a Parcelable type goes through
        // putParcelable, otherwise a Serializable type (every Java enum is one) goes through
        // putSerializable, and a type that is neither makes each call throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
          __result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
        } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
          __result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
        } else {
          throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset argument still gets its key, so the Bundle always holds all three names; the
        // default is written with putSerializable whichever branch a set value would take.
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
        // Default written when setMemberPageFlow was never called.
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
        // Default written when setMemberPageInductionType was never called.
        __result.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
      }
      return __result;
    }

    /**
     * Reads the map directly, so it returns null when the setter was never called; the MEMBER
     * default exists only in the Bundle from getArguments.
     */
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

    /**
     * Equality tracks what was set, not what would be bundled: a ToMember with the tab explicitly
     * set to MEMBER differs from one with no tab set, because the containsKey checks disagree,
     * even though both bundles carry MEMBER.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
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
      // Both objects are ToMember here, so both ids are R.id.toMember and this check cannot fail.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the three getter values and the action id with multiplier 31, counting an unset
      // value as 0; with nothing set the steps give 31, 961, 29791, then 31 * 29791 + id, that is
      // 923521 + R.id.toMember. Equal objects have equal getter values, so they hash alike.
      int result = 1;
      result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
      result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
      result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints getter values, so an unset argument shows as null rather than as its default.
      return "ToMember(actionId=" + getActionId() + "){"
          + "memberPageTab=" + getMemberPageTab()
          + ", memberPageFlow=" + getMemberPageFlow()
          + ", memberPageInductionType=" + getMemberPageInductionType()
          + "}";
    }
  }

  /**
   * Holds one required item for the detail action; because the constructor stores it, the map
   * always has an "item" key and setItem can only swap it for another non-null item.
   */
  public static class ToBiographyDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToBiographyDetail(@NonNull BiographyTimelineItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    @NonNull
    public ToBiographyDetail setItem(@NonNull BiographyTimelineItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toBiographyDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true here, since the constructor has already put the item in the map.
      if (arguments.containsKey("item")) {
        BiographyTimelineItem item = (BiographyTimelineItem) arguments.get("item");
        // Same choice as in ToMember: the declared BiographyTimelineItem class decides between
        // putParcelable and putSerializable, and a class that is neither makes every call throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(BiographyTimelineItem.class) || item == null) {
          __result.putParcelable("item", Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(BiographyTimelineItem.class)) {
          __result.putSerializable("item", Serializable.class.cast(item));
        } else {
          throw new UnsupportedOperationException(BiographyTimelineItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BiographyTimelineItem getItem() {
      // Never null, because both the constructor and setItem reject null before storing.
      return (BiographyTimelineItem) arguments.get("item");
    }

    /**
     * Two detail directions are equal when their items are equal by the item's own equals; the
     * action id check always passes between two objects of this class.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToBiographyDetail that = (ToBiographyDetail) object;
      if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
        return false;
      }
      if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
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
      // With an item hash of h the result is 31 * (31 + h) + R.id.toBiographyDetail, computed in
      // int arithmetic that wraps on overflow.
      result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBiographyDetail(actionId=" + getActionId() + "){"
          + "item=" + getItem()
          + "}";
    }
  }

  /**
   * Same shape and rules as ToBiographyDetail, differing only in the action id
   * R.id.toBiographyEdit and the name printed by toString; the four item classes repeat this code
   * line for line, so a change made to one reaches the others only if repeated there.
   */
  public static class ToBiographyEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToBiographyEdit(@NonNull BiographyTimelineItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    @NonNull
    public ToBiographyEdit setItem(@NonNull BiographyTimelineItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toBiographyEdit;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the constructor has already stored the item.
      if (arguments.containsKey("item")) {
        BiographyTimelineItem item = (BiographyTimelineItem) arguments.get("item");
        if (Parcelable.class.isAssignableFrom(BiographyTimelineItem.class) || item == null) {
          __result.putParcelable("item", Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(BiographyTimelineItem.class)) {
          __result.putSerializable("item", Serializable.class.cast(item));
        } else {
          throw new UnsupportedOperationException(BiographyTimelineItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BiographyTimelineItem getItem() {
      return (BiographyTimelineItem) arguments.get("item");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToBiographyEdit that = (ToBiographyEdit) object;
      if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
        return false;
      }
      if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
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
      // With an item hash of h this gives 31 * (31 + h) + R.id.toBiographyEdit, so an edit and a
      // detail direction for the same item hash differently.
      result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBiographyEdit(actionId=" + getActionId() + "){"
          + "item=" + getItem()
          + "}";
    }
  }

  /**
   * Same shape and rules as ToBiographyDetail, differing only in the action id
   * R.id.toBiographyDorveRenDetail and the name printed by toString.
   */
  public static class ToBiographyDorveRenDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToBiographyDorveRenDetail(@NonNull BiographyTimelineItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    @NonNull
    public ToBiographyDorveRenDetail setItem(@NonNull BiographyTimelineItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toBiographyDorveRenDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the constructor has already stored the item.
      if (arguments.containsKey("item")) {
        BiographyTimelineItem item = (BiographyTimelineItem) arguments.get("item");
        if (Parcelable.class.isAssignableFrom(BiographyTimelineItem.class) || item == null) {
          __result.putParcelable("item", Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(BiographyTimelineItem.class)) {
          __result.putSerializable("item", Serializable.class.cast(item));
        } else {
          throw new UnsupportedOperationException(BiographyTimelineItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BiographyTimelineItem getItem() {
      return (BiographyTimelineItem) arguments.get("item");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToBiographyDorveRenDetail that = (ToBiographyDorveRenDetail) object;
      if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
        return false;
      }
      if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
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
      result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBiographyDorveRenDetail(actionId=" + getActionId() + "){"
          + "item=" + getItem()
          + "}";
    }
  }

  /**
   * Same shape and rules as ToBiographyDetail, differing only in the action id
   * R.id.toBiographyDorveRenPlay and the name printed by toString.
   */
  public static class ToBiographyDorveRenPlay implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToBiographyDorveRenPlay(@NonNull BiographyTimelineItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    @NonNull
    public ToBiographyDorveRenPlay setItem(@NonNull BiographyTimelineItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.toBiographyDorveRenPlay;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the constructor has already stored the item.
      if (arguments.containsKey("item")) {
        BiographyTimelineItem item = (BiographyTimelineItem) arguments.get("item");
        if (Parcelable.class.isAssignableFrom(BiographyTimelineItem.class) || item == null) {
          __result.putParcelable("item", Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(BiographyTimelineItem.class)) {
          __result.putSerializable("item", Serializable.class.cast(item));
        } else {
          throw new UnsupportedOperationException(BiographyTimelineItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BiographyTimelineItem getItem() {
      return (BiographyTimelineItem) arguments.get("item");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToBiographyDorveRenPlay that = (ToBiographyDorveRenPlay) object;
      if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
        return false;
      }
      if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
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
      result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBiographyDorveRenPlay(actionId=" + getActionId() + "){"
          + "item=" + getItem()
          + "}";
    }
  }
}
