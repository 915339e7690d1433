/*
 * Holds the navigation arguments for the phone-number result screen: a boolean isShowMainMenu that
 * defaults to true, and a required, non-null String number. fromBundle and fromSavedStateHandle
 * validate and read them, and toBundle and toSavedStateHandle write them back. Builder assembles
 * them before build copies its map into a new instance. Every way of creating an instance rejects
 * a missing or null number with IllegalArgumentException, so a built instance always carries one.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.result;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class PhoneNumberResultFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keyed by argument name, using the keys "isShowMainMenu" and "number". It is written only
     * during construction.
     */
    private final HashMap arguments;

    private PhoneNumberResultFragmentArgs() {
        this.arguments = new HashMap();
    }

    private PhoneNumberResultFragmentArgs(HashMap medicationArgumentsHashMap) {
        this.arguments = new HashMap();
        // The copy keeps a built instance independent of further Builder calls.
        this.arguments.putAll(medicationArgumentsHashMap);
    }

    public static PhoneNumberResultFragmentArgs fromBundle(Bundle bundle) {
        PhoneNumberResultFragmentArgs __result = new PhoneNumberResultFragmentArgs();
        // Set before reading so that values unparceled from the bundle resolve against this
        // class's loader.
        bundle.setClassLoader(PhoneNumberResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu;
            isShowMainMenu = bundle.getBoolean("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            // An absent flag is stored as true, so an instance created here always holds the key.
            __result.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (bundle.containsKey("number")) {
            String number;
            number = bundle.getString("number");
            // A key that is present with a null value is rejected just like a missing key, which
            // keeps the non-null rule for number.
            if (number == null) {
                throw new IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("number", number);
        } else {
            throw new IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static PhoneNumberResultFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        PhoneNumberResultFragmentArgs __result = new PhoneNumberResultFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            boolean isShowMainMenu;
            // The stored value is cast to boolean, so it must be a Boolean; any other type throws
            // ClassCastException.
            isShowMainMenu = (boolean) savedStateHandle.get("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            __result.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (savedStateHandle.contains("number")) {
            String number;
            number = (String) savedStateHandle.get("number");
            if (number == null) {
                throw new IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("number", number);
        } else {
            throw new IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns the default of true when the flag is absent, as for an instance built from
     * Builder(String) without setIsShowMainMenu.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
        Object isShowMainMenu = arguments.get("isShowMainMenu");
        // A missing key makes get return null, which this treats as the default of true.
        return isShowMainMenu == null || (boolean) isShowMainMenu;
    }

    @SuppressWarnings("unchecked")
    public String getNumber() {
        // Non-null for every instance, since each creation path rejects a missing or null number.
        return (String) arguments.get("number");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
            __result.putBoolean("isShowMainMenu", isShowMainMenu);
        } else {
            __result.putBoolean("isShowMainMenu", true);
        }
        // Number has no default, so it is written only when present, while the flag always gets a
        // value.
        if (arguments.containsKey("number")) {
            String number = (String) arguments.get("number");
            __result.putString("number", number);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
            __result.set("isShowMainMenu", isShowMainMenu);
        } else {
            __result.set("isShowMainMenu", Boolean.TRUE);
        }
        if (arguments.containsKey("number")) {
            String number = (String) arguments.get("number");
            __result.set("number", number);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PhoneNumberResultFragmentArgs that = (PhoneNumberResultFragmentArgs) object;
        // Key presence is compared before the value, so an absent flag and an explicit true are
        // unequal even though both read as true.
        if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
            return false;
        }
        if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
            return false;
        }
        if (arguments.containsKey("number") != that.arguments.containsKey("number")) {
            return false;
        }
        if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
        // Mixes the flag into 1, then adds the number's hash. For true and "123", 31 * 32 = 992,
        // and adding 48690 gives 49682.
        result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhoneNumberResultFragmentArgs{"
                + "isShowMainMenu=" + getIsShowMainMenu()
                + ", number=" + getNumber()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(PhoneNumberResultFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Number is required up front because it has no default. The flag may be left unset, and
         * it then reads as true.
         */
        public Builder(String number) {
            if (number == null) {
                throw new IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("number", number);
        }

        public PhoneNumberResultFragmentArgs build() {
            return new PhoneNumberResultFragmentArgs(arguments);
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Repeats the null check so that a Builder copied from an instance cannot lose its
         * non-null number.
         */
        public Builder setNumber(String number) {
            if (number == null) {
                throw new IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("number", number);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            // Same default rule as the outer getter: an unset flag reads as true.
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        @SuppressWarnings("unchecked")
        public String getNumber() {
            return (String) arguments.get("number");
        }
    }
}
