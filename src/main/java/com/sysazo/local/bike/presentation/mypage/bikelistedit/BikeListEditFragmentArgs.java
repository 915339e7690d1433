/*
 * Holds the single navigation argument isNew for the bike list edit screen in a private map and
 * converts it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle
 * always store the key, using false when it is absent, while the Builder stores it only after
 * setIsNew. Every reader (getIsNew, toBundle, toSavedStateHandle) reports false for a missing key.
 * To callers, a missing key and an explicit false therefore look the same, but equals still tells
 * them apart.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BikeListEditFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key used is "isNew", and its value is a boxed
   * Boolean.
   */
  private final HashMap arguments = new HashMap();

  private BikeListEditFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder do not alter the built instance.
   */
  private BikeListEditFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BikeListEditFragmentArgs fromBundle(Bundle bundle) {
    BikeListEditFragmentArgs __result = new BikeListEditFragmentArgs();
    // When the key is absent it falls back to false, so a result from here always contains
    // "isNew".
    if (bundle.containsKey("isNew")) {
      boolean isNew;
      isNew = bundle.getBoolean("isNew");
      __result.arguments.put("isNew", isNew);
    } else {
      __result.arguments.put("isNew", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static BikeListEditFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    BikeListEditFragmentArgs __result = new BikeListEditFragmentArgs();
    if (savedStateHandle.contains("isNew")) {
      boolean isNew;
      isNew = savedStateHandle.get("isNew");
      __result.arguments.put("isNew", isNew);
    } else {
      __result.arguments.put("isNew", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsNew() {
    if (!arguments.containsKey("isNew")) {
      return false;
    }
    return (boolean) arguments.get("isNew");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isNew")) {
      boolean isNew = (boolean) arguments.get("isNew");
      __result.putBoolean("isNew", isNew);
    } else {
      __result.putBoolean("isNew", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isNew")) {
      boolean isNew = (boolean) arguments.get("isNew");
      __result.set("isNew", isNew);
    } else {
      __result.set("isNew", false);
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
    BikeListEditFragmentArgs that = (BikeListEditFragmentArgs) object;
    // Key presence is compared before the value, so fromBundle on an empty Bundle (key stored as
    // false) is not equal to new Builder().build() (no key), even though both return false from
    // getIsNew.
    if (arguments.containsKey("isNew") != that.arguments.containsKey("isNew")) {
      return false;
    }
    if (getIsNew() != that.getIsNew()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Yields 32 when isNew is true and 31 when it is false; a missing key hashes like false, which
    // keeps the hash consistent with equals.
    result = 31 * result + (getIsNew() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BikeListEditFragmentArgs{"
        + "isNew=" + getIsNew()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's entries, so setIsNew changes only this builder and not
     * the original.
     */
    public Builder(BikeListEditFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public BikeListEditFragmentArgs build() {
      return new BikeListEditFragmentArgs(arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder setIsNew(boolean isNew) {
      this.arguments.put("isNew", isNew);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNew() {
      if (!arguments.containsKey("isNew")) {
        return false;
      }
      return (boolean) arguments.get("isNew");
    }
  }
}
