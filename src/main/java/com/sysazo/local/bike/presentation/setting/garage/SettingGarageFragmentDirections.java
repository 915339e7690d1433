/*
 * Builds the navigation request that opens the garage settings screen: R.id.toSettingGarage is its
 * action id, and it carries three optional arguments. toSettingGarage() returns an empty
 * ToSettingGarage, and its chained setters fill a key-to-value map. getArguments() turns the map
 * into a Bundle and writes null, MapGarage.ARROW and false for any argument left unset. The Bundle
 * uses the same keys and defaults that SettingGarageFragmentArgs.fromBundle reads, so the
 * receiving screen sees exactly the values set here.
 */
package com.sysazo.local.bike.presentation.setting.garage;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.MapGarage;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SettingGarageFragmentDirections {
    private SettingGarageFragmentDirections() {
    }

    /**
     * Each call returns a new instance, so setters on one request never affect another.
     */
    public static ToSettingGarage toSettingGarage() {
        return new ToSettingGarage();
    }

    public static class ToSettingGarage implements NavDirections {
        /**
         * Holds only the arguments whose setters were called. Defaults are added in getArguments,
         * not stored here.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToSettingGarage() {
        }

        @SuppressWarnings("unchecked")
        public ToSettingGarage setGarage(Garage garage) {
            this.arguments.put("garage", garage);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSettingGarage setSelectedGarage(MapGarage selectedGarage) {
            // Refuses null here, so a request made through this class never carries a null
            // selectedGarage for fromBundle to reject. To get MapGarage.ARROW, leave this setter
            // uncalled.
            if (selectedGarage == null) {
                throw new IllegalArgumentException("Argument \"selectedGarage\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedGarage", selectedGarage);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSettingGarage setReturnResultOnSelect(boolean returnResultOnSelect) {
            this.arguments.put("returnResultOnSelect", returnResultOnSelect);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            // Both equals and hashCode include this id, so requests for different actions with the
            // same arguments stay distinct.
            return R.id.toSettingGarage;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("garage")) {
                // A null garage goes through putParcelable, which accepts null. Parcelable is
                // preferred over Serializable when Garage implements both.
                if (Parcelable.class.isAssignableFrom(Garage.class) || arguments.get("garage") == null) {
                    __result.putParcelable("garage", Parcelable.class.cast(arguments.get("garage")));
                } else if (Serializable.class.isAssignableFrom(Garage.class)) {
                    __result.putSerializable("garage", Serializable.class.cast(arguments.get("garage")));
                } else {
                    throw new UnsupportedOperationException(Garage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset arguments are still written, so every key is present in the Bundle the
                // destination reads.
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
        public Garage getGarage() {
            return (Garage) arguments.get("garage");
        }

        @SuppressWarnings("unchecked")
        public MapGarage getSelectedGarage() {
            // Returns null when unset, not the MapGarage.ARROW default that getArguments writes.
            return (MapGarage) arguments.get("selectedGarage");
        }

        /**
         * Returns the stored flag, or the default, false, of getArguments() when
         * setReturnResultOnSelect was never called.
         */
        @SuppressWarnings("unchecked")
        public boolean getReturnResultOnSelect() {
            if (!arguments.containsKey("returnResultOnSelect")) {
                return false;
            }
            return (boolean) arguments.get("returnResultOnSelect");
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
            ToSettingGarage that = (ToSettingGarage) object;
            // As in SettingGarageFragmentArgs, key presence counts: a request with
            // setReturnResultOnSelect(false) is not equal to one without that call, even though
            // getArguments gives both the same Bundle contents.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getGarage() != null ? getGarage().hashCode() : 0);
            result = 31 * result + (getSelectedGarage() != null ? getSelectedGarage().hashCode() : 0);
            result = 31 * result + (getReturnResultOnSelect() ? 1 : 0);
            // Adds the action id last. With no arguments set, the value before this step is 29791,
            // so the result is 923521 plus the id, which can wrap around on overflow.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSettingGarage(actionId=" + getActionId() + "){"
                    + "garage=" + getGarage()
                    + ", selectedGarage=" + getSelectedGarage()
                    + ", returnResultOnSelect=" + getReturnResultOnSelect()
                    + "}";
        }
    }
}
