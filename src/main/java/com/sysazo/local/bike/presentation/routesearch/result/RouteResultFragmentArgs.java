/*
 * Navigation arguments for the route result screen, kept in a private map under the keys "param"
 * (a required RouteSearchParam) and "from" (a RouteResultFromType). Instances come from fromBundle
 * or fromSavedStateHandle, which validate both keys and fill a missing "from" with UNDEFINED, or
 * from Builder. toBundle and toSavedStateHandle write both keys back, so a later read always finds
 * "from". equals and hashCode look at the stored values.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sysazo.local.bike.data.route.result.RouteResultFromType;

import java.io.Serializable;
import java.util.HashMap;

public class RouteResultFragmentArgs implements NavArgs {
    /**
     * Every shown path that puts a key rejects null first, so a value here is never null. A key
     * can still be absent, which equals and toBundle treat differently from a present key.
     */
    private final HashMap arguments = new HashMap();

    private RouteResultFragmentArgs() {
    }

    /**
     * Copies the given map's entries into this instance's own map, so later builder changes do not
     * reach it. The values themselves are shared.
     */
    private RouteResultFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Throws IllegalArgumentException if "param" is missing or null, or if "from" is present but
     * null. Throws UnsupportedOperationException if a declared type is neither Parcelable nor
     * Serializable.
     */
    public static RouteResultFragmentArgs fromBundle(Bundle bundle) {
        RouteSearchParam routeSearchParam;
        RouteResultFragmentArgs routeResultFragmentArgs = new RouteResultFragmentArgs();
        // Setting the class loader before bundle.get lets the Bundle unmarshal the app's own
        // Parcelable or Serializable classes.
        bundle.setClassLoader(RouteResultFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("param")) {
            throw new IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue");
        }
        // This tests the declared class, not the value, so it gives the same answer on every call.
        if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
            // A value of another type under "param" fails this cast with ClassCastException, not
            // with the IllegalArgumentException below.
            routeSearchParam = (RouteSearchParam) bundle.get("param");
            if (routeSearchParam == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        routeResultFragmentArgs.arguments.put("param", routeSearchParam);
        if (bundle.containsKey("from")) {
            if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                RouteResultFromType routeResultFromType = (RouteResultFromType) bundle.get("from");
                if (routeResultFromType == null) {
                    throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
                }
                routeResultFragmentArgs.arguments.put("from", routeResultFromType);
                return routeResultFragmentArgs;
            }
            throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // With no "from" key, UNDEFINED is stored instead, so getFrom never returns null on an
        // instance made here.
        routeResultFragmentArgs.arguments.put("from", RouteResultFromType.UNDEFINED);
        return routeResultFragmentArgs;
    }

    /**
     * Follows the same rules as fromBundle, but reads from a SavedStateHandle and performs no
     * Parcelable or Serializable check on the types.
     */
    public static RouteResultFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RouteSearchParam routeSearchParam;
        RouteResultFragmentArgs routeResultFragmentArgs = new RouteResultFragmentArgs();
        if (!savedStateHandle.contains("param")) {
            throw new IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue");
        }
        routeSearchParam = (RouteSearchParam) savedStateHandle.get("param");
        if (routeSearchParam == null) {
            throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
        }
        routeResultFragmentArgs.arguments.put("param", routeSearchParam);
        if (savedStateHandle.contains("from")) {
            RouteResultFromType routeResultFromType = (RouteResultFromType) savedStateHandle.get("from");
            if (routeResultFromType == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            routeResultFragmentArgs.arguments.put("from", routeResultFromType);
            return routeResultFragmentArgs;
        }
        routeResultFragmentArgs.arguments.put("from", RouteResultFromType.UNDEFINED);
        return routeResultFragmentArgs;
    }

    /**
     * Instances are equal when they hold the same keys with equal values. One built by Builder
     * without setFrom lacks "from", so it is not equal to its own toBundle and fromBundle round
     * trip, which adds from=UNDEFINED.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RouteResultFragmentArgs routeResultFragmentArgs = (RouteResultFragmentArgs) obj;
        if (this.arguments.containsKey("param") != routeResultFragmentArgs.arguments.containsKey("param")) {
            return false;
        }
        if (getParam() != null ? !getParam().equals(routeResultFragmentArgs.getParam()) : routeResultFragmentArgs.getParam() != null) {
            return false;
        }
        if (this.arguments.containsKey("from") != routeResultFragmentArgs.arguments.containsKey("from")) {
            return false;
        }
        return getFrom() == null ? routeResultFragmentArgs.getFrom() == null : getFrom().equals(routeResultFragmentArgs.getFrom());
    }

    public RouteResultFromType getFrom() {
        return (RouteResultFromType) this.arguments.get("from");
    }

    public RouteSearchParam getParam() {
        return (RouteSearchParam) this.arguments.get("param");
    }

    @Override
    public int hashCode() {
        // The hash starts at 31 and multiplies. With param hashing to 5 and from to 7, it gives (5
        // + 31) * 31 + 7 = 1123, and with both absent it gives 961. Equal instances always hash
        // the same.
        return (((getParam() != null ? getParam().hashCode() : 0) + 31) * 31) + (getFrom() != null ? getFrom().hashCode() : 0);
    }

    /**
     * Writes with putParcelable when the declared type is Parcelable and with putSerializable when
     * it is only Serializable.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("param")) {
            RouteSearchParam routeSearchParam = (RouteSearchParam) this.arguments.get("param");
            // A null value also takes the putParcelable path, because Parcelable.class.cast(null)
            // returns null without a type check.
            if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || routeSearchParam == null) {
                bundle.putParcelable("param", Parcelable.class.cast(routeSearchParam));
            } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
                bundle.putSerializable("param", Serializable.class.cast(routeSearchParam));
            } else {
                throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("from")) {
            RouteResultFromType routeResultFromType = (RouteResultFromType) this.arguments.get("from");
            if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || routeResultFromType == null) {
                bundle.putParcelable("from", Parcelable.class.cast(routeResultFromType));
            } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                bundle.putSerializable("from", Serializable.class.cast(routeResultFromType));
            } else {
                throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent "from" is written as UNDEFINED through putSerializable, so the Bundle
            // always carries the key.
            bundle.putSerializable("from", RouteResultFromType.UNDEFINED);
        }
        return bundle;
    }

    /**
     * Makes the same type choices as toBundle and uses the same UNDEFINED default for a missing
     * "from".
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("param")) {
            RouteSearchParam routeSearchParam = (RouteSearchParam) this.arguments.get("param");
            if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || routeSearchParam == null) {
                savedStateHandle.set("param", Parcelable.class.cast(routeSearchParam));
            } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
                savedStateHandle.set("param", Serializable.class.cast(routeSearchParam));
            } else {
                throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("from")) {
            RouteResultFromType routeResultFromType = (RouteResultFromType) this.arguments.get("from");
            if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || routeResultFromType == null) {
                savedStateHandle.set("from", Parcelable.class.cast(routeResultFromType));
            } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                savedStateHandle.set("from", Serializable.class.cast(routeResultFromType));
            } else {
                throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            savedStateHandle.set("from", RouteResultFromType.UNDEFINED);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // An absent key prints as null, because the getters read the map directly.
        return "RouteResultFragmentArgs{param=" + getParam() + ", from=" + getFrom() + "}";
    }

    /**
     * The RouteSearchParam constructor always sets "param", while "from" stays absent until
     * setFrom is called or an existing instance is copied.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the source's entries, so setters change only the builder and leave
         * the source instance as it was.
         */
        public Builder(RouteResultFragmentArgs routeResultFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(routeResultFragmentArgs.arguments);
        }

        public Builder(RouteSearchParam routeSearchParam) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (routeSearchParam != null) {
                hashMap.put("param", routeSearchParam);
                return;
            }
            throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call creates a new instance with its own copy of the map, so one builder can yield
         * several independent results.
         */
        public RouteResultFragmentArgs build() {
            return new RouteResultFragmentArgs(this.arguments);
        }

        public RouteResultFromType getFrom() {
            return (RouteResultFromType) this.arguments.get("from");
        }

        public RouteSearchParam getParam() {
            return (RouteSearchParam) this.arguments.get("param");
        }

        /**
         * Both setters reject null with IllegalArgumentException and return this, so calls can be
         * chained.
         */
        public Builder setFrom(RouteResultFromType routeResultFromType) {
            if (routeResultFromType != null) {
                this.arguments.put("from", routeResultFromType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
        }

        public Builder setParam(RouteSearchParam routeSearchParam) {
            if (routeSearchParam != null) {
                this.arguments.put("param", routeSearchParam);
                return this;
            }
            throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
        }
    }
}
