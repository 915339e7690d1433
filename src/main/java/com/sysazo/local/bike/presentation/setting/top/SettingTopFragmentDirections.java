/*
 * Defines the navigation actions that lead away from the settings top screen, as NavDirections
 * objects built through static factory methods. Callers take a fresh direction from a factory,
 * chain setters to fill its private argument map, and pass it to a NavController, which reads
 * getActionId and getArguments. getArguments turns the map into a Bundle and writes a fixed
 * default for each argument that was never set. The getters read the map directly, so an unset
 * enum or String argument comes back as null even though the Bundle holds a default. Equality
 * compares both argument values and whether each argument was set at all.
 */
package com.sysazo.local.bike.presentation.setting.top;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

public class SettingTopFragmentDirections {
    /**
     * The private constructor leaves the static factory methods and nested direction classes as
     * the only members to use; no instance of the outer class is ever needed.
     */
    private SettingTopFragmentDirections() {
    }

    /**
     * 設定TOPからHUD設定画面へ遷移します。
     *
     * @return アクション
     */
    public static NavDirections actionSettingTopToHlHudSettings() {
        // The HUD settings action takes no arguments, so the shared ActionOnlyNavDirections type
        // carrying just the action id is enough here, and no dedicated nested class exists for it.
        return new ActionOnlyNavDirections(R.id.action_setting_top_to_hl_hud_settings);
    }

    /**
     * 会員画面への遷移アクションを返します。
     *
     * @return ToMember
     */
    public static ToMember toMember() {
        // Returns a new, empty direction on each call, so setters applied to one result never leak
        // into another; with no setter called, getArguments supplies MEMBER, MEMBER_INFO and NONE.
        return new ToMember();
    }

