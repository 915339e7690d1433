/*
 * Builds the navigation requests that a settings screen hands to the AndroidX Navigation
 * component, one for each of four destinations: speed setting, guidance setting, web view and
 * member page. A static factory returns a fresh direction object, and optional chained setters
 * record arguments in that object's own raw map. When navigation runs, getActionId supplies the
 * action resource and getArguments copies the map into a new Bundle, filling a default for every
 * key that was never set. Getters, toString, equals and hashCode read the same map, so two
 * directions are equal only when they set the same keys to equal values and share an action.
 */
package com.sysazo.local.bike.presentation.setting.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested direction types; the private constructor keeps it from
 * being instantiated.
 */
public class SettingNavigationFragmentDirections {
  private SettingNavigationFragmentDirections() {
  }

  /**
   * Each call returns a new instance, so arguments set on one direction never carry over into
   * another.
   */
  public static ToSettingVelocity toSettingVelocity() {
    return new ToSettingVelocity();
  }

  public static ToSettingGuidance toSettingGuidance() {
    return new ToSettingGuidance();
  }

  public static ToWebView toWebView() {
    return new ToWebView();
  }

  public static ToMember toMember() {
    return new ToMember();
  }

  public static class ToSettingVelocity implements NavDirections {
    /**
     * A missing key means the default applies, and equals treats it differently from an explicitly
     * set value; the map is raw, which is why every read casts and the methods suppress unchecked
     * warnings.
     */
    private final HashMap arguments = new HashMap();

    private ToSettingVelocity() {
    }

