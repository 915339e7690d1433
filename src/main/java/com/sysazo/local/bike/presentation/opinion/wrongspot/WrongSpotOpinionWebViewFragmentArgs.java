/*
 * Carries six optional string navigation arguments for a wrong-spot opinion screen (name, address,
 * nodeId, spotCode, lat and lon) in a HashMap keyed by those names. fromBundle and
 * fromSavedStateHandle read each key and store null for any that is missing, so an absent key
 * never makes them throw. Builder starts empty or from a copy of an existing instance, and its
 * setters fill the map one key at a time before build takes a copy. toBundle and
 * toSavedStateHandle always write all six keys, with null for absent ones, so the readers can take
 * their output back.
 */
package com.sysazo.local.bike.presentation.opinion.wrongspot;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class WrongSpotOpinionWebViewFragmentArgs implements NavArgs {
    /**
     * After fromBundle or fromSavedStateHandle every one of the six keys is present, possibly
     * holding null. Only a Builder can leave keys out, since its no-argument constructor starts
     * with an empty map.
     */
    private final HashMap arguments = new HashMap();

    private WrongSpotOpinionWebViewFragmentArgs() {
    }

    /**
     * Copies the builder's map so later setter calls on the builder do not reach this instance.
     */
    private WrongSpotOpinionWebViewFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static WrongSpotOpinionWebViewFragmentArgs fromBundle(Bundle bundle) {
        WrongSpotOpinionWebViewFragmentArgs wrongSpotOpinionWebViewFragmentArgs = new WrongSpotOpinionWebViewFragmentArgs();
        bundle.setClassLoader(WrongSpotOpinionWebViewFragmentArgs.class.getClassLoader());
        // A key that is present but holds a non-String value gives null from getString, the same
        // result as a missing key.
        if (bundle.containsKey("name")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("name", bundle.getString("name"));
        } else {
            // Storing an explicit null makes the key present, which matters to equals.
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("name", null);
        }
        if (bundle.containsKey("address")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("address", bundle.getString("address"));
        } else {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("address", null);
        }
        if (bundle.containsKey("nodeId")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("nodeId", bundle.getString("nodeId"));
        } else {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("nodeId", null);
        }
        if (bundle.containsKey("spotCode")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("spotCode", bundle.getString("spotCode"));
        } else {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("spotCode", null);
        }
        if (bundle.containsKey("lat")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("lat", bundle.getString("lat"));
        } else {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("lat", null);
        }
        if (bundle.containsKey("lon")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("lon", bundle.getString("lon"));
        } else {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("lon", null);
        }
        return wrongSpotOpinionWebViewFragmentArgs;
    }

    public static WrongSpotOpinionWebViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        WrongSpotOpinionWebViewFragmentArgs wrongSpotOpinionWebViewFragmentArgs = new WrongSpotOpinionWebViewFragmentArgs();
        // Follows the same null default as fromBundle, but the String cast throws
        // ClassCastException if the handle holds another type under the key.
        if (savedStateHandle.contains("name")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("name", (String) savedStateHandle.get("name"));
        } else {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("name", null);
        }
        if (savedStateHandle.contains("address")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("address", (String) savedStateHandle.get("address"));
        } else {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("address", null);
        }
        if (savedStateHandle.contains("nodeId")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("nodeId", (String) savedStateHandle.get("nodeId"));
        } else {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("nodeId", null);
        }
        if (savedStateHandle.contains("spotCode")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("spotCode", (String) savedStateHandle.get("spotCode"));
        } else {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("spotCode", null);
        }
        if (savedStateHandle.contains("lat")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("lat", (String) savedStateHandle.get("lat"));
        } else {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("lat", null);
        }
        if (savedStateHandle.contains("lon")) {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("lon", (String) savedStateHandle.get("lon"));
        } else {
            wrongSpotOpinionWebViewFragmentArgs.arguments.put("lon", null);
        }
        return wrongSpotOpinionWebViewFragmentArgs;
    }

    /**
     * Returns null both when the key is absent and when it holds null, so the getters cannot tell
     * these apart.
     */
    public String getAddress() {
        return (String) this.arguments.get("address");
    }

    public String getLat() {
        return (String) this.arguments.get("lat");
    }

    public String getLon() {
        return (String) this.arguments.get("lon");
    }

    public String getName() {
        return (String) this.arguments.get("name");
    }

    public String getNodeId() {
        return (String) this.arguments.get("nodeId");
    }

    public String getSpotCode() {
        return (String) this.arguments.get("spotCode");
    }

    /**
     * Writes all six keys even when the map lacks them. For example, an instance from an empty
     * Builder yields a bundle of six null strings, and fromBundle on that bundle gives an instance
     * whose keys are all present.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("name")) {
            bundle.putString("name", (String) this.arguments.get("name"));
        } else {
            bundle.putString("name", (String) null);
        }
        if (this.arguments.containsKey("address")) {
            bundle.putString("address", (String) this.arguments.get("address"));
        } else {
            bundle.putString("address", (String) null);
        }
        if (this.arguments.containsKey("nodeId")) {
            bundle.putString("nodeId", (String) this.arguments.get("nodeId"));
        } else {
            bundle.putString("nodeId", (String) null);
        }
        if (this.arguments.containsKey("spotCode")) {
            bundle.putString("spotCode", (String) this.arguments.get("spotCode"));
        } else {
            bundle.putString("spotCode", (String) null);
        }
        if (this.arguments.containsKey("lat")) {
            bundle.putString("lat", (String) this.arguments.get("lat"));
        } else {
            bundle.putString("lat", (String) null);
        }
        if (this.arguments.containsKey("lon")) {
            bundle.putString("lon", (String) this.arguments.get("lon"));
        } else {
            bundle.putString("lon", (String) null);
        }
        return bundle;
    }

    /**
     * Same key-for-key output as toBundle, putting null for absent keys, so fromSavedStateHandle
     * finds every key.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("name")) {
            savedStateHandle.set("name", (String) this.arguments.get("name"));
        } else {
            savedStateHandle.set("name", (String) null);
        }
        if (this.arguments.containsKey("address")) {
            savedStateHandle.set("address", (String) this.arguments.get("address"));
        } else {
            savedStateHandle.set("address", (String) null);
        }
        if (this.arguments.containsKey("nodeId")) {
            savedStateHandle.set("nodeId", (String) this.arguments.get("nodeId"));
        } else {
            savedStateHandle.set("nodeId", (String) null);
        }
        if (this.arguments.containsKey("spotCode")) {
            savedStateHandle.set("spotCode", (String) this.arguments.get("spotCode"));
        } else {
            savedStateHandle.set("spotCode", (String) null);
        }
        if (this.arguments.containsKey("lat")) {
            savedStateHandle.set("lat", (String) this.arguments.get("lat"));
        } else {
            savedStateHandle.set("lat", (String) null);
        }
        if (this.arguments.containsKey("lon")) {
            savedStateHandle.set("lon", (String) this.arguments.get("lon"));
        } else {
            savedStateHandle.set("lon", (String) null);
        }
        return savedStateHandle;
    }

    /**
     * Uses the getters, so absent keys and keys holding null both print as null.
     */
    public String toString() {
        return "WrongSpotOpinionWebViewFragmentArgs{name=" + getName() + ", address=" + getAddress() + ", nodeId=" + getNodeId() + ", spotCode=" + getSpotCode() + ", lat=" + getLat() + ", lon=" + getLon() + "}";
    }

    /**
     * Checks key presence before each value, in field order. An instance from an empty Builder and
     * one from fromBundle on an empty bundle return null from every getter, yet are not equal,
     * because the first has no keys and the second has all six holding null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WrongSpotOpinionWebViewFragmentArgs wrongSpotOpinionWebViewFragmentArgs = (WrongSpotOpinionWebViewFragmentArgs) obj;
        if (this.arguments.containsKey("name") != wrongSpotOpinionWebViewFragmentArgs.arguments.containsKey("name")) {
            return false;
        }
        // Null-safe comparison: two nulls match, a null and a non-null do not, and two strings
        // compare with String.equals.
        if (getName() == null ? wrongSpotOpinionWebViewFragmentArgs.getName() != null : !getName().equals(wrongSpotOpinionWebViewFragmentArgs.getName())) {
            return false;
        }
        if (this.arguments.containsKey("address") != wrongSpotOpinionWebViewFragmentArgs.arguments.containsKey("address")) {
            return false;
        }
        if (getAddress() == null ? wrongSpotOpinionWebViewFragmentArgs.getAddress() != null : !getAddress().equals(wrongSpotOpinionWebViewFragmentArgs.getAddress())) {
            return false;
        }
        if (this.arguments.containsKey("nodeId") != wrongSpotOpinionWebViewFragmentArgs.arguments.containsKey("nodeId")) {
            return false;
        }
        if (getNodeId() == null ? wrongSpotOpinionWebViewFragmentArgs.getNodeId() != null : !getNodeId().equals(wrongSpotOpinionWebViewFragmentArgs.getNodeId())) {
            return false;
        }
        if (this.arguments.containsKey("spotCode") != wrongSpotOpinionWebViewFragmentArgs.arguments.containsKey("spotCode")) {
            return false;
        }
        if (getSpotCode() == null ? wrongSpotOpinionWebViewFragmentArgs.getSpotCode() != null : !getSpotCode().equals(wrongSpotOpinionWebViewFragmentArgs.getSpotCode())) {
            return false;
        }
        if (this.arguments.containsKey("lat") != wrongSpotOpinionWebViewFragmentArgs.arguments.containsKey("lat")) {
            return false;
        }
        if (getLat() == null ? wrongSpotOpinionWebViewFragmentArgs.getLat() != null : !getLat().equals(wrongSpotOpinionWebViewFragmentArgs.getLat())) {
            return false;
        }
        if (this.arguments.containsKey("lon") != wrongSpotOpinionWebViewFragmentArgs.arguments.containsKey("lon")) {
            return false;
        }
        if (getLon() == null ? wrongSpotOpinionWebViewFragmentArgs.getLon() != null : !getLon().equals(wrongSpotOpinionWebViewFragmentArgs.getLon())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the six string hashes with multiplier 31 from a start of 1, counting null as 0;
        // with all six null the result is 31 to the sixth power, 887503681. Key presence is
        // ignored, so the two unequal instances described at equals share this hash.
        return (((((((((((getName() != null ? getName().hashCode() : 0) + 31) * 31) + (getAddress() != null ? getAddress().hashCode() : 0)) * 31) + (getNodeId() != null ? getNodeId().hashCode() : 0)) * 31) + (getSpotCode() != null ? getSpotCode().hashCode() : 0)) * 31) + (getLat() != null ? getLat().hashCode() : 0)) * 31) + (getLon() != null ? getLon().hashCode() : 0);
    }

    /**
     * Gathers values through chained setters and turns them into an instance with build; values
     * never set stay absent from the map.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the given instance's map, so changes made here leave that instance
         * untouched.
         */
        public Builder(WrongSpotOpinionWebViewFragmentArgs wrongSpotOpinionWebViewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(wrongSpotOpinionWebViewFragmentArgs.arguments);
        }

        /**
         * Starts with no keys, so building right away gives an instance whose getters all return
         * null but whose map is empty.
         */
        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Each call copies the current map, so further setter calls affect only later builds.
         */
        public WrongSpotOpinionWebViewFragmentArgs build() {
            return new WrongSpotOpinionWebViewFragmentArgs(this.arguments);
        }

        /**
         * Reads the builder's own map, so it shows values set so far and null for any key not yet
         * set.
         */
        public String getAddress() {
            return (String) this.arguments.get("address");
        }

        public String getLat() {
            return (String) this.arguments.get("lat");
        }

        public String getLon() {
            return (String) this.arguments.get("lon");
        }

        public String getName() {
            return (String) this.arguments.get("name");
        }

        public String getNodeId() {
            return (String) this.arguments.get("nodeId");
        }

        public String getSpotCode() {
            return (String) this.arguments.get("spotCode");
        }

        /**
         * Stores the value as given, null included; a null set here makes the key present, which
         * equals tells apart from never setting it.
         */
        public Builder setAddress(String address) {
            this.arguments.put("address", address);
            return this;
        }

        public Builder setLat(String lat) {
            this.arguments.put("lat", lat);
            return this;
        }

        public Builder setLon(String lon) {
            this.arguments.put("lon", lon);
            return this;
        }

        public Builder setName(String name) {
            this.arguments.put("name", name);
            return this;
        }

        public Builder setNodeId(String nodeId) {
            this.arguments.put("nodeId", nodeId);
            return this;
        }

        public Builder setSpotCode(String spotCode) {
            this.arguments.put("spotCode", spotCode);
            return this;
        }
    }
}
