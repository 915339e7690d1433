/*
 * Builds the navigation actions that leave the saved-route screen. Each of the five static
 * factories returns a new NavDirections object that pairs one fixed action id from R.id with a
 * private map of that action's arguments. Callers chain setters on the object and pass it to the
 * androidx navigation API, which reads getActionId and getArguments. getArguments copies the map
 * into a new Bundle and writes a default for every optional argument that was never set. Arguments
 * a factory requires are rejected when null, and equals, hashCode and toString compare or print
 * values through the getters.
 */
package com.sysazo.local.bike.presentation.savedroute;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.my.MyRoute;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SavedRouteFragmentDirections {
    /**
     * Private so the class is reached only through its static factories; no code here creates an
     * instance.
     */
    private SavedRouteFragmentDirections() {
    }

    /**
     * myRoute is the one argument this action requires, so the factory takes it instead of leaving
     * it to a setter; a null value makes the constructor throw IllegalArgumentException before any
     * object is returned.
     */
    public static ToMyRouteEdit toMyRouteEdit(MyRoute myRoute) {
        return new ToMyRouteEdit(myRoute);
    }

    /**
     * Takes nothing because every argument of this action has a default; an untouched result
     * yields a bundle with isShowMainMenu true, designatedRouteSpotData null, isMapMode false and
     * isFromFeatureRoadMap false.
     */
    public static ToRouteSearchTop toRouteSearchTop() {
        return new ToRouteSearchTop();
    }

    /**
     * param is required and null-checked in the constructor; from starts unset, so the bundle
     * carries RouteResultFromType.UNDEFINED unless setFrom is called.
     */
    public static ToRouteSearchResult toRouteSearchResult(RouteSearchParam param) {
        return new ToRouteSearchResult(param);
    }

    /**
     * Without setters the bundle carries courseType MemberCoursePageType.PRO and inductionType
     * MemberPageInductionType.NONE.
     */
    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        return new ToMemberCourseIntroductionPage();
    }

    /**
     * Without setters the bundle carries memberPageTab MEMBER, memberPageFlow MEMBER_INFO and
     * memberPageInductionType NONE.
     */
    public static ToMember toMember() {
        return new ToMember();
    }

    /**
     * Action keyed by R.id.toMyRouteEdit, holding one required route and two optional primitives
     * whose defaults are 0 and false.
     */
    public static class ToMyRouteEdit implements NavDirections {
        /**
         * Raw map from argument name to value, with primitives stored boxed; the raw type is why
         * the casting methods suppress unchecked warnings. Whether a key is present matters, not
         * only its value: getArguments and the getters fall back to defaults for missing keys, and
         * equals treats a missing key as different from a key set to its default. Each instance
         * owns its own map, which the setters change in place.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Together with the same check in setMyRoute, this keeps the rule that the myRoute key is
         * present and non-null for the whole life of the object, since only these two methods
         * write it.
         */
        private ToMyRouteEdit(MyRoute myRoute) {
            if (myRoute == null) {
                throw new IllegalArgumentException("Argument \"myRoute\" is marked as non-null but was passed a null value.");
            }
            arguments.put("myRoute", myRoute);
        }

        /**
         * Replaces the route passed to the factory under the same null rule, so the invariant
         * survives; returns this so calls can be chained.
         */
        public ToMyRouteEdit setMyRoute(MyRoute myRoute) {
            if (myRoute == null) {
                throw new IllegalArgumentException("Argument \"myRoute\" is marked as non-null but was passed a null value.");
            }
            arguments.put("myRoute", myRoute);
            return this;
        }

        /**
         * Any int is stored as given; no range is checked. Calling it with 0 still marks the key
         * as present, which equals notices even though the bundle looks the same.
         */
        public ToMyRouteEdit setMode(int mode) {
            arguments.put("mode", mode);
            return this;
        }

        /**
         * An explicit false is stored as a present key, unlike the absent default, with the same
         * effect on equals as setMode.
         */
        public ToMyRouteEdit setUseDraftShape(boolean useDraftShape) {
            arguments.put("useDraftShape", useDraftShape);
            return this;
        }

        /**
         * Builds a fresh Bundle on every call, so setter calls made afterwards change the map but
         * not bundles already handed out.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // True on every call because of the constructor invariant, so the route is always
            // written.
            if (arguments.containsKey("myRoute")) {
                MyRoute myRoute = (MyRoute) arguments.get("myRoute");
                // isAssignableFrom tests the declared class, not the instance, so the same branch
                // runs on every call for a given type: Parcelable types go through putParcelable,
                // otherwise Serializable types through putSerializable. A null value would also
                // take the putParcelable branch, but the null checks keep myRoute from being null.
                if (Parcelable.class.isAssignableFrom(MyRoute.class) || myRoute == null) {
                    __outBundle.putParcelable("myRoute", Parcelable.class.cast(myRoute));
                } else if (Serializable.class.isAssignableFrom(MyRoute.class)) {
                    __outBundle.putSerializable("myRoute", Serializable.class.cast(myRoute));
                } else {
                    // Reached only if MyRoute is neither Parcelable nor Serializable; the
                    // exception is thrown when getArguments is called, which is at navigation time
                    // rather than when the object is built.
                    throw new UnsupportedOperationException(MyRoute.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // setMode is the only writer of this key, so the cast to int always finds a boxed
            // Integer.
            if (arguments.containsKey("mode")) {
                int mode = (int) arguments.get("mode");
                __outBundle.putInt("mode", mode);
            } else {
                __outBundle.putInt("mode", 0);
            }
            if (arguments.containsKey("useDraftShape")) {
                boolean useDraftShape = (boolean) arguments.get("useDraftShape");
                __outBundle.putBoolean("useDraftShape", useDraftShape);
            } else {
                __outBundle.putBoolean("useDraftShape", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // A constant, so two instances of this class always share it; equals and hashCode
            // still fold it in.
            return R.id.toMyRouteEdit;
        }

        /**
         * Never returns null, by the invariant kept by the constructor and setMyRoute.
         */
        @SuppressWarnings("unchecked")
        public MyRoute getMyRoute() {
            return (MyRoute) arguments.get("myRoute");
        }

        /**
         * Reads a value stored by setMode. If setMode was never called, it returns the default of
         * 0 that getArguments writes. equals, hashCode and toString call this getter.
         */
        public int getMode() {
            if (!arguments.containsKey("mode")) {
                return 0;
            }
            return (int) arguments.get("mode");
        }

        /**
         * Same rule as getMode: without setUseDraftShape it returns the false default that
         * getArguments writes.
         */
        public boolean getUseDraftShape() {
            if (!arguments.containsKey("useDraftShape")) {
                return false;
            }
            return (boolean) arguments.get("useDraftShape");
        }

        /**
         * Objects are equal only when they are the same class, have the same set of keys present
         * and have equal values read through the getters. Example: toMyRouteEdit(r) and
         * toMyRouteEdit(r).setMode(0) produce identical bundles and equal hash codes, yet equals
         * returns false because only the second holds the mode key.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMyRouteEdit that = (ToMyRouteEdit) object;
            // Always matches for two instances of this class, since both always hold the route
            // key.
            if (arguments.containsKey("myRoute") != that.arguments.containsKey("myRoute")) {
                return false;
            }
            // Compares routes with MyRoute.equals; the null-safe form is kept although the
            // invariant rules out a null route here.
            if (getMyRoute() != null ? !getMyRoute().equals(that.getMyRoute()) : that.getMyRoute() != null) {
                return false;
            }
            if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
                return false;
            }
            if (getMode() != that.getMode()) {
                return false;
            }
            if (arguments.containsKey("useDraftShape") != that.arguments.containsKey("useDraftShape")) {
                return false;
            }
            if (getUseDraftShape() != that.getUseDraftShape()) {
                return false;
            }
            // Always equal for two objects of this class because getActionId returns a constant.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int __result = 1;
            // Combines getter values, so an unset primitive and an explicit default hash the same;
            // this stays consistent with equals, because equal objects always have equal getter
            // values. Example with a route hash h, mode 2 and useDraftShape true: 31 * (31 * (31 *
            // (31 + h) + 2) + 1) + actionId, with int overflow wrapping silently.
            __result = 31 * __result + (getMyRoute() != null ? getMyRoute().hashCode() : 0);
            __result = 31 * __result + getMode();
            __result = 31 * __result + (getUseDraftShape() ? 1 : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        /**
         * Prints getter values, so an unset mode shows as 0 and an unset flag as false, and the
         * route appears through MyRoute.toString.
         */
        @Override
        public String toString() {
            return "ToMyRouteEdit(actionId=" + getActionId() + "){"
                    + "myRoute=" + getMyRoute()
                    + ", mode=" + getMode()
                    + ", useDraftShape=" + getUseDraftShape()
                    + "}";
        }
    }

    /**
     * Action keyed by R.id.toRouteSearchTop with four optional arguments and no required one.
     */
    public static class ToRouteSearchTop implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToRouteSearchTop() {
        }

        /**
         * isShowMainMenu is the only argument in this file whose default is true, so passing false
         * here is the only way the bundle carries false for it.
         */
        public ToRouteSearchTop setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Unlike every other setter for an object type in this file, this one accepts null. A
         * stored null still counts as present for equals, while the bundle holds null under the
         * key whether it was set to null or never set.
         */
        public ToRouteSearchTop setDesignatedRouteSpotData(DesignatedRouteSearchSpotData designatedRouteSpotData) {
            arguments.put("designatedRouteSpotData", designatedRouteSpotData);
            return this;
        }

        public ToRouteSearchTop setIsMapMode(boolean isMapMode) {
            arguments.put("isMapMode", isMapMode);
            return this;
        }

        public ToRouteSearchTop setIsFromFeatureRoadMap(boolean isFromFeatureRoadMap) {
            arguments.put("isFromFeatureRoadMap", isFromFeatureRoadMap);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // Default true matches getIsShowMainMenu, which returns true for a missing key.
                __outBundle.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("designatedRouteSpotData")) {
                DesignatedRouteSearchSpotData designatedRouteSpotData = (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
                // Here the null test matters because a null can be stored; a null value goes
                // through putParcelable whatever the class implements, and
                // Parcelable.class.cast(null) returns null without throwing.
                if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || designatedRouteSpotData == null) {
                    __outBundle.putParcelable("designatedRouteSpotData", Parcelable.class.cast(designatedRouteSpotData));
                } else if (Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
                    __outBundle.putSerializable("designatedRouteSpotData", Serializable.class.cast(designatedRouteSpotData));
                } else {
                    throw new UnsupportedOperationException(DesignatedRouteSearchSpotData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When never set, null is still written so the key exists in the bundle; reading
                // it back yields null, the same as after an explicit set to null.
                __outBundle.putSerializable("designatedRouteSpotData", null);
            }
            if (arguments.containsKey("isMapMode")) {
                boolean isMapMode = (boolean) arguments.get("isMapMode");
                __outBundle.putBoolean("isMapMode", isMapMode);
            } else {
                __outBundle.putBoolean("isMapMode", false);
            }
            if (arguments.containsKey("isFromFeatureRoadMap")) {
                boolean isFromFeatureRoadMap = (boolean) arguments.get("isFromFeatureRoadMap");
                __outBundle.putBoolean("isFromFeatureRoadMap", isFromFeatureRoadMap);
            } else {
                __outBundle.putBoolean("isFromFeatureRoadMap", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchTop;
        }

        /**
         * Returns the true default of the bundle when setIsShowMainMenu was never called.
         * getIsMapMode and getIsFromFeatureRoadMap follow the same rule for their false defaults.
         */
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        /**
         * Returns null both when never set and when set to null; equals tells these two cases
         * apart through containsKey, but this getter does not.
         */
        @SuppressWarnings("unchecked")
        public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
            return (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
        }

        public boolean getIsMapMode() {
            if (!arguments.containsKey("isMapMode")) {
                return false;
            }
            return (boolean) arguments.get("isMapMode");
        }

        public boolean getIsFromFeatureRoadMap() {
            if (!arguments.containsKey("isFromFeatureRoadMap")) {
                return false;
            }
            return (boolean) arguments.get("isFromFeatureRoadMap");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRouteSearchTop that = (ToRouteSearchTop) object;
            // Example: toRouteSearchTop() and toRouteSearchTop().setIsShowMainMenu(true) give
            // identical bundles but are not equal, because only the second holds the key.
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("designatedRouteSpotData") != that.arguments.containsKey("designatedRouteSpotData")) {
                return false;
            }
            // Uses DesignatedRouteSearchSpotData.equals, and treats two null values as equal,
            // which is reachable here since the setter accepts null.
            if (getDesignatedRouteSpotData() != null ? !getDesignatedRouteSpotData().equals(that.getDesignatedRouteSpotData()) : that.getDesignatedRouteSpotData() != null) {
                return false;
            }
            if (arguments.containsKey("isMapMode") != that.arguments.containsKey("isMapMode")) {
                return false;
            }
            if (getIsMapMode() != that.getIsMapMode()) {
                return false;
            }
            if (arguments.containsKey("isFromFeatureRoadMap") != that.arguments.containsKey("isFromFeatureRoadMap")) {
                return false;
            }
            if (getIsFromFeatureRoadMap() != that.getIsFromFeatureRoadMap()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Trace for an untouched object: isShowMainMenu true gives 31 + 1 = 32, a null spot gives
         * 32 * 31 = 992, the two false flags give 30752 and then 953312, and the action id step
         * gives 29552672 + actionId, wrapping on int overflow.
         */
        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getIsShowMainMenu() ? 1 : 0);
            __result = 31 * __result + (getDesignatedRouteSpotData() != null ? getDesignatedRouteSpotData().hashCode() : 0);
            __result = 31 * __result + (getIsMapMode() ? 1 : 0);
            __result = 31 * __result + (getIsFromFeatureRoadMap() ? 1 : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        /**
         * Shows true for an unset isShowMainMenu and null for an unset or null spot, since it
         * prints getter values.
         */
        @Override
        public String toString() {
            return "ToRouteSearchTop(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", designatedRouteSpotData=" + getDesignatedRouteSpotData()
                    + ", isMapMode=" + getIsMapMode()
                    + ", isFromFeatureRoadMap=" + getIsFromFeatureRoadMap()
                    + "}";
        }
    }

    /**
     * Action keyed by R.id.toRouteSearchResult with a required search parameter and an optional
     * source type.
     */
    public static class ToRouteSearchResult implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * With the same check in setParam, keeps param present and non-null for the life of the
         * object, so getArguments always writes it and getParam never returns null.
         */
        private ToRouteSearchResult(RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            arguments.put("param", param);
        }

        public ToRouteSearchResult setParam(RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            arguments.put("param", param);
            return this;
        }

        /**
         * from is optional but, once set, never null, so the bundle carries either the set value
         * or UNDEFINED under "from" and never null.
         */
        public ToRouteSearchResult setFrom(RouteResultFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            arguments.put("from", from);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // True on every call because the constructor always stores param.
            if (arguments.containsKey("param")) {
                RouteSearchParam param = (RouteSearchParam) arguments.get("param");
                if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || param == null) {
                    __outBundle.putParcelable("param", Parcelable.class.cast(param));
                } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
                    __outBundle.putSerializable("param", Serializable.class.cast(param));
                } else {
                    throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Same per-class choice between putParcelable and putSerializable as for param,
            // decided by what RouteResultFromType implements.
            if (arguments.containsKey("from")) {
                RouteResultFromType from = (RouteResultFromType) arguments.get("from");
                if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || from == null) {
                    __outBundle.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                    __outBundle.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Written with putSerializable, which compiles only because RouteResultFromType is
                // Serializable; the receiver finds UNDEFINED when setFrom was never called.
                __outBundle.putSerializable("from", RouteResultFromType.UNDEFINED);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchResult;
        }

        @SuppressWarnings("unchecked")
        public RouteSearchParam getParam() {
            return (RouteSearchParam) arguments.get("param");
        }

        /**
         * Returns null when setFrom was never called, although getArguments writes UNDEFINED in
         * that case.
         */
        @SuppressWarnings("unchecked")
        public RouteResultFromType getFrom() {
            return (RouteResultFromType) arguments.get("from");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRouteSearchResult that = (ToRouteSearchResult) object;
            // Always matches, since both instances hold the param key.
            if (arguments.containsKey("param") != that.arguments.containsKey("param")) {
                return false;
            }
            if (getParam() != null ? !getParam().equals(that.getParam()) : that.getParam() != null) {
                return false;
            }
            // Example: toRouteSearchResult(p) and
            // toRouteSearchResult(p).setFrom(RouteResultFromType.UNDEFINED) produce identical
            // bundles but are not equal, because only the second holds the from key.
            if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
                return false;
            }
            if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * An unset from contributes 0 because getFrom returns null for a missing key.
         */
        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getParam() != null ? getParam().hashCode() : 0);
            __result = 31 * __result + (getFrom() != null ? getFrom().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "ToRouteSearchResult(actionId=" + getActionId() + "){"
                    + "param=" + getParam()
                    + ", from=" + getFrom()
                    + "}";
        }
    }

    /**
     * Action keyed by R.id.toMemberCourseIntroductionPage with two optional arguments whose
     * defaults are PRO and NONE; both setters reject null.
     */
    public static class ToMemberCourseIntroductionPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMemberCourseIntroductionPage() {
        }

        /**
         * Because of this check the bundle never carries null for courseType: it holds either the
         * set value or PRO.
         */
        public ToMemberCourseIntroductionPage setCourseType(MemberCoursePageType courseType) {
            if (courseType == null) {
                throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("courseType", courseType);
            return this;
        }

        public ToMemberCourseIntroductionPage setInductionType(MemberPageInductionType inductionType) {
            if (inductionType == null) {
                throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("inductionType", inductionType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Branch picked by what MemberCoursePageType implements, tested on the class and so
            // fixed for every call.
            if (arguments.containsKey("courseType")) {
                MemberCoursePageType courseType = (MemberCoursePageType) arguments.get("courseType");
                if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || courseType == null) {
                    __outBundle.putParcelable("courseType", Parcelable.class.cast(courseType));
                } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                    __outBundle.putSerializable("courseType", Serializable.class.cast(courseType));
                } else {
                    throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Written with putSerializable, which compiles only because MemberCoursePageType
                // is Serializable.
                __outBundle.putSerializable("courseType", MemberCoursePageType.PRO);
            }
            // Same pattern for inductionType: the set value when present, NONE otherwise, never
            // null because setInductionType rejects null.
            if (arguments.containsKey("inductionType")) {
                MemberPageInductionType inductionType = (MemberPageInductionType) arguments.get("inductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || inductionType == null) {
                    __outBundle.putParcelable("inductionType", Parcelable.class.cast(inductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    __outBundle.putSerializable("inductionType", Serializable.class.cast(inductionType));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __outBundle.putSerializable("inductionType", MemberPageInductionType.NONE);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toMemberCourseIntroductionPage;
        }

        /**
         * Returns null when setCourseType was never called, although the bundle carries PRO in
         * that case.
         */
        @SuppressWarnings("unchecked")
        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType) arguments.get("courseType");
        }

        /**
         * Returns null when setInductionType was never called, although the bundle carries NONE in
         * that case.
         */
        @SuppressWarnings("unchecked")
        public MemberPageInductionType getInductionType() {
            return (MemberPageInductionType) arguments.get("inductionType");
        }

        /**
         * Same structure as the other equals methods: an explicit setCourseType(PRO) makes an
         * object unequal to one left at the default, though their bundles match.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMemberCourseIntroductionPage that = (ToMemberCourseIntroductionPage) object;
            if (arguments.containsKey("courseType") != that.arguments.containsKey("courseType")) {
                return false;
            }
            if (getCourseType() != null ? !getCourseType().equals(that.getCourseType()) : that.getCourseType() != null) {
                return false;
            }
            if (arguments.containsKey("inductionType") != that.arguments.containsKey("inductionType")) {
                return false;
            }
            if (getInductionType() != null ? !getInductionType().equals(that.getInductionType()) : that.getInductionType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Unset arguments contribute 0, because their getters return null rather than the bundle
         * defaults.
         */
        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getCourseType() != null ? getCourseType().hashCode() : 0);
            __result = 31 * __result + (getInductionType() != null ? getInductionType().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        /**
         * Prints null for unset arguments, not the PRO and NONE defaults the bundle carries.
         */
        @Override
        public String toString() {
            return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){"
                    + "courseType=" + getCourseType()
                    + ", inductionType=" + getInductionType()
                    + "}";
        }
    }

    /**
     * Action keyed by R.id.toMember with three optional arguments; every setter rejects null, so
     * the bundle always holds either a set value or a default for each key.
     */
    public static class ToMember implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMember() {
        }

        /**
         * Replaces the MEMBER default; same null rule as the other setters of this class.
         */
        public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
            if (memberPageTab == null) {
                throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberPageTab", memberPageTab);
            return this;
        }

        /**
         * Replaces the MEMBER_INFO default; a null value throws IllegalArgumentException and
         * leaves the map unchanged.
         */
        public ToMember setMemberPageFlow(MemberPageFlow memberPageFlow) {
            if (memberPageFlow == null) {
                throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberPageFlow", memberPageFlow);
            return this;
        }

        /**
         * Same type and default as inductionType in ToMemberCourseIntroductionPage, but stored
         * under the key "memberPageInductionType", so a receiving screen must read the key that
         * belongs to the action used.
         */
        public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberPageInductionType", memberPageInductionType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Each of the three blocks below follows one pattern: the set value goes through the
            // Parcelable or Serializable branch chosen by its class, and a missing key gets its
            // enum default through putSerializable.
            if (arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    __outBundle.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    __outBundle.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // putSerializable here compiles only because MemberPageTab is Serializable; the
                // same holds for MemberPageFlow and MemberPageInductionType below.
                __outBundle.putSerializable("memberPageTab", MemberPageTab.MEMBER);
            }
            if (arguments.containsKey("memberPageFlow")) {
                MemberPageFlow memberPageFlow = (MemberPageFlow) arguments.get("memberPageFlow");
                if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
                    __outBundle.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
                } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                    __outBundle.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
                } else {
                    throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __outBundle.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
            }
            if (arguments.containsKey("memberPageInductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) arguments.get("memberPageInductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
                    __outBundle.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    __outBundle.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __outBundle.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toMember;
        }

        /**
         * Returns null when setMemberPageTab was never called, although the bundle carries MEMBER.
         */
        @SuppressWarnings("unchecked")
        public MemberPageTab getMemberPageTab() {
            return (MemberPageTab) arguments.get("memberPageTab");
        }

        /**
         * Returns null when setMemberPageFlow was never called, although the bundle carries
         * MEMBER_INFO.
         */
        @SuppressWarnings("unchecked")
        public MemberPageFlow getMemberPageFlow() {
            return (MemberPageFlow) arguments.get("memberPageFlow");
        }

        /**
         * Returns null when setMemberPageInductionType was never called, although the bundle
         * carries NONE.
         */
        @SuppressWarnings("unchecked")
        public MemberPageInductionType getMemberPageInductionType() {
            return (MemberPageInductionType) arguments.get("memberPageInductionType");
        }

        /**
         * Key presence is compared before each value, so an explicit default and an unset argument
         * make two objects unequal despite identical bundles.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMember that = (ToMember) object;
            if (arguments.containsKey("memberPageTab") != that.arguments.containsKey("memberPageTab")) {
                return false;
            }
            if (getMemberPageTab() != null ? !getMemberPageTab().equals(that.getMemberPageTab()) : that.getMemberPageTab() != null) {
                return false;
            }
            if (arguments.containsKey("memberPageFlow") != that.arguments.containsKey("memberPageFlow")) {
                return false;
            }
            if (getMemberPageFlow() != null ? !getMemberPageFlow().equals(that.getMemberPageFlow()) : that.getMemberPageFlow() != null) {
                return false;
            }
            if (arguments.containsKey("memberPageInductionType") != that.arguments.containsKey("memberPageInductionType")) {
                return false;
            }
            if (getMemberPageInductionType() != null ? !getMemberPageInductionType().equals(that.getMemberPageInductionType()) : that.getMemberPageInductionType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Unset arguments contribute 0 through their null getters; an argument set to its default
         * contributes that constant's hash instead.
         */
        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
            __result = 31 * __result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
            __result = 31 * __result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        /**
         * Prints null for unset arguments rather than the defaults that getArguments would write.
         */
        @Override
        public String toString() {
            return "ToMember(actionId=" + getActionId() + "){"
                    + "memberPageTab=" + getMemberPageTab()
                    + ", memberPageFlow=" + getMemberPageFlow()
                    + ", memberPageInductionType=" + getMemberPageInductionType()
                    + "}";
        }
    }
}
