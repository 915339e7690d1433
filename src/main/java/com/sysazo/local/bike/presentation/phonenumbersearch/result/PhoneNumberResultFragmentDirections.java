/*
 * Provides static factories for five androidx NavDirections actions, each pairing a fixed R.id
 * action id with a set of named arguments. Each action object keeps its arguments in a private
 * HashMap. Setters write into that map and return the same object so calls can be chained.
 * getArguments() turns the map into a new Bundle and fills in a default for any optional key that
 * was never set. Required arguments are passed to the factory and rejected if null, so they are in
 * the map from construction on. NavController.navigate(NavDirections) reads an action through
 * getActionId() and getArguments().
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.result;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Only a holder for the factory methods and the nested action classes; it has no state of its own.
 */
public class PhoneNumberResultFragmentDirections {
    /**
     * A private constructor so the holder cannot be instantiated; the nested classes likewise have
     * private constructors, so these factories are the only way to create actions.
     */
    private PhoneNumberResultFragmentDirections() {
    }

    /**
     * No required argument; the tab, flow and induction type can be set afterwards, and each has a
     * Bundle default if left unset.
     */
    public static ToMember toMember() {
        return new ToMember();
    }

    /**
     * param is required; passing null makes the constructor throw IllegalArgumentException before
     * any action exists.
     */
    public static ToRouteSearchResult toRouteSearchResult(RouteSearchParam param) {
        return new ToRouteSearchResult(param);
    }

    /**
     * Every argument of this action is optional, so the factory takes none.
     */
    public static ToRouteSearchTop toRouteSearchTop() {
        return new ToRouteSearchTop();
    }

    /**
     * spot is required and must be non-null; the remaining six spot-detail arguments are optional
     * setters with defaults.
     */
    public static ToSpotDetail toSpotDetail(Spot spot) {
        return new ToSpotDetail(spot);
    }

    /**
     * spotCode is required and must be non-null; only isShowMainMenu is optional.
     */
    public static ToTenantList toTenantList(String spotCode) {
        return new ToTenantList(spotCode);
    }

    /**
     * Action carrying a required RouteSearchParam and an optional RouteResultFromType.
     */
    public static class ToRouteSearchResult implements NavDirections {
        /**
         * Raw map from argument name to value, shared by the setters, getters, getArguments,
         * equals and hashCode. Whether a key is present is what separates "explicitly set" from
         * "use the default", so keys are never removed.
         */
        private final HashMap arguments = new HashMap();

        private ToRouteSearchResult(RouteSearchParam param) {
            // Rejecting null here keeps the invariant that "param" is always present with a
            // non-null value for the whole life of the object.
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("param", param);
        }

        /**
         * Replaces the stored param and returns this for chaining; the same null rule as the
         * constructor applies, so the invariant cannot be broken later.
         */
        public ToRouteSearchResult setParam(RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("param", param);
            return this;
        }

