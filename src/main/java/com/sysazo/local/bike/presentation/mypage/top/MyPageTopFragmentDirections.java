/*
 * Builds the navigation requests that leave the my-page top screen. Each static factory returns
 * either a fixed action with no arguments or a fresh builder object for one action. A builder
 * collects optional arguments through chained setters into its private map. Its getArguments later
 * turns that map into a new Bundle and writes a default for every key that was never set, so the
 * Bundle always holds every key. Callers configure a builder first and then hand it to navigation,
 * which reads getActionId and getArguments; equals and hashCode compare requests by action and
 * arguments.
 */
package com.sysazo.local.bike.presentation.mypage.top;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

public class MyPageTopFragmentDirections {
  /**
   * Private so the class is never instantiated and serves only as a holder for the static
   * factories.
   */
  private MyPageTopFragmentDirections() {
  }

  /**
   * Returns an action-only request that carries the action ID with an empty argument Bundle, so
   * there is nothing for the caller to configure.
   */
  @NonNull
  public static NavDirections toDowngrade() {
    return new ActionOnlyNavDirections(R.id.toDowngrade);
  }

  @NonNull
  public static NavDirections toEmergencyCallTransferInputFromMyPage() {
    return new ActionOnlyNavDirections(R.id.toEmergencyCallTransferInputFromMyPage);
  }

  /**
   * Also a fixed action; no builder is needed because the action takes no arguments.
   */
  @NonNull
  public static NavDirections toEmergencyCallSettingFromMyPage() {
    return new ActionOnlyNavDirections(R.id.toEmergencyCallSettingFromMyPage);
  }

  /**
   * Each call returns a new builder, so flags set for one navigation never carry over into
   * another; flags left unset default to false.
   */
  @NonNull
  public static ToEmergencyCallBasicInfoSettingFromMyPage toEmergencyCallBasicInfoSettingFromMyPage(
      ) {
    return new ToEmergencyCallBasicInfoSettingFromMyPage();
  }

