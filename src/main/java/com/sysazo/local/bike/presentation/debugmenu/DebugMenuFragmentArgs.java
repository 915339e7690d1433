/*
 * Holds two boolean navigation flags for a debug menu screen, "isShowMainMenu" and "isShowFab", in
 * a private HashMap. fromBundle and fromSavedStateHandle copy each flag when present and store
 * true when absent, and the getters also read a missing key as true. toBundle and
 * toSavedStateHandle write both flags back, using true for a missing key, so a round trip keeps
 * the values. equals compares key presence as well as values.
 */
package com.sysazo.local.bike.presentation.debugmenu;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class DebugMenuFragmentArgs implements NavArgs {
  /**
   * Values are boxed Booleans, which the getters unbox through a cast.
   */
  private final HashMap arguments = new HashMap();

  private DebugMenuFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DebugMenuFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DebugMenuFragmentArgs fromBundle(Bundle bundle) {
    DebugMenuFragmentArgs __result = new DebugMenuFragmentArgs();
    // checks whether the bundle carries the argument
    bundle.setClassLoader(DebugMenuFragmentArgs.class.getClassLoader());
    // Bundle.getBoolean falls back to false for a missing key. This containsKey check is what lets
    // an absent flag become true instead.
    if (bundle.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu;
      isShowMainMenu = bundle.getBoolean("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", (boolean) true);
    }
    if (bundle.containsKey("isShowFab")) {
      boolean isShowFab;
      isShowFab = bundle.getBoolean("isShowFab");
      __result.arguments.put("isShowFab", isShowFab);
    } else {
      __result.arguments.put("isShowFab", (boolean) true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static DebugMenuFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    DebugMenuFragmentArgs __result = new DebugMenuFragmentArgs();
    if (savedStateHandle.contains("isShowMainMenu")) {
      Boolean isShowMainMenu;
      // booleanValue throws NullPointerException when the handle maps the key to null, so a null
      // flag fails here instead of being stored. The unboxed result is not used.
      isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
      isShowMainMenu.booleanValue();
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", (boolean) true);
    }
    if (savedStateHandle.contains("isShowFab")) {
      Boolean isShowFab;
      isShowFab = (Boolean) savedStateHandle.get("isShowFab");
      isShowFab.booleanValue();
      __result.arguments.put("isShowFab", isShowFab);
    } else {
      __result.arguments.put("isShowFab", (boolean) true);
    }
    return __result;
  }

  /**
   * Returns the true default when the key is absent.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsShowMainMenu() {
    return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShowFab() {
    return !arguments.containsKey("isShowFab") || (boolean) arguments.get("isShowFab");
  }

  /**
   * Writes an absent key as true, matching the getters, so fromBundle(toBundle()) restores the
   * same two flags.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.putBoolean("isShowMainMenu", isShowMainMenu);
    } else {
      __result.putBoolean("isShowMainMenu", (boolean) true);
    }
    if (arguments.containsKey("isShowFab")) {
      boolean isShowFab = (boolean) arguments.get("isShowFab");
      __result.putBoolean("isShowFab", isShowFab);
    } else {
      __result.putBoolean("isShowFab", (boolean) true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isShowMainMenu")) {
      Boolean isShowMainMenu = (Boolean) arguments.get("isShowMainMenu");
      // Same null failure through the unused unboxing call as in fromSavedStateHandle.
      isShowMainMenu.booleanValue();
      __result.set("isShowMainMenu", isShowMainMenu);
    } else {
      __result.set("isShowMainMenu", Boolean.TRUE);
    }
    if (arguments.containsKey("isShowFab")) {
      Boolean isShowFab = (Boolean) arguments.get("isShowFab");
      isShowFab.booleanValue();
      __result.set("isShowFab", isShowFab);
    } else {
      __result.set("isShowFab", Boolean.TRUE);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DebugMenuFragmentArgs that = (DebugMenuFragmentArgs) object;
    // Key presence counts on its own. An instance whose map lacks "isShowMainMenu" and one that
    // stores true read the same through the getter, but they are unequal because this check fails
    // first.
    if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
      return false;
    }
    if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
      return false;
    }
    if (arguments.containsKey("isShowFab") != that.arguments.containsKey("isShowFab")) {
      return false;
    }
    if (getIsShowFab() != that.getIsShowFab()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Only getter values enter the hash, so the two instances above hash alike. With both flags
    // true the result is 31*1+1 = 32, then 31*32+1 = 993. With both false it is 31, then 961.
    result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
    result = 31 * result + (getIsShowFab() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DebugMenuFragmentArgs{"
        + "isShowMainMenu=" + getIsShowMainMenu()
        + ", isShowFab=" + getIsShowFab()
        + "}";
  }

  /**
   * The no-argument constructor holds no flags until a setter is called. The getters here return
   * the true default for a flag that is not set.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, including which keys were present, so build() with no setters
     * gives an instance equal to the original.
     */
    public Builder(DebugMenuFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public DebugMenuFragmentArgs build() {
      return new DebugMenuFragmentArgs(arguments);
    }

    /**
     * Stores the value even when it equals the default, which makes the key count as present in
     * equals.
     */
    public Builder setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    public Builder setIsShowFab(boolean isShowFab) {
      this.arguments.put("isShowFab", isShowFab);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowFab() {
      return !arguments.containsKey("isShowFab") || (boolean) arguments.get("isShowFab");
    }
  }
}
