/*
 * Builds the navigation request for action R.id.toSettingGarage with three arguments: a nullable
 * Garage, a non-null MapGarage and a boolean returnResultOnSelect. Setters only record values in a
 * map. In getArguments each value is written into the Bundle, using putParcelable or
 * putSerializable according to the argument's class, with defaults of null, MapGarage.ARROW and
 * false for keys never set. The getters read the raw map, while equals and hashCode compare key
 * presence, values and the action id.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.MapGarage;
import com.sysazo.local.bike.presentation.setting.garage.Garage;

import java.io.Serializable;
import java.util.HashMap;

public class BiographyDorveRenPlaySettingFragmentDirections {
    private BiographyDorveRenPlaySettingFragmentDirections() {
    }

    @NonNull
    public static ToSettingGarage toSettingGarage() {
        return new ToSettingGarage();
    }

    public static class ToSettingGarage implements NavDirections {
        /**
         * Holds only explicitly set keys; a key mapped to null still counts as set.
         */
        private final HashMap arguments = new HashMap();

        private ToSettingGarage() {
        }

        @NonNull
        public ToSettingGarage setGarage(Garage garage) {
            // Null is accepted and stored, which marks the key present for equals.
            this.arguments.put("garage", garage);
            return this;
        }

        @NonNull
        public ToSettingGarage setSelectedGarage(@NonNull MapGarage selectedGarage) {
            // The annotation alone does not stop a null at run time, so this check throws before
            // the map is touched.
            if (selectedGarage == null) {
                throw new IllegalArgumentException("Argument \"selectedGarage\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedGarage", selectedGarage);
            return this;
        }

        @NonNull
        public ToSettingGarage setReturnResultOnSelect(boolean returnResultOnSelect) {
            this.arguments.put("returnResultOnSelect", returnResultOnSelect);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("garage")) {
                Garage garage = (Garage) arguments.get("garage");
                // A null garage takes this branch whatever Garage implements, because Class.cast
                // lets null through, so it is stored as a null parcelable.
                if (Parcelable.class.isAssignableFrom(Garage.class) || garage == null) {
                    result.putParcelable("garage", Parcelable.class.cast(garage));
                } else if (Serializable.class.isAssignableFrom(Garage.class)) {
                    result.putSerializable("garage", Serializable.class.cast(garage));
                } else {
                    // This failure surfaces when the Bundle is built, not when the value is set.
                    throw new UnsupportedOperationException(Garage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset garage still writes the key with a null value, so the receiver always
                // finds it.
                result.putSerializable("garage", null);
            }
            if (arguments.containsKey("selectedGarage")) {
                MapGarage selectedGarage = (MapGarage) arguments.get("selectedGarage");
                if (Parcelable.class.isAssignableFrom(MapGarage.class) || selectedGarage == null) {
                    result.putParcelable("selectedGarage", Parcelable.class.cast(selectedGarage));
                } else if (Serializable.class.isAssignableFrom(MapGarage.class)) {
                    result.putSerializable("selectedGarage", Serializable.class.cast(selectedGarage));
                } else {
                    throw new UnsupportedOperationException(MapGarage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset selectedGarage becomes MapGarage.ARROW, always written with
                // putSerializable.
                result.putSerializable("selectedGarage", MapGarage.ARROW);
            }
            if (arguments.containsKey("returnResultOnSelect")) {
                boolean returnResultOnSelect = (boolean) arguments.get("returnResultOnSelect");
                result.putBoolean("returnResultOnSelect", returnResultOnSelect);
            } else {
                // An unset returnResultOnSelect is written as false.
                result.putBoolean("returnResultOnSelect", false);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.toSettingGarage;
        }

        @SuppressWarnings("unchecked")
        public Garage getGarage() {
            // Returns null both when unset and when null was set; only the map's key presence
            // tells them apart.
            return (Garage) arguments.get("garage");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MapGarage getSelectedGarage() {
            // Reads the map directly, so the ARROW default from getArguments is not applied here.
            return (MapGarage) arguments.get("selectedGarage");
        }

        @SuppressWarnings("unchecked")
        public boolean getReturnResultOnSelect() {
            if (!arguments.containsKey("returnResultOnSelect")) {
                return false;
            }
            return (boolean) arguments.get("returnResultOnSelect");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToSettingGarage that = (ToSettingGarage) object;
            // Each key's presence is compared before its value, so setting a value equal to its
            // default still makes two requests unequal.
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
            // Null values add 0; with nothing set the steps run 1, 31, 961, 29791 and end at
            // 923521 + actionId, with int arithmetic wrapping on overflow.
            result = 31 * result + (getGarage() != null ? getGarage().hashCode() : 0);
            result = 31 * result + (getSelectedGarage() != null ? getSelectedGarage().hashCode() : 0);
            result = 31 * result + (getReturnResultOnSelect() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Uses the getters, so unset values print as null or false, not as the Bundle
            // defaults.
            return "ToSettingGarage(actionId=" + getActionId() + "){"
                    + "garage=" + getGarage()
                    + ", selectedGarage=" + getSelectedGarage()
                    + ", returnResultOnSelect=" + getReturnResultOnSelect()
                    + "}";
        }
    }
}
