/*
 * Builds the navigation actions that leave the spot-selection map screen, each as an object
 * carrying an action resource id and a Bundle of arguments. Static factories create one object per
 * destination, callers chain setters that store values in a per-object map keyed by argument name,
 * and the navigation layer then reads getActionId and getArguments. getArguments fills in a
 * default for most keys that were never set. equals, hashCode and toString work from the same map,
 * so an argument left unset is told apart from one explicitly set to its default value.
 */
package com.sysazo.local.bike.presentation.mapselectspot;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.data.touringroad.TouringRoadItem;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Holds only static factories and nested action classes; the factories fix each action's required
 * arguments, and the optional ones are added afterwards through chained setters on the returned
 * object.
 */
public class MapSelectSpotFragmentDirections {
    /**
     * Private so the class is never instantiated; it is used only through its static methods.
     */
    private MapSelectSpotFragmentDirections() {
    }

    /**
     * The leading 0 is discarded by the public constructor. spot must be non-null or the
     * constructor throws IllegalArgumentException, and every other ToSpotDetail argument starts
     * unset.
     */
    public static ToSpotDetail toSpotDetail(Spot spot) {
        return new ToSpotDetail(0, spot);
    }

    /**
     * touringRoadItem is the only argument of this action and must be non-null; the trailing 0 is
     * discarded.
     */
    public static ToTouringRoadDetail toTouringRoadDetail(
            TouringRoadItem touringRoadItem) {
        return new ToTouringRoadDetail(touringRoadItem, 0);
    }

    /**
     * Returns an action with no arguments set, so getArguments will supply a default for each of
     * its four keys.
     */
    public static ToRouteSearchTop toRouteSearchTop() {
        return new ToRouteSearchTop(0);
    }

    /**
     * Returns an action with nothing set; getArguments falls back to the three default constants
     * defined there.
     */
    public static ToMember toMember() {
        return new ToMember(0);
    }

    /**
     * Action to the spot detail screen with seven arguments. Only spot is required. The rest are
     * optional and become defaults in getArguments, and the setters return this so calls can be
     * chained.
     */
    public static class ToSpotDetail implements NavDirections {
        /**
         * Raw map from argument name to boxed value. Whether a key is present, not only its value,
         * records whether a setter was called. getArguments uses presence to choose between the
         * stored value and a default, and equals compares presence before values. The key strings
         * here must match the ones written into the Bundle.
         */
        private final HashMap arguments = new HashMap();

        // The int parameter is unused.
        public ToSpotDetail(int ignored, Spot spot) {
            this(spot);
        }

