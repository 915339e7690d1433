/*
 * Builds the navigation requests that leave the route search top screen: each static factory
 * returns a NavDirections whose action id comes from R.id and, where the action has arguments,
 * whose Bundle carries them. Argument-free actions use ActionOnlyNavDirections, while the others
 * get a nested builder that keeps values in a private HashMap, offers chainable setters and only
 * turns the map into a Bundle when getArguments is called. Required values (spot, param) go
 * through the factory and are null-checked at construction; optional ones fall back to fixed
 * defaults inside getArguments. The Navigation library reads getActionId and getArguments from
 * whatever NavDirections it is handed.
 */
package com.sysazo.local.bike.presentation.routesearch.top;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor keeps it from being instantiated, so every
 * action from this screen is reached through one of the methods below.
 */
public class RouteSearchTopFragmentDirections {
    private RouteSearchTopFragmentDirections() {
    }

    /**
     * Argument-free action: ActionOnlyNavDirections pairs the action id with an empty argument
     * Bundle, so there is nothing to set or default.
     */
    public static NavDirections toSettingChargeDivision() {
        return new ActionOnlyNavDirections(R.id.toSettingChargeDivision);
    }

    /**
     * Same argument-free pattern as toSettingChargeDivision; only the R.id action differs.
     */
    public static NavDirections toSettingRegulationDivision() {
        return new ActionOnlyNavDirections(R.id.toSettingRegulationDivision);
    }

    /**
     * Argument-free; the returned object carries nothing but R.id.toSettingRoutePriority.
     */
    public static NavDirections toSettingRoutePriority() {
        return new ActionOnlyNavDirections(R.id.toSettingRoutePriority);
    }

    /**
     * Argument-free; the returned object carries nothing but R.id.toSettingAlongsideOption.
     */
    public static NavDirections toSettingAlongsideOption() {
        return new ActionOnlyNavDirections(R.id.toSettingAlongsideOption);
    }

    /**
     * The spot goes through the constructor rather than only a setter, so a ToSpotDetail never
     * exists without one; a null spot throws IllegalArgumentException before the builder is
     * returned.
     */
    public static ToSpotDetail toSpotDetail(Spot spot) {
        return new ToSpotDetail(spot);
    }

    /**
     * param is required the same way as spot in toSpotDetail: it is checked and stored by the
     * constructor, so the returned builder already holds it.
     */
    public static ToRouteSearchResult toRouteSearchResult(RouteSearchParam param) {
        return new ToRouteSearchResult(param);
    }

    /**
     * Returns a builder with an empty map; used as is, getArguments supplies isShowMainMenu=true
     * and isVoiceInput=false.
     */
    public static ToFenmeTiaTop toFenmeTiaTop() {
        return new ToFenmeTiaTop();
    }

    /**
     * Argument-free; the returned object carries nothing but R.id.toSavedRoute.
     */
    public static NavDirections toSavedRoute() {
        return new ActionOnlyNavDirections(R.id.toSavedRoute);
    }

    /**
     * Returns a builder with nothing set; getArguments then falls back to isShowMainMenu=true.
     */
    public static ToSettingRouteCondition toSettingRouteCondition() {
        return new ToSettingRouteCondition();
    }

    /**
     * Nothing is set yet, but all three member page arguments have defaults, so the builder can be
     * used without calling any setter.
     */
    public static ToMember toMember() {
        return new ToMember();
    }