    @SuppressWarnings("unchecked")
    public ToSettingVelocity setIsShowMainMenu(boolean isShowMainMenu) {
      // Stores a boxed Boolean; calling again replaces the earlier value, and nothing removes the
      // key once it is set.
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // An unset flag defaults to true for this destination, whereas ToWebView defaults the same
        // flag to false.
        __result.putBoolean("isShowMainMenu", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Generated resource id of the navigation action; NavController.navigate resolves the
      // destination from this id together with the Bundle from getArguments.
      return R.id.toSettingVelocity;
    }

    /**
     * Reads the raw map; an absent entry gives the Bundle default, true.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    /**
     * Goes through getIsShowMainMenu, as equals and hashCode do.
     */
    @Override
    public String toString() {
      return "ToSettingVelocity(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSettingVelocity that = (ToSettingVelocity) object;
      // Key presence is compared before the value, so a direction with the flag explicitly set to
      // true is not equal to a fresh one, even though both produce the same Bundle.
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
      // With the flag true the result is 31 * 32 + actionId, that is 992 + actionId; with false it
      // is 31 * 31 + actionId, that is 961 + actionId. An explicit true and an unset flag hash
      // alike, which the equals contract allows because equal hashes need not mean equal objects.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * Same shape and defaults as ToSettingVelocity, with the flag again defaulting to true; only the
   * action id differs.
   */
  public static class ToSettingGuidance implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSettingGuidance() {
    }

    @SuppressWarnings("unchecked")
    public ToSettingGuidance setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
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
      // This id must match the action declared in the navigation graph, or navigate cannot find
      // the destination.
      return R.id.toSettingGuidance;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @Override
    public String toString() {
      return "ToSettingGuidance(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSettingGuidance that = (ToSettingGuidance) object;
      // As in ToSettingVelocity, an explicit true and an unset flag make two directions unequal.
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
      // Gives 992 + actionId for true and 961 + actionId for false, the same arithmetic as in
      // ToSettingVelocity.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * Carries the flag plus a URL and a title; neither string setter checks for null, so both may
   * hold null values.
   */
  public static class ToWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWebView() {
    }

    @SuppressWarnings("unchecked")
    public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToWebView setUrl(String url) {
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToWebView setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Here the flag defaults to false, so callers wanting the main menu on the web view must
        // set it.
        __result.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
        // An unset URL is still written, as a null string, so the key always exists in the Bundle;
        // the title below is handled the same way.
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
      // Falls back to false to mirror the default that getArguments writes, so reading the
      // direction and reading its Bundle agree.
      if (!arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      // HashMap.get gives null for an absent key, which matches the null that getArguments writes
      // for an unset URL.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public String toString() {
      return "ToWebView(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", url=" + getUrl()
          + ", title=" + getTitle()
          + "}";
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
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      // A URL explicitly set to null differs from an unset one: containsKey separates them even
      // though both read back as null.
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
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      // A null URL or title contributes 0, so unset and null-valued strings hash alike.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * Each setter rejects null, so any value stored in the map is non-null, and an unset argument is
   * the only way to get a default.
   */
  public static class ToMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMember() {
    }

    @SuppressWarnings("unchecked")
    public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
      // Throws before touching the map, so a rejected call leaves any earlier value in place.
      if (memberPageTab == null) {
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
    public ToMember setMemberPageInductionType(
        MemberPageInductionType memberPageInductionType) {
      if (memberPageInductionType == null) {
        throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageInductionType", memberPageInductionType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("memberPageTab")) {
        MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
        // The choice is made on the declared class, not on the instance. Since the defaults below
        // are passed to putSerializable, these types are Serializable, so the Serializable branch
        // applies unless the type also implements Parcelable; the null test cannot succeed through
        // the setters, which refuse null.
        if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
          __result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
        } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
          __result.putSerializable("memberPageTab", (Serializable) memberPageTab);
        } else {
          throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset tab defaults to MEMBER; the flow and induction type below default to
        // MEMBER_INFO and NONE in the same way.
        __result.putSerializable("memberPageTab", MemberPageTab.MEMBER);
      }
      if (arguments.containsKey("memberPageFlow")) {
        MemberPageFlow memberPageFlow = (MemberPageFlow) arguments.get("memberPageFlow");
        if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
          __result.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
        } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
          __result.putSerializable("memberPageFlow", (Serializable) memberPageFlow);
        } else {
          throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
      }
      // Follows the same Parcelable-then-Serializable order as the two arguments above, so the
      // receiving side must read it back in whichever form was written.
      if (arguments.containsKey("memberPageInductionType")) {
        MemberPageInductionType memberPageInductionType = (MemberPageInductionType) arguments.get("memberPageInductionType");
        if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
          __result.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
        } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
          __result.putSerializable("memberPageInductionType", (Serializable) memberPageInductionType);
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
    public MemberPageTab getMemberPageTab() {
      // Returns null when the tab was never set; the MEMBER default exists only in the Bundle
      // built by getArguments, not here.
      return (MemberPageTab) arguments.get("memberPageTab");
    }

    @SuppressWarnings("unchecked")
    public MemberPageFlow getMemberPageFlow() {
      // Likewise null when unset, although the Bundle would carry MEMBER_INFO.
      return (MemberPageFlow) arguments.get("memberPageFlow");
    }

    @SuppressWarnings("unchecked")
    public MemberPageInductionType getMemberPageInductionType() {
      // Likewise null when unset, although the Bundle would carry NONE.
      return (MemberPageInductionType) arguments.get("memberPageInductionType");
    }

    @Override
    public String toString() {
      // Unset arguments print as null here, not as the defaults the Bundle would carry.
      return "ToMember(actionId=" + getActionId() + "){"
          + "memberPageTab=" + getMemberPageTab()
          + ", memberPageFlow=" + getMemberPageFlow()
          + ", memberPageInductionType=" + getMemberPageInductionType()
          + "}";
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
      // An argument explicitly set to the default, such as MEMBER for the tab, still differs from
      // an unset one, because only the explicit case has the key.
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
      // Unset arguments read as null and contribute 0, so a fresh ToMember hashes to 31 * 31 * 31
      // * 1 + actionId, that is 29791 + actionId.
      result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
      result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
      result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }
}
