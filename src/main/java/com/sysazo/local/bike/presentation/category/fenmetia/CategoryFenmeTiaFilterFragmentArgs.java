/*
 * Holds the one required categorySearchParam navigation argument and converts it between a Bundle,
 * a SavedStateHandle and this object. The value lives in a private HashMap keyed by the argument
 * name. fromBundle and fromSavedStateHandle fill that map and reject a missing or null value,
 * while toBundle and toSavedStateHandle write it back out, trying Parcelable storage before
 * Serializable. The nested Builder either copies an existing instance's map or starts from a
 * non-null value, so fromBundle, then Builder, build and toBundle carry the same key the whole
 * way.
 */
package com.sysazo.local.bike.presentation.category.fenmetia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.presentation.category.CategorySearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class CategoryFenmeTiaFilterFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by the argument name "categorySearchParam". Every reader casts the stored
     * value back, so any other type under that key fails with ClassCastException on read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; only the static factories use it, and they fill the map before
     * returning.
     */
    private CategoryFenmeTiaFilterFragmentArgs() {
    }

    /**
     * Copies the entries into this instance's own map, so later changes to the Builder's map do
     * not reach an instance that is already built.
     */
    private CategoryFenmeTiaFilterFragmentArgs(@NonNull HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static CategoryFenmeTiaFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CategoryFenmeTiaFilterFragmentArgs __result = new CategoryFenmeTiaFilterFragmentArgs();
        // A missing key throws instead of falling back to a default, because the argument declares
        // no default value.
        if (bundle.containsKey("categorySearchParam")) {
            // Checks the class, not the value: CategorySearchParam must be storable in a Bundle as
            // Parcelable or Serializable, otherwise this throws even when the key is present.
            if (!Parcelable.class.isAssignableFrom(CategorySearchParam.class) &&
                    !Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
                throw new UnsupportedOperationException(CategorySearchParam.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns the stored object untyped, so the cast throws ClassCastException
            // if another type was stored under the key.
            CategorySearchParam categorySearchParam =
                    (CategorySearchParam) bundle.get("categorySearchParam");
            // A key that is present but holds null is rejected like an absent key, which keeps
            // getCategorySearchParam non-null for every instance these factories return.
            if (categorySearchParam == null) {
                throw new IllegalArgumentException(
                        "Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("categorySearchParam", categorySearchParam);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"categorySearchParam\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static CategoryFenmeTiaFilterFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        CategoryFenmeTiaFilterFragmentArgs __result = new CategoryFenmeTiaFilterFragmentArgs();
        // Follows the same rules as fromBundle, but reads without the Parcelable/Serializable
        // class check first.
        if (savedStateHandle.contains("categorySearchParam")) {
            CategorySearchParam categorySearchParam =
                    (CategorySearchParam) savedStateHandle.get("categorySearchParam");
            if (categorySearchParam == null) {
                throw new IllegalArgumentException(
                        "Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("categorySearchParam", categorySearchParam);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"categorySearchParam\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public CategorySearchParam getCategorySearchParam() {
        // Returns null only if the map lacks the key, and the factories and Builder shown always
        // store it.
        return (CategorySearchParam) arguments.get("categorySearchParam");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An empty map yields an empty Bundle, not an error.
        if (arguments.containsKey("categorySearchParam")) {
            CategorySearchParam categorySearchParam =
                    (CategorySearchParam) arguments.get("categorySearchParam");
            // Parcelable wins when the class implements both. A null value also takes this branch,
            // because Parcelable.class.cast(null) returns null and stores a null entry.
            if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) ||
                    categorySearchParam == null) {
                __result.putParcelable("categorySearchParam",
                        Parcelable.class.cast(categorySearchParam));
            } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
                __result.putSerializable("categorySearchParam",
                        Serializable.class.cast(categorySearchParam));
            } else {
                throw new UnsupportedOperationException(CategorySearchParam.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("categorySearchParam")) {
            // Uses the same branch order as toBundle, so both outputs store the value the same
            // way.
            CategorySearchParam categorySearchParam =
                    (CategorySearchParam) arguments.get("categorySearchParam");
            if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) ||
                    categorySearchParam == null) {
                __result.set("categorySearchParam", Parcelable.class.cast(categorySearchParam));
            } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
                __result.set("categorySearchParam", Serializable.class.cast(categorySearchParam));
            } else {
                throw new UnsupportedOperationException(CategorySearchParam.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CategoryFenmeTiaFilterFragmentArgs that = (CategoryFenmeTiaFilterFragmentArgs) object;
        // Presence is compared before the value, so two instances that both lack the key are
        // equal, and one lacking it never equals one holding it.
        if (arguments.containsKey("categorySearchParam") !=
                that.arguments.containsKey("categorySearchParam")) {
            return false;
        }
        if (getCategorySearchParam() != null ? !getCategorySearchParam()
                .equals(that.getCategorySearchParam()) : that.getCategorySearchParam() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unused")
    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the value with multiplier 31. A param hashing to 5 gives 31*1+5
        // = 36, and a null param gives 31.
        result = 31 * result + (getCategorySearchParam() != null ?
                getCategorySearchParam().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unused")
    @Override
    public String toString() {
        return "CategoryFenmeTiaFilterFragmentArgs{" +
                "categorySearchParam=" + getCategorySearchParam() +
                "}";
    }

    @SuppressWarnings("unused")
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Copies original's entries, so setters on this Builder leave original unchanged.
         */
        public Builder(@NonNull CategoryFenmeTiaFilterFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        public Builder(@NonNull CategorySearchParam categorySearchParam) {
            if (categorySearchParam == null) {
                throw new IllegalArgumentException(
                        "Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categorySearchParam", categorySearchParam);
        }

        @NonNull
        public CategoryFenmeTiaFilterFragmentArgs build() {
            CategoryFenmeTiaFilterFragmentArgs result =
                    new CategoryFenmeTiaFilterFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setCategorySearchParam(@NonNull CategorySearchParam categorySearchParam) {
            if (categorySearchParam == null) {
                throw new IllegalArgumentException(
                        "Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categorySearchParam", categorySearchParam);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CategorySearchParam getCategorySearchParam() {
            return (CategorySearchParam) arguments.get("categorySearchParam");
        }
    }
}