  /**
   * New builder; if neither setter is called, getArguments falls back to MemberCoursePageType.PRO
   * and MemberPageInductionType.NONE.
   */
  @NonNull
  public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
    return new ToMemberCourseIntroductionPage();
  }

  /**
   * New builder whose unset arguments become MemberPageTab.MEMBER, MemberPageFlow.MEMBER_INFO and
   * MemberPageInductionType.NONE in the Bundle.
   */
  @NonNull
  public static ToMember toMember() {
    return new ToMember();
  }

  /**
   * New builder; an unset nickname is written as a null string and an unset isRegistered as false.
   */
  @NonNull
  public static ToNicknameEdit toNicknameEdit() {
    return new ToNicknameEdit();
  }

  /**
   * New builder; isShowMainMenu defaults to false, and url and title default to null when not set.
   */
  @NonNull
  public static ToWebView toWebView() {
    return new ToWebView();
  }

  /**
   * New builder; garageId and bikeId default to -1 and isEmergencyInitialize to false.
   */
  @NonNull
  public static ToBikeEdit toBikeEdit() {
    return new ToBikeEdit();
  }

  /**
   * Request for the emergency-call basic info setting action with two optional boolean flags. Its
   * whole state is the arguments map, which getArguments, the getters, equals and hashCode all
   * read.
   */
  public static class ToEmergencyCallBasicInfoSettingFromMyPage implements NavDirections {
    /**
     * Holds only the arguments whose setters were called, and equals relies on that. A missing
     * key, not a stored default, marks an argument as unset. Values are stored boxed, and the
     * getters' unboxing casts hold because only the matching setter ever writes each key.
     */
    private final HashMap arguments = new HashMap();

    private ToEmergencyCallBasicInfoSettingFromMyPage() {
    }

    /**
     * Stores the flag and returns this so setters can be chained; a second call overwrites the
     * earlier value.
     */
    @NonNull
    public ToEmergencyCallBasicInfoSettingFromMyPage setIsRegistrationFlow(boolean isRegistrationFlow) {
      this.arguments.put("isRegistrationFlow", isRegistrationFlow);
      return this;
    }

    /**
     * Same pattern as setIsRegistrationFlow: it overwrites on repeat and returns this for
     * chaining.
     */
    @NonNull
    public ToEmergencyCallBasicInfoSettingFromMyPage setIsNew(boolean isNew) {
      this.arguments.put("isNew", isNew);
      return this;
    }

    /**
     * Creates a new Bundle on every call. It copies each flag that was set and writes false for
     * any that was not, so later setter calls do not change a Bundle already returned.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isRegistrationFlow")) {
        boolean isRegistrationFlow = (boolean) arguments.get("isRegistrationFlow");
        __result.putBoolean("isRegistrationFlow", isRegistrationFlow);
      } else {
        __result.putBoolean("isRegistrationFlow", false);
      }
      if (arguments.containsKey("isNew")) {
        boolean isNew = (boolean) arguments.get("isNew");
        __result.putBoolean("isNew", isNew);
      } else {
        __result.putBoolean("isNew", false);
      }
      return __result;
    }

    /**
     * Fixed action ID; navigation pairs it with the Bundle from getArguments.
     */
    @Override
    public int getActionId() {
      return R.id.toEmergencyCallBasicInfoSettingFromMyPage;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRegistrationFlow() {
      // Returns the default of false when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isRegistrationFlow")) {
        return false;
      }
      return (boolean) arguments.get("isRegistrationFlow");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNew() {
      // Returns the default of false when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isNew")) {
        return false;
      }
      return (boolean) arguments.get("isNew");
    }

    /**
     * Compares, for each flag, whether it is set on both sides and then its value, and finally the
     * action ID. A builder with setIsNew(false) called therefore does not equal one where isNew
     * was never set, even though both produce the same Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEmergencyCallBasicInfoSettingFromMyPage that = (ToEmergencyCallBasicInfoSettingFromMyPage) object;
      if (arguments.containsKey("isRegistrationFlow") != that.arguments.containsKey("isRegistrationFlow")) {
        return false;
      }
      if (getIsRegistrationFlow() != that.getIsRegistrationFlow()) {
        return false;
      }
      if (arguments.containsKey("isNew") != that.arguments.containsKey("isNew")) {
        return false;
      }
      if (getIsNew() != that.getIsNew()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines values read through the getters with the multiplier 31, wrapping on int overflow.
     * An unset flag and one set to its default hash alike, which still agrees with equals because
     * equal objects share a hash. With no flags set, 31*1+0 gives 31, 31*31+0 gives 961, and
     * 31*961 gives 29791, plus the action ID.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsRegistrationFlow() ? 1 : 0);
      result = 31 * result + (getIsNew() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads through the getters, so a flag that was never set prints as false rather than as
     * missing.
     */
    @Override
    public String toString() {
      return "ToEmergencyCallBasicInfoSettingFromMyPage(actionId=" + getActionId() + "){"
          + "isRegistrationFlow=" + getIsRegistrationFlow()
          + ", isNew=" + getIsNew()
          + "}";
    }
  }

  /**
   * Request for the member course introduction action with two object arguments. The setters
   * reject null, so a value stored in the map is never null.
   */
  public static class ToMemberCourseIntroductionPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMemberCourseIntroductionPage() {
    }

    @NonNull
    public ToMemberCourseIntroductionPage setCourseType(@NonNull MemberCoursePageType courseType) {
      if (courseType == null) {
          throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("courseType", courseType);
      return this;
    }

    /**
     * Same null guard and chaining as setCourseType.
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

    /**
     * Chooses how to write each object argument from its declared class. It uses putParcelable
     * when the class implements Parcelable, otherwise putSerializable when it implements
     * Serializable, and otherwise throws UnsupportedOperationException. A null value takes the
     * putParcelable branch, and Parcelable.class.cast passes null through. Unset arguments get
     * their default through putSerializable.
     */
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
        // Default written when setCourseType was never called.
        __result.putSerializable("courseType", com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType.PRO);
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
        // Default written when setInductionType was never called.
        __result.putSerializable("inductionType", com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType.NONE);
      }
      return __result;
    }

    /**
     * Fixed action ID paired with the Bundle above.
     */
    @Override
    public int getActionId() {
      return R.id.toMemberCourseIntroductionPage;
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

    /**
     * For each argument, checks that it is set on both sides or neither, then compares values with
     * a null-aware equals, and finally compares the action ID.
     */
    @Override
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
     * An argument that was never set contributes 0, because its getter reads no entry from the
     * map.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCourseType() != null ? getCourseType().hashCode() : 0);
      result = 31 * result + (getInductionType() != null ? getInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the raw map values through the getters, not the defaults that getArguments would
     * write.
     */
    @Override
    public String toString() {
      return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){"
          + "courseType=" + getCourseType()
          + ", inductionType=" + getInductionType()
          + "}";
    }
  }

  /**
   * Request for the member action with three object arguments. Each setter guards against null,
   * and getArguments gives each argument its own default.
   */
  public static class ToMember implements NavDirections {
    /**
     * Keyed by the same strings that getArguments writes into the Bundle; only the three setters
     * add entries.
     */
    private final HashMap arguments = new HashMap();

    private ToMember() {
    }

    /**
     * Rejects null with IllegalArgumentException; repeated calls replace the stored tab.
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
     * Same null guard and chaining as setMemberPageTab.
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
     * Same null guard and chaining as setMemberPageTab.
     */
    @NonNull
    public ToMember setMemberPageInductionType(@NonNull MemberPageInductionType memberPageInductionType) {
      if (memberPageInductionType == null) {
          throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageInductionType", memberPageInductionType);
      return this;
    }

    /**
     * Applies the same rule by declared class as ToMemberCourseIntroductionPage: Parcelable first,
     * then Serializable, else an exception. The keys are handled one at a time in the order tab,
     * flow, induction type, so an exception on any key stops the method before it returns a
     * Bundle.
     */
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
        // Default tab when setMemberPageTab was never called.
        __result.putSerializable("memberPageTab", com.sysazo.local.bike.infra.net.url.member.MemberPageTab.MEMBER);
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
        // Default flow when setMemberPageFlow was never called.
        __result.putSerializable("memberPageFlow", com.sysazo.local.bike.infra.net.url.member.MemberPageFlow.MEMBER_INFO);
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
        // Default induction type when setMemberPageInductionType was never called.
        __result.putSerializable("memberPageInductionType", com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType.NONE);
      }
      return __result;
    }

    /**
     * Fixed action ID paired with the Bundle above.
     */
    @Override
    public int getActionId() {
      return R.id.toMember;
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

    /**
     * Checks set-or-unset agreement and null-aware value equality for the tab, then the flow, then
     * the induction type, and finally the action ID.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Mixes in the tab, flow and induction type, then the action ID. Reordering these terms
     * changes the hash values but not equality.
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

    /**
     * Prints values through the getters, so unset arguments appear as null here even though
     * getArguments writes defaults.
     */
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
   * Request for the nickname edit action. Unlike the object setters of ToMember, setNickname
   * performs no null check.
   */
  public static class ToNicknameEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToNicknameEdit() {
    }

    /**
     * Accepts null. A stored null and an unset nickname both reach the Bundle as null, yet equals
     * tells them apart by whether the key is present.
     */
    @NonNull
    public ToNicknameEdit setNickname(String nickname) {
      this.arguments.put("nickname", nickname);
      return this;
    }

    /**
     * Stores the flag and returns this for chaining.
     */
    @NonNull
    public ToNicknameEdit setIsRegistered(boolean isRegistered) {
      this.arguments.put("isRegistered", isRegistered);
      return this;
    }

    /**
     * Writes the nickname, or null when unset, and isRegistered, or false when unset, so both keys
     * are always present.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nickname")) {
        String nickname = (String) arguments.get("nickname");
        __result.putString("nickname", nickname);
      } else {
        // Puts an explicit null under the key, so the key exists in the Bundle even without a
        // value.
        __result.putString("nickname", null);
      }
      if (arguments.containsKey("isRegistered")) {
        boolean isRegistered = (boolean) arguments.get("isRegistered");
        __result.putBoolean("isRegistered", isRegistered);
      } else {
        __result.putBoolean("isRegistered", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toNicknameEdit;
    }

    /**
     * Applies no default, so it returns null both when the nickname was never set and when null
     * was set.
     */
    @SuppressWarnings("unchecked")
    public String getNickname() {
      return (String) arguments.get("nickname");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRegistered() {
      // Returns the default of false when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isRegistered")) {
        return false;
      }
      return (boolean) arguments.get("isRegistered");
    }

    /**
     * Checks key presence and a null-aware nickname comparison, then key presence and value for
     * the flag, then the action ID.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToNicknameEdit that = (ToNicknameEdit) object;
      if (arguments.containsKey("nickname") != that.arguments.containsKey("nickname")) {
        return false;
      }
      if (getNickname() != null ? !getNickname().equals(that.getNickname()) : that.getNickname() != null) {
        return false;
      }
      if (arguments.containsKey("isRegistered") != that.arguments.containsKey("isRegistered")) {
        return false;
      }
      if (getIsRegistered() != that.getIsRegistered()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * An unset or null nickname contributes 0, the same as an unset flag.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNickname() != null ? getNickname().hashCode() : 0);
      result = 31 * result + (getIsRegistered() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * A null nickname prints as the text null.
     */
    @Override
    public String toString() {
      return "ToNicknameEdit(actionId=" + getActionId() + "){"
          + "nickname=" + getNickname()
          + ", isRegistered=" + getIsRegistered()
          + "}";
    }
  }

  /**
   * Request for the web view action carrying a main-menu flag, a URL and a title. None of the
   * three is checked before it is stored.
   */
  public static class ToWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWebView() {
    }

    /**
     * Stores the flag and returns this for chaining.
     */
    @NonNull
    public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * Stores the URL exactly as given, null included, with no check of its format.
     */
    @NonNull
    public ToWebView setUrl(String url) {
      this.arguments.put("url", url);
      return this;
    }

    /**
     * Stores the title as given, null included.
     */
    @NonNull
    public ToWebView setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    /**
     * Writes all three keys on every call; the two strings fall back to null and the flag to
     * false.
     */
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

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Returns the default of false when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    /**
     * Returns null when the URL was never set, because this getter has no default branch.
     */
    @SuppressWarnings("unchecked")
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    /**
     * Checks presence and value for the flag, the URL and the title in that order, comparing the
     * strings with a null-aware equals, then the action ID.
     */
    @Override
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
     * The flag contributes 1 or 0, each string its own hash or 0 when null, and then the action ID
     * is added.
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
     * Strings are concatenated directly, so null values print as the text null.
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
   * Request for the bike edit action, identified by a garage ID and a bike ID, plus one flag. Here
   * -1 is the value used when an ID was not set.
   */
  public static class ToBikeEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToBikeEdit() {
    }

    /**
     * Accepts any int, -1 included, so passing -1 produces the same Bundle as never setting the
     * ID.
     */
    @NonNull
    public ToBikeEdit setGarageId(int garageId) {
      this.arguments.put("garageId", garageId);
      return this;
    }

    /**
     * Same as setGarageId: any int is accepted and a repeat call overwrites.
     */
    @NonNull
    public ToBikeEdit setBikeId(int bikeId) {
      this.arguments.put("bikeId", bikeId);
      return this;
    }

    /**
     * Stores the flag and returns this for chaining.
     */
    @NonNull
    public ToBikeEdit setIsEmergencyInitialize(boolean isEmergencyInitialize) {
      this.arguments.put("isEmergencyInitialize", isEmergencyInitialize);
      return this;
    }

    /**
     * Writes both IDs, using -1 for any that was not set, and the flag, using false, so all three
     * keys are always present.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("garageId")) {
        int garageId = (int) arguments.get("garageId");
        __result.putInt("garageId", garageId);
      } else {
        // Same -1 value that getGarageId returns when unset, so the Bundle and the getter agree.
        __result.putInt("garageId", -1);
      }
      if (arguments.containsKey("bikeId")) {
        int bikeId = (int) arguments.get("bikeId");
        __result.putInt("bikeId", bikeId);
      } else {
        __result.putInt("bikeId", -1);
      }
      if (arguments.containsKey("isEmergencyInitialize")) {
        boolean isEmergencyInitialize = (boolean) arguments.get("isEmergencyInitialize");
        __result.putBoolean("isEmergencyInitialize", isEmergencyInitialize);
      } else {
        __result.putBoolean("isEmergencyInitialize", false);
      }
      return __result;
    }

    /**
     * Fixed action ID paired with the Bundle above.
     */
    @Override
    public int getActionId() {
      return R.id.toBikeEdit;
    }

    @SuppressWarnings("unchecked")
    public int getGarageId() {
      // Returns the default of -1 when the setter was never called, matching getArguments.
      if (!arguments.containsKey("garageId")) {
        return -1;
      }
      return (int) arguments.get("garageId");
    }

    @SuppressWarnings("unchecked")
    public int getBikeId() {
      // Returns the default of -1 when the setter was never called, matching getArguments.
      if (!arguments.containsKey("bikeId")) {
        return -1;
      }
      return (int) arguments.get("bikeId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEmergencyInitialize() {
      // Returns the default of false when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isEmergencyInitialize")) {
        return false;
      }
      return (boolean) arguments.get("isEmergencyInitialize");
    }

    /**
     * Because key presence is compared before the value, setGarageId(-1) and an unset garageId are
     * not equal, even though both getters return -1.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBikeEdit that = (ToBikeEdit) object;
      if (arguments.containsKey("garageId") != that.arguments.containsKey("garageId")) {
        return false;
      }
      if (getGarageId() != that.getGarageId()) {
        return false;
      }
      if (arguments.containsKey("bikeId") != that.arguments.containsKey("bikeId")) {
        return false;
      }
      if (getBikeId() != that.getBikeId()) {
        return false;
      }
      if (arguments.containsKey("isEmergencyInitialize") != that.arguments.containsKey("isEmergencyInitialize")) {
        return false;
      }
      if (getIsEmergencyInitialize() != that.getIsEmergencyInitialize()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Hashes the raw IDs with the multiplier 31, wrapping on int overflow. With nothing set,
     * 31*1-1 gives 30, 31*30-1 gives 929, and 31*929+0 gives 28799; 31*28799 gives 892769, plus
     * the action ID.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getGarageId();
      result = 31 * result + getBikeId();
      result = 31 * result + (getIsEmergencyInitialize() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Unset IDs print as -1, taken from the getters' defaults.
     */
    @Override
    public String toString() {
      return "ToBikeEdit(actionId=" + getActionId() + "){"
          + "garageId=" + getGarageId()
          + ", bikeId=" + getBikeId()
          + ", isEmergencyInitialize=" + getIsEmergencyInitialize()
          + "}";
    }
  }
}
