/*
 * Navigation arguments for the category condition screen, holding one required, non-null
 * CategoryTopType under the key "type" in a private HashMap. Instances come from fromBundle or
 * fromSavedStateHandle, which both reject a missing or null value, or from Builder. toBundle and
 * toSavedStateHandle write the value back out under the same key, and equality and hashing depend
 * only on that entry.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.category;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.category.CategoryTopType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class CategoryConditionFragmentArgs implements NavArgs {
    /**
     * Keyed argument storage whose only key is "type"; each constructor creates its own map, so
     * instances never share one.
     */
    private final HashMap arguments;

    /**
     * Copies the given map through the private copying constructor; Builder.build calls this.
     */
    public CategoryConditionFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    /**
     * Starts with an empty map; only the static factories call it, and they then add the type.
     */
    private CategoryConditionFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static CategoryConditionFragmentArgs fromBundle(Bundle bundle) {
        CategoryConditionFragmentArgs categoryConditionFragmentArgs = new CategoryConditionFragmentArgs();
        // Sets the class loader so that the stored Parcelable or Serializable value can be rebuilt
        // from this app's classes when it is read.
        bundle.setClassLoader(CategoryConditionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            // Checked before the null test, so a CategoryTopType that is neither Parcelable nor
            // Serializable fails with UnsupportedOperationException whether or not the stored
            // value is null.
            if (Parcelable.class.isAssignableFrom(CategoryTopType.class) || Serializable.class.isAssignableFrom(CategoryTopType.class)) {
                CategoryTopType categoryTopType = (CategoryTopType) bundle.get("type");
                if (categoryTopType != null) {
                    categoryConditionFragmentArgs.arguments.put("type", categoryTopType);
                    return categoryConditionFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(CategoryTopType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A Bundle without the key is rejected because the argument has no default value.
        throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }

    public static CategoryConditionFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CategoryConditionFragmentArgs categoryConditionFragmentArgs = new CategoryConditionFragmentArgs();
        // Unlike fromBundle, no Parcelable or Serializable check is made; a missing key and a null
        // value both throw IllegalArgumentException.
        if (savedStateHandle.contains("type")) {
            CategoryTopType categoryTopType = (CategoryTopType) savedStateHandle.get("type");
            if (categoryTopType != null) {
                categoryConditionFragmentArgs.arguments.put("type", categoryTopType);
                return categoryConditionFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CategoryConditionFragmentArgs categoryConditionFragmentArgs = (CategoryConditionFragmentArgs) obj;
        // An instance holding the key and one without it are unequal, even when getType returns
        // null for both.
        if (this.arguments.containsKey("type") != categoryConditionFragmentArgs.arguments.containsKey("type")) {
            return false;
        }
        if (getType() == null ? categoryConditionFragmentArgs.getType() != null : !getType().equals(categoryConditionFragmentArgs.getType())) {
            return false;
        }
        return true;
    }

    public CategoryTopType getType() {
        return (CategoryTopType) this.arguments.get("type");
    }

    public int hashCode() {
        // Hash uses only the type; with no type the result is 31, so two empty instances that
        // equals treats as equal also hash alike.
        return 31 + (getType() != null ? getType().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("type")) {
            CategoryTopType categoryTopType = (CategoryTopType) this.arguments.get("type");
            // Chooses how to write the value: a Parcelable type or a null value goes through
            // putParcelable, a non-null value of a Serializable-only type goes through
            // putSerializable, and any other type throws.
            if (!Parcelable.class.isAssignableFrom(CategoryTopType.class) && categoryTopType != null) {
                if (Serializable.class.isAssignableFrom(CategoryTopType.class)) {
                    bundle.putSerializable("type", Serializable.class.cast(categoryTopType));
                } else {
                    throw new UnsupportedOperationException(CategoryTopType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("type", Parcelable.class.cast(categoryTopType));
            }
        }
        // If the map has no "type" key, the bundle comes back empty.
        return bundle;
    }

    /**
     * Follows the same branch order as toBundle but stores the value into a new SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("type")) {
            CategoryTopType categoryTopType = (CategoryTopType) this.arguments.get("type");
            if (!Parcelable.class.isAssignableFrom(CategoryTopType.class) && categoryTopType != null) {
                if (Serializable.class.isAssignableFrom(CategoryTopType.class)) {
                    savedStateHandle.set("type", Serializable.class.cast(categoryTopType));
                } else {
                    throw new UnsupportedOperationException(CategoryTopType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                savedStateHandle.set("type", Parcelable.class.cast(categoryTopType));
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "CategoryConditionFragmentArgs{type=" + getType() + "}";
    }

    /**
     * Copies the entries into a fresh map, so later changes to the caller's map do not reach this
     * instance.
     */
    private CategoryConditionFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Mutable builder; build copies its map, so calling setType after build leaves results already
     * built unchanged.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's arguments, so later setType calls leave
         * that instance unchanged.
         */
        public Builder(CategoryConditionFragmentArgs categoryConditionFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(categoryConditionFragmentArgs.arguments);
        }

        public CategoryConditionFragmentArgs build() {
            return new CategoryConditionFragmentArgs(this.arguments, 0);
        }

        public CategoryTopType getType() {
            return (CategoryTopType) this.arguments.get("type");
        }

        /**
         * Rejects null to keep the same non-null rule that fromBundle enforces, and returns this
         * for chaining.
         */
        public Builder setType(CategoryTopType categoryTopType) {
            if (categoryTopType != null) {
                this.arguments.put("type", categoryTopType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }

        /**
         * Requires a non-null type up front, so anything built from this builder always holds the
         * key.
         */
        public Builder(CategoryTopType categoryTopType) {
            this.arguments = new HashMap();
            if (categoryTopType != null) {
                this.arguments.put("type", categoryTopType);
                return;
            }
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
    }
}
