/*
 * Builds the navigation action from the whole-route-map screen to the route opinion screen. The
 * static factory creates a ToRouteOpinion that holds routeData and backPageId in a map. Optional
 * setters add or replace entries, including isShowMainMenu, which the factory never sets.
 * getArguments turns the map into the Bundle that navigation passes on, and equals, hashCode and
 * toString read through the getters.
 */
package com.sysazo.local.bike.presentation.wholeroutemap;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.opinion.RouteOpinionData;

import java.io.Serializable;
import java.util.HashMap;

public class WholeRouteMapFragmentDirections {
    /**
     * Private, so the class is used only through its static factory.
     */
    private WholeRouteMapFragmentDirections() {
    }

    public static ToRouteOpinion toRouteOpinion(RouteOpinionData routeOpinionData, int backPageId) {
        return new ToRouteOpinion(routeOpinionData, backPageId);
    }

    public static class ToRouteOpinion implements NavDirections {
        private final HashMap arguments;

        /**
         * Both required arguments are put, even a null routeData. backPageId always holds a
         * non-null Integer, since setBackPageId also takes a primitive int, so the unboxing in
         * getBackPageId has a value.
         */
        private ToRouteOpinion(RouteOpinionData routeOpinionData, int backPageId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("routeData", routeOpinionData);
            hashMap.put("backPageId", Integer.valueOf(backPageId));
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToRouteOpinion toRouteOpinion = (ToRouteOpinion) obj;
            // isShowMainMenu is absent unless setIsShowMainMenu ran, so two actions with identical
            // values differ when only one had it set, even to false. The action id term always
            // matches for this class.
            return this.arguments.containsKey("isShowMainMenu") == toRouteOpinion.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == toRouteOpinion.getIsShowMainMenu() && this.arguments.containsKey("routeData") == toRouteOpinion.arguments.containsKey("routeData") && (getRouteData() == null ? toRouteOpinion.getRouteData() == null : getRouteData().equals(toRouteOpinion.getRouteData())) && this.arguments.containsKey("backPageId") == toRouteOpinion.arguments.containsKey("backPageId") && getBackPageId() == toRouteOpinion.getBackPageId() && getActionId() == toRouteOpinion.getActionId();
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.toRouteOpinion;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // isShowMainMenu is written even when unset, as false.
            if (this.arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                bundle.putBoolean("isShowMainMenu", false);
            }
            if (this.arguments.containsKey("routeData")) {
                RouteOpinionData routeOpinionData = (RouteOpinionData) this.arguments.get("routeData");
                // Both checks test the declared class, not the value, so every call takes the same
                // branch. A null routeData always goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(RouteOpinionData.class) || routeOpinionData == null) {
                    bundle.putParcelable("routeData", Parcelable.class.cast(routeOpinionData));
                } else if (Serializable.class.isAssignableFrom(RouteOpinionData.class)) {
                    bundle.putSerializable("routeData", Serializable.class.cast(routeOpinionData));
                } else {
                    // Reached only for a non-null value when RouteOpinionData implements neither
                    // interface.
                    throw new UnsupportedOperationException(RouteOpinionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Always true for instances from the factory, since the constructor puts backPageId.
            if (this.arguments.containsKey("backPageId")) {
                bundle.putInt("backPageId", ((Integer) this.arguments.get("backPageId")).intValue());
            }
            return bundle;
        }

        public int getBackPageId() {
            return ((Integer) this.arguments.get("backPageId")).intValue();
        }

        public boolean getIsShowMainMenu() {
            // Returns the default, false, unless setIsShowMainMenu was called.
            if (!this.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public RouteOpinionData getRouteData() {
            return (RouteOpinionData) this.arguments.get("routeData");
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Example with isShowMainMenu unset, routeData null and backPageId 2: (0+31)*31=961,
            // 961*31=29791, plus 2 gives 29793, times 31 gives 923583, and the action id is added
            // last.
            return (((((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getRouteData() != null ? getRouteData().hashCode() : 0)) * 31) + getBackPageId()) * 31) + getActionId();
        }

        /**
         * Setters change this action in place and return it for chaining, so a caller can adjust
         * the factory's result before navigating.
         */
        public ToRouteOpinion setBackPageId(int backPageId) {
            this.arguments.put("backPageId", Integer.valueOf(backPageId));
            return this;
        }

        public ToRouteOpinion setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public ToRouteOpinion setRouteData(RouteOpinionData routeOpinionData) {
            this.arguments.put("routeData", routeOpinionData);
            return this;
        }

        @Override // java.lang.Object
        public String toString() {
            return "ToRouteOpinion(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", routeData=" + getRouteData() + ", backPageId=" + getBackPageId() + "}";
        }
    }
}
