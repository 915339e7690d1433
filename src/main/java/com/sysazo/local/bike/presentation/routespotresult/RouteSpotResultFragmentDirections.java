/*
 * Builds the navigation action from the route spot result screen to the member screen. toMember
 * returns a ToMember whose setters store up to three optional arguments in a private map and
 * reject null values. getArguments turns that map into a Bundle and fills in a default for each
 * argument that was never set. So the destination always receives all three keys, while the
 * getters return null for unset values.
 */
package com.sysazo.local.bike.presentation.routespotresult;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class RouteSpotResultFragmentDirections {
    /**
     * Private constructor, so the class is used only through its static factory.
     */
    private RouteSpotResultFragmentDirections() {
    }

    /**
     * Returns a fresh action with no arguments set, so every argument falls back to its
     * getArguments default unless a setter is called.
     */
    public static ToMember toMember() {
        return new ToMember();
    }

    public static class ToMember implements NavDirections {
        /**
         * Holds only the values set through the setters; defaults are not stored here and appear
         * only in the Bundle.
         */
        private final HashMap arguments;

        private ToMember() {
            this.arguments = new HashMap();
        }

        /**
         * Compares key presence before value for each argument, so an unset argument differs from
         * one set explicitly to its default, even though both produce the same Bundle.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToMember toMember = (ToMember) obj;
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
                // The action id is the same constant for every instance, so this check never
                // decides the result between two ToMember objects.
                return getActionId() == toMember.getActionId();
            }
            return false;
        }

        /**
         * Resource id of the navigation action that the navigation controller looks up when this
         * direction is followed.
         */
        public int getActionId() {
            return R.id.toMember;
        }

        /**
         * Each argument is written as Parcelable if its type implements Parcelable, otherwise as
         * Serializable, and otherwise an UnsupportedOperationException is thrown.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) this.arguments.get("memberPageTab");
                // A null value also goes through putParcelable, since the cast of null succeeds
                // for any type.
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    bundle.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    bundle.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset tab defaults to MemberPageTab.MEMBER, stored as Serializable.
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
                // An unset flow defaults to MemberPageFlow.MEMBER_INFO.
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
                // An unset induction type defaults to MemberPageInductionType.NONE.
                bundle.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return bundle;
        }

        /**
         * Returns null when the flow was never set, even though getArguments would send
         * MEMBER_INFO.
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

        public int hashCode() {
            // Folds each argument's hash and the action id with a multiplier of 31, using 0 for a
            // null value. With nothing set, 31 becomes 961, then 29791, and the result is 923521
            // plus the action id.
            int result = 31 + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
            result = result * 31 + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
            result = result * 31 + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
            return result * 31 + getActionId();
        }

        /**
         * Stores the flow and returns this for chaining; null throws IllegalArgumentException, so
         * stored values are never null.
         */
        public ToMember setMemberPageFlow(MemberPageFlow memberPageFlow) {
            if (memberPageFlow != null) {
                this.arguments.put("memberPageFlow", memberPageFlow);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same non-null rule as the other setters, for the induction type.
         */
        public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType != null) {
                this.arguments.put("memberPageInductionType", memberPageInductionType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same non-null rule, for the tab; calling it again replaces the earlier value.
         */
        public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
            if (memberPageTab != null) {
                this.arguments.put("memberPageTab", memberPageTab);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
        }

        public String toString() {
            // Prints stored values, so unset arguments show as null rather than as their Bundle
            // defaults.
            return "ToMember(actionId=" + getActionId() + "){memberPageTab=" + getMemberPageTab() + ", memberPageFlow=" + getMemberPageFlow() + ", memberPageInductionType=" + getMemberPageInductionType() + "}";
        }
    }
}
