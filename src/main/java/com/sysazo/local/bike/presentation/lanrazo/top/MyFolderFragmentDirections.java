/*
 * Builds the navigation requests that leave this screen: each of the twelve static factories
 * returns a small object implementing the androidx NavDirections interface, holding one fixed
 * action id and a mutable map of named arguments. A caller creates an object through a factory,
 * which takes only the arguments that have no default, chains setters for the optional ones, and
 * passes the object to navigation, which reads getActionId and getArguments. getArguments copies
 * the map into a new Bundle on each call and writes a default for every optional key that was
 * never set, so the receiving side finds each key. equals, hashCode and toString read the same
 * map, so they track every setter call.
 */
package com.sysazo.local.bike.presentation.lanrazo.top;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.my.MyRoute;
import com.sysazo.local.bike.data.myfolder.MyFolderEditFromType;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.lanrazo.select.data.LanraZoSelectType;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Holds only static factories; with the private constructor below, no instance of this outer class
 * is ever made. Each factory call returns a fresh direction object that shares no state with any
 * other.
 */
public class MyFolderFragmentDirections {
    private MyFolderFragmentDirections() {
    }

    /**
     * folderId is the only argument and has no default, so the factory demands it; a null throws
     * IllegalArgumentException from the constructor at once instead of failing later when the
     * Bundle is read.
     */
    public static ToMyFolderList toMyFolderList(@NonNull String folderId) {
        return new ToMyFolderList(folderId);
    }

    /**
     * Only spot is required. from, direction, bottomSheetState, arrivalTime, arrivalMinute and
     * myRouteResult stay unset in the map, and getArguments writes their defaults, until the
     * matching setters are chained on the returned object.
     */
    public static ToSpotDetail toSpotDetail(@NonNull Spot spot) {
        return new ToSpotDetail(spot);
    }

    /**
     * Takes nothing because every argument of this direction has a default: isShowMainMenu becomes
     * true, and word and folderId become null strings in the Bundle, when no setter is called.
     */
    public static ToLanraZoSearch toLanraZoSearch() {
        return new ToLanraZoSearch();
    }

    /**
     * fromType is required and null-checked; folderId is optional, accepts null and is written as
     * a null string when never set.
     */
    public static ToMyFolderEdit toMyFolderEdit(@NonNull MyFolderEditFromType fromType) {
        return new ToMyFolderEdit(fromType);
    }

    /**
     * Takes no arguments because the only one, folderId, is optional and defaults to a null string
     * in the Bundle.
     */
    public static ToLanraZoSelect toLanraZoSelect() {
        return new ToLanraZoSelect();
    }

    /**
     * All four arguments are optional: isShowMainMenu defaults to true, designatedRouteSpotData to
     * null, and isMapMode and isFromFeatureRoadMap to false, all applied only when getArguments
     * runs.
     */
    public static ToRouteSearchTop toRouteSearchTop() {
        return new ToRouteSearchTop();
    }

    /**
     * param is required and cannot be null; from is optional and falls back to
     * RouteResultFromType.UNDEFINED in the Bundle.
     */
    public static ToRouteSearchResult toRouteSearchResult(@NonNull RouteSearchParam param) {
        return new ToRouteSearchResult(param);
    }

    /**
     * Both arguments are optional booleans, so nothing is passed here; the Bundle gets true for
     * isShowMainMenu and false for isVoiceInput unless setters change them.
     */
    public static ToFenmeTiaTop toFenmeTiaTop() {
        return new ToFenmeTiaTop();
    }

    /**
     * myRoute is required and null-checked; mode defaults to 0 and useDraftShape to false when
     * their setters are not called.
     */
    public static ToMyRouteEdit toMyRouteEdit(@NonNull MyRoute myRoute) {
        return new ToMyRouteEdit(myRoute);
    }

    /**
     * No argument is required; memberPageTab, memberPageFlow and memberPageInductionType fall back
     * to the constants MEMBER, MEMBER_INFO and NONE inside getArguments.
     */
    public static ToMember toMember() {
        return new ToMember();
    }

