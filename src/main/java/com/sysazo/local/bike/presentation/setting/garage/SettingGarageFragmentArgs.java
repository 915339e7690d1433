/*
 * Holds the three navigation arguments of the garage settings screen in one key-to-value map and
 * converts them to and from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle
 * read each key and fill any missing key with a default: null for garage, MapGarage.ARROW for
 * selectedGarage and false for returnResultOnSelect. Both reject a selectedGarage that is present
 * but null. toBundle and toSavedStateHandle write the same keys back with the same defaults, so a
 * round trip keeps the values. The nested Builder starts empty or from a copy, and build() copies
 * its map again, so later builder calls leave built instances unchanged.
 */
package com.sysazo.local.bike.presentation.setting.garage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.setting.MapGarage;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SettingGarageFragmentArgs implements NavArgs {
    /**
     * Keys are "garage", "selectedGarage" and "returnResultOnSelect". The map is raw, so every
     * read casts the value. A key can be absent only in an instance made by the Builder without
     * calling the matching setter, and equals treats that absence as a difference.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SettingGarageFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SettingGarageFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so the Builder's map can keep changing after build() without
        // affecting this instance.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static SettingGarageFragmentArgs fromBundle(Bundle bundle) {
        SettingGarageFragmentArgs __result = new SettingGarageFragmentArgs();
        // Sets the class loader before any get, so values of app classes such as Garage and
        // MapGarage can be read back from the bundle.
        bundle.setClassLoader(SettingGarageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("garage")) {
            // Garage must implement Parcelable or Serializable for the stored value to be read at
            // all; otherwise the call fails with UnsupportedOperationException whenever the key is
            // present.
            if (Parcelable.class.isAssignableFrom(Garage.class)
                    || Serializable.class.isAssignableFrom(Garage.class)) {
                __result.arguments.put("garage",
                        (Garage) bundle.get("garage"));
            } else {
                throw new UnsupportedOperationException(
                        Garage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing garage is stored as null, so garage is optional and getGarage() returns
            // null for it.
            __result.arguments.put("garage", null);
        }
        if (bundle.containsKey("selectedGarage")) {
            if (Parcelable.class.isAssignableFrom(MapGarage.class)
                    || Serializable.class.isAssignableFrom(MapGarage.class)) {
                MapGarage selectedGarage = (MapGarage) bundle.get("selectedGarage");
                // selectedGarage may be missing but may not be explicitly null: a key that holds
                // null throws here, while a missing key falls back to MapGarage.ARROW below.
                if (selectedGarage == null) {
                    throw new IllegalArgumentException("Argument \"selectedGarage\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("selectedGarage", selectedGarage);
            } else {
                throw new UnsupportedOperationException(
                        MapGarage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("selectedGarage", MapGarage.ARROW);
        }
        if (bundle.containsKey("returnResultOnSelect")) {
            boolean returnResultOnSelect = bundle.getBoolean("returnResultOnSelect");
            __result.arguments.put("returnResultOnSelect", returnResultOnSelect);
        } else {
            // Every branch puts its key, so an instance from this method always reports all three
            // keys as present when equals compares key presence.
            __result.arguments.put("returnResultOnSelect", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static SettingGarageFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        // Applies the same rules as fromBundle, with the same defaults and the same null check on
        // selectedGarage, but it reads from a SavedStateHandle and needs no class loader.
        SettingGarageFragmentArgs __result = new SettingGarageFragmentArgs();
        if (savedStateHandle.contains("garage")) {
            Garage garage = savedStateHandle.get("garage");
            __result.arguments.put("garage", garage);
        } else {
            __result.arguments.put("garage", null);
        }
        if (savedStateHandle.contains("selectedGarage")) {
            MapGarage selectedGarage = savedStateHandle.get("selectedGarage");
            if (selectedGarage == null) {
                throw new IllegalArgumentException("Argument \"selectedGarage\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedGarage", selectedGarage);
        } else {
            __result.arguments.put("selectedGarage", MapGarage.ARROW);
        }
        if (savedStateHandle.contains("returnResultOnSelect")) {
            boolean returnResultOnSelect = savedStateHandle.get("returnResultOnSelect");
            __result.arguments.put("returnResultOnSelect", returnResultOnSelect);
        } else {
            __result.arguments.put("returnResultOnSelect", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Garage getGarage() {
        // Returns null both when garage was never supplied and when it was supplied as null;
        // callers cannot tell the two cases apart.
        return (Garage) arguments.get("garage");
    }

    @SuppressWarnings("unchecked")
    public MapGarage getSelectedGarage() {
        return (MapGarage) arguments.get("selectedGarage");
    }

    @SuppressWarnings("unchecked")
    public boolean getReturnResultOnSelect() {
        // Checks presence before unboxing, because a Builder-made instance may lack the key and
        // unboxing a missing (null) value would throw NullPointerException.
        if (!arguments.containsKey("returnResultOnSelect")) {
            return false;
        }
        return (boolean) arguments.get("returnResultOnSelect");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("garage")) {
            // A null value takes the Parcelable branch, because Parcelable.class.cast(null) is
            // allowed and putParcelable accepts null. Parcelable is tried before Serializable, so
            // a class that implements both is written as Parcelable.
            if (Parcelable.class.isAssignableFrom(Garage.class) || arguments.get("garage") == null) {
                __result.putParcelable("garage", Parcelable.class.cast(arguments.get("garage")));
            } else if (Serializable.class.isAssignableFrom(Garage.class)) {
                __result.putSerializable("garage", Serializable.class.cast(arguments.get("garage")));
            } else {
                throw new UnsupportedOperationException(Garage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The key is written even when absent, so fromBundle on the result finds every key and
            // restores the same values.
            __result.putSerializable("garage", null);
        }
        if (arguments.containsKey("selectedGarage")) {
            if (Parcelable.class.isAssignableFrom(MapGarage.class) || arguments.get("selectedGarage") == null) {
                __result.putParcelable("selectedGarage", Parcelable.class.cast(arguments.get("selectedGarage")));
            } else if (Serializable.class.isAssignableFrom(MapGarage.class)) {
                __result.putSerializable("selectedGarage", Serializable.class.cast(arguments.get("selectedGarage")));
            } else {
                throw new UnsupportedOperationException(MapGarage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent selectedGarage is written as MapGarage.ARROW, the same default that
            // fromBundle uses for a missing key.
            __result.putSerializable("selectedGarage", MapGarage.ARROW);
        }
        if (arguments.containsKey("returnResultOnSelect")) {
            __result.putBoolean("returnResultOnSelect", (boolean) arguments.get("returnResultOnSelect"));
        } else {
            __result.putBoolean("returnResultOnSelect", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle, but stores values with SavedStateHandle.set. The key names and
        // defaults are the same, so fromSavedStateHandle reads them back unchanged.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("garage")) {
            if (Parcelable.class.isAssignableFrom(Garage.class) || arguments.get("garage") == null) {
                __result.set("garage", Parcelable.class.cast(arguments.get("garage")));
            } else if (Serializable.class.isAssignableFrom(Garage.class)) {
                __result.set("garage", Serializable.class.cast(arguments.get("garage")));
            } else {
                throw new UnsupportedOperationException(Garage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("garage", null);
        }
        if (arguments.containsKey("selectedGarage")) {
            if (Parcelable.class.isAssignableFrom(MapGarage.class) || arguments.get("selectedGarage") == null) {
                __result.set("selectedGarage", Parcelable.class.cast(arguments.get("selectedGarage")));
            } else if (Serializable.class.isAssignableFrom(MapGarage.class)) {
                __result.set("selectedGarage", Serializable.class.cast(arguments.get("selectedGarage")));
            } else {
                throw new UnsupportedOperationException(MapGarage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("selectedGarage", MapGarage.ARROW);
        }
        if (arguments.containsKey("returnResultOnSelect")) {
            __result.set("returnResultOnSelect", (boolean) arguments.get("returnResultOnSelect"));
        } else {
            __result.set("returnResultOnSelect", false);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SettingGarageFragmentArgs that = (SettingGarageFragmentArgs) object;
        // Key presence counts as well as values. An instance built with
        // setReturnResultOnSelect(false) is not equal to one built without that call, although
        // both getters return false and both hash codes match.
        if (arguments.containsKey("garage") != that.arguments.containsKey("garage")) {
            return false;
        }
        if (getGarage() != null ? !getGarage().equals(that.getGarage()) : that.getGarage() != null) {
            return false;
        }
        if (arguments.containsKey("selectedGarage") != that.arguments.containsKey("selectedGarage")) {
            return false;
        }
        if (getSelectedGarage() != null ? !getSelectedGarage().equals(that.getSelectedGarage()) : that.getSelectedGarage() != null) {
            return false;
        }
        if (arguments.containsKey("returnResultOnSelect") != that.arguments.containsKey("returnResultOnSelect")) {
            return false;
        }
        if (getReturnResultOnSelect() != that.getReturnResultOnSelect()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only getter values and ignores key presence, so instances that equals tells apart
        // can share a hash. With garage and selectedGarage null and the flag false, the value runs
        // 1 -> 31 -> 961 -> 29791.
        int result = 1;
        result = 31 * result + (getGarage() != null ? getGarage().hashCode() : 0);
        result = 31 * result + (getSelectedGarage() != null ? getSelectedGarage().hashCode() : 0);
        result = 31 * result + (getReturnResultOnSelect() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SettingGarageFragmentArgs{"
                + "garage=" + getGarage()
                + ", selectedGarage=" + getSelectedGarage()
                + ", returnResultOnSelect=" + getReturnResultOnSelect()
                + "}";
    }

    /**
     * Setters overwrite single keys, and build() copies the map into a new instance, so one
     * Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(SettingGarageFragmentArgs original) {
            // Copies the keys as they are, including which ones are absent, so a copy built
            // without further setter calls equals the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        public SettingGarageFragmentArgs build() {
            return new SettingGarageFragmentArgs(arguments);
        }

        public Builder setGarage(Garage garage) {
            this.arguments.put("garage", garage);
            return this;
        }

        public Builder setSelectedGarage(MapGarage selectedGarage) {
            // Rejects null at once, so a built instance never holds a null selectedGarage. To get
            // MapGarage.ARROW, leave this setter uncalled.
            if (selectedGarage == null) {
                throw new IllegalArgumentException("Argument \"selectedGarage\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedGarage", selectedGarage);
            return this;
        }

        public Builder setReturnResultOnSelect(boolean returnResultOnSelect) {
            this.arguments.put("returnResultOnSelect", returnResultOnSelect);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Garage getGarage() {
            return (Garage) arguments.get("garage");
        }

        /**
         * Returns null when selectedGarage was never set or copied, not the MapGarage.ARROW
         * default that toBundle would write.
         */
        @SuppressWarnings("unchecked")
        public MapGarage getSelectedGarage() {
            return (MapGarage) arguments.get("selectedGarage");
        }

        /**
         * Returns the stored flag, or the default, false, when it was neither set nor copied from
         * an instance that has it.
         */
        @SuppressWarnings("unchecked")
        public boolean getReturnResultOnSelect() {
            if (!arguments.containsKey("returnResultOnSelect")) {
                return false;
            }
            return (boolean) arguments.get("returnResultOnSelect");
        }
    }
}
