/*
 * Builds the two navigation actions that lead away from the settings guidance screen, each a
 * NavDirections object that a navigation controller reads through getActionId and getArguments. A
 * caller gets an action from a static factory, optionally chains setters that reject null and
 * store values in the action's private map, then passes the action on. getArguments turns the map
 * into a fresh Bundle and writes a fixed default for every key not set, so the target always
 * receives each key. equals and hashCode cover key presence, stored values and the action id.
 */
package com.sysazo.local.bike.presentation.setting.guidance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

public class SettingGuidanceFragmentDirections {

    /**
     * Private so that the static factories are the only way to obtain the actions.
     */
    private SettingGuidanceFragmentDirections() {
    }

    /**
     * Returns an action with no argument set; each of its three keys falls back to its default in
     * getArguments until a setter is called.
     */
    public static ToMember toMember() {
        return new ToMember();
    }

    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        return new ToMemberCourseIntroductionPage();
    }

    public static class ToMember implements NavDirections {
        /**
         * Keys are "memberPageTab", "memberPageFlow" and "memberPageInductionType"; the setters
         * only ever put non-null values here.
         */
        private final HashMap arguments;

        /**
         * Private so that instances come only from toMember in the outer class.
         */
        private ToMember() {
            this.arguments = new HashMap();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // For each key the branch is chosen by the declared class, not the runtime object:
            // putParcelable if that class implements Parcelable, putSerializable if it implements
            // Serializable, otherwise UnsupportedOperationException. A null value would take the
            // putParcelable branch, but setMemberPageTab never stores null.
            if (this.arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) this.arguments.get("memberPageTab");
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    bundle.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    bundle.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset tab is written as MEMBER, always through putSerializable, whichever
                // branch a set value would take.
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
                // An unset flow is written as MEMBER_INFO.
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
                // An unset induction type is written as NONE, the same default
                // ToMemberCourseIntroductionPage uses for its induction key.
                bundle.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return bundle;
        }

        /**
         * Reads the map only, so this returns null for an unset key even though getArguments sends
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
        public int getActionId() {
            // The navigation action resource id that the controller looks up when this object is
            // passed to it.
            return R.id.toMember;
        }

        public int hashCode() {
            // Folds the three values and the action id with multiplier 31, counting an unset value
            // as 0; with nothing set the result is 31 to the fourth, 923521, plus the action id,
            // and int overflow wraps without error.
            return (((((((getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0) + 31) * 31) + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0)) * 31) + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0)) * 31) + getActionId();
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
            // Key presence is checked before each value, so an action with a key unset never
            // equals one where that key was set to its default, even though both produce the same
            // Bundle.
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
            if (getActionId() != toMember.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // Prints null for unset keys, because the getters do not apply the defaults.
            return "ToMember(actionId=" + getActionId() + "){memberPageTab=" + getMemberPageTab() + ", memberPageFlow=" + getMemberPageFlow() + ", memberPageInductionType=" + getMemberPageInductionType() + "}";
        }

        /**
         * Throws IllegalArgumentException on null before the map changes; a later call replaces
         * the earlier value, and returning this lets calls chain, as in
         * toMember().setMemberPageTab(tab).setMemberPageFlow(flow).
         */
        public ToMember setMemberPageFlow(MemberPageFlow memberPageFlow) {
            if (memberPageFlow == null) {
                throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageFlow", memberPageFlow);
            return this;
        }

        public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageInductionType", memberPageInductionType);
            return this;
        }

        public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
            if (memberPageTab == null) {
                throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageTab", memberPageTab);
            return this;
        }
    }

    /**
     * Second action, with keys "courseType" and "inductionType"; its argument handling, equality
     * and setters follow the same rules as ToMember.
     */
    public static class ToMemberCourseIntroductionPage implements NavDirections {
        private final HashMap arguments;

        private ToMemberCourseIntroductionPage() {
            this.arguments = new HashMap();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // As in ToMember, the declared class MemberCoursePageType decides between
            // putParcelable and putSerializable, and a set value is never null because
            // setCourseType rejects it.
            if (this.arguments.containsKey("courseType")) {
                MemberCoursePageType memberCoursePageType = (MemberCoursePageType) this.arguments.get("courseType");
                if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || memberCoursePageType == null) {
                    bundle.putParcelable("courseType", Parcelable.class.cast(memberCoursePageType));
                } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                    bundle.putSerializable("courseType", Serializable.class.cast(memberCoursePageType));
                } else {
                    throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset course type is written as PRO through putSerializable.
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
                // An unset inductionType is written as NONE; note this key is named differently
                // from ToMember's "memberPageInductionType", so each target reads its own key.
                bundle.putSerializable("inductionType", MemberPageInductionType.NONE);
            }
            return bundle;
        }

        /**
         * Returns null until setCourseType has been called, although getArguments would send PRO.
         */
        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType) this.arguments.get("courseType");
        }

        public MemberPageInductionType getInductionType() {
            return (MemberPageInductionType) this.arguments.get("inductionType");
        }

        @Override
        public int getActionId() {
            return R.id.toMemberCourseIntroductionPage;
        }

        public int hashCode() {
            // With neither key set: (0 + 31) times 31 is 961, plus 0, times 31 is 29791, plus the
            // action id.
            return (((((getCourseType() != null ? getCourseType().hashCode() : 0) + 31) * 31) + (getInductionType() != null ? getInductionType().hashCode() : 0)) * 31) + getActionId();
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
            // As in ToMember, an unset key and a key set to its default make the actions unequal.
            if (this.arguments.containsKey("courseType") != toMemberCourseIntroductionPage.arguments.containsKey("courseType")) {
                return false;
            }
            if (getCourseType() == null ? toMemberCourseIntroductionPage.getCourseType() != null : !getCourseType().equals(toMemberCourseIntroductionPage.getCourseType())) {
                return false;
            }
            if (this.arguments.containsKey("inductionType") != toMemberCourseIntroductionPage.arguments.containsKey("inductionType")) {
                return false;
            }
            if (getInductionType() == null ? toMemberCourseIntroductionPage.getInductionType() != null : !getInductionType().equals(toMemberCourseIntroductionPage.getInductionType())) {
                return false;
            }
            if (getActionId() != toMemberCourseIntroductionPage.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){courseType=" + getCourseType() + ", inductionType=" + getInductionType() + "}";
        }

        /**
         * Null throws IllegalArgumentException before the map changes; any other value replaces
         * the earlier one and this is returned for chaining.
         */
        public ToMemberCourseIntroductionPage setCourseType(MemberCoursePageType memberCoursePageType) {
            if (memberCoursePageType == null) {
                throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("courseType", memberCoursePageType);
            return this;
        }

        /**
         * Null throws IllegalArgumentException; the value lands under "inductionType", the key
         * getArguments reads for this action.
         */
        public ToMemberCourseIntroductionPage setInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("inductionType", memberPageInductionType);
            return this;
        }
    }

}
