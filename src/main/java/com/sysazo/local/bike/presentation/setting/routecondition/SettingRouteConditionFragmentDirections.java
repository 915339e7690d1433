/*
 * Builds the navigation directions that leave the route-condition settings screen. Four
 * destinations need no arguments and return ActionOnlyNavDirections wrapping a fixed action id.
 * ToMember and ToMemberCourseIntroductionPage start with an empty private map that is filled
 * through chained setters, which reject null. getArguments turns that map into a Bundle and writes
 * a fixed default for any key that was never set. Their getters, equals, hashCode and toString
 * read only the map, so they report null for unset keys rather than the default that goes into the
 * Bundle.
 */
package com.sysazo.local.bike.presentation.setting.routecondition;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SettingRouteConditionFragmentDirections {
    /**
     * Only the static factories below are meant to be used, so this class is never instantiated.
     */
    private SettingRouteConditionFragmentDirections() {
    }

    /**
     * Returns a fresh object with no keys set. Callers chain setters on it before handing it to
     * navigation.
     */
    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        return new ToMemberCourseIntroductionPage();
    }

    public static ToMember toMember() {
        return new ToMember();
    }

    /**
     * This action and the three after it pass no arguments, so navigation receives only the action
     * id.
     */
    public static NavDirections toSettingAlongsideOption() {
        return new ActionOnlyNavDirections(R.id.toSettingAlongsideOption);
    }

    public static NavDirections toSettingChargeDivision() {
        return new ActionOnlyNavDirections(R.id.toSettingChargeDivision);
    }

    public static NavDirections toSettingRegulationDivision() {
        return new ActionOnlyNavDirections(R.id.toSettingRegulationDivision);
    }

    public static NavDirections toSettingRoutePriority() {
        return new ActionOnlyNavDirections(R.id.toSettingRoutePriority);
    }

    public static class ToMember implements NavDirections {
        /**
         * Holds only the keys whose setters were called. Each setter refuses null, so no key here
         * maps to null.
         */
        private final HashMap arguments = new HashMap();

        private ToMember() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToMember toMember = (ToMember) obj;
            // A key that was set to its default value and a key that was never set compare
            // unequal. For example, setMemberPageTab(MemberPageTab.MEMBER) differs from an
            // untouched instance even though both produce the same Bundle.
            if (this.arguments.containsKey("memberPageTab") != toMember.arguments.containsKey("memberPageTab")) {
                return false;
            }
            if (getMemberPageTab() == null ? toMember.getMemberPageTab() != null : !getMemberPageTab().equals(toMember.getMemberPageTab())) {
                return false;
            }
            if (this.arguments.containsKey("memberPageFlow") != toMember.arguments.containsKey("memberPageFlow")) {
                return false;
            }
            if (getMemberPageFlow() == null ? toMember.getMemberPageFlow() != null : !getMemberPageFlow().equals(toMember.getMemberPageFlow())) {
                return false;
            }
            if (this.arguments.containsKey("memberPageInductionType") != toMember.arguments.containsKey("memberPageInductionType")) {
                return false;
            }
            if (getMemberPageInductionType() == null ? toMember.getMemberPageInductionType() != null : !getMemberPageInductionType().equals(toMember.getMemberPageInductionType())) {
                return false;
            }
            // Within this class the action id is always R.id.toMember, so this last check never
            // decides the result between two ToMember objects.
            return getActionId() == toMember.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.toMember;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) this.arguments.get("memberPageTab");
                // The type check uses the declared class, not the runtime object. A Parcelable
                // type is stored with putParcelable, otherwise a Serializable type with
                // putSerializable, and any other type throws at navigation time.
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    bundle.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    bundle.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Passing this default constant straight to putSerializable means MemberPageTab is
                // Serializable. An unset tab therefore arrives at the destination as MEMBER.
                bundle.putSerializable("memberPageTab", MemberPageTab.MEMBER);
            }
            if (this.arguments.containsKey("memberPageFlow")) {
                MemberPageFlow memberPageFlow = (MemberPageFlow) this.arguments.get("memberPageFlow");
                if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
                    bundle.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
                } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                    bundle.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
                } else {
                    throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset flow arrives at the destination as MEMBER_INFO.
                bundle.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
            }
            if (this.arguments.containsKey("memberPageInductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) this.arguments.get("memberPageInductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
                    bundle.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    bundle.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset induction type arrives at the destination as NONE.
                bundle.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return bundle;
        }

        /**
         * Returns null, not MEMBER_INFO, when the flow was never set. Only getArguments applies
         * the default.
         */
        public MemberPageFlow getMemberPageFlow() {
            return (MemberPageFlow) this.arguments.get("memberPageFlow");
        }

        public MemberPageInductionType getMemberPageInductionType() {
            return (MemberPageInductionType) this.arguments.get("memberPageInductionType");
        }

        public MemberPageTab getMemberPageTab() {
            return (MemberPageTab) this.arguments.get("memberPageTab");
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier fold over the three values and then the action id. With
            // nothing set, the result is 31·31·31·31 = 923521 plus R.id.toMember. Large element
            // hashes wrap around silently in int arithmetic.
            return ((((((31 + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0)) * 31) + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0)) * 31) + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Stores the value and returns this for chaining. Null throws IllegalArgumentException
         * instead, which keeps the map free of nulls.
         */
        public ToMember setMemberPageFlow(MemberPageFlow memberPageFlow) {
            if (memberPageFlow != null) {
                this.arguments.put("memberPageFlow", memberPageFlow);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
        }

        public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType != null) {
                this.arguments.put("memberPageInductionType", memberPageInductionType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
        }

        public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
            if (memberPageTab != null) {
                this.arguments.put("memberPageTab", memberPageTab);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            // Prints null for arguments that were never set, even though getArguments would supply
            // defaults for them.
            return "ToMember(actionId=" + getActionId() + "){memberPageTab=" + getMemberPageTab() + ", memberPageFlow=" + getMemberPageFlow() + ", memberPageInductionType=" + getMemberPageInductionType() + "}";
        }
    }

    /**
     * Works the same way as ToMember, but with two keys: courseType, which defaults to PRO, and
     * inductionType, which defaults to NONE.
     */
    public static class ToMemberCourseIntroductionPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMemberCourseIntroductionPage() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToMemberCourseIntroductionPage toMemberCourseIntroductionPage = (ToMemberCourseIntroductionPage) obj;
            if (this.arguments.containsKey("courseType") != toMemberCourseIntroductionPage.arguments.containsKey("courseType")) {
                return false;
            }
            // Unset keys read as null here, and the presence check above already separates unset
            // keys from keys that were explicitly set.
            if (getCourseType() == null ? toMemberCourseIntroductionPage.getCourseType() != null : !getCourseType().equals(toMemberCourseIntroductionPage.getCourseType())) {
                return false;
            }
            if (this.arguments.containsKey("inductionType") != toMemberCourseIntroductionPage.arguments.containsKey("inductionType")) {
                return false;
            }
            if (getInductionType() == null ? toMemberCourseIntroductionPage.getInductionType() != null : !getInductionType().equals(toMemberCourseIntroductionPage.getInductionType())) {
                return false;
            }
            return getActionId() == toMemberCourseIntroductionPage.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.toMemberCourseIntroductionPage;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("courseType")) {
                MemberCoursePageType memberCoursePageType = (MemberCoursePageType) this.arguments.get("courseType");
                // A Parcelable type is stored with putParcelable, otherwise a Serializable type
                // with putSerializable. If the type is neither, navigation fails with
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || memberCoursePageType == null) {
                    bundle.putParcelable("courseType", Parcelable.class.cast(memberCoursePageType));
                } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                    bundle.putSerializable("courseType", Serializable.class.cast(memberCoursePageType));
                } else {
                    throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default constant goes straight to putSerializable, so MemberCoursePageType
                // is Serializable, and an unset course type arrives as PRO.
                bundle.putSerializable("courseType", MemberCoursePageType.PRO);
            }
            if (this.arguments.containsKey("inductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) this.arguments.get("inductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
                    bundle.putParcelable("inductionType", Parcelable.class.cast(memberPageInductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    bundle.putSerializable("inductionType", Serializable.class.cast(memberPageInductionType));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset induction type arrives as NONE. The key name here is inductionType,
                // unlike memberPageInductionType in ToMember.
                bundle.putSerializable("inductionType", MemberPageInductionType.NONE);
            }
            return bundle;
        }

        /**
         * Returns null, not PRO, when the course type was never set.
         */
        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType) this.arguments.get("courseType");
        }

        public MemberPageInductionType getInductionType() {
            return (MemberPageInductionType) this.arguments.get("inductionType");
        }

        @Override
        public int hashCode() {
            // Folds courseType, inductionType and the action id with multiplier 31. With nothing
            // set, the result is 31·31·31 = 29791 plus R.id.toMemberCourseIntroductionPage.
            return ((((31 + (getCourseType() != null ? getCourseType().hashCode() : 0)) * 31) + (getInductionType() != null ? getInductionType().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Null throws IllegalArgumentException. Otherwise it overwrites any earlier value and
         * returns this for chaining.
         */
        public ToMemberCourseIntroductionPage setCourseType(MemberCoursePageType memberCoursePageType) {
            if (memberCoursePageType != null) {
                this.arguments.put("courseType", memberCoursePageType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Follows the same rule as setCourseType: null is rejected and a repeated call replaces
         * the previous value.
         */
        public ToMemberCourseIntroductionPage setInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType != null) {
                this.arguments.put("inductionType", memberPageInductionType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            // Shows unset arguments as null rather than the defaults written by getArguments.
            return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){courseType=" + getCourseType() + ", inductionType=" + getInductionType() + "}";
        }
    }
}
