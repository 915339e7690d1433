/*
 * Carries the seven navigation arguments of the spot detail screen in one HashMap keyed by
 * argument name, and converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle demand a non-null spot and fill every other key with its default when it is
 * absent. The Builder starts from a spot or from existing args, and build copies its map. toBundle
 * and toSavedStateHandle write defaults back for any absent key except spot. equals compares both
 * which keys are present and their values, so a missing key and a key holding the default value
 * are not equal.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

public class SpotDetailFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value; the values are Spot, SpotDetailFromType, Float,
     * BottomSheetStateParam, Date, Integer or MyRouteResult, and whether a key is present at all
     * counts in equals.
     */
    private final HashMap arguments;

    /**
     * Starts empty; fromBundle and fromSavedStateHandle then put all seven keys, using defaults
     * where needed, so getters on their results always find each key.
     */
    private SpotDetailFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the builder's map into a new HashMap so that later setter calls on the same Builder
     * do not change args that were already built.
     */
    private SpotDetailFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Reads the arguments from a Bundle. spot is required and must be non-null; from and
     * bottomSheetState may be absent but not null; arrivalTime and myRouteResult may be absent or
     * null. Any violation throws before an object is returned.
     */
    public static SpotDetailFragmentArgs fromBundle(Bundle bundle) {
        SpotDetailFragmentArgs spotDetailFragmentArgs = new SpotDetailFragmentArgs();
        // Bundle uses this class loader when it rebuilds Parcelable and Serializable values, so
        // setting the app's loader lets app classes such as Spot be read back.
        bundle.setClassLoader(SpotDetailFragmentArgs.class.getClassLoader());
        // A missing spot has no default, so the whole read fails with IllegalArgumentException
        // rather than producing args without a spot.
        if (bundle.containsKey("spot")) {
            // The class check depends only on the declared type, so for a given build it either
            // always passes or always throws UnsupportedOperationException; the same guard repeats
            // for each object-typed argument.
            if (Parcelable.class.isAssignableFrom(Spot.class) || Serializable.class.isAssignableFrom(Spot.class)) {
                Spot spot = (Spot) bundle.get("spot");
                if (spot == null) {
                    throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
                }
                spotDetailFragmentArgs.arguments.put("spot", spot);
            } else {
                throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"spot\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("from")) {
            if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                SpotDetailFromType spotDetailFromType = (SpotDetailFromType) bundle.get("from");
                if (spotDetailFromType == null) {
                    throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
                }
                spotDetailFragmentArgs.arguments.put("from", spotDetailFromType);
            } else {
                throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent from defaults to SpotDetailFromType.UNDEFINED, whereas a key that is
            // present but holds null throws.
            spotDetailFragmentArgs.arguments.put("from", SpotDetailFromType.UNDEFINED);
        }
        if (bundle.containsKey("direction")) {
            // getFloat returns 0.0f when the stored value is not a float, so a wrongly typed
            // direction reads the same as the absent default.
            float direction = bundle.getFloat("direction");
            spotDetailFragmentArgs.arguments.put("direction", Float.valueOf(direction));
        } else {
            spotDetailFragmentArgs.arguments.put("direction", Float.valueOf(0.0f));
        }
        if (bundle.containsKey("bottomSheetState")) {
            if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                BottomSheetStateParam bottomSheetStateParam = (BottomSheetStateParam) bundle.get("bottomSheetState");
                if (bottomSheetStateParam == null) {
                    throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
                }
                spotDetailFragmentArgs.arguments.put("bottomSheetState", bottomSheetStateParam);
            } else {
                throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent bottom sheet state defaults to HALF_EXPANDED.
            spotDetailFragmentArgs.arguments.put("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
        }
        if (bundle.containsKey("arrivalTime")) {
            if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
                // Unlike spot, from and bottomSheetState, arrivalTime has no null check, so a
                // present key holding null is stored as null, the same as the absent default.
                Date date = (Date) bundle.get("arrivalTime");
                spotDetailFragmentArgs.arguments.put("arrivalTime", date);
            } else {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            spotDetailFragmentArgs.arguments.put("arrivalTime", null);
        }
        if (bundle.containsKey("arrivalMinute")) {
            int arrivalMinute = bundle.getInt("arrivalMinute");
            spotDetailFragmentArgs.arguments.put("arrivalMinute", Integer.valueOf(arrivalMinute));
        } else {
            spotDetailFragmentArgs.arguments.put("arrivalMinute", 0);
        }
        if (bundle.containsKey("myRouteResult")) {
            if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                // Like arrivalTime, myRouteResult accepts null from a present key.
                MyRouteResult myRouteResult = (MyRouteResult) bundle.get("myRouteResult");
                spotDetailFragmentArgs.arguments.put("myRouteResult", myRouteResult);
            } else {
                throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            spotDetailFragmentArgs.arguments.put("myRouteResult", null);
        }
        return spotDetailFragmentArgs;
    }

    /**
     * Reads the same seven arguments from a SavedStateHandle with the same required spot, defaults
     * and null rules. There is no Parcelable or Serializable check here; each value is cast
     * directly, so a stored value of another type throws ClassCastException.
     */
    public static SpotDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SpotDetailFragmentArgs spotDetailFragmentArgs = new SpotDetailFragmentArgs();
        if (savedStateHandle.contains("spot")) {
            Spot spot = (Spot) savedStateHandle.get("spot");
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            spotDetailFragmentArgs.arguments.put("spot", spot);
        } else {
            throw new IllegalArgumentException("Required argument \"spot\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("from")) {
            SpotDetailFromType spotDetailFromType = (SpotDetailFromType) savedStateHandle.get("from");
            if (spotDetailFromType == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            spotDetailFragmentArgs.arguments.put("from", spotDetailFromType);
        } else {
            spotDetailFragmentArgs.arguments.put("from", SpotDetailFromType.UNDEFINED);
        }
        if (savedStateHandle.contains("direction")) {
            Float direction = (Float) savedStateHandle.get("direction");
            // The unboxed result is discarded; the call makes a present key holding null throw
            // NullPointerException here instead of later in getDirection.
            direction.floatValue();
            spotDetailFragmentArgs.arguments.put("direction", direction);
        } else {
            spotDetailFragmentArgs.arguments.put("direction", Float.valueOf(0.0f));
        }
        if (savedStateHandle.contains("bottomSheetState")) {
            BottomSheetStateParam bottomSheetStateParam = (BottomSheetStateParam) savedStateHandle.get("bottomSheetState");
            if (bottomSheetStateParam == null) {
                throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
            }
            spotDetailFragmentArgs.arguments.put("bottomSheetState", bottomSheetStateParam);
        } else {
            spotDetailFragmentArgs.arguments.put("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
        }
        if (savedStateHandle.contains("arrivalTime")) {
            Date date = (Date) savedStateHandle.get("arrivalTime");
            spotDetailFragmentArgs.arguments.put("arrivalTime", date);
        } else {
            spotDetailFragmentArgs.arguments.put("arrivalTime", null);
        }
        if (savedStateHandle.contains("arrivalMinute")) {
            Integer arrivalMinute = (Integer) savedStateHandle.get("arrivalMinute");
            // As with direction, a null Integer under a present key fails here on unboxing.
            arrivalMinute.intValue();
            spotDetailFragmentArgs.arguments.put("arrivalMinute", arrivalMinute);
        } else {
            spotDetailFragmentArgs.arguments.put("arrivalMinute", 0);
        }
        if (savedStateHandle.contains("myRouteResult")) {
            MyRouteResult myRouteResult = (MyRouteResult) savedStateHandle.get("myRouteResult");
            spotDetailFragmentArgs.arguments.put("myRouteResult", myRouteResult);
        } else {
            spotDetailFragmentArgs.arguments.put("myRouteResult", null);
        }
        return spotDetailFragmentArgs;
    }

    /**
     * The unboxing getters, this one and getDirection, throw NullPointerException if their key is
     * absent. That cannot happen for args from fromBundle or fromSavedStateHandle. For args from a
     * Builder, the matching setter must have been called first.
     */
    public int getArrivalMinute() {
        return ((Integer) this.arguments.get("arrivalMinute")).intValue();
    }

    public Date getArrivalTime() {
        return (Date) this.arguments.get("arrivalTime");
    }

    public BottomSheetStateParam getBottomSheetState() {
        return (BottomSheetStateParam) this.arguments.get("bottomSheetState");
    }

    public float getDirection() {
        return ((Float) this.arguments.get("direction")).floatValue();
    }

    public SpotDetailFromType getFrom() {
        return (SpotDetailFromType) this.arguments.get("from");
    }

    public MyRouteResult getMyRouteResult() {
        return (MyRouteResult) this.arguments.get("myRouteResult");
    }

    /**
     * Non-null for every instance, since fromBundle, fromSavedStateHandle and every Builder path
     * reject a null spot.
     */
    public Spot getSpot() {
        return (Spot) this.arguments.get("spot");
    }

    /**
     * Folds the values in declaration order as h =
     * ((((((spot+31)*31+from)*31+direction)*31+sheet)*31+time)*31+minute)*31+route, with null
     * objects counting 0 and int arithmetic wrapping on overflow. For example, spot hash 1 and
     * from hash 2 give (1+31)*31+2 = 994 before the direction term. Only values are hashed, not
     * which keys are present.
     */
    @Override
    public int hashCode() {
        int hashCode = 0;
        int hashCode2 = (((((((((((((getSpot() != null ? getSpot().hashCode() : 0) + 31) * 31) + (getFrom() != null ? getFrom().hashCode() : 0)) * 31) + Float.floatToIntBits(getDirection())) * 31) + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0)) * 31) + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0)) * 31) + getArrivalMinute()) * 31);
        // myRouteResult is added after the final multiply, so its hash enters unscaled.
        if (getMyRouteResult() != null) {
            hashCode = getMyRouteResult().hashCode();
        }
        return hashCode2 + hashCode;
    }

    /**
     * Writes a new Bundle. spot is written only if present, while each other absent key gets its
     * default (UNDEFINED, 0.0f, HALF_EXPANDED, null, 0, null). So args built with only a spot
     * still give a Bundle that passes fromBundle's presence and null checks.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("spot")) {
            Spot spot = (Spot) this.arguments.get("spot");
            // Parcelable is tried first. A null value also takes this branch because casting null
            // succeeds for any class, so Serializable is used only for non-null values of a
            // non-Parcelable type.
            if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
                bundle.putParcelable("spot", Parcelable.class.cast(spot));
            } else if (Serializable.class.isAssignableFrom(Spot.class)) {
                bundle.putSerializable("spot", Serializable.class.cast(spot));
            } else {
                throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("from")) {
            SpotDetailFromType spotDetailFromType = (SpotDetailFromType) this.arguments.get("from");
            if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || spotDetailFromType == null) {
                bundle.putParcelable("from", Parcelable.class.cast(spotDetailFromType));
            } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                bundle.putSerializable("from", Serializable.class.cast(spotDetailFromType));
            } else {
                throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("from", SpotDetailFromType.UNDEFINED);
        }
        if (this.arguments.containsKey("direction")) {
            bundle.putFloat("direction", ((Float) this.arguments.get("direction")).floatValue());
        } else {
            bundle.putFloat("direction", 0.0f);
        }
        if (this.arguments.containsKey("bottomSheetState")) {
            BottomSheetStateParam bottomSheetStateParam = (BottomSheetStateParam) this.arguments.get("bottomSheetState");
            if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetStateParam == null) {
                bundle.putParcelable("bottomSheetState", Parcelable.class.cast(bottomSheetStateParam));
            } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                bundle.putSerializable("bottomSheetState", Serializable.class.cast(bottomSheetStateParam));
            } else {
                throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
        }
        if (this.arguments.containsKey("arrivalTime")) {
            Date date = (Date) this.arguments.get("arrivalTime");
            // java.util.Date implements Serializable but not Parcelable, so a non-null arrival
            // time goes through putSerializable and a null one through putParcelable with null.
            if (Parcelable.class.isAssignableFrom(Date.class) || date == null) {
                bundle.putParcelable("arrivalTime", Parcelable.class.cast(date));
            } else if (Serializable.class.isAssignableFrom(Date.class)) {
                bundle.putSerializable("arrivalTime", Serializable.class.cast(date));
            } else {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent arrivalTime is still written as a present key holding null, which matches
            // what fromBundle stores as its default.
            bundle.putSerializable("arrivalTime", null);
        }
        if (this.arguments.containsKey("arrivalMinute")) {
            bundle.putInt("arrivalMinute", ((Integer) this.arguments.get("arrivalMinute")).intValue());
        } else {
            bundle.putInt("arrivalMinute", 0);
        }
        if (this.arguments.containsKey("myRouteResult")) {
            MyRouteResult myRouteResult = (MyRouteResult) this.arguments.get("myRouteResult");
            if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
                bundle.putParcelable("myRouteResult", Parcelable.class.cast(myRouteResult));
            } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                bundle.putSerializable("myRouteResult", Serializable.class.cast(myRouteResult));
            } else {
                throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("myRouteResult", null);
        }
        return bundle;
    }

    /**
     * Mirrors toBundle for a SavedStateHandle: the same branch order, the same defaults for absent
     * keys, and spot left out when absent. The Parcelable and Serializable casts only narrow the
     * static type passed to set.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("spot")) {
            Spot spot = (Spot) this.arguments.get("spot");
            if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
                savedStateHandle.set("spot", Parcelable.class.cast(spot));
            } else if (Serializable.class.isAssignableFrom(Spot.class)) {
                savedStateHandle.set("spot", Serializable.class.cast(spot));
            } else {
                throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("from")) {
            SpotDetailFromType spotDetailFromType = (SpotDetailFromType) this.arguments.get("from");
            if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || spotDetailFromType == null) {
                savedStateHandle.set("from", Parcelable.class.cast(spotDetailFromType));
            } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                savedStateHandle.set("from", Serializable.class.cast(spotDetailFromType));
            } else {
                throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            savedStateHandle.set("from", SpotDetailFromType.UNDEFINED);
        }
        if (this.arguments.containsKey("direction")) {
            Float direction = (Float) this.arguments.get("direction");
            // The unboxed value is discarded; the call only fails on a null Float before it is
            // stored.
            direction.floatValue();
            savedStateHandle.set("direction", direction);
        } else {
            savedStateHandle.set("direction", Float.valueOf(0.0f));
        }
        if (this.arguments.containsKey("bottomSheetState")) {
            BottomSheetStateParam bottomSheetStateParam = (BottomSheetStateParam) this.arguments.get("bottomSheetState");
            if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetStateParam == null) {
                savedStateHandle.set("bottomSheetState", Parcelable.class.cast(bottomSheetStateParam));
            } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                savedStateHandle.set("bottomSheetState", Serializable.class.cast(bottomSheetStateParam));
            } else {
                throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            savedStateHandle.set("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
        }
        if (this.arguments.containsKey("arrivalTime")) {
            Date date = (Date) this.arguments.get("arrivalTime");
            if (Parcelable.class.isAssignableFrom(Date.class) || date == null) {
                savedStateHandle.set("arrivalTime", Parcelable.class.cast(date));
            } else if (Serializable.class.isAssignableFrom(Date.class)) {
                savedStateHandle.set("arrivalTime", Serializable.class.cast(date));
            } else {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            savedStateHandle.set("arrivalTime", null);
        }
        if (this.arguments.containsKey("arrivalMinute")) {
            Integer arrivalMinute = (Integer) this.arguments.get("arrivalMinute");
            arrivalMinute.intValue();
            savedStateHandle.set("arrivalMinute", arrivalMinute);
        } else {
            savedStateHandle.set("arrivalMinute", 0);
        }
        if (this.arguments.containsKey("myRouteResult")) {
            MyRouteResult myRouteResult = (MyRouteResult) this.arguments.get("myRouteResult");
            if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
                savedStateHandle.set("myRouteResult", Parcelable.class.cast(myRouteResult));
            } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                savedStateHandle.set("myRouteResult", Serializable.class.cast(myRouteResult));
            } else {
                throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            savedStateHandle.set("myRouteResult", null);
        }
        return savedStateHandle;
    }

    /**
     * Two args are equal only if, key by key, both hold the key or both lack it, and the values
     * match, where a null object matches only null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SpotDetailFragmentArgs spotDetailFragmentArgs = (SpotDetailFragmentArgs) obj;
        if (this.arguments.containsKey("spot") != spotDetailFragmentArgs.arguments.containsKey("spot")) {
            return false;
        }
        if (getSpot() != null ? !getSpot().equals(spotDetailFragmentArgs.getSpot()) : spotDetailFragmentArgs.getSpot() != null) {
            return false;
        }
        if (this.arguments.containsKey("from") != spotDetailFragmentArgs.arguments.containsKey("from")) {
            return false;
        }
        if (getFrom() != null ? !getFrom().equals(spotDetailFragmentArgs.getFrom()) : spotDetailFragmentArgs.getFrom() != null) {
            return false;
        }
        if (this.arguments.containsKey("direction") != spotDetailFragmentArgs.arguments.containsKey("direction")) {
            return false;
        }
        // Float.compare, rather than !=, treats NaN as equal to NaN and 0.0f as unequal to -0.0f.
        // This matches Float.floatToIntBits in hashCode, so equal args hash alike.
        if (Float.compare(spotDetailFragmentArgs.getDirection(), getDirection()) != 0) {
            return false;
        }
        if (this.arguments.containsKey("bottomSheetState") != spotDetailFragmentArgs.arguments.containsKey("bottomSheetState")) {
            return false;
        }
        if (getBottomSheetState() != null ? !getBottomSheetState().equals(spotDetailFragmentArgs.getBottomSheetState()) : spotDetailFragmentArgs.getBottomSheetState() != null) {
            return false;
        }
        if (this.arguments.containsKey("arrivalTime") != spotDetailFragmentArgs.arguments.containsKey("arrivalTime")) {
            return false;
        }
        if (getArrivalTime() != null ? !getArrivalTime().equals(spotDetailFragmentArgs.getArrivalTime()) : spotDetailFragmentArgs.getArrivalTime() != null) {
            return false;
        }
        if (this.arguments.containsKey("arrivalMinute") != spotDetailFragmentArgs.arguments.containsKey("arrivalMinute")) {
            return false;
        }
        if (getArrivalMinute() != spotDetailFragmentArgs.getArrivalMinute()) {
            return false;
        }
        if (this.arguments.containsKey("myRouteResult") != spotDetailFragmentArgs.arguments.containsKey("myRouteResult")) {
            return false;
        }
        if (getMyRouteResult() != null ? !getMyRouteResult().equals(spotDetailFragmentArgs.getMyRouteResult()) : spotDetailFragmentArgs.getMyRouteResult() != null) {
            return false;
        }
        return true;
    }

    /**
     * Prints every argument in declaration order; like the unboxing getters, it needs the
     * direction and arrivalMinute keys to be present.
     */
    @Override
    public String toString() {
        return "SpotDetailFragmentArgs{spot=" + getSpot() + ", from=" + getFrom() + ", direction=" + getDirection() + ", bottomSheetState=" + getBottomSheetState() + ", arrivalTime=" + getArrivalTime() + ", arrivalMinute=" + getArrivalMinute() + ", myRouteResult=" + getMyRouteResult() + "}";
    }

    /**
     * Mutable builder over its own HashMap; each setter returns this for chaining, and build
     * snapshots the map into new args.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the map of existing args, keeping their present and absent keys, so setters here
         * leave the source args unchanged.
         */
        public Builder(SpotDetailFragmentArgs spotDetailFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(spotDetailFragmentArgs.arguments);
        }

        /**
         * Starts with only spot. The other keys stay absent until their setters run, and toBundle
         * or toSavedStateHandle later supply defaults for them.
         */
        public Builder(Spot spot) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (spot != null) {
                hashMap.put("spot", spot);
                return;
            }
            throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
        }

        /**
         * Can be called more than once; each call copies the current map, so args built earlier
         * are not affected by later setters.
         */
        public SpotDetailFragmentArgs build() {
            return new SpotDetailFragmentArgs(this.arguments);
        }

        /**
         * Throws NullPointerException on unboxing unless arrivalMinute was set or copied from
         * existing args; getDirection has the same precondition.
         */
        public int getArrivalMinute() {
            return ((Integer) this.arguments.get("arrivalMinute")).intValue();
        }

        public Date getArrivalTime() {
            return (Date) this.arguments.get("arrivalTime");
        }

        public BottomSheetStateParam getBottomSheetState() {
            return (BottomSheetStateParam) this.arguments.get("bottomSheetState");
        }

        public float getDirection() {
            return ((Float) this.arguments.get("direction")).floatValue();
        }

        public SpotDetailFromType getFrom() {
            return (SpotDetailFromType) this.arguments.get("from");
        }

        public MyRouteResult getMyRouteResult() {
            return (MyRouteResult) this.arguments.get("myRouteResult");
        }

        public Spot getSpot() {
            return (Spot) this.arguments.get("spot");
        }

        public Builder setArrivalMinute(int arrivalMinute) {
            this.arguments.put("arrivalMinute", Integer.valueOf(arrivalMinute));
            return this;
        }

        /**
         * Accepts null, which stores a present key holding null rather than removing the key.
         */
        public Builder setArrivalTime(Date date) {
            this.arguments.put("arrivalTime", date);
            return this;
        }

        /**
         * Rejects null, matching the non-null rule that fromBundle enforces for bottomSheetState;
         * setFrom and setSpot apply the same rule.
         */
        public Builder setBottomSheetState(BottomSheetStateParam bottomSheetStateParam) {
            if (bottomSheetStateParam != null) {
                this.arguments.put("bottomSheetState", bottomSheetStateParam);
                return this;
            }
            throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
        }

        public Builder setDirection(float f) {
            this.arguments.put("direction", Float.valueOf(f));
            return this;
        }

        public Builder setFrom(SpotDetailFromType spotDetailFromType) {
            if (spotDetailFromType != null) {
                this.arguments.put("from", spotDetailFromType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
        }

        /**
         * Accepts null, like setArrivalTime.
         */
        public Builder setMyRouteResult(MyRouteResult myRouteResult) {
            this.arguments.put("myRouteResult", myRouteResult);
            return this;
        }

        public Builder setSpot(Spot spot) {
            if (spot != null) {
                this.arguments.put("spot", spot);
                return this;
            }
            throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
        }
    }
}
