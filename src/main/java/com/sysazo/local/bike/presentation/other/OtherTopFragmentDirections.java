/*
 * Builds the navigation requests that leave the other-top screen: each static factory returns a
 * NavDirections whose action id names one navigation-graph action and whose getArguments bundle
 * carries that action's arguments. Actions with no arguments use the library's
 * ActionOnlyNavDirections, and each of the others has its own nested class that keeps the caller's
 * choices in a private HashMap keyed by argument name. A caller takes a fresh object from a
 * factory, chains setters on it, and the Navigation library then reads getActionId and
 * getArguments when navigating. getArguments writes a fixed default for every key the caller left
 * unset, so the bundle always holds the class's full key set, while equals and hashCode work from
 * the map and the getters.
 */
package com.sysazo.local.bike.presentation.other;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderTabType;
import com.sysazo.local.bike.presentation.touringnote.TouringNoteMode;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Holds no state of its own; each factory call builds a new, independent object, so two callers
 * never share argument maps.
 */
public class OtherTopFragmentDirections {
  /**
   * Private and empty so the class is reached only through its static methods.
   */
  private OtherTopFragmentDirections() {
  }

  @NonNull
  public static NavDirections toAboutThisApp() {
    return new ActionOnlyNavDirections(R.id.toAboutThisApp);
  }

  @NonNull
  public static ToBiography toBiography() {
    return new ToBiography();
  }

  @NonNull
  public static ToUserLocationSetting toUserLocationSetting() {
    return new ToUserLocationSetting();
  }

  @NonNull
  public static NavDirections toSavedRoute() {
    return new ActionOnlyNavDirections(R.id.toSavedRoute);
  }

  @NonNull
  public static ToTouringNote toTouringNote(@NonNull TouringNoteMode mode) {
    return new ToTouringNote(mode);
  }

  @NonNull
  public static ToMyFolder toMyFolder() {
    return new ToMyFolder();
  }

  @NonNull
  public static ToMyPage toMyPage() {
    return new ToMyPage();
  }

  @NonNull
  public static ToTrafficMap toTrafficMap() {
    return new ToTrafficMap();
  }

  @NonNull
  public static ToTrafficTextTop toTrafficTextTop() {
    return new ToTrafficTextTop();
  }

  @NonNull
  public static NavDirections toFeatureRoadMap() {
    return new ActionOnlyNavDirections(R.id.toFeatureRoadMap);
  }

  @NonNull
  public static ToMember toMember() {
    return new ToMember();
  }

  @NonNull
  public static NavDirections toMyPageTop() {
    return new ActionOnlyNavDirections(R.id.toMyPageTop);
  }

  @NonNull
  public static ToPublicTouringNote toPublicTouringNote(@NonNull TouringNoteMode mode) {
    return new ToPublicTouringNote(mode);
  }

  @NonNull
  public static NavDirections toOpinion() {
    return new ActionOnlyNavDirections(R.id.toOpinion);
  }

  @NonNull
  public static ToGroupDriveTop toGroupDriveTop() {
    return new ToGroupDriveTop();
  }

  @NonNull
  public static ToGroupDriveDetail toGroupDriveDetail() {
    return new ToGroupDriveDetail();
  }

  @NonNull
  public static NavDirections toPublishedRidersRouteList() {
    return new ActionOnlyNavDirections(R.id.toPublishedRidersRouteList);
  }

  @NonNull
  public static ToHelpTop toHelpTop() {
    return new ToHelpTop();
  }

  @NonNull
  public static ToWebView toWebView() {
    return new ToWebView();
  }

  /**
   * Directions for the touring-note action, whose only argument is required.
   */
  public static class ToTouringNote implements NavDirections {
    /**
     * Raw map from argument name to value; a key exists only once the constructor or a setter has
     * put it, and that presence is compared in equals.
     */
    private final HashMap arguments = new HashMap();

