/*
 * Builds the navigation action that leads from the route edit screen to the member course
 * introduction page. toMemberCourseIntroductionPage() returns an action with an empty argument
 * map. The optional chained setters store a non-null course type and induction type. getArguments
 * turns these into a Bundle and writes MemberCoursePageType.PRO or MemberPageInductionType.NONE
 * for any key never set. The action id is a fixed resource id, and equals and hashCode cover both
 * arguments plus that id.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class MyRouteEditFragmentDirections {
    /**
     * Never instantiated; only the static factory is used.
     */
    private MyRouteEditFragmentDirections() {
    }

    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        return new ToMemberCourseIntroductionPage();
    }

    public static class ToMemberCourseIntroductionPage implements NavDirections {
        /**
         * Starts empty and only the setters add entries, so the getters return null for unset keys
         * even though getArguments supplies defaults for them.
         */
        private final HashMap arguments;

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
            // Null-safe comparison, so two actions with the course type unset compare equal on
            // this key.
            if (getCourseType() == null ? toMemberCourseIntroductionPage.getCourseType() != null : !getCourseType().equals(toMemberCourseIntroductionPage.getCourseType())) {
                return false;
            }
            if (this.arguments.containsKey("inductionType") != toMemberCourseIntroductionPage.arguments.containsKey("inductionType")) {
                return false;
            }
            if (getInductionType() == null ? toMemberCourseIntroductionPage.getInductionType() != null : !getInductionType().equals(toMemberCourseIntroductionPage.getInductionType())) {
                return false;
            }
            // getActionId returns a constant, so for two instances of this class this check never
            // fails.
            if (getActionId() != toMemberCourseIntroductionPage.getActionId()) {
                return false;
            }
            return true;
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
                // The Parcelable path is tried first and also handles a null value; otherwise the
                // type must be Serializable or the call throws.
                if (!Parcelable.class.isAssignableFrom(MemberCoursePageType.class) && memberCoursePageType != null) {
                    if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                        bundle.putSerializable("courseType", Serializable.class.cast(memberCoursePageType));
                    } else {
                        throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("courseType", Parcelable.class.cast(memberCoursePageType));
                }
            } else {
                // An unset course type is written as PRO, the value the receiving screen sees by
                // default.
                bundle.putSerializable("courseType", MemberCoursePageType.PRO);
            }
            if (this.arguments.containsKey("inductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) this.arguments.get("inductionType");
                if (!Parcelable.class.isAssignableFrom(MemberPageInductionType.class) && memberPageInductionType != null) {
                    if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                        bundle.putSerializable("inductionType", Serializable.class.cast(memberPageInductionType));
                    } else {
                        throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("inductionType", Parcelable.class.cast(memberPageInductionType));
                }
            } else {
                // An unset induction type is written as NONE.
                bundle.putSerializable("inductionType", MemberPageInductionType.NONE);
            }
            return bundle;
        }

        /**
         * Returns null when setCourseType was never called, not the PRO default that getArguments
         * writes.
         */
        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType) this.arguments.get("courseType");
        }

        public MemberPageInductionType getInductionType() {
            return (MemberPageInductionType) this.arguments.get("inductionType");
        }

        @Override
        public int hashCode() {
            // Combines the values with multiplier 31 and treats a null value as 0; with both
            // arguments unset the result is (31*31+0)*31 + actionId = 29791 + actionId.
            return (((((getCourseType() != null ? getCourseType().hashCode() : 0) + 31) * 31) + (getInductionType() != null ? getInductionType().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Returns this so calls can be chained, and rejects null so a stored value is always
         * non-null.
         */
        public ToMemberCourseIntroductionPage setCourseType(MemberCoursePageType memberCoursePageType) {
            if (memberCoursePageType != null) {
                this.arguments.put("courseType", memberCoursePageType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
        }

        public ToMemberCourseIntroductionPage setInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType != null) {
                this.arguments.put("inductionType", memberPageInductionType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){courseType=" + getCourseType() + ", inductionType=" + getInductionType() + "}";
        }

        /**
         * Reached only through the static factory, so each action starts with no arguments set.
         */
        private ToMemberCourseIntroductionPage() {
            this.arguments = new HashMap();
        }
    }
}
