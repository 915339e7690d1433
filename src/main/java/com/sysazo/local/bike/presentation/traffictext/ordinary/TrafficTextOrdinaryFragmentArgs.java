/*
 * Holds the navigation arguments of the ordinary traffic text screen in a map keyed by argument
 * name. isShowMainMenu is optional and reads as true when absent. areaCode, areaName and roadName
 * are required non-null strings. Instances come from fromBundle or fromSavedStateHandle, which
 * validate the source and fill the map, or from Builder, whose map is copied on build. toBundle
 * and toSavedStateHandle write the same keys back out, so a round trip through either returns
 * equal values.
 */
package com.sysazo.local.bike.presentation.traffictext.ordinary;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TrafficTextOrdinaryFragmentArgs implements NavArgs {
    /**
     * Values are Boolean for isShowMainMenu and String for the other keys. The getters cast on
     * read, so a value of the wrong type would fail at the getter, not at insertion.
     */
    private final HashMap arguments;

    /**
     * Starts empty. Only the from factories use this constructor, and they fill every required key
     * before returning the instance.
     */
    private TrafficTextOrdinaryFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a fresh map. Later setter calls on the Builder that supplied them
     * therefore leave this instance unchanged.
     */
    private TrafficTextOrdinaryFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Reads the keys in a fixed order. isShowMainMenu falls back to true when absent. After that,
     * areaCode, areaName and roadName must each be present and non-null, and the first one that
     * fails throws IllegalArgumentException naming it. Example: a bundle holding only areaCode
     * throws the missing-areaName message, and roadName is never looked at.
     */
    public static TrafficTextOrdinaryFragmentArgs fromBundle(Bundle bundle) {
        TrafficTextOrdinaryFragmentArgs trafficTextOrdinaryFragmentArgs = new TrafficTextOrdinaryFragmentArgs();
        // Storing the default explicitly means toBundle and equals see the key as present, just as
        // if the caller had passed true.
        if (bundle.containsKey("isShowMainMenu")) {
            trafficTextOrdinaryFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            trafficTextOrdinaryFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (bundle.containsKey("areaCode")) {
            String areaCode = bundle.getString("areaCode");
            // A key that is present but null is rejected with its own message, separate from the
            // message for an absent key. This keeps the required strings non-null in every
            // instance built here.
            if (areaCode != null) {
                trafficTextOrdinaryFragmentArgs.arguments.put("areaCode", areaCode);
                if (bundle.containsKey("areaName")) {
                    String areaName = bundle.getString("areaName");
                    if (areaName != null) {
                        trafficTextOrdinaryFragmentArgs.arguments.put("areaName", areaName);
                        if (bundle.containsKey("roadName")) {
                            String roadName = bundle.getString("roadName");
                            if (roadName != null) {
                                trafficTextOrdinaryFragmentArgs.arguments.put("roadName", roadName);
                                return trafficTextOrdinaryFragmentArgs;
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
     * Performs the same checks, in the same order, as fromBundle, but reads from a
     * SavedStateHandle, so both sources produce identical maps for identical inputs.
     */
    public static TrafficTextOrdinaryFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TrafficTextOrdinaryFragmentArgs trafficTextOrdinaryFragmentArgs = new TrafficTextOrdinaryFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            // A present isShowMainMenu must hold a non-null Boolean, because the cast and the
            // unboxing run on whatever value is stored. The bundle path reads a primitive instead.
            trafficTextOrdinaryFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue()));
        } else {
            trafficTextOrdinaryFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (savedStateHandle.contains("areaCode")) {
            String areaCode = (String) savedStateHandle.get("areaCode");
            if (areaCode != null) {
                trafficTextOrdinaryFragmentArgs.arguments.put("areaCode", areaCode);
                if (savedStateHandle.contains("areaName")) {
                    String areaName = (String) savedStateHandle.get("areaName");
                    if (areaName != null) {
                        trafficTextOrdinaryFragmentArgs.arguments.put("areaName", areaName);
                        if (savedStateHandle.contains("roadName")) {
                            String roadName = (String) savedStateHandle.get("roadName");
                            if (roadName != null) {
                                trafficTextOrdinaryFragmentArgs.arguments.put("roadName", roadName);
                                return trafficTextOrdinaryFragmentArgs;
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
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class, and the relation stays symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrafficTextOrdinaryFragmentArgs trafficTextOrdinaryFragmentArgs = (TrafficTextOrdinaryFragmentArgs) obj;
        if (this.arguments.containsKey("isShowMainMenu") != trafficTextOrdinaryFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != trafficTextOrdinaryFragmentArgs.getIsShowMainMenu() || this.arguments.containsKey("areaCode") != trafficTextOrdinaryFragmentArgs.arguments.containsKey("areaCode")) {
            return false;
        }
        if (getAreaCode() == null ? trafficTextOrdinaryFragmentArgs.getAreaCode() != null : !getAreaCode().equals(trafficTextOrdinaryFragmentArgs.getAreaCode())) {
            return false;
        }
        if (this.arguments.containsKey("areaName") != trafficTextOrdinaryFragmentArgs.arguments.containsKey("areaName")) {
            return false;
        }
        if (getAreaName() == null ? trafficTextOrdinaryFragmentArgs.getAreaName() != null : !getAreaName().equals(trafficTextOrdinaryFragmentArgs.getAreaName())) {
            return false;
        }
        if (this.arguments.containsKey("roadName") != trafficTextOrdinaryFragmentArgs.arguments.containsKey("roadName")) {
            return false;
        }
        if (getRoadName() == null ? trafficTextOrdinaryFragmentArgs.getRoadName() != null : !getRoadName().equals(trafficTextOrdinaryFragmentArgs.getRoadName())) {
            return false;
        }
        return true;
    }

    public String getAreaCode() {
        return (String) this.arguments.get("areaCode");
    }

    public String getAreaName() {
        return (String) this.arguments.get("areaName");
    }

    /**
     * An absent key reads as true, matching the default that the from factories store and that
     * toBundle writes.
     */
    public boolean getIsShowMainMenu() {
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public String getRoadName() {
        return (String) this.arguments.get("roadName");
    }

    @Override
    public int hashCode() {
        int roadNameHash = 0;
        int hashCode = (((((31 + (getIsShowMainMenu() ? 1 : 0)) * 31) + (getAreaCode() != null ? getAreaCode().hashCode() : 0)) * 31) + (getAreaName() != null ? getAreaName().hashCode() : 0)) * 31;
        if (getRoadName() != null) {
            roadNameHash = getRoadName().hashCode();
        }
        return hashCode + roadNameHash;
    }

    /**
     * Always writes isShowMainMenu, using true when the key is absent. Each string is written only
     * when its key exists, so passing the result to fromBundle recovers the same values for any
     * instance built through the validated paths.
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
     * Mirrors toBundle key for key for a SavedStateHandle, so fromSavedStateHandle reads the
     * result back with the same defaults.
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
        // Goes through the getters, so an absent flag prints as true, and a missing string would
        // print as null.
        return "TrafficTextOrdinaryFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", areaCode=" + getAreaCode() + ", areaName=" + getAreaName() + ", roadName=" + getRoadName() + "}";
    }

    /**
     * A mutable way to assemble args. Both constructors start from a full set of required strings,
     * and the string setters reject null. As a result, build yields args with all three required
     * keys set, and only isShowMainMenu may be absent.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Checks areaCode, then areaName, then roadName, and throws for the first null before
         * storing any entry. isShowMainMenu is left absent, so it reads as true until
         * setIsShowMainMenu is called.
         */
        public Builder(String areaCode, String areaName, String roadName) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (areaCode == null) {
                throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
            } else if (areaName == null) {
                throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
            } else if (roadName != null) {
                hashMap.put("areaCode", areaCode);
                hashMap.put("areaName", areaName);
                hashMap.put("roadName", roadName);
            } else {
                throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
            }
        }

        public Builder(TrafficTextOrdinaryFragmentArgs trafficTextOrdinaryFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the entries from the source, so edits made through this builder never reach
            // the source args.
            hashMap.putAll(trafficTextOrdinaryFragmentArgs.arguments);
        }

        public TrafficTextOrdinaryFragmentArgs build() {
            // The private constructor copies the map again. The builder can therefore keep
            // changing and be reused after build without altering instances it already produced.
            return new TrafficTextOrdinaryFragmentArgs(this.arguments);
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
         * Each string setter returns this for chaining. On null it throws IllegalArgumentException
         * and keeps the previous value.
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

        /**
         * The primitive parameter can't be null, so no check is needed, and storing the key makes
         * it present for equals and toBundle.
         */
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
