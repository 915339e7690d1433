/*
 * Defines the two navigation actions from this screen, each a NavDirections object made by a
 * static factory with an empty argument map. ToMemberCourseIntroductionPage carries a course type
 * and an induction type, and ToSettingData carries the isShowMainMenu flag. Setters store values
 * and return the same object for chaining. getArguments builds a Bundle and writes a default for
 * every unset key. The course getters return null for an unset key, while the ToSettingData getter
 * returns the default.
 */
package com.sysazo.local.bike.presentation.setting.application;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SettingApplicationFragmentDirections {
    /**
     * The private constructor leaves the static factories as the only entry points.
     */
    private SettingApplicationFragmentDirections() {
    }

    /**
     * Returns a fresh object with no arguments set. Until the setters run, getArguments supplies
     * PRO and NONE.
     */
    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        return new ToMemberCourseIntroductionPage();
    }

    public static ToSettingData toSettingData() {
        return new ToSettingData();
    }

    public static class ToMemberCourseIntroductionPage implements NavDirections {
        /**
         * An absent key means the default is used, and presence takes part in equals.
         */
        private final HashMap arguments;

        private ToMemberCourseIntroductionPage() {
            this.arguments = new HashMap();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("courseType")) {
                MemberCoursePageType memberCoursePageType = (MemberCoursePageType) this.arguments.get("courseType");
                // The assignability checks test declared classes, not the value, so within one
                // build the same branch runs every time. A null value would take the putParcelable
                // branch.
                if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || memberCoursePageType == null) {
                    bundle.putParcelable("courseType", Parcelable.class.cast(memberCoursePageType));
                } else {
                    if (!Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                        // Reached only when the type is neither Parcelable nor Serializable. Java
                        // enums implement Serializable, so an enum type would go to
                        // putSerializable instead.
                        throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("courseType", Serializable.class.cast(memberCoursePageType));
                }
            } else {
                // An unset course type is written as PRO, but getCourseType returns null in this
                // case. Only the Bundle carries PRO.
                bundle.putSerializable("courseType", MemberCoursePageType.PRO);
            }
            if (this.arguments.containsKey("inductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) this.arguments.get("inductionType");
                // This uses the same declared-class test as courseType, with the branches in the
                // other order. A Parcelable type or a null value goes to putParcelable, and
                // otherwise Serializable is required.
                if (!Parcelable.class.isAssignableFrom(MemberPageInductionType.class) && memberPageInductionType != null) {
                    if (!Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                        throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("inductionType", Serializable.class.cast(memberPageInductionType));
                } else {
                    bundle.putParcelable("inductionType", Parcelable.class.cast(memberPageInductionType));
                }
            } else {
                // An unset induction type is written as NONE, while getInductionType returns null
                // here.
                bundle.putSerializable("inductionType", MemberPageInductionType.NONE);
            }
            return bundle;
        }

        /**
         * Returns null when the key was never set, because the default is applied only in
         * getArguments.
         */
        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType) this.arguments.get("courseType");
        }

        public MemberPageInductionType getInductionType() {
            return (MemberPageInductionType) this.arguments.get("inductionType");
        }

        @Override
        public int getActionId() {
            // This is the navigation action's resource id. It is included in equality and hashing,
            // although it is the same constant for every instance of this class.
            return R.id.toMemberCourseIntroductionPage;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToMemberCourseIntroductionPage toMemberCourseIntroductionPage = (ToMemberCourseIntroductionPage) obj;
            // An unset key never equals a set one, even when the set value matches the default
            // that getArguments would write.
            if (this.arguments.containsKey("courseType") != toMemberCourseIntroductionPage.arguments.containsKey("courseType")) {
                return false;
            }
            if (getCourseType() != null) {
                if (!getCourseType().equals(toMemberCourseIntroductionPage.getCourseType())) {
                    return false;
                }
            } else if (toMemberCourseIntroductionPage.getCourseType() != null) {
                return false;
            }
            if (this.arguments.containsKey("inductionType") != toMemberCourseIntroductionPage.arguments.containsKey("inductionType")) {
                return false;
            }
            if (getInductionType() != null) {
                if (!getInductionType().equals(toMemberCourseIntroductionPage.getInductionType())) {
                    return false;
                }
            } else if (toMemberCourseIntroductionPage.getInductionType() != null) {
                return false;
            }
            return getActionId() == toMemberCourseIntroductionPage.getActionId();
        }

        /**
         * Null is rejected, so a stored value is never null. Once set, the key's presence makes
         * this object unequal to a fresh one.
         */
        public ToMemberCourseIntroductionPage setCourseType(MemberCoursePageType memberCoursePageType) {
            if (memberCoursePageType == null) {
                throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("courseType", memberCoursePageType);
            return this;
        }

        public ToMemberCourseIntroductionPage setInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("inductionType", memberPageInductionType);
            return this;
        }

        public int hashCode() {
            // The hash is ((courseHash + 31) * 31 + inductionHash) * 31 + actionId, with 0 for a
            // null value. Example: with both unset it is ((0 + 31) * 31 + 0) * 31 + actionId =
            // 29791 + actionId.
            return (((((getCourseType() != null ? getCourseType().hashCode() : 0) + 31) * 31) + (getInductionType() != null ? getInductionType().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){courseType=" + getCourseType() + ", inductionType=" + getInductionType() + "}";
        }
    }

    public static class ToSettingData implements NavDirections {
        /**
         * Its only key is isShowMainMenu, and an absent key means true.
         */
        private final HashMap arguments;

        private ToSettingData() {
            this.arguments = new HashMap();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Here the Bundle default and the getter default are both true, so they agree for an
            // unset key.
            if (this.arguments.containsKey("isShowMainMenu")) {
                boolean booleanValue = ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
                bundle.putBoolean("isShowMainMenu", booleanValue);
            } else {
                bundle.putBoolean("isShowMainMenu", true);
            }
            return bundle;
        }

        /**
         * As in getArguments, an unset value gives the default, true.
         */
        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        @Override
        public int getActionId() {
            return R.id.toSettingData;
        }

        /**
         * equals, hashCode and toString all read the getter.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToSettingData toSettingData = (ToSettingData) obj;
            // Presence is compared before the value. An unset object and one set to true read the
            // same through the getter, yet they are unequal.
            return this.arguments.containsKey("isShowMainMenu") == toSettingData.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == toSettingData.getIsShowMainMenu() && getActionId() == toSettingData.getActionId();
        }

        public ToSettingData setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public int hashCode() {
            // Example: unset or true gives (1 + 31) * 31 + actionId = 992 + actionId, and false
            // gives 961 + actionId.
            return (((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ToSettingData(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + "}";
        }
    }
}
