/*
 * Holds the single boolean navigation argument isShowMainMenu for the setting-map screen and
 * converts it to and from a Bundle or a SavedStateHandle. Values live in a raw HashMap keyed by
 * argument name. Every reader falls back to true when the key is absent, so an unset argument
 * reads as true everywhere. Instances come from fromBundle, fromSavedStateHandle or the nested
 * Builder, and toBundle or toSavedStateHandle write the value back under the same key.
 */
package com.sysazo.local.bike.presentation.setting.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingMapFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. The two factory methods always put the key, but a Builder whose setter
   * is never called produces an instance whose map lacks it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unused")
  private SettingMapFragmentArgs() {
  }

  private SettingMapFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static SettingMapFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingMapFragmentArgs __result = new SettingMapFragmentArgs();
    // Whether the bundle carries the isShowMainMenu argument
    bundle.setClassLoader(SettingMapFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = bundle.getBoolean("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      // When the key is missing, the default true is stored explicitly, so an instance made here
      // always contains the key.
      __result.arguments.put("isShowMainMenu", true);
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static SettingMapFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    SettingMapFragmentArgs __result = new SettingMapFragmentArgs();
    if (savedStateHandle.contains("isShowMainMenu")) {
      // The stored Object is cast to Boolean and unboxed; a value of another type throws
      // ClassCastException.
      boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", true);
    }
    return __result;
  }

  public boolean getIsShowMainMenu() {
    // Returns true when the key is absent, otherwise the stored value.
    return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the stored value, or true when it is absent, so the produced bundle always carries
    // the key.
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.putBoolean("isShowMainMenu", isShowMainMenu);
    } else {
      __result.putBoolean("isShowMainMenu", true);
    }
    return __result;
  }

  @SuppressWarnings("unused")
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
  @SuppressWarnings("EqualsIncorrectParameterType")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SettingMapFragmentArgs that = (SettingMapFragmentArgs) object;
    // Presence of the key is compared as well as the value. A Builder-made instance with no value
    // and one holding an explicit true are unequal, even though both getters return true.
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
    // Depends only on the effective value: 31*1+1 = 32 for true and 31*1+0 = 31 for false.
    result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingMapFragmentArgs{"
        + "isShowMainMenu=" + getIsShowMainMenu()
        + "}";
  }

  /**
   * Collects values in its own map and copies them into a new instance on build. If the setter is
   * never called, the built instance has no key, which reads as true.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so later setter calls leave the original
     * unchanged.
     */
    public Builder(SettingMapFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SettingMapFragmentArgs build() {
      // The private constructor copies this map again, so Builder changes made after build do not
      // reach the built instance.
      return new SettingMapFragmentArgs(arguments);
    }

    @NonNull
    public Builder setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }
  }
}
