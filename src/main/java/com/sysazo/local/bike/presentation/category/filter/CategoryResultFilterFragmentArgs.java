/*
 * Holds the two navigation arguments of the category result filter destination in one untyped
 * HashMap keyed by argument name: a boolean area-select flag and a required integer backToId.
 * Instances come from fromBundle, fromSavedStateHandle or Builder.build(), since both constructors
 * are private. The area-select flag defaults to true wherever it is absent, both in the getters
 * and in the two export methods. backToId has no default: the two factory methods throw when it is
 * missing, and the Builder's int constructor always sets it. toBundle and toSavedStateHandle write
 * the same keys back.
 */
package com.sysazo.local.bike.presentation.category.filter;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CategoryResultFilterFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names as strings; values are boxed Boolean and Integer, which the
   * getters unbox through casts.
   */
  private final HashMap arguments;

  /**
   * Reads the optional flag first, falling back to true, and then requires backToId. A bundle
   * without backToId throws IllegalArgumentException, so this method never returns an instance
   * that lacks it.
   */
  public static CategoryResultFilterFragmentArgs fromBundle(Bundle bundle) {
    CategoryResultFilterFragmentArgs categoryResultFilterFragmentArgs = new CategoryResultFilterFragmentArgs();
    if (bundle.containsKey("isEnableAreaSelect")) {
      boolean isEnableAreaSelect = bundle.getBoolean("isEnableAreaSelect");
      categoryResultFilterFragmentArgs.arguments.put("isEnableAreaSelect", isEnableAreaSelect);
    } else {
      categoryResultFilterFragmentArgs.arguments.put("isEnableAreaSelect", true);
    }
    if (bundle.containsKey("backToId")) {
      int backToId;
      backToId = bundle.getInt("backToId");
      categoryResultFilterFragmentArgs.arguments.put("backToId", backToId);
    } else {
      throw new IllegalArgumentException("Required argument \"backToId\" is missing and does not have an android:defaultValue");
    }
    return categoryResultFilterFragmentArgs;
  }

  /**
   * Follows the same steps as fromBundle, but the handle returns each value as Object and casts
   * unbox it, so a stored value of another type fails with ClassCastException.
   */
  public static CategoryResultFilterFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    CategoryResultFilterFragmentArgs categoryResultFilterFragmentArgs = new CategoryResultFilterFragmentArgs();
    if (savedStateHandle.contains("isEnableAreaSelect")) {
      boolean isEnableAreaSelect = (boolean) savedStateHandle.get("isEnableAreaSelect");
      categoryResultFilterFragmentArgs.arguments.put("isEnableAreaSelect", isEnableAreaSelect);
    } else {
      categoryResultFilterFragmentArgs.arguments.put("isEnableAreaSelect", true);
    }
    if (savedStateHandle.contains("backToId")) {
      int backToId;
      backToId = (int) savedStateHandle.get("backToId");
      categoryResultFilterFragmentArgs.arguments.put("backToId", backToId);
    } else {
      throw new IllegalArgumentException("Required argument \"backToId\" is missing and does not have an android:defaultValue");
    }
    return categoryResultFilterFragmentArgs;
  }

  private CategoryResultFilterFragmentArgs() {
    this.arguments = new HashMap();
  }

  /**
   * Copies the Builder's map, so later setter calls on that Builder leave an already built
   * instance unchanged.
   */
  private CategoryResultFilterFragmentArgs(HashMap argumentsMap) {
    this.arguments = new HashMap();
    arguments.putAll(argumentsMap);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CategoryResultFilterFragmentArgs that = (CategoryResultFilterFragmentArgs) object;
    // Presence is compared before values. An explicit true and an absent flag both read true from
    // the getter, yet they make two instances unequal.
    if (arguments.containsKey("isEnableAreaSelect") != that.arguments.containsKey("isEnableAreaSelect")) {
      return false;
    }
    if (getIsEnableAreaSelect() != that.getIsEnableAreaSelect()) {
      return false;
    }
    if (arguments.containsKey("backToId") != that.arguments.containsKey("backToId")) {
      return false;
    }
    if (getBackToId() != that.getBackToId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses only the getter values, so the explicit-versus-absent difference that equals checks
    // does not change the hash. Example: flag true and backToId 5 give 31*1+1 = 32, then 31*32+5 =
    // 997.
    int result = 1;
    result = 31 * result + (getIsEnableAreaSelect() ? 1 : 0);
    result = 31 * result + getBackToId();
    return result;
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isEnableAreaSelect")) {
      boolean isEnableAreaSelect = (boolean) arguments.get("isEnableAreaSelect");
      __result.putBoolean("isEnableAreaSelect", isEnableAreaSelect);
    } else {
      // An absent flag is written as true, so the bundle carries the key even when the map does
      // not.
      __result.putBoolean("isEnableAreaSelect", true);
    }
    // Skipped when backToId is absent, so no default is written for it; instances built by the
    // shown factories always hold it.
    if (arguments.containsKey("backToId")) {
      int backToId = (int) arguments.get("backToId");
      __result.putInt("backToId", backToId);
    }
    return __result;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isEnableAreaSelect")) {
      boolean isEnableAreaSelect = (boolean) arguments.get("isEnableAreaSelect");
      __result.set("isEnableAreaSelect", isEnableAreaSelect);
    } else {
      __result.set("isEnableAreaSelect", true);
    }
    if (arguments.containsKey("backToId")) {
      int backToId = (int) arguments.get("backToId");
      __result.set("backToId", backToId);
    }
    return __result;
  }

  /**
   * Short-circuits to true when the key is absent; otherwise it unboxes the stored value.
   */
  public boolean getIsEnableAreaSelect() {
    return !arguments.containsKey("isEnableAreaSelect") || (boolean) arguments.get("isEnableAreaSelect");
  }

  /**
   * Unboxes the stored Integer. With no backToId entry, unboxing null throws NullPointerException,
   * and equals, hashCode and toString all call this getter.
   */
  public int getBackToId() {
    return (int) arguments.get("backToId");
  }

  @Override
  public String toString() {
    return "CategoryResultFilterFragmentArgs{"
        + "isEnableAreaSelect=" + getIsEnableAreaSelect()
        + ", backToId=" + getBackToId()
        + "}";
  }

  /**
   * Starts either from an existing instance's map or from a required backToId. build() passes a
   * copy of the map to the private constructor, so the builder can keep being changed and reused
   * after building.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CategoryResultFilterFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int backToId) {
      this.arguments.put("backToId", backToId);
    }

    public CategoryResultFilterFragmentArgs build() {
      return new CategoryResultFilterFragmentArgs(arguments);
    }

    public Builder setIsEnableAreaSelect(boolean isEnableAreaSelect) {
      this.arguments.put("isEnableAreaSelect", isEnableAreaSelect);
      return this;
    }

    public Builder setBackToId(int backToId) {
      this.arguments.put("backToId", backToId);
      return this;
    }

    /**
     * Mirrors the outer getter, so a builder reports true for a flag that was never set.
     */
    public boolean getIsEnableAreaSelect() {
      return !arguments.containsKey("isEnableAreaSelect") || (boolean) arguments.get("isEnableAreaSelect");
    }

    public int getBackToId() {
      return (int) arguments.get("backToId");
    }
  }
}