    /**
     * 会員コース紹介ページへの遷移アクションを返します。
     *
     * @return ToMemberCourseIntroductionPage
     */
    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        // With no setter called, the Bundle carries course type PRO and induction type NONE, while
        // both getters still return null.
        return new ToMemberCourseIntroductionPage();
    }

    /**
     * 設定カテゴリへの遷移アクションを返します。
     *
     * @return ToSettingMap
     */
    public static ToSettingMap toSettingMap() {
        // Like the other settings-category factories, this returns an object whose only argument
        // is the main-menu flag, defaulting to true in the Bundle.
        return new ToSettingMap();
    }

    /**
     * 設定カテゴリへの遷移アクションを返します。
     *
     * @return ToSettingData
     */
    public static ToSettingData toSettingData() {
        return new ToSettingData();
    }

    /**
     * 設定カテゴリへの遷移アクションを返します。
     *
     * @return ToSettingAndroidAuto
     */
    public static ToSettingAndroidAuto toSettingAndroidAuto() {
        return new ToSettingAndroidAuto();
    }

    /**
     * 設定カテゴリへの遷移アクションを返します。
     *
     * @return ToSettingNavigation
     */
    public static ToSettingNavigation toSettingNavigation() {
        return new ToSettingNavigation();
    }

    /**
     * 経路条件カテゴリへの遷移アクションを返します。
     *
     * @return ToSettingRouteCondition
     */
    public static ToSettingRouteCondition toSettingRouteCondition() {
        // The route-condition direction has the same single boolean argument and default as the
        // other settings categories; only its action id differs.
        return new ToSettingRouteCondition();
    }

    /**
     * 設定カテゴリへの遷移アクションを返します。
     *
     * @return ToSettingApplication
     */
    public static ToSettingApplication toSettingApplication() {
        return new ToSettingApplication();
    }

    /**
     * Web画面への遷移アクションを返します。
     *
     * @return ToWebView
     */
    public static ToWebView toWebView() {
        // Unlike the settings directions, a fresh web view direction defaults the main-menu flag
        // to false and writes url and title as null.
        return new ToWebView();
    }

    /**
     * 会員コース紹介ページへ遷移するアクションを生成するときに使用するdirectionです。
     */
    public static class ToMemberCourseIntroductionPage implements NavDirections {
        /**
         * Raw map keyed by argument name; it holds an entry only for each setter that was called,
         * and that presence, not just the value, decides both the Bundle default and the equals
         * result.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Public constructor that leads to the same empty argument map as the private one; the int
         * parameter is not stored anywhere.
         */
        public ToMemberCourseIntroductionPage(int i) {
            this();
        }

        private ToMemberCourseIntroductionPage() {
        }

        public ToMemberCourseIntroductionPage setCourseType(MemberCoursePageType courseType) {
            // Rejecting null here keeps every stored courseType non-null, so getCourseType returns
            // null only while the argument is unset.
            if (courseType == null) {
                throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
            }
            // A second call replaces the earlier entry, so the last value set is the one sent.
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

        @Override
        public int getActionId() {
            // The resource id names the action in the navigation graph that the NavController
            // looks up when this direction is navigated.
            return R.id.toMemberCourseIntroductionPage;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("courseType")) {
                MemberCoursePageType courseType = (MemberCoursePageType) arguments.get("courseType");
                // The storage method is picked from the declared class at run time: a Parcelable
                // type goes in with putParcelable, otherwise a Serializable type with
                // putSerializable; a type that is neither makes this method throw
                // UnsupportedOperationException when the arguments are built.
                if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || courseType == null) {
                    __result.putParcelable("courseType", Parcelable.class.cast(courseType));
                } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                    __result.putSerializable("courseType", Serializable.class.cast(courseType));
                } else {
                    throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset course type falls back to PRO in the Bundle only; the map is left
                // unchanged, so getCourseType keeps returning null after this call.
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
                // Unset induction type becomes NONE in the Bundle, again without writing into the
                // map.
                __result.putSerializable("inductionType", MemberPageInductionType.NONE);
            }
            return __result;
        }

        /**
         * Returns the raw map value, so it reports null instead of the PRO default when no course
         * type was set.
         */
        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType) arguments.get("courseType");
        }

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
            // The presence check comes before the value check, so a direction with courseType
            // explicitly set to PRO is not equal to an unset one, although both produce a Bundle
            // with PRO.
            if (arguments.containsKey("courseType") != that.arguments.containsKey("courseType")) {
                return false;
            }
            // The ternary handles null on either side: two unset values compare equal, while an
            // unset value against a set one does not.
            if (getCourseType() != null ? !getCourseType().equals(that.getCourseType()) : that.getCourseType() != null) {
                return false;
            }
            if (arguments.containsKey("inductionType") != that.arguments.containsKey("inductionType")) {
                return false;
            }
            if (getInductionType() != null ? !getInductionType().equals(that.getInductionType()) : that.getInductionType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Only values feed the hash, not presence; with both arguments unset the sum runs 1,
            // then 31, then 961, and ends as 29791 plus the action id.
            result = 31 * result + (getCourseType() != null ? getCourseType().hashCode() : 0);
            result = 31 * result + (getInductionType() != null ? getInductionType().hashCode() : 0);
            // The action id is folded in last, so directions of different actions with the same
            // arguments usually hash apart.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The string shows the raw getter values, so unset arguments print as null rather than
            // as the Bundle defaults.
            return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){"
                    + "courseType=" + getCourseType()
                    + ", inductionType=" + getInductionType()
                    + "}";
        }
    }

    /**
     * アプリ設定へ遷移するアクションを生成するときに使用するdirectionです。
     */
    public static class ToSettingApplication implements NavDirections {
        /**
         * Holds at most one entry, the boxed main-menu flag, added only when setIsShowMainMenu is
         * called.
         */
        private final HashMap arguments = new HashMap();

        public ToSettingApplication(int i) {
            this();
        }

        private ToSettingApplication() {
        }

        public ToSettingApplication setIsShowMainMenu(boolean isShowMainMenu) {
            // The primitive is autoboxed into a Boolean; no null check is needed because a boolean
            // parameter cannot be null.
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toSettingApplication;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                // The cast unboxes the stored Boolean; the entry always holds a Boolean because
                // the setter is the only writer.
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // Unset means the main menu is shown, so the Bundle gets true.
                __result.putBoolean("isShowMainMenu", true);
            }
            return __result;
        }

        public boolean getIsShowMainMenu() {
            // Reads the map directly; with no entry it returns the Bundle default of true.
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSettingApplication that = (ToSettingApplication) object;
            // An unset flag and a flag set to true are unequal here even though getIsShowMainMenu
            // returns true for both and their hashes match, which keeps the hash rule intact since
            // equal objects still hash alike.
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked numbers: a true flag gives 31 times 1 plus 1, which is 32, then 32 times 31,
            // which is 992, plus the action id; false gives 961 plus the action id.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSettingApplication(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * マップ設定へ遷移するアクションを生成するときに使用するdirectionです。
     */
    public static class ToSettingMap implements NavDirections {
        /**
         * Same structure and defaults as the application settings direction; only the action id
         * and class name differ.
         */
        private final HashMap arguments = new HashMap();

        public ToSettingMap(int i) {
            this();
        }

        private ToSettingMap() {
        }

        public ToSettingMap setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            // The map settings action id is the only thing that sets this direction apart from its
            // sibling settings directions in hashCode.
            return R.id.toSettingMap;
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

        public boolean getIsShowMainMenu() {
            // Unset reads as true, matching the Bundle default written in getArguments.
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSettingMap that = (ToSettingMap) object;
            // Because getClass must match first, a map direction is never equal to an application
            // or navigation direction, even with identical flags.
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSettingMap(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * ナビ設定へ遷移するアクションを生成するときに使用するdirectionです。
     */
    public static class ToSettingNavigation implements NavDirections {
        /**
         * Single-flag argument map, handled exactly as in the other settings-category directions.
         */
        private final HashMap arguments = new HashMap();

        public ToSettingNavigation(int i) {
            this();
        }

        private ToSettingNavigation() {
        }

        public ToSettingNavigation setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            // Action id of the navigation settings route; it is also the value folded into
            // hashCode and printed by toString.
            return R.id.toSettingNavigation;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // The default true keeps this screen consistent with the other settings categories
                // when no flag is given.
                __result.putBoolean("isShowMainMenu", true);
            }
            return __result;
        }

        public boolean getIsShowMainMenu() {
            // Short-circuit OR: with no entry the get and its unboxing never run, so a missing key
            // cannot cause a null unboxing error.
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSettingNavigation that = (ToSettingNavigation) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSettingNavigation(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * データ設定へ遷移するアクションを生成するときに使用するdirectionです。
     */
    public static class ToSettingData implements NavDirections {
        /**
         * Argument map for the data settings direction, empty until setIsShowMainMenu is called.
         */
        private final HashMap arguments = new HashMap();

        public ToSettingData(int i) {
            this();
        }

        private ToSettingData() {
        }

        public ToSettingData setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            // The data settings action id is the only element that distinguishes this class's
            // output from its siblings apart from the class name.
            return R.id.toSettingData;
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

        public boolean getIsShowMainMenu() {
            // Unset returns true, the same value getArguments writes.
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSettingData that = (ToSettingData) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSettingData(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * Android Auto設定へ遷移するアクションを生成するときに使用するdirectionです。
     */
    public static class ToSettingAndroidAuto implements NavDirections {
        /**
         * Argument map for the Android Auto settings direction, following the same single-flag
         * pattern.
         */
        private final HashMap arguments = new HashMap();

        public ToSettingAndroidAuto(int i) {
            this();
        }

        private ToSettingAndroidAuto() {
        }

        public ToSettingAndroidAuto setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            // This id must exist as an action reachable from the current destination, or the
            // NavController cannot carry out the navigation.
            return R.id.toSettingAndroidAuto;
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

        public boolean getIsShowMainMenu() {
            // Unset reads as true, matching the Bundle default.
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSettingAndroidAuto that = (ToSettingAndroidAuto) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSettingAndroidAuto(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * 経路条件設定へ遷移するアクションを生成するときに使用するdirectionです。
     */
    public static class ToSettingRouteCondition implements NavDirections {
        /**
         * Argument map for the route-condition direction, holding at most the boxed main-menu
         * flag.
         */
        private final HashMap arguments = new HashMap();

        public ToSettingRouteCondition(int i) {
            this();
        }

        private ToSettingRouteCondition() {
        }

        public ToSettingRouteCondition setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toSettingRouteCondition;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // Default true, as in every settings-category direction in this class.
                __result.putBoolean("isShowMainMenu", true);
            }
            return __result;
        }

        public boolean getIsShowMainMenu() {
            // Same read rule as the other settings directions: absent key means true.
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        @Override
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hash ignores whether the flag was set: unset and true both give 992 plus the action
            // id.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSettingRouteCondition(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * 会員画面へ遷移するアクションを生成するときに使用するdirectionです。
     */
    public static class ToMember implements NavDirections {
        /**
         * Holds up to three enum-typed entries, each added only by its own setter.
         */
        private final HashMap arguments = new HashMap();

        public ToMember(int i) {
            this();
        }

        private ToMember() {
        }

        public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
            // Null is rejected so that a stored tab is never null; getMemberPageTab returns null
            // only while the tab is unset.
            if (memberPageTab == null) {
                throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberPageTab", memberPageTab);
            return this;
        }

        public ToMember setMemberPageFlow(MemberPageFlow memberPageFlow) {
            // Same guard for the flow, keeping every stored value non-null.
            if (memberPageFlow == null) {
                throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberPageFlow", memberPageFlow);
            return this;
        }

        public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
            // Same guard for the induction type; each of the three setters fails fast rather than
            // storing null.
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

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
                // Per-argument dispatch: Parcelable types use putParcelable, Serializable types
                // use putSerializable, and anything else throws when the Bundle is built.
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    __result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    __result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset tab defaults to MEMBER in the Bundle while the getter keeps returning
                // null.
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
                // Unset flow defaults to MEMBER_INFO in the Bundle.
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
                // Unset induction type defaults to NONE, the same default the course introduction
                // direction uses for its induction type.
                __result.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return __result;
        }

        /**
         * Raw map read; null means the tab was never set, not that the Bundle lacks it.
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
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMember that = (ToMember) object;
            // Each argument is checked for presence before its value, so setting the tab to MEMBER
            // explicitly yields a direction unequal to a fresh one.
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With all three unset the hash runs 31, 961, 29791 and ends as 923521 plus the action
            // id; any set value adds its own hashCode at its step.
            result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
            result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
            result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Unset arguments print as null, so the string reflects the map rather than the Bundle
            // that would be sent.
            return "ToMember(actionId=" + getActionId() + "){"
                    + "memberPageTab=" + getMemberPageTab()
                    + ", memberPageFlow=" + getMemberPageFlow()
                    + ", memberPageInductionType=" + getMemberPageInductionType()
                    + "}";
        }
    }

    /**
     * Web画面へ遷移するアクションを生成するときに使用するdirectionです。
     */
    public static class ToWebView implements NavDirections {
        /**
         * Holds up to three entries: the boxed flag and the two Strings, which may be null when
         * set.
         */
        private final HashMap arguments = new HashMap();

        public ToWebView(int i) {
            this();
        }

        private ToWebView() {
        }

        public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        public ToWebView setUrl(String url) {
            // No null check here, so setUrl with null stores a null entry that still counts as
            // present.
            arguments.put("url", url);
            return this;
        }

        public ToWebView setTitle(String title) {
            // Title behaves like url: null is accepted and stored as a present entry.
            arguments.put("title", title);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // This direction defaults the flag to false, the reverse of the settings
                // directions.
                __result.putBoolean("isShowMainMenu", false);
            }
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            } else {
                // An unset url is written as an explicit null under its key, so the receiver finds
                // the key in the Bundle with a null value.
                __result.putString("url", null);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            } else {
                // Title follows the same rule: absent becomes a null entry in the Bundle.
                __result.putString("title", null);
            }
            return __result;
        }

        public boolean getIsShowMainMenu() {
            // Unlike the settings directions, the absent case returns false here, matching this
            // class's Bundle default.
            if (!arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        public String getUrl() {
            // Returns null both when the url is unset and when it was set to null; only
            // containsKey tells them apart.
            return (String) arguments.get("url");
        }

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
            // A direction built with setIsShowMainMenu false differs from a fresh one although
            // both read false and both Bundles carry false.
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            // Presence matters here too: setUrl with null versus never calling setUrl gives
            // unequal directions that share a hash and an identical Bundle.
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            // Null-safe comparison, needed because url may be stored as null.
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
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
            // All defaults unset give 31, 961, 29791, then 923521 plus the action id; a true flag
            // adds 1 at the first step.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints false and null for unset arguments, which here match the Bundle defaults.
            return "ToWebView(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", url=" + getUrl()
                    + ", title=" + getTitle()
                    + "}";
        }
    }
}
