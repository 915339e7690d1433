/*
 * Carries two optional string arguments, lat and lon, either of which may be null. The factories
 * never throw: an absent key is stored as an explicit null entry, so a parsed instance always
 * contains both keys. toBundle and toSavedStateHandle likewise write both keys, using null for any
 * missing one. Builder starts from an empty map and its setters accept null. An instance built
 * without calling a setter therefore lacks that key, and equals treats this differently from a
 * stored null.
 */
package com.sysazo.local.bike.presentation.opinion.regulation;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RegulationOpinionWebViewFragmentArgs implements NavArgs {
    /**
     * Holds lat and lon by name. After either factory runs, both keys are present, though their
     * values may be null.
     */
    private final HashMap arguments;

    /**
     * Forwards to the copying constructor; the int argument is not used.
     */
    public RegulationOpinionWebViewFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private RegulationOpinionWebViewFragmentArgs() {
        this.arguments = new HashMap();
    }

    private RegulationOpinionWebViewFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Returns the backing map itself, not a copy. Builder's copy constructor copies it with
     * putAll.
     */
    public static HashMap argumentsOf(RegulationOpinionWebViewFragmentArgs regulationOpinionWebViewFragmentArgs) {
        return regulationOpinionWebViewFragmentArgs.arguments;
    }

    public static RegulationOpinionWebViewFragmentArgs fromBundle(Bundle bundle) {
        RegulationOpinionWebViewFragmentArgs regulationOpinionWebViewFragmentArgs = new RegulationOpinionWebViewFragmentArgs();
        // The class loader is set before reading so that unparcelled values use this class's
        // loader.
        bundle.setClassLoader(RegulationOpinionWebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("lat")) {
            regulationOpinionWebViewFragmentArgs.arguments.put("lat", bundle.getString("lat"));
        } else {
            // Stores an explicit null instead of leaving the key out, so containsKey("lat") is
            // true and equals compares this instance like one whose bundle carried a null lat.
            regulationOpinionWebViewFragmentArgs.arguments.put("lat", null);
        }
        if (bundle.containsKey("lon")) {
            regulationOpinionWebViewFragmentArgs.arguments.put("lon", bundle.getString("lon"));
        } else {
            regulationOpinionWebViewFragmentArgs.arguments.put("lon", null);
        }
        return regulationOpinionWebViewFragmentArgs;
    }

    public static RegulationOpinionWebViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RegulationOpinionWebViewFragmentArgs regulationOpinionWebViewFragmentArgs = new RegulationOpinionWebViewFragmentArgs();
        if (savedStateHandle.contains("lat")) {
            // Casts to String, so a value of another type under lat would throw
            // ClassCastException.
            regulationOpinionWebViewFragmentArgs.arguments.put("lat", (String) savedStateHandle.get("lat"));
        } else {
            regulationOpinionWebViewFragmentArgs.arguments.put("lat", null);
        }
        if (savedStateHandle.contains("lon")) {
            regulationOpinionWebViewFragmentArgs.arguments.put("lon", (String) savedStateHandle.get("lon"));
        } else {
            regulationOpinionWebViewFragmentArgs.arguments.put("lon", null);
        }
        return regulationOpinionWebViewFragmentArgs;
    }

    public String getLat() {
        return (String) this.arguments.get("lat");
    }

    public String getLon() {
        return (String) this.arguments.get("lon");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("lat")) {
            bundle.putString("lat", (String) this.arguments.get("lat"));
        } else {
            // Writes null for an absent key so that every bundle carries both keys, and fromBundle
            // reads them back as nulls.
            bundle.putString("lat", null);
        }
        if (this.arguments.containsKey("lon")) {
            bundle.putString("lon", (String) this.arguments.get("lon"));
        } else {
            bundle.putString("lon", null);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("lat")) {
            savedStateHandle.set("lat", (String) this.arguments.get("lat"));
        } else {
            savedStateHandle.set("lat", null);
        }
        if (this.arguments.containsKey("lon")) {
            savedStateHandle.set("lon", (String) this.arguments.get("lon"));
        } else {
            savedStateHandle.set("lon", null);
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RegulationOpinionWebViewFragmentArgs regulationOpinionWebViewFragmentArgs = (RegulationOpinionWebViewFragmentArgs) obj;
        // Presence matters here. An instance from an empty Builder has no lat entry, while one
        // from fromBundle maps lat to null. Both return null from getLat, yet this check makes
        // them unequal.
        if (this.arguments.containsKey("lat") != regulationOpinionWebViewFragmentArgs.arguments.containsKey("lat")) {
            return false;
        }
        if (getLat() != null) {
            if (!getLat().equals(regulationOpinionWebViewFragmentArgs.getLat())) {
                return false;
            }
        } else if (regulationOpinionWebViewFragmentArgs.getLat() != null) {
            return false;
        }
        if (this.arguments.containsKey("lon") != regulationOpinionWebViewFragmentArgs.arguments.containsKey("lon")) {
            return false;
        }
        if (getLon() != null) {
            if (!getLon().equals(regulationOpinionWebViewFragmentArgs.getLon())) {
                return false;
            }
        } else if (regulationOpinionWebViewFragmentArgs.getLon() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines lat and lon in order. With both null it gives (31 + 0) * 31 + 0 = 961. Key
        // presence is not hashed, so the two unequal instances described in equals share 961,
        // which the hashCode contract permits.
        return ((31 + (getLat() != null ? getLat().hashCode() : 0)) * 31) + (getLon() != null ? getLon().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RegulationOpinionWebViewFragmentArgs{lat=" + getLat() + ", lon=" + getLon() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(RegulationOpinionWebViewFragmentArgs regulationOpinionWebViewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(RegulationOpinionWebViewFragmentArgs.argumentsOf(regulationOpinionWebViewFragmentArgs));
        }

        /**
         * Starts empty. Until setLat or setLon is called, build() yields an instance without that
         * key.
         */
        public Builder() {
            this.arguments = new HashMap();
        }

        public RegulationOpinionWebViewFragmentArgs build() {
            // The constructor copies this map, so later setter calls do not alter an instance
            // already built.
            return new RegulationOpinionWebViewFragmentArgs(this.arguments, 0);
        }

        public Builder setLat(String lat) {
            // There is no null check. A null is stored as a real entry, which makes containsKey
            // true for equals.
            this.arguments.put("lat", lat);
            return this;
        }

        public String getLat() {
            return (String) this.arguments.get("lat");
        }

        public Builder setLon(String lon) {
            this.arguments.put("lon", lon);
            return this;
        }

        public String getLon() {
            return (String) this.arguments.get("lon");
        }
    }
}
