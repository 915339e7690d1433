/*
 * Builds the navigation action from the feature course detail screen to the route search result
 * screen. The static factory takes the required RouteSearchParam, the optional "from" value is set
 * afterwards, and getArguments turns the stored map into the Bundle that the navigation library
 * reads together with getActionId. Both arguments are checked for null on entry, so the map never
 * holds null for them.
 */
package com.sysazo.local.bike.presentation.featurecourse;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class FeatureCourseDetailFragmentDirections {
    /**
     * The private constructor leaves the static factory as the only way in.
     */
    private FeatureCourseDetailFragmentDirections() {
    }

    public static ToRouteSearchResult toRouteSearchResult(RouteSearchParam routeSearchParam) {
        return new ToRouteSearchResult(routeSearchParam);
    }

    /**
     * A map-backed argument holder; "param" is always present after construction, while "from"
     * appears only after setFrom is called.
     */
    public static class ToRouteSearchResult implements NavDirections {
        private final HashMap arguments;

        private ToRouteSearchResult(RouteSearchParam routeSearchParam) {
            this.arguments = new HashMap();
            if (routeSearchParam != null) {
                this.arguments.put("param", routeSearchParam);
                return;
            }
            throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
        }

        /**
         * Two directions are equal when each key is present in both or in neither, their values
         * are equal and the action ids match; the action id is a constant, so that last check
         * holds for any two instances.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToRouteSearchResult toRouteSearchResult = (ToRouteSearchResult) obj;
            if (this.arguments.containsKey("param") != toRouteSearchResult.arguments.containsKey("param")) {
                return false;
            }
            if (getParam() == null ? toRouteSearchResult.getParam() != null : !getParam().equals(toRouteSearchResult.getParam())) {
                return false;
            }
            if (this.arguments.containsKey("from") != toRouteSearchResult.arguments.containsKey("from")) {
                return false;
            }
            if (getFrom() == null ? toRouteSearchResult.getFrom() != null : !getFrom().equals(toRouteSearchResult.getFrom())) {
                return false;
            }
            if (getActionId() == toRouteSearchResult.getActionId()) {
                return true;
            }
            return false;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.toRouteSearchResult;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("param")) {
                RouteSearchParam routeSearchParam = (RouteSearchParam) this.arguments.get("param");
                // Picks the Bundle entry type from the declared class: Parcelable if
                // RouteSearchParam implements it, else Serializable, else
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || routeSearchParam == null) {
                    bundle.putParcelable("param", Parcelable.class.cast(routeSearchParam));
                } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
                    bundle.putSerializable("param", Serializable.class.cast(routeSearchParam));
                } else {
                    throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The same choice is made for "from", using the declared RouteResultFromType class.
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
                // If setFrom was never called, the bundle still carries "from" as
                // RouteResultFromType.UNDEFINED, so the destination always finds the key.
                bundle.putSerializable("from", RouteResultFromType.UNDEFINED);
            }
            return bundle;
        }

        /**
         * Returns null until setFrom is called, even though getArguments writes UNDEFINED in that
         * case.
         */
        public RouteResultFromType getFrom() {
            return (RouteResultFromType) this.arguments.get("from");
        }

        public RouteSearchParam getParam() {
            return (RouteSearchParam) this.arguments.get("param");
        }

        /**
         * Folds param, from and action id with multiplier 31; a zero action id adds 0, which
         * equals adding the id itself. For a param hash of 2, no from and action id 5: ((2 + 31) *
         * 31 + 0) * 31 + 5 = 31718.
         */
        @Override
        public int hashCode() {
            int paramHash;
            int actionIdHash = 0;
            if (getParam() != null) {
                paramHash = getParam().hashCode();
            } else {
                paramHash = 0;
            }
            int result = (((paramHash + 31) * 31) + (getFrom() != null ? getFrom().hashCode() : 0)) * 31;
            if (getActionId() != 0) {
                actionIdHash = getActionId();
            }
            return result + actionIdHash;
        }

        /**
         * Rejects null with IllegalArgumentException and returns this, so calls can be chained
         * after toRouteSearchResult.
         */
        public ToRouteSearchResult setFrom(RouteResultFromType routeResultFromType) {
            if (routeResultFromType != null) {
                this.arguments.put("from", routeResultFromType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
        }

        /**
         * Replaces the param given to the factory, with the same null check.
         */
        public ToRouteSearchResult setParam(RouteSearchParam routeSearchParam) {
            if (routeSearchParam != null) {
                this.arguments.put("param", routeSearchParam);
                return this;
            }
            throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
        }

        public String toString() {
            return "ToRouteSearchResult(actionId=" + getActionId() + "){param=" + getParam() + ", from=" + getFrom() + "}";
        }
    }
}
