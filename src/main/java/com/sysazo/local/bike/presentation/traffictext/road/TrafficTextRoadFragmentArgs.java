/*
 * Holds the four navigation arguments of the road traffic-text screen (isShowMainMenu, isOrdinary,
 * code and name) in one untyped map keyed by argument name. The map is filled from a Bundle, a
 * SavedStateHandle or the Builder, and can be written back out to either container. isShowMainMenu
 * is optional and reads as true when absent. The other three must be present, and code and name
 * must not be null; any breach throws IllegalArgumentException. Equality, hashing and toString all
 * read through the typed getters, so the same rules apply everywhere.
 */
package com.sysazo.local.bike.presentation.traffictext.road;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Value holder for the arguments; an instance is only created through fromBundle,
 * fromSavedStateHandle or Builder.build, because both constructors are private.
 */
public class TrafficTextRoadFragmentArgs implements NavArgs {
  /**
   * Raw map of argument name to boxed value; the getters cast entries back to boolean or String,
   * so each key must keep the type it was written with.
   */
  private final HashMap arguments = new HashMap();

  private TrafficTextRoadFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries, so setters called on the builder after build do not
   * change this instance.
   */
  private TrafficTextRoadFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads arguments in a fixed order and fails on the first missing required key; isOrdinary is
   * checked before code and name.
   */
  @SuppressWarnings("unchecked")
  public static TrafficTextRoadFragmentArgs fromBundle(Bundle bundle) {
    TrafficTextRoadFragmentArgs __result = new TrafficTextRoadFragmentArgs();
    if (bundle.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu;
      isShowMainMenu = bundle.getBoolean("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      // An absent isShowMainMenu is stored explicitly as true, so instances from this path always
      // contain the key.
      __result.arguments.put("isShowMainMenu", true);
    }
    if (bundle.containsKey("isOrdinary")) {
      boolean isOrdinary;
      isOrdinary = bundle.getBoolean("isOrdinary");
      __result.arguments.put("isOrdinary", isOrdinary);
    } else {
      // isOrdinary has no default, so a Bundle without it cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"isOrdinary\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("code")) {
      String code;
      code = bundle.getString("code");
      // The key can be present with a null value, so presence alone does not satisfy the non-null
      // rule for code.
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same rules and order as fromBundle, but values come from the SavedStateHandle map and are cast
   * from Object rather than read with typed getters.
   */
  @SuppressWarnings("unchecked")
  public static TrafficTextRoadFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    TrafficTextRoadFragmentArgs __result = new TrafficTextRoadFragmentArgs();
    if (savedStateHandle.contains("isShowMainMenu")) {
      boolean isShowMainMenu;
      isShowMainMenu = (boolean) savedStateHandle.get("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", true);
    }
    if (savedStateHandle.contains("isOrdinary")) {
      boolean isOrdinary;
      isOrdinary = (boolean) savedStateHandle.get("isOrdinary");
      __result.arguments.put("isOrdinary", isOrdinary);
    } else {
      throw new IllegalArgumentException("Required argument \"isOrdinary\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("code")) {
      String code;
      code = (String) savedStateHandle.get("code");
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("name")) {
      String name;
      name = (String) savedStateHandle.get("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the instance's own map, not a copy, so changes made through it show up in the getters.
   */
  public static HashMap extractArguments(
      TrafficTextRoadFragmentArgs arguments) {
    return arguments.arguments;
  }

  /**
   * Missing key means true, matching the default used when reading and writing containers.
   */
  public boolean getIsShowMainMenu() {
    return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
  }

  /**
   * Unboxes the stored value.
   */
  public boolean getIsOrdinary() {
    return (boolean) arguments.get("isOrdinary");
  }

  public String getCode() {
    return (String) arguments.get("code");
  }

  public String getName() {
    return (String) arguments.get("name");
  }

  /**
   * isShowMainMenu is always written, with true when absent; the other keys are written only when
   * the map holds them.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu;
      isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.putBoolean("isShowMainMenu", isShowMainMenu);
    } else {
      __result.putBoolean("isShowMainMenu", true);
    }
    if (arguments.containsKey("isOrdinary")) {
      boolean isOrdinary;
      isOrdinary = (boolean) arguments.get("isOrdinary");
      __result.putBoolean("isOrdinary", isOrdinary);
    }
    if (arguments.containsKey("code")) {
      String code;
      code = (String) arguments.get("code");
      __result.putString("code", code);
    }
    if (arguments.containsKey("name")) {
      String name;
      name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    return __result;
  }

  /**
   * Mirrors toBundle key for key, so a value written here reads back through fromSavedStateHandle
   * with the same result.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu;
      isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.set("isShowMainMenu", isShowMainMenu);
    } else {
      __result.set("isShowMainMenu", true);
    }
    if (arguments.containsKey("isOrdinary")) {
      boolean isOrdinary;
      isOrdinary = (boolean) arguments.get("isOrdinary");
      __result.set("isOrdinary", isOrdinary);
    }
    if (arguments.containsKey("code")) {
      String code;
      code = (String) arguments.get("code");
      __result.set("code", code);
    }
    if (arguments.containsKey("name")) {
      String name;
      name = (String) arguments.get("name");
      __result.set("name", name);
    }
    return __result;
  }

  /**
   * Two instances are equal only if each key is present in both or absent in both and the values
   * match. An absent isShowMainMenu and an explicit true therefore differ, although their getters
   * agree.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TrafficTextRoadFragmentArgs that = (TrafficTextRoadFragmentArgs) object;
    if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
      return false;
    }
    if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
      return false;
    }
    if (arguments.containsKey("isOrdinary") != that.arguments.containsKey("isOrdinary")) {
      return false;
    }
    if (getIsOrdinary() != that.getIsOrdinary()) {
      return false;
    }
    if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
      return false;
    }
    if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
      return false;
    }
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the four getter values with multiplier 31. Example: isShowMainMenu true and
   * isOrdinary false give 1 → 32 → 992, then 992×31 plus code's hash. Overflow wraps silently.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
    result = 31 * result + (getIsOrdinary() ? 1 : 0);
    result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrafficTextRoadFragmentArgs{"
        + "isShowMainMenu=" + getIsShowMainMenu()
        + ", isOrdinary=" + getIsOrdinary()
        + ", code=" + getCode()
        + ", name=" + getName()
        + "}";
  }

  /**
   * Mutable builder over its own map; the values it holds become the built instance's arguments.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so editing the builder leaves that
     * instance unchanged.
     */
    @SuppressWarnings("unchecked")
    public Builder(TrafficTextRoadFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes the three required arguments up front. isShowMainMenu stays absent, so its getter
     * reports true until setIsShowMainMenu is called.
     */
    public Builder(boolean isOrdinary, String code, String name) {
      this.arguments.put("isOrdinary", isOrdinary);
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
    }

    /**
     * Can be called more than once; each call snapshots the current entries into a new instance.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public TrafficTextRoadFragmentArgs build() {
      return new TrafficTextRoadFragmentArgs(arguments);
    }

    public Builder setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    public Builder setIsOrdinary(boolean isOrdinary) {
      this.arguments.put("isOrdinary", isOrdinary);
      return this;
    }

    /**
     * Rejects null so that a built instance keeps the non-null rule that fromBundle enforces.
     */
    public Builder setCode(String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    public Builder setName(String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    /**
     * Same absent-means-true rule as the outer class getter.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsOrdinary() {
      return (boolean) arguments.get("isOrdinary");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getCode() {
      return (String) arguments.get("code");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getName() {
      return (String) arguments.get("name");
    }
  }
}
