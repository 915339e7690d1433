/*
 * Navigation arguments for the category result screen, holding one boolean flag,
 * isFixedCenterPosition, in a private map. The static factories read the flag from a Bundle or a
 * SavedStateHandle and store false when the key is absent. toBundle and toSavedStateHandle write
 * it back the same way. The Builder starts either from an existing instance's map or from an empty
 * one, sets the flag, and builds a new instance from a copy of its map.
 */
package com.sysazo.local.bike.presentation.category.result;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CategoryResultFragmentArgs implements NavArgs {
    private final HashMap arguments;

    /**
     * Used by the factories, which always put the flag before returning, so their results can be
     * read safely.
     */
    private CategoryResultFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the map, so later setter calls on the Builder that built this instance do not change
     * it.
     */
    private CategoryResultFragmentArgs(HashMap map) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(map);
    }

    public static CategoryResultFragmentArgs fromBundle(Bundle bundle) {
        CategoryResultFragmentArgs categoryResultFragmentArgs = new CategoryResultFragmentArgs();
        if (bundle.containsKey("isFixedCenterPosition")) {
            categoryResultFragmentArgs.arguments.put("isFixedCenterPosition", Boolean.valueOf(bundle.getBoolean("isFixedCenterPosition")));
        } else {
            categoryResultFragmentArgs.arguments.put("isFixedCenterPosition", Boolean.FALSE);
        }
        return categoryResultFragmentArgs;
    }

    public static CategoryResultFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CategoryResultFragmentArgs categoryResultFragmentArgs = new CategoryResultFragmentArgs();
        if (savedStateHandle.contains("isFixedCenterPosition")) {
            // When the key is present, the stored value must be a non-null Boolean, or unboxing
            // throws.
            categoryResultFragmentArgs.arguments.put("isFixedCenterPosition", Boolean.valueOf(((Boolean) savedStateHandle.get("isFixedCenterPosition")).booleanValue()));
        } else {
            categoryResultFragmentArgs.arguments.put("isFixedCenterPosition", Boolean.FALSE);
        }
        return categoryResultFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CategoryResultFragmentArgs categoryResultFragmentArgs = (CategoryResultFragmentArgs) obj;
        // Two instances are equal only if both have the key or both lack it, and their flag values
        // match.
        return this.arguments.containsKey("isFixedCenterPosition") == categoryResultFragmentArgs.arguments.containsKey("isFixedCenterPosition") && getIsFixedCenterPosition() == categoryResultFragmentArgs.getIsFixedCenterPosition();
    }

    public boolean getIsFixedCenterPosition() {
        return ((Boolean) this.arguments.get("isFixedCenterPosition")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it depends only on the flag: false gives 31 and true
        // gives 32.
        return (getIsFixedCenterPosition() ? 1 : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // When the key is missing, false is written, so the result always carries the flag.
        if (this.arguments.containsKey("isFixedCenterPosition")) {
            bundle.putBoolean("isFixedCenterPosition", ((Boolean) this.arguments.get("isFixedCenterPosition")).booleanValue());
        } else {
            bundle.putBoolean("isFixedCenterPosition", false);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isFixedCenterPosition")) {
            savedStateHandle.set("isFixedCenterPosition", Boolean.valueOf(((Boolean) this.arguments.get("isFixedCenterPosition")).booleanValue()));
        } else {
            savedStateHandle.set("isFixedCenterPosition", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "CategoryResultFragmentArgs{isFixedCenterPosition=" + getIsFixedCenterPosition() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the given instance's map, so setting the flag here leaves that
         * instance unchanged.
         */
        public Builder(CategoryResultFragmentArgs categoryResultFragmentArgs) {
            HashMap copy = new HashMap();
            this.arguments = copy;
            copy.putAll(categoryResultFragmentArgs.arguments);
        }

        public CategoryResultFragmentArgs build() {
            return new CategoryResultFragmentArgs(this.arguments);
        }

        public boolean getIsFixedCenterPosition() {
            return ((Boolean) this.arguments.get("isFixedCenterPosition")).booleanValue();
        }

        public Builder setIsFixedCenterPosition(boolean isFixedCenterPosition) {
            this.arguments.put("isFixedCenterPosition", Boolean.valueOf(isFixedCenterPosition));
            return this;
        }

        /**
         * Starts with an empty map, so the flag must be set before build's result, or this
         * Builder's getter, is read. Otherwise unboxing the missing entry throws.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }
}