    /**
     * Both arguments of this action have defaults, so the empty builder returned here is already
     * complete.
     */
    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        return new ToMemberCourseIntroductionPage();
    }

    /**
     * Action to R.id.toMemberCourseIntroductionPage with two optional arguments, courseType
     * (Bundle default PRO) and inductionType (Bundle default NONE); both setters refuse null, so
     * any value held in the map is non-null.
     */
    public static class ToMemberCourseIntroductionPage implements NavDirections {
        /**
         * Raw map from argument name to value, which is why the methods here suppress unchecked
         * warnings. A key is present only after its setter ran, and that presence decides both
         * whether getArguments writes the stored value or the default and how equals compares two
         * builders.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so that instances come only from toMemberCourseIntroductionPage(), which starts
         * every builder with an empty map.
         */
        @SuppressWarnings("unchecked")
        private ToMemberCourseIntroductionPage() {
        }

        /**
         * Stores courseType and returns this so setter calls chain; null is refused with
         * IllegalArgumentException because the argument is non-null, and a later call overwrites
         * the earlier value.
         */
        @SuppressWarnings("unchecked")
        public ToMemberCourseIntroductionPage setCourseType(MemberCoursePageType courseType) {
            if (courseType == null) {
                throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("courseType", courseType);
            return this;
        }

        /**
         * Same contract as setCourseType: non-null only, chainable, last call wins.
         */
        @SuppressWarnings("unchecked")
        public ToMemberCourseIntroductionPage setInductionType(MemberPageInductionType inductionType) {
            if (inductionType == null) {
                throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("inductionType", inductionType);
            return this;
        }

        /**
         * Fixed per class; equals and hashCode also fold it in.
         */
        @Override
        public int getActionId() {
            return R.id.toMemberCourseIntroductionPage;
        }

        /**
         * Builds a new Bundle on every call from the current map, writing each argument either
         * from its stored value or from its default, so the Bundle always holds both keys even
         * when no setter ran. Calling it again after a setter reflects the new value.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("courseType")) {
                MemberCoursePageType courseType = (MemberCoursePageType)arguments.get("courseType");
                // Chooses the Bundle method from the declared type: a Parcelable type goes through
                // putParcelable, otherwise a Serializable type goes through putSerializable, and a
                // type that is neither makes getArguments throw UnsupportedOperationException at
                // navigation time. The value cannot be null here because setCourseType refuses it.
                if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || courseType == null) {
                    __result.putParcelable("courseType", Parcelable.class.cast(courseType));
                } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                    __result.putSerializable("courseType", Serializable.class.cast(courseType));
                } else {
                    throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With courseType never set, the Bundle gets MemberCoursePageType.PRO; this
                // default exists only in the Bundle, while getCourseType still returns null.
                MemberCoursePageType defaultValue = (MemberCoursePageType)MemberCoursePageType.PRO;
                if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || defaultValue == null) {
                    __result.putParcelable("courseType", Parcelable.class.cast(defaultValue));
                } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                    __result.putSerializable("courseType", Serializable.class.cast(defaultValue));
                } else {
                    throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // inductionType follows the same stored-value-or-default path as courseType.
            if (arguments.containsKey("inductionType")) {
                MemberPageInductionType inductionType = (MemberPageInductionType)arguments.get("inductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || inductionType == null) {
                    __result.putParcelable("inductionType", Parcelable.class.cast(inductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    __result.putSerializable("inductionType", Serializable.class.cast(inductionType));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With inductionType never set, the Bundle gets MemberPageInductionType.NONE.
                MemberPageInductionType defaultValue = (MemberPageInductionType)MemberPageInductionType.NONE;
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || defaultValue == null) {
                    __result.putParcelable("inductionType", Parcelable.class.cast(defaultValue));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    __result.putSerializable("inductionType", Serializable.class.cast(defaultValue));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Reads the map directly, so before setCourseType runs it returns null rather than the PRO
         * default that getArguments writes.
         */
        @SuppressWarnings("unchecked")
        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType)arguments.get("courseType");
        }

        /**
         * Likewise null until setInductionType runs, not NONE.
         */
        @SuppressWarnings("unchecked")
        public MemberPageInductionType getInductionType() {
            return (MemberPageInductionType)arguments.get("inductionType");
        }

        /**
         * Two builders are equal only when each argument is set in both or in neither and the
         * values match; a builder with setCourseType(PRO) therefore differs from an untouched one
         * even though both yield the same Bundle.
         */
        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Comparing getClass rather than using instanceof means a builder of another action
            // class never compares equal, whatever its map holds.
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
            // The action id is constant per class, so after the class check this comparison cannot
            // fail; it is kept so the id is part of equality.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Combines each value with the usual 31 multiplier, using 0 for null, then adds the action
         * id; key presence is not hashed, which still keeps equal builders on equal hashes because
         * equal builders also hold equal values.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCourseType() != null ? getCourseType().hashCode() : 0);
            result = 31 * result + (getInductionType() != null ? getInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the getter values, so an unset argument prints as null rather than its Bundle
         * default.
         */
        @Override
        public String toString() {
            return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){" +
                    "courseType=" + getCourseType() +
                    ", inductionType=" + getInductionType() +
                    "}";
        }
    }

    /**
     * Action to R.id.toMember with three optional, non-null arguments: memberPageTab (default
     * MEMBER), memberPageFlow (default MEMBER_INFO) and memberPageInductionType (default NONE).
     */
    public static class ToMember implements NavDirections {
        /**
         * Same role as the map in ToMemberCourseIntroductionPage: a key appears only after its
         * setter ran.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToMember() {
        }

        /**
         * Non-null only; stores the tab and returns this for chaining, with the last call winning.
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
         * Same non-null, chainable contract as setMemberPageTab.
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
         * Same non-null, chainable contract; this is the only setter that writes the
         * memberPageInductionType key.
         */
        @SuppressWarnings("unchecked")
        public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageInductionType", memberPageInductionType);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toMember;
        }

        /**
         * Writes all three keys in a fixed order, each from the map or from its default, using the
         * same Parcelable, then Serializable, else UnsupportedOperationException choice as the
         * other builders; the Bundle is rebuilt on every call.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab)arguments.get("memberPageTab");
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    __result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    __result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset tab becomes MemberPageTab.MEMBER in the Bundle only; getMemberPageTab
                // keeps returning null.
                MemberPageTab defaultValue = (MemberPageTab)MemberPageTab.MEMBER;
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || defaultValue == null) {
                    __result.putParcelable("memberPageTab", Parcelable.class.cast(defaultValue));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    __result.putSerializable("memberPageTab", Serializable.class.cast(defaultValue));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("memberPageFlow")) {
                MemberPageFlow memberPageFlow = (MemberPageFlow)arguments.get("memberPageFlow");
                if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
                    __result.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
                } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                    __result.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
                } else {
                    throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset flow becomes MemberPageFlow.MEMBER_INFO in the Bundle.
                MemberPageFlow defaultValue = (MemberPageFlow)MemberPageFlow.MEMBER_INFO;
                if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || defaultValue == null) {
                    __result.putParcelable("memberPageFlow", Parcelable.class.cast(defaultValue));
                } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                    __result.putSerializable("memberPageFlow", Serializable.class.cast(defaultValue));
                } else {
                    throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("memberPageInductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType)arguments.get("memberPageInductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
                    __result.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    __result.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset induction type becomes MemberPageInductionType.NONE, the same default
                // ToMemberCourseIntroductionPage uses for its inductionType.
                MemberPageInductionType defaultValue = (MemberPageInductionType)MemberPageInductionType.NONE;
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || defaultValue == null) {
                    __result.putParcelable("memberPageInductionType", Parcelable.class.cast(defaultValue));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    __result.putSerializable("memberPageInductionType", Serializable.class.cast(defaultValue));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Returns null until setMemberPageTab runs; the MEMBER default appears only in
         * getArguments.
         */
        @SuppressWarnings("unchecked")
        public MemberPageTab getMemberPageTab() {
            return (MemberPageTab)arguments.get("memberPageTab");
        }

        /**
         * Returns null until setMemberPageFlow runs.
         */
        @SuppressWarnings("unchecked")
        public MemberPageFlow getMemberPageFlow() {
            return (MemberPageFlow)arguments.get("memberPageFlow");
        }

        /**
         * Returns null until setMemberPageInductionType runs.
         */
        @SuppressWarnings("unchecked")
        public MemberPageInductionType getMemberPageInductionType() {
            return (MemberPageInductionType)arguments.get("memberPageInductionType");
        }

        /**
         * Checks presence and value for each of the three keys in turn, so explicitly setting a
         * default value makes the builder unequal to a fresh one.
         */
        @Override
        @SuppressWarnings("unchecked")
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
         * Worked case with nothing set: result goes 1, then 31, 961 and 29791 as each null value
         * adds 0, and finally 31*29791 + actionId = 923521 + actionId; int arithmetic wraps on
         * overflow without error.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
            result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
            result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Unset arguments print as null, not as their Bundle defaults.
         */
        @Override
        public String toString() {
            return "ToMember(actionId=" + getActionId() + "){" +
                    "memberPageTab=" + getMemberPageTab() +
                    ", memberPageFlow=" + getMemberPageFlow() +
                    ", memberPageInductionType=" + getMemberPageInductionType() +
                    "}";
        }
    }

    /**
     * Action to R.id.toFenmeTiaTop with two optional boolean arguments, isShowMainMenu (default
     * true) and isVoiceInput (default false); unlike the object-typed builders, its getters return
     * the defaults when unset.
     */
    public static class ToFenmeTiaTop implements NavDirections {
        /**
         * Holds boxed Boolean values, one per setter that has run.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToFenmeTiaTop() {
        }

        /**
         * The primitive is boxed into the map, so no null check is needed; the last call wins.
         */
        @SuppressWarnings("unchecked")
        public ToFenmeTiaTop setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Boxed like setIsShowMainMenu; any boolean is accepted.
         */
        @SuppressWarnings("unchecked")
        public ToFenmeTiaTop setIsVoiceInput(boolean isVoiceInput) {
            this.arguments.put("isVoiceInput", isVoiceInput);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toFenmeTiaTop;
        }

        /**
         * Rebuilds the Bundle on every call and always writes both keys with putBoolean, so
         * boolean arguments skip the Parcelable/Serializable choice.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                // The (boolean) cast unboxes the stored Boolean; only setIsShowMainMenu writes
                // this key, so the value is always a Boolean and never null.
                boolean isShowMainMenu = (boolean)arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // Unset isShowMainMenu yields true in the Bundle.
                boolean defaultValue = (boolean)true;
                __result.putBoolean("isShowMainMenu", defaultValue);
            }
            if (arguments.containsKey("isVoiceInput")) {
                boolean isVoiceInput = (boolean)arguments.get("isVoiceInput");
                __result.putBoolean("isVoiceInput", isVoiceInput);
            } else {
                // Unset isVoiceInput yields false in the Bundle.
                boolean defaultValue = (boolean)false;
                __result.putBoolean("isVoiceInput", defaultValue);
            }
            return __result;
        }

        /**
         * Short-circuits to true when the key is absent, matching the Bundle default, so the cast
         * never sees a missing value: unset gives true, setIsShowMainMenu(false) gives false.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey("isShowMainMenu") || (boolean)arguments.get("isShowMainMenu");
        }

        /**
         * Returns the false default when the key is absent, and only otherwise unboxes the stored
         * value.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsVoiceInput() {
            if (!arguments.containsKey("isVoiceInput")) {
                return false;
            }
            return (boolean)arguments.get("isVoiceInput");
        }

        /**
         * Compares key presence and then the getter values; setIsVoiceInput(false) therefore makes
         * a builder unequal to a fresh one although both getters and the Bundle agree.
         */
        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToFenmeTiaTop that = (ToFenmeTiaTop) object;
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
         * Booleans count as 1 or 0. Worked case with nothing set: 1, then 31*1+1 = 32 for
         * isShowMainMenu=true, then 31*32+0 = 992 for isVoiceInput=false, and finally 31*992 +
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
         * Prints the getter values, which for these booleans already include the defaults.
         */
        @Override
        public String toString() {
            return "ToFenmeTiaTop(actionId=" + getActionId() + "){" +
                    "isShowMainMenu=" + getIsShowMainMenu() +
                    ", isVoiceInput=" + getIsVoiceInput() +
                    "}";
        }
    }

    /**
     * Action to R.id.toRouteSearchResult with a required param and an optional from (default
     * UNDEFINED); both refuse null.
     */
    public static class ToRouteSearchResult implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Performs the same null check as setParam, so the param key is present from construction
         * on and never removed.
         */
        @SuppressWarnings("unchecked")
        private ToRouteSearchResult(RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("param", param);
        }

        /**
         * Replaces the param given to the factory; null is still refused, so the key keeps a
         * non-null value.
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
         * Non-null only, chainable; without it the Bundle carries RouteResultFromType.UNDEFINED.
         */
        @SuppressWarnings("unchecked")
        public ToRouteSearchResult setFrom(RouteResultFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchResult;
        }

        /**
         * Rebuilds the Bundle on each call; param is written first, then from with its default
         * when unset.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // There is no else branch because the constructor always stores param and nothing
            // removes it, so this key is always written.
            if (arguments.containsKey("param")) {
                RouteSearchParam param = (RouteSearchParam)arguments.get("param");
                // The Bundle method depends only on the declared type of RouteSearchParam:
                // putParcelable if it is Parcelable, else putSerializable if Serializable, else
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || param == null) {
                    __result.putParcelable("param", Parcelable.class.cast(param));
                } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
                    __result.putSerializable("param", Serializable.class.cast(param));
                } else {
                    throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("from")) {
                RouteResultFromType from = (RouteResultFromType)arguments.get("from");
                if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || from == null) {
                    __result.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                    __result.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With from never set, the Bundle gets RouteResultFromType.UNDEFINED.
                RouteResultFromType defaultValue = (RouteResultFromType)RouteResultFromType.UNDEFINED;
                if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || defaultValue == null) {
                    __result.putParcelable("from", Parcelable.class.cast(defaultValue));
                } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                    __result.putSerializable("from", Serializable.class.cast(defaultValue));
                } else {
                    throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Never null, since both the constructor and setParam reject null.
         */
        @SuppressWarnings("unchecked")
        public RouteSearchParam getParam() {
            return (RouteSearchParam)arguments.get("param");
        }

        /**
         * Returns null until setFrom runs, even though the Bundle then holds UNDEFINED.
         */
        @SuppressWarnings("unchecked")
        public RouteResultFromType getFrom() {
            return (RouteResultFromType)arguments.get("from");
        }

        /**
         * Compares presence and value of param and from, then the action id; param is present in
         * both by construction, so only its value can differ.
         */
        @Override
        @SuppressWarnings("unchecked")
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

        /**
         * Same 31-multiplier scheme as the other builders, with 0 for an unset from.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * An unset from prints as null.
         */
        @Override
        public String toString() {
            return "ToRouteSearchResult(actionId=" + getActionId() + "){" +
                    "param=" + getParam() +
                    ", from=" + getFrom() +
                    "}";
        }
    }

    /**
     * Action to R.id.toSpotDetail with one required argument, spot, and six optional ones: from
     * and bottomSheetState refuse null, arrivalTime and myRouteResult accept it, and direction and
     * arrivalMinute are primitives.
     */
    public static class ToSpotDetail implements NavDirections {
        /**
         * Holds spot from construction on; every other key appears only after its setter ran.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Stores spot only after the null check, so every instance starts with a non-null spot.
         */
        @SuppressWarnings("unchecked")
        private ToSpotDetail(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
        }

        /**
         * Replaces the spot from the factory; null is refused, so the key keeps a non-null value.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setSpot(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
            return this;
        }

        /**
         * Non-null only; without it the Bundle carries SpotDetailFromType.UNDEFINED.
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
         * Stored boxed as a Float; any float, including NaN, is accepted.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setDirection(float direction) {
            this.arguments.put("direction", direction);
            return this;
        }

        /**
         * Non-null only; without it the Bundle carries BottomSheetStateParam.HALF_EXPANDED.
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
         * No null check: null is a legal value and is stored as a present key, which counts in
         * equals even though the Bundle then matches the null default.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setArrivalTime(Date arrivalTime) {
            this.arguments.put("arrivalTime", arrivalTime);
            return this;
        }

        /**
         * Stored boxed as an Integer; any int, including negatives, is accepted as is.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setArrivalMinute(int arrivalMinute) {
            this.arguments.put("arrivalMinute", arrivalMinute);
            return this;
        }

        /**
         * Accepts null like setArrivalTime; a null stored here also makes the key present.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setMyRouteResult(MyRouteResult myRouteResult) {
            this.arguments.put("myRouteResult", myRouteResult);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toSpotDetail;
        }

        /**
         * Writes all seven keys on every call, spot first; the defaults for unset keys are from
         * UNDEFINED, direction 0.0, bottomSheetState HALF_EXPANDED, arrivalTime null,
         * arrivalMinute 0 and myRouteResult null.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // No else branch: spot is always present from construction, so this key is always
            // written.
            if (arguments.containsKey("spot")) {
                Spot spot = (Spot)arguments.get("spot");
                if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
                    __result.putParcelable("spot", Parcelable.class.cast(spot));
                } else if (Serializable.class.isAssignableFrom(Spot.class)) {
                    __result.putSerializable("spot", Serializable.class.cast(spot));
                } else {
                    throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("from")) {
                SpotDetailFromType from = (SpotDetailFromType)arguments.get("from");
                if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || from == null) {
                    __result.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                    __result.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                SpotDetailFromType defaultValue = (SpotDetailFromType)SpotDetailFromType.UNDEFINED;
                if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || defaultValue == null) {
                    __result.putParcelable("from", Parcelable.class.cast(defaultValue));
                } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                    __result.putSerializable("from", Serializable.class.cast(defaultValue));
                } else {
                    throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Floats skip the Parcelable/Serializable choice and go through putFloat; the cast
            // unboxes the stored Float.
            if (arguments.containsKey("direction")) {
                float direction = (float)arguments.get("direction");
                __result.putFloat("direction", direction);
            } else {
                // Unset direction yields 0.0 in the Bundle, the same value getDirection returns.
                float defaultValue = (float)0.0F;
                __result.putFloat("direction", defaultValue);
            }
            if (arguments.containsKey("bottomSheetState")) {
                BottomSheetStateParam bottomSheetState = (BottomSheetStateParam)arguments.get("bottomSheetState");
                if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetState == null) {
                    __result.putParcelable("bottomSheetState", Parcelable.class.cast(bottomSheetState));
                } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                    __result.putSerializable("bottomSheetState", Serializable.class.cast(bottomSheetState));
                } else {
                    throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset bottomSheetState yields HALF_EXPANDED in the Bundle, while
                // getBottomSheetState returns null.
                BottomSheetStateParam defaultValue = (BottomSheetStateParam)BottomSheetStateParam.HALF_EXPANDED;
                if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || defaultValue == null) {
                    __result.putParcelable("bottomSheetState", Parcelable.class.cast(defaultValue));
                } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                    __result.putSerializable("bottomSheetState", Serializable.class.cast(defaultValue));
                } else {
                    throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("arrivalTime")) {
                Date arrivalTime = (Date)arguments.get("arrivalTime");
                // java.util.Date implements Serializable but not Parcelable, so a non-null time
                // goes to putSerializable; a null time, whether set or defaulted, takes the
                // putParcelable branch because Parcelable.class.cast(null) returns null, and the
                // key then holds null.
                if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
                    __result.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    __result.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset arrivalTime writes a null entry under the key rather than leaving it out.
                Date defaultValue = (Date)null;
                if (Parcelable.class.isAssignableFrom(Date.class) || defaultValue == null) {
                    __result.putParcelable("arrivalTime", Parcelable.class.cast(defaultValue));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    __result.putSerializable("arrivalTime", Serializable.class.cast(defaultValue));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The cast unboxes the stored Integer; only setArrivalMinute writes this key.
            if (arguments.containsKey("arrivalMinute")) {
                int arrivalMinute = (int)arguments.get("arrivalMinute");
                __result.putInt("arrivalMinute", arrivalMinute);
            } else {
                // Unset arrivalMinute yields 0 in the Bundle.
                int defaultValue = (int)0;
                __result.putInt("arrivalMinute", defaultValue);
            }
            if (arguments.containsKey("myRouteResult")) {
                MyRouteResult myRouteResult = (MyRouteResult)arguments.get("myRouteResult");
                // A null value, possible because setMyRouteResult has no check, also takes the
                // putParcelable branch and stores null under the key.
                if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
                    __result.putParcelable("myRouteResult", Parcelable.class.cast(myRouteResult));
                } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                    __result.putSerializable("myRouteResult", Serializable.class.cast(myRouteResult));
                } else {
                    throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset myRouteResult writes a null entry under the key.
                MyRouteResult defaultValue = (MyRouteResult)null;
                if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || defaultValue == null) {
                    __result.putParcelable("myRouteResult", Parcelable.class.cast(defaultValue));
                } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                    __result.putSerializable("myRouteResult", Serializable.class.cast(defaultValue));
                } else {
                    throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Never null, because both the constructor and setSpot reject null.
         */
        @SuppressWarnings("unchecked")
        public Spot getSpot() {
            return (Spot)arguments.get("spot");
        }

        /**
         * Returns null until setFrom runs, although the Bundle then holds UNDEFINED.
         */
        @SuppressWarnings("unchecked")
        public SpotDetailFromType getFrom() {
            return (SpotDetailFromType)arguments.get("from");
        }

        /**
         * Returns 0.0 when unset, matching the Bundle default, and only otherwise unboxes the
         * stored Float.
         */
        @SuppressWarnings("unchecked")
        public float getDirection() {
            if (!arguments.containsKey("direction")) {
                return 0.0F;
            }
            return (float)arguments.get("direction");
        }

        /**
         * Returns null until setBottomSheetState runs, although the Bundle then holds
         * HALF_EXPANDED.
         */
        @SuppressWarnings("unchecked")
        public BottomSheetStateParam getBottomSheetState() {
            return (BottomSheetStateParam)arguments.get("bottomSheetState");
        }

        /**
         * Returns null both when unset and when null was set; only equals tells the two apart.
         */
        @SuppressWarnings("unchecked")
        public Date getArrivalTime() {
            return (Date)arguments.get("arrivalTime");
        }

        /**
         * Returns 0 when unset, matching the Bundle default.
         */
        @SuppressWarnings("unchecked")
        public int getArrivalMinute() {
            if (!arguments.containsKey("arrivalMinute")) {
                return 0;
            }
            return (int)arguments.get("arrivalMinute");
        }

        /**
         * Returns null both when unset and when null was set.
         */
        @SuppressWarnings("unchecked")
        public MyRouteResult getMyRouteResult() {
            return (MyRouteResult)arguments.get("myRouteResult");
        }

        /**
         * Walks the seven arguments in Bundle order, requiring the same key presence and the same
         * value for each, then compares the action id.
         */
        @Override
        @SuppressWarnings("unchecked")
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
            // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals in
            // step with Float.floatToIntBits in hashCode.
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

        /**
         * Each argument is folded in with the 31 multiplier, using 0 for a null object.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            // floatToIntBits turns the direction into its IEEE bit pattern: 0.0f adds 0 while 1.0f
            // adds 1065353216, and -0.0f differs from 0.0f, matching Float.compare in equals.
            result = 31 * result + Float.floatToIntBits(getDirection());
            result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
            result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
            // The int minute is added directly; the result may wrap, which is harmless for a hash.
            result = 31 * result + getArrivalMinute();
            result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the getter values, so direction and arrivalMinute show their defaults while unset
         * object arguments show null.
         */
        @Override
        public String toString() {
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
     * Action to R.id.toSettingRouteCondition with a single optional boolean, isShowMainMenu,
     * handled the same way as the isShowMainMenu argument of ToFenmeTiaTop.
     */
    public static class ToSettingRouteCondition implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToSettingRouteCondition() {
        }

        /**
         * Boxes the value into the map and returns this; the last call wins.
         */
        @SuppressWarnings("unchecked")
        public ToSettingRouteCondition setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toSettingRouteCondition;
        }

        /**
         * Rebuilds the Bundle on each call and always writes isShowMainMenu through putBoolean.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                // Unboxes the Boolean that only setIsShowMainMenu stores under this key.
                boolean isShowMainMenu = (boolean)arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // With isShowMainMenu unset, the Bundle gets true, the same default ToFenmeTiaTop
                // uses.
                boolean defaultValue = (boolean)true;
                __result.putBoolean("isShowMainMenu", defaultValue);
            }
            return __result;
        }

        /**
         * Absent key short-circuits to true, matching the Bundle default; otherwise the stored
         * value is returned.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey("isShowMainMenu") || (boolean)arguments.get("isShowMainMenu");
        }

        /**
         * Explicitly setting true makes a builder unequal to a fresh one, because key presence is
         * compared before the value.
         */
        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSettingRouteCondition that = (ToSettingRouteCondition) object;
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

        /**
         * Worked case with nothing set: 1, then 31*1+1 = 32 for the default true, then 31*32 +
         * actionId = 992 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the getter value, which is true when nothing was set.
         */
        @Override
        public String toString() {
            return "ToSettingRouteCondition(actionId=" + getActionId() + "){" +
                    "isShowMainMenu=" + getIsShowMainMenu() +
                    "}";
        }
    }
}
