/*
 * Holds the three navigation arguments of the bike edit screen (garage id, bike id and
 * emergency-initialize flag) in a string-keyed map, and converts them to and from a Bundle and a
 * SavedStateHandle. The two static readers fill every key, using -1 for a missing id and false for
 * a missing flag, so the getters on their results always find a key. Builder assembles instances
 * directly, and only the keys set on it end up in the map. Equality, hashing and text all read
 * through the getters.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;


public class BikeEditFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names and values are boxed Integer or Boolean. The getters unbox them,
     * so a missing key or a null value makes a getter throw NullPointerException.
     */
    private final HashMap arguments = new HashMap();

    @NonNull
    public static BikeEditFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        BikeEditFragmentArgs bikeEditFragmentArgs = new BikeEditFragmentArgs();
        if (savedStateHandle.contains("garageId")) {
            // The get and cast happen before unboxing, so a non-Integer value throws
            // ClassCastException and a stored null throws NullPointerException at the intValue
            // call.
            Integer garageId = (Integer) savedStateHandle.get("garageId");
            garageId.intValue();
            bikeEditFragmentArgs.arguments.put("garageId", garageId);
        } else {
            // An absent key becomes -1, the same default that fromBundle and toSavedStateHandle
            // use, so all three paths agree.
            bikeEditFragmentArgs.arguments.put("garageId", -1);
        }
        if (savedStateHandle.contains("bikeId")) {
            Integer bikeId = (Integer) savedStateHandle.get("bikeId");
            bikeId.intValue();
            bikeEditFragmentArgs.arguments.put("bikeId", bikeId);
        } else {
            bikeEditFragmentArgs.arguments.put("bikeId", -1);
        }
        if (savedStateHandle.contains("isEmergencyInitialize")) {
            Boolean isEmergencyInitialize = (Boolean) savedStateHandle.get("isEmergencyInitialize");
            isEmergencyInitialize.booleanValue();
            bikeEditFragmentArgs.arguments.put("isEmergencyInitialize", isEmergencyInitialize);
        } else {
            bikeEditFragmentArgs.arguments.put("isEmergencyInitialize", Boolean.FALSE);
        }
        return bikeEditFragmentArgs;
    }

    public int getBikeId() {
        return ((Integer) this.arguments.get("bikeId")).intValue();
    }

    public int getGarageId() {
        return ((Integer) this.arguments.get("garageId")).intValue();
    }

    public boolean getIsEmergencyInitialize() {
        return ((Boolean) this.arguments.get("isEmergencyInitialize")).booleanValue();
    }

    private BikeEditFragmentArgs() {
    }

    /**
     * Used only by Builder.build. putAll copies the entries, so later builder changes do not reach
     * this instance.
     */
    private BikeEditFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads through getInt and getBoolean, which return 0 or false for a key holding another type.
     * Only a wholly absent key gets the -1 or false default here.
     */
    public static BikeEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BikeEditFragmentArgs bikeEditFragmentArgs = new BikeEditFragmentArgs();
        if (bundle.containsKey("garageId")) {
            bikeEditFragmentArgs.arguments.put("garageId", Integer.valueOf(bundle.getInt("garageId")));
        } else {
            bikeEditFragmentArgs.arguments.put("garageId", -1);
        }
        if (bundle.containsKey("bikeId")) {
            bikeEditFragmentArgs.arguments.put("bikeId", Integer.valueOf(bundle.getInt("bikeId")));
        } else {
            bikeEditFragmentArgs.arguments.put("bikeId", -1);
        }
        if (bundle.containsKey("isEmergencyInitialize")) {
            bikeEditFragmentArgs.arguments.put("isEmergencyInitialize", Boolean.valueOf(bundle.getBoolean("isEmergencyInitialize")));
        } else {
            bikeEditFragmentArgs.arguments.put("isEmergencyInitialize", Boolean.FALSE);
        }
        return bikeEditFragmentArgs;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("garageId")) {
            Integer garageId = (Integer) this.arguments.get("garageId");
            garageId.intValue();
            savedStateHandle.set("garageId", garageId);
        } else {
            savedStateHandle.set("garageId", -1);
        }
        if (this.arguments.containsKey("bikeId")) {
            Integer bikeId = (Integer) this.arguments.get("bikeId");
            bikeId.intValue();
            savedStateHandle.set("bikeId", bikeId);
        } else {
            savedStateHandle.set("bikeId", -1);
        }
        if (this.arguments.containsKey("isEmergencyInitialize")) {
            Boolean isEmergencyInitialize = (Boolean) this.arguments.get("isEmergencyInitialize");
            isEmergencyInitialize.booleanValue();
            savedStateHandle.set("isEmergencyInitialize", isEmergencyInitialize);
        } else {
            savedStateHandle.set("isEmergencyInitialize", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BikeEditFragmentArgs bikeEditFragmentArgs = (BikeEditFragmentArgs) obj;
        // For each argument, presence in both maps must match before its value is compared through
        // the getters.
        if (this.arguments.containsKey("garageId") != bikeEditFragmentArgs.arguments.containsKey("garageId") || getGarageId() != bikeEditFragmentArgs.getGarageId() || this.arguments.containsKey("bikeId") != bikeEditFragmentArgs.arguments.containsKey("bikeId") || getBikeId() != bikeEditFragmentArgs.getBikeId() || this.arguments.containsKey("isEmergencyInitialize") != bikeEditFragmentArgs.arguments.containsKey("isEmergencyInitialize") || getIsEmergencyInitialize() != bikeEditFragmentArgs.getIsEmergencyInitialize()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the three values with multiplier 31. For example, garageId 2, bikeId 5 and flag
        // true give (2+31)*31 = 1023, plus 5 is 1028, times 31 is 31868, plus 1 is 31869.
        return ((((getGarageId() + 31) * 31) + getBikeId()) * 31) + (getIsEmergencyInitialize() ? 1 : 0);
    }

    public String toString() {
        return "BikeEditFragmentArgs{garageId=" + getGarageId() + ", bikeId=" + getBikeId() + ", isEmergencyInitialize=" + getIsEmergencyInitialize() + "}";
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("garageId")) {
            bundle.putInt("garageId", ((Integer) this.arguments.get("garageId")).intValue());
        } else {
            bundle.putInt("garageId", -1);
        }
        if (this.arguments.containsKey("bikeId")) {
            bundle.putInt("bikeId", ((Integer) this.arguments.get("bikeId")).intValue());
        } else {
            bundle.putInt("bikeId", -1);
        }
        if (this.arguments.containsKey("isEmergencyInitialize")) {
            bundle.putBoolean("isEmergencyInitialize", ((Boolean) this.arguments.get("isEmergencyInitialize")).booleanValue());
        } else {
            bundle.putBoolean("isEmergencyInitialize", false);
        }
        return bundle;
    }

    /**
     * Mutable companion that collects arguments in its own map. build hands that map to the
     * private constructor, which copies it.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's map, so setters here leave that instance
         * unchanged.
         */
        public Builder(@NonNull BikeEditFragmentArgs bikeEditFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(bikeEditFragmentArgs.arguments);
        }

        /**
         * Starts empty. Keys that are never set stay absent in the built instance, so both its
         * getters and this builder's getters throw NullPointerException for them.
         */
        public Builder() {
            this.arguments = new HashMap();
        }

        @NonNull
        public BikeEditFragmentArgs build() {
            return new BikeEditFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setGarageId(int garageId) {
            this.arguments.put("garageId", Integer.valueOf(garageId));
            return this;
        }

        @NonNull
        public Builder setBikeId(int bikeId) {
            this.arguments.put("bikeId", Integer.valueOf(bikeId));
            return this;
        }

        @NonNull
        public Builder setIsEmergencyInitialize(boolean isEmergencyInitialize) {
            this.arguments.put("isEmergencyInitialize", Boolean.valueOf(isEmergencyInitialize));
            return this;
        }

        public int getGarageId() {
            return ((Integer) this.arguments.get("garageId")).intValue();
        }

        public int getBikeId() {
            return ((Integer) this.arguments.get("bikeId")).intValue();
        }

        public boolean getIsEmergencyInitialize() {
            return ((Boolean) this.arguments.get("isEmergencyInitialize")).booleanValue();
        }
    }
}
