/*
 * Carries the navigation arguments isShowMainMenu, url and area for the travel web-view screen.
 * Instances are read from a Bundle or a SavedStateHandle, or made through the Builder, and written
 * back with toBundle and toSavedStateHandle. The two factories always store all three keys, using
 * true for a missing isShowMainMenu and null for a missing url or area. The Builder stores only
 * the keys whose setters were called. url and area may be null on every path.
 */
package com.sysazo.local.bike.presentation.travel;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TravelWebViewFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to a Boolean or a String. A key present with a null value is not
     * equal to an absent key under equals.
     */
    private final HashMap arguments = new HashMap();

    private TravelWebViewFragmentArgs() {
    }

    public static TravelWebViewFragmentArgs fromBundle(Bundle bundle) {
        TravelWebViewFragmentArgs travelWebViewFragmentArgs = new TravelWebViewFragmentArgs();
        // Sets this class's loader on the bundle before any key is read, so the bundle unparcels
        // its contents with the app's classes available.
        bundle.setClassLoader(TravelWebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            travelWebViewFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            travelWebViewFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (bundle.containsKey("url")) {
            travelWebViewFragmentArgs.arguments.put("url", bundle.getString("url"));
        } else {
            // A missing url is still stored as a present key holding null. The result therefore
            // matches an instance whose bundle carried url as null.
            travelWebViewFragmentArgs.arguments.put("url", null);
        }
        if (bundle.containsKey("area")) {
            travelWebViewFragmentArgs.arguments.put("area", bundle.getString("area"));
        } else {
            travelWebViewFragmentArgs.arguments.put("area", null);
        }
        return travelWebViewFragmentArgs;
    }

    public static TravelWebViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TravelWebViewFragmentArgs travelWebViewFragmentArgs = new TravelWebViewFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            // Unboxing makes a stored null Boolean fail with a NullPointerException. url and area
            // are cast without that check, so a null passes through.
            isShowMainMenu.booleanValue();
            travelWebViewFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            travelWebViewFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (savedStateHandle.contains("url")) {
            travelWebViewFragmentArgs.arguments.put("url", (String) savedStateHandle.get("url"));
        } else {
            travelWebViewFragmentArgs.arguments.put("url", null);
        }
        if (savedStateHandle.contains("area")) {
            travelWebViewFragmentArgs.arguments.put("area", (String) savedStateHandle.get("area"));
        } else {
            travelWebViewFragmentArgs.arguments.put("area", null);
        }
        return travelWebViewFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TravelWebViewFragmentArgs travelWebViewFragmentArgs = (TravelWebViewFragmentArgs) obj;
        // For each key, presence is compared before the value. url and area compare with equals,
        // and null matches only null.
        if (this.arguments.containsKey("isShowMainMenu") != travelWebViewFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != travelWebViewFragmentArgs.getIsShowMainMenu() || this.arguments.containsKey("url") != travelWebViewFragmentArgs.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() == null ? travelWebViewFragmentArgs.getUrl() != null : !getUrl().equals(travelWebViewFragmentArgs.getUrl())) {
            return false;
        }
        if (this.arguments.containsKey("area") != travelWebViewFragmentArgs.arguments.containsKey("area")) {
            return false;
        }
        if (getArea() == null ? travelWebViewFragmentArgs.getArea() == null : getArea().equals(travelWebViewFragmentArgs.getArea())) {
            return true;
        }
        return false;
    }

    public String getArea() {
        return (String) this.arguments.get("area");
    }

    public boolean getIsShowMainMenu() {
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    public int hashCode() {
        // Combines isShowMainMenu, url and area with a factor of 31. With isShowMainMenu true and
        // both strings null, the result is (32 * 31 + 0) * 31 + 0 = 30752.
        return (((getUrl() != null ? getUrl().hashCode() : 0) + ((getIsShowMainMenu() ? 1 : 0) + 31) * 31) * 31) + (getArea() != null ? getArea().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Every key is written, as true or null when absent, so fromBundle on the result restores
        // the same values and stores all three keys.
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", true);
        }
        if (this.arguments.containsKey("url")) {
            bundle.putString("url", (String) this.arguments.get("url"));
        } else {
            bundle.putString("url", null);
        }
        if (this.arguments.containsKey("area")) {
            bundle.putString("area", (String) this.arguments.get("area"));
        } else {
            bundle.putString("area", null);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Mirrors toBundle: all three keys are set, using true and null for absent ones, so
        // fromSavedStateHandle reads back the same values.
        if (this.arguments.containsKey("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
            isShowMainMenu.booleanValue();
            savedStateHandle.set("isShowMainMenu", isShowMainMenu);
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        if (this.arguments.containsKey("url")) {
            savedStateHandle.set("url", (String) this.arguments.get("url"));
        } else {
            savedStateHandle.set("url", null);
        }
        if (this.arguments.containsKey("area")) {
            savedStateHandle.set("area", (String) this.arguments.get("area"));
        } else {
            savedStateHandle.set("area", null);
        }
        return savedStateHandle;
    }

    public String toString() {
        return "TravelWebViewFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", url=" + getUrl() + ", area="
                + getArea() + "}";
    }

    /**
     * Unlike the road action's setters, setUrl and setArea accept null and store it as a present
     * key.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Hands its map to the constructor that copies it, so later setter calls do not change the
         * built instance. Keys that were never set stay absent in the result.
         */
        public TravelWebViewFragmentArgs build() {
            return new TravelWebViewFragmentArgs(this.arguments, 0);
        }

        public String getArea() {
            return (String) this.arguments.get("area");
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        public Builder setArea(String area) {
            this.arguments.put("area", area);
            return this;
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public Builder setUrl(String url) {
            this.arguments.put("url", url);
            return this;
        }

        /**
         * Copies the source map, including any present null values, so edits made here leave the
         * source unchanged.
         */
        public Builder(TravelWebViewFragmentArgs travelWebViewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(travelWebViewFragmentArgs.arguments);
        }
    }

    // Used by the Builder; the int parameter is ignored.
    public TravelWebViewFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private TravelWebViewFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
