/*
 * Builds NavDirections for three navigation actions: spot detail, a web view and a member course
 * introduction page. Each static factory returns a builder that keeps its arguments in a private
 * HashMap, and chained setters add entries to it, throwing IllegalArgumentException on null for
 * arguments declared non-null. When navigation calls getArguments, every stored value is copied
 * into a new Bundle, using putParcelable or putSerializable according to the argument's declared
 * class, and keys that were never set receive their defaults. equals, hashCode and toString all
 * read values through the getters.
 */
package com.sysazo.local.bike.presentation.routearrange;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class RouteArrangeFragmentDirections {
    /**
     * The private constructor leaves the static factories as the only way to obtain builders.
     */
    private RouteArrangeFragmentDirections() {
    }

    /**
     * Spot is the only required argument for this action, so it is passed up front. The
     * constructor throws IllegalArgumentException when it is null.
     */
    public static ToSpotDetail toSpotDetail(Spot spot) {
        return new ToSpotDetail(spot);
    }

    /**
     * Nothing is required here: each key either gets a default or is written as null by
     * getArguments.
     */
    public static ToWebView toWebView() {
        return new ToWebView();
    }

    /**
     * No arguments are needed at creation, because getArguments falls back to PRO and NONE for
     * keys that were never set.
     */
    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        return new ToMemberCourseIntroductionPage();
    }

    /**
     * Arguments for R.id.toSpotDetail. A key enters the map only once it is set, which lets
     * getArguments tell "never set" apart from "set" and apply defaults only in the first case.
     */
    public static class ToSpotDetail implements NavDirections {
        /**
         * Untyped map keyed by argument name. Primitives are boxed on put and unboxed by the casts
         * in the getters, so each key must only ever hold its declared type.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToSpotDetail(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            // Because the constructor always stores "spot", getArguments always writes it and
            // getSpot is non-null.
            this.arguments.put("spot", spot);
        }

        /**
         * Replacing the spot keeps the same non-null rule as the constructor.
         */
        public ToSpotDetail setSpot(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
            return this;
        }

        /**
         * When this is never called, the Bundle receives SpotDetailFromType.UNDEFINED, but getFrom
         * still returns null.
         */
        public ToSpotDetail setFrom(SpotDetailFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        /**
         * Any float is accepted, NaN included, and it is stored as a boxed Float.
         */
        public ToSpotDetail setDirection(float direction) {
            this.arguments.put("direction", direction);
            return this;
        }

        /**
         * When this is never called, the Bundle receives HALF_EXPANDED, while getBottomSheetState
         * returns null.
         */
        public ToSpotDetail setBottomSheetState(BottomSheetStateParam bottomSheetState) {
            if (bottomSheetState == null) {
                throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bottomSheetState", bottomSheetState);
            return this;
        }

        /**
         * Null is accepted and stored as a present key. The Bundle then holds null exactly as it
         * does when the setter is never called, yet equals treats the two builders as different.
         */
        public ToSpotDetail setArrivalTime(Date arrivalTime) {
            this.arguments.put("arrivalTime", arrivalTime);
            return this;
        }

        public ToSpotDetail setArrivalMinute(int arrivalMinute) {
            this.arguments.put("arrivalMinute", arrivalMinute);
            return this;
        }

        /**
         * Null is accepted here with no check, as for arrivalTime.
         */
        public ToSpotDetail setMyRouteResult(MyRouteResult myRouteResult) {
            this.arguments.put("myRouteResult", myRouteResult);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on every call, so adding or removing keys in the returned
            // Bundle leaves this builder's map unchanged.
            Bundle __result = new Bundle();
            if (arguments.containsKey("spot")) {
                Spot spot = (Spot) arguments.get("spot");
                // The Parcelable test looks at the declared class, not the runtime instance. A
                // null value takes the putParcelable branch because there is no instance to
                // classify, although spot can never be null here.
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
                if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || from == null) {
                    __result.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                    __result.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default used when setFrom was never called.
                __result.putSerializable("from", SpotDetailFromType.UNDEFINED);
            }
            if (arguments.containsKey("direction")) {
                // The cast unboxes the stored Float. That is safe only because setDirection never
                // stores null.
                float direction = (float) arguments.get("direction");
                __result.putFloat("direction", direction);
            } else {
                // The default of 0.0 matches getDirection, so the Bundle and the getter agree.
                __result.putFloat("direction", 0.0F);
            }
            if (arguments.containsKey("bottomSheetState")) {
                BottomSheetStateParam bottomSheetState = (BottomSheetStateParam) arguments.get("bottomSheetState");
                if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetState == null) {
                    __result.putParcelable("bottomSheetState", Parcelable.class.cast(bottomSheetState));
                } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                    __result.putSerializable("bottomSheetState", Serializable.class.cast(bottomSheetState));
                } else {
                    throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default sheet state when setBottomSheetState was never called.
                __result.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
            }
            if (arguments.containsKey("arrivalTime")) {
                Date arrivalTime = (Date) arguments.get("arrivalTime");
                // java.util.Date implements Serializable but not Parcelable, so a non-null time
                // goes through putSerializable. A null time takes the putParcelable branch and is
                // written as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
                    __result.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    __result.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When unset, the key is still written as null, so the receiving side always finds
                // "arrivalTime" present.
                __result.putSerializable("arrivalTime", null);
            }
            if (arguments.containsKey("arrivalMinute")) {
                // Unboxes the Integer stored by setArrivalMinute.
                int arrivalMinute = (int) arguments.get("arrivalMinute");
                __result.putInt("arrivalMinute", arrivalMinute);
            } else {
                __result.putInt("arrivalMinute", 0);
            }
            if (arguments.containsKey("myRouteResult")) {
                MyRouteResult myRouteResult = (MyRouteResult) arguments.get("myRouteResult");
                if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
                    __result.putParcelable("myRouteResult", Parcelable.class.cast(myRouteResult));
                } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                    __result.putSerializable("myRouteResult", Serializable.class.cast(myRouteResult));
                } else {
                    throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Written as null when unset, so the key is always present in the Bundle, just
                // like arrivalTime.
                __result.putSerializable("myRouteResult", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id ties the builder to its action in the navigation graph. equals and hashCode
            // both include it.
            return R.id.toSpotDetail;
        }

        @SuppressWarnings("unchecked")
        public Spot getSpot() {
            return (Spot) arguments.get("spot");
        }

        @SuppressWarnings("unchecked")
        public SpotDetailFromType getFrom() {
            // Returns null when the value was never set, even though the Bundle would hold
            // UNDEFINED.
            return (SpotDetailFromType) arguments.get("from");
        }

        /**
         * Returns 0.0 when setDirection was never called, matching the Bundle default.
         */
        @SuppressWarnings("unchecked")
        public float getDirection() {
            return arguments.containsKey("direction") ? (float) arguments.get("direction") : 0.0F;
        }

        @SuppressWarnings("unchecked")
        public BottomSheetStateParam getBottomSheetState() {
            // Returns null when the value was never set, even though the Bundle would hold
            // HALF_EXPANDED.
            return (BottomSheetStateParam) arguments.get("bottomSheetState");
        }

        @SuppressWarnings("unchecked")
        public Date getArrivalTime() {
            // Returns null whether the value was never set or explicitly set to null; only the
            // private map can tell these apart.
            return (Date) arguments.get("arrivalTime");
        }

        /**
         * Returns 0 when setArrivalMinute was never called, like getDirection.
         */
        @SuppressWarnings("unchecked")
        public int getArrivalMinute() {
            return arguments.containsKey("arrivalMinute") ? (int) arguments.get("arrivalMinute") : 0;
        }

        @SuppressWarnings("unchecked")
        public MyRouteResult getMyRouteResult() {
            // Returns null whether the value was never set or set to null, as with getArrivalTime.
            return (MyRouteResult) arguments.get("myRouteResult");
        }

        /**
         * Each argument is compared by key presence first and by value second. For example, a
         * builder with setDirection(0f) and one without it both report a direction of 0.0, but
         * they are unequal because only one contains the key.
         */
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
            // Float.compare treats NaN as equal to NaN and treats 0.0 and -0.0 as different, which
            // plain == would not do.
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
            // Only getter values go into the hash, never key presence. Builders that differ only
            // in which keys were set, such as an explicit 0f direction versus an unset one, share
            // a hash, which is consistent with equals.
            result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            // floatToIntBits agrees with the Float.compare used in equals, so NaN hashes
            // consistently and 0.0 and -0.0 hash differently.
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
            // The output shows getter values, so an unset direction and an explicit 0.0 print
            // identically.
            return "ToSpotDetail(actionId=" + getActionId() + "){" +
                    "spot=" + getSpot() +
                    ", from=" + getFrom() +
                    ", direction=" + getDirection() +
                    ", bottomSheetState=" + getBottomSheetState() +
                    ", arrivalTime=" + getArrivalTime() +
                    ", arrivalMinute=" + getArrivalMinute() +
                    ", myRouteResult=" + getMyRouteResult() +
                    "}";
        }
    }

    /**
     * Arguments for R.id.toWebView. All three are optional and none is checked for null.
     */
    public static class ToWebView implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToWebView() {
        }

        public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Null is accepted and stored as a present key. The Bundle looks the same as when the
         * setter is never called, but equals treats the two builders as different.
         */
        public ToWebView setUrl(String url) {
            this.arguments.put("url", url);
            return this;
        }

        public ToWebView setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The boolean is unboxed from the map. When it is unset, false is written, matching
            // getIsShowMainMenu.
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", false);
            }
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            } else {
                // The url and title keys are always written, as null when they were never set, so
                // the receiver always finds them.
                __result.putString("url", null);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            } else {
                __result.putString("title", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        /**
         * Returns false when setIsShowMainMenu was never called, matching the Bundle default.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : false;
        }

        @SuppressWarnings("unchecked")
        public String getUrl() {
            return (String) arguments.get("url");
        }

        @SuppressWarnings("unchecked")
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToWebView that = (ToWebView) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            // Primitive comparison is enough here, because presence was already checked on the
            // line above.
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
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
            // The boolean contributes 1 or 0, the same values Boolean.hashCode would give.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToWebView(actionId=" + getActionId() + "){" +
                    "isShowMainMenu=" + getIsShowMainMenu() +
                    ", url=" + getUrl() +
                    ", title=" + getTitle() +
                    "}";
        }
    }

    /**
     * Arguments for R.id.toMemberCourseIntroductionPage. Both values are optional when the builder
     * is created, but once set they must be non-null.
     */
    public static class ToMemberCourseIntroductionPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToMemberCourseIntroductionPage() {
        }

        /**
         * Null throws IllegalArgumentException; an unset course type falls back to PRO in
         * getArguments.
         */
        public ToMemberCourseIntroductionPage setCourseType(MemberCoursePageType courseType) {
            if (courseType == null) {
                throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("courseType", courseType);
            return this;
        }

        /**
         * Null throws IllegalArgumentException; an unset induction type falls back to NONE in
         * getArguments.
         */
        public ToMemberCourseIntroductionPage setInductionType(MemberPageInductionType inductionType) {
            if (inductionType == null) {
                throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("inductionType", inductionType);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("courseType")) {
                MemberCoursePageType courseType = (MemberCoursePageType) arguments.get("courseType");
                // A null course type cannot reach this branch, because setCourseType rejects null
                // before storing it.
                if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || courseType == null) {
                    __result.putParcelable("courseType", Parcelable.class.cast(courseType));
                } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                    __result.putSerializable("courseType", Serializable.class.cast(courseType));
                } else {
                    throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default used when setCourseType was never called. getCourseType still returns
                // null in that case.
                __result.putSerializable("courseType", MemberCoursePageType.PRO);
            }
            if (arguments.containsKey("inductionType")) {
                MemberPageInductionType inductionType = (MemberPageInductionType) arguments.get("inductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || inductionType == null) {
                    __result.putParcelable("inductionType", Parcelable.class.cast(inductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    __result.putSerializable("inductionType", Serializable.class.cast(inductionType));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default used when setInductionType was never called. getInductionType still
                // returns null in that case.
                __result.putSerializable("inductionType", MemberPageInductionType.NONE);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toMemberCourseIntroductionPage;
        }

        @SuppressWarnings("unchecked")
        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType) arguments.get("courseType");
        }

        @SuppressWarnings("unchecked")
        public MemberPageInductionType getInductionType() {
            return (MemberPageInductionType) arguments.get("inductionType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMemberCourseIntroductionPage that = (ToMemberCourseIntroductionPage) object;
            // As in the other builders, key presence is compared before value, so an unset course
            // type and an explicit PRO are not equal.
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

        @Override
        public int hashCode() {
            int result = 1;
            // Only values go into the hash, so builders that differ only in key presence may
            // collide; this is allowed.
            result = 31 * result + (getCourseType() != null ? getCourseType().hashCode() : 0);
            result = 31 * result + (getInductionType() != null ? getInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){" +
                    "courseType=" + getCourseType() +
                    ", inductionType=" + getInductionType() +
                    "}";
        }
    }
}