    /**
     * Both arguments are optional: courseType falls back to PRO and inductionType to NONE in the
     * Bundle.
     */
    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        return new ToMemberCourseIntroductionPage();
    }

    /**
     * selectType is required and cannot be null; folderId is optional and becomes a null string
     * when unset.
     */
    public static ToLanraZoMultiSelect toLanraZoMultiSelect(@NonNull LanraZoSelectType selectType) {
        return new ToLanraZoMultiSelect(selectType);
    }

    /**
     * Direction with one required string. The constructor puts folderId and the setter only
     * replaces it with another non-null string, so the key is present for the whole life of the
     * object and its value is never null.
     */
    public static class ToMyFolderList implements NavDirections {
        /**
         * Raw map from argument name to value. The key strings are reused verbatim as Bundle keys,
         * so renaming one here changes what the destination receives. Whether a key is present,
         * not only its value, takes part in equals.
         */
        private final HashMap arguments = new HashMap();

        private ToMyFolderList(@NonNull String folderId) {
            if (folderId == null) {
                throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("folderId", folderId);
        }

        /**
         * Replaces the value in place and returns this same object, so calls chain; the object is
         * mutated rather than copied, which also changes its hashCode if it is already held in a
         * hash-based collection.
         */
        @NonNull
        public ToMyFolderList setFolderId(@NonNull String folderId) {
            if (folderId == null) {
                throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("folderId", folderId);
            return this;
        }

        /**
         * One constant per class. Navigation reads it together with getArguments, and equals and
         * hashCode both fold it in as their last step.
         */
        @Override
        public int getActionId() {
            return R.id.toMyFolderList;
        }

        /**
         * Builds a new Bundle on every call, so a setter called afterwards does not alter a Bundle
         * already handed out. There is no default branch because the constructor always puts
         * folderId.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("folderId")) {
                String folderId = (String) arguments.get("folderId");
                __result.putString("folderId", folderId);
            }
            return __result;
        }

        /**
         * Rejects any object of a different exact class first, so two direction types never
         * compare equal even with matching arguments. It then checks that folderId was set on both
         * sides, compares the values, and last compares action ids.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMyFolderList that = (ToMyFolderList) object;
            if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                return false;
            }
            // Null-tolerant comparison: two nulls count as equal, and a null against a non-null
            // does not; otherwise String.equals decides.
            if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Starts at 1 and folds each value as result = 31 * result + hash, over the same values
         * equals compares, so equal objects get equal hashes. Example: folderId "a" hashes to 97,
         * giving 31 * 1 + 97 = 128, then 31 * 128 + actionId = 3968 + actionId; larger values wrap
         * in int arithmetic.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Reads the map with an unchecked cast; the result is never null because the constructor
         * and the setter both reject null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getFolderId() {
            return (String) arguments.get("folderId");
        }

        /**
         * Calls each getter, so it shows the map's contents and not the Bundle defaults; the
         * action id prints as a raw int.
         */
        @Override
        public String toString() {
            return "ToMyFolderList(actionId=" + getActionId() + "){"
                    + "folderId=" + getFolderId()
                    + "}";
        }
    }

    /**
     * Direction with one required spot and six optional values. Each optional key is written to
     * the Bundle with a default when absent, so every Bundle from this class carries all seven
     * keys.
     */
    public static class ToSpotDetail implements NavDirections {
        /**
         * Same name-to-value map as the other directions; the primitive arguments direction and
         * arrivalMinute are stored boxed as Float and Integer and unboxed on the way out.
         */
        private final HashMap arguments = new HashMap();

        /**
         * A null spot throws IllegalArgumentException here, so getSpot never returns null
         * afterwards and getArguments needs no default for it.
         */
        private ToSpotDetail(@NonNull Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            arguments.put("spot", spot);
        }

        /**
         * Keeps the non-null guarantee of the constructor when spot is replaced later.
         */
        @NonNull
        public ToSpotDetail setSpot(@NonNull Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            arguments.put("spot", spot);
            return this;
        }

        /**
         * Rejects null. Until this runs, getFrom returns null because the map has no entry, while
         * getArguments still writes SpotDetailFromType.UNDEFINED.
         */
        @NonNull
        public ToSpotDetail setFrom(@NonNull SpotDetailFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            arguments.put("from", from);
            return this;
        }

        /**
         * Stored boxed as a Float. getDirection returns the 0.0f default until this setter has run.
         */
        @NonNull
        public ToSpotDetail setDirection(float direction) {
            // No range check is made, so negative values and NaN are stored and later passed on
            // unchanged.
            arguments.put("direction", direction);
            return this;
        }

        /**
         * Rejects null. If never called, getBottomSheetState returns null while the Bundle still
         * carries HALF_EXPANDED.
         */
        @NonNull
        public ToSpotDetail setBottomSheetState(@NonNull BottomSheetStateParam bottomSheetState) {
            if (bottomSheetState == null) {
                throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
            }
            arguments.put("bottomSheetState", bottomSheetState);
            return this;
        }

        /**
         * Accepts null, unlike the guarded setters. Passing null still adds the key, which makes
         * equals differ from an object where this was never called, although both produce a null
         * arrivalTime entry in the Bundle.
         */
        @NonNull
        public ToSpotDetail setArrivalTime(Date arrivalTime) {
            arguments.put("arrivalTime", arrivalTime);
            return this;
        }

        /**
         * Stored as a boxed Integer with no range check; negative or very large minute counts
         * reach the Bundle unchanged.
         */
        @NonNull
        public ToSpotDetail setArrivalMinute(int arrivalMinute) {
            arguments.put("arrivalMinute", arrivalMinute);
            return this;
        }

        /**
         * Nullable like arrivalTime: setting null adds the key, which affects equals but leaves
         * the Bundle value null either way.
         */
        @NonNull
        public ToSpotDetail setMyRouteResult(MyRouteResult myRouteResult) {
            arguments.put("myRouteResult", myRouteResult);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toSpotDetail;
        }

        /**
         * Writes the arguments in a fixed order, each under its own name. Object values go through
         * a runtime type test: a Parcelable type, or a null value, uses putParcelable; a
         * Serializable type uses putSerializable; anything else throws
         * UnsupportedOperationException here, when navigation asks for the Bundle, not when the
         * value was set.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("spot")) {
                Spot spot = (Spot) arguments.get("spot");
                // The null test sits inside the first condition so a null value becomes a null
                // parcelable entry whatever its declared type; Parcelable.class.cast(null) returns
                // null without any class check.
                if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
                    __result.putParcelable("spot", Parcelable.class.cast(spot));
                } else if (Serializable.class.isAssignableFrom(Spot.class)) {
                    __result.putSerializable("spot", Serializable.class.cast(spot));
                } else {
                    // Reached only when Spot implements neither interface, and then on every call,
                    // since spot is always present.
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
                // Written only when setFrom was never called; the map is left untouched, so
                // getFrom and toString still show null.
                __result.putSerializable("from", SpotDetailFromType.UNDEFINED);
            }
            if (arguments.containsKey("direction")) {
                // The cast unboxes the stored Float; only setDirection writes this key, and it
                // always stores a Float.
                float direction = (float) arguments.get("direction");
                __result.putFloat("direction", direction);
            } else {
                __result.putFloat("direction", 0.0f);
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
                // Default sheet state when none was set. It goes in with putSerializable, so the
                // constant's type must be Serializable for this line to compile.
                __result.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
            }
            if (arguments.containsKey("arrivalTime")) {
                Date arrivalTime = (Date) arguments.get("arrivalTime");
                // java.util.Date is Serializable and not Parcelable, so a non-null time takes the
                // putSerializable branch, while a null set through setArrivalTime takes the first
                // branch as a null parcelable.
                if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
                    __result.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    __result.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The key is written even when never set, holding null, so every Bundle from this
                // class contains arrivalTime.
                __result.putSerializable("arrivalTime", null);
            }
            if (arguments.containsKey("arrivalMinute")) {
                // Unboxes the Integer put by setArrivalMinute; no other code writes this key.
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
                // As with arrivalTime, an unset route result still produces the key with a null
                // value.
                __result.putSerializable("myRouteResult", null);
            }
            return __result;
        }

        /**
         * Compares seven arguments, each first by whether its key was set and then by value.
         * Because of the presence test, an object after setDirection(0.0f) is not equal to a fresh
         * one, though both report direction 0.0 and build the same Bundle; hashCode gives both the
         * same value, which equals allows.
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
            // Float.compare rather than ==, so NaN matches NaN and 0.0f differs from -0.0f;
            // hashCode uses floatToIntBits, which separates the same cases.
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
            // Plain int comparison; unset reads as 0 through the getter, but the presence test
            // above has already told set and unset apart.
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

        /**
         * Folds the seven values and then the action id with multiplier 31. direction enters
         * through Float.floatToIntBits, so its exact bits count: 1.0f contributes 1065353216 at
         * its step, added to 31 times the running result, and later multiplications wrap in int
         * range.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            result = 31 * result + (Float.floatToIntBits(getDirection()));
            result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
            result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
            result = 31 * result + getArrivalMinute();
            result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Never null, because the constructor and setSpot both reject null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public Spot getSpot() {
            return (Spot) arguments.get("spot");
        }

        /**
         * Returns null until setFrom has been called, since the UNDEFINED default exists only in
         * the Bundle built by getArguments, not in the map.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public SpotDetailFromType getFrom() {
            return (SpotDetailFromType) arguments.get("from");
        }

        /**
         * Returns the 0.0f default when the key is absent.
         */
        public float getDirection() {
            if (!arguments.containsKey("direction")) {
                return 0.0f;
            }
            return (float) arguments.get("direction");
        }

        /**
         * Returns null until setBottomSheetState runs; HALF_EXPANDED is applied only when the
         * Bundle is built.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public BottomSheetStateParam getBottomSheetState() {
            return (BottomSheetStateParam) arguments.get("bottomSheetState");
        }

        /**
         * Returns null both when never set and when set to null; only the presence of the map key,
         * which equals checks, tells the two apart.
         */
        @SuppressWarnings("unchecked")
        public Date getArrivalTime() {
            return (Date) arguments.get("arrivalTime");
        }

        /**
         * Returns the 0 default when the key is absent.
         */
        public int getArrivalMinute() {
            if (!arguments.containsKey("arrivalMinute")) {
                return 0;
            }
            return (int) arguments.get("arrivalMinute");
        }

        /**
         * Null when unset or set to null, in the same way as getArrivalTime.
         */
        @SuppressWarnings("unchecked")
        public MyRouteResult getMyRouteResult() {
            return (MyRouteResult) arguments.get("myRouteResult");
        }

        /**
         * Prints every argument through its own toString, showing null for optional values never
         * set rather than their Bundle defaults.
         */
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
     * Every argument is optional, so the factory takes none and the map starts empty; getArguments
     * still writes all three keys.
     */
    public static class ToLanraZoSearch implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToLanraZoSearch() {
        }

        /**
         * Stores a boxed Boolean. Only an explicit false changes the outcome, since the getter and
         * the Bundle both treat an absent key as true.
         */
        @NonNull
        public ToLanraZoSearch setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Accepts null; setting null adds the key, which matters for equals but yields the same
         * null string in the Bundle as leaving it unset.
         */
        @NonNull
        public ToLanraZoSearch setWord(String word) {
            arguments.put("word", word);
            return this;
        }

        /**
         * No null check; a null folderId is stored as a present key and passed on as a null
         * string.
         */
        @NonNull
        public ToLanraZoSearch setFolderId(String folderId) {
            arguments.put("folderId", folderId);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toLanraZoSearch;
        }

        /**
         * Always writes three keys: isShowMainMenu as a boolean defaulting to true, and word and
         * folderId as strings defaulting to null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                // Unboxes the Boolean stored by setIsShowMainMenu, the only writer of this key.
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("word")) {
                String word = (String) arguments.get("word");
                __result.putString("word", word);
            } else {
                __result.putString("word", null);
            }
            if (arguments.containsKey("folderId")) {
                String folderId = (String) arguments.get("folderId");
                __result.putString("folderId", folderId);
            } else {
                __result.putString("folderId", null);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLanraZoSearch that = (ToLanraZoSearch) object;
            // Presence is checked before value, so an explicit setIsShowMainMenu(true) makes the
            // objects unequal to an unset one, although both getters return true.
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("word") != that.arguments.containsKey("word")) {
                return false;
            }
            if (getWord() != null ? !getWord().equals(that.getWord()) : that.getWord() != null) {
                return false;
            }
            if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                return false;
            }
            if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Booleans contribute 1 or 0. With every default: 31 * 1 + 1 = 32, then 31 * 32 + 0 = 992
         * for a null word, 31 * 992 + 0 = 30752 for a null folderId, then 31 * 30752 + actionId =
         * 953312 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getWord() != null ? getWord().hashCode() : 0);
            result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Returns the true default when the key is absent.
         */
        public boolean getIsShowMainMenu() {
            // The absence test short-circuits before the unboxing cast, so a missing key never
            // reaches the cast and yields true.
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        @SuppressWarnings("unchecked")
        public String getWord() {
            return (String) arguments.get("word");
        }

        @SuppressWarnings("unchecked")
        public String getFolderId() {
            return (String) arguments.get("folderId");
        }

        @Override
        public String toString() {
            return "ToLanraZoSearch(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", word=" + getWord()
                    + ", folderId=" + getFolderId()
                    + "}";
        }
    }

    /**
     * Requires fromType and holds an optional, nullable folderId.
     */
    public static class ToMyFolderEdit implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMyFolderEdit(@NonNull MyFolderEditFromType fromType) {
            if (fromType == null) {
                throw new IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("fromType", fromType);
        }

        /**
         * No null check; null is stored as a present key and later written as a null string.
         */
        @NonNull
        public ToMyFolderEdit setFolderId(String folderId) {
            arguments.put("folderId", folderId);
            return this;
        }

        /**
         * Keeps fromType non-null when it is replaced after construction.
         */
        @NonNull
        public ToMyFolderEdit setFromType(@NonNull MyFolderEditFromType fromType) {
            if (fromType == null) {
                throw new IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("fromType", fromType);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toMyFolderEdit;
        }

        /**
         * folderId is always written, null by default; fromType needs no default branch because
         * the constructor guarantees its key.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("folderId")) {
                String folderId = (String) arguments.get("folderId");
                __result.putString("folderId", folderId);
            } else {
                __result.putString("folderId", null);
            }
            if (arguments.containsKey("fromType")) {
                MyFolderEditFromType fromType = (MyFolderEditFromType) arguments.get("fromType");
                // Same Parcelable-then-Serializable test as the other object arguments; a Java
                // enum type would take the Serializable branch, since every enum is Serializable.
                if (Parcelable.class.isAssignableFrom(MyFolderEditFromType.class) || fromType == null) {
                    __result.putParcelable("fromType", Parcelable.class.cast(fromType));
                } else if (Serializable.class.isAssignableFrom(MyFolderEditFromType.class)) {
                    __result.putSerializable("fromType", Serializable.class.cast(fromType));
                } else {
                    throw new UnsupportedOperationException(MyFolderEditFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMyFolderEdit that = (ToMyFolderEdit) object;
            // Presence and value of folderId are checked first, then fromType, then the action id.
            if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                return false;
            }
            if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
                return false;
            }
            if (arguments.containsKey("fromType") != that.arguments.containsKey("fromType")) {
                return false;
            }
            if (getFromType() != null ? !getFromType().equals(that.getFromType()) : that.getFromType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds folderId, fromType and the action id with multiplier 31, starting from 1; a null
         * folderId adds 0 at its step.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
            result = 31 * result + (getFromType() != null ? getFromType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        public String getFolderId() {
            return (String) arguments.get("folderId");
        }

        /**
         * Never null, since the constructor and setFromType both reject null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MyFolderEditFromType getFromType() {
            return (MyFolderEditFromType) arguments.get("fromType");
        }

        @Override
        public String toString() {
            return "ToMyFolderEdit(actionId=" + getActionId() + "){"
                    + "folderId=" + getFolderId()
                    + ", fromType=" + getFromType()
                    + "}";
        }
    }

    /**
     * Direction with a single optional folderId, so the factory takes no arguments.
     */
    public static class ToLanraZoSelect implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToLanraZoSelect() {
        }

        @NonNull
        public ToLanraZoSelect setFolderId(String folderId) {
            arguments.put("folderId", folderId);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toLanraZoSelect;
        }

        /**
         * Writes folderId as a string entry even when unset, holding null, so the key is always
         * present in the Bundle.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("folderId")) {
                String folderId = (String) arguments.get("folderId");
                __result.putString("folderId", folderId);
            } else {
                __result.putString("folderId", null);
            }
            return __result;
        }

        /**
         * An unset folderId and one set to null read the same through the getter but are not
         * equal, because the presence test runs before the value test.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLanraZoSelect that = (ToLanraZoSelect) object;
            if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                return false;
            }
            if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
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
            result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        public String getFolderId() {
            return (String) arguments.get("folderId");
        }

        @Override
        public String toString() {
            return "ToLanraZoSelect(actionId=" + getActionId() + "){"
                    + "folderId=" + getFolderId()
                    + "}";
        }
    }

    /**
     * Four optional arguments and no required one: three booleans with defaults and one nullable
     * object.
     */
    public static class ToRouteSearchTop implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToRouteSearchTop() {
        }

        @NonNull
        public ToRouteSearchTop setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @NonNull
        public ToRouteSearchTop setDesignatedRouteSpotData(@Nullable DesignatedRouteSearchSpotData designatedRouteSpotData) {
            arguments.put("designatedRouteSpotData", designatedRouteSpotData);
            return this;
        }

        @NonNull
        public ToRouteSearchTop setIsMapMode(boolean isMapMode) {
            arguments.put("isMapMode", isMapMode);
            return this;
        }

        @NonNull
        public ToRouteSearchTop setIsFromFeatureRoadMap(boolean isFromFeatureRoadMap) {
            arguments.put("isFromFeatureRoadMap", isFromFeatureRoadMap);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchTop;
        }

        /**
         * Writes all four keys on every call. designatedRouteSpotData goes through the type test
         * only when it was set; otherwise a null serializable entry is written.
         */
        @SuppressWarnings("unchecked")
        @NonNull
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
                // A null set through the setter takes the putParcelable branch, while an unset key
                // uses the putSerializable null below; either way the Bundle holds null under this
                // key.
                if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || designatedRouteSpotData == null) {
                    __result.putParcelable("designatedRouteSpotData", Parcelable.class.cast(designatedRouteSpotData));
                } else if (Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
                    __result.putSerializable("designatedRouteSpotData", Serializable.class.cast(designatedRouteSpotData));
                } else {
                    throw new UnsupportedOperationException(DesignatedRouteSearchSpotData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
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

        /**
         * Compares presence and value of each of the four arguments in turn, then the action id;
         * the boolean values are compared as unboxed primitives through the getters.
         */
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

        /**
         * With only defaults: 31 * 1 + 1 = 32, 31 * 32 + 0 = 992, 31 * 992 + 0 = 30752, 31 * 30752
         * + 0 = 953312, then 31 * 953312 + actionId = 29552672 + actionId.
         */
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

        /**
         * Returns the true default when the key is absent.
         */
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
            return (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
        }

        /**
         * Returns false when the key is absent, the same default getArguments writes, so the
         * getter and the Bundle agree.
         */
        public boolean getIsMapMode() {
            if (!arguments.containsKey("isMapMode")) {
                return false;
            }
            return (boolean) arguments.get("isMapMode");
        }

        /**
         * Same absent-means-false rule as getIsMapMode, matching the Bundle default.
         */
        public boolean getIsFromFeatureRoadMap() {
            if (!arguments.containsKey("isFromFeatureRoadMap")) {
                return false;
            }
            return (boolean) arguments.get("isFromFeatureRoadMap");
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
     * param is required and never null; from is optional, with UNDEFINED written to the Bundle
     * when unset.
     */
    public static class ToRouteSearchResult implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToRouteSearchResult(@NonNull RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            arguments.put("param", param);
        }

        @NonNull
        public ToRouteSearchResult setParam(@NonNull RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            arguments.put("param", param);
            return this;
        }

        /**
         * Rejects null; until it is called, getFrom returns null because nothing is in the map.
         */
        @NonNull
        public ToRouteSearchResult setFrom(@NonNull RouteResultFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            arguments.put("from", from);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchResult;
        }

        /**
         * param needs no default branch because the constructor always puts it; from falls back to
         * UNDEFINED.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("param")) {
                RouteSearchParam param = (RouteSearchParam) arguments.get("param");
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
                // The default goes only into the Bundle; the map is not updated, so getFrom and
                // toString still show null.
                __result.putSerializable("from", RouteResultFromType.UNDEFINED);
            }
            return __result;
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

        @SuppressWarnings("unchecked")
        @NonNull
        public RouteSearchParam getParam() {
            return (RouteSearchParam) arguments.get("param");
        }

        /**
         * Returns null until setFrom is called, since UNDEFINED is supplied only when the Bundle
         * is built.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public RouteResultFromType getFrom() {
            return (RouteResultFromType) arguments.get("from");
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
     * Two optional booleans and nothing required, so the map starts empty.
     */
    public static class ToFenmeTiaTop implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToFenmeTiaTop() {
        }

        @NonNull
        public ToFenmeTiaTop setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @NonNull
        public ToFenmeTiaTop setIsVoiceInput(boolean isVoiceInput) {
            arguments.put("isVoiceInput", isVoiceInput);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toFenmeTiaTop;
        }

        /**
         * Always writes both booleans: true for isShowMainMenu and false for isVoiceInput unless
         * their setters ran.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("isVoiceInput")) {
                boolean isVoiceInput = (boolean) arguments.get("isVoiceInput");
                __result.putBoolean("isVoiceInput", isVoiceInput);
            } else {
                __result.putBoolean("isVoiceInput", false);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToFenmeTiaTop that = (ToFenmeTiaTop) object;
            // Presence is compared before value for each boolean, so an explicit
            // setIsVoiceInput(false) is not equal to an unset object.
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("isVoiceInput") != that.arguments.containsKey("isVoiceInput")) {
                return false;
            }
            if (getIsVoiceInput() != that.getIsVoiceInput()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * With both values at their defaults: 31 * 1 + 1 = 32, 31 * 32 + 0 = 992, then 31 * 992 +
         * actionId = 30752 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getIsVoiceInput() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Returns the true default when the key is absent.
         */
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        /**
         * Absent key means false, matching the Bundle default written by getArguments.
         */
        public boolean getIsVoiceInput() {
            if (!arguments.containsKey("isVoiceInput")) {
                return false;
            }
            return (boolean) arguments.get("isVoiceInput");
        }

        @Override
        public String toString() {
            return "ToFenmeTiaTop(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", isVoiceInput=" + getIsVoiceInput()
                    + "}";
        }
    }

    /**
     * Requires myRoute; mode is an int defaulting to 0 and useDraftShape a boolean defaulting to
     * false.
     */
    public static class ToMyRouteEdit implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMyRouteEdit(@NonNull MyRoute myRoute) {
            if (myRoute == null) {
                throw new IllegalArgumentException("Argument \"myRoute\" is marked as non-null but was passed a null value.");
            }
            arguments.put("myRoute", myRoute);
        }

        @NonNull
        public ToMyRouteEdit setMyRoute(@NonNull MyRoute myRoute) {
            if (myRoute == null) {
                throw new IllegalArgumentException("Argument \"myRoute\" is marked as non-null but was passed a null value.");
            }
            arguments.put("myRoute", myRoute);
            return this;
        }

        /**
         * Any int is accepted; no range or meaning is checked here, and the value reaches the
         * Bundle as given.
         */
        @NonNull
        public ToMyRouteEdit setMode(int mode) {
            arguments.put("mode", mode);
            return this;
        }

        /**
         * Stores a boxed Boolean; leaving it unset and setting false give the same Bundle but
         * differ in equals.
         */
        @NonNull
        public ToMyRouteEdit setUseDraftShape(boolean useDraftShape) {
            arguments.put("useDraftShape", useDraftShape);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toMyRouteEdit;
        }

        /**
         * myRoute has no default because the constructor always puts it; mode and useDraftShape
         * fall back to 0 and false.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("myRoute")) {
                MyRoute myRoute = (MyRoute) arguments.get("myRoute");
                if (Parcelable.class.isAssignableFrom(MyRoute.class) || myRoute == null) {
                    __result.putParcelable("myRoute", Parcelable.class.cast(myRoute));
                } else if (Serializable.class.isAssignableFrom(MyRoute.class)) {
                    __result.putSerializable("myRoute", Serializable.class.cast(myRoute));
                } else {
                    throw new UnsupportedOperationException(MyRoute.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("mode")) {
                // Unboxes the Integer stored by setMode, the only writer of this key.
                int mode = (int) arguments.get("mode");
                __result.putInt("mode", mode);
            } else {
                __result.putInt("mode", 0);
            }
            if (arguments.containsKey("useDraftShape")) {
                boolean useDraftShape = (boolean) arguments.get("useDraftShape");
                __result.putBoolean("useDraftShape", useDraftShape);
            } else {
                __result.putBoolean("useDraftShape", false);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMyRouteEdit that = (ToMyRouteEdit) object;
            if (arguments.containsKey("myRoute") != that.arguments.containsKey("myRoute")) {
                return false;
            }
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * mode enters as a raw int. Example with myRoute hash m, mode 2 and useDraftShape true: r
         * = 31 + m, then 31 * r + 2, then 31 times that plus 1, then 31 times that plus the action
         * id, wrapping in int range.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getMyRoute() != null ? getMyRoute().hashCode() : 0);
            result = 31 * result + getMode();
            result = 31 * result + (getUseDraftShape() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Never null, since the constructor and setMyRoute both reject null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MyRoute getMyRoute() {
            return (MyRoute) arguments.get("myRoute");
        }

        /**
         * Returns the 0 default when the key is absent.
         */
        public int getMode() {
            // Absent key gives 0, the same value getArguments writes.
            if (!arguments.containsKey("mode")) {
                return 0;
            }
            return (int) arguments.get("mode");
        }

        public boolean getUseDraftShape() {
            if (!arguments.containsKey("useDraftShape")) {
                return false;
            }
            return (boolean) arguments.get("useDraftShape");
        }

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
     * Three optional values, each rejected when null by its setter, so a key, once present, never
     * holds null.
     */
    public static class ToMember implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMember() {
        }

        /**
         * Rejects null; until called, the getter returns null and the Bundle gets MEMBER.
         */
        @NonNull
        public ToMember setMemberPageTab(@NonNull MemberPageTab memberPageTab) {
            if (memberPageTab == null) {
                throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberPageTab", memberPageTab);
            return this;
        }

        /**
         * Rejects null; until called, the getter returns null and the Bundle gets MEMBER_INFO.
         */
        @NonNull
        public ToMember setMemberPageFlow(@NonNull MemberPageFlow memberPageFlow) {
            if (memberPageFlow == null) {
                throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberPageFlow", memberPageFlow);
            return this;
        }

        /**
         * Rejects null; until called, the getter returns null and the Bundle gets NONE.
         */
        @NonNull
        public ToMember setMemberPageInductionType(@NonNull MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberPageInductionType", memberPageInductionType);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toMember;
        }

        /**
         * Writes all three keys on every call, falling back to MEMBER, MEMBER_INFO and NONE; the
         * fallbacks go in with putSerializable, so these constants must be Serializable to
         * compile.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    __result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    __result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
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
                __result.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Checks presence then value for tab, flow and induction type in that order, and the
            // action id last.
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
            // Unset values add 0 at their step, so an object with no setters called hashes to 31 *
            // 29791 + actionId = 923521 + actionId.
            int result = 1;
            result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
            result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
            result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Returns null until setMemberPageTab runs; the MEMBER default lives only in the Bundle.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MemberPageTab getMemberPageTab() {
            return (MemberPageTab) arguments.get("memberPageTab");
        }

        /**
         * Returns null until setMemberPageFlow runs; MEMBER_INFO is applied only in getArguments.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MemberPageFlow getMemberPageFlow() {
            return (MemberPageFlow) arguments.get("memberPageFlow");
        }

        /**
         * Returns null until setMemberPageInductionType runs; NONE is applied only in
         * getArguments.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MemberPageInductionType getMemberPageInductionType() {
            return (MemberPageInductionType) arguments.get("memberPageInductionType");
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
     * Two optional values with non-null setters; defaults PRO and NONE are written to the Bundle
     * when unset.
     */
    public static class ToMemberCourseIntroductionPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMemberCourseIntroductionPage() {
        }

        /**
         * Rejects null; until called, getCourseType returns null.
         */
        @NonNull
        public ToMemberCourseIntroductionPage setCourseType(@NonNull MemberCoursePageType courseType) {
            if (courseType == null) {
                throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("courseType", courseType);
            return this;
        }

        /**
         * Rejects null; until called, getInductionType returns null.
         */
        @NonNull
        public ToMemberCourseIntroductionPage setInductionType(@NonNull MemberPageInductionType inductionType) {
            if (inductionType == null) {
                throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("inductionType", inductionType);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toMemberCourseIntroductionPage;
        }

        /**
         * Writes both keys on every call, taking the object path when set and the default constant
         * otherwise.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("courseType")) {
                MemberCoursePageType courseType = (MemberCoursePageType) arguments.get("courseType");
                if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || courseType == null) {
                    __result.putParcelable("courseType", Parcelable.class.cast(courseType));
                } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                    __result.putSerializable("courseType", Serializable.class.cast(courseType));
                } else {
                    throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Course type written when none was set; the map is not changed, so the getter
                // still returns null.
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
                __result.putSerializable("inductionType", MemberPageInductionType.NONE);
            }
            return __result;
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
            // With nothing set both values add 0, so the result is 31 * 31 + actionId = 961 +
            // actionId.
            result = 31 * result + (getCourseType() != null ? getCourseType().hashCode() : 0);
            result = 31 * result + (getInductionType() != null ? getInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Returns null until setCourseType runs, because PRO exists only in the Bundle.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType) arguments.get("courseType");
        }

        /**
         * Returns null until setInductionType runs, because NONE exists only in the Bundle.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MemberPageInductionType getInductionType() {
            return (MemberPageInductionType) arguments.get("inductionType");
        }

        @Override
        public String toString() {
            return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){"
                    + "courseType=" + getCourseType()
                    + ", inductionType=" + getInductionType()
                    + "}";
        }
    }

    /**
     * Requires selectType and holds an optional, nullable folderId.
     */
    public static class ToLanraZoMultiSelect implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToLanraZoMultiSelect(@NonNull LanraZoSelectType selectType) {
            if (selectType == null) {
                throw new IllegalArgumentException("Argument \"selectType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("selectType", selectType);
        }

        /**
         * Keeps selectType non-null when it is replaced after construction.
         */
        @NonNull
        public ToLanraZoMultiSelect setSelectType(@NonNull LanraZoSelectType selectType) {
            if (selectType == null) {
                throw new IllegalArgumentException("Argument \"selectType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("selectType", selectType);
            return this;
        }

        /**
         * No null check; null is stored as a present key and written as a null string.
         */
        @NonNull
        public ToLanraZoMultiSelect setFolderId(String folderId) {
            arguments.put("folderId", folderId);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toLanraZoMultiSelect;
        }

        /**
         * selectType has no default branch because the constructor always puts it; folderId is
         * written as null when unset.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("selectType")) {
                LanraZoSelectType selectType = (LanraZoSelectType) arguments.get("selectType");
                if (Parcelable.class.isAssignableFrom(LanraZoSelectType.class) || selectType == null) {
                    __result.putParcelable("selectType", Parcelable.class.cast(selectType));
                } else if (Serializable.class.isAssignableFrom(LanraZoSelectType.class)) {
                    __result.putSerializable("selectType", Serializable.class.cast(selectType));
                } else {
                    throw new UnsupportedOperationException(LanraZoSelectType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("folderId")) {
                String folderId = (String) arguments.get("folderId");
                __result.putString("folderId", folderId);
            } else {
                __result.putString("folderId", null);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLanraZoMultiSelect that = (ToLanraZoMultiSelect) object;
            // Presence and value of selectType, then of folderId, then the action id decide
            // equality.
            if (arguments.containsKey("selectType") != that.arguments.containsKey("selectType")) {
                return false;
            }
            if (getSelectType() != null ? !getSelectType().equals(that.getSelectType()) : that.getSelectType() != null) {
                return false;
            }
            if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                return false;
            }
            if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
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
            result = 31 * result + (getSelectType() != null ? getSelectType().hashCode() : 0);
            result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Never null, since the constructor and setSelectType both reject null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public LanraZoSelectType getSelectType() {
            return (LanraZoSelectType) arguments.get("selectType");
        }

        /**
         * Null both when never set and when set to null; equals tells the two apart by key
         * presence.
         */
        @SuppressWarnings("unchecked")
        public String getFolderId() {
            return (String) arguments.get("folderId");
        }

        @Override
        public String toString() {
            return "ToLanraZoMultiSelect(actionId=" + getActionId() + "){"
                    + "selectType=" + getSelectType()
                    + ", folderId=" + getFolderId()
                    + "}";
        }
    }
}
