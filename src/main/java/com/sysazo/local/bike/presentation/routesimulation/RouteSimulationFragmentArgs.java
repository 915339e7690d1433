/*
 * Holds the transparentStatusBar navigation argument in a map and converts it to and from a Bundle
 * and a SavedStateHandle. Every reader and writer uses true when the key is absent. So
 * getTransparentStatusBar, hashCode and both outputs treat a missing argument the same as an
 * explicit true, but equals also compares whether the key is present. Builder copies an existing
 * instance's map or starts empty, and build copies it again, so later setter calls leave built
 * instances unchanged.
 */
package com.sysazo.local.bike.presentation.routesimulation;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class RouteSimulationFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. The only key used is transparentStatusBar, and it holds a Boolean.
     */
    private final HashMap arguments;

    private RouteSimulationFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Lets Builder read the private map. The caller gets the live map, not a copy.
     */
    public static HashMap access$000(RouteSimulationFragmentArgs routeSimulationFragmentArgs) {
        return routeSimulationFragmentArgs.arguments;
    }

    public static RouteSimulationFragmentArgs fromBundle(Bundle bundle) {
        RouteSimulationFragmentArgs routeSimulationFragmentArgs = new RouteSimulationFragmentArgs();
        // Setting the class loader first lets values unparceled from the bundle resolve classes
        // through this class's loader.
        bundle.setClassLoader(RouteSimulationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("transparentStatusBar")) {
            // getBoolean is only reached when the key exists, so its false default never applies
            // here.
            routeSimulationFragmentArgs.arguments.put("transparentStatusBar", Boolean.valueOf(bundle.getBoolean("transparentStatusBar")));
        } else {
            routeSimulationFragmentArgs.arguments.put("transparentStatusBar", Boolean.TRUE);
        }
        return routeSimulationFragmentArgs;
    }

    public static RouteSimulationFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RouteSimulationFragmentArgs routeSimulationFragmentArgs = new RouteSimulationFragmentArgs();
        if (savedStateHandle.contains("transparentStatusBar")) {
            Boolean transparentStatusBar = (Boolean) savedStateHandle.get("transparentStatusBar");
            // Unboxing here makes a stored null throw NullPointerException at once, before the
            // value is kept.
            transparentStatusBar.booleanValue();
            routeSimulationFragmentArgs.arguments.put("transparentStatusBar", transparentStatusBar);
        } else {
            routeSimulationFragmentArgs.arguments.put("transparentStatusBar", Boolean.TRUE);
        }
        return routeSimulationFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            RouteSimulationFragmentArgs routeSimulationFragmentArgs = (RouteSimulationFragmentArgs) obj;
            // Instances with equal values still differ if only one has the key. For example, an
            // empty Builder's build is not equal to one whose setter stored true.
            return this.arguments.containsKey("transparentStatusBar") == routeSimulationFragmentArgs.arguments.containsKey("transparentStatusBar") && getTransparentStatusBar() == routeSimulationFragmentArgs.getTransparentStatusBar();
        }
        return false;
    }

    public boolean getTransparentStatusBar() {
        // A present key must hold a non-null Boolean, or unboxing throws NullPointerException. An
        // instance from the no-argument Builder has no key until the setter runs, and gets the
        // default, true. equals, hashCode and toString all read through here.
        return !this.arguments.containsKey("transparentStatusBar") || ((Boolean) this.arguments.get("transparentStatusBar")).booleanValue();
    }

    public int hashCode() {
        // Gives 32 for true and 31 for false. This agrees with equals, because equal instances
        // always share the same value.
        return (getTransparentStatusBar() ? 1 : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("transparentStatusBar")) {
            // An absent key writes true, so the bundle always carries the key. toSavedStateHandle
            // below does the same.
            bundle.putBoolean("transparentStatusBar", ((Boolean) this.arguments.get("transparentStatusBar")).booleanValue());
        } else {
            bundle.putBoolean("transparentStatusBar", true);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("transparentStatusBar")) {
            Boolean transparentStatusBar = (Boolean) this.arguments.get("transparentStatusBar");
            // As in fromSavedStateHandle, a stored null throws here before the value is written.
            transparentStatusBar.booleanValue();
            savedStateHandle.set("transparentStatusBar", transparentStatusBar);
        } else {
            savedStateHandle.set("transparentStatusBar", Boolean.TRUE);
        }
        return savedStateHandle;
    }

    public String toString() {
        return "RouteSimulationFragmentArgs{transparentStatusBar=" + getTransparentStatusBar() + "}";
    }

    /**
     * Copies the given map, so the new instance does not share storage with its caller or with a
     * Builder.
     */
    private RouteSimulationFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Delegates to the copying constructor; the int does not affect the result.
     */
    public RouteSimulationFragmentArgs(HashMap hashMap, int unused) {
        this(hashMap);
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the given instance's map, so setting values here leaves that
         * instance unchanged.
         */
        public Builder(RouteSimulationFragmentArgs routeSimulationFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(RouteSimulationFragmentArgs.access$000(routeSimulationFragmentArgs));
        }

        public RouteSimulationFragmentArgs build() {
            return new RouteSimulationFragmentArgs(this.arguments, 0);
        }

        public boolean getTransparentStatusBar() {
            // Uses the same default as the instance getter: an absent key reads as true.
            return !this.arguments.containsKey("transparentStatusBar") || ((Boolean) this.arguments.get("transparentStatusBar")).booleanValue();
        }

        public Builder setTransparentStatusBar(boolean transparentStatusBar) {
            // Returns this so that setter calls can be chained before build.
            this.arguments.put("transparentStatusBar", Boolean.valueOf(transparentStatusBar));
            return this;
        }

        /**
         * Starts with no key, so build gives an instance that reads true unless the setter runs
         * first.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }
}
