/*
 * Holds the two navigation arguments for the category top screen, isShowMainMenu and
 * categorySearchParam, in a raw key-to-value map and converts them to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle fill both keys: they write true for an
 * absent isShowMainMenu and throw when categorySearchParam is missing or null. The Builder stores
 * only what its caller sets. The getters and toBundle/toSavedStateHandle fall back to the same
 * true default for a missing isShowMainMenu, so values survive a round trip. equals also compares
 * which keys are present, so the way an instance was made affects equality.
 */
package com.sysazo.local.bike.presentation.category.top;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.presentation.category.CategorySearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class CategoryTopFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name, the raw HashMap holds Boolean and CategorySearchParam values side by
     * side, so each getter casts on read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so later setter calls on the Builder's own map do not reach this
     * instance; only build() calls it.
     */
    @SuppressWarnings("unchecked")
    private CategoryTopFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Leaves the map empty for the static factories to fill key by key.
     */
    @SuppressWarnings("unchecked")
    private CategoryTopFragmentArgs() {

    }

    /**
     * Reads both arguments from a Bundle; the returned instance always has both keys present.
     */
    @SuppressWarnings("unchecked")
    public static CategoryTopFragmentArgs fromBundle(Bundle bundle) {
        CategoryTopFragmentArgs __result = new CategoryTopFragmentArgs();
        if (bundle.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu;
            isShowMainMenu = bundle.getBoolean("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            __result.arguments.put("isShowMainMenu", true);
        }
        if (bundle.containsKey("categorySearchParam")) {
            CategorySearchParam categorySearchParam;
            // Tests the declared class rather than the stored value, so for a given
            // CategorySearchParam type either every read takes the cast path or every read throws.
            if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
                categorySearchParam = (CategorySearchParam) bundle.get("categorySearchParam");
            } else {
                throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected just like the missing key below, so
            // getCategorySearchParam does not return null for an instance built here.
            if (categorySearchParam == null) {
                throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("categorySearchParam", categorySearchParam);
        } else {
            throw new IllegalArgumentException("Required argument \"categorySearchParam\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Applies the same rules as fromBundle, but values come from a SavedStateHandle and are cast
     * directly with no Parcelable or Serializable check.
     */
    @SuppressWarnings("unchecked")
    public static CategoryTopFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CategoryTopFragmentArgs __result = new CategoryTopFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            Boolean isShowMainMenu;
            isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            // Unboxing throws NullPointerException if the handle holds null under this key, so a
            // null flag fails here instead of being stored.
            isShowMainMenu.booleanValue();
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
        return __result;
    }

    /**
     * Both factories and both Builder constructors store a non-null value under this key, so
     * instances made through them return non-null here.
     */
    @SuppressWarnings("unchecked")
    public CategorySearchParam getCategorySearchParam() {
        return (CategorySearchParam) arguments.get("categorySearchParam");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
        // Returns the true default when the key is absent.
        return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    /**
     * Writes isShowMainMenu as a boolean (true when unset) and writes categorySearchParam only
     * when present, choosing putParcelable or putSerializable from the declared type.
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
            // A null value also takes the Parcelable branch, where Class.cast accepts null, so a
            // null entry is stored as a null Parcelable instead of reaching the Serializable
            // check.
            if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || categorySearchParam == null) {
                __result.putParcelable("categorySearchParam", Parcelable.class.cast(categorySearchParam));
            } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
                __result.putSerializable("categorySearchParam", Serializable.class.cast(categorySearchParam));
            } else {
                throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Mirrors toBundle but fills a fresh SavedStateHandle; the flag is stored boxed, with
     * Boolean.TRUE as the default.
     */
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) arguments.get("isShowMainMenu");
            // Forces a NullPointerException if the map holds null for the flag, before anything is
            // put in the handle.
            isShowMainMenu.booleanValue();
            __result.set("isShowMainMenu", isShowMainMenu);
        } else {
            __result.set("isShowMainMenu", Boolean.TRUE);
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
        return __result;
    }

    /**
     * Two instances are equal only when they hold the same keys as well as the same effective
     * values.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CategoryTopFragmentArgs that = (CategoryTopFragmentArgs) object;
        // Example: Builder(p).build() has no isShowMainMenu key, while fromBundle on a bundle
        // without the flag stores true; both getters return true, but this check makes the two
        // unequal.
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
        return true;
    }

    /**
     * Mixes the effective values with the 31 multiplier: with isShowMainMenu true and a null
     * param, 31*1+1 = 32, then 32*31+0 = 992. Key presence is not hashed, so instances that are
     * unequal only by key presence share a hash, which the equals/hashCode contract allows.
     */
    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
        result = 31 * result + (getCategorySearchParam() != null ? getCategorySearchParam().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "CategoryTopFragmentArgs{"
                + "isShowMainMenu=" + getIsShowMainMenu()
                + ", categorySearchParam=" + getCategorySearchParam()
                + "}";
    }

    /**
     * Accumulates arguments before build(); categorySearchParam is required at construction, while
     * isShowMainMenu stays absent until setIsShowMainMenu is called.
     */
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(CategorySearchParam categorySearchParam) {
            if (categorySearchParam == null) {
                throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categorySearchParam", categorySearchParam);
        }

        /**
         * Starts from every key of an existing instance, including whether isShowMainMenu was
         * present, so an unchanged build() equals the original.
         */
        @SuppressWarnings("unchecked")
        public Builder(CategoryTopFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Each call makes a new instance with its own copy of the current map, so later setter
         * calls do not change instances already built.
         */
        @SuppressWarnings("unchecked")
        public CategoryTopFragmentArgs build() {
            return new CategoryTopFragmentArgs(arguments);
        }

        @SuppressWarnings("unchecked")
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

        /**
         * Reports true while the flag is unset, matching what the built instance will report.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        @SuppressWarnings("unchecked")
        public CategorySearchParam getCategorySearchParam() {
            return (CategorySearchParam) arguments.get("categorySearchParam");
        }
    }
}
