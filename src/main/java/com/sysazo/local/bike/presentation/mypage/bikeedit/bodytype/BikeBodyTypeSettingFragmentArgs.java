/*
 * Carries the one navigation argument, currentBodyType, as a String in a map. Factories read it
 * from a Bundle or a SavedStateHandle, and toBundle and toSavedStateHandle write it back out. On
 * reading, a missing key becomes the empty string and an explicit null throws
 * IllegalArgumentException, so instances built by those factories always hold a non-null value.
 * The Builder either copies an existing instance's map or starts with an empty one, and build
 * produces a new instance from it.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BikeBodyTypeSettingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private BikeBodyTypeSettingFragmentArgs() {
  }

  private BikeBodyTypeSettingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BikeBodyTypeSettingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BikeBodyTypeSettingFragmentArgs __result = new BikeBodyTypeSettingFragmentArgs();
    // An absent key and a key present with a null value are handled differently: the first falls
    // back to "", the second fails.
    if (bundle.containsKey("currentBodyType")) {
      String currentBodyType;
      currentBodyType = bundle.getString("currentBodyType");
      if (currentBodyType == null) {
        throw new IllegalArgumentException("Argument \"currentBodyType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("currentBodyType", currentBodyType);
    } else {
      __result.arguments.put("currentBodyType", "");
    }
    return __result;
  }

  @NonNull
  public static BikeBodyTypeSettingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BikeBodyTypeSettingFragmentArgs __result = new BikeBodyTypeSettingFragmentArgs();
    // Same rules as fromBundle: an absent key gives "", and a stored null throws.
    if (savedStateHandle.contains("currentBodyType")) {
      String currentBodyType;
      currentBodyType = (String) savedStateHandle.get("currentBodyType");
      if (currentBodyType == null) {
        throw new IllegalArgumentException("Argument \"currentBodyType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("currentBodyType", currentBodyType);
    } else {
      __result.arguments.put("currentBodyType", "");
    }
    return __result;
  }

  @NonNull
  public String getCurrentBodyType() {
    return (String) arguments.get("currentBodyType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing entry is written as "", so reading this Bundle back with fromBundle gives ""
    // rather than null.
    if (arguments.containsKey("currentBodyType")) {
      String currentBodyType = (String) arguments.get("currentBodyType");
      __result.putString("currentBodyType", currentBodyType);
    } else {
      __result.putString("currentBodyType", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("currentBodyType")) {
      String currentBodyType = (String) arguments.get("currentBodyType");
      // value first, key second
      __result.set("currentBodyType", currentBodyType);
    } else {
      __result.set("currentBodyType", "");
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
    BikeBodyTypeSettingFragmentArgs that = (BikeBodyTypeSettingFragmentArgs) object;
    // Presence is compared before value. An instance read from an empty Bundle holds "", while new
    // Builder().build() holds no entry, so the two compare unequal.
    if (arguments.containsKey("currentBodyType") != that.arguments.containsKey("currentBodyType")) {
      return false;
    }
    if (getCurrentBodyType() != null ? !getCurrentBodyType().equals(that.getCurrentBodyType()) : that.getCurrentBodyType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // An instance with no entry hashes to 31*1+0 = 31. A held value adds its String hash to 31.
    result = 31 * result + (getCurrentBodyType() != null ? getCurrentBodyType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BikeBodyTypeSettingFragmentArgs{"
        + "currentBodyType=" + getCurrentBodyType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into this Builder's own map, so later setter calls never
     * change the original.
     */
    public Builder(@NonNull BikeBodyTypeSettingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public BikeBodyTypeSettingFragmentArgs build() {
      // The constructor copies the map, so setters called after build don't reach instances that
      // were already built.
      return new BikeBodyTypeSettingFragmentArgs(arguments);
    }

    @NonNull
    public Builder setCurrentBodyType(@NonNull String currentBodyType) {
      // Rejects null explicitly, so a Builder-made instance holds either a non-null value or no
      // entry at all.
      if (currentBodyType == null) {
        throw new IllegalArgumentException("Argument \"currentBodyType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentBodyType", currentBodyType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCurrentBodyType() {
      return (String) arguments.get("currentBodyType");
    }
  }
}
