/*
 * Carries the two boolean arguments of the emergency-call basic-info settings screen,
 * isRegistrationFlow and isNew, in a map keyed by argument name. Instances come from fromBundle,
 * fromSavedStateHandle or the Builder. toBundle and toSavedStateHandle turn them back into those
 * forms, so the flags survive a round trip. Both factory methods write both keys and store false
 * for any key the source lacks, so their results always answer both getters. equals, hashCode and
 * toString all read the flags through the getters.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class EmergencyCallBasicInfoSettingFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to a Boolean. The getters cast and unbox these values, and the
     * Builder copies the map in both directions.
     */
    private final HashMap arguments = new HashMap();

    private EmergencyCallBasicInfoSettingFragmentArgs() {
    }

    /**
     * Reads each flag from the bundle when it is present and otherwise stores false, so an empty
     * bundle gives both flags false.
     */
    public static EmergencyCallBasicInfoSettingFragmentArgs fromBundle(Bundle bundle) {
        EmergencyCallBasicInfoSettingFragmentArgs emergencyCallBasicInfoSettingFragmentArgs = new EmergencyCallBasicInfoSettingFragmentArgs();
        // The class loader is set before any key is read, so stored values are unpacked with this
        // class's loader.
        bundle.setClassLoader(EmergencyCallBasicInfoSettingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isRegistrationFlow")) {
            emergencyCallBasicInfoSettingFragmentArgs.arguments.put("isRegistrationFlow", Boolean.valueOf(bundle.getBoolean("isRegistrationFlow")));
        } else {
            emergencyCallBasicInfoSettingFragmentArgs.arguments.put("isRegistrationFlow", Boolean.FALSE);
        }
        if (bundle.containsKey("isNew")) {
            emergencyCallBasicInfoSettingFragmentArgs.arguments.put("isNew", Boolean.valueOf(bundle.getBoolean("isNew")));
        } else {
            emergencyCallBasicInfoSettingFragmentArgs.arguments.put("isNew", Boolean.FALSE);
        }
        return emergencyCallBasicInfoSettingFragmentArgs;
    }

    /**
     * Works like fromBundle but reads a SavedStateHandle: each key that is present is cast to
     * Boolean and unboxed, and a missing key becomes false.
     */
    public static EmergencyCallBasicInfoSettingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        EmergencyCallBasicInfoSettingFragmentArgs emergencyCallBasicInfoSettingFragmentArgs = new EmergencyCallBasicInfoSettingFragmentArgs();
        if (savedStateHandle.contains("isRegistrationFlow")) {
            // The stored value must be a Boolean. Any other type fails the cast, and a null value
            // fails when unboxed.
            emergencyCallBasicInfoSettingFragmentArgs.arguments.put("isRegistrationFlow", Boolean.valueOf(((Boolean) savedStateHandle.get("isRegistrationFlow")).booleanValue()));
        } else {
            emergencyCallBasicInfoSettingFragmentArgs.arguments.put("isRegistrationFlow", Boolean.FALSE);
        }
        if (savedStateHandle.contains("isNew")) {
            emergencyCallBasicInfoSettingFragmentArgs.arguments.put("isNew", Boolean.valueOf(((Boolean) savedStateHandle.get("isNew")).booleanValue()));
        } else {
            emergencyCallBasicInfoSettingFragmentArgs.arguments.put("isNew", Boolean.FALSE);
        }
        return emergencyCallBasicInfoSettingFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EmergencyCallBasicInfoSettingFragmentArgs emergencyCallBasicInfoSettingFragmentArgs = (EmergencyCallBasicInfoSettingFragmentArgs) obj;
        // Two instances are equal when they hold the same keys and the same flag values. Instances
        // made by the factory methods hold both keys, so for them only the values decide.
        return this.arguments.containsKey("isRegistrationFlow") == emergencyCallBasicInfoSettingFragmentArgs.arguments.containsKey("isRegistrationFlow") && getIsRegistrationFlow() == emergencyCallBasicInfoSettingFragmentArgs.getIsRegistrationFlow() && this.arguments.containsKey("isNew") == emergencyCallBasicInfoSettingFragmentArgs.arguments.containsKey("isNew") && getIsNew() == emergencyCallBasicInfoSettingFragmentArgs.getIsNew();
    }

    public boolean getIsNew() {
        return ((Boolean) this.arguments.get("isNew")).booleanValue();
    }

    public boolean getIsRegistrationFlow() {
        return ((Boolean) this.arguments.get("isRegistrationFlow")).booleanValue();
    }

    public int hashCode() {
        // Combines the flags as (isRegistrationFlow + 31) * 31 + isNew, with each flag counted as
        // 1 or 0. For example, true and false gives (1 + 31) * 31 + 0 = 992, and both false gives
        // 961.
        return (((getIsRegistrationFlow() ? 1 : 0) + 31) * 31) + (getIsNew() ? 1 : 0);
    }

    /**
     * Writes both keys and uses false where the map lacks one, so fromBundle reads back the same
     * flags.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isRegistrationFlow")) {
            bundle.putBoolean("isRegistrationFlow", ((Boolean) this.arguments.get("isRegistrationFlow")).booleanValue());
        } else {
            bundle.putBoolean("isRegistrationFlow", false);
        }
        if (this.arguments.containsKey("isNew")) {
            bundle.putBoolean("isNew", ((Boolean) this.arguments.get("isNew")).booleanValue());
        } else {
            bundle.putBoolean("isNew", false);
        }
        return bundle;
    }

    /**
     * Uses the same defaults as toBundle but stores boxed Booleans, which is the type
     * fromSavedStateHandle casts to.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isRegistrationFlow")) {
            savedStateHandle.set("isRegistrationFlow", Boolean.valueOf(((Boolean) this.arguments.get("isRegistrationFlow")).booleanValue()));
        } else {
            savedStateHandle.set("isRegistrationFlow", Boolean.FALSE);
        }
        if (this.arguments.containsKey("isNew")) {
            savedStateHandle.set("isNew", Boolean.valueOf(((Boolean) this.arguments.get("isNew")).booleanValue()));
        } else {
            savedStateHandle.set("isNew", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    public String toString() {
        return "EmergencyCallBasicInfoSettingFragmentArgs{isRegistrationFlow=" + getIsRegistrationFlow() + ", isNew=" + getIsNew() + "}";
    }

    /**
     * Sets flags one at a time on a private map. The copy constructor starts from the flags of an
     * existing instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        public Builder(EmergencyCallBasicInfoSettingFragmentArgs emergencyCallBasicInfoSettingFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the map, so later setters on the builder leave the source instance unchanged.
            hashMap.putAll(emergencyCallBasicInfoSettingFragmentArgs.arguments);
        }

        public EmergencyCallBasicInfoSettingFragmentArgs build() {
            // The private constructor copies this map, so builder calls made after build do not
            // change the built instance.
            return new EmergencyCallBasicInfoSettingFragmentArgs(this.arguments);
        }

        public boolean getIsNew() {
            return ((Boolean) this.arguments.get("isNew")).booleanValue();
        }

        public boolean getIsRegistrationFlow() {
            return ((Boolean) this.arguments.get("isRegistrationFlow")).booleanValue();
        }

        public Builder setIsNew(boolean isNew) {
            this.arguments.put("isNew", Boolean.valueOf(isNew));
            return this;
        }

        public Builder setIsRegistrationFlow(boolean isRegistrationFlow) {
            this.arguments.put("isRegistrationFlow", Boolean.valueOf(isRegistrationFlow));
            return this;
        }
    }

    /**
     * Copies every entry instead of keeping the given map, so the new instance owns its own map.
     */
    private EmergencyCallBasicInfoSettingFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
