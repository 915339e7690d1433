/*
 * Carries the navigation arguments for the map icon detail screen: a required ElnoRixGroup under
 * the key "group" and an optional boolean "isShowMainMenu" that defaults to true. Instances come
 * from fromBundle or fromSavedStateHandle when incoming arguments are read, or from Builder when a
 * caller prepares them. toBundle and toSavedStateHandle turn them back into the platform
 * containers. All values sit in one untyped HashMap keyed by the argument names, so every reader
 * and writer must use the same key strings and cast to the same types.
 */
package com.sysazo.local.bike.presentation.setting.mapicon.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.setting.ElnoRixGroup;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SettingMapIconDetailFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value. The factories and Builder ensure "group" is always
   * present and non-null, while "isShowMainMenu" may be absent when an instance was built without
   * calling its setter.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  private final HashMap arguments = new HashMap();

  private SettingMapIconDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SettingMapIconDetailFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries so the new instance does not share its map with the Builder, and later
    // setter calls on that Builder leave this instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingMapIconDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingMapIconDetailFragmentArgs __result = new SettingMapIconDetailFragmentArgs();
    // Sets this class's loader on the bundle before reading, so a Parcelable or Serializable group
    // can be unmarshalled into the app's own class.
    bundle.setClassLoader(SettingMapIconDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = bundle.getBoolean("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      // A missing flag is stored as an explicit true, so instances read from a bundle always hold
      // the key.
      __result.arguments.put("isShowMainMenu", true);
    }
    if (bundle.containsKey("group")) {
      @NonNull ElnoRixGroup group;
      // The type check guards the cast from bundle.get. If ElnoRixGroup were neither Parcelable
      // nor Serializable, reading would fail here with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ElnoRixGroup.class) || Serializable.class.isAssignableFrom(ElnoRixGroup.class)) {
        group = (ElnoRixGroup) bundle.get("group");
      } else {
        throw new UnsupportedOperationException(ElnoRixGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected, just like a missing key, which keeps
      // getGroup non-null.
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("group", group);
    } else {
      // group has no default, so a bundle without it cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingMapIconDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Mirrors fromBundle but reads from the handle with no class-loader step and no Parcelable or
    // Serializable check, applying the same default and null rules.
    SettingMapIconDetailFragmentArgs __result = new SettingMapIconDetailFragmentArgs();
    if (savedStateHandle.contains("isShowMainMenu")) {
      boolean isShowMainMenu = savedStateHandle.get("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", true);
    }
    if (savedStateHandle.contains("group")) {
      @NonNull ElnoRixGroup group;
      group = savedStateHandle.get("group");
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("group", group);
    } else {
      throw new IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShowMainMenu() {
    // Reads true when the key is absent, for example when a Builder never called
    // setIsShowMainMenu; otherwise the stored boolean is unboxed.
    return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ElnoRixGroup getGroup() {
    // The cast from the raw map yields a non-null value, because every path that creates an
    // instance stores a non-null group.
    return (ElnoRixGroup) arguments.get("group");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always writes the flag, defaulting to true, so fromBundle on the result gives the same
    // getter value.
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.putBoolean("isShowMainMenu", isShowMainMenu);
    } else {
      __result.putBoolean("isShowMainMenu", true);
    }
    if (arguments.containsKey("group")) {
      @NonNull ElnoRixGroup group = (ElnoRixGroup) arguments.get("group");
      // Parcelable is chosen ahead of Serializable when the class implements both; the null test
      // routes a null value to putParcelable, where casting null simply yields null.
      if (Parcelable.class.isAssignableFrom(ElnoRixGroup.class) || group == null) {
        __result.putParcelable("group", Parcelable.class.cast(group));
      } else if (Serializable.class.isAssignableFrom(ElnoRixGroup.class)) {
        __result.putSerializable("group", Serializable.class.cast(group));
      } else {
        throw new UnsupportedOperationException(ElnoRixGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same branching as toBundle, but the values go into a new SavedStateHandle that
    // fromSavedStateHandle can read back.
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.set("isShowMainMenu", isShowMainMenu);
    } else {
      __result.set("isShowMainMenu", true);
    }
    if (arguments.containsKey("group")) {
      @NonNull ElnoRixGroup group = (ElnoRixGroup) arguments.get("group");
      if (Parcelable.class.isAssignableFrom(ElnoRixGroup.class) || group == null) {
        __result.set("group", Parcelable.class.cast(group));
      } else if (Serializable.class.isAssignableFrom(ElnoRixGroup.class)) {
        __result.set("group", Serializable.class.cast(group));
      } else {
        throw new UnsupportedOperationException(ElnoRixGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    SettingMapIconDetailFragmentArgs that = (SettingMapIconDetailFragmentArgs) object;
    // Presence of the flag is compared before its value. An instance missing the key and one
    // holding an explicit true are therefore unequal, even though both getters return true.
    if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
      return false;
    }
    if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
      return false;
    }
    if (arguments.containsKey("group") != that.arguments.containsKey("group")) {
      return false;
    }
    if (getGroup() != null ? !getGroup().equals(that.getGroup()) : that.getGroup() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With the flag true and a group hash of h, the result is 31 * (31 * 1 + 1) + h = 992 + h;
    // unlike equals, key presence is not mixed in.
    result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
    result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingMapIconDetailFragmentArgs{"
        + "isShowMainMenu=" + getIsShowMainMenu()
        + ", group=" + getGroup()
        + "}";
  }

  /**
   * Mutable builder for callers; it takes a group up front because that argument has no default.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SettingMapIconDetailFragmentArgs original) {
      // Starts from a copy of an existing instance's entries, keeping its group and its flag if
      // one is present.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ElnoRixGroup group) {
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
    }

    @NonNull
    public SettingMapIconDetailFragmentArgs build() {
      // Each call hands a snapshot of the current entries to a new instance.
      return new SettingMapIconDetailFragmentArgs(arguments);
    }

    @NonNull
    public Builder setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @NonNull
    public Builder setGroup(@NonNull ElnoRixGroup group) {
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Reports the value that build() would give: true unless setIsShowMainMenu stored false.
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ElnoRixGroup getGroup() {
      return (ElnoRixGroup) arguments.get("group");
    }
  }
}
