/*
 * Builds the navigation requests that lead away from one result screen: each nested class pairs
 * one fixed action id with a set of named arguments and turns them into a Bundle on request. The
 * static methods of the outer class are the only way to create these objects, because every nested
 * constructor is private. Those methods take exactly the arguments that have no default, and the
 * optional ones are added afterwards through chained setters that return the same object. Each
 * object keeps its values in its own untyped map keyed by argument name. getArguments copies that
 * map into a fresh Bundle and writes a fixed default for most optional keys that were never set,
 * while equals, hashCode and toString read the same map through the getters.
 */
package com.sysazo.local.bike.presentation.fenmetia.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.groupdrive.GroupInfo;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.address.AddressRegisterType;
import com.sysazo.local.bike.presentation.address.lower.AddressLowerParam;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.category.CategorySearchParam;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Only a holder for the static factory methods and the nested direction classes; the private
 * constructor below means it is never instantiated.
 */
public class FenmeTiaResultFragmentDirections {
    private FenmeTiaResultFragmentDirections() {
    }

    /**
     * The returned object always holds a non-null categorySearchParam entry, because the
     * constructor throws IllegalArgumentException on null before anything escapes.
     */
    public static ToCategoryFenmeTiaFilter toCategoryFenmeTiaFilter(CategorySearchParam categorySearchParam) {
        return new ToCategoryFenmeTiaFilter(categorySearchParam);
    }

    /**
     * spotCode must be non-null. isShowMainMenu is left unset, so both its getter and the bundle
     * report true until setIsShowMainMenu is called on the result.
     */
    public static ToTenantList toTenantList(String spotCode) {
        return new ToTenantList(spotCode);
    }

    /**
     * Only spot is required. The other six arguments keep their defaults until set on the returned
     * object: from UNDEFINED, direction 0.0f, bottomSheetState HALF_EXPANDED, arrivalMinute 0, and
     * a null arrivalTime and myRouteResult.
     */
    public static ToSpotDetail toSpotDetail(Spot spot) {
        return new ToSpotDetail(spot);
    }

    /**
     * Needs no arguments because every argument of this action has a default: isShowMainMenu true,
     * designatedRouteSpotData null, isMapMode false and isFromFeatureRoadMap false. Chain the
     * setters on the result to change them.
     */
    public static ToRouteSearchTop toRouteSearchTop() {
        return new ToRouteSearchTop();
    }

    /**
     * Needs no arguments; the single optional flag isShowMainMenu reads as true until it is set.
     */
    public static ToPrefectureSearch toPrefectureSearch() {
        return new ToPrefectureSearch();
    }

    /**
     * param is required and checked for null. from is optional and becomes UNDEFINED in the bundle
     * when setFrom is never called.
     */
    public static ToRouteSearchResult toRouteSearchResult(RouteSearchParam param) {
        return new ToRouteSearchResult(param);
    }

    /**
     * All three member-page arguments have defaults, so nothing is required. An untouched result
     * writes MEMBER, MEMBER_INFO and NONE into its bundle.
     */
    public static ToMember toMember() {
        return new ToMember();
    }

    /**
     * groupInfo is the only argument and must be non-null.
     */
    public static ToGroupEdit toGroupEdit(GroupInfo groupInfo) {
        return new ToGroupEdit(groupInfo);
    }

    /**
     * The three parameters are the required arguments of this action. param and regist are
     * null-checked, and pageId, being a primitive int, is stored boxed with no check.
     * isShowMainMenu stays optional with a default of true.
     */
    public static ToAddressLower toAddressLower(AddressLowerParam param, AddressRegisterType regist, int pageId) {
        return new ToAddressLower(param, regist, pageId);
    }

    /**
     * lastRequestUrl must be non-null. It is later written to the bundle as a plain string.
     */
    public static ToNewSpotOpinionWebView toNewSpotOpinionWebView(String lastRequestUrl) {
        return new ToNewSpotOpinionWebView(lastRequestUrl);
    }

