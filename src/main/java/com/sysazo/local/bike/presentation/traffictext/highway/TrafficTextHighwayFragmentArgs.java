/*
 * Holds the highway traffic text screen's arguments: a boolean isShowMainMenu that defaults to
 * true, and three required non-null strings, areaCode, areaName and roadName. fromBundle and
 * fromSavedStateHandle read them, the Builder sets them, and toBundle and toSavedStateHandle write
 * them back, all through one map keyed by the argument names. The readers and the Builder's
 * constructor and setters throw IllegalArgumentException on a missing or null string, so an
 * instance obtained through them carries all three. equals, hashCode and toString work through the
 * getters.
 */
package com.sysazo.local.bike.presentation.traffictext.highway;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class TrafficTextHighwayFragmentArgs implements androidx.navigation.NavArgs {

    /**
     * Maps "isShowMainMenu" to a Boolean and "areaCode", "areaName" and "roadName" to Strings; a
     * missing flag key reads as true.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the static readers, which fill the map before returning the instance.
     */
    private TrafficTextHighwayFragmentArgs() {
    }

    /**
     * Used by Builder.build; putAll copies the builder's map, so later builder changes do not
     * reach this instance.
     */
    private TrafficTextHighwayFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Checks run in the order areaCode, areaName, roadName, and each value is stored before the
     * next one is looked at; the first missing key or null value throws. Example: a bundle with
     * areaCode and areaName but no roadName throws the roadName-missing message, and the partly
     * filled object is dropped.
     */
    public static TrafficTextHighwayFragmentArgs fromBundle(Bundle bundle) {
        TrafficTextHighwayFragmentArgs trafficTextHighwayFragmentArgs = new TrafficTextHighwayFragmentArgs();
        // A missing flag is stored as an explicit true, so every instance read here has the key.
        if (bundle.containsKey("isShowMainMenu")) {
            trafficTextHighwayFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            trafficTextHighwayFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (bundle.containsKey("areaCode")) {
            // A present key holding null is a separate error from a missing key and has its own
            // message.
            String areaCode = bundle.getString("areaCode");
            if (areaCode != null) {
                trafficTextHighwayFragmentArgs.arguments.put("areaCode", areaCode);
                if (bundle.containsKey("areaName")) {
                    String areaName = bundle.getString("areaName");
                    if (areaName != null) {
                        trafficTextHighwayFragmentArgs.arguments.put("areaName", areaName);
                        if (bundle.containsKey("roadName")) {
                            String roadName = bundle.getString("roadName");
                            if (roadName != null) {
                                trafficTextHighwayFragmentArgs.arguments.put("roadName", roadName);
                                return trafficTextHighwayFragmentArgs;
                            }
                            throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"roadName\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"areaName\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"areaCode\" is missing and does not have an android:defaultValue");
    }

    /**
     * Applies the same checks in the same order as fromBundle, reading from saved state; the flag
     * is cast and unboxed, so it must be stored as a Boolean.
     */
    public static TrafficTextHighwayFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TrafficTextHighwayFragmentArgs trafficTextHighwayFragmentArgs = new TrafficTextHighwayFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            trafficTextHighwayFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue()));
        } else {
            trafficTextHighwayFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (savedStateHandle.contains("areaCode")) {
            String areaCode = (String) savedStateHandle.get("areaCode");
            if (areaCode != null) {
                trafficTextHighwayFragmentArgs.arguments.put("areaCode", areaCode);
                if (savedStateHandle.contains("areaName")) {
                    String areaName = (String) savedStateHandle.get("areaName");
                    if (areaName != null) {
                        trafficTextHighwayFragmentArgs.arguments.put("areaName", areaName);
                        if (savedStateHandle.contains("roadName")) {
                            String roadName = (String) savedStateHandle.get("roadName");
                            if (roadName != null) {
                                trafficTextHighwayFragmentArgs.arguments.put("roadName", roadName);
                                return trafficTextHighwayFragmentArgs;
                            }
                            throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"roadName\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"areaName\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"areaCode\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrafficTextHighwayFragmentArgs trafficTextHighwayFragmentArgs = (TrafficTextHighwayFragmentArgs) obj;
        // Compares the flag's presence and value, then, for each string in turn, its presence and
        // its null-aware value, returning false at the first difference.
        if (this.arguments.containsKey("isShowMainMenu") != trafficTextHighwayFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != trafficTextHighwayFragmentArgs.getIsShowMainMenu() || this.arguments.containsKey("areaCode") != trafficTextHighwayFragmentArgs.arguments.containsKey("areaCode")) {
            return false;
        }
        if (getAreaCode() == null ? trafficTextHighwayFragmentArgs.getAreaCode() != null : !getAreaCode().equals(trafficTextHighwayFragmentArgs.getAreaCode())) {
            return false;
        }
        if (this.arguments.containsKey("areaName") != trafficTextHighwayFragmentArgs.arguments.containsKey("areaName")) {
            return false;
        }
        if (getAreaName() == null ? trafficTextHighwayFragmentArgs.getAreaName() != null : !getAreaName().equals(trafficTextHighwayFragmentArgs.getAreaName())) {
            return false;
        }
        if (this.arguments.containsKey("roadName") != trafficTextHighwayFragmentArgs.arguments.containsKey("roadName")) {
            return false;
        }
        // As the last step, roadName equality, with two nulls counting as equal, decides the
        // result.
        if (getRoadName() == null ? trafficTextHighwayFragmentArgs.getRoadName() == null : getRoadName().equals(trafficTextHighwayFragmentArgs.getRoadName())) {
            return true;
        }
        return false;
    }

    public String getAreaCode() {
        return (String) this.arguments.get("areaCode");
    }

    public String getAreaName() {
        return (String) this.arguments.get("areaName");
    }

    public boolean getIsShowMainMenu() {
        // An absent key reads as true, matching the defaults used by the readers and writers.
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public String getRoadName() {
        return (String) this.arguments.get("roadName");
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over the flag, areaCode, areaName and roadName, with 0 for a
        // null string. Example: a true flag starts at 32, so the result is 953312 + 961 *
        // hash(areaCode) + 31 * hash(areaName) + hash(roadName), wrapping on int overflow.
        return ((((((31 + (getIsShowMainMenu() ? 1 : 0)) * 31) + (getAreaCode() != null ? getAreaCode().hashCode() : 0)) * 31) + (getAreaName() != null ? getAreaName().hashCode() : 0)) * 31) + (getRoadName() != null ? getRoadName().hashCode() : 0);
    }

    /**
     * Always writes the flag, as true if absent, but writes the strings only when their keys
     * exist, which they do for every instance made by the readers or the Builder.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", true);
        }
        if (this.arguments.containsKey("areaCode")) {
            bundle.putString("areaCode", (String) this.arguments.get("areaCode"));
        }
        if (this.arguments.containsKey("areaName")) {
            bundle.putString("areaName", (String) this.arguments.get("areaName"));
        }
        if (this.arguments.containsKey("roadName")) {
            bundle.putString("roadName", (String) this.arguments.get("roadName"));
        }
        return bundle;
    }

    /**
     * Mirrors toBundle into a new SavedStateHandle, so fromSavedStateHandle can read the result
     * back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            savedStateHandle.set("isShowMainMenu", Boolean.valueOf(((Boolean) this.arguments.get("isShowMainMenu")).booleanValue()));
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        if (this.arguments.containsKey("areaCode")) {
            savedStateHandle.set("areaCode", (String) this.arguments.get("areaCode"));
        }
        if (this.arguments.containsKey("areaName")) {
            savedStateHandle.set("areaName", (String) this.arguments.get("areaName"));
        }
        if (this.arguments.containsKey("roadName")) {
            savedStateHandle.set("roadName", (String) this.arguments.get("roadName"));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "TrafficTextHighwayFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", areaCode=" + getAreaCode() + ", areaName=" + getAreaName() + ", roadName=" + getRoadName() + "}";
    }

    /**
     * Either copies an existing instance's map or starts from the three required strings; the flag
     * stays unset, and so reads true, until setIsShowMainMenu is called.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(TrafficTextHighwayFragmentArgs trafficTextHighwayFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(trafficTextHighwayFragmentArgs.arguments);
        }

        /**
         * Checks areaCode, then areaName, then roadName; the first null throws, and no builder is
         * created.
         */
        public Builder(String areaCode, String areaName, String roadName) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (areaCode != null) {
                hashMap.put("areaCode", areaCode);
                if (areaName != null) {
                    hashMap.put("areaName", areaName);
                    if (roadName != null) {
                        hashMap.put("roadName", roadName);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call gives a new instance with its own copy of the map, so one builder can produce
         * several independent instances.
         */
        public TrafficTextHighwayFragmentArgs build() {
            return new TrafficTextHighwayFragmentArgs(this.arguments);
        }

        public String getAreaCode() {
            return (String) this.arguments.get("areaCode");
        }

        public String getAreaName() {
            return (String) this.arguments.get("areaName");
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public String getRoadName() {
            return (String) this.arguments.get("roadName");
        }

        /**
         * Rejects null to keep the non-null rule that the readers enforce; setAreaName and
         * setRoadName do the same.
         */
        public Builder setAreaCode(String areaCode) {
            if (areaCode != null) {
                this.arguments.put("areaCode", areaCode);
                return this;
            }
            throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
        }

        public Builder setAreaName(String areaName) {
            if (areaName != null) {
                this.arguments.put("areaName", areaName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public Builder setRoadName(String roadName) {
            if (roadName != null) {
                this.arguments.put("roadName", roadName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
        }
    }
}
