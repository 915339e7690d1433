/*
 * Holds the isShowMainMenu navigation argument for the map menu screen in a private map and
 * converts it to and from a Bundle and a SavedStateHandle. Both factory methods always store a
 * value, using true when the source lacks the key. Builder can produce an instance without the
 * key, and every reader treats a missing key as true. equals checks key presence as well as the
 * value, while hashCode uses only the value.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MapMenuFragmentArgs implements NavArgs {
  /**
   * Either empty or mapping isShowMainMenu to a Boolean; no other key is ever put.
   */
  private final HashMap arguments = new HashMap();

  private MapMenuFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MapMenuFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so the Builder stays independent of the instance it built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapMenuFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapMenuFragmentArgs __result = new MapMenuFragmentArgs();
    bundle.setClassLoader(MapMenuFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu;
      isShowMainMenu = bundle.getBoolean("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      // An absent key becomes an explicit true, so the instance compares as having the key.
      __result.arguments.put("isShowMainMenu", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapMenuFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MapMenuFragmentArgs __result = new MapMenuFragmentArgs();
    if (savedStateHandle.contains("isShowMainMenu")) {
      boolean isShowMainMenu;
      // Unboxing throws NullPointerException if the handle holds null for this key.
      isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShowMainMenu() {
    // Returns the true default when the key is absent.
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
      // Writes true when the key is missing, so the bundle always carries a value.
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
      // Same default as toBundle, so both outputs agree for an instance built without the key.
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
    MapMenuFragmentArgs that = (MapMenuFragmentArgs) object;
    // Example: new Builder().build() lacks the key, while fromSavedStateHandle(new
    // SavedStateHandle()) holds true. Both read as true, yet they compare unequal here.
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
    // Yields 32 for true and 31 for false.
    result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapMenuFragmentArgs{"
        + "isShowMainMenu=" + getIsShowMainMenu()
        + "}";
  }

  /**
   * Starts empty or copied from an existing instance; build copies its map again through the
   * private constructor.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MapMenuFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public MapMenuFragmentArgs build() {
      return new MapMenuFragmentArgs(arguments);
    }

    @NonNull
    public Builder setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // A missing key reads as true, matching the outer class, so a fresh Builder reports true.
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }
  }
}
