/*
 * Holds the single navigation argument of the settings data screen, isShowMainMenu, in a map, and
 * converts it to and from a Bundle or a SavedStateHandle. Every reader and writer treats a missing
 * value as true, so an absent key and an explicit true read the same through getIsShowMainMenu().
 * The Builder copies entries into its own map, and build() copies them again, so a built instance
 * does not change when the builder is edited later.
 */
package com.sysazo.local.bike.presentation.setting.data;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SettingDataFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The key can be absent only in instances made through the
   * Builder, because both from... factories always store a value.
   */
  private final HashMap arguments = new HashMap();

  private SettingDataFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SettingDataFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SettingDataFragmentArgs fromBundle(Bundle bundle) {
    SettingDataFragmentArgs __result = new SettingDataFragmentArgs();
    // Set before any read so that parcelled values in the bundle are loaded with this class's
    // loader.
    bundle.setClassLoader(SettingDataFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu;
      isShowMainMenu = bundle.getBoolean("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      // Missing key means true, the same default used everywhere else in this class.
      __result.arguments.put("isShowMainMenu", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static SettingDataFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    SettingDataFragmentArgs __result = new SettingDataFragmentArgs();
    if (savedStateHandle.contains("isShowMainMenu")) {
      boolean isShowMainMenu;
      // The stored value must be a non-null Boolean; a null would be unboxed and throw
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
    // An absent key yields true; otherwise the stored boolean is returned.
    return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.putBoolean("isShowMainMenu", isShowMainMenu);
    } else {
      __result.putBoolean("isShowMainMenu", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SettingDataFragmentArgs that = (SettingDataFragmentArgs) object;
    // Key presence counts: an instance from an empty Builder and one from fromBundle holding true
    // read the same value but are not equal.
    if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
      return false;
    }
    if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Only the value is hashed, so true gives 31*1+1 = 32 and false gives 31. Equal instances
    // still share a hash, because equality also requires equal values.
    result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "SettingDataFragmentArgs{"
        + "isShowMainMenu=" + getIsShowMainMenu()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SettingDataFragmentArgs original) {
      // Copies the original's entries, so later edits to the builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public SettingDataFragmentArgs build() {
      // The constructor copies the map again, so editing this builder after build() does not alter
      // the returned instance.
      return new SettingDataFragmentArgs(arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }
  }
}