    private ToTouringNote(@NonNull TouringNoteMode mode) {
      // Checked before the put so the map never holds a null mode.
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true here, since the constructor stores mode before the object can escape.
      if (arguments.containsKey("mode")) {
        TouringNoteMode mode = (TouringNoteMode) arguments.get("mode");
        // The branch is chosen by the declared type TouringNoteMode, not by the value: a
        // Parcelable type goes in through putParcelable, a Serializable one through
        // putSerializable, and a type that is neither makes every call throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(TouringNoteMode.class) || mode == null) {
          __outBundle.putParcelable("mode", Parcelable.class.cast(mode));
        } else if (Serializable.class.isAssignableFrom(TouringNoteMode.class)) {
          __outBundle.putSerializable("mode", Serializable.class.cast(mode));
        } else {
          throw new UnsupportedOperationException(TouringNoteMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTouringNote setMode(@NonNull TouringNoteMode mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TouringNoteMode getMode() {
      // Casts the stored object back; the map is raw, which is why the unchecked warnings are
      // suppressed.
      return (TouringNoteMode) arguments.get("mode");
    }

    @Override
    public int getActionId() {
      // This id is what the library resolves in the navigation graph, and it alone separates this
      // class's output from ToPublicTouringNote's.
      return R.id.toTouringNote;
    }

    /**
     * Checks identity, then exact class, then for each argument key presence followed by value,
     * and finally the action id; any mismatch returns false at once.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToTouringNote that = (ToTouringNote) object;
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the mode's hash and the action id with multiplier 31 from a seed of 1: for mode hash
      // h and action id a the result is 31*(31+h)+a, in int arithmetic that wraps on overflow.
      int result = 1;
      result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text for logs and debugging only; it shows the action id and current mode.
      return "ToTouringNote(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + "}";
    }
  }

  /**
   * Same contract as ToTouringNote with a required mode, but bound to the toPublicTouringNote
   * action.
   */
  public static class ToPublicTouringNote implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null exactly as ToTouringNote does, so getMode never sees an empty map.
     */
    private ToPublicTouringNote(@NonNull TouringNoteMode mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("mode")) {
        TouringNoteMode mode = (TouringNoteMode) arguments.get("mode");
        // Type-based choice of put method, with the same UnsupportedOperationException when
        // TouringNoteMode is neither Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(TouringNoteMode.class) || mode == null) {
          __outBundle.putParcelable("mode", Parcelable.class.cast(mode));
        } else if (Serializable.class.isAssignableFrom(TouringNoteMode.class)) {
          __outBundle.putSerializable("mode", Serializable.class.cast(mode));
        } else {
          throw new UnsupportedOperationException(TouringNoteMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPublicTouringNote setMode(@NonNull TouringNoteMode mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TouringNoteMode getMode() {
      return (TouringNoteMode) arguments.get("mode");
    }

    @Override
    public int getActionId() {
      // The only value that differs from ToTouringNote's output.
      return R.id.toPublicTouringNote;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // getClass comparison means a ToTouringNote with the same mode is never equal to this
      // object.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToPublicTouringNote that = (ToPublicTouringNote) object;
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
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
      // Same 31-based fold as ToTouringNote; the different action id gives a different result for
      // the same mode.
      result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPublicTouringNote(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + "}";
    }
  }

  /**
   * Directions for the group-drive top action with an optional menu flag and an optional invite
   * code.
   */
  public static class ToGroupDriveTop implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Nothing is required, so the map starts empty and every value comes from a setter or a
     * default.
     */
    private ToGroupDriveTop() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // An unset flag is written as true, the same value getIsShowMainMenu reports.
      if (arguments.containsKey("isShowMainMenu")) {
        // The cast unboxes the Boolean stored by the setter; the setter takes a primitive, so the
        // stored value is never null and the unboxing cannot fail.
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      // inviteCode is written even when unset, as a null string, so the bundle always has the key.
      if (arguments.containsKey("inviteCode")) {
        String inviteCode = (String) arguments.get("inviteCode");
        __outBundle.putString("inviteCode", inviteCode);
      } else {
        __outBundle.putString("inviteCode", null);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToGroupDriveTop setIsShowMainMenu(boolean isShowMainMenu) {
      // Autoboxes the primitive into the map, overwriting any earlier value.
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToGroupDriveTop setInviteCode(@Nullable String inviteCode) {
      // Null is accepted and stored as a present key, so setInviteCode(null) differs from never
      // calling it in equals, although both yield the same bundle.
      this.arguments.put("inviteCode", inviteCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Returns the default, true, when the flag was never set.
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getInviteCode() {
      // Yields null both when never set and when set to null.
      return (String) arguments.get("inviteCode");
    }

    @Override
    public int getActionId() {
      return R.id.toGroupDriveTop;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToGroupDriveTop that = (ToGroupDriveTop) object;
      // Presence is compared before value: a fresh object and one given setIsShowMainMenu(true)
      // both report true, yet they are not equal; they still share a hash code, which is all
      // hashCode needs for unequal objects.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("inviteCode") != that.arguments.containsKey("inviteCode")) {
        return false;
      }
      if (getInviteCode() != null ? !getInviteCode().equals(that.getInviteCode()) : that.getInviteCode() != null) {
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
      // With nothing set: 31*1+1 = 32, then 32*31+0 = 992 for the null inviteCode, then 992*31 =
      // 30752 plus the action id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getInviteCode() != null ? getInviteCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToGroupDriveTop(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", inviteCode=" + getInviteCode()
          + "}";
    }
  }

  /**
   * Directions for the group-drive detail action with an optional first-show flag and an optional
   * group code.
   */
  public static class ToGroupDriveDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToGroupDriveDetail() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isFirstShow")) {
        // Unboxes the stored Boolean; the setter's primitive parameter keeps it non-null.
        boolean isFirstShow = (boolean) arguments.get("isFirstShow");
        __outBundle.putBoolean("isFirstShow", isFirstShow);
      } else {
        // Default false, matching what getIsFirstShow reports for an unset flag.
        __outBundle.putBoolean("isFirstShow", false);
      }
      if (arguments.containsKey("groupCode")) {
        String groupCode = (String) arguments.get("groupCode");
        __outBundle.putString("groupCode", groupCode);
      } else {
        // The key is written as null when no code was given, so it is always present.
        __outBundle.putString("groupCode", null);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToGroupDriveDetail setIsFirstShow(boolean isFirstShow) {
      this.arguments.put("isFirstShow", isFirstShow);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToGroupDriveDetail setGroupCode(@Nullable String groupCode) {
      // A null code is stored as a present key and changes equality but not the bundle.
      this.arguments.put("groupCode", groupCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstShow() {
      // Returns the default, false, when the flag was never set.
      return arguments.containsKey("isFirstShow") ? (boolean) arguments.get("isFirstShow") : false;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGroupCode() {
      return (String) arguments.get("groupCode");
    }

    @Override
    public int getActionId() {
      return R.id.toGroupDriveDetail;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToGroupDriveDetail that = (ToGroupDriveDetail) object;
      // Compares presence and value for isFirstShow, then for groupCode, then the action id.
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

    @Override
    public int hashCode() {
      int result = 1;
      // With nothing set: 31*1+0 = 31, then 31*31+0 = 961, then 961*31 = 29791 plus the action id.
      result = 31 * result + (getIsFirstShow() ? 1 : 0);
      result = 31 * result + (getGroupCode() != null ? getGroupCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToGroupDriveDetail(actionId=" + getActionId() + "){"
          + "isFirstShow=" + getIsFirstShow()
          + ", groupCode=" + getGroupCode()
          + "}";
    }
  }

  /**
   * Directions for the my-page action with one optional flag.
   */
  public static class ToMyPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMyPage() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Unset flag becomes true in the bundle.
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMyPage setIsShowMainMenu(boolean isShowMainMenu) {
      // Storing the flag makes the key present, which changes equals even when the value equals
      // the default.
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Returns the default, true, when the flag was never set.
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @Override
    public int getActionId() {
      return R.id.toMyPage;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToMyPage that = (ToMyPage) object;
      // A fresh object and one explicitly set to true are unequal here because of key presence.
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
      // With nothing set: 31*1+1 = 32, then 32*31 = 992 plus the action id.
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
   * Directions for the traffic text top action; same single-flag shape as ToMyPage.
   */
  public static class ToTrafficTextTop implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToTrafficTextTop() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Default true when the caller did not set the flag.
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTrafficTextTop setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Returns the default, true, when the flag was never set.
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @Override
    public int getActionId() {
      return R.id.toTrafficTextTop;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToTrafficTextTop that = (ToTrafficTextTop) object;
      // Presence check first, so explicit true and unset true differ.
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
      // The flag contributes 1 for true and 0 for false before the action id is folded in.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTrafficTextTop(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Directions for the web-view action: a menu flag defaulting to false plus a nullable url and
   * title, none of them required.
   */
  public static class ToWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWebView() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // This class defaults the flag to false, unlike the true default most classes here use.
        __outBundle.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outBundle.putString("url", url);
      } else {
        // The url key is written as null when unset, so the destination always finds the key.
        __outBundle.putString("url", null);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      } else {
        // Same null default for title.
        __outBundle.putString("title", null);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWebView setUrl(@Nullable String url) {
      // Stores the string as given, null included; nothing here checks its form.
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWebView setTitle(@Nullable String title) {
      // Null is stored as a present key, separate from an unset title in equals.
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Returns the default, false, when the flag was never set.
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : false;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      // Null both when unset and when set to null.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public int getActionId() {
      return R.id.toWebView;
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
      // Checks presence then value for the flag, url and title in that order, then the action id.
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
      int result = 1;
      // With nothing set: 31*1+0 = 31, 31*31+0 = 961, 961*31+0 = 29791, then 29791*31 = 923521
      // plus the action id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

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
   * Directions for the help top action with one optional flag.
   */
  public static class ToHelpTop implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToHelpTop() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Unset flag becomes true.
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToHelpTop setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Returns the default, true, when the flag was never set.
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @Override
    public int getActionId() {
      return R.id.toHelpTop;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToHelpTop that = (ToHelpTop) object;
      // Explicitly set and defaulted flags compare unequal even with the same value.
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
      // With nothing set: 32, then 992 plus the action id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToHelpTop(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Directions for the member-page action with three optional arguments, each written to the
   * bundle as either the caller's value or a fixed default.
   */
  public static class ToMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMember() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("memberPageTab")) {
        MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
        // Type-based choice of put method as in ToTouringNote; this branch runs only after
        // setMemberPageTab, which rejects null.
        if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
          __outBundle.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
        } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
          __outBundle.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
        } else {
          throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The unset tab is written as MemberPageTab.MEMBER through putSerializable, which compiles
        // only because MemberPageTab is Serializable.
        __outBundle.putSerializable("memberPageTab", MemberPageTab.MEMBER);
      }
      if (arguments.containsKey("memberPageFlow")) {
        MemberPageFlow memberPageFlow = (MemberPageFlow) arguments.get("memberPageFlow");
        // Same type-based choice for the flow argument.
        if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
          __outBundle.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
        } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
          __outBundle.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
        } else {
          throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset flow becomes MemberPageFlow.MEMBER_INFO.
        __outBundle.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
      }
      if (arguments.containsKey("memberPageInductionType")) {
        MemberPageInductionType memberPageInductionType = (MemberPageInductionType) arguments.get("memberPageInductionType");
        // Same type-based choice for the induction type.
        if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
          __outBundle.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
        } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
          __outBundle.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
        } else {
          throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset induction type becomes MemberPageInductionType.NONE.
        __outBundle.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMember setMemberPageTab(@NonNull MemberPageTab memberPageTab) {
      // Null is rejected before the put, so a present key always holds a value.
      if (memberPageTab == null) {
        throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageTab", memberPageTab);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMember setMemberPageFlow(@NonNull MemberPageFlow memberPageFlow) {
      // Same null rejection, keeping any earlier flow in place.
      if (memberPageFlow == null) {
        throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageFlow", memberPageFlow);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMember setMemberPageInductionType(@NonNull MemberPageInductionType memberPageInductionType) {
      // Same null rejection for the induction type.
      if (memberPageInductionType == null) {
        throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberPageInductionType", memberPageInductionType);
      return this;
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
    public int getActionId() {
      return R.id.toMember;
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
      // Compares presence and value for tab, flow and induction type in that order, then the
      // action id.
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
      // A getter for an absent key yields null, which adds 0; with nothing set the fold gives 31,
      // 961, 29791, then 29791*31 = 923521 plus the action id.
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
   * Directions for the user location setting action with one optional flag.
   */
  public static class ToUserLocationSetting implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToUserLocationSetting() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Unset flag becomes true.
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToUserLocationSetting setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Returns the default, true, when the flag was never set.
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @Override
    public int getActionId() {
      return R.id.toUserLocationSetting;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToUserLocationSetting that = (ToUserLocationSetting) object;
      // Presence compared before value, as in the other flag-only classes.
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
      // With nothing set: 32, then 992 plus the action id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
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
   * Directions for the traffic map action with one optional flag.
   */
  public static class ToTrafficMap implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToTrafficMap() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Unset flag becomes true.
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTrafficMap setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Returns the default, true, when the flag was never set.
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @Override
    public int getActionId() {
      return R.id.toTrafficMap;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToTrafficMap that = (ToTrafficMap) object;
      // Explicit true and unset true compare unequal.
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
      // With nothing set: 32, then 992 plus the action id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTrafficMap(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  /**
   * Directions for the biography action with two independent flags whose defaults are opposite.
   */
  public static class ToBiography implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToBiography() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Unset menu flag becomes true.
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      if (arguments.containsKey("isShowNavigationIcon")) {
        boolean isShowNavigationIcon = (boolean) arguments.get("isShowNavigationIcon");
        __outBundle.putBoolean("isShowNavigationIcon", isShowNavigationIcon);
      } else {
        // Unset navigation-icon flag becomes false.
        __outBundle.putBoolean("isShowNavigationIcon", false);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToBiography setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToBiography setIsShowNavigationIcon(boolean isShowNavigationIcon) {
      this.arguments.put("isShowNavigationIcon", isShowNavigationIcon);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Returns the default, true, when the flag was never set.
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowNavigationIcon() {
      // Returns the default, false, when the flag was never set.
      return arguments.containsKey("isShowNavigationIcon") ? (boolean) arguments.get("isShowNavigationIcon") : false;
    }

    @Override
    public int getActionId() {
      return R.id.toBiography;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToBiography that = (ToBiography) object;
      // Each flag is checked for presence and then value before the action id.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("isShowNavigationIcon") != that.arguments.containsKey("isShowNavigationIcon")) {
        return false;
      }
      if (getIsShowNavigationIcon() != that.getIsShowNavigationIcon()) {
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
      // With nothing set: 31*1+1 = 32, then 32*31+0 = 992, then 992*31 = 30752 plus the action id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getIsShowNavigationIcon() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBiography(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", isShowNavigationIcon=" + getIsShowNavigationIcon()
          + "}";
    }
  }

  /**
   * Directions for the my-folder action: a menu flag defaulting to false and a tab type defaulting
   * to ALL.
   */
  public static class ToMyFolder implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMyFolder() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Unset flag becomes false here.
        __outBundle.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("tabType")) {
        MyFolderTabType tabType = (MyFolderTabType) arguments.get("tabType");
        // Type-based choice of put method; the key exists only after setTabType, which rejects
        // null.
        if (Parcelable.class.isAssignableFrom(MyFolderTabType.class) || tabType == null) {
          __outBundle.putParcelable("tabType", Parcelable.class.cast(tabType));
        } else if (Serializable.class.isAssignableFrom(MyFolderTabType.class)) {
          __outBundle.putSerializable("tabType", Serializable.class.cast(tabType));
        } else {
          throw new UnsupportedOperationException(MyFolderTabType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset tab type is written as MyFolderTabType.ALL through putSerializable, which compiles
        // only because MyFolderTabType is Serializable.
        __outBundle.putSerializable("tabType", MyFolderTabType.ALL);
      }
      return __outBundle;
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
      // Null is rejected before the put, leaving any earlier tab type in place.
      if (tabType == null) {
        throw new IllegalArgumentException("Argument \"tabType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tabType", tabType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Falls back to false for an unset flag, the same value getArguments writes.
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : false;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MyFolderTabType getTabType() {
      return (MyFolderTabType) arguments.get("tabType");
    }

    @Override
    public int getActionId() {
      return R.id.toMyFolder;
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
      // Compares flag presence and value, then tab type presence and value, then the action id.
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
      // With nothing set: 31*1+0 = 31, then 31*31+0 = 961 for the absent tab type, then 961*31 =
      // 29791 plus the action id.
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
}
