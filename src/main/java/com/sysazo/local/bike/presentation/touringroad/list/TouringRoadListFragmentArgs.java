/*
 * Holds the two required string arguments of the touring road list screen, prefectureCode and
 * prefectureName, in a private map. Instances come from fromBundle, fromSavedStateHandle or
 * Builder. The first two reject a missing or null value with IllegalArgumentException, and Builder
 * rejects null, so a built instance holds both keys with non-null values. toBundle and
 * toSavedStateHandle write the values back under the same keys, so they round-trip between
 * navigation, saved state and this class.
 */
package com.sysazo.local.bike.presentation.touringroad.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TouringRoadListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only fromBundle and fromSavedStateHandle use it, and both fill it before
   * returning.
   */
  private TouringRoadListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TouringRoadListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TouringRoadListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TouringRoadListFragmentArgs __result = new TouringRoadListFragmentArgs();
    // Sets the class loader before any read so that values needing app classes can be
    // unmarshalled; both arguments here are strings.
    bundle.setClassLoader(TouringRoadListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("prefectureCode")) {
      String prefectureCode;
      prefectureCode = bundle.getString("prefectureCode");
      // containsKey is true for a key mapped to null, so a present null is caught here, separately
      // from an absent key.
      if (prefectureCode == null) {
        throw new IllegalArgumentException("Argument \"prefectureCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("prefectureCode", prefectureCode);
    } else {
      // The argument has no default, so a bundle without the key is rejected rather than filled
      // in.
      throw new IllegalArgumentException("Required argument \"prefectureCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("prefectureName")) {
      String prefectureName;
      prefectureName = bundle.getString("prefectureName");
      if (prefectureName == null) {
        throw new IllegalArgumentException("Argument \"prefectureName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("prefectureName", prefectureName);
    } else {
      throw new IllegalArgumentException("Required argument \"prefectureName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TouringRoadListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TouringRoadListFragmentArgs __result = new TouringRoadListFragmentArgs();
    // Same rules as fromBundle, but read from a SavedStateHandle, with no class loader step.
    if (savedStateHandle.contains("prefectureCode")) {
      String prefectureCode;
      prefectureCode = savedStateHandle.get("prefectureCode");
      if (prefectureCode == null) {
        throw new IllegalArgumentException("Argument \"prefectureCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("prefectureCode", prefectureCode);
    } else {
      throw new IllegalArgumentException("Required argument \"prefectureCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("prefectureName")) {
      String prefectureName;
      prefectureName = savedStateHandle.get("prefectureName");
      if (prefectureName == null) {
        throw new IllegalArgumentException("Argument \"prefectureName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("prefectureName", prefectureName);
    } else {
      throw new IllegalArgumentException("Required argument \"prefectureName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPrefectureCode() {
    return (String) arguments.get("prefectureCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPrefectureName() {
    return (String) arguments.get("prefectureName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only keys present in the map. For instances made by the factories or by Builder, both
    // keys are always present.
    if (arguments.containsKey("prefectureCode")) {
      String prefectureCode = (String) arguments.get("prefectureCode");
      __result.putString("prefectureCode", prefectureCode);
    }
    if (arguments.containsKey("prefectureName")) {
      String prefectureName = (String) arguments.get("prefectureName");
      __result.putString("prefectureName", prefectureName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Produces a new handle with the same two keys, which fromSavedStateHandle can read back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("prefectureCode")) {
      String prefectureCode = (String) arguments.get("prefectureCode");
      __result.set("prefectureCode", prefectureCode);
    }
    if (arguments.containsKey("prefectureName")) {
      String prefectureName = (String) arguments.get("prefectureName");
      __result.set("prefectureName", prefectureName);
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
    TouringRoadListFragmentArgs that = (TouringRoadListFragmentArgs) object;
    // Compares presence first and then values, so two instances holding the same two strings are
    // equal.
    if (arguments.containsKey("prefectureCode") != that.arguments.containsKey("prefectureCode")) {
      return false;
    }
    if (getPrefectureCode() != null ? !getPrefectureCode().equals(that.getPrefectureCode()) : that.getPrefectureCode() != null) {
      return false;
    }
    if (arguments.containsKey("prefectureName") != that.arguments.containsKey("prefectureName")) {
      return false;
    }
    if (getPrefectureName() != null ? !getPrefectureName().equals(that.getPrefectureName()) : that.getPrefectureName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: code "a" and name "b" hash to 97 and 98, giving 31 × 1 + 97 = 128 and then 31 × 128
    // + 98 = 4066.
    result = 31 * result + (getPrefectureCode() != null ? getPrefectureCode().hashCode() : 0);
    result = 31 * result + (getPrefectureName() != null ? getPrefectureName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TouringRoadListFragmentArgs{"
        + "prefectureCode=" + getPrefectureCode()
        + ", prefectureName=" + getPrefectureName()
        + "}";
  }

  /**
   * Mutable copy of the arguments. Each call to build creates a separate instance from the current
   * map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from every key of an existing instance, so only the values that change need setting.
     */
    public Builder(@NonNull TouringRoadListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both values are checked for null, and either null throws IllegalArgumentException.
     */
    public Builder(@NonNull String prefectureCode, @NonNull String prefectureName) {
      if (prefectureCode == null) {
        throw new IllegalArgumentException("Argument \"prefectureCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("prefectureCode", prefectureCode);
      if (prefectureName == null) {
        throw new IllegalArgumentException("Argument \"prefectureName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("prefectureName", prefectureName);
    }

    @NonNull
    public TouringRoadListFragmentArgs build() {
      return new TouringRoadListFragmentArgs(arguments);
    }

    @NonNull
    public Builder setPrefectureCode(@NonNull String prefectureCode) {
      if (prefectureCode == null) {
        throw new IllegalArgumentException("Argument \"prefectureCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("prefectureCode", prefectureCode);
      return this;
    }

    @NonNull
    public Builder setPrefectureName(@NonNull String prefectureName) {
      if (prefectureName == null) {
        throw new IllegalArgumentException("Argument \"prefectureName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("prefectureName", prefectureName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPrefectureCode() {
      return (String) arguments.get("prefectureCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPrefectureName() {
      return (String) arguments.get("prefectureName");
    }
  }
}
