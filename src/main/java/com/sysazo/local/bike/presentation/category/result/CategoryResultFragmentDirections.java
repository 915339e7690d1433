/*
 * Builds the navigation requests that leave the category result screen: each static factory
 * returns a NavDirections object that pairs a fixed action resource id with the arguments for one
 * destination. Each object keeps its arguments in a private map keyed by argument name. Required
 * values enter through the factory and constructor, and optional ones through setters that return
 * the same object so calls can chain. The navigation library reads getActionId and getArguments,
 * and getArguments copies the map into a Bundle, writing a default for every optional key left
 * unset. Equality compares which keys were set, their values and the action id, while hash codes
 * use only the values the getters resolve and the action id.
 */
package com.sysazo.local.bike.presentation.category.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.category.CategoryTopType;
import com.sysazo.local.bike.data.groupdrive.GroupInfo;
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

public class CategoryResultFragmentDirections {
    /**
     * Private, so the class is reached only through its static factories, each of which returns a
     * new directions object that shares no state with any other.
     */
    private CategoryResultFragmentDirections() {
    }

    /**
     * The constructor rejects a null type with IllegalArgumentException, so no directions object
     * exists without a non-null type.
     */
    public static ToCategoryCondition toCategoryCondition(CategoryTopType type) {
        return new ToCategoryCondition(type);
    }

    /**
     * backToId is a primitive int, so there is no null check. isEnableAreaSelect starts unset and
     * resolves to true both in the Bundle and in its getter.
     */
    public static ToCategoryResultFilter toCategoryResultFilter(int backToId) {
        return new ToCategoryResultFilter(backToId);
    }

    /**
     * Only spot is required, and a null spot throws. The six other spot detail arguments start
     * unset and take their defaults in getArguments.
     */
    public static ToSpotDetail toSpotDetail(Spot spot) {
        return new ToSpotDetail(spot);
    }

    /**
     * Needs no argument. All four values start unset: the two flags other than isShowMainMenu read
     * false, isShowMainMenu reads true, and the spot data reads null.
     */
    public static ToRouteSearchTop toRouteSearchTop() {
        return new ToRouteSearchTop();
    }

    /**
     * A null spotCode throws IllegalArgumentException in the constructor, and isShowMainMenu
     * starts unset, reading true.
     */
    public static ToTenantList toTenantList(String spotCode) {
        return new ToTenantList(spotCode);
    }

    /**
     * The single optional flag starts unset and resolves to true wherever it is read.
     */
    public static ToPrefectureSearch toPrefectureSearch() {
        return new ToPrefectureSearch();
    }

    /**
     * A null param throws, and from starts unset, so the Bundle receives UNDEFINED for it unless
     * setFrom is called.
     */
    public static ToRouteSearchResult toRouteSearchResult(RouteSearchParam param) {
        return new ToRouteSearchResult(param);
    }

    /**
     * url and title start unset and reach the Bundle as null, and isShowMainMenu starts unset and
     * resolves to false.
     */
    public static ToWebView toWebView() {
        return new ToWebView();
    }

    /**
     * All three member page values start unset. getArguments writes MEMBER, MEMBER_INFO and NONE
     * for them, but the getters return null until a setter runs.
     */
    public static ToMember toMember() {
        return new ToMember();
    }

    /**
     * A null groupInfo throws IllegalArgumentException before any directions object is returned.
     */
    public static ToGroupEdit toGroupEdit(GroupInfo groupInfo) {
        return new ToGroupEdit(groupInfo);
    }

    /**
     * Request for the category condition screen, carrying exactly one argument, the required type.
     */
    public static class ToCategoryCondition implements NavDirections {
        /**
         * Maps each argument name to its value. The map is raw, so any type can be stored, and
         * each getter casts back to its declared type. A value must therefore be put under the
         * exact key its getter and getArguments read.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The null check runs before the put, so a failed call stores nothing. From here on, the
         * type key is present and non-null for the object's whole life.
         */
        @SuppressWarnings("unchecked")
        private ToCategoryCondition(CategoryTopType type) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
        }

