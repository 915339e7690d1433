/*
 * Builds the navigation action from the Android Auto settings screen to the member course
 * introduction page, carrying two enum arguments, "courseType" and "inductionType". The static
 * factory returns an action with nothing set; the setters add non-null values, and getArguments()
 * writes each one into a Bundle, substituting PRO and NONE for any argument not set. The getters
 * return null for unset arguments rather than those defaults, so equals, hashCode and toString
 * reflect only what was explicitly set.
 */
package com.sysazo.local.bike.presentation.setting.auto;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;

import java.io.Serializable;
import java.util.HashMap;

public class SettingAndroidAutoFragmentDirections {
    private SettingAndroidAutoFragmentDirections() {
    }

    /**
     * Each call returns a new, mutable action; set its arguments before handing it to navigation.
     */
    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        return new ToMemberCourseIntroductionPage();
    }

    public static class ToMemberCourseIntroductionPage implements NavDirections {
        /**
         * Keyed by argument name; entries are added only through the setters.
         */
        private final HashMap arguments;

        private ToMemberCourseIntroductionPage() {
            this.arguments = new HashMap();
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
            // Key presence is compared first, so an action with courseType set to PRO differs from
            // one with it unset, even though both put PRO in the Bundle.
            if (this.arguments.containsKey("courseType") != toMemberCourseIntroductionPage.arguments.containsKey("courseType")) {
                return false;
            }
            if (getCourseType() == null ? toMemberCourseIntroductionPage.getCourseType() != null : !getCourseType().equals(toMemberCourseIntroductionPage.getCourseType())) {
                return false;
            }
            if (this.arguments.containsKey("inductionType") != toMemberCourseIntroductionPage.arguments.containsKey("inductionType")) {
                return false;
            }
            // The action id decides the result only when both enum arguments match.
            if (getInductionType() == null ? toMemberCourseIntroductionPage.getInductionType() == null : getInductionType().equals(toMemberCourseIntroductionPage.getInductionType())) {
                return getActionId() == toMemberCourseIntroductionPage.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            // Every instance returns the same resource id, so this value never separates two
            // actions of this class.
            return R.id.toMemberCourseIntroductionPage;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("courseType")) {
                MemberCoursePageType memberCoursePageType = (MemberCoursePageType) this.arguments.get("courseType");
                // Parcelable storage is chosen when the type implements Parcelable or the value is
                // null; otherwise Serializable is used, and the exception is thrown only for a
                // type that implements neither.
                if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || memberCoursePageType == null) {
                    bundle.putParcelable("courseType", Parcelable.class.cast(memberCoursePageType));
                } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                    bundle.putSerializable("courseType", Serializable.class.cast(memberCoursePageType));
                } else {
                    throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Used when courseType was never set; getCourseType() still returns null in that
                // case.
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
                // Used when inductionType was never set; getInductionType() still returns null in
                // that case.
                bundle.putSerializable("inductionType", MemberPageInductionType.NONE);
            }
            return bundle;
        }

        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType) this.arguments.get("courseType");
        }

        public MemberPageInductionType getInductionType() {
            return (MemberPageInductionType) this.arguments.get("inductionType");
        }

        @Override
        public int hashCode() {
            // Folds both arguments and the action id with multiplier 31, counting an unset
            // argument as 0; with neither set this gives ((0 + 31) * 31 + 0) * 31 + actionId, that
            // is 29791 + actionId.
            return (((((getCourseType() != null ? getCourseType().hashCode() : 0) + 31) * 31) + (getInductionType() != null ? getInductionType().hashCode() : 0)) * 31) + getActionId();
        }

        public ToMemberCourseIntroductionPage setCourseType(MemberCoursePageType memberCoursePageType) {
            // Null is rejected with IllegalArgumentException, so a stored value is never null and
            // the getter returns null only when the argument was never set.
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
    }
}
