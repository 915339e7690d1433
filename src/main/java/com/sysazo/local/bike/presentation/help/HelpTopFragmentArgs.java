/*
 * Holds the one boolean navigation argument, isShowMainMenu, for the help top screen in a private
 * map where the key is either absent or holds a Boolean. fromBundle and fromSavedStateHandle
 * always store a value, putting true when the source lacks the key. Builder can build an instance
 * with no key at all. getIsShowMainMenu, toBundle and toSavedStateHandle treat a missing key as
 * true. equals also checks whether the key is present, so two instances that both report true can
 * still be unequal.
 */
package com.sysazo.local.bike.presentation.help;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HelpTopFragmentArgs implements NavArgs {
  /**
   * Only ever holds the isShowMainMenu key, put by a factory method or copied from a Builder.
   */
  private final HashMap arguments = new HashMap();

  private HelpTopFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private HelpTopFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later setter calls on the same
    // Builder leave an already built instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HelpTopFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HelpTopFragmentArgs __result = new HelpTopFragmentArgs();
    bundle.setClassLoader(HelpTopFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu;
      isShowMainMenu = bundle.getBoolean("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      // The missing key becomes an explicit true, so the result counts as having the key when
      // equals compares presence.
      __result.arguments.put("isShowMainMenu", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HelpTopFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    HelpTopFragmentArgs __result = new HelpTopFragmentArgs();
    if (savedStateHandle.contains("isShowMainMenu")) {
      boolean isShowMainMenu;
      // If the handle stores null under this key, unboxing the cast Boolean throws
      // NullPointerException.
      isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShowMainMenu() {
    // If the key was never put, as with an empty Builder, this returns the default, true.
    return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.putBoolean("isShowMainMenu", isShowMainMenu);
    } else {
      // The key is always written, so an instance built without it comes back from fromBundle
      // holding an explicit true.
      __result.putBoolean("isShowMainMenu", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.set("isShowMainMenu", isShowMainMenu);
    } else {
      __result.set("isShowMainMenu", true);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HelpTopFragmentArgs that = (HelpTopFragmentArgs) object;
    // Example: new Builder().build() lacks the key and fromBundle(new Bundle()) holds true; both
    // report true, yet this check makes them unequal.
    if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
      return false;
    }
    if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value is hashed: 31 * 1 + 1 = 32 for true and 31 for false, so instances unequal by
    // key presence still share a hash.
    result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HelpTopFragmentArgs{"
        + "isShowMainMenu=" + getIsShowMainMenu()
        + "}";
  }

  /**
   * Starts empty or as a copy of an existing instance's entries; build hands the map to the
   * private constructor, which copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(HelpTopFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public HelpTopFragmentArgs build() {
      return new HelpTopFragmentArgs(arguments);
    }

    @NonNull
    public Builder setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Applies the same absent-means-true rule as the outer getter, so a fresh Builder reports
      // true before any setter call.
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }
  }
}