        /**
         * Rejecting null here, and again in setSpot, keeps the "spot" key present with a non-null
         * value for the object's whole life.
         */
        private ToSpotDetail(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException(
                        "Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
        }

        /**
         * Replaces the required spot and returns this for chaining; null throws instead of
         * clearing the key.
         */
        public ToSpotDetail setSpot(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException(
                        "Argument \"spot\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("spot", spot);
                return this;
            }
        }

        /**
         * Unlike arrivalTime and myRouteResult, from cannot be set to null, so once set the key
         * always holds a real value.
         */
        public ToSpotDetail setFrom(
                SpotDetailFromType from) {
            if (from == null) {
                throw new IllegalArgumentException(
                        "Argument \"from\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("from", from);
                return this;
            }
        }

        /**
         * The float is autoboxed to Float in the map, which is why getDirection and getArguments
         * cast the stored value back to Float.
         */
        public ToSpotDetail setDirection(float direction) {
            this.arguments.put("direction", direction);
            return this;
        }

        public ToSpotDetail setBottomSheetState(
                BottomSheetStateParam bottomSheetState) {
            if (bottomSheetState == null) {
                throw new IllegalArgumentException(
                        "Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("bottomSheetState", bottomSheetState);
                return this;
            }
        }

        /**
         * Null is accepted and stored as a present key with a null value. That differs from never
         * calling this setter for equals, though both cases end up as a null arrivalTime in the
         * Bundle.
         */
        public ToSpotDetail setArrivalTime(Date arrivalTime) {
            this.arguments.put("arrivalTime", arrivalTime);
            return this;
        }

        /**
         * Stored boxed as Integer; getArrivalMinute and getArguments unbox it.
         */
        public ToSpotDetail setArrivalMinute(int arrivalMinute) {
            this.arguments.put("arrivalMinute", arrivalMinute);
            return this;
        }

        /**
         * Accepts null like setArrivalTime; a null value still marks the key as set.
         */
        public ToSpotDetail setMyRouteResult(
                MyRouteResult myRouteResult) {
            this.arguments.put("myRouteResult", myRouteResult);
            return this;
        }

        public Spot getSpot() {
            return (Spot) arguments.get("spot");
        }

        /**
         * Getters read the map directly and do not apply the defaults from getArguments. getFrom
         * returns null until setFrom is called, even though the Bundle would carry
         * SpotDetailFromType.UNDEFINED.
         */
        public SpotDetailFromType getFrom() {
            return (SpotDetailFromType) arguments.get("from");
        }

        /**
         * Needs setDirection to have been called first. Otherwise the map returns null and
         * unboxing it to float throws NullPointerException, rather than yielding the 0.0F default
         * that getArguments uses.
         */
        public float getDirection() {
            return (Float) arguments.get("direction");
        }

        public BottomSheetStateParam getBottomSheetState() {
            return (BottomSheetStateParam) arguments.get("bottomSheetState");
        }

        public Date getArrivalTime() {
            return (Date) arguments.get("arrivalTime");
        }

        /**
         * Same precondition as getDirection: without setArrivalMinute, unboxing the missing
         * Integer throws NullPointerException instead of returning 0.
         */
        public int getArrivalMinute() {
            return (Integer) arguments.get("arrivalMinute");
        }

        public MyRouteResult getMyRouteResult() {
            return (MyRouteResult) arguments.get("myRouteResult");
        }

        /**
         * The id names the navigation action; equals and hashCode both include it.
         */
        @Override
        public int getActionId() {
            return R.id.toSpotDetail;
        }

        /**
         * Builds a new Bundle on each call, so later setter calls are reflected in the next call.
         * Each key gets either the stored value or a fixed default. spot has no default, but the
         * constructor guarantees it is present. A stored null is written as a null entry, so the
         * Bundle holds all seven keys.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("spot")) {
                Spot spot = (Spot) arguments.get("spot");
                // Reference values are stored by type. If the declared class is Parcelable, or the
                // value is null, putParcelable is used. Otherwise Serializable types go through
                // putSerializable, and any other type throws UnsupportedOperationException. The
                // test checks the declared class rather than the runtime object, so every value of
                // one argument takes the same path.
                if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
                    __result.putParcelable("spot", Parcelable.class.cast(spot));
                } else if (Serializable.class.isAssignableFrom(Spot.class)) {
                    __result.putSerializable("spot", Serializable.class.cast(spot));
                } else {
                    throw new UnsupportedOperationException(
                            Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("from")) {
                SpotDetailFromType from = (SpotDetailFromType) arguments.get("from");
                if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || from == null) {
                    __result.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                    __result.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(
                            SpotDetailFromType.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Defaults to UNDEFINED when setFrom was never called; putSerializable here needs
                // that constant to be Serializable.
                __result.putSerializable("from", SpotDetailFromType.UNDEFINED);
            }
            if (arguments.containsKey("direction")) {
                __result.putFloat("direction", (Float) arguments.get("direction"));
            } else {
                // Default direction when setDirection was never called.
                __result.putFloat("direction", 0.0F);
            }
            if (arguments.containsKey("bottomSheetState")) {
                BottomSheetStateParam bottomSheetState = (BottomSheetStateParam) arguments
                        .get("bottomSheetState");
                if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetState == null) {
                    __result.putParcelable("bottomSheetState", Parcelable.class.cast(bottomSheetState));
                } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                    __result.putSerializable("bottomSheetState", Serializable.class.cast(bottomSheetState));
                } else {
                    throw new UnsupportedOperationException(
                            BottomSheetStateParam.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Without setBottomSheetState the destination receives HALF_EXPANDED.
                __result.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
            }
            if (arguments.containsKey("arrivalTime")) {
                Date arrivalTime = (Date) arguments.get("arrivalTime");
                // java.util.Date is Serializable but not Parcelable. A non-null time therefore
                // fails the first test and is written with putSerializable, while a null set
                // through setArrivalTime takes the putParcelable branch as a null entry.
                if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
                    __result.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    __result.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
                } else {
                    throw new UnsupportedOperationException(
                            Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset arrivalTime still appears as a key with a null value, rather than being
                // left out of the Bundle.
                __result.putSerializable("arrivalTime", null);
            }
            if (arguments.containsKey("arrivalMinute")) {
                __result.putInt("arrivalMinute", (Integer) arguments.get("arrivalMinute"));
            } else {
                // Default minute count when setArrivalMinute was never called.
                __result.putInt("arrivalMinute", 0);
            }
            if (arguments.containsKey("myRouteResult")) {
                MyRouteResult myRouteResult = (MyRouteResult) arguments.get("myRouteResult");
                if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
                    __result.putParcelable("myRouteResult", Parcelable.class.cast(myRouteResult));
                } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                    __result.putSerializable("myRouteResult", Serializable.class.cast(myRouteResult));
                } else {
                    throw new UnsupportedOperationException(
                            MyRouteResult.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Like arrivalTime, an unset myRouteResult is written as a present key holding
                // null.
                __result.putSerializable("myRouteResult", null);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToSpotDetail that = (ToSpotDetail) object;
                if (this.arguments.containsKey("spot") != that.arguments.containsKey("spot")) {
                    return false;
                } else if (this.getSpot() != null ? !this.getSpot().equals(that.getSpot())
                        : that.getSpot() != null) {
                    return false;
                } else if (this.arguments.containsKey("from") != that.arguments.containsKey("from")) {
                    return false;
                } else if (this.getFrom() != null ? !this.getFrom().equals(that.getFrom()) : that.getFrom() != null) {
                    return false;
                } else if (this.arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
                    return false;
                } else if (this.arguments.containsKey("direction") && Float.compare(that.getDirection(), this.getDirection()) != 0) {
                    return false;
                } else if (this.arguments.containsKey("bottomSheetState") != that.arguments.containsKey("bottomSheetState")) {
                    return false;
                } else if (this.getBottomSheetState() != null ? !this.getBottomSheetState().equals(that.getBottomSheetState()) : that.getBottomSheetState() != null) {
                    return false;
                } else if (this.arguments.containsKey("arrivalTime") != that.arguments.containsKey("arrivalTime")) {
                    return false;
                } else if (this.getArrivalTime() != null ? !this.getArrivalTime().equals(that.getArrivalTime()) : that.getArrivalTime() != null) {
                    return false;
                } else if (this.arguments.containsKey("arrivalMinute") != that.arguments.containsKey("arrivalMinute")) {
                    return false;
                } else if (this.arguments.containsKey("arrivalMinute") && this.getArrivalMinute() != that.getArrivalMinute()) {
                    return false;
                } else if (this.arguments.containsKey("myRouteResult") != that.arguments.containsKey("myRouteResult")) {
                    return false;
                } else if (this.getMyRouteResult() != null ? !this.getMyRouteResult().equals(that.getMyRouteResult()) : that.getMyRouteResult() != null) {
                    return false;
                } else {
                    // The action id is a constant for this class, and the classes already matched,
                    // so this last step always returns true.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            // The containsKey guard avoids unboxing a missing Float. floatToIntBits maps 0.0F and
            // -0.0F to different ints, 0 and 0x80000000, in step with Float.compare in equals.
            result = 31 * result + (arguments.containsKey("direction") ? Float.floatToIntBits(getDirection()) : 0);
            result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
            result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
            result = 31 * result + (arguments.containsKey("arrivalMinute") ? getArrivalMinute() : 0);
            result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // direction and arrivalMinute are read from the map rather than through their getters.
            // An unset primitive therefore prints as "null" instead of throwing
            // NullPointerException during unboxing.
            return "ToSpotDetail(actionId=" + getActionId() + "){"
                    + "spot=" + getSpot()
                    + ", from=" + getFrom()
                    + ", direction=" + arguments.get("direction")
                    + ", bottomSheetState=" + getBottomSheetState()
                    + ", arrivalTime=" + getArrivalTime()
                    + ", arrivalMinute=" + arguments.get("arrivalMinute")
                    + ", myRouteResult=" + getMyRouteResult()
                    + "}";
        }
    }

    /**
     * Action to the touring road detail screen with one required argument and no optional ones.
     * getArguments supplies no defaults.
     */
    public static class ToTouringRoadDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        // The int parameter is unused.
        public ToTouringRoadDetail(TouringRoadItem touringRoadItem, int ignored) {
            this(touringRoadItem);
        }

        /**
         * The null check keeps the "touringRoadItem" key present from construction on, and
         * setTouringRoadItem keeps that rule.
         */
        private ToTouringRoadDetail(TouringRoadItem touringRoadItem) {
            if (touringRoadItem == null) {
                throw new IllegalArgumentException(
                        "Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("touringRoadItem", touringRoadItem);
        }

        public ToTouringRoadDetail setTouringRoadItem(
                TouringRoadItem touringRoadItem) {
            if (touringRoadItem == null) {
                throw new IllegalArgumentException(
                        "Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("touringRoadItem", touringRoadItem);
            return this;
        }

        public TouringRoadItem getTouringRoadItem() {
            return (TouringRoadItem) arguments.get("touringRoadItem");
        }

        @Override
        public int getActionId() {
            return R.id.toTouringRoadDetail;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // There is no else branch because the constructor always stores this key; the Bundle
            // holds exactly one entry.
            if (arguments.containsKey("touringRoadItem")) {
                TouringRoadItem touringRoadItem = (TouringRoadItem) arguments.get("touringRoadItem");
                if (Parcelable.class.isAssignableFrom(TouringRoadItem.class) || touringRoadItem == null) {
                    __result.putParcelable("touringRoadItem", Parcelable.class.cast(touringRoadItem));
                } else if (Serializable.class.isAssignableFrom(TouringRoadItem.class)) {
                    __result.putSerializable("touringRoadItem", Serializable.class.cast(touringRoadItem));
                } else {
                    throw new UnsupportedOperationException(
                            TouringRoadItem.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToTouringRoadDetail that = (ToTouringRoadDetail) object;
                if (this.arguments.containsKey("touringRoadItem") != that.arguments.containsKey("touringRoadItem")) {
                    return false;
                } else if (this.getTouringRoadItem() != null ? !this.getTouringRoadItem().equals(that.getTouringRoadItem()) : that.getTouringRoadItem() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Starts from 1 and folds in the item's hash and the action id with multiplier 31, as
            // equals uses the same two parts.
            result = 31 * result + (getTouringRoadItem() != null ? getTouringRoadItem().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and the item through its own toString.
            return "ToTouringRoadDetail(actionId=" + getActionId() + "){"
                    + "touringRoadItem=" + getTouringRoadItem()
                    + "}";
        }
    }

    /**
     * Action to the route search top screen. All four arguments are optional and none of the
     * setters rejects input, so an object from toRouteSearchTop is complete before any setter
     * runs.
     */
    public static class ToRouteSearchTop implements NavDirections {
        private final HashMap arguments = new HashMap();

        // The int parameter is unused.
        public ToRouteSearchTop(int ignored) {
            this();
        }

        private ToRouteSearchTop() {
        }

        public ToRouteSearchTop setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * No null check here; a null value marks the key as set, and getArguments then writes a
         * null entry.
         */
        public ToRouteSearchTop setDesignatedRouteSpotData(
                DesignatedRouteSearchSpotData designatedRouteSpotData) {
            this.arguments.put("designatedRouteSpotData", designatedRouteSpotData);
            return this;
        }

        public ToRouteSearchTop setIsMapMode(boolean isMapMode) {
            this.arguments.put("isMapMode", isMapMode);
            return this;
        }

        public ToRouteSearchTop setIsFromFeatureRoadMap(
                boolean isFromFeatureRoadMap) {
            this.arguments.put("isFromFeatureRoadMap", isFromFeatureRoadMap);
            return this;
        }

        /**
         * Unboxes the stored Boolean, so it throws NullPointerException unless setIsShowMainMenu
         * was called, even though getArguments would default this flag to true.
         */
        public boolean getIsShowMainMenu() {
            return (Boolean) arguments.get("isShowMainMenu");
        }

        public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
            return (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
        }

        /**
         * Same unboxing precondition as getIsShowMainMenu, here for setIsMapMode.
         */
        public boolean getIsMapMode() {
            return (Boolean) arguments.get("isMapMode");
        }

        public boolean getIsFromFeatureRoadMap() {
            return (Boolean) arguments.get("isFromFeatureRoadMap");
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchTop;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                __result.putBoolean("isShowMainMenu", (Boolean) arguments.get("isShowMainMenu"));
            } else {
                // isShowMainMenu is the only flag of this action whose default is true; the other
                // two default to false.
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("designatedRouteSpotData")) {
                DesignatedRouteSearchSpotData designatedRouteSpotData = (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
                // Same type test as elsewhere: Parcelable or null goes through putParcelable,
                // Serializable through putSerializable, and anything else throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || designatedRouteSpotData == null) {
                    __result.putParcelable("designatedRouteSpotData", Parcelable.class.cast(designatedRouteSpotData));
                } else if (Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
                    __result.putSerializable("designatedRouteSpotData", Serializable.class.cast(designatedRouteSpotData));
                } else {
                    throw new UnsupportedOperationException(
                            DesignatedRouteSearchSpotData.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset value is written as a present key holding null.
                __result.putSerializable("designatedRouteSpotData", null);
            }
            if (arguments.containsKey("isMapMode")) {
                __result.putBoolean("isMapMode", (Boolean) arguments.get("isMapMode"));
            } else {
                __result.putBoolean("isMapMode", false);
            }
            if (arguments.containsKey("isFromFeatureRoadMap")) {
                __result.putBoolean("isFromFeatureRoadMap", (Boolean) arguments.get("isFromFeatureRoadMap"));
            } else {
                __result.putBoolean("isFromFeatureRoadMap", false);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToRouteSearchTop that = (ToRouteSearchTop) object;
                if (this.arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                    return false;
                } else if (this.arguments.containsKey("isShowMainMenu") && this.getIsShowMainMenu() != that.getIsShowMainMenu()) {
                    return false;
                } else if (this.arguments.containsKey("designatedRouteSpotData") != that.arguments.containsKey("designatedRouteSpotData")) {
                    return false;
                } else if (this.getDesignatedRouteSpotData() != null ? !this.getDesignatedRouteSpotData().equals(that.getDesignatedRouteSpotData()) : that.getDesignatedRouteSpotData() != null) {
                    return false;
                } else if (this.arguments.containsKey("isMapMode") != that.arguments.containsKey("isMapMode")) {
                    return false;
                } else if (this.arguments.containsKey("isMapMode") && this.getIsMapMode() != that.getIsMapMode()) {
                    return false;
                } else if (this.arguments.containsKey("isFromFeatureRoadMap") != that.arguments.containsKey("isFromFeatureRoadMap")) {
                    return false;
                } else if (this.arguments.containsKey("isFromFeatureRoadMap") && this.getIsFromFeatureRoadMap() != that.getIsFromFeatureRoadMap()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Boolean.TRUE.equals treats a missing key like false and never unboxes null. For
            // example, setIsMapMode(false) and never setting it both add 0, though equals still
            // tells the two apart by key presence.
            result = 31 * result + (Boolean.TRUE.equals(arguments.get("isShowMainMenu")) ? 1 : 0);
            result = 31 * result + (getDesignatedRouteSpotData() != null ? getDesignatedRouteSpotData().hashCode() : 0);
            result = 31 * result + (Boolean.TRUE.equals(arguments.get("isMapMode")) ? 1 : 0);
            result = 31 * result + (Boolean.TRUE.equals(arguments.get("isFromFeatureRoadMap")) ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Flags are read from the raw map, so unset ones print as "null" instead of throwing.
            return "ToRouteSearchTop(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + arguments.get("isShowMainMenu")
                    + ", designatedRouteSpotData=" + getDesignatedRouteSpotData()
                    + ", isMapMode=" + arguments.get("isMapMode")
                    + ", isFromFeatureRoadMap=" + arguments.get("isFromFeatureRoadMap")
                    + "}";
        }
    }

    /**
     * Action to the member screen with three optional arguments. Each setter rejects null, and
     * getArguments supplies a default constant for any key left unset.
     */
    public static class ToMember implements NavDirections {
        private final HashMap arguments = new HashMap();

        // The int parameter is unused.
        public ToMember(int ignored) {
            this();
        }

        private ToMember() {
        }

        /**
         * Null throws IllegalArgumentException. Once a value is set, the key stays present with a
         * real value and cannot be returned to the unset state.
         */
        public ToMember setMemberPageTab(
                MemberPageTab memberPageTab) {
            if (memberPageTab == null) {
                throw new IllegalArgumentException(
                        "Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("memberPageTab", memberPageTab);
                return this;
            }
        }

        public ToMember setMemberPageFlow(
                MemberPageFlow memberPageFlow) {
            if (memberPageFlow == null) {
                throw new IllegalArgumentException(
                        "Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("memberPageFlow", memberPageFlow);
                return this;
            }
        }

        public ToMember setMemberPageInductionType(
                MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException(
                        "Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("memberPageInductionType", memberPageInductionType);
                return this;
            }
        }

        /**
         * Returns null until setMemberPageTab is called, even though the Bundle would carry
         * MemberPageTab.MEMBER; the default exists only in getArguments.
         */
        public MemberPageTab getMemberPageTab() {
            return (MemberPageTab) arguments.get("memberPageTab");
        }

        public MemberPageFlow getMemberPageFlow() {
            return (MemberPageFlow) arguments.get("memberPageFlow");
        }

        public MemberPageInductionType getMemberPageInductionType() {
            return (MemberPageInductionType) arguments.get("memberPageInductionType");
        }

        @Override
        public int getActionId() {
            return R.id.toMember;
        }

        @Override
        public Bundle getArguments() {
            // Every key ends up in the Bundle: either the value set, routed by the Parcelable or
            // Serializable test, or a fixed default.
            Bundle __result = new Bundle();
            if (arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    __result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    __result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(
                            MemberPageTab.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default tab when setMemberPageTab was never called.
                __result.putSerializable("memberPageTab", MemberPageTab.MEMBER);
            }
            if (arguments.containsKey("memberPageFlow")) {
                MemberPageFlow memberPageFlow = (MemberPageFlow) arguments.get("memberPageFlow");
                if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
                    __result.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
                } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                    __result.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
                } else {
                    throw new UnsupportedOperationException(
                            MemberPageFlow.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default flow when setMemberPageFlow was never called.
                __result.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
            }
            if (arguments.containsKey("memberPageInductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) arguments.get("memberPageInductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
                    __result.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    __result.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
                } else {
                    throw new UnsupportedOperationException(
                            MemberPageInductionType.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default induction type when setMemberPageInductionType was never called.
                __result.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToMember that = (ToMember) object;
                if (this.arguments.containsKey("memberPageTab") != that.arguments.containsKey("memberPageTab")) {
                    return false;
                } else if (this.getMemberPageTab() != null ? !this.getMemberPageTab().equals(that.getMemberPageTab()) : that.getMemberPageTab() != null) {
                    return false;
                } else if (this.arguments.containsKey("memberPageFlow") != that.arguments.containsKey("memberPageFlow")) {
                    return false;
                } else if (this.getMemberPageFlow() != null ? !this.getMemberPageFlow().equals(that.getMemberPageFlow()) : that.getMemberPageFlow() != null) {
                    return false;
                } else if (this.arguments.containsKey("memberPageInductionType") != that.arguments.containsKey("memberPageInductionType")) {
                    return false;
                } else if (this.getMemberPageInductionType() != null ? !this.getMemberPageInductionType().equals(that.getMemberPageInductionType()) : that.getMemberPageInductionType() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // All three arguments are reference types, so a missing key adds 0 without any
            // unboxing.
            result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
            result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
            result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads through the getters, which is safe here because none of them unboxes; unset
            // arguments print as "null".
            return "ToMember(actionId=" + getActionId() + "){"
                    + "memberPageTab=" + getMemberPageTab()
                    + ", memberPageFlow=" + getMemberPageFlow()
                    + ", memberPageInductionType=" + getMemberPageInductionType()
                    + "}";
        }
    }
}
