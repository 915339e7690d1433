/*
 * Holds the single isShowMainMenu flag a destination receives, and converts it between a Bundle, a
 * SavedStateHandle and this object. fromBundle and fromSavedStateHandle store true when the flag
 * is missing, so their results always hold the key. toBundle and toSavedStateHandle write the flag
 * back, again writing true when it is absent. Builder is the other way to make an instance, and it
 * copies its map into the new object at build time. equals compares both key presence and value,
 * while hashCode uses only the value.
 */
package com.sysazo.local.bike.presentation.setting.mapicon;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingMapIconFragmentArgs implements NavArgs {
  /**
   * Each instance owns this map. The private constructor fills it with putAll, so later changes to
   * a Builder do not reach an object already built.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SettingMapIconFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SettingMapIconFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingMapIconFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingMapIconFragmentArgs __result = new SettingMapIconFragmentArgs();
    bundle.setClassLoader(SettingMapIconFragmentArgs.class.getClassLoader());
    // getBoolean returns false for a missing key, so presence is tested first to let the default
    // be true instead.
    if (bundle.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = bundle.getBoolean("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingMapIconFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SettingMapIconFragmentArgs __result = new SettingMapIconFragmentArgs();
    if (savedStateHandle.contains("isShowMainMenu")) {
      // The stored value is cast to Boolean and then unboxed. A key present with a null value
      // therefore throws NullPointerException here, and a value of another type throws
      // ClassCastException.
      boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShowMainMenu() {
    // Objects from fromBundle or fromSavedStateHandle always hold the key. One from a Builder
    // holds it only if setIsShowMainMenu was called; otherwise this returns the default, true.
    return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Objects from fromBundle or fromSavedStateHandle always take this branch; the else serves
    // only Builder-made objects without the flag.
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.putBoolean("isShowMainMenu", isShowMainMenu);
    } else {
      __result.putBoolean("isShowMainMenu", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, so a round trip through either form keeps the flag and its true default.
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.set("isShowMainMenu", isShowMainMenu);
    } else {
      __result.set("isShowMainMenu", true);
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
    SettingMapIconFragmentArgs that = (SettingMapIconFragmentArgs) object;
    // A Builder-made object with no flag and one made by fromBundle from an empty Bundle both
    // report true, yet they are unequal here because only the second holds the key.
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
    // Flag true gives 31 * 1 + 1 = 32; flag false gives 31.
    result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingMapIconFragmentArgs{"
        + "isShowMainMenu=" + getIsShowMainMenu()
        + "}";
  }

  /**
   * Mutable way to build args in code. Its getter applies the same true default as the outer
   * class.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SettingMapIconFragmentArgs original) {
      // Copies the entries, so edits on this Builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SettingMapIconFragmentArgs build() {
      // Each build creates a new object with its own copy of the map, so one Builder can produce
      // several independent instances.
      return new SettingMapIconFragmentArgs(arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