    /**
     * Directions for R.id.toCategoryFenmeTiaFilter, carrying a single required argument.
     */
    public static class ToCategoryFenmeTiaFilter implements NavDirections {
        /**
         * Raw map from argument name to value, shared by the constructor, setters, getters,
         * getArguments, equals and hashCode. A key is absent until the constructor or a setter
         * stores it, and that absence is what makes getArguments fall back to a default. Here the
         * single key is always present.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so that only the outer factory method can build the object. The null check runs
         * before the put, so the map never holds a null under this key.
         */
        private ToCategoryFenmeTiaFilter(CategorySearchParam categorySearchParam) {
            if (categorySearchParam == null) {
                throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            arguments.put("categorySearchParam", categorySearchParam);
        }

        @SuppressWarnings("unchecked")
        public ToCategoryFenmeTiaFilter setCategorySearchParam(CategorySearchParam categorySearchParam) {
            if (categorySearchParam == null) {
                throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            arguments.put("categorySearchParam", categorySearchParam);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("categorySearchParam")) {
                CategorySearchParam categorySearchParam = (CategorySearchParam) arguments.get("categorySearchParam");
                // The test is on the declared class, not on the runtime value. If the class
                // implements Parcelable, or the value is null, the value goes in through
                // putParcelable. Otherwise a Serializable class goes through putSerializable, and
                // a class that is neither makes this call throw UnsupportedOperationException.
                // Because null is rejected on the way in, the null case cannot arise for this key.
                if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || categorySearchParam == null) {
                    __result.putParcelable("categorySearchParam", Parcelable.class.cast(categorySearchParam));
                } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
                    __result.putSerializable("categorySearchParam", Serializable.class.cast(categorySearchParam));
                } else {
                    throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toCategoryFenmeTiaFilter;
        }

        @SuppressWarnings("unchecked")
        public CategorySearchParam getCategorySearchParam() {
            return (CategorySearchParam) arguments.get("categorySearchParam");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCategoryFenmeTiaFilter that = (ToCategoryFenmeTiaFilter) object;
            // Presence is compared before value, so an object with a key set differs from one
            // without it even when both would produce the same Bundle. For this class the key is
            // always present, so this check always passes.
            if (arguments.containsKey("categorySearchParam") != that.arguments.containsKey("categorySearchParam")) {
                return false;
            }
            // Null-aware value comparison: two null values count as equal, and otherwise the
            // stored object's own equals decides.
            if (getCategorySearchParam() != null ? !getCategorySearchParam().equals(that.getCategorySearchParam()) : that.getCategorySearchParam() != null) {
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
            // A null value contributes 0. For example, with a non-null parameter whose hash is h,
            // the result is 31 * (31 * 1 + h) + actionId.
            result = 31 * result + (getCategorySearchParam() != null ? getCategorySearchParam().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToCategoryFenmeTiaFilter(actionId=" + getActionId() + "){"
                    + "categorySearchParam=" + getCategorySearchParam()
                    + "}";
        }
    }

    /**
     * Directions to R.id.toTenantList. spotCode is required, and isShowMainMenu is an optional
     * flag with a default of true.
     */
    public static class ToTenantList implements NavDirections {
        /**
         * Holds spotCode from construction onward, and holds isShowMainMenu only after its setter
         * has run.
         */
        private final HashMap arguments = new HashMap();

        private ToTenantList(String spotCode) {
            if (spotCode == null) {
                throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
            }
            arguments.put("spotCode", spotCode);
        }

        @SuppressWarnings("unchecked")
        public ToTenantList setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToTenantList setSpotCode(String spotCode) {
            if (spotCode == null) {
                throw new IllegalArgumentException("Argument \"spotCode\" is marked as non-null but was passed a null value.");
            }
            arguments.put("spotCode", spotCode);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                // The cast unboxes the Boolean stored by the setter. Only that setter writes this
                // key, so the value is never null and unboxing cannot throw.
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("spotCode")) {
                String spotCode = (String) arguments.get("spotCode");
                __result.putString("spotCode", spotCode);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toTenantList;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
        }

        @SuppressWarnings("unchecked")
        public String getSpotCode() {
            return (String) arguments.get("spotCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTenantList that = (ToTenantList) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("spotCode") != that.arguments.containsKey("spotCode")) {
                return false;
            }
            if (getSpotCode() != null ? !getSpotCode().equals(that.getSpotCode()) : that.getSpotCode() != null) {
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
            result = 31 * result + (getSpotCode() != null ? getSpotCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTenantList(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", spotCode=" + getSpotCode()
                    + "}";
        }
    }

    /**
     * Directions to R.id.toSpotDetail. spot is required, and six optional arguments are carried
     * with the defaults applied in getArguments.
     */
    public static class ToSpotDetail implements NavDirections {
        /**
         * Holds spot from construction onward. Each other key appears only once its setter has
         * run, and that includes setters called with null where null is accepted.
         */
        private final HashMap arguments = new HashMap();

        private ToSpotDetail(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            arguments.put("spot", spot);
        }

        @SuppressWarnings("unchecked")
        public ToSpotDetail setSpot(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            arguments.put("spot", spot);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSpotDetail setFrom(SpotDetailFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            arguments.put("from", from);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSpotDetail setDirection(float direction) {
            arguments.put("direction", direction);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSpotDetail setBottomSheetState(BottomSheetStateParam bottomSheetState) {
            if (bottomSheetState == null) {
                throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
            }
            arguments.put("bottomSheetState", bottomSheetState);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSpotDetail setArrivalTime(Date arrivalTime) {
            arguments.put("arrivalTime", arrivalTime);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSpotDetail setArrivalMinute(int arrivalMinute) {
            arguments.put("arrivalMinute", arrivalMinute);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSpotDetail setMyRouteResult(MyRouteResult myRouteResult) {
            arguments.put("myRouteResult", myRouteResult);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("spot")) {
                Spot spot = (Spot) arguments.get("spot");
                // Same declared-class dispatch as the other object arguments. spot is never null
                // here, so the type of Spot alone picks the branch.
                if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
                    __result.putParcelable("spot", Parcelable.class.cast(spot));
                } else if (Serializable.class.isAssignableFrom(Spot.class)) {
                    __result.putSerializable("spot", Serializable.class.cast(spot));
                } else {
                    throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("from")) {
                SpotDetailFromType from = (SpotDetailFromType) arguments.get("from");
                // A stored from is never null because its setter rejects null, so again the
                // declared class chooses between putParcelable and putSerializable.
                if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || from == null) {
                    __result.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                    __result.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default goes in through putSerializable, which compiles only because the
                // constant is Serializable. A receiver therefore gets UNDEFINED even though
                // getFrom on this object returns null.
                __result.putSerializable("from", SpotDetailFromType.UNDEFINED);
            }
            if (arguments.containsKey("direction")) {
                // Unboxes the Float stored by setDirection. Only that setter writes the key, so
                // the value is never null.
                float direction = (float) arguments.get("direction");
                __result.putFloat("direction", direction);
            } else {
                __result.putFloat("direction", 0.0f);
            }
            if (arguments.containsKey("bottomSheetState")) {
                BottomSheetStateParam bottomSheetState = (BottomSheetStateParam) arguments.get("bottomSheetState");
                // bottomSheetState is never null once stored, because its setter rejects null.
                if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetState == null) {
                    __result.putParcelable("bottomSheetState", Parcelable.class.cast(bottomSheetState));
                } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                    __result.putSerializable("bottomSheetState", Serializable.class.cast(bottomSheetState));
                } else {
                    throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default written when setBottomSheetState was never called; getBottomSheetState
                // on this object still returns null in that case.
                __result.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
            }
            if (arguments.containsKey("arrivalTime")) {
                Date arrivalTime = (Date) arguments.get("arrivalTime");
                // java.util.Date is Serializable and not Parcelable. A non-null date therefore
                // takes the putSerializable branch, while a stored null matches the first
                // condition and is written as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
                    __result.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    __result.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset arrivalTime still gets an entry: the key is present in the Bundle with a
                // null value.
                __result.putSerializable("arrivalTime", null);
            }
            if (arguments.containsKey("arrivalMinute")) {
                // Unboxes the Integer from setArrivalMinute, the only writer of this key.
                int arrivalMinute = (int) arguments.get("arrivalMinute");
                __result.putInt("arrivalMinute", arrivalMinute);
            } else {
                __result.putInt("arrivalMinute", 0);
            }
            if (arguments.containsKey("myRouteResult")) {
                MyRouteResult myRouteResult = (MyRouteResult) arguments.get("myRouteResult");
                // Unlike the other object arguments here, myRouteResult may be stored as null, and
                // in that case the first branch writes a null Parcelable whatever the declared
                // class is.
                if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
                    __result.putParcelable("myRouteResult", Parcelable.class.cast(myRouteResult));
                } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                    __result.putSerializable("myRouteResult", Serializable.class.cast(myRouteResult));
                } else {
                    throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset myRouteResult is written as a present key with a null value, matching what
                // getMyRouteResult returns.
                __result.putSerializable("myRouteResult", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toSpotDetail;
        }

        @SuppressWarnings("unchecked")
        public Spot getSpot() {
            return (Spot) arguments.get("spot");
        }

        @SuppressWarnings("unchecked")
        public SpotDetailFromType getFrom() {
            return (SpotDetailFromType) arguments.get("from");
        }

        @SuppressWarnings("unchecked")
        public float getDirection() {
            // Primitive getter with its own fallback of 0.0f, the same value getArguments writes,
            // so it never unboxes a missing entry.
            return arguments.containsKey("direction") ? (float) arguments.get("direction") : 0.0f;
        }

        @SuppressWarnings("unchecked")
        public BottomSheetStateParam getBottomSheetState() {
            return (BottomSheetStateParam) arguments.get("bottomSheetState");
        }

        @SuppressWarnings("unchecked")
        public Date getArrivalTime() {
            return (Date) arguments.get("arrivalTime");
        }

        @SuppressWarnings("unchecked")
        public int getArrivalMinute() {
            // Falls back to 0, which matches the Bundle default and avoids unboxing a missing
            // Integer.
            return arguments.containsKey("arrivalMinute") ? (int) arguments.get("arrivalMinute") : 0;
        }

        @SuppressWarnings("unchecked")
        public MyRouteResult getMyRouteResult() {
            return (MyRouteResult) arguments.get("myRouteResult");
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
            if (arguments.containsKey("spot") != that.arguments.containsKey("spot")) {
                return false;
            }
            if (getSpot() != null ? !getSpot().equals(that.getSpot()) : that.getSpot() != null) {
                return false;
            }
            if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
                return false;
            }
            if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
                return false;
            }
            if (arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This
            // matches floatToIntBits in hashCode, so equal objects still hash alike.
            if (Float.compare(that.getDirection(), getDirection()) != 0) {
                return false;
            }
            if (arguments.containsKey("bottomSheetState") != that.arguments.containsKey("bottomSheetState")) {
                return false;
            }
            if (getBottomSheetState() != null ? !getBottomSheetState().equals(that.getBottomSheetState()) : that.getBottomSheetState() != null) {
                return false;
            }
            if (arguments.containsKey("arrivalTime") != that.arguments.containsKey("arrivalTime")) {
                return false;
            }
            if (getArrivalTime() != null ? !getArrivalTime().equals(that.getArrivalTime()) : that.getArrivalTime() != null) {
                return false;
            }
            if (arguments.containsKey("arrivalMinute") != that.arguments.containsKey("arrivalMinute")) {
                return false;
            }
            if (getArrivalMinute() != that.getArrivalMinute()) {
                return false;
            }
            if (arguments.containsKey("myRouteResult") != that.arguments.containsKey("myRouteResult")) {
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
            int result = 1;
            result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            // Uses the raw float bits. 0.0f contributes 0, while -0.0f contributes the sign bit,
            // -2147483648, which keeps the two zeros distinct as equals does.
            result = 31 * result + Float.floatToIntBits(getDirection());
            result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
            result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
            // The int is added directly. Integer overflow in this sum simply wraps, which is
            // harmless for a hash.
            result = 31 * result + getArrivalMinute();
            result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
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
     * Directions to R.id.toRouteSearchTop. Every argument is optional, so the factory method takes
     * none.
     */
    public static class ToRouteSearchTop implements NavDirections {
        /**
         * Empty after construction. Keys appear only as the four setters are called.
         */
        private final HashMap arguments = new HashMap();

        private ToRouteSearchTop() {
        }

        @SuppressWarnings("unchecked")
        public ToRouteSearchTop setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToRouteSearchTop setDesignatedRouteSpotData(DesignatedRouteSearchSpotData designatedRouteSpotData) {
            arguments.put("designatedRouteSpotData", designatedRouteSpotData);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToRouteSearchTop setIsMapMode(boolean isMapMode) {
            arguments.put("isMapMode", isMapMode);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToRouteSearchTop setIsFromFeatureRoadMap(boolean isFromFeatureRoadMap) {
            arguments.put("isFromFeatureRoadMap", isFromFeatureRoadMap);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("designatedRouteSpotData")) {
                DesignatedRouteSearchSpotData designatedRouteSpotData = (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
                // The first branch also catches a null that was stored explicitly through the
                // setter.
                if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || designatedRouteSpotData == null) {
                    __result.putParcelable("designatedRouteSpotData", Parcelable.class.cast(designatedRouteSpotData));
                } else if (Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
                    __result.putSerializable("designatedRouteSpotData", Serializable.class.cast(designatedRouteSpotData));
                } else {
                    throw new UnsupportedOperationException(DesignatedRouteSearchSpotData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset value becomes a present key holding null, the same Bundle content as an
                // explicit null.
                __result.putSerializable("designatedRouteSpotData", null);
            }
            if (arguments.containsKey("isMapMode")) {
                boolean isMapMode = (boolean) arguments.get("isMapMode");
                __result.putBoolean("isMapMode", isMapMode);
            } else {
                __result.putBoolean("isMapMode", false);
            }
            if (arguments.containsKey("isFromFeatureRoadMap")) {
                boolean isFromFeatureRoadMap = (boolean) arguments.get("isFromFeatureRoadMap");
                __result.putBoolean("isFromFeatureRoadMap", isFromFeatureRoadMap);
            } else {
                __result.putBoolean("isFromFeatureRoadMap", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchTop;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            // Fallback of true, matching the Bundle default.
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
        }

        @SuppressWarnings("unchecked")
        public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
            // Null both when unset and when null was set.
            return (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsMapMode() {
            // Fallback of false, matching the Bundle default, with no unboxing of a missing entry.
            return arguments.containsKey("isMapMode") ? (boolean) arguments.get("isMapMode") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromFeatureRoadMap() {
            // Fallback of false, matching the Bundle default.
            return arguments.containsKey("isFromFeatureRoadMap") ? (boolean) arguments.get("isFromFeatureRoadMap") : false;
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
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("designatedRouteSpotData") != that.arguments.containsKey("designatedRouteSpotData")) {
                return false;
            }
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

        @Override
        public int hashCode() {
            // Each boolean contributes 1 or 0. An untouched object gives ((31 + 1) * 31 + 0) * 31
            // * 31 for the first four terms, that is 30752 * 31 = 953312, before the final 31 *
            // that + actionId step.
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
            return "ToRouteSearchTop(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", designatedRouteSpotData=" + getDesignatedRouteSpotData()
                    + ", isMapMode=" + getIsMapMode()
                    + ", isFromFeatureRoadMap=" + getIsFromFeatureRoadMap()
                    + "}";
        }
    }

    /**
     * Directions to R.id.toPrefectureSearch with a single optional flag.
     */
    public static class ToPrefectureSearch implements NavDirections {
        /**
         * Either empty or holding only isShowMainMenu.
         */
        private final HashMap arguments = new HashMap();

        private ToPrefectureSearch() {
        }

        @SuppressWarnings("unchecked")
        public ToPrefectureSearch setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toPrefectureSearch;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPrefectureSearch that = (ToPrefectureSearch) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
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
            // For an untouched object, 31 * 1 + 1 = 32, and the next line gives 31 * 32 +
            // actionId, that is 992 + actionId.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToPrefectureSearch(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * Directions to R.id.toRouteSearchResult. param is required and from is optional.
     */
    public static class ToRouteSearchResult implements NavDirections {
        /**
         * Holds param from construction onward, and from only after setFrom.
         */
        private final HashMap arguments = new HashMap();

        private ToRouteSearchResult(RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            arguments.put("param", param);
        }

        @SuppressWarnings("unchecked")
        public ToRouteSearchResult setParam(RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            arguments.put("param", param);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToRouteSearchResult setFrom(RouteResultFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            arguments.put("from", from);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("param")) {
                RouteSearchParam param = (RouteSearchParam) arguments.get("param");
                // param is never null, so only the declared class decides between putParcelable
                // and putSerializable, or the exception.
                if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || param == null) {
                    __result.putParcelable("param", Parcelable.class.cast(param));
                } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
                    __result.putSerializable("param", Serializable.class.cast(param));
                } else {
                    throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("from")) {
                RouteResultFromType from = (RouteResultFromType) arguments.get("from");
                if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || from == null) {
                    __result.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                    __result.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default passed through putSerializable. getFrom on this object still returns
                // null in this case.
                __result.putSerializable("from", RouteResultFromType.UNDEFINED);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchResult;
        }

        @SuppressWarnings("unchecked")
        public RouteSearchParam getParam() {
            return (RouteSearchParam) arguments.get("param");
        }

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
            if (arguments.containsKey("param") != that.arguments.containsKey("param")) {
                return false;
            }
            if (getParam() != null ? !getParam().equals(that.getParam()) : that.getParam() != null) {
                return false;
            }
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
            return "ToRouteSearchResult(actionId=" + getActionId() + "){"
                    + "param=" + getParam()
                    + ", from=" + getFrom()
                    + "}";
        }
    }

    /**
     * Directions to R.id.toMember. All three arguments are optional, non-null when set, and
     * defaulted in the Bundle.
     */
    public static class ToMember implements NavDirections {
        /**
         * Empty after construction. Each key appears only after its setter runs with a non-null
         * value.
         */
        private final HashMap arguments = new HashMap();

        private ToMember() {
        }

        @SuppressWarnings("unchecked")
        public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
            if (memberPageTab == null) {
                throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberPageTab", memberPageTab);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToMember setMemberPageFlow(MemberPageFlow memberPageFlow) {
            if (memberPageFlow == null) {
                throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberPageFlow", memberPageFlow);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberPageInductionType", memberPageInductionType);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
                // A stored value is never null here, so the declared class alone picks the branch.
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    __result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    __result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default passed through putSerializable, which requires the constant to be
                // Serializable.
                __result.putSerializable("memberPageTab", MemberPageTab.MEMBER);
            }
            if (arguments.containsKey("memberPageFlow")) {
                MemberPageFlow memberPageFlow = (MemberPageFlow) arguments.get("memberPageFlow");
                if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
                    __result.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
                } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                    __result.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
                } else {
                    throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default for an unset flow; the getter still returns null in this case.
                __result.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
            }
            if (arguments.containsKey("memberPageInductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) arguments.get("memberPageInductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
                    __result.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    __result.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default for an unset induction type; the getter still returns null in this case.
                __result.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toMember;
        }

        @SuppressWarnings("unchecked")
        public MemberPageTab getMemberPageTab() {
            return (MemberPageTab) arguments.get("memberPageTab");
        }

        @SuppressWarnings("unchecked")
        public MemberPageFlow getMemberPageFlow() {
            return (MemberPageFlow) arguments.get("memberPageFlow");
        }

        @SuppressWarnings("unchecked")
        public MemberPageInductionType getMemberPageInductionType() {
            return (MemberPageInductionType) arguments.get("memberPageInductionType");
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
            return "ToMember(actionId=" + getActionId() + "){"
                    + "memberPageTab=" + getMemberPageTab()
                    + ", memberPageFlow=" + getMemberPageFlow()
                    + ", memberPageInductionType=" + getMemberPageInductionType()
                    + "}";
        }
    }

    /**
     * Directions to R.id.toGroupEdit with a single required argument.
     */
    public static class ToGroupEdit implements NavDirections {
        /**
         * Always holds a non-null groupInfo after construction.
         */
        private final HashMap arguments = new HashMap();

        private ToGroupEdit(GroupInfo groupInfo) {
            if (groupInfo == null) {
                throw new IllegalArgumentException("Argument \"groupInfo\" is marked as non-null but was passed a null value.");
            }
            arguments.put("groupInfo", groupInfo);
        }

        @SuppressWarnings("unchecked")
        public ToGroupEdit setGroupInfo(GroupInfo groupInfo) {
            if (groupInfo == null) {
                throw new IllegalArgumentException("Argument \"groupInfo\" is marked as non-null but was passed a null value.");
            }
            arguments.put("groupInfo", groupInfo);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("groupInfo")) {
                GroupInfo groupInfo = (GroupInfo) arguments.get("groupInfo");
                // Only the declared class decides the branch, because the value cannot be null.
                if (Parcelable.class.isAssignableFrom(GroupInfo.class) || groupInfo == null) {
                    __result.putParcelable("groupInfo", Parcelable.class.cast(groupInfo));
                } else if (Serializable.class.isAssignableFrom(GroupInfo.class)) {
                    __result.putSerializable("groupInfo", Serializable.class.cast(groupInfo));
                } else {
                    throw new UnsupportedOperationException(GroupInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toGroupEdit;
        }

        @SuppressWarnings("unchecked")
        public GroupInfo getGroupInfo() {
            return (GroupInfo) arguments.get("groupInfo");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToGroupEdit that = (ToGroupEdit) object;
            if (arguments.containsKey("groupInfo") != that.arguments.containsKey("groupInfo")) {
                return false;
            }
            if (getGroupInfo() != null ? !getGroupInfo().equals(that.getGroupInfo()) : that.getGroupInfo() != null) {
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
            // Single value term followed by the action id, giving 31 * (31 + hash of groupInfo) +
            // actionId.
            result = 31 * result + (getGroupInfo() != null ? getGroupInfo().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToGroupEdit(actionId=" + getActionId() + "){"
                    + "groupInfo=" + getGroupInfo()
                    + "}";
        }
    }

    /**
     * Directions to R.id.toAddressLower. It has three required arguments and an optional
     * isShowMainMenu flag.
     */
    public static class ToAddressLower implements NavDirections {
        /**
         * Always holds param, regist and pageId after construction, and holds isShowMainMenu only
         * after its setter runs.
         */
        private final HashMap arguments = new HashMap();

        /**
         * param is checked and stored before regist is checked. If regist is null, the exception
         * stops construction, so the partly filled object is never returned.
         */
        private ToAddressLower(AddressLowerParam param, AddressRegisterType regist, int pageId) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            arguments.put("param", param);
            if (regist == null) {
                throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
            }
            arguments.put("regist", regist);
            // pageId is stored unconditionally. This is what lets getPageId unbox without a
            // presence check.
            arguments.put("pageId", pageId);
        }

        @SuppressWarnings("unchecked")
        public ToAddressLower setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToAddressLower setParam(AddressLowerParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            arguments.put("param", param);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToAddressLower setRegist(AddressRegisterType regist) {
            if (regist == null) {
                throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
            }
            arguments.put("regist", regist);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToAddressLower setPageId(int pageId) {
            arguments.put("pageId", pageId);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("param")) {
                AddressLowerParam param = (AddressLowerParam) arguments.get("param");
                // param is never null, so the declared class alone chooses putParcelable,
                // putSerializable or the exception.
                if (Parcelable.class.isAssignableFrom(AddressLowerParam.class) || param == null) {
                    __result.putParcelable("param", Parcelable.class.cast(param));
                } else if (Serializable.class.isAssignableFrom(AddressLowerParam.class)) {
                    __result.putSerializable("param", Serializable.class.cast(param));
                } else {
                    throw new UnsupportedOperationException(AddressLowerParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("regist")) {
                AddressRegisterType regist = (AddressRegisterType) arguments.get("regist");
                // regist is never null, so the same declared-class dispatch applies.
                if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || regist == null) {
                    __result.putParcelable("regist", Parcelable.class.cast(regist));
                } else if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
                    __result.putSerializable("regist", Serializable.class.cast(regist));
                } else {
                    throw new UnsupportedOperationException(AddressRegisterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // No default branch is needed, because the constructor always stores pageId.
            if (arguments.containsKey("pageId")) {
                int pageId = (int) arguments.get("pageId");
                __result.putInt("pageId", pageId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toAddressLower;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
        }

        @SuppressWarnings("unchecked")
        public AddressLowerParam getParam() {
            return (AddressLowerParam) arguments.get("param");
        }

        @SuppressWarnings("unchecked")
        public AddressRegisterType getRegist() {
            return (AddressRegisterType) arguments.get("regist");
        }

        @SuppressWarnings("unchecked")
        public int getPageId() {
            return (int) arguments.get("pageId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToAddressLower that = (ToAddressLower) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("param") != that.arguments.containsKey("param")) {
                return false;
            }
            if (getParam() != null ? !getParam().equals(that.getParam()) : that.getParam() != null) {
                return false;
            }
            if (arguments.containsKey("regist") != that.arguments.containsKey("regist")) {
                return false;
            }
            if (getRegist() != null ? !getRegist().equals(that.getRegist()) : that.getRegist() != null) {
                return false;
            }
            if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
                return false;
            }
            if (getPageId() != that.getPageId()) {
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
            // An unset isShowMainMenu contributes 1, the same as an explicit true, even though
            // equals treats those two objects as different.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
            result = 31 * result + (getRegist() != null ? getRegist().hashCode() : 0);
            // pageId is added as is; overflow in the running sum wraps, which is harmless for a
            // hash.
            result = 31 * result + getPageId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToAddressLower(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", param=" + getParam()
                    + ", regist=" + getRegist()
                    + ", pageId=" + getPageId()
                    + "}";
        }
    }

    /**
     * Directions to R.id.toNewSpotOpinionWebView with a single required string.
     */
    public static class ToNewSpotOpinionWebView implements NavDirections {
        /**
         * Always holds a non-null lastRequestUrl after construction.
         */
        private final HashMap arguments = new HashMap();

        private ToNewSpotOpinionWebView(String lastRequestUrl) {
            if (lastRequestUrl == null) {
                throw new IllegalArgumentException("Argument \"lastRequestUrl\" is marked as non-null but was passed a null value.");
            }
            arguments.put("lastRequestUrl", lastRequestUrl);
        }

        @SuppressWarnings("unchecked")
        public ToNewSpotOpinionWebView setLastRequestUrl(String lastRequestUrl) {
            if (lastRequestUrl == null) {
                throw new IllegalArgumentException("Argument \"lastRequestUrl\" is marked as non-null but was passed a null value.");
            }
            arguments.put("lastRequestUrl", lastRequestUrl);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("lastRequestUrl")) {
                String lastRequestUrl = (String) arguments.get("lastRequestUrl");
                __result.putString("lastRequestUrl", lastRequestUrl);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toNewSpotOpinionWebView;
        }

        @SuppressWarnings("unchecked")
        public String getLastRequestUrl() {
            return (String) arguments.get("lastRequestUrl");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToNewSpotOpinionWebView that = (ToNewSpotOpinionWebView) object;
            if (arguments.containsKey("lastRequestUrl") != that.arguments.containsKey("lastRequestUrl")) {
                return false;
            }
            if (getLastRequestUrl() != null ? !getLastRequestUrl().equals(that.getLastRequestUrl()) : that.getLastRequestUrl() != null) {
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
            // Uses String.hashCode of the stored value, giving 31 * (31 + that hash) + actionId.
            result = 31 * result + (getLastRequestUrl() != null ? getLastRequestUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToNewSpotOpinionWebView(actionId=" + getActionId() + "){"
                    + "lastRequestUrl=" + getLastRequestUrl()
                    + "}";
        }
    }
}
