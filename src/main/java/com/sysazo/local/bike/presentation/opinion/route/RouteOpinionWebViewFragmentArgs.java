/*
 * Carries three navigation arguments for a route-opinion screen in a HashMap keyed by their string
 * names: a required route data object, a required int back page id, and an optional boolean
 * main-menu flag that defaults to false. Instances come from three places. fromBundle and
 * fromSavedStateHandle read and check a saved argument set, and Builder starts from the two
 * required values or copies an existing instance. toBundle and toSavedStateHandle write the map
 * back out under the same keys, so fromBundle and fromSavedStateHandle can read their output back.
 * Equality and hashing look both at which keys are present and at their values.
 */
package com.sysazo.local.bike.presentation.opinion.route;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.opinion.RouteOpinionData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class RouteOpinionWebViewFragmentArgs implements NavArgs {
    /**
     * isShowMainMenu is the only key that can be absent. fromBundle and fromSavedStateHandle
     * always put the flag and either put both required keys or throw, and both Builder
     * constructors put routeData and backPageId.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the static readers, which fill the map themselves.
     */
    private RouteOpinionWebViewFragmentArgs() {
    }

    /**
     * Copies the builder's map, so later setter calls on that builder do not change this instance.
     */
    private RouteOpinionWebViewFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static RouteOpinionWebViewFragmentArgs fromBundle(Bundle bundle) {
        RouteOpinionWebViewFragmentArgs routeOpinionWebViewFragmentArgs = new RouteOpinionWebViewFragmentArgs();
        // Sets the class loader so the bundle can rebuild the RouteOpinionData value with this
        // app's classes when it is read.
        bundle.setClassLoader(RouteOpinionWebViewFragmentArgs.class.getClassLoader());
        // A missing flag is stored as false, so after this step the key is always present.
        if (bundle.containsKey("isShowMainMenu")) {
            routeOpinionWebViewFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            routeOpinionWebViewFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        if (bundle.containsKey("routeData")) {
            // This test depends only on the RouteOpinionData type, not on the bundle, so it gives
            // the same answer on every call; if the type implements neither interface, any bundle
            // holding routeData throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(RouteOpinionData.class) || Serializable.class.isAssignableFrom(RouteOpinionData.class)) {
                // bundle.get returns whatever is stored under the key; a value of another type
                // makes this cast throw ClassCastException, while a stored null passes through as
                // null.
                RouteOpinionData routeOpinionData = (RouteOpinionData) bundle.get("routeData");
                routeOpinionWebViewFragmentArgs.arguments.put("routeData", routeOpinionData);
                // Checked only after routeData is found, so a bundle missing both keys reports
                // routeData; backPageId has no default and is required.
                if (bundle.containsKey("backPageId")) {
                    routeOpinionWebViewFragmentArgs.arguments.put("backPageId", Integer.valueOf(bundle.getInt("backPageId")));
                    return routeOpinionWebViewFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"backPageId\" is missing and does not have an android:defaultValue");
            }
            throw new UnsupportedOperationException(RouteOpinionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"routeData\" is missing and does not have an android:defaultValue");
    }

    public static RouteOpinionWebViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RouteOpinionWebViewFragmentArgs routeOpinionWebViewFragmentArgs = new RouteOpinionWebViewFragmentArgs();
        // Same defaulting and required-key rules as fromBundle, but values are cast straight from
        // the handle with no Parcelable or Serializable test.
        if (savedStateHandle.contains("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            // Unboxing a stored null throws NullPointerException here, so a present but null flag
            // is rejected rather than stored.
            isShowMainMenu.booleanValue();
            routeOpinionWebViewFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            routeOpinionWebViewFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        if (savedStateHandle.contains("routeData")) {
            RouteOpinionData routeOpinionData = (RouteOpinionData) savedStateHandle.get("routeData");
            routeOpinionWebViewFragmentArgs.arguments.put("routeData", routeOpinionData);
            if (savedStateHandle.contains("backPageId")) {
                Integer backPageId = (Integer) savedStateHandle.get("backPageId");
                // Likewise rejects a null backPageId with NullPointerException before it is
                // stored.
                backPageId.intValue();
                routeOpinionWebViewFragmentArgs.arguments.put("backPageId", backPageId);
                return routeOpinionWebViewFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"backPageId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"routeData\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxes the stored Integer, so it relies on backPageId being in the map, which every
     * construction path here puts in.
     */
    public int getBackPageId() {
        return ((Integer) this.arguments.get("backPageId")).intValue();
    }

    /**
     * Returns the default, false, when setIsShowMainMenu was never called.
     */
    public boolean getIsShowMainMenu() {
        return this.arguments.containsKey("isShowMainMenu") ? ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue() : false;
    }

    public RouteOpinionData getRouteData() {
        return (RouteOpinionData) this.arguments.get("routeData");
    }

    /**
     * Always writes isShowMainMenu, using false when it is absent, and writes routeData and
     * backPageId only when their keys are present.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", false);
        }
        if (this.arguments.containsKey("routeData")) {
            RouteOpinionData routeOpinionData = (RouteOpinionData) this.arguments.get("routeData");
            // A null routeData takes the Parcelable branch even when the type is not Parcelable,
            // since casting null to Parcelable succeeds and stores null.
            if (Parcelable.class.isAssignableFrom(RouteOpinionData.class) || routeOpinionData == null) {
                bundle.putParcelable("routeData", Parcelable.class.cast(routeOpinionData));
            } else if (Serializable.class.isAssignableFrom(RouteOpinionData.class)) {
                bundle.putSerializable("routeData", Serializable.class.cast(routeOpinionData));
            } else {
                throw new UnsupportedOperationException(RouteOpinionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("backPageId")) {
            bundle.putInt("backPageId", ((Integer) this.arguments.get("backPageId")).intValue());
        }
        return bundle;
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back; the same
     * null rule applies to routeData.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
            // Unboxing makes a null flag throw NullPointerException before it reaches the handle.
            isShowMainMenu.booleanValue();
            savedStateHandle.set("isShowMainMenu", isShowMainMenu);
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.FALSE);
        }
        if (this.arguments.containsKey("routeData")) {
            RouteOpinionData routeOpinionData = (RouteOpinionData) this.arguments.get("routeData");
            if (Parcelable.class.isAssignableFrom(RouteOpinionData.class) || routeOpinionData == null) {
                savedStateHandle.set("routeData", Parcelable.class.cast(routeOpinionData));
            } else if (Serializable.class.isAssignableFrom(RouteOpinionData.class)) {
                savedStateHandle.set("routeData", Serializable.class.cast(routeOpinionData));
            } else {
                throw new UnsupportedOperationException(RouteOpinionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("backPageId")) {
            Integer backPageId = (Integer) this.arguments.get("backPageId");
            backPageId.intValue();
            savedStateHandle.set("backPageId", backPageId);
        }
        return savedStateHandle;
    }

    public String toString() {
        return "RouteOpinionWebViewFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", routeData=" + getRouteData() + ", backPageId=" + getBackPageId() + "}";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RouteOpinionWebViewFragmentArgs routeOpinionWebViewFragmentArgs = (RouteOpinionWebViewFragmentArgs) obj;
        // Presence of each key is compared as well as its value, so an instance with no
        // isShowMainMenu entry differs from one holding false, even though both getters return
        // false.
        if (this.arguments.containsKey("isShowMainMenu") != routeOpinionWebViewFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != routeOpinionWebViewFragmentArgs.getIsShowMainMenu() || this.arguments.containsKey("routeData") != routeOpinionWebViewFragmentArgs.arguments.containsKey("routeData")) {
            return false;
        }
        if (getRouteData() == null ? routeOpinionWebViewFragmentArgs.getRouteData() != null : !getRouteData().equals(routeOpinionWebViewFragmentArgs.getRouteData())) {
            return false;
        }
        if (this.arguments.containsKey("backPageId") != routeOpinionWebViewFragmentArgs.arguments.containsKey("backPageId") || getBackPageId() != routeOpinionWebViewFragmentArgs.getBackPageId()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the three values with multiplier 31, starting from 1; for example true, a null
        // routeData and backPageId 5 give ((1 + 31) * 31 + 0) * 31 + 5 = 30757. Key presence is
        // not part of the hash.
        return (((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getRouteData() != null ? getRouteData().hashCode() : 0)) * 31) + getBackPageId();
    }

    /**
     * Collects argument values and produces an instance with build; its map starts either with the
     * two required keys or with a copy of an existing instance's map.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(RouteOpinionWebViewFragmentArgs routeOpinionWebViewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(routeOpinionWebViewFragmentArgs.arguments);
        }

        /**
         * The flag key is left absent here, so getIsShowMainMenu reports false until
         * setIsShowMainMenu is called.
         */
        public Builder(RouteOpinionData routeOpinionData, int backPageId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("routeData", routeOpinionData);
            hashMap.put("backPageId", Integer.valueOf(backPageId));
        }

        /**
         * Each call makes a fresh instance from a copy of the current map, so the builder can keep
         * being changed and reused.
         */
        public RouteOpinionWebViewFragmentArgs build() {
            return new RouteOpinionWebViewFragmentArgs(this.arguments);
        }

        /**
         * Unboxes like the outer getter; both constructors leave backPageId in the map, so the key
         * is present.
         */
        public int getBackPageId() {
            return ((Integer) this.arguments.get("backPageId")).intValue();
        }

        public boolean getIsShowMainMenu() {
            return this.arguments.containsKey("isShowMainMenu") ? ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue() : false;
        }

        public RouteOpinionData getRouteData() {
            return (RouteOpinionData) this.arguments.get("routeData");
        }

        public Builder setBackPageId(int backPageId) {
            this.arguments.put("backPageId", Integer.valueOf(backPageId));
            return this;
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        /**
         * Accepts null, which toBundle later writes through its Parcelable branch as a null value.
         */
        public Builder setRouteData(RouteOpinionData routeOpinionData) {
            this.arguments.put("routeData", routeOpinionData);
            return this;
        }
    }
}
