/*
 * Carries the navigation arguments for the navigation settings screen, whose only argument is the
 * boolean "isShowMainMenu", defaulting to true. fromBundle and fromSavedStateHandle read it from
 * incoming containers, Builder creates instances in code, and toBundle and toSavedStateHandle
 * write it back. All of them work through one raw HashMap keyed by the argument name. Because no
 * argument is required, the Builder has a no-argument constructor and neither factory rejects a
 * missing key.
 */
package com.sysazo.local.bike.presentation.setting.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SettingNavigationFragmentArgs implements NavArgs {
  /**
   * May lack "isShowMainMenu" when built by a Builder whose setter was never called; the getters
   * treat that case as true.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  private final HashMap arguments = new HashMap();

  private SettingNavigationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SettingNavigationFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the builder's entries so later setter calls on the builder leave this instance
    // unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingNavigationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingNavigationFragmentArgs __result = new SettingNavigationFragmentArgs();
    bundle.setClassLoader(SettingNavigationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = bundle.getBoolean("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      // A missing flag becomes an explicit true, so instances read here always hold the key.
      __result.arguments.put("isShowMainMenu", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingNavigationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SettingNavigationFragmentArgs __result = new SettingNavigationFragmentArgs();
    if (savedStateHandle.contains("isShowMainMenu")) {
      boolean isShowMainMenu = savedStateHandle.get("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShowMainMenu() {
    // An absent key reads as true; otherwise the stored boolean is unboxed.
    return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always writes the flag, defaulting to true, so fromBundle on the result reproduces the
    // getter value.
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.putBoolean("isShowMainMenu", isShowMainMenu);
    } else {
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SettingNavigationFragmentArgs that = (SettingNavigationFragmentArgs) object;
    // Key presence is compared before value, so a Builder-made instance without the flag and one
    // read from a bundle holding true are unequal.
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
    // Gives 31 * 1 + 1 = 32 when the flag is true and 31 when it is false; key presence is not
    // included.
    result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingNavigationFragmentArgs{"
        + "isShowMainMenu=" + getIsShowMainMenu()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SettingNavigationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Allowed because no argument is required; calling build() right away gives an instance whose
     * flag reads as true.
     */
    public Builder() {
    }

    @NonNull
    public SettingNavigationFragmentArgs build() {
      return new SettingNavigationFragmentArgs(arguments);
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
