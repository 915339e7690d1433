/*
 * Holds the tenant list screen's two navigation arguments, spotCode and isShowMainMenu, in a map
 * keyed by argument name, and converts them to and from a Bundle or SavedStateHandle. The two
 * readers fill in true for a missing isShowMainMenu and reject a missing or null spotCode. The
 * Builder is the other way to make an instance, starting either from a spotCode or from a copy of
 * existing arguments. Getters, writers and hashCode all read an absent isShowMainMenu as true.
 */
package com.sysazo.local.bike.presentation.tenantlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TenantListFragmentArgs implements NavArgs {
  /**
   * Values are a Boolean under isShowMainMenu and a String under spotCode; Builder keeps a map of
   * the same shape.
   */
  private final HashMap arguments = new HashMap();

  private TenantListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TenantListFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the Builder do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static TenantListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TenantListFragmentArgs __result = new TenantListFragmentArgs();
    // Sets the loader the Bundle uses when it unparcels its contents, before any value is read.
    bundle.setClassLoader(TenantListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu;
      isShowMainMenu = bundle.getBoolean("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      // A missing isShowMainMenu becomes true, the same default the getter and both writers use.
      __result.arguments.put("isShowMainMenu", true);
    }
    if (bundle.containsKey("spotCode")) {
      String spotCode;
      spotCode = bundle.getString("spotCode");
      // getString also returns null when the key holds a non-String value, so that case is
      // rejected here too.
      if (spotCode == null) {
        throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("spotCode", spotCode);
    } else {
      // spotCode has no default, so a Bundle without it cannot produce arguments.
      throw new IllegalArgumentException("Required argument \"spotCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static TenantListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TenantListFragmentArgs __result = new TenantListFragmentArgs();
    if (savedStateHandle.contains("isShowMainMenu")) {
      boolean isShowMainMenu;
      // Unboxing into a primitive boolean throws NullPointerException if the handle stores null
      // under this key.
      isShowMainMenu = savedStateHandle.get("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", true);
    }
    if (savedStateHandle.contains("spotCode")) {
      String spotCode;
      spotCode = savedStateHandle.get("spotCode");
      if (spotCode == null) {
        throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("spotCode", spotCode);
    } else {
      throw new IllegalArgumentException("Required argument \"spotCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShowMainMenu() {
    // The || short-circuits, so the cast runs only when the key exists; for example,
    // Builder("A").build() reports true.
    return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSpotCode() {
    // Null only if spotCode was never stored, which both readers and both Builder constructors
    // prevent.
    return (String) arguments.get("spotCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.putBoolean("isShowMainMenu", isShowMainMenu);
    } else {
      __result.putBoolean("isShowMainMenu", true);
    }
    // There is no else branch, so an absent spotCode is left out rather than given a default.
    if (arguments.containsKey("spotCode")) {
      String spotCode = (String) arguments.get("spotCode");
      __result.putString("spotCode", spotCode);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same defaults and omissions as toBundle.
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.set("isShowMainMenu", isShowMainMenu);
    } else {
      __result.set("isShowMainMenu", true);
    }
    if (arguments.containsKey("spotCode")) {
      String spotCode = (String) arguments.get("spotCode");
      __result.set("spotCode", spotCode);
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
    TenantListFragmentArgs that = (TenantListFragmentArgs) object;
    // Key presence is compared before values, so arguments built without setIsShowMainMenu differ
    // from arguments read from a Bundle, even though both report true.
    if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
      return false;
    }
    if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
      return false;
    }
    if (arguments.containsKey("spotCode") != that.arguments.containsKey("spotCode")) {
      return false;
    }
    if (getSpotCode() != null ? !getSpotCode().equals(that.getSpotCode()) : that.getSpotCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses getter values only, so instances that differ only in key presence still hash alike,
    // which the hashCode contract allows.
    result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
    result = 31 * result + (getSpotCode() != null ? getSpotCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TenantListFragmentArgs{"
        + "isShowMainMenu=" + getIsShowMainMenu()
        + ", spotCode=" + getSpotCode()
        + "}";
  }

  /**
   * A mutable builder over its own map; build copies that map, so one Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(TenantListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String spotCode) {
      if (spotCode == null) {
        throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spotCode", spotCode);
    }

    @NonNull
    public TenantListFragmentArgs build() {
      return new TenantListFragmentArgs(arguments);
    }

    @NonNull
    public Builder setIsShowMainMenu(boolean isShowMainMenu) {
      // Stored boxed as a Boolean, the type the getters cast back.
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @NonNull
    public Builder setSpotCode(@NonNull String spotCode) {
      if (spotCode == null) {
        throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spotCode", spotCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSpotCode() {
      return (String) arguments.get("spotCode");
    }
  }
}
