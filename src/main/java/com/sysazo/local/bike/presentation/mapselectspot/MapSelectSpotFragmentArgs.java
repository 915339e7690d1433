/*
 * Holds the screen's navigation arguments in a map with two keys, "type" and "centerLocation", and
 * converts them to and from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle
 * always fill both keys: type defaults to MapSelectSpotType.SPOT, centerLocation defaults to null,
 * and a present but null type is rejected. Builder collects values, and build copies them into a
 * new instance. toBundle and toSavedStateHandle write both keys back out. equals also compares
 * which keys are present.
 */
package com.sysazo.local.bike.presentation.mapselectspot;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType;

import java.io.Serializable;
import java.util.HashMap;

public class MapSelectSpotFragmentArgs implements NavArgs {
    /**
     * A key can be absent, as after a Builder that never set it, or present with a null value.
     * equals treats these two cases as different.
     */
    private final HashMap arguments;

    /**
     * Used by Builder.build. The int is ignored, and the map is copied, so later builder changes
     * do not reach this instance.
     */
    public MapSelectSpotFragmentArgs(HashMap map, int i7) {
        this(map);
    }

    private MapSelectSpotFragmentArgs() {
        this.arguments = new HashMap();
    }

    private MapSelectSpotFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * A missing key gets its default rather than staying absent, so an instance made here always
     * contains both keys.
     */
    public static MapSelectSpotFragmentArgs fromBundle(Bundle bundle) {
        MapSelectSpotFragmentArgs mapSelectSpotFragmentArgs = new MapSelectSpotFragmentArgs();
        if (bundle.containsKey("type")) {
            // This tests the declared class, not the bundle's value, so the outcome never depends
            // on what the bundle holds.
            if (!Parcelable.class.isAssignableFrom(MapSelectSpotType.class) && !Serializable.class.isAssignableFrom(MapSelectSpotType.class)) {
                throw new UnsupportedOperationException(MapSelectSpotType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns Object, so a value of another type fails here with
            // ClassCastException.
            MapSelectSpotType mapSelectSpotType = (MapSelectSpotType) bundle.get("type");
            // A present key holding null is an error, while an absent key falls back to SPOT.
            if (mapSelectSpotType == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            mapSelectSpotFragmentArgs.arguments.put("type", mapSelectSpotType);
        } else {
            mapSelectSpotFragmentArgs.arguments.put("type", MapSelectSpotType.SPOT);
        }
        if (bundle.containsKey("centerLocation")) {
            if (!Parcelable.class.isAssignableFrom(Coord.class) && !Serializable.class.isAssignableFrom(Coord.class)) {
                throw new UnsupportedOperationException(Coord.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Unlike type, a null centerLocation is accepted and stored as given.
            Coord coord = (Coord) bundle.get("centerLocation");
            mapSelectSpotFragmentArgs.arguments.put("centerLocation", coord);
        } else {
            mapSelectSpotFragmentArgs.arguments.put("centerLocation", null);
        }
        return mapSelectSpotFragmentArgs;
    }

    /**
     * Applies the same defaults and the same null rule for type as fromBundle, but skips the
     * Parcelable/Serializable class checks.
     */
    public static MapSelectSpotFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MapSelectSpotFragmentArgs mapSelectSpotFragmentArgs = new MapSelectSpotFragmentArgs();
        if (savedStateHandle.contains("type")) {
            MapSelectSpotType mapSelectSpotType = (MapSelectSpotType) savedStateHandle.get("type");
            if (mapSelectSpotType == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            mapSelectSpotFragmentArgs.arguments.put("type", mapSelectSpotType);
        } else {
            mapSelectSpotFragmentArgs.arguments.put("type", MapSelectSpotType.SPOT);
        }
        if (savedStateHandle.contains("centerLocation")) {
            Coord coord = (Coord) savedStateHandle.get("centerLocation");
            mapSelectSpotFragmentArgs.arguments.put("centerLocation", coord);
        } else {
            mapSelectSpotFragmentArgs.arguments.put("centerLocation", null);
        }
        return mapSelectSpotFragmentArgs;
    }

    public Coord getCenterLocation() {
        return (Coord) this.arguments.get("centerLocation");
    }

    public MapSelectSpotType getType() {
        return (MapSelectSpotType) this.arguments.get("type");
    }

    /**
     * Computes (typeHash + 31) * 31 + centerHash, with 0 standing for a null value. For example,
     * with both values null the result is 31 * 31 = 961. Absent and null-valued keys hash the
     * same, which stays consistent with equals.
     */
    public int hashCode() {
        return (((getType() != null ? getType().hashCode() : 0) + 31) * 31) + (getCenterLocation() != null ? getCenterLocation().hashCode() : 0);
    }

    /**
     * Both keys are always written, even when absent from the map: a missing type becomes SPOT and
     * a missing centerLocation becomes a null entry.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("type")) {
            MapSelectSpotType mapSelectSpotType = (MapSelectSpotType) this.arguments.get("type");
            // A null value takes the putParcelable branch, because Class.cast(null) returns null.
            // A non-null value uses putParcelable only when the class implements Parcelable, and
            // falls back to putSerializable otherwise.
            if (Parcelable.class.isAssignableFrom(MapSelectSpotType.class) || mapSelectSpotType == null) {
                bundle.putParcelable("type", Parcelable.class.cast(mapSelectSpotType));
            } else if (Serializable.class.isAssignableFrom(MapSelectSpotType.class)) {
                bundle.putSerializable("type", Serializable.class.cast(mapSelectSpotType));
            } else {
                throw new UnsupportedOperationException(MapSelectSpotType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("type", MapSelectSpotType.SPOT);
        }
        if (this.arguments.containsKey("centerLocation")) {
            Coord coord = (Coord) this.arguments.get("centerLocation");
            if (Parcelable.class.isAssignableFrom(Coord.class) || coord == null) {
                bundle.putParcelable("centerLocation", Parcelable.class.cast(coord));
            } else if (Serializable.class.isAssignableFrom(Coord.class)) {
                bundle.putSerializable("centerLocation", Serializable.class.cast(coord));
            } else {
                throw new UnsupportedOperationException(Coord.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("centerLocation", null);
        }
        return bundle;
    }

    /**
     * Mirrors toBundle, with the same defaults and branch choice by declared class and null value,
     * but stores into a new SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("type")) {
            MapSelectSpotType mapSelectSpotType = (MapSelectSpotType) this.arguments.get("type");
            if (Parcelable.class.isAssignableFrom(MapSelectSpotType.class) || mapSelectSpotType == null) {
                savedStateHandle.set("type", Parcelable.class.cast(mapSelectSpotType));
            } else if (Serializable.class.isAssignableFrom(MapSelectSpotType.class)) {
                savedStateHandle.set("type", Serializable.class.cast(mapSelectSpotType));
            } else {
                throw new UnsupportedOperationException(MapSelectSpotType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            savedStateHandle.set("type", MapSelectSpotType.SPOT);
        }
        if (this.arguments.containsKey("centerLocation")) {
            Coord coord = (Coord) this.arguments.get("centerLocation");
            if (Parcelable.class.isAssignableFrom(Coord.class) || coord == null) {
                savedStateHandle.set("centerLocation", Parcelable.class.cast(coord));
            } else if (Serializable.class.isAssignableFrom(Coord.class)) {
                savedStateHandle.set("centerLocation", Serializable.class.cast(coord));
            } else {
                throw new UnsupportedOperationException(Coord.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            savedStateHandle.set("centerLocation", (Coord) null);
        }
        return savedStateHandle;
    }

    public String toString() {
        return "MapSelectSpotFragmentArgs{type=" + getType() + ", centerLocation=" + getCenterLocation() + "}";
    }

    /**
     * Two instances are equal only if each key is present in both or absent in both, and the
     * getter values match. So an absent centerLocation differs from one explicitly set to null,
     * even though both getters return null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MapSelectSpotFragmentArgs mapSelectSpotFragmentArgs = (MapSelectSpotFragmentArgs) obj;
        if (this.arguments.containsKey("type") != mapSelectSpotFragmentArgs.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != null ? !getType().equals(mapSelectSpotFragmentArgs.getType()) : mapSelectSpotFragmentArgs.getType() != null) {
            return false;
        }
        if (this.arguments.containsKey("centerLocation") != mapSelectSpotFragmentArgs.arguments.containsKey("centerLocation")) {
            return false;
        }
        // This comparison decides the result, and it is reached only after the presence and type
        // checks have passed.
        if (getCenterLocation() != null) {
            if (getCenterLocation().equals(mapSelectSpotFragmentArgs.getCenterLocation())) {
                return true;
            }
        } else if (mapSelectSpotFragmentArgs.getCenterLocation() == null) {
            return true;
        }
        return false;
    }

    /**
     * Starts empty or from a copy of an existing instance's map. Unlike fromBundle it fills no
     * defaults, so a key that is never set stays absent in the built instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(MapSelectSpotFragmentArgs mapSelectSpotFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(mapSelectSpotFragmentArgs.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        public MapSelectSpotFragmentArgs build() {
            return new MapSelectSpotFragmentArgs(this.arguments, 0);
        }

        public Coord getCenterLocation() {
            return (Coord) this.arguments.get("centerLocation");
        }

        public MapSelectSpotType getType() {
            return (MapSelectSpotType) this.arguments.get("type");
        }

        /**
         * Accepts null, storing the key with a null value, which makes it present for equals.
         */
        public Builder setCenterLocation(Coord coord) {
            this.arguments.put("centerLocation", coord);
            return this;
        }

        /**
         * Null is rejected here, when the value is set, not later in build.
         */
        public Builder setType(MapSelectSpotType mapSelectSpotType) {
            if (mapSelectSpotType != null) {
                this.arguments.put("type", mapSelectSpotType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
    }
}
