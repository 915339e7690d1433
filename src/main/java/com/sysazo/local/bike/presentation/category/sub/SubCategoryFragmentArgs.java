/*
 * Holds the three navigation arguments of the sub-category screen in a key-value map and converts
 * them to and from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle require
 * categorySearchParam and parentName to be present and non-null, and they store true for
 * isShowMainMenu when it is absent; the Builder enforces the same rules for arguments built in
 * code. toBundle and toSavedStateHandle write the same three keys back, so a value read by one
 * factory and written by the matching method round-trips unchanged. No method changes the map
 * after construction, so changes go through the Builder, which returns a new instance.
 */
package com.sysazo.local.bike.presentation.category.sub;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.presentation.category.CategorySearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SubCategoryFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names used in every Bundle and SavedStateHandle, and the values are a
   * Boolean, a CategorySearchParam and a String.
   */
  private final HashMap arguments = new HashMap();

  private SubCategoryFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the passed map, so a Builder that keeps changing its own
   * map after build() does not alter this instance.
   */
  @SuppressWarnings("unchecked")
  private SubCategoryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the three keys in order and throws IllegalArgumentException at the first required one
   * that is missing or null, so a bundle that lacks only parentName fails after the other two have
   * been read.
   */
  @SuppressWarnings("unchecked")
  public static SubCategoryFragmentArgs fromBundle(Bundle bundle) {
    SubCategoryFragmentArgs __result = new SubCategoryFragmentArgs();
    if (bundle.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu;
      isShowMainMenu = bundle.getBoolean("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      // A missing flag is stored as true, so the result always contains isShowMainMenu, and equals
      // treats it as explicitly set.
      __result.arguments.put("isShowMainMenu", true);
    }
    if (bundle.containsKey("categorySearchParam")) {
      CategorySearchParam categorySearchParam;
      // The check runs on the class rather than the value, so it gives the same outcome on every
      // call, and bundle.get returns the stored object whichever way it was written.
      if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
        categorySearchParam = (CategorySearchParam) bundle.get("categorySearchParam");
      } else {
        throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value is rejected just as a missing key is.
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("categorySearchParam", categorySearchParam);
    } else {
      throw new IllegalArgumentException("Required argument \"categorySearchParam\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("parentName")) {
      String parentName;
      parentName = bundle.getString("parentName");
      if (parentName == null) {
        throw new IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("parentName", parentName);
    } else {
      throw new IllegalArgumentException("Required argument \"parentName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Mirrors fromBundle over a SavedStateHandle with the same defaults and failures; there is no
   * Parcelable check because the handle returns the stored object directly.
   */
  @SuppressWarnings("unchecked")
  public static SubCategoryFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    SubCategoryFragmentArgs __result = new SubCategoryFragmentArgs();
    if (savedStateHandle.contains("isShowMainMenu")) {
      boolean isShowMainMenu;
      // Unboxing throws NullPointerException if the key is present but holds null, whereas the
      // required arguments fail with IllegalArgumentException.
      isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
      __result.arguments.put("isShowMainMenu", isShowMainMenu);
    } else {
      __result.arguments.put("isShowMainMenu", true);
    }
    if (savedStateHandle.contains("categorySearchParam")) {
      CategorySearchParam categorySearchParam;
      categorySearchParam = (CategorySearchParam) savedStateHandle.get("categorySearchParam");
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("categorySearchParam", categorySearchParam);
    } else {
      throw new IllegalArgumentException("Required argument \"categorySearchParam\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("parentName")) {
      String parentName;
      parentName = (String) savedStateHandle.get("parentName");
      if (parentName == null) {
        throw new IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("parentName", parentName);
    } else {
      throw new IllegalArgumentException("Required argument \"parentName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the true default when the key is absent.
   */
  public boolean getIsShowMainMenu() {
    // Short-circuit evaluation means the cast and unboxing run only when the key exists.
    return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
  }

  @SuppressWarnings("unchecked")
  public CategorySearchParam getCategorySearchParam() {
    // Returns null only for an instance whose map lacks the key, and the factories and Builder
    // shown always set it.
    return (CategorySearchParam) arguments.get("categorySearchParam");
  }

  @SuppressWarnings("unchecked")
  public String getParentName() {
    return (String) arguments.get("parentName");
  }

  /**
   * Always writes isShowMainMenu, using true when it is absent, but skips either of the other two
   * keys when it is missing, so fromBundle accepts the output only when both required values are
   * set.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.putBoolean("isShowMainMenu", isShowMainMenu);
    } else {
      __result.putBoolean("isShowMainMenu", true);
    }
    if (arguments.containsKey("categorySearchParam")) {
      CategorySearchParam categorySearchParam = (CategorySearchParam) arguments.get("categorySearchParam");
      // A null value takes the Parcelable branch because casting null succeeds and putParcelable
      // can store it.
      if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || categorySearchParam == null) {
        __result.putParcelable("categorySearchParam", Parcelable.class.cast(categorySearchParam));
      } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
        __result.putSerializable("categorySearchParam", Serializable.class.cast(categorySearchParam));
      } else {
        throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("parentName")) {
      String parentName = (String) arguments.get("parentName");
      __result.putString("parentName", parentName);
    }
    return __result;
  }

  /**
   * Uses the same layout as toBundle, written into a new SavedStateHandle, so fromSavedStateHandle
   * can read it back.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isShowMainMenu")) {
      boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
      __result.set("isShowMainMenu", isShowMainMenu);
    } else {
      __result.set("isShowMainMenu", true);
    }
    if (arguments.containsKey("categorySearchParam")) {
      CategorySearchParam categorySearchParam = (CategorySearchParam) arguments.get("categorySearchParam");
      if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || categorySearchParam == null) {
        __result.set("categorySearchParam", Parcelable.class.cast(categorySearchParam));
      } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
        __result.set("categorySearchParam", Serializable.class.cast(categorySearchParam));
      } else {
        throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("parentName")) {
      String parentName = (String) arguments.get("parentName");
      __result.set("parentName", parentName);
    }
    return __result;
  }

  /**
   * Compares key presence before values, so an instance without isShowMainMenu and one with it set
   * to true are unequal even though both getters return true.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SubCategoryFragmentArgs that = (SubCategoryFragmentArgs) object;
    if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
      return false;
    }
    if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
      return false;
    }
    if (arguments.containsKey("categorySearchParam") != that.arguments.containsKey("categorySearchParam")) {
      return false;
    }
    if (getCategorySearchParam() != null ? !getCategorySearchParam().equals(that.getCategorySearchParam()) : that.getCategorySearchParam() != null) {
      return false;
    }
    if (arguments.containsKey("parentName") != that.arguments.containsKey("parentName")) {
      return false;
    }
    if (getParentName() != null ? !getParentName().equals(that.getParentName()) : that.getParentName() != null) {
      return false;
    }
    return true;
  }

  /**
   * Works from getter values rather than key presence, so the two instances above share a hash,
   * which equals allows. For example, with the flag true and both objects null: 31*1+1 = 32, then
   * 31*32+0 = 992, then 31*992+0 = 30752.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
    result = 31 * result + (getCategorySearchParam() != null ? getCategorySearchParam().hashCode() : 0);
    result = 31 * result + (getParentName() != null ? getParentName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubCategoryFragmentArgs{"
        + "isShowMainMenu=" + getIsShowMainMenu()
        + ", categorySearchParam=" + getCategorySearchParam()
        + ", parentName=" + getParentName()
        + "}";
  }

  /**
   * Collects argument values and produces a SubCategoryFragmentArgs, and its setters reject null
   * for the two required values at the moment they are set.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SubCategoryFragmentArgs original) {
      // putAll copies the entries, so setters on the builder leave the original arguments
      // unchanged, although the CategorySearchParam object itself is shared.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires both mandatory values up front and leaves isShowMainMenu absent, so build() gives
     * an instance whose flag reads as true but which is not equal to one where the flag was set
     * explicitly.
     */
    @SuppressWarnings("unchecked")
    public Builder(CategorySearchParam categorySearchParam, String parentName) {
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categorySearchParam", categorySearchParam);
      if (parentName == null) {
        throw new IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentName", parentName);
    }

    public SubCategoryFragmentArgs build() {
      // Each call passes the map to the copying constructor, so repeated builds return independent
      // instances holding the builder's current values.
      return new SubCategoryFragmentArgs(arguments);
    }

    public Builder setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setCategorySearchParam(CategorySearchParam categorySearchParam) {
      if (categorySearchParam == null) {
        throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categorySearchParam", categorySearchParam);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setParentName(String parentName) {
      if (parentName == null) {
        throw new IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentName", parentName);
      return this;
    }

    public boolean getIsShowMainMenu() {
      // Uses the same default-true rule as the outer getter.
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    public CategorySearchParam getCategorySearchParam() {
      return (CategorySearchParam) arguments.get("categorySearchParam");
    }

    @SuppressWarnings("unchecked")
    public String getParentName() {
      return (String) arguments.get("parentName");
    }
  }
}
