/*
 * Holds the navigation arguments of the feature course detail screen in one map keyed by
 * "courseId", "isNaviFree" and "isFerry". Instances come from a Bundle, a SavedStateHandle or the
 * nested Builder, and can be written back to either store. courseId is required and non-null on
 * every read path, while the two flags default to false when absent. The getters read the map, so
 * equals, hashCode and toString see the same values that toBundle and toSavedStateHandle write.
 */
package com.sysazo.local.bike.presentation.featurecourse;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FeatureCourseDetailFragmentArgs implements NavArgs {
    /**
     * Backing store for every getter: courseId is kept as a String and the flags as Boolean, and
     * each read depends on a cast.
     */
    private final HashMap arguments = new HashMap();

    private FeatureCourseDetailFragmentArgs() {
    }

    /**
     * Used only by Builder.build; it copies the builder's map, so later builder changes do not
     * alter this instance.
     */
    private FeatureCourseDetailFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Throws IllegalArgumentException when courseId is missing or null, then fills each missing
     * flag with false, so the result always holds all three keys.
     */
    public static FeatureCourseDetailFragmentArgs fromBundle(Bundle bundle) {
        FeatureCourseDetailFragmentArgs featureCourseDetailFragmentArgs = new FeatureCourseDetailFragmentArgs();
        // Sets the class loader before any read so the bundle can unmarshal its values with this
        // app's classes.
        bundle.setClassLoader(FeatureCourseDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("courseId")) {
            String courseId = bundle.getString("courseId");
            if (courseId != null) {
                featureCourseDetailFragmentArgs.arguments.put("courseId", courseId);
            } else {
                throw new IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue");
        }
        // A present flag key is read with getBoolean; for example, a bundle with only courseId and
        // isFerry=true yields isNaviFree=false and isFerry=true.
        if (bundle.containsKey("isNaviFree")) {
            boolean isNaviFree = bundle.getBoolean("isNaviFree");
            featureCourseDetailFragmentArgs.arguments.put("isNaviFree", Boolean.valueOf(isNaviFree));
        } else {
            featureCourseDetailFragmentArgs.arguments.put("isNaviFree", Boolean.FALSE);
        }
        if (bundle.containsKey("isFerry")) {
            boolean isFerry = bundle.getBoolean("isFerry");
            featureCourseDetailFragmentArgs.arguments.put("isFerry", Boolean.valueOf(isFerry));
        } else {
            featureCourseDetailFragmentArgs.arguments.put("isFerry", Boolean.FALSE);
        }
        return featureCourseDetailFragmentArgs;
    }

    /**
     * Follows the same rules as fromBundle, but values come back from the handle as objects and
     * are cast directly.
     */
    public static FeatureCourseDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FeatureCourseDetailFragmentArgs featureCourseDetailFragmentArgs = new FeatureCourseDetailFragmentArgs();
        if (savedStateHandle.contains("courseId")) {
            String courseId = (String) savedStateHandle.get("courseId");
            if (courseId != null) {
                featureCourseDetailFragmentArgs.arguments.put("courseId", courseId);
            } else {
                throw new IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("isNaviFree")) {
            Boolean isNaviFree = (Boolean) savedStateHandle.get("isNaviFree");
            // Unboxing here makes a stored null flag throw NullPointerException before anything is
            // put into the map.
            isNaviFree.booleanValue();
            featureCourseDetailFragmentArgs.arguments.put("isNaviFree", isNaviFree);
        } else {
            featureCourseDetailFragmentArgs.arguments.put("isNaviFree", Boolean.FALSE);
        }
        if (savedStateHandle.contains("isFerry")) {
            Boolean isFerry = (Boolean) savedStateHandle.get("isFerry");
            isFerry.booleanValue();
            featureCourseDetailFragmentArgs.arguments.put("isFerry", isFerry);
        } else {
            featureCourseDetailFragmentArgs.arguments.put("isFerry", Boolean.FALSE);
        }
        return featureCourseDetailFragmentArgs;
    }

    /**
     * Compares key presence as well as the value of each argument. Builder("x").build() has no
     * flag keys, so it is not equal to fromBundle with courseId "x", which holds both flags as
     * false, even though every getter returns the same values.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FeatureCourseDetailFragmentArgs featureCourseDetailFragmentArgs = (FeatureCourseDetailFragmentArgs) obj;
        if (this.arguments.containsKey("courseId") != featureCourseDetailFragmentArgs.arguments.containsKey("courseId")) {
            return false;
        }
        if (getCourseId() == null ? featureCourseDetailFragmentArgs.getCourseId() != null : !getCourseId().equals(featureCourseDetailFragmentArgs.getCourseId())) {
            return false;
        }
        if (this.arguments.containsKey("isNaviFree") != featureCourseDetailFragmentArgs.arguments.containsKey("isNaviFree")) {
            return false;
        }
        if (getIsNaviFree() != featureCourseDetailFragmentArgs.getIsNaviFree() || this.arguments.containsKey("isFerry") != featureCourseDetailFragmentArgs.arguments.containsKey("isFerry") || getIsFerry() != featureCourseDetailFragmentArgs.getIsFerry()) {
            return false;
        }
        return true;
    }

    public String getCourseId() {
        return (String) this.arguments.get("courseId");
    }

    /**
     * An absent flag reads as false; a present key must hold a Boolean, or the cast throws.
     */
    public boolean getIsFerry() {
        return this.arguments.containsKey("isFerry") ? ((Boolean) this.arguments.get("isFerry")).booleanValue() : false;
    }

    public boolean getIsNaviFree() {
        return this.arguments.containsKey("isNaviFree") ? ((Boolean) this.arguments.get("isNaviFree")).booleanValue() : false;
    }

    /**
     * Folds the three values with multiplier 31 in int arithmetic; for a course id whose hashCode
     * is 1 with both flags true, ((1 + 31) * 31 + 1) * 31 + 1 = 30784. Key presence is not hashed,
     * so instances that are unequal only by keys can share a hash.
     */
    public int hashCode() {
        return (((((getCourseId() != null ? getCourseId().hashCode() : 0) + 31) * 31) + (getIsNaviFree() ? 1 : 0)) * 31) + (getIsFerry() ? 1 : 0);
    }

    /**
     * courseId is written only when present, while both flags are always written, with false used
     * for an absent key.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("courseId")) {
            bundle.putString("courseId", (String) this.arguments.get("courseId"));
        }
        if (this.arguments.containsKey("isNaviFree")) {
            bundle.putBoolean("isNaviFree", ((Boolean) this.arguments.get("isNaviFree")).booleanValue());
        } else {
            bundle.putBoolean("isNaviFree", false);
        }
        if (this.arguments.containsKey("isFerry")) {
            bundle.putBoolean("isFerry", ((Boolean) this.arguments.get("isFerry")).booleanValue());
        } else {
            bundle.putBoolean("isFerry", false);
        }
        return bundle;
    }

    /**
     * Mirrors toBundle but stores the flags as Boolean objects; rebuilding each Boolean from its
     * unboxed value throws NullPointerException if the map holds null for that flag.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("courseId")) {
            savedStateHandle.set("courseId", (String) this.arguments.get("courseId"));
        }
        if (this.arguments.containsKey("isNaviFree")) {
            Boolean isNaviFree = Boolean.valueOf(((Boolean) this.arguments.get("isNaviFree")).booleanValue());
            isNaviFree.booleanValue();
            savedStateHandle.set("isNaviFree", isNaviFree);
        } else {
            savedStateHandle.set("isNaviFree", Boolean.FALSE);
        }
        if (this.arguments.containsKey("isFerry")) {
            Boolean isFerry = Boolean.valueOf(((Boolean) this.arguments.get("isFerry")).booleanValue());
            isFerry.booleanValue();
            savedStateHandle.set("isFerry", isFerry);
        } else {
            savedStateHandle.set("isFerry", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    public String toString() {
        return "FeatureCourseDetailFragmentArgs{courseId=" + getCourseId() + ", isNaviFree=" + getIsNaviFree() + ", isFerry=" + getIsFerry() + "}";
    }

    /**
     * A mutable map-backed builder; build copies the map, so one builder can produce several
     * independent args instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's map and keeps whichever keys it has.
         */
        public Builder(FeatureCourseDetailFragmentArgs featureCourseDetailFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(featureCourseDetailFragmentArgs.arguments);
        }

        /**
         * courseId is the only required argument, so it is checked here; the flags stay absent
         * until set, and absent flags read and serialize as false.
         */
        public Builder(String courseId) {
            this.arguments = new HashMap();
            if (courseId != null) {
                this.arguments.put("courseId", courseId);
                return;
            }
            throw new IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.");
        }

        public FeatureCourseDetailFragmentArgs build() {
            return new FeatureCourseDetailFragmentArgs(this.arguments);
        }

        public String getCourseId() {
            return (String) this.arguments.get("courseId");
        }

        public boolean getIsFerry() {
            return this.arguments.containsKey("isFerry") ? ((Boolean) this.arguments.get("isFerry")).booleanValue() : false;
        }

        public boolean getIsNaviFree() {
            return this.arguments.containsKey("isNaviFree") ? ((Boolean) this.arguments.get("isNaviFree")).booleanValue() : false;
        }

        /**
         * Rejects null with IllegalArgumentException, which keeps courseId non-null in every built
         * instance.
         */
        public Builder setCourseId(String courseId) {
            if (courseId != null) {
                this.arguments.put("courseId", courseId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.");
        }

        public Builder setIsFerry(boolean isFerry) {
            this.arguments.put("isFerry", Boolean.valueOf(isFerry));
            return this;
        }

        public Builder setIsNaviFree(boolean isNaviFree) {
            this.arguments.put("isNaviFree", Boolean.valueOf(isNaviFree));
            return this;
        }
    }
}
