/*
 * Holds the traffic map screen's single boolean argument, isShowMainMenu, in a map and converts it
 * to and from a Bundle or a SavedStateHandle. The static readers and the Builder fill the map.
 * Every getter and writer falls back to true when the key is absent, so a missing flag always
 * reads as true. equals, hashCode and toString all read the flag through getIsShowMainMenu.
 */
package com.sysazo.local.bike.presentation.trafficmap;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TrafficMapFragmentArgs implements NavArgs {

    /**
     * Maps the key "isShowMainMenu" to a Boolean; an absent key stands for the default true.
     */
    private final HashMap arguments = new HashMap();

    private TrafficMapFragmentArgs() {
    }

    /**
     * Used by Builder.build; putAll copies the builder's map, so later setter calls on the builder
     * do not reach this instance.
     */
    private TrafficMapFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static TrafficMapFragmentArgs fromBundle(Bundle bundle) {
        TrafficMapFragmentArgs trafficMapFragmentArgs = new TrafficMapFragmentArgs();
        bundle.setClassLoader(TrafficMapFragmentArgs.class.getClassLoader());
        // A bundle without the key yields true, and the value is always stored explicitly, so
        // every instance read here carries the key.
        boolean isShowMainMenu = bundle.containsKey("isShowMainMenu") ? bundle.getBoolean("isShowMainMenu") : true;
        trafficMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
        return trafficMapFragmentArgs;
    }

    public static TrafficMapFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TrafficMapFragmentArgs trafficMapFragmentArgs = new TrafficMapFragmentArgs();
        // Same default as fromBundle, but read from saved state; the stored value is cast and
        // unboxed, so it must be held as a Boolean.
        boolean booleanValue = savedStateHandle.contains("isShowMainMenu") ? ((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue() : true;
        trafficMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(booleanValue));
        return trafficMapFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrafficMapFragmentArgs trafficMapFragmentArgs = (TrafficMapFragmentArgs) obj;
        // Key presence is compared too, so a Builder-made instance that never set the flag is not
        // equal to one read from a bundle holding true, although both report true.
        return this.arguments.containsKey("isShowMainMenu") == trafficMapFragmentArgs.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == trafficMapFragmentArgs.getIsShowMainMenu();
    }

    public boolean getIsShowMainMenu() {
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    @Override
    public int hashCode() {
        // 31 plus 1 when the flag is true, so true hashes to 32 and false to 31, which agrees with
        // equals because equal instances have equal flags.
        return 31 + (getIsShowMainMenu() ? 1 : 0);
    }

    /**
     * Writes the key in both branches, so a reader of the bundle never has to rely on its own
     * default.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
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
            savedStateHandle.set("isShowMainMenu", Boolean.valueOf(((Boolean) this.arguments.get("isShowMainMenu")).booleanValue()));
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "TrafficMapFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    /**
     * Starts empty or copies an existing instance's map; the flag stays unset, and so reads true,
     * until setIsShowMainMenu is called.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        public Builder(TrafficMapFragmentArgs trafficMapFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(trafficMapFragmentArgs.arguments);
        }

        public TrafficMapFragmentArgs build() {
            return new TrafficMapFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }
    }
}
