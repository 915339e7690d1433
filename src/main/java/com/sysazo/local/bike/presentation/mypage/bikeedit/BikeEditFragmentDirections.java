/*
 * Builds the navigation requests that leave the bike edit screen. Three factories return direction
 * objects that each carry one optional string argument, and one returns a bare action id. Each
 * direction object keeps its argument in a map and rejects null in its setter. On getArguments it
 * writes either the value or an empty string into a Bundle. Equality and hashing combine the
 * argument with the action id, so two requests match only when both agree.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class BikeEditFragmentDirections {
    /**
     * Static factories only; the class is never instantiated.
     */
    private BikeEditFragmentDirections() {
    }

    @NonNull
    public static ToBikeVinSetting toBikeVinSetting() {
        return new ToBikeVinSetting();
    }

    @NonNull
    public static ToBikeFuelSetting toBikeFuelSetting() {
        return new ToBikeFuelSetting();
    }

    @NonNull
    public static ToBikeBodyTypeSetting toBikeBodyTypeSetting() {
        return new ToBikeBodyTypeSetting();
    }

    @NonNull
    public static NavDirections toBikeModelSearch() {
        // Needs no arguments, so the library's action-only directions type is enough and its
        // getArguments yields an empty Bundle.
        return new ActionOnlyNavDirections(R.id.toBikeModelSearch);
    }

    public static class ToBikeVinSetting implements NavDirections {
        /**
         * Holds currentVin only after setCurrentVin; otherwise the key is absent.
         */
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.toBikeVinSetting;
        }

        /**
         * Private, so requests are built only through toBikeVinSetting.
         */
        private ToBikeVinSetting() {
            this.arguments = new HashMap();
        }

        @NonNull
        public ToBikeVinSetting setCurrentVin(@NonNull String currentVin) {
            // The @NonNull annotation does not stop null from Java callers, so this check throws
            // IllegalArgumentException and leaves the map unchanged.
            if (currentVin != null) {
                this.arguments.put("currentVin", currentVin);
                return this;
            }
            throw new IllegalArgumentException("Argument \"currentVin\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("currentVin")) {
                bundle.putString("currentVin", (String) this.arguments.get("currentVin"));
            } else {
                // An unset argument goes into the Bundle as an empty string, so the Bundle always
                // contains the key.
                bundle.putString("currentVin", "");
            }
            return bundle;
        }

        @NonNull
        public String getCurrentVin() {
            // Returns null when the argument was never set, whereas getArguments supplies an empty
            // string in that case.
            return (String) this.arguments.get("currentVin");
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToBikeVinSetting toBikeVinSetting = (ToBikeVinSetting) obj;
            // An unset argument and one set to any string, even an empty one, never match, because
            // presence is compared first.
            if (this.arguments.containsKey("currentVin") != toBikeVinSetting.arguments.containsKey("currentVin")) {
                return false;
            }
            if (getCurrentVin() == null ? toBikeVinSetting.getCurrentVin() == null : getCurrentVin().equals(toBikeVinSetting.getCurrentVin())) {
                return getActionId() == toBikeVinSetting.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // For example, an unset currentVin gives (0+31)*31 = 961 plus the action id; a set
            // value adds its string hash times 31 to that.
            return (((getCurrentVin() != null ? getCurrentVin().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ToBikeVinSetting(actionId=" + getActionId() + "){currentVin=" + getCurrentVin() + "}";
        }
    }

    public static class ToBikeFuelSetting implements NavDirections {
        /**
         * Follows the same scheme as ToBikeVinSetting, keyed by currentFuelType. Null is rejected
         * with IllegalArgumentException, and an unset value becomes an empty string in the Bundle
         * and null from the getter.
         */
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.toBikeFuelSetting;
        }

        private ToBikeFuelSetting() {
            this.arguments = new HashMap();
        }

        @NonNull
        public ToBikeFuelSetting setCurrentFuelType(@NonNull String currentFuelType) {
            if (currentFuelType != null) {
                this.arguments.put("currentFuelType", currentFuelType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"currentFuelType\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("currentFuelType")) {
                bundle.putString("currentFuelType", (String) this.arguments.get("currentFuelType"));
            } else {
                bundle.putString("currentFuelType", "");
            }
            return bundle;
        }

        @NonNull
        public String getCurrentFuelType() {
            return (String) this.arguments.get("currentFuelType");
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToBikeFuelSetting toBikeFuelSetting = (ToBikeFuelSetting) obj;
            // Presence, then value, then action id must all match.
            if (this.arguments.containsKey("currentFuelType") != toBikeFuelSetting.arguments.containsKey("currentFuelType")) {
                return false;
            }
            if (getCurrentFuelType() == null ? toBikeFuelSetting.getCurrentFuelType() == null : getCurrentFuelType().equals(toBikeFuelSetting.getCurrentFuelType())) {
                return getActionId() == toBikeFuelSetting.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Uses the same fold as ToBikeVinSetting: an unset value contributes 0 before 31 is
            // added.
            return (((getCurrentFuelType() != null ? getCurrentFuelType().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ToBikeFuelSetting(actionId=" + getActionId() + "){currentFuelType=" + getCurrentFuelType() + "}";
        }
    }

    public static class ToBikeBodyTypeSetting implements NavDirections {
        /**
         * Follows the same scheme again with currentBodyType. Only the key, the action id and the
         * toString label differ from the other two direction classes.
         */
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.toBikeBodyTypeSetting;
        }

        private ToBikeBodyTypeSetting() {
            this.arguments = new HashMap();
        }

        @NonNull
        public ToBikeBodyTypeSetting setCurrentBodyType(@NonNull String currentBodyType) {
            // Null throws IllegalArgumentException before the map is touched, so a rejected call
            // keeps any earlier value.
            if (currentBodyType != null) {
                this.arguments.put("currentBodyType", currentBodyType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"currentBodyType\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("currentBodyType")) {
                bundle.putString("currentBodyType", (String) this.arguments.get("currentBodyType"));
            } else {
                // The key is always present in the Bundle, holding an empty string when
                // setCurrentBodyType was never called.
                bundle.putString("currentBodyType", "");
            }
            return bundle;
        }

        @NonNull
        public String getCurrentBodyType() {
            return (String) this.arguments.get("currentBodyType");
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToBikeBodyTypeSetting toBikeBodyTypeSetting = (ToBikeBodyTypeSetting) obj;
            if (this.arguments.containsKey("currentBodyType") != toBikeBodyTypeSetting.arguments.containsKey("currentBodyType")) {
                return false;
            }
            // Both sides null counts as equal. This happens only when neither side set the
            // argument, since the setter rejects null.
            if (getCurrentBodyType() == null ? toBikeBodyTypeSetting.getCurrentBodyType() == null : getCurrentBodyType().equals(toBikeBodyTypeSetting.getCurrentBodyType())) {
                return getActionId() == toBikeBodyTypeSetting.getActionId();
            }
            return false;
        }

        public int hashCode() {
            return (((getCurrentBodyType() != null ? getCurrentBodyType().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            // Prints null for an unset argument, because it reads the getter rather than the
            // Bundle.
            return "ToBikeBodyTypeSetting(actionId=" + getActionId() + "){currentBodyType=" + getCurrentBodyType() + "}";
        }
    }
}
