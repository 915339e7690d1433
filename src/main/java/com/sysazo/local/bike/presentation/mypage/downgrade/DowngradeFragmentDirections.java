/*
 * Builds the navigation action R.id.toMemberCourseIntroductionPage, which carries two optional
 * arguments. A caller gets a fresh action from the static factory, may chain setCourseType and
 * setInductionType, and then hands the action to the Navigation library, which reads getActionId
 * and getArguments. Values stay in a private map until getArguments copies them into a new Bundle
 * and fills in PRO and NONE for any argument left unset. equals, hashCode and toString all read
 * that same map together with the action id.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The private constructor keeps this class a holder of static factories only.
 */
public class DowngradeFragmentDirections {
    private DowngradeFragmentDirections() {
    }

    /**
     * Each call returns a new action with no arguments set, so setting values on one action never
     * affects another.
     */
    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        return new ToMemberCourseIntroductionPage();
    }

    public static class ToMemberCourseIntroductionPage implements NavDirections {
        /**
         * Keys are the argument names. A key that is absent means "unset": the getters then return
         * null, while getArguments supplies the default.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The int is discarded; this public overload only delegates to the private constructor, so
         * the new instance also starts empty.
         */
        public ToMemberCourseIntroductionPage(int ignored) {
            this();
        }

        private ToMemberCourseIntroductionPage() {
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.toMemberCourseIntroductionPage;
        }

        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType) this.arguments.get("courseType");
        }

        public MemberPageInductionType getInductionType() {
            return (MemberPageInductionType) this.arguments.get("inductionType");
        }

        /**
         * Returns this so calls can be chained. A null value throws IllegalArgumentException, so
         * these setters never store null in the map.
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
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToMemberCourseIntroductionPage toMemberCourseIntroductionPage = (ToMemberCourseIntroductionPage) obj;
            // A key set on one side but not the other makes the two actions unequal, even though
            // both would produce the same default in getArguments.
            if (this.arguments.containsKey("courseType") != toMemberCourseIntroductionPage.arguments.containsKey("courseType")) {
                return false;
            }
            if (getCourseType() == null ? toMemberCourseIntroductionPage.getCourseType() != null : !getCourseType().equals(toMemberCourseIntroductionPage.getCourseType())) {
                return false;
            }
            if (this.arguments.containsKey("inductionType") != toMemberCourseIntroductionPage.arguments.containsKey("inductionType")) {
                return false;
            }
            // The courseType check uses a negated test that returns false, while this check uses a
            // positive test that goes on to compare action ids; both treat two nulls as a match.
            if (getInductionType() == null ? toMemberCourseIntroductionPage.getInductionType() == null : getInductionType().equals(toMemberCourseIntroductionPage.getInductionType())) {
                return getActionId() == toMemberCourseIntroductionPage.getActionId();
            }
            return false;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("courseType")) {
                MemberCoursePageType memberCoursePageType = (MemberCoursePageType) this.arguments.get("courseType");
                // The value is written as a Parcelable when the type implements Parcelable or when
                // the value is null (a null cast stays null); otherwise Serializable is required,
                // or the call throws UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(MemberCoursePageType.class) && memberCoursePageType != null) {
                    if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                        bundle.putSerializable("courseType", Serializable.class.cast(memberCoursePageType));
                    } else {
                        throw new UnsupportedOperationException(MemberCoursePageType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("courseType", Parcelable.class.cast(memberCoursePageType));
                }
            } else {
                // An unset course type is sent as MemberCoursePageType.PRO, so the destination
                // always receives a value.
                bundle.putSerializable("courseType", MemberCoursePageType.PRO);
            }
            if (this.arguments.containsKey("inductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) this.arguments.get("inductionType");
                if (!Parcelable.class.isAssignableFrom(MemberPageInductionType.class) && memberPageInductionType != null) {
                    if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                        bundle.putSerializable("inductionType", Serializable.class.cast(memberPageInductionType));
                    } else {
                        throw new UnsupportedOperationException(MemberPageInductionType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("inductionType", Parcelable.class.cast(memberPageInductionType));
                }
            } else {
                // An unset induction type is sent as MemberPageInductionType.NONE.
                bundle.putSerializable("inductionType", MemberPageInductionType.NONE);
            }
            return bundle;
        }

        @Override
        public int hashCode() {
            // Folds the values with multiplier 31; when both arguments are unset the result is ((0
            // + 31) * 31 + 0) * 31 + actionId = 29791 + actionId. Unset keys and null values both
            // contribute 0, which keeps this consistent with equals.
            return (((((getCourseType() != null ? getCourseType().hashCode() : 0) + 31) * 31) + (getInductionType() != null ? getInductionType().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Unset arguments print as null here, not as the defaults that getArguments would
            // supply.
            return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){courseType=" + getCourseType() + ", inductionType=" + getInductionType() + "}";
        }
    }
}