        /**
         * Setting from, even to a value equal to the default, makes the key present, which affects
         * equals though not the Bundle contents.
         */
        public ToRouteSearchResult setFrom(RouteResultFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        @Override
        public int getActionId() {
            // Constant resource id, so every instance of this class reports the same action.
            return R.id.toRouteSearchResult;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changes made to the returned Bundle do not
            // flow back into the map.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("param")) {
                RouteSearchParam routeSearchParam = (RouteSearchParam) this.arguments.get("param");
                // The branch is chosen by the declared class of RouteSearchParam, checked by
                // reflection at run time, not by the object's class. A null value always takes the
                // putParcelable path, because Parcelable.class.cast(null) returns null without a
                // type check.
                if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || routeSearchParam == null) {
                    result.putParcelable("param", Parcelable.class.cast(routeSearchParam));
                } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
                    result.putSerializable("param", Serializable.class.cast(routeSearchParam));
                } else {
                    // Reached only if RouteSearchParam is neither Parcelable nor Serializable and
                    // the value is non-null; the whole getArguments call then fails.
                    throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("from")) {
                RouteResultFromType routeResultFromType = (RouteResultFromType) this.arguments.get("from");
                if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || routeResultFromType == null) {
                    result.putParcelable("from", Parcelable.class.cast(routeResultFromType));
                } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                    result.putSerializable("from", Serializable.class.cast(routeResultFromType));
                } else {
                    throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When from was never set the Bundle still carries the key, holding
                // RouteResultFromType.UNDEFINED, so the receiving side always finds it.
                result.putSerializable("from", RouteResultFromType.UNDEFINED);
            }
            return result;
        }

        /**
         * Always non-null, given the null checks in the constructor and setParam.
         */
        public RouteSearchParam getParam() {
            return (RouteSearchParam) this.arguments.get("param");
        }

        /**
         * Returns null when from was never set, while getArguments() reports UNDEFINED in that
         * case; the getter reflects the map, not the Bundle.
         */
        public RouteResultFromType getFrom() {
            return (RouteResultFromType) this.arguments.get("from");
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
            if (this.arguments.containsKey("param") != that.arguments.containsKey("param")) {
                return false;
            }
            if (getParam() != null ? !getParam().equals(that.getParam()) : that.getParam() != null) {
                return false;
            }
            if (this.arguments.containsKey("from") != that.arguments.containsKey("from")) {
                return false;
            }
            if (getFrom() == null ? that.getFrom() != null : !getFrom().equals(that.getFrom())) {
                return false;
            }
            // Both sides are the same class at this point, so this compares the same constant and
            // only guards the contract.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Unset optional values print as their getter results, for example from=null rather
            // than UNDEFINED.
            return "ToRouteSearchResult(actionId=" + getActionId() + "){param=" + getParam() + ", from=" + getFrom() + "}";
        }
    }

    /**
     * Action carrying a required Spot and six optional arguments: origin type, direction, bottom
     * sheet state, arrival time, arrival minute and a route result.
     */
    public static class ToSpotDetail implements NavDirections {
        /**
         * Same name-to-value map scheme as the other actions: key presence marks an explicitly set
         * argument.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Keeps "spot" present and non-null from construction on; setSpot enforces the same rule.
         */
        private ToSpotDetail(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
        }

        public ToSpotDetail setSpot(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
            return this;
        }

        /**
         * from is optional but may not be null; leaving it unset is the way to get the UNDEFINED
         * default.
         */
        public ToSpotDetail setFrom(SpotDetailFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        /**
         * Stored boxed as a Float; a primitive cannot be null, so no check is needed. NaN and
         * -0.0f are stored as given.
         */
        public ToSpotDetail setDirection(float direction) {
            this.arguments.put("direction", Float.valueOf(direction));
            return this;
        }

        /**
         * Non-null only; leaving it unset yields the HALF_EXPANDED default in the Bundle.
         */
        public ToSpotDetail setBottomSheetState(BottomSheetStateParam bottomSheetState) {
            if (bottomSheetState == null) {
                throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bottomSheetState", bottomSheetState);
            return this;
        }

        /**
         * Unlike the enum-typed setters, null is accepted here. Storing null still makes the key
         * present, which matters for equals.
         */
        public ToSpotDetail setArrivalTime(Date arrivalTime) {
            this.arguments.put("arrivalTime", arrivalTime);
            return this;
        }

        /**
         * Any int is stored as given; no range is enforced here.
         */
        public ToSpotDetail setArrivalMinute(int arrivalMinute) {
            this.arguments.put("arrivalMinute", Integer.valueOf(arrivalMinute));
            return this;
        }

        /**
         * Nullable like arrivalTime; a null value marks the key present without supplying data.
         */
        public ToSpotDetail setMyRouteResult(MyRouteResult myRouteResult) {
            this.arguments.put("myRouteResult", myRouteResult);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toSpotDetail;
        }

        @Override
        public Bundle getArguments() {
            // Every call writes all seven keys, since "spot" is always in the map and each
            // optional key has an else branch with a default. The receiver can therefore read any
            // of them without checking for presence.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("spot")) {
                Spot spot = (Spot) this.arguments.get("spot");
                if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
                    result.putParcelable("spot", Parcelable.class.cast(spot));
                } else if (Serializable.class.isAssignableFrom(Spot.class)) {
                    result.putSerializable("spot", Serializable.class.cast(spot));
                } else {
                    throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("from")) {
                SpotDetailFromType spotDetailFromType = (SpotDetailFromType) this.arguments.get("from");
                if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || spotDetailFromType == null) {
                    result.putParcelable("from", Parcelable.class.cast(spotDetailFromType));
                } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                    result.putSerializable("from", Serializable.class.cast(spotDetailFromType));
                } else {
                    throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                result.putSerializable("from", SpotDetailFromType.UNDEFINED);
            }
            // Unboxing cannot fail here because setDirection only stores non-null Floats.
            if (this.arguments.containsKey("direction")) {
                result.putFloat("direction", ((Float) this.arguments.get("direction")).floatValue());
            } else {
                // 0.0f is also what getDirection() returns when unset, so getter and Bundle agree
                // for this argument.
                result.putFloat("direction", 0.0f);
            }
            if (this.arguments.containsKey("bottomSheetState")) {
                BottomSheetStateParam bottomSheetStateParam = (BottomSheetStateParam) this.arguments.get("bottomSheetState");
                if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetStateParam == null) {
                    result.putParcelable("bottomSheetState", Parcelable.class.cast(bottomSheetStateParam));
                } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                    result.putSerializable("bottomSheetState", Serializable.class.cast(bottomSheetStateParam));
                } else {
                    throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default HALF_EXPANDED goes into the Bundle, but getBottomSheetState() returns
                // null when unset.
                result.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
            }
            if (this.arguments.containsKey("arrivalTime")) {
                Date date = (Date) this.arguments.get("arrivalTime");
                // java.util.Date is Serializable but not Parcelable. A non-null arrival time
                // therefore goes through putSerializable, while a null one takes the putParcelable
                // branch and stores null.
                if (Parcelable.class.isAssignableFrom(Date.class) || date == null) {
                    result.putParcelable("arrivalTime", Parcelable.class.cast(date));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    result.putSerializable("arrivalTime", Serializable.class.cast(date));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When unset the key is still written, holding null, so it is present in the
                // Bundle with no value.
                result.putSerializable("arrivalTime", null);
            }
            if (this.arguments.containsKey("arrivalMinute")) {
                result.putInt("arrivalMinute", ((Integer) this.arguments.get("arrivalMinute")).intValue());
            } else {
                // Default 0 matches what getArrivalMinute() returns when unset.
                result.putInt("arrivalMinute", 0);
            }
            if (this.arguments.containsKey("myRouteResult")) {
                MyRouteResult myRouteResult = (MyRouteResult) this.arguments.get("myRouteResult");
                if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
                    result.putParcelable("myRouteResult", Parcelable.class.cast(myRouteResult));
                } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                    result.putSerializable("myRouteResult", Serializable.class.cast(myRouteResult));
                } else {
                    throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // As with arrivalTime, an unset route result becomes a present key holding null.
                result.putSerializable("myRouteResult", null);
            }
            return result;
        }

        public Spot getSpot() {
            return (Spot) this.arguments.get("spot");
        }

        public SpotDetailFromType getFrom() {
            return (SpotDetailFromType) this.arguments.get("from");
        }

        /**
         * Falls back to 0.0f without touching the map, which avoids unboxing a missing entry.
         */
        public float getDirection() {
            if (!this.arguments.containsKey("direction")) {
                return 0.0f;
            }
            return ((Float) this.arguments.get("direction")).floatValue();
        }

        /**
         * Returns null when unset, even though the Bundle default is HALF_EXPANDED.
         */
        public BottomSheetStateParam getBottomSheetState() {
            return (BottomSheetStateParam) this.arguments.get("bottomSheetState");
        }

        public Date getArrivalTime() {
            return (Date) this.arguments.get("arrivalTime");
        }

        /**
         * Returns 0 when unset, avoiding a NullPointerException from unboxing a missing entry.
         */
        public int getArrivalMinute() {
            if (!this.arguments.containsKey("arrivalMinute")) {
                return 0;
            }
            return ((Integer) this.arguments.get("arrivalMinute")).intValue();
        }

        public MyRouteResult getMyRouteResult() {
            return (MyRouteResult) this.arguments.get("myRouteResult");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSpotDetail that = (ToSpotDetail) object;
            if (this.arguments.containsKey("spot") != that.arguments.containsKey("spot")) {
                return false;
            }
            if (getSpot() != null ? !getSpot().equals(that.getSpot()) : that.getSpot() != null) {
                return false;
            }
            if (this.arguments.containsKey("from") != that.arguments.containsKey("from")) {
                return false;
            }
            if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
                return false;
            }
            if (this.arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and separates 0.0f from -0.0f. This matches
            // Float.floatToIntBits in hashCode, so equal objects hash equally.
            if (Float.compare(that.getDirection(), getDirection()) != 0) {
                return false;
            }
            if (this.arguments.containsKey("bottomSheetState") != that.arguments.containsKey("bottomSheetState")) {
                return false;
            }
            if (getBottomSheetState() != null ? !getBottomSheetState().equals(that.getBottomSheetState()) : that.getBottomSheetState() != null) {
                return false;
            }
            if (this.arguments.containsKey("arrivalTime") != that.arguments.containsKey("arrivalTime")) {
                return false;
            }
            if (getArrivalTime() != null ? !getArrivalTime().equals(that.getArrivalTime()) : that.getArrivalTime() != null) {
                return false;
            }
            if (this.arguments.containsKey("arrivalMinute") != that.arguments.containsKey("arrivalMinute")) {
                return false;
            }
            // Primitive comparison; an unset minute reads as 0 on both sides, and presence was
            // already checked just above.
            if (getArrivalMinute() != that.getArrivalMinute()) {
                return false;
            }
            if (this.arguments.containsKey("myRouteResult") != that.arguments.containsKey("myRouteResult")) {
                return false;
            }
            if (getMyRouteResult() != null ? !getMyRouteResult().equals(that.getMyRouteResult()) : that.getMyRouteResult() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 31-multiplier fold in the same field order as equals. Direction uses its bit pattern
            // and arrivalMinute is added as a raw int; int overflow wraps silently, which is
            // harmless for a hash.
            int result = 1;
            result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            result = 31 * result + Float.floatToIntBits(getDirection());
            result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
            result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
            result = 31 * result + getArrivalMinute();
            result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints getter values, so an unset bottomSheetState shows as null and an unset
            // direction shows as 0.0.
            return "ToSpotDetail(actionId=" + getActionId() + "){spot=" + getSpot() + ", from=" + getFrom() + ", direction=" + getDirection() + ", bottomSheetState=" + getBottomSheetState() + ", arrivalTime=" + getArrivalTime() + ", arrivalMinute=" + getArrivalMinute() + ", myRouteResult=" + getMyRouteResult() + "}";
        }
    }

    /**
     * Action carrying a required spot code string and an optional show-main-menu flag.
     */
    public static class ToTenantList implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * An empty string passes this check; only null is rejected.
         */
        private ToTenantList(String spotCode) {
            if (spotCode == null) {
                throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spotCode", spotCode);
        }

        /**
         * Stored boxed; when unset, both the Bundle and the getter use true.
         */
        public ToTenantList setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public ToTenantList setSpotCode(String spotCode) {
            if (spotCode == null) {
                throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spotCode", spotCode);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toTenantList;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The default is true, so the menu flag must be set explicitly to false to turn it
            // off.
            if (this.arguments.containsKey("isShowMainMenu")) {
                result.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                result.putBoolean("isShowMainMenu", true);
            }
            // There is no else branch, because the constructor guarantees spotCode is present; a
            // String needs no Parcelable or Serializable choice.
            if (this.arguments.containsKey("spotCode")) {
                result.putString("spotCode", (String) this.arguments.get("spotCode"));
            }
            return result;
        }

        /**
         * Returns true when unset, matching the Bundle default.
         */
        public boolean getIsShowMainMenu() {
            if (!this.arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public String getSpotCode() {
            return (String) this.arguments.get("spotCode");
        }

        /**
         * Presence and value are compared for both keys. A flag explicitly set to true differs
         * from an unset flag, although both read as true.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTenantList that = (ToTenantList) object;
            if (this.arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (this.arguments.containsKey("spotCode") != that.arguments.containsKey("spotCode")) {
                return false;
            }
            if (getSpotCode() == null ? that.getSpotCode() != null : !getSpotCode().equals(that.getSpotCode())) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same fold as the other actions, written inline: ((31*1 + flag) * 31 + spotCode hash)
            // * 31 + id. For example, with the flag true and a null spot code: (31 + 1) * 31 =
            // 992, plus 0, then 992 * 31 = 30752 plus the action id.
            int result = (31 * ((31 * 1) + (getIsShowMainMenu() ? 1 : 0))) + (getSpotCode() != null ? getSpotCode().hashCode() : 0);
            return (31 * result) + getActionId();
        }

        @Override
        public String toString() {
            // The flag prints as its effective value, so an unset flag shows as true.
            return "ToTenantList(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", spotCode=" + getSpotCode() + "}";
        }
    }

    /**
     * Action whose four arguments are all optional: a show-main-menu flag, designated spot data
     * and two boolean mode flags.
     */
    public static class ToRouteSearchTop implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Empty map at construction, so getArguments() on a fresh instance yields only defaults.
         */
        private ToRouteSearchTop() {
        }

        public ToRouteSearchTop setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        /**
         * Null is accepted and marks the key present; the Bundle gets null either way.
         */
        public ToRouteSearchTop setDesignatedRouteSpotData(DesignatedRouteSearchSpotData designatedRouteSpotData) {
            this.arguments.put("designatedRouteSpotData", designatedRouteSpotData);
            return this;
        }

        /**
         * Defaults to false in both the Bundle and the getter when unset.
         */
        public ToRouteSearchTop setIsMapMode(boolean isMapMode) {
            this.arguments.put("isMapMode", Boolean.valueOf(isMapMode));
            return this;
        }

        public ToRouteSearchTop setIsFromFeatureRoadMap(boolean isFromFeatureRoadMap) {
            this.arguments.put("isFromFeatureRoadMap", Boolean.valueOf(isFromFeatureRoadMap));
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchTop;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The menu flag defaults to true here as well, while the other two flags default to
            // false.
            if (this.arguments.containsKey("isShowMainMenu")) {
                result.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                result.putBoolean("isShowMainMenu", true);
            }
            if (this.arguments.containsKey("designatedRouteSpotData")) {
                DesignatedRouteSearchSpotData designatedRouteSpotData = (DesignatedRouteSearchSpotData) this.arguments.get("designatedRouteSpotData");
                // Chosen by the declared class at run time; a null value always takes the
                // putParcelable path.
                if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || designatedRouteSpotData == null) {
                    result.putParcelable("designatedRouteSpotData", Parcelable.class.cast(designatedRouteSpotData));
                } else if (Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
                    result.putSerializable("designatedRouteSpotData", Serializable.class.cast(designatedRouteSpotData));
                } else {
                    throw new UnsupportedOperationException(DesignatedRouteSearchSpotData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset spot data value still writes the key, holding null.
                result.putSerializable("designatedRouteSpotData", null);
            }
            if (this.arguments.containsKey("isMapMode")) {
                result.putBoolean("isMapMode", ((Boolean) this.arguments.get("isMapMode")).booleanValue());
            } else {
                // Unset map mode writes an explicit false, so the key is always present.
                result.putBoolean("isMapMode", false);
            }
            if (this.arguments.containsKey("isFromFeatureRoadMap")) {
                result.putBoolean("isFromFeatureRoadMap", ((Boolean) this.arguments.get("isFromFeatureRoadMap")).booleanValue());
            } else {
                // Same explicit-false default as isMapMode.
                result.putBoolean("isFromFeatureRoadMap", false);
            }
            return result;
        }

        /**
         * Returns true when unset, matching the Bundle.
         */
        public boolean getIsShowMainMenu() {
            if (!this.arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        /**
         * Returns null both when unset and when null was set; only the map's key presence tells
         * the two apart.
         */
        public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
            return (DesignatedRouteSearchSpotData) this.arguments.get("designatedRouteSpotData");
        }

        /**
         * Returns false when unset, avoiding unboxing a missing entry.
         */
        public boolean getIsMapMode() {
            if (!this.arguments.containsKey("isMapMode")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isMapMode")).booleanValue();
        }

        /**
         * Returns false when unset, matching the Bundle default.
         */
        public boolean getIsFromFeatureRoadMap() {
            if (!this.arguments.containsKey("isFromFeatureRoadMap")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isFromFeatureRoadMap")).booleanValue();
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
            if (this.arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (this.arguments.containsKey("designatedRouteSpotData") != that.arguments.containsKey("designatedRouteSpotData")) {
                return false;
            }
            if (getDesignatedRouteSpotData() != null ? !getDesignatedRouteSpotData().equals(that.getDesignatedRouteSpotData()) : that.getDesignatedRouteSpotData() != null) {
                return false;
            }
            if (this.arguments.containsKey("isMapMode") != that.arguments.containsKey("isMapMode")) {
                return false;
            }
            if (getIsMapMode() != that.getIsMapMode()) {
                return false;
            }
            if (this.arguments.containsKey("isFromFeatureRoadMap") != that.arguments.containsKey("isFromFeatureRoadMap")) {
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

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getDesignatedRouteSpotData() != null ? getDesignatedRouteSpotData().hashCode() : 0);
            result = 31 * result + (getIsMapMode() ? 1 : 0);
            result = 31 * result + (getIsFromFeatureRoadMap() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Values print as the getters see them, so unset flags show their defaults and unset
            // spot data shows null.
            return "ToRouteSearchTop(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", designatedRouteSpotData=" + getDesignatedRouteSpotData() + ", isMapMode=" + getIsMapMode() + ", isFromFeatureRoadMap=" + getIsFromFeatureRoadMap() + "}";
        }
    }

    /**
     * Action carrying three optional enum-like settings for a member page: tab, flow and induction
     * type.
     */
    public static class ToMember implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Empty map at construction; getArguments() supplies MEMBER, MEMBER_INFO and NONE until
         * setters are called.
         */
        private ToMember() {
        }

        /**
         * Null is rejected; leaving the tab unset is the way to get the MEMBER default.
         */
        public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
            if (memberPageTab == null) {
                throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageTab", memberPageTab);
            return this;
        }

        /**
         * Same non-null rule; an unset flow becomes MEMBER_INFO in the Bundle.
         */
        public ToMember setMemberPageFlow(MemberPageFlow memberPageFlow) {
            if (memberPageFlow == null) {
                throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageFlow", memberPageFlow);
            return this;
        }

        /**
         * Same non-null rule; an unset induction type becomes NONE in the Bundle.
         */
        public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageInductionType", memberPageInductionType);
            return this;
        }

        @Override
        public int getActionId() {
            // Constant id, so every ToMember reports the same action.
            return R.id.toMember;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Each of the three keys follows the same pattern: an explicit value is written by
            // Parcelable or Serializable depending on its declared class, and a missing one gets a
            // fixed default.
            if (this.arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) this.arguments.get("memberPageTab");
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default tab when none was set; the getter returns null in this case.
                result.putSerializable("memberPageTab", MemberPageTab.MEMBER);
            }
            if (this.arguments.containsKey("memberPageFlow")) {
                MemberPageFlow memberPageFlow = (MemberPageFlow) this.arguments.get("memberPageFlow");
                if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
                    result.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
                } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                    result.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
                } else {
                    throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default flow when none was set.
                result.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
            }
            if (this.arguments.containsKey("memberPageInductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) this.arguments.get("memberPageInductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
                    result.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    result.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default induction type when none was set.
                result.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return result;
        }

        /**
         * The three getters return the stored value or null when unset; they do not apply the
         * Bundle defaults.
         */
        public MemberPageTab getMemberPageTab() {
            return (MemberPageTab) this.arguments.get("memberPageTab");
        }

        public MemberPageFlow getMemberPageFlow() {
            return (MemberPageFlow) this.arguments.get("memberPageFlow");
        }

        public MemberPageInductionType getMemberPageInductionType() {
            return (MemberPageInductionType) this.arguments.get("memberPageInductionType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMember that = (ToMember) object;
            if (this.arguments.containsKey("memberPageTab") != that.arguments.containsKey("memberPageTab")) {
                return false;
            }
            if (getMemberPageTab() != null ? !getMemberPageTab().equals(that.getMemberPageTab()) : that.getMemberPageTab() != null) {
                return false;
            }
            if (this.arguments.containsKey("memberPageFlow") != that.arguments.containsKey("memberPageFlow")) {
                return false;
            }
            if (getMemberPageFlow() != null ? !getMemberPageFlow().equals(that.getMemberPageFlow()) : that.getMemberPageFlow() != null) {
                return false;
            }
            if (this.arguments.containsKey("memberPageInductionType") != that.arguments.containsKey("memberPageInductionType")) {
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

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
            result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
            result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Unset values print as null, not as their Bundle defaults.
            return "ToMember(actionId=" + getActionId() + "){memberPageTab=" + getMemberPageTab() + ", memberPageFlow=" + getMemberPageFlow() + ", memberPageInductionType=" + getMemberPageInductionType() + "}";
        }
    }
}