        @SuppressWarnings("unchecked")
        public ToCategoryCondition setType(CategoryTopType type) {
            // Same rule as the constructor, so replacing the value can never leave null in the
            // map. A rejected call keeps the previous type.
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // A new Bundle on every call, so changes a caller makes to a returned Bundle do not
            // flow back into the map.
            Bundle __outBundle = new Bundle();
            // Present in every instance, because the constructor stores it, which is why no
            // default branch follows.
            if (this.arguments.containsKey("type")) {
                CategoryTopType type = (CategoryTopType) this.arguments.get("type");
                // The choice is made on the declared class, not on the value. A Parcelable class
                // goes to putParcelable, and a null value takes that branch too, since
                // putParcelable accepts null. A class that is only Serializable, as every Java
                // enum is, falls through to putSerializable.
                if (Parcelable.class.isAssignableFrom(CategoryTopType.class) || type == null) {
                    __outBundle.putParcelable("type", Parcelable.class.cast(type));
                } else if (Serializable.class.isAssignableFrom(CategoryTopType.class)) {
                    __outBundle.putSerializable("type", Serializable.class.cast(type));
                } else {
                    // Reached only when the declared class implements neither interface. Because
                    // the test looks at the class, such a class would throw for every non-null
                    // value.
                    throw new UnsupportedOperationException(CategoryTopType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action. It is the same constant for every instance, so
            // two instances of this class can differ only in their arguments.
            return R.id.toCategoryCondition;
        }

        @SuppressWarnings("unchecked")
        public CategoryTopType getType() {
            return (CategoryTopType) this.arguments.get("type");
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean equals(Object object) {
            // Identity short-cut. The later getClass test also keeps a subclass instance from ever
            // equalling a plain one.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCategoryCondition that = (ToCategoryCondition) object;
            // Compares presence first. Since the constructor always stores type, this check only
            // matters in principle here, but it keeps the same shape as the multi-argument
            // classes.
            if (this.arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            // Null-safe value comparison: two nulls count as equal, and otherwise the stored
            // value's own equals decides.
            if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Starts at 1 and folds in each value with the multiplier 31, wrapping silently on int
            // overflow. With a null type the result would be 31 × (31 × 1 + 0) + actionId, that is
            // 961 + actionId.
            int result = 1;
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Uses getter values, so it shows the type as stored. It is meant for logging and
            // shows no Bundle defaults.
            return "ToCategoryCondition(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }

    /**
     * Request for the category result filter screen, carrying a required int back target and an
     * optional area selection flag.
     */
    public static class ToCategoryResultFilter implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The int is boxed to an Integer on the way into the map, and getBackToId and getArguments
         * unbox it again.
         */
        @SuppressWarnings("unchecked")
        private ToCategoryResultFilter(int backToId) {
            this.arguments.put("backToId", backToId);
        }

        /**
         * Any call, even with true, marks the key as set. The Bundle looks the same afterwards,
         * but equals then treats the object as different from one that never called this.
         */
        @SuppressWarnings("unchecked")
        public ToCategoryResultFilter setIsEnableAreaSelect(boolean isEnableAreaSelect) {
            this.arguments.put("isEnableAreaSelect", isEnableAreaSelect);
            return this;
        }

        /**
         * Overwrites the constructor value. As a primitive it cannot be null, so the key stays
         * present.
         */
        @SuppressWarnings("unchecked")
        public ToCategoryResultFilter setBackToId(int backToId) {
            this.arguments.put("backToId", backToId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Writes isEnableAreaSelect first and backToId second. The order has no effect on the
            // Bundle's content.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("isEnableAreaSelect")) {
                // The cast to Boolean matches the boxed value setIsEnableAreaSelect stored. A
                // value of another type under this key would throw ClassCastException here.
                boolean isEnableAreaSelect = (Boolean) this.arguments.get("isEnableAreaSelect");
                __outBundle.putBoolean("isEnableAreaSelect", isEnableAreaSelect);
            } else {
                // Default when no setter ran, so the receiving screen gets true rather than a
                // missing key.
                __outBundle.putBoolean("isEnableAreaSelect", true);
            }
            // Always true, because the constructor stores backToId, so the key is written on every
            // call.
            if (this.arguments.containsKey("backToId")) {
                int backToId = (Integer) this.arguments.get("backToId");
                __outBundle.putInt("backToId", backToId);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toCategoryResultFilter;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsEnableAreaSelect() {
            // Holds a value only after setIsEnableAreaSelect has run. The default true is never
            // written into this map, so it is returned here when the entry is missing.
            if (!this.arguments.containsKey("isEnableAreaSelect")) {
                return true;
            }
            return (boolean) this.arguments.get("isEnableAreaSelect");
        }

        @SuppressWarnings("unchecked")
        public int getBackToId() {
            // Unboxes with no presence check. The key is present from construction on, so the cast
            // always finds an Integer.
            return (int) this.arguments.get("backToId");
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCategoryResultFilter that = (ToCategoryResultFilter) object;
            // Presence is compared before the value. An object that called
            // setIsEnableAreaSelect(true) and one that never called it both read true, yet they
            // are not equal.
            if (this.arguments.containsKey("isEnableAreaSelect") != that.arguments.containsKey("isEnableAreaSelect")) {
                return false;
            }
            // Compares resolved values, so an unset flag compares as true against a set one only
            // after the presence test above has passed.
            if (getIsEnableAreaSelect() != that.getIsEnableAreaSelect()) {
                return false;
            }
            if (this.arguments.containsKey("backToId") != that.arguments.containsKey("backToId")) {
                return false;
            }
            // Both values are primitives, so == compares them directly with no null handling.
            if (getBackToId() != that.getBackToId()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Uses resolved values, so the two unequal objects described above still hash alike,
            // which the hashCode contract allows. Example with the flag true and backToId 5: 31 ×
            // 1 + 1 = 32, then 31 × 32 + 5 = 997, then 31 × 997 + actionId = 30907 + actionId.
            int result = 1;
            result = 31 * result + (getIsEnableAreaSelect() ? 1 : 0);
            result = 31 * result + getBackToId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the resolved flag, so an unset flag prints as true.
            return "ToCategoryResultFilter(actionId=" + getActionId() + "){"
                    + "isEnableAreaSelect=" + getIsEnableAreaSelect()
                    + ", backToId=" + getBackToId()
                    + "}";
        }
    }

    /**
     * Request for the spot detail screen, carrying a required spot plus six optional values for
     * origin, direction, sheet state, arrival time, arrival minute and route result.
     */
    public static class ToSpotDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The null check runs before the put, so every instance holds a non-null spot under the
         * spot key.
         */
        @SuppressWarnings("unchecked")
        private ToSpotDetail(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
        }

        @SuppressWarnings("unchecked")
        public ToSpotDetail setSpot(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
            return this;
        }

        /**
         * A null from is rejected, so getFrom returns null only while the key has never been set.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setFrom(SpotDetailFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        /**
         * Stored as a boxed Float, which getDirection and getArguments unbox. NaN and negative
         * zero are stored as given.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setDirection(float direction) {
            this.arguments.put("direction", direction);
            return this;
        }

        /**
         * A null state is rejected here, so a null can only come back from getBottomSheetState
         * while the key is unset.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setBottomSheetState(BottomSheetStateParam bottomSheetState) {
            if (bottomSheetState == null) {
                throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bottomSheetState", bottomSheetState);
            return this;
        }

        /**
         * Unlike spot and from, null is accepted. Calling this with null makes the key present
         * with a null value, which equals treats differently from never calling it.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setArrivalTime(Date arrivalTime) {
            this.arguments.put("arrivalTime", arrivalTime);
            return this;
        }

        /**
         * Stored boxed. Any int is accepted, including negative values, and nothing here checks
         * the range.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setArrivalMinute(int arrivalMinute) {
            this.arguments.put("arrivalMinute", arrivalMinute);
            return this;
        }

        /**
         * Null is accepted, as with arrivalTime, so presence and value are tracked separately.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setMyRouteResult(MyRouteResult myRouteResult) {
            this.arguments.put("myRouteResult", myRouteResult);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Writes all seven keys on every call: spot from the map, and each optional key either
            // from the map or from its default below.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("spot")) {
                Spot spot = (Spot) this.arguments.get("spot");
                // spot is known to be non-null here, so the branch depends only on whether Spot
                // implements Parcelable.
                if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
                    __outBundle.putParcelable("spot", Parcelable.class.cast(spot));
                } else if (Serializable.class.isAssignableFrom(Spot.class)) {
                    __outBundle.putSerializable("spot", Serializable.class.cast(spot));
                } else {
                    throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("from")) {
                SpotDetailFromType from = (SpotDetailFromType) this.arguments.get("from");
                // A null from cannot be stored, so this branch is chosen by whether
                // SpotDetailFromType implements Parcelable.
                if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || from == null) {
                    __outBundle.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                    __outBundle.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default goes only into the Bundle. getFrom still returns null while the key
                // is unset, and toString and equals see that null.
                __outBundle.putSerializable("from", SpotDetailFromType.UNDEFINED);
            }
            if (this.arguments.containsKey("direction")) {
                // The cast to Float must match the boxed value setDirection stored.
                float direction = (Float) this.arguments.get("direction");
                __outBundle.putFloat("direction", direction);
            } else {
                // Unset direction is written as 0f, the same value getDirection returns when
                // unset.
                __outBundle.putFloat("direction", 0f);
            }
            if (this.arguments.containsKey("bottomSheetState")) {
                BottomSheetStateParam bottomSheetState = (BottomSheetStateParam) this.arguments.get("bottomSheetState");
                // Sheet state values stored through the setter go through the Parcelable test,
                // while the unset default below is written with putSerializable directly.
                if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetState == null) {
                    __outBundle.putParcelable("bottomSheetState", Parcelable.class.cast(bottomSheetState));
                } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                    __outBundle.putSerializable("bottomSheetState", Serializable.class.cast(bottomSheetState));
                } else {
                    throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset state is written as HALF_EXPANDED, while getBottomSheetState returns null
                // in that case.
                __outBundle.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
            }
            if (this.arguments.containsKey("arrivalTime")) {
                Date arrivalTime = (Date) this.arguments.get("arrivalTime");
                // java.util.Date implements Serializable but not Parcelable. A non-null time
                // therefore goes to putSerializable, and a stored null takes the putParcelable
                // branch.
                if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
                    __outBundle.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    __outBundle.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The key is still written when unset, with a null value, so the Bundle has the
                // same keys whether or not the setter ran.
                __outBundle.putSerializable("arrivalTime", null);
            }
            if (this.arguments.containsKey("arrivalMinute")) {
                int arrivalMinute = (Integer) this.arguments.get("arrivalMinute");
                __outBundle.putInt("arrivalMinute", arrivalMinute);
            } else {
                // Unset arrival minute becomes 0, matching getArrivalMinute's default.
                __outBundle.putInt("arrivalMinute", 0);
            }
            if (this.arguments.containsKey("myRouteResult")) {
                MyRouteResult myRouteResult = (MyRouteResult) this.arguments.get("myRouteResult");
                if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
                    // A stored null takes this branch whatever MyRouteResult implements, because
                    // of the null test.
                    __outBundle.putParcelable("myRouteResult", Parcelable.class.cast(myRouteResult));
                } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                    __outBundle.putSerializable("myRouteResult", Serializable.class.cast(myRouteResult));
                } else {
                    throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset route result is written as a null value under its key.
                __outBundle.putSerializable("myRouteResult", null);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Every instance of this class returns this same action id.
            return R.id.toSpotDetail;
        }

        @SuppressWarnings("unchecked")
        public Spot getSpot() {
            return (Spot) this.arguments.get("spot");
        }

        @SuppressWarnings("unchecked")
        public SpotDetailFromType getFrom() {
            // Returns null when the key is unset. The UNDEFINED default exists only in the Bundle.
            return (SpotDetailFromType) this.arguments.get("from");
        }

        @SuppressWarnings("unchecked")
        public float getDirection() {
            // Returns the stored value when the key is set, and otherwise 0f, the same value
            // getArguments writes.
            return this.arguments.containsKey("direction") ? (float) this.arguments.get("direction") : 0f;
        }

        @SuppressWarnings("unchecked")
        public BottomSheetStateParam getBottomSheetState() {
            // Null when unset, although the Bundle carries HALF_EXPANDED in that case.
            return (BottomSheetStateParam) this.arguments.get("bottomSheetState");
        }

        @SuppressWarnings("unchecked")
        public Date getArrivalTime() {
            // Null both when the key is unset and when null was stored explicitly. containsKey on
            // the map is the only way to tell these apart.
            return (Date) this.arguments.get("arrivalTime");
        }

        @SuppressWarnings("unchecked")
        public int getArrivalMinute() {
            // Falls back to 0 when unset, so the result is never null.
            return this.arguments.containsKey("arrivalMinute") ? (int) this.arguments.get("arrivalMinute") : 0;
        }

        @SuppressWarnings("unchecked")
        public MyRouteResult getMyRouteResult() {
            return (MyRouteResult) this.arguments.get("myRouteResult");
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Each argument is checked in two steps: the key must be present in both maps or in
            // neither, and then the resolved values must match.
            ToSpotDetail that = (ToSpotDetail) object;
            if (this.arguments.containsKey("spot") != that.arguments.containsKey("spot")) {
                return false;
            }
            // spot is non-null in every instance, so in practice this always calls Spot.equals.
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
            // Float.compare counts two NaN values as equal and 0f and -0f as different. This
            // matches floatToIntBits in hashCode, so equal objects get equal hashes.
            if (Float.compare(that.getDirection(), getDirection()) != 0) {
                return false;
            }
            if (this.arguments.containsKey("bottomSheetState") != that.arguments.containsKey("bottomSheetState")) {
                return false;
            }
            if (getBottomSheetState() != null ? !getBottomSheetState().equals(that.getBottomSheetState()) : that.getBottomSheetState() != null) {
                return false;
            }
            // setArrivalTime(null) and no call at all both read null, but the presence check makes
            // the two objects unequal.
            if (this.arguments.containsKey("arrivalTime") != that.arguments.containsKey("arrivalTime")) {
                return false;
            }
            if (getArrivalTime() != null ? !getArrivalTime().equals(that.getArrivalTime()) : that.getArrivalTime() != null) {
                return false;
            }
            if (this.arguments.containsKey("arrivalMinute") != that.arguments.containsKey("arrivalMinute")) {
                return false;
            }
            // Compares resolved ints, so an unset minute and an explicit 0 match here, though the
            // presence test above has already separated them.
            if (getArrivalMinute() != that.getArrivalMinute()) {
                return false;
            }
            if (this.arguments.containsKey("myRouteResult") != that.arguments.containsKey("myRouteResult")) {
                return false;
            }
            if (getMyRouteResult() != null ? !getMyRouteResult().equals(that.getMyRouteResult()) : that.getMyRouteResult() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Folds the seven resolved values and then the action id into one int with multiplier
            // 31, letting the result overflow and wrap. Unset object arguments add 0, and an unset
            // direction adds floatToIntBits(0f), which is 0.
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
            // Prints getter values, so unset from, bottomSheetState, arrivalTime and myRouteResult
            // show as null, while direction and arrivalMinute show 0.0 and 0.
            return "ToSpotDetail(actionId=" + getActionId() + "){"
                    + "spot=" + getSpot()
                    + ", from=" + getFrom()
                    + ", direction=" + getDirection()
                    + ", bottomSheetState=" + getBottomSheetState()
                    + ", arrivalTime=" + getArrivalTime()
                    + ", arrivalMinute=" + getArrivalMinute()
                    + ", myRouteResult=" + getMyRouteResult()
                    + "}";
        }
    }

    /**
     * Request for the route search top screen. It has no required argument, and carries three
     * flags and optional designated spot data.
     */
    public static class ToRouteSearchTop implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Takes nothing, so the map starts empty and every key is filled only by the setters.
         */
        private ToRouteSearchTop() {
        }

        /**
         * Marks the key present even when true, its default, is passed, which changes equals but
         * not the Bundle.
         */
        @SuppressWarnings("unchecked")
        public ToRouteSearchTop setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Null is accepted and stored, leaving the key present with a null value.
         */
        @SuppressWarnings("unchecked")
        public ToRouteSearchTop setDesignatedRouteSpotData(DesignatedRouteSearchSpotData designatedRouteSpotData) {
            this.arguments.put("designatedRouteSpotData", designatedRouteSpotData);
            return this;
        }

        /**
         * Defaults to false when never called.
         */
        @SuppressWarnings("unchecked")
        public ToRouteSearchTop setIsMapMode(boolean isMapMode) {
            this.arguments.put("isMapMode", isMapMode);
            return this;
        }

        /**
         * Defaults to false when never called.
         */
        @SuppressWarnings("unchecked")
        public ToRouteSearchTop setIsFromFeatureRoadMap(boolean isFromFeatureRoadMap) {
            this.arguments.put("isFromFeatureRoadMap", isFromFeatureRoadMap);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Writes all four keys on every call, either from the map or from the defaults true,
            // null, false and false.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
                __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // Default true for this flag, matching getIsShowMainMenu.
                __outBundle.putBoolean("isShowMainMenu", true);
            }
            if (this.arguments.containsKey("designatedRouteSpotData")) {
                DesignatedRouteSearchSpotData designatedRouteSpotData = (DesignatedRouteSearchSpotData) this.arguments.get("designatedRouteSpotData");
                // A stored null takes the putParcelable branch, and a non-null value follows the
                // class test.
                if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || designatedRouteSpotData == null) {
                    __outBundle.putParcelable("designatedRouteSpotData", Parcelable.class.cast(designatedRouteSpotData));
                } else if (Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
                    __outBundle.putSerializable("designatedRouteSpotData", Serializable.class.cast(designatedRouteSpotData));
                } else {
                    throw new UnsupportedOperationException(DesignatedRouteSearchSpotData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset spot data is still written, with a null value, so the key exists in every
                // Bundle.
                __outBundle.putSerializable("designatedRouteSpotData", null);
            }
            if (this.arguments.containsKey("isMapMode")) {
                boolean isMapMode = (Boolean) this.arguments.get("isMapMode");
                __outBundle.putBoolean("isMapMode", isMapMode);
            } else {
                // Default false, matching getIsMapMode.
                __outBundle.putBoolean("isMapMode", false);
            }
            if (this.arguments.containsKey("isFromFeatureRoadMap")) {
                boolean isFromFeatureRoadMap = (Boolean) this.arguments.get("isFromFeatureRoadMap");
                __outBundle.putBoolean("isFromFeatureRoadMap", isFromFeatureRoadMap);
            } else {
                // Default false, matching getIsFromFeatureRoadMap.
                __outBundle.putBoolean("isFromFeatureRoadMap", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchTop;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            // Returns the stored flag when the key is set, and otherwise true, the same default
            // getArguments uses.
            return this.arguments.containsKey("isShowMainMenu") ? (boolean) this.arguments.get("isShowMainMenu") : true;
        }

        @SuppressWarnings("unchecked")
        public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
            // Null both when unset and when null was stored.
            return (DesignatedRouteSearchSpotData) this.arguments.get("designatedRouteSpotData");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsMapMode() {
            // The false fallback keeps the getter and the Bundle in step for an unset key.
            return this.arguments.containsKey("isMapMode") ? (boolean) this.arguments.get("isMapMode") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromFeatureRoadMap() {
            return this.arguments.containsKey("isFromFeatureRoadMap") ? (boolean) this.arguments.get("isFromFeatureRoadMap") : false;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Set-versus-unset matters for every key: setIsMapMode(false) and no call read the
            // same, but they make the objects unequal.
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
            // Null-safe comparison that relies on DesignatedRouteSearchSpotData.equals for
            // non-null values.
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // With all defaults and no spot data: 31 × 1 + 1 = 32, then 31 × 32 + 0 = 992, then 31
            // × 992 + 0 = 30752, then 31 × 30752 + 0 = 953312, and finally 31 × 953312 + actionId
            // = 29552672 + actionId.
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
            // Shows resolved values, so an unset object shows true, null, false and false.
            return "ToRouteSearchTop(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", designatedRouteSpotData=" + getDesignatedRouteSpotData()
                    + ", isMapMode=" + getIsMapMode()
                    + ", isFromFeatureRoadMap=" + getIsFromFeatureRoadMap()
                    + "}";
        }
    }

    /**
     * Request for the tenant list screen, carrying a required spot code string and an optional
     * menu flag.
     */
    public static class ToTenantList implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing, so spotCode is present and non-null for the object's whole
         * life. An empty string is accepted.
         */
        @SuppressWarnings("unchecked")
        private ToTenantList(String spotCode) {
            if (spotCode == null) {
                throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spotCode", spotCode);
        }

        /**
         * Like the other optional flags, calling it with the default still marks the key as set.
         */
        @SuppressWarnings("unchecked")
        public ToTenantList setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Replaces the code under the same null rule as the constructor.
         */
        @SuppressWarnings("unchecked")
        public ToTenantList setSpotCode(String spotCode) {
            if (spotCode == null) {
                throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spotCode", spotCode);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // isShowMainMenu is written first, with true when unset, and then spotCode.
            if (this.arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
                __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __outBundle.putBoolean("isShowMainMenu", true);
            }
            // Always present, because the constructor stores it, so putString receives a non-null
            // string.
            if (this.arguments.containsKey("spotCode")) {
                String spotCode = (String) this.arguments.get("spotCode");
                __outBundle.putString("spotCode", spotCode);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toTenantList;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            // Falls back to true, matching the Bundle default.
            return this.arguments.containsKey("isShowMainMenu") ? (boolean) this.arguments.get("isShowMainMenu") : true;
        }

        @SuppressWarnings("unchecked")
        public String getSpotCode() {
            // Non-null in every instance, because of the constructor and setter checks.
            return (String) this.arguments.get("spotCode");
        }

        @SuppressWarnings("rawtypes")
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
            // Presence always matches for spotCode. The check is kept so that every argument is
            // compared the same way.
            if (this.arguments.containsKey("spotCode") != that.arguments.containsKey("spotCode")) {
                return false;
            }
            if (getSpotCode() != null ? !getSpotCode().equals(that.getSpotCode()) : that.getSpotCode() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            // Uses String.hashCode, so two objects with equal code text hash alike.
            result = 31 * result + (getSpotCode() != null ? getSpotCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the resolved flag and the stored code.
            return "ToTenantList(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", spotCode=" + getSpotCode()
                    + "}";
        }
    }

    /**
     * Request for the prefecture search screen, carrying only an optional menu flag.
     */
    public static class ToPrefectureSearch implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Takes nothing, so the flag stays unset until the setter runs.
         */
        private ToPrefectureSearch() {
        }

        /**
         * Any call marks the key as set, which affects equals even when true is passed.
         */
        @SuppressWarnings("unchecked")
        public ToPrefectureSearch setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Writes exactly one key, isShowMainMenu, on every call.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
                __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // Default true when unset.
                __outBundle.putBoolean("isShowMainMenu", true);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toPrefectureSearch;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            // Returns the stored flag, or true when unset.
            return this.arguments.containsKey("isShowMainMenu") ? (boolean) this.arguments.get("isShowMainMenu") : true;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPrefectureSearch that = (ToPrefectureSearch) object;
            // An unset flag and setIsShowMainMenu(true) read the same but are not equal because of
            // this presence test.
            if (this.arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // For a true flag: 31 × 1 + 1 = 32, then 31 × 32 + actionId = 992 + actionId. For
            // false, it is 961 + actionId.
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the resolved flag, so an unset one prints true.
            return "ToPrefectureSearch(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * Request for the route search result screen, carrying a required search parameter and an
     * optional origin type.
     */
    public static class ToRouteSearchResult implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing, so param is present and non-null for the object's whole
         * life.
         */
        @SuppressWarnings("unchecked")
        private ToRouteSearchResult(RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("param", param);
        }

        /**
         * Replaces param under the same rule, keeping the previous value when null is passed.
         */
        @SuppressWarnings("unchecked")
        public ToRouteSearchResult setParam(RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("param", param);
            return this;
        }

        /**
         * A null origin is rejected, so getFrom returns null only while the key is unset.
         */
        @SuppressWarnings("unchecked")
        public ToRouteSearchResult setFrom(RouteResultFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Writes param from the map, and from either from the map or as UNDEFINED.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("param")) {
                RouteSearchParam param = (RouteSearchParam) this.arguments.get("param");
                // param is non-null, so the branch depends only on whether RouteSearchParam
                // implements Parcelable.
                if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || param == null) {
                    __outBundle.putParcelable("param", Parcelable.class.cast(param));
                } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
                    __outBundle.putSerializable("param", Serializable.class.cast(param));
                } else {
                    throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("from")) {
                RouteResultFromType from = (RouteResultFromType) this.arguments.get("from");
                // The stored from is non-null, so this picks putParcelable only when
                // RouteResultFromType implements Parcelable.
                if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || from == null) {
                    __outBundle.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                    __outBundle.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The UNDEFINED default goes only into the Bundle. getFrom still returns null when
                // unset.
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
            // Non-null in every instance, because of the constructor and setter checks.
            return (RouteSearchParam) this.arguments.get("param");
        }

        @SuppressWarnings("unchecked")
        public RouteResultFromType getFrom() {
            // Null while unset, even though the Bundle carries UNDEFINED.
            return (RouteResultFromType) this.arguments.get("from");
        }

        @SuppressWarnings("rawtypes")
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
            // Null-safe comparison, delegating to RouteSearchParam.equals.
            if (getParam() != null ? !getParam().equals(that.getParam()) : that.getParam() != null) {
                return false;
            }
            if (this.arguments.containsKey("from") != that.arguments.containsKey("from")) {
                return false;
            }
            // An unset from and a stored value never get this far, because the presence test above
            // has already returned false.
            if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the param hash, the origin hash or 0, and the action id, multiplying by 31
            // each time.
            result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows null for an unset from, not UNDEFINED.
            return "ToRouteSearchResult(actionId=" + getActionId() + "){"
                    + "param=" + getParam()
                    + ", from=" + getFrom()
                    + "}";
        }
    }

    /**
     * Request for the web view screen, carrying a menu flag and optional url and title strings.
     */
    public static class ToWebView implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Takes nothing, so url, title and the flag all start unset.
         */
        private ToWebView() {
        }

        /**
         * Marks the key as set, which equals takes into account even when false, the default, is
         * passed.
         */
        @SuppressWarnings("unchecked")
        public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Null is accepted. A stored null and an unset key both reach the Bundle as null, but
         * equals tells them apart.
         */
        @SuppressWarnings("unchecked")
        public ToWebView setUrl(String url) {
            this.arguments.put("url", url);
            return this;
        }

        /**
         * Null is accepted, just as for url.
         */
        @SuppressWarnings("unchecked")
        public ToWebView setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Writes all three keys on every call, with the defaults false, null and null.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
                __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // Default false here, unlike the isShowMainMenu flags of the other directions in
                // this class, which default to true.
                __outBundle.putBoolean("isShowMainMenu", false);
            }
            if (this.arguments.containsKey("url")) {
                String url = (String) this.arguments.get("url");
                __outBundle.putString("url", url);
            } else {
                // Unset url is written as a null string, so the key is present in every Bundle.
                __outBundle.putString("url", null);
            }
            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                __outBundle.putString("title", title);
            } else {
                // Unset title is written as a null string as well.
                __outBundle.putString("title", null);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            // Falls back to false, matching the Bundle default for this destination.
            return this.arguments.containsKey("isShowMainMenu") ? (boolean) this.arguments.get("isShowMainMenu") : false;
        }

        @SuppressWarnings("unchecked")
        public String getUrl() {
            // Null when unset or when null was stored.
            return (String) this.arguments.get("url");
        }

        @SuppressWarnings("unchecked")
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToWebView that = (ToWebView) object;
            if (this.arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            // Null-safe string comparison. The presence test above has already separated a stored
            // null from an unset url.
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the flag as 1 or 0, the url and title hashes or 0, and then the action id.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows null for any unset or null string.
            return "ToWebView(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", url=" + getUrl()
                    + ", title=" + getTitle()
                    + "}";
        }
    }

    /**
     * Request for the member page screen, carrying three optional values that choose the tab, flow
     * and induction type.
     */
    public static class ToMember implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Takes nothing, so all three keys start unset.
         */
        private ToMember() {
        }

        /**
         * Rejects null before storing, so a stored tab is always non-null and getMemberPageTab
         * returns null only while unset.
         */
        @SuppressWarnings("unchecked")
        public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
            if (memberPageTab == null) {
                throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageTab", memberPageTab);
            return this;
        }

        /**
         * Same null rule: a rejected call leaves the previous flow, or no flow, in the map.
         */
        @SuppressWarnings("unchecked")
        public ToMember setMemberPageFlow(MemberPageFlow memberPageFlow) {
            if (memberPageFlow == null) {
                throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageFlow", memberPageFlow);
            return this;
        }

        /**
         * Same null rule as the other two setters.
         */
        @SuppressWarnings("unchecked")
        public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageInductionType", memberPageInductionType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Writes all three keys on every call, taking MEMBER, MEMBER_INFO and NONE for
            // whichever were never set.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) this.arguments.get("memberPageTab");
                // Stored values are non-null, so the branch is chosen only by whether
                // MemberPageTab implements Parcelable.
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    __outBundle.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    __outBundle.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The MEMBER default goes only into the Bundle, written with putSerializable.
                __outBundle.putSerializable("memberPageTab", MemberPageTab.MEMBER);
            }
            if (this.arguments.containsKey("memberPageFlow")) {
                MemberPageFlow memberPageFlow = (MemberPageFlow) this.arguments.get("memberPageFlow");
                if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
                    __outBundle.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
                } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                    __outBundle.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
                } else {
                    throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The MEMBER_INFO default goes only into the Bundle. The getter returns null when
                // unset.
                __outBundle.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
            }
            if (this.arguments.containsKey("memberPageInductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) this.arguments.get("memberPageInductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
                    __outBundle.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    __outBundle.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The NONE default goes only into the Bundle.
                __outBundle.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toMember;
        }

        @SuppressWarnings("unchecked")
        public MemberPageTab getMemberPageTab() {
            // Null while unset, although the receiver gets MEMBER.
            return (MemberPageTab) this.arguments.get("memberPageTab");
        }

        @SuppressWarnings("unchecked")
        public MemberPageFlow getMemberPageFlow() {
            // Null while unset, although the receiver gets MEMBER_INFO.
            return (MemberPageFlow) this.arguments.get("memberPageFlow");
        }

        @SuppressWarnings("unchecked")
        public MemberPageInductionType getMemberPageInductionType() {
            // Null while unset, although the receiver gets NONE.
            return (MemberPageInductionType) this.arguments.get("memberPageInductionType");
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // An unset tab and setMemberPageTab(MEMBER) produce the same Bundle, but this
            // presence-then-value pattern makes them unequal.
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Unset values contribute 0, so an object with nothing set hashes to 31 × (31 × (31 ×
            // 1)) + actionId, that is 29791 + actionId.
            result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
            result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
            result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows null for each unset value, not the Bundle defaults.
            return "ToMember(actionId=" + getActionId() + "){"
                    + "memberPageTab=" + getMemberPageTab()
                    + ", memberPageFlow=" + getMemberPageFlow()
                    + ", memberPageInductionType=" + getMemberPageInductionType()
                    + "}";
        }
    }

    /**
     * Request for the group edit screen, carrying one required group info value.
     */
    public static class ToGroupEdit implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The null check comes first, so groupInfo is present and non-null for the object's whole
         * life.
         */
        @SuppressWarnings("unchecked")
        private ToGroupEdit(GroupInfo groupInfo) {
            if (groupInfo == null) {
                throw new IllegalArgumentException("Argument \"groupInfo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("groupInfo", groupInfo);
        }

        /**
         * Replaces the group info. On a null argument it throws and keeps the previous value.
         */
        @SuppressWarnings("unchecked")
        public ToGroupEdit setGroupInfo(GroupInfo groupInfo) {
            if (groupInfo == null) {
                throw new IllegalArgumentException("Argument \"groupInfo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("groupInfo", groupInfo);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Writes a single key, groupInfo, with no default branch, because the constructor
            // guarantees the key is present.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("groupInfo")) {
                GroupInfo groupInfo = (GroupInfo) this.arguments.get("groupInfo");
                // The value is non-null, so putParcelable is used only when GroupInfo implements
                // Parcelable, and otherwise the Serializable check applies.
                if (Parcelable.class.isAssignableFrom(GroupInfo.class) || groupInfo == null) {
                    __outBundle.putParcelable("groupInfo", Parcelable.class.cast(groupInfo));
                } else if (Serializable.class.isAssignableFrom(GroupInfo.class)) {
                    __outBundle.putSerializable("groupInfo", Serializable.class.cast(groupInfo));
                } else {
                    throw new UnsupportedOperationException(GroupInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Every instance of this class returns this same action id.
            return R.id.toGroupEdit;
        }

        @SuppressWarnings("unchecked")
        public GroupInfo getGroupInfo() {
            // Non-null in every instance, because of the constructor and setter checks.
            return (GroupInfo) this.arguments.get("groupInfo");
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToGroupEdit that = (ToGroupEdit) object;
            if (this.arguments.containsKey("groupInfo") != that.arguments.containsKey("groupInfo")) {
                return false;
            }
            // Delegates to GroupInfo.equals, so equality of two edit requests follows that class's
            // own rule.
            if (getGroupInfo() != null ? !getGroupInfo().equals(that.getGroupInfo()) : that.getGroupInfo() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines the group info hash with the action id: 31 × (31 × 1 +
            // groupInfo.hashCode()) + actionId.
            result = 31 * result + (getGroupInfo() != null ? getGroupInfo().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Relies on GroupInfo.toString for the argument's text.
            return "ToGroupEdit(actionId=" + getActionId() + "){"
                    + "groupInfo=" + getGroupInfo()
                    + "}";
        }
    }
}
