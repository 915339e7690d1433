/*
 * Builds the navigation action from the traffic-text top screen to the road screen, together with
 * its arguments. The static factory takes isOrdinary, code and name and hands them to the private
 * constructor, which rejects a null code or name. Setters can then change any argument, including
 * isShowMainMenu, which is never set at construction. getArguments turns the stored map into the
 * Bundle that is passed with the action, and getActionId names the destination action.
 */
package com.sysazo.local.bike.presentation.traffictext.top;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;

import java.util.HashMap;

public class TrafficTextTopFragmentDirections {
    private TrafficTextTopFragmentDirections() {
    }

    /**
     * Reorders the arguments for the public four-argument constructor, which in turn calls the
     * private one as (isOrdinary, code, name).
     */
    public static ToTrafficTextRoad toTrafficTextRoad(boolean isOrdinary, String code, String name) {
        return new ToTrafficTextRoad(code, 0, name, isOrdinary);
    }

    public static class ToTrafficTextRoad implements NavDirections {
        /**
         * Holds isOrdinary, code and name from construction, and holds isShowMainMenu only once
         * its setter has been called.
         */
        private final HashMap arguments;

        // Used by toTrafficTextRoad; the int parameter is ignored.
        public ToTrafficTextRoad(String code, int i, String name, boolean isOrdinary) {
            this(isOrdinary, code, name);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToTrafficTextRoad toTrafficTextRoad = (ToTrafficTextRoad) obj;
            // Key presence is compared for each argument before its value, so an action whose
            // isShowMainMenu was set to true does not equal one that relies on the default.
            if (this.arguments.containsKey("isShowMainMenu") != toTrafficTextRoad.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != toTrafficTextRoad.getIsShowMainMenu() || this.arguments.containsKey("isOrdinary") != toTrafficTextRoad.arguments.containsKey("isOrdinary") || getIsOrdinary() != toTrafficTextRoad.getIsOrdinary() || this.arguments.containsKey("code") != toTrafficTextRoad.arguments.containsKey("code")) {
                return false;
            }
            if (getCode() == null ? toTrafficTextRoad.getCode() != null : !getCode().equals(toTrafficTextRoad.getCode())) {
                return false;
            }
            if (this.arguments.containsKey("name") != toTrafficTextRoad.arguments.containsKey("name")) {
                return false;
            }
            if (getName() == null ? toTrafficTextRoad.getName() == null : getName().equals(toTrafficTextRoad.getName())) {
                return getActionId() == toTrafficTextRoad.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.toTrafficTextRoad;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // isShowMainMenu is always written, as true when it was never set. The other keys are
            // written only if present, and the constructor ensures all three are.
            if (this.arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                bundle.putBoolean("isShowMainMenu", true);
            }
            if (this.arguments.containsKey("isOrdinary")) {
                bundle.putBoolean("isOrdinary", ((Boolean) this.arguments.get("isOrdinary")).booleanValue());
            }
            if (this.arguments.containsKey("code")) {
                bundle.putString("code", (String) this.arguments.get("code"));
            }
            if (this.arguments.containsKey("name")) {
                bundle.putString("name", (String) this.arguments.get("name"));
            }
            return bundle;
        }

        public String getCode() {
            return (String) this.arguments.get("code");
        }

        public boolean getIsOrdinary() {
            // Unboxes without a presence check. The constructor always stores isOrdinary, so the
            // key is there.
            return ((Boolean) this.arguments.get("isOrdinary")).booleanValue();
        }

        public boolean getIsShowMainMenu() {
            // Without setIsShowMainMenu, returns the default, true, that getArguments sends.
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public String getName() {
            return (String) this.arguments.get("name");
        }

        public int hashCode() {
            // Folds the fields in the order isShowMainMenu, isOrdinary, code, name and action id,
            // multiplying by 31 at each step. With isShowMainMenu true and isOrdinary false it
            // reaches (32 * 31 + 0) * 31 = 30752 before the code hash is added.
            return (((((getCode() != null ? getCode().hashCode() : 0) + (((getIsOrdinary() ? 1 : 0) + (((getIsShowMainMenu() ? 1 : 0) + 31) * 31)) * 31)) * 31) + (getName() != null ? getName().hashCode() : 0)) * 31) + getActionId();
        }

        public ToTrafficTextRoad setCode(String code) {
            // A null code is rejected with IllegalArgumentException, and the stored code is left
            // as it was.
            if (code != null) {
                this.arguments.put("code", code);
                return this;
            }
            throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
        }

        public ToTrafficTextRoad setIsOrdinary(boolean isOrdinary) {
            this.arguments.put("isOrdinary", Boolean.valueOf(isOrdinary));
            return this;
        }

        public ToTrafficTextRoad setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public ToTrafficTextRoad setName(String name) {
            if (name != null) {
                this.arguments.put("name", name);
                return this;
            }
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }

        public String toString() {
            return "ToTrafficTextRoad(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu()
                    + ", isOrdinary=" + getIsOrdinary() + ", code=" + getCode() + ", name=" + getName() + "}";
        }

        /**
         * isOrdinary is stored first, then code is checked before name, so when both are null the
         * exception names code.
         */
        private ToTrafficTextRoad(boolean isOrdinary, String code, String name) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("isOrdinary", Boolean.valueOf(isOrdinary));
            if (code != null) {
                this.arguments.put("code", code);
                if (name != null) {
                    this.arguments.put("name", name);
                    return;
                }
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
        }
    }
}
