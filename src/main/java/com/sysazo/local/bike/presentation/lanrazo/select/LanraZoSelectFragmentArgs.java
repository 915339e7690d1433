/*
 * Holds the single optional folderId navigation argument in a key-to-value map and converts it to
 * and from a Bundle or SavedStateHandle. Instances come from fromBundle, fromSavedStateHandle or
 * Builder.build, and each copies values into its own map, so later Builder changes never reach an
 * already built instance. Whether the key is present matters: equals compares presence, while
 * getFolderId treats a missing key and a stored null alike.
 */
package com.sysazo.local.bike.presentation.lanrazo.select;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class LanraZoSelectFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LanraZoSelectFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LanraZoSelectFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LanraZoSelectFragmentArgs fromBundle(Bundle bundle) {
    LanraZoSelectFragmentArgs __result = new LanraZoSelectFragmentArgs();
    // A missing key still stores null, so every instance made by fromBundle holds the folderId
    // key.
    if (bundle.containsKey("folderId")) {
      String folderId;
      folderId = bundle.getString("folderId");
      __result.arguments.put("folderId", folderId);
    } else {
      __result.arguments.put("folderId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static LanraZoSelectFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    LanraZoSelectFragmentArgs __result = new LanraZoSelectFragmentArgs();
    if (savedStateHandle.contains("folderId")) {
      String folderId;
      // A stored value that is not a String makes this cast throw ClassCastException.
      folderId = (String) savedStateHandle.get("folderId");
      __result.arguments.put("folderId", folderId);
    } else {
      __result.arguments.put("folderId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getFolderId() {
    return (String) arguments.get("folderId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch is reached by instances from an empty Builder; either way the output always
    // carries a folderId entry, possibly null.
    if (arguments.containsKey("folderId")) {
      String folderId = (String) arguments.get("folderId");
      __result.putString("folderId", folderId);
    } else {
      __result.putString("folderId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("folderId")) {
      String folderId = (String) arguments.get("folderId");
      __result.set("folderId", folderId);
    } else {
      __result.set("folderId", null);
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
    LanraZoSelectFragmentArgs that = (LanraZoSelectFragmentArgs) object;
    // Key presence is compared first, so Builder().build() differs from fromBundle of an empty
    // Bundle even though both report a null folderId.
    if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
      return false;
    }
    if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: folderId "a" gives 31 * 1 + 97 = 128, and null gives 31; key presence is ignored,
    // which still agrees with equals because unequal objects may share a hash.
    result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LanraZoSelectFragmentArgs{"
        + "folderId=" + getFolderId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LanraZoSelectFragmentArgs original) {
      // Copies the original's entries into this builder's own map, so setters here leave the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    public LanraZoSelectFragmentArgs build() {
      return new LanraZoSelectFragmentArgs(arguments);
    }

    /**
     * null is accepted and stored as a present key with a null value, which equals treats
     * differently from an absent key.
     */
    public Builder setFolderId(String folderId) {
      this.arguments.put("folderId", folderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getFolderId() {
      return (String) arguments.get("folderId");
    }
  }
}
