/*
 * Holds the four navigation arguments of a fragment: three booleans and an optional
 * DesignatedRouteSearchSpotData. None of them is required. The from-methods fill each missing key
 * with its default: isShowMainMenu true, isMapMode and isFromFeatureRoadMap false,
 * designatedRouteSpotData null. Builder, by contrast, holds only the keys set on it, and the
 * getters and to-methods fall back to the same defaults for absent keys. The string keys must stay
 * identical across the from-methods, getters, to-methods and Builder, because they are the only
 * link between sender and receiver.
 */
package com.sysazo.local.bike.presentation.routesearch.top;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData;

import java.io.Serializable;
import java.util.HashMap;

public class RouteSearchTopFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Store read by the getters, equals, hashCode and the to-methods. A key can be missing only
     * when the instance came from a Builder that never set it.
     */
    private final HashMap arguments;

    /**
     * Called by Builder.build. The int is ignored and only picks this overload, which copies the
     * map.
     */
    public RouteSearchTopFragmentArgs(HashMap hashMap, int unused) {
        this(hashMap);
    }

    private RouteSearchTopFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Returns the live map. The copying Builder constructor relies on putAll to avoid sharing it.
     */
    public static HashMap argumentsOf(RouteSearchTopFragmentArgs routeSearchTopFragmentArgs) {
        return routeSearchTopFragmentArgs.arguments;
    }

    public static RouteSearchTopFragmentArgs fromBundle(Bundle bundle) {
        RouteSearchTopFragmentArgs routeSearchTopFragmentArgs = new RouteSearchTopFragmentArgs();
        // Set before any read so that a parcelled DesignatedRouteSearchSpotData can be rebuilt.
        bundle.setClassLoader(RouteSearchTopFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            // Example: a bundle holding isShowMainMenu=false yields false here, while a bundle
            // without the key yields Boolean.TRUE from the else branch.
            routeSearchTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            routeSearchTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (bundle.containsKey("designatedRouteSpotData")) {
            // Unlike the boolean keys, a present spot key may map to null and is stored that way.
            // The guard throws UnsupportedOperationException only if the class is neither
            // Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
                routeSearchTopFragmentArgs.arguments.put("designatedRouteSpotData", (DesignatedRouteSearchSpotData) bundle.get("designatedRouteSpotData"));
            } else {
                throw new UnsupportedOperationException(DesignatedRouteSearchSpotData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            routeSearchTopFragmentArgs.arguments.put("designatedRouteSpotData", null);
        }
        if (bundle.containsKey("isMapMode")) {
            routeSearchTopFragmentArgs.arguments.put("isMapMode", Boolean.valueOf(bundle.getBoolean("isMapMode")));
        } else {
            routeSearchTopFragmentArgs.arguments.put("isMapMode", Boolean.FALSE);
        }
        // The last key returns early from inside its branch. Both paths put the key and return the
        // same instance.
        if (bundle.containsKey("isFromFeatureRoadMap")) {
            routeSearchTopFragmentArgs.arguments.put("isFromFeatureRoadMap", Boolean.valueOf(bundle.getBoolean("isFromFeatureRoadMap")));
            return routeSearchTopFragmentArgs;
        }
        routeSearchTopFragmentArgs.arguments.put("isFromFeatureRoadMap", Boolean.FALSE);
        return routeSearchTopFragmentArgs;
    }

    public static RouteSearchTopFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RouteSearchTopFragmentArgs routeSearchTopFragmentArgs = new RouteSearchTopFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            // The stored value is cast to Boolean and unboxed, so it must be a Boolean. The
            // defaults below match those of fromBundle.
            routeSearchTopFragmentArgs.arguments.put("isShowMainMenu", ((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue());
        } else {
            routeSearchTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (savedStateHandle.contains("designatedRouteSpotData")) {
            // The spot data is taken as stored, with no type guard or class loader step.
            routeSearchTopFragmentArgs.arguments.put("designatedRouteSpotData", (DesignatedRouteSearchSpotData) savedStateHandle.get("designatedRouteSpotData"));
        } else {
            routeSearchTopFragmentArgs.arguments.put("designatedRouteSpotData", null);
        }
        if (savedStateHandle.contains("isMapMode")) {
            routeSearchTopFragmentArgs.arguments.put("isMapMode", ((Boolean) savedStateHandle.get("isMapMode")).booleanValue());
        } else {
            routeSearchTopFragmentArgs.arguments.put("isMapMode", Boolean.FALSE);
        }
        if (savedStateHandle.contains("isFromFeatureRoadMap")) {
            routeSearchTopFragmentArgs.arguments.put("isFromFeatureRoadMap", ((Boolean) savedStateHandle.get("isFromFeatureRoadMap")).booleanValue());
            return routeSearchTopFragmentArgs;
        }
        routeSearchTopFragmentArgs.arguments.put("isFromFeatureRoadMap", Boolean.FALSE);
        return routeSearchTopFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RouteSearchTopFragmentArgs routeSearchTopFragmentArgs = (RouteSearchTopFragmentArgs) obj;
        // Each key's presence must match as well as its value. So Builder().build() with nothing
        // set, which has no keys, does not equal fromBundle(new Bundle()), which has all four,
        // even though every getter returns the same defaults for both.
        if (this.arguments.containsKey("isShowMainMenu") != routeSearchTopFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != routeSearchTopFragmentArgs.getIsShowMainMenu() || this.arguments.containsKey("designatedRouteSpotData") != routeSearchTopFragmentArgs.arguments.containsKey("designatedRouteSpotData")) {
            return false;
        }
        // Spot data is compared with equals, where null matches only null. The remaining two
        // booleans are checked only when the spot data matches.
        if (getDesignatedRouteSpotData() == null ? routeSearchTopFragmentArgs.getDesignatedRouteSpotData() == null : getDesignatedRouteSpotData().equals(routeSearchTopFragmentArgs.getDesignatedRouteSpotData())) {
            return this.arguments.containsKey("isMapMode") == routeSearchTopFragmentArgs.arguments.containsKey("isMapMode") && getIsMapMode() == routeSearchTopFragmentArgs.getIsMapMode() && this.arguments.containsKey("isFromFeatureRoadMap") == routeSearchTopFragmentArgs.arguments.containsKey("isFromFeatureRoadMap") && getIsFromFeatureRoadMap() == routeSearchTopFragmentArgs.getIsFromFeatureRoadMap();
        }
        return false;
    }

    public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
        // Returns null both when the key is absent and when null was stored. equals tells these
        // cases apart through containsKey.
        return (DesignatedRouteSearchSpotData) this.arguments.get("designatedRouteSpotData");
    }

    /**
     * The boolean getters return their defaults when the key is absent. fromBundle and
     * fromSavedStateHandle always set it, while Builder() starts empty.
     */
    public boolean getIsFromFeatureRoadMap() {
        if (!this.arguments.containsKey("isFromFeatureRoadMap")) {
            return false;
        }
        return ((Boolean) this.arguments.get("isFromFeatureRoadMap")).booleanValue();
    }

    public boolean getIsMapMode() {
        if (!this.arguments.containsKey("isMapMode")) {
            return false;
        }
        return ((Boolean) this.arguments.get("isMapMode")).booleanValue();
    }

    public boolean getIsShowMainMenu() {
        // The default here is true, so an absent key reads as true, unlike the other two booleans.
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Uses the getters, so absent keys hash as their defaults. Example for true, null, false,
        // false: (1+31)=32, then 32*31=992, 992*31=30752, and 30752*31=953312.
        return (((((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getDesignatedRouteSpotData() != null ? getDesignatedRouteSpotData().hashCode() : 0)) * 31) + (getIsMapMode() ? 1 : 0)) * 31) + (getIsFromFeatureRoadMap() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Every key is written, with the default used for an absent one. fromBundle on the result
        // therefore holds all four keys and reads back the same getter values.
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", true);
        }
        if (this.arguments.containsKey("designatedRouteSpotData")) {
            DesignatedRouteSearchSpotData designatedRouteSearchSpotData = (DesignatedRouteSearchSpotData) this.arguments.get("designatedRouteSpotData");
            // A stored null takes the Parcelable branch and is written as a null parcelable, while
            // an absent key is written below as a null serializable. fromBundle reads both back as
            // null.
            if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || designatedRouteSearchSpotData == null) {
                bundle.putParcelable("designatedRouteSpotData", Parcelable.class.cast(designatedRouteSearchSpotData));
            } else if (Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
                bundle.putSerializable("designatedRouteSpotData", Serializable.class.cast(designatedRouteSearchSpotData));
            } else {
                throw new UnsupportedOperationException(DesignatedRouteSearchSpotData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("designatedRouteSpotData", null);
        }
        if (this.arguments.containsKey("isMapMode")) {
            bundle.putBoolean("isMapMode", ((Boolean) this.arguments.get("isMapMode")).booleanValue());
        } else {
            bundle.putBoolean("isMapMode", false);
        }
        if (this.arguments.containsKey("isFromFeatureRoadMap")) {
            bundle.putBoolean("isFromFeatureRoadMap", ((Boolean) this.arguments.get("isFromFeatureRoadMap")).booleanValue());
        } else {
            bundle.putBoolean("isFromFeatureRoadMap", false);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Mirrors toBundle key for key, with the same defaults, but writes into a new
        // SavedStateHandle for fromSavedStateHandle to read.
        if (this.arguments.containsKey("isShowMainMenu")) {
            savedStateHandle.set("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        if (this.arguments.containsKey("designatedRouteSpotData")) {
            DesignatedRouteSearchSpotData designatedRouteSearchSpotData = (DesignatedRouteSearchSpotData) this.arguments.get("designatedRouteSpotData");
            if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || designatedRouteSearchSpotData == null) {
                savedStateHandle.set("designatedRouteSpotData", Parcelable.class.cast(designatedRouteSearchSpotData));
            } else if (Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
                savedStateHandle.set("designatedRouteSpotData", Serializable.class.cast(designatedRouteSearchSpotData));
            } else {
                throw new UnsupportedOperationException(DesignatedRouteSearchSpotData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            savedStateHandle.set("designatedRouteSpotData", null);
        }
        if (this.arguments.containsKey("isMapMode")) {
            savedStateHandle.set("isMapMode", ((Boolean) this.arguments.get("isMapMode")).booleanValue());
        } else {
            savedStateHandle.set("isMapMode", Boolean.FALSE);
        }
        if (this.arguments.containsKey("isFromFeatureRoadMap")) {
            savedStateHandle.set("isFromFeatureRoadMap", ((Boolean) this.arguments.get("isFromFeatureRoadMap")).booleanValue());
        } else {
            savedStateHandle.set("isFromFeatureRoadMap", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Prints getter values, so an absent key shows its default rather than its absence.
        return "RouteSearchTopFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", designatedRouteSpotData=" + getDesignatedRouteSpotData() + ", isMapMode=" + getIsMapMode() + ", isFromFeatureRoadMap=" + getIsFromFeatureRoadMap() + "}";
    }

    /**
     * Starts from no keys or from a copy of an existing instance's map. Each setter records one
     * key, and only keys that were set reach the built instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        public RouteSearchTopFragmentArgs build() {
            // Copies the builder's map, so later setter calls do not change the instance returned
            // here.
            return new RouteSearchTopFragmentArgs(this.arguments, 0);
        }

        public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
            // Returns null both when the key was never set and when it was set to null.
            return (DesignatedRouteSearchSpotData) this.arguments.get("designatedRouteSpotData");
        }

        /**
         * Returns the default if the key was never set. The same holds for the other boolean
         * getters here.
         */
        public boolean getIsFromFeatureRoadMap() {
            if (!this.arguments.containsKey("isFromFeatureRoadMap")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isFromFeatureRoadMap")).booleanValue();
        }

        public boolean getIsMapMode() {
            if (!this.arguments.containsKey("isMapMode")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isMapMode")).booleanValue();
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public Builder setDesignatedRouteSpotData(DesignatedRouteSearchSpotData designatedRouteSearchSpotData) {
            // Null is accepted and stored, which puts the key in the map. The built instance then
            // differs under equals from one where the key was never set.
            this.arguments.put("designatedRouteSpotData", designatedRouteSearchSpotData);
            return this;
        }

        public Builder setIsFromFeatureRoadMap(boolean isFromFeatureRoadMap) {
            this.arguments.put("isFromFeatureRoadMap", Boolean.valueOf(isFromFeatureRoadMap));
            return this;
        }

        public Builder setIsMapMode(boolean isMapMode) {
            this.arguments.put("isMapMode", Boolean.valueOf(isMapMode));
            return this;
        }

        /**
         * Stores the boxed value. Once it is set, the getter no longer falls back to the default
         * of true.
         */
        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        /**
         * Copies all keys of the given instance, including which ones are absent. Calling build()
         * without further changes therefore yields an instance equal to it.
         */
        public Builder(RouteSearchTopFragmentArgs routeSearchTopFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(RouteSearchTopFragmentArgs.argumentsOf(routeSearchTopFragmentArgs));
        }
    }

    /**
     * Copies the given map so the instance shares no storage with the Builder that passed it.
     */
    private RouteSearchTopFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
