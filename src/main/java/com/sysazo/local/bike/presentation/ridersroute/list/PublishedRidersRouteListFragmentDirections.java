/*
 * Builds the navigation actions that leave the route list screen. One goes to the filter
 * destination with no arguments. The other goes to the route search result and carries a required
 * param and an optional from value. ToRouteSearchResult keeps its arguments in a map keyed by
 * their bundle names, rejects nulls in its constructor and setters, and converts them to a Bundle
 * in getArguments, writing UNDEFINED for from when it was never set. equals and hashCode cover the
 * stored arguments and the action id, so two directions built with equal values are
 * interchangeable.
 */
package com.sysazo.local.bike.presentation.ridersroute.list;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PublishedRidersRouteListFragmentDirections {
    private PublishedRidersRouteListFragmentDirections() {
    }

    public static NavDirections toPublishedRidersRouteFilter() {
        return new ActionOnlyNavDirections(R.id.toPublishedRidersRouteFilter);
    }

    public static ToRouteSearchResult toRouteSearchResult(RouteSearchParam routeSearchParam) {
        return new ToRouteSearchResult(routeSearchParam);
    }

    public static class ToRouteSearchResult implements NavDirections {
        /**
         * Holds only the keys that have been set, so whether "from" is present is tracked apart
         * from its value, and getArguments and equals both rely on that.
         */
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.toRouteSearchResult;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("param")) {
                RouteSearchParam routeSearchParam = (RouteSearchParam) this.arguments.get("param");
                // The choice is made on the declared class, not the instance: putParcelable if
                // RouteSearchParam implements Parcelable, otherwise putSerializable.
                if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || routeSearchParam == null) {
                    bundle.putParcelable("param", Parcelable.class.cast(routeSearchParam));
                } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
                    bundle.putSerializable("param", Serializable.class.cast(routeSearchParam));
                } else {
                    // Raised when getArguments is called, not when the directions are built, so a
                    // wrong type only surfaces at navigation.
                    throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("from")) {
                RouteResultFromType routeResultFromType = (RouteResultFromType) this.arguments.get("from");
                // Same class-based choice as for param; an enum reaches the Serializable branch
                // because enums are serializable.
                if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || routeResultFromType == null) {
                    bundle.putParcelable("from", Parcelable.class.cast(routeResultFromType));
                } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                    bundle.putSerializable("from", Serializable.class.cast(routeResultFromType));
                } else {
                    throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default origin when none was set
                bundle.putSerializable("from", RouteResultFromType.UNDEFINED);
            }
            return bundle;
        }

        /**
         * Returns null when setFrom was never called, even though getArguments writes UNDEFINED
         * for that case.
         */
        public RouteResultFromType getFrom() {
            return (RouteResultFromType) this.arguments.get("from");
        }

        public RouteSearchParam getParam() {
            return (RouteSearchParam) this.arguments.get("param");
        }

        @Override
        public int hashCode() {
            // Computes ((p + 31) * 31 + f) * 31 + id, using 0 for a null hash; for example p = 1
            // with from unset gives (32 * 31 + 0) * 31 = 30752, plus the action id.
            return (((((getParam() != null ? getParam().hashCode() : 0) + 31) * 31) + (getFrom() != null ? getFrom().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Reachable only through toRouteSearchResult, so every instance starts with a non-null
         * param.
         */
        private ToRouteSearchResult(RouteSearchParam routeSearchParam) {
            this.arguments = new HashMap();
            if (routeSearchParam != null) {
                this.arguments.put("param", routeSearchParam);
                return;
            }
            throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
        }

        /**
         * Returns this for chaining; a null argument throws and leaves the stored value unchanged.
         */
        public ToRouteSearchResult setFrom(RouteResultFromType routeResultFromType) {
            if (routeResultFromType != null) {
                this.arguments.put("from", routeResultFromType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
        }

        public ToRouteSearchResult setParam(RouteSearchParam routeSearchParam) {
            if (routeSearchParam != null) {
                this.arguments.put("param", routeSearchParam);
                return this;
            }
            throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ToRouteSearchResult(actionId=" + getActionId() + "){param=" + getParam() + ", from=" + getFrom() + "}";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToRouteSearchResult toRouteSearchResult = (ToRouteSearchResult) obj;
            // Each key's presence is compared before its value, so an unset from never equals one
            // that was set.
            if (this.arguments.containsKey("param") != toRouteSearchResult.arguments.containsKey("param")) {
                return false;
            }
            if (getParam() != null ? !getParam().equals(toRouteSearchResult.getParam()) : toRouteSearchResult.getParam() != null) {
                return false;
            }
            if (this.arguments.containsKey("from") != toRouteSearchResult.arguments.containsKey("from")) {
                return false;
            }
            if (getFrom() != null ? !getFrom().equals(toRouteSearchResult.getFrom()) : toRouteSearchResult.getFrom() != null) {
                return false;
            }
            if (getActionId() == toRouteSearchResult.getActionId()) {
                return true;
            }
            return false;
        }
    }
}
