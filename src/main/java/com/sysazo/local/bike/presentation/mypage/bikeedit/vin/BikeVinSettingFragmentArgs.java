/*
 * Carries one navigation argument, currentVin, for the VIN setting screen in a raw HashMap, and
 * converts it to and from a Bundle, a SavedStateHandle and a mutable Builder. The readers reject a
 * key that is present with a null value and store an empty string when the key is absent. The
 * writers do the same in reverse. Key presence matters: equals compares it first, so an instance
 * built without setCurrentVin is not equal to one read back from its own toBundle output, even
 * though both serialize the same way.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BikeVinSettingFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, and "currentVin" is the only key used; an absent key and a stored
     * value are told apart by containsKey throughout.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private BikeVinSettingFragmentArgs() {
    }

    /**
     * Used only by Builder.build; putAll copies the entries, so later setCurrentVin calls on the
     * same Builder do not change an instance already built.
     */
    private BikeVinSettingFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static BikeVinSettingFragmentArgs fromBundle(Bundle bundle) {
        BikeVinSettingFragmentArgs __result = new BikeVinSettingFragmentArgs();
        // Present key: the value must be non-null or the whole read fails. Absent key: the empty
        // default is stored, so getCurrentVin never returns null on this path.
        if (bundle.containsKey("currentVin")) {
            String currentVin;
            currentVin = bundle.getString("currentVin");
            if (currentVin == null) {
                throw new IllegalArgumentException("Argument \"currentVin\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("currentVin", currentVin);
        } else {
            __result.arguments.put("currentVin", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static BikeVinSettingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BikeVinSettingFragmentArgs __result = new BikeVinSettingFragmentArgs();
        if (savedStateHandle.contains("currentVin")) {
            String currentVin;
            // The cast throws ClassCastException if the handle holds a non-String under this key;
            // a null value falls through to the check below.
            currentVin = (String) savedStateHandle.get("currentVin");
            if (currentVin == null) {
                throw new IllegalArgumentException("Argument \"currentVin\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("currentVin", currentVin);
        } else {
            __result.arguments.put("currentVin", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BikeVinSettingFragmentArgs that = (BikeVinSettingFragmentArgs) object;
        // Presence is compared before the values, so a missing key and a stored empty string count
        // as different.
        if (arguments.containsKey("currentVin") != that.arguments.containsKey("currentVin")) {
            return false;
        }
        // Null-safe comparison: two instances with no stored VIN (both getters null) pass this
        // check.
        if (getCurrentVin() != null ? !getCurrentVin().equals(that.getCurrentVin()) : that.getCurrentVin() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public String getCurrentVin() {
        return (String) arguments.get("currentVin");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Mirrors equals on the value only. Example: a null VIN gives 31 * 1 + 0 = 31.
        result = 31 * result + (getCurrentVin() != null ? getCurrentVin().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // When the key is missing, the empty default is written anyway, so the Bundle always
        // carries currentVin and fromBundle on it never takes its own default branch.
        if (arguments.containsKey("currentVin")) {
            String currentVin = (String) arguments.get("currentVin");
            __result.putString("currentVin", currentVin);
        } else {
            __result.putString("currentVin", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Same rule as toBundle, writing into a fresh SavedStateHandle instead.
        if (arguments.containsKey("currentVin")) {
            String currentVin = (String) arguments.get("currentVin");
            __result.set("currentVin", currentVin);
        } else {
            __result.set("currentVin", "");
        }
        return __result;
    }

    @Override
    public String toString() {
        return "BikeVinSettingFragmentArgs{"
                + "currentVin=" + getCurrentVin()
                + "}";
    }

    /**
     * Mutable companion for building or copying arguments before navigation; build hands its map
     * to the private constructor, which copies it.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of another instance's entries, including whether currentVin is
         * present at all.
         */
        public Builder(BikeVinSettingFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Starts with no key, so build() without setCurrentVin yields getCurrentVin() == null and
         * toBundle writes the empty default.
         */
        @SuppressWarnings("unchecked")
        public Builder() {
        }

        public BikeVinSettingFragmentArgs build() {
            return new BikeVinSettingFragmentArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        public String getCurrentVin() {
            return (String) arguments.get("currentVin");
        }

        public Builder setCurrentVin(String currentVin) {
            // Null is refused here, matching the readers, so a stored value is never null.
            if (currentVin == null) {
                throw new IllegalArgumentException("Argument \"currentVin\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("currentVin", currentVin);
            return this;
        }
    }
}
