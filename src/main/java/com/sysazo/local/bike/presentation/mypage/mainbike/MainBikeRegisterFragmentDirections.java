/*
 * Provides the navigation action from MainBikeRegisterFragment to the destination with id
 * R.id.toEmergencyCallMailSettingFromMainBike. The action object starts with an empty argument
 * map. setIsNew and setIsRegistrationFlow fill it and return the same object for chaining.
 * getArguments turns the map into a Bundle and writes false for any flag not set, so the
 * destination always receives both keys.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class MainBikeRegisterFragmentDirections {
    private MainBikeRegisterFragmentDirections() {
    }

    /**
     * Each call returns a new, empty action; callers who need non-default flags must call the
     * setters on it.
     */
    public static ToEmergencyCallMailSettingFromMainBike toEmergencyCallMailSettingFromMainBike() {
        return new ToEmergencyCallMailSettingFromMainBike(0);
    }

    public static class ToEmergencyCallMailSettingFromMainBike implements NavDirections {
        /**
         * Holds only the flags set so far; the typed getters throw NullPointerException for a flag
         * that was never set.
         */
        private final HashMap arguments;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToEmergencyCallMailSettingFromMainBike toEmergencyCallMailSettingFromMainBike = (ToEmergencyCallMailSettingFromMainBike) obj;
                // Also compares key presence, so an action with a flag set explicitly to false is
                // not equal to one where that flag was never set.
                if (this.arguments.containsKey("isRegistrationFlow") != toEmergencyCallMailSettingFromMainBike.arguments.containsKey("isRegistrationFlow") || getIsRegistrationFlow() != toEmergencyCallMailSettingFromMainBike.getIsRegistrationFlow() || this.arguments.containsKey("isNew") != toEmergencyCallMailSettingFromMainBike.arguments.containsKey("isNew") || getIsNew() != toEmergencyCallMailSettingFromMainBike.getIsNew() || getActionId() != toEmergencyCallMailSettingFromMainBike.getActionId()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.toEmergencyCallMailSettingFromMainBike;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Defaults keep the Bundle complete even when a setter was never called, unlike the
            // typed getters, which need the flag to be set.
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

        public boolean getIsNew() {
            return ((Boolean) this.arguments.get("isNew")).booleanValue();
        }

        public boolean getIsRegistrationFlow() {
            return ((Boolean) this.arguments.get("isRegistrationFlow")).booleanValue();
        }

        @Override
        public int hashCode() {
            int registrationFlowHash;
            int isNewHash;
            if (getIsRegistrationFlow()) {
                registrationFlowHash = 1;
            } else {
                registrationFlowHash = 0;
            }
            // Example: isRegistrationFlow true and isNew false give ((31+1)*31+0)*31 + actionId,
            // which is 30752 + actionId.
            int result = (31 + registrationFlowHash) * 31;
            if (getIsNew()) {
                isNewHash = 1;
            } else {
                isNewHash = 0;
            }
            return ((result + isNewHash) * 31) + getActionId();
        }

        /**
         * Changes this object in place and returns it, so every chained call works on one shared
         * action instance.
         */
        public ToEmergencyCallMailSettingFromMainBike setIsNew(boolean isNew) {
            this.arguments.put("isNew", Boolean.valueOf(isNew));
            return this;
        }

        public ToEmergencyCallMailSettingFromMainBike setIsRegistrationFlow(boolean isRegistrationFlow) {
            this.arguments.put("isRegistrationFlow", Boolean.valueOf(isRegistrationFlow));
            return this;
        }

        @Override
        public String toString() {
            return "ToEmergencyCallMailSettingFromMainBike(actionId=" + getActionId() + "){isRegistrationFlow=" + getIsRegistrationFlow() + ", isNew=" + getIsNew() + "}";
        }

        private ToEmergencyCallMailSettingFromMainBike() {
            this.arguments = new HashMap();
        }

        /**
         * Public entry point used by the factory method; the int is ignored and only separates
         * this constructor from the private one.
         */
        public ToEmergencyCallMailSettingFromMainBike(int unused) {
            this();
        }
    }
}
