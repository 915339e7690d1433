/*
 * Carries the single navigation argument isShowMainMenu for the traffic-text top screen, and that
 * argument defaults to true. Instances come from a Bundle or a SavedStateHandle through the static
 * factories, or from the Builder, and turn back into either form with toBundle and
 * toSavedStateHandle. Every instance keeps its value in a private HashMap keyed by the argument
 * name. The getter and both writers fall back to true when the key is absent.
 */
package com.sysazo.local.bike.presentation.traffictext.top;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TrafficTextTopFragmentArgs implements NavArgs {
    /**
     * Holds a raw Boolean under the key isShowMainMenu. Whether the key is present matters to
     * equals, not only its value.
     */
    private final HashMap arguments = new HashMap();

    private TrafficTextTopFragmentArgs() {
    }

    public static TrafficTextTopFragmentArgs fromBundle(Bundle bundle) {
        TrafficTextTopFragmentArgs trafficTextTopFragmentArgs = new TrafficTextTopFragmentArgs();
        // The factory always stores the key, using true when the bundle lacks it, so instances
        // made here never reach the absent-key branch of the getter.
        if (bundle.containsKey("isShowMainMenu")) {
            trafficTextTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
            return trafficTextTopFragmentArgs;
        }
        trafficTextTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        return trafficTextTopFragmentArgs;
    }

    public static TrafficTextTopFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TrafficTextTopFragmentArgs trafficTextTopFragmentArgs = new TrafficTextTopFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            // Unboxing here makes a stored null fail with a NullPointerException instead of being
            // kept.
            isShowMainMenu.booleanValue();
            trafficTextTopFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
            return trafficTextTopFragmentArgs;
        }
        trafficTextTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        return trafficTextTopFragmentArgs;
    }

    // Used by the Builder; the int parameter is ignored.
    public TrafficTextTopFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private TrafficTextTopFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrafficTextTopFragmentArgs trafficTextTopFragmentArgs = (TrafficTextTopFragmentArgs) obj;
        // Compares key presence as well as value, so an instance from an empty Builder and one
        // from fromBundle on an empty bundle are not equal, although both report true.
        return this.arguments.containsKey("isShowMainMenu") == trafficTextTopFragmentArgs.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == trafficTextTopFragmentArgs.getIsShowMainMenu();
    }

    public boolean getIsShowMainMenu() {
        // Returns the default, true, if the key was never set, for example a Builder built
        // without setIsShowMainMenu.
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public int hashCode() {
        // Yields 32 for true and 31 for false. It reads the getter, so an absent key hashes like
        // true.
        return 31 + (getIsShowMainMenu() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Always writes the key, using true when it is absent, so reading the bundle back through
        // fromBundle restores the same value.
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", true);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
            isShowMainMenu.booleanValue();
            savedStateHandle.set("isShowMainMenu", isShowMainMenu);
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        return savedStateHandle;
    }

    public String toString() {
        return "TrafficTextTopFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * The private constructor copies the Builder's map, so setters called after build do not
         * change the built instance.
         */
        public TrafficTextTopFragmentArgs build() {
            return new TrafficTextTopFragmentArgs(this.arguments, 0);
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        /**
         * Copies the source's map, so changes made through this Builder leave the source instance
         * unchanged.
         */
        public Builder(TrafficTextTopFragmentArgs trafficTextTopFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(trafficTextTopFragmentArgs.arguments);
        }
    }
}
