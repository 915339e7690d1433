/*
 * Carries one navigation argument, the current fuel type string, between a Bundle or
 * SavedStateHandle and typed getters. fromBundle and fromSavedStateHandle read the key into the
 * private map and toBundle and toSavedStateHandle write it back, both using an empty string when
 * the key is absent. The nested Builder fills its own map and hands it to the private map
 * constructor, so an instance built from an empty Builder holds no key and its getter returns
 * null.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BikeFuelSettingFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; the only key ever stored is "currentFuelType".
     */
    private final HashMap arguments = new HashMap();

    private BikeFuelSettingFragmentArgs() {
    }

    private BikeFuelSettingFragmentArgs(HashMap hashMap) {
        // Copies the entries, so setters called on the Builder after build do not change this
        // instance.
        this.arguments.putAll(hashMap);
    }

    public static BikeFuelSettingFragmentArgs fromBundle(Bundle bundle) {
        BikeFuelSettingFragmentArgs bikeFuelSettingFragmentArgs = new BikeFuelSettingFragmentArgs();
        // An absent key and a present key holding null are treated differently: absent falls back
        // to "", present-but-null throws.
        if (bundle.containsKey("currentFuelType")) {
            String currentFuelType = bundle.getString("currentFuelType");
            if (currentFuelType == null) {
                throw new IllegalArgumentException("Argument \"currentFuelType\" is marked as non-null but was passed a null value.");
            } else {
                bikeFuelSettingFragmentArgs.arguments.put("currentFuelType", currentFuelType);
                return bikeFuelSettingFragmentArgs;
            }
        } else {
            bikeFuelSettingFragmentArgs.arguments.put("currentFuelType", "");
            return bikeFuelSettingFragmentArgs;
        }
    }

    public static BikeFuelSettingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BikeFuelSettingFragmentArgs bikeFuelSettingFragmentArgs = new BikeFuelSettingFragmentArgs();
        if (savedStateHandle.contains("currentFuelType")) {
            String currentFuelType = (String) savedStateHandle.get("currentFuelType");
            if (currentFuelType == null) {
                throw new IllegalArgumentException("Argument \"currentFuelType\" is marked as non-null but was passed a null value.");
            } else {
                bikeFuelSettingFragmentArgs.arguments.put("currentFuelType", currentFuelType);
                return bikeFuelSettingFragmentArgs;
            }
        } else {
            bikeFuelSettingFragmentArgs.arguments.put("currentFuelType", "");
            return bikeFuelSettingFragmentArgs;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BikeFuelSettingFragmentArgs bikeFuelSettingFragmentArgs = (BikeFuelSettingFragmentArgs) obj;
        // Instances differ when only one holds the key, e.g. a Builder-made instance with no key
        // (getter null) against one read from an empty Bundle (""); when both lack the key, both
        // getters return null and they compare equal.
        return this.arguments.containsKey("currentFuelType") != bikeFuelSettingFragmentArgs.arguments.containsKey("currentFuelType") ? false : getCurrentFuelType() != null ? getCurrentFuelType().equals(bikeFuelSettingFragmentArgs.getCurrentFuelType()) : bikeFuelSettingFragmentArgs.getCurrentFuelType() == null;
    }

    public String getCurrentFuelType() {
        return (String) this.arguments.get("currentFuelType");
    }

    @Override
    public int hashCode() {
        // A missing or null value hashes to 31, otherwise the string's hash plus 31, which keeps
        // equal instances on equal hashes.
        return (getCurrentFuelType() != null ? getCurrentFuelType().hashCode() : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An instance with no key still writes "", so a round trip through toBundle and fromBundle
        // turns a missing value into "".
        if (this.arguments.containsKey("currentFuelType")) {
            bundle.putString("currentFuelType", (String) this.arguments.get("currentFuelType"));
        } else {
            bundle.putString("currentFuelType", "");
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Stores the value under the "currentFuelType" key.
        if (this.arguments.containsKey("currentFuelType")) {
            savedStateHandle.set("currentFuelType", (String) this.arguments.get("currentFuelType"));
        } else {
            savedStateHandle.set("currentFuelType", "");
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "BikeFuelSettingFragmentArgs{currentFuelType=" + getCurrentFuelType() + "}";
    }

    /**
     * Accumulates arguments before build; the no-argument constructor starts empty and the other
     * starts from an existing instance's values.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        public Builder(BikeFuelSettingFragmentArgs bikeFuelSettingFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the source map, so later setters do not alter the instance passed in.
            hashMap.putAll(bikeFuelSettingFragmentArgs.arguments);
        }

        public BikeFuelSettingFragmentArgs build() {
            return new BikeFuelSettingFragmentArgs(this.arguments);
        }

        /**
         * Returns null until setCurrentFuelType is called when the Builder started empty.
         */
        public String getCurrentFuelType() {
            return (String) this.arguments.get("currentFuelType");
        }

        public Builder setCurrentFuelType(String currentFuelType) {
            // Null is rejected with the same message fromBundle uses.
            if (currentFuelType == null) {
                throw new IllegalArgumentException("Argument \"currentFuelType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("currentFuelType", currentFuelType);
                return this;
            }
        }
    }
}
