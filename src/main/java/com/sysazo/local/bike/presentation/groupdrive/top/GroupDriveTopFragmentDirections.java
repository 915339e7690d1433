/*
 * Builds the navigation actions that leave the group drive top screen. A static factory per
 * destination returns a fresh action object; its chained setters fill a private argument map, and
 * getArguments turns that map into a Bundle, filling any unset key with its default. Each action
 * pairs those arguments with a fixed action id from R.id. The getters read the raw map, so an
 * unset key gives null or the getter's own default. equals and hashCode work from the map and the
 * action id, and equals treats a key left unset as different from one set to its default value.
 */
package com.sysazo.local.bike.presentation.groupdrive.top;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class GroupDriveTopFragmentDirections {
    /**
     * Private, so the class only holds the static factories.
     */
    private GroupDriveTopFragmentDirections() {
    }

    /**
     * Each call returns a new instance with an empty map, so arguments set on one action never
     * carry over to another; toMember and toWebView do the same.
     */
    public static ToGroupDetail toGroupDetail() {
        return new ToGroupDetail();
    }

    public static ToMember toMember() {
        return new ToMember();
    }

    public static ToWebView toWebView() {
        return new ToWebView();
    }

    /**
     * Action to the member screen with three typed arguments. When these are unset, getArguments
     * defaults them to MemberPageTab.MEMBER, MemberPageFlow.MEMBER_INFO and
     * MemberPageInductionType.NONE.
     */
    public static class ToMember implements NavDirections {
        /**
         * Holds only the keys whose setter was called, and the values are never null because the
         * setters reject null.
         */
        private final HashMap arguments;

        @Override
        public Bundle getArguments() {
            MemberPageFlow memberPageFlow;
            MemberPageInductionType memberPageInductionType;
            Bundle result = new Bundle();
            if (this.arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) this.arguments.get("memberPageTab");
                // A type that implements Parcelable, or a null value, goes through putParcelable;
                // otherwise the type must be Serializable, or getArguments throws
                // UnsupportedOperationException. The same choice repeats for the flow and the
                // induction type below.
                if (!Parcelable.class.isAssignableFrom(MemberPageTab.class) && memberPageTab != null) {
                    if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                        result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                    } else {
                        throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                }
            } else {
                // A reader of the Bundle sees MEMBER here, yet getMemberPageTab still returns null
                // for the unset key.
                result.putSerializable("memberPageTab", MemberPageTab.MEMBER);
            }
            if (this.arguments.containsKey("memberPageFlow")) {
                memberPageFlow = (MemberPageFlow) this.arguments.get("memberPageFlow");
                if (!Parcelable.class.isAssignableFrom(MemberPageFlow.class) && memberPageFlow != null) {
                    if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                        result.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
                    } else {
                        throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
                }
            } else {
                result.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
            }
            if (this.arguments.containsKey("memberPageInductionType")) {
                memberPageInductionType = (MemberPageInductionType) this.arguments.get("memberPageInductionType");
                if (!Parcelable.class.isAssignableFrom(MemberPageInductionType.class) && memberPageInductionType != null) {
                    if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                        result.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
                    } else {
                        throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
                }
            } else {
                result.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return result;
        }

        @Override
        public int getActionId() {
            // The action id is a fixed resource id, and equals and hashCode include it.
            return R.id.toMember;
        }

        /**
         * Returns null when setMemberPageTab was never called, not the default that getArguments
         * writes; the two getters below behave the same way.
         */
        public MemberPageTab getMemberPageTab() {
            return (MemberPageTab) this.arguments.get("memberPageTab");
        }

        public MemberPageFlow getMemberPageFlow() {
            return (MemberPageFlow) this.arguments.get("memberPageFlow");
        }

        public MemberPageInductionType getMemberPageInductionType() {
            return (MemberPageInductionType) this.arguments.get("memberPageInductionType");
        }

        /**
         * Throwing on null keeps every stored value non-null; returning this lets calls be
         * chained.
         */
        public ToMember setMemberPageTab(MemberPageTab value) {
            if (value != null) {
                this.arguments.put("memberPageTab", value);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
        }

        public ToMember setMemberPageFlow(MemberPageFlow value) {
            if (value != null) {
                this.arguments.put("memberPageFlow", value);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
        }

        public ToMember setMemberPageInductionType(MemberPageInductionType value) {
            if (value != null) {
                this.arguments.put("memberPageInductionType", value);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
        }

        private ToMember() {
            this.arguments = new HashMap();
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
            // Key presence is compared before values, so a fresh ToMember and one whose tab was
            // set to MEMBER are unequal, even though both produce the same Bundle.
            if (this.arguments.containsKey("memberPageTab") != that.arguments.containsKey("memberPageTab")) {
                return false;
            }
            if (getMemberPageTab() != null) {
                if (!getMemberPageTab().equals(that.getMemberPageTab())) {
                    return false;
                }
            } else if (that.getMemberPageTab() != null) {
                return false;
            }
            if (this.arguments.containsKey("memberPageFlow") != that.arguments.containsKey("memberPageFlow")) {
                return false;
            }
            if (getMemberPageFlow() != null) {
                if (!getMemberPageFlow().equals(that.getMemberPageFlow())) {
                    return false;
                }
            } else if (that.getMemberPageFlow() != null) {
                return false;
            }
            if (this.arguments.containsKey("memberPageInductionType") != that.arguments.containsKey("memberPageInductionType")) {
                return false;
            }
            if (getMemberPageInductionType() != null) {
                if (!getMemberPageInductionType().equals(that.getMemberPageInductionType())) {
                    return false;
                }
            } else if (that.getMemberPageInductionType() != null) {
                return false;
            }
            // After the getClass check both objects run the same getActionId, so this comparison
            // always matches.
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int memberPageInductionTypeHash;
            // Example with nothing set: (0 + 31) * 31 = 961, plus 0, times 31 gives 29791; the
            // return line then yields 29791 * 31 + actionId = 923521 + actionId. Null getters hash
            // as 0, not as their Bundle defaults.
            int result = ((((getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0) + 31) * 31) + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0)) * 31;
            if (getMemberPageInductionType() != null) {
                memberPageInductionTypeHash = getMemberPageInductionType().hashCode();
            } else {
                memberPageInductionTypeHash = 0;
            }
            return ((result + memberPageInductionTypeHash) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToMember(actionId=" + getActionId() + "){memberPageTab=" + getMemberPageTab() + ", memberPageFlow=" + getMemberPageFlow() + ", memberPageInductionType=" + getMemberPageInductionType() + "}";
        }
    }

    /**
     * Action to the web view screen with a menu flag, a URL and a title; unlike ToMember, its
     * setters accept null strings.
     */
    public static class ToWebView implements NavDirections {
        private final HashMap arguments;

        @Override
        public Bundle getArguments() {
            // Writes all three keys every time, using false for the flag and null for unset
            // strings.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("isShowMainMenu")) {
                result.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                result.putBoolean("isShowMainMenu", false);
            }
            if (this.arguments.containsKey("url")) {
                result.putString("url", (String) this.arguments.get("url"));
            } else {
                result.putString("url", null);
            }
            if (this.arguments.containsKey("title")) {
                result.putString("title", (String) this.arguments.get("title"));
            } else {
                result.putString("title", null);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        public boolean getIsShowMainMenu() {
            // Gives the default false until setIsShowMainMenu is called, as getArguments does.
            if (!this.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public ToWebView setIsShowMainMenu(boolean value) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(value));
            return this;
        }

        public ToWebView setUrl(String value) {
            // Even a null value marks the key present, which changes equals but not the Bundle.
            this.arguments.put("url", value);
            return this;
        }

        public ToWebView setTitle(String value) {
            this.arguments.put("title", value);
            return this;
        }

        private ToWebView() {
            this.arguments = new HashMap();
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
            // An unset flag and a flag set to false give the same Bundle but compare unequal here,
            // because presence is compared first.
            if (this.arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            // Reached only when both instances have the key or neither does.
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null) {
                if (!getUrl().equals(that.getUrl())) {
                    return false;
                }
            } else if (that.getUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null) {
                if (!getTitle().equals(that.getTitle())) {
                    return false;
                }
            } else if (that.getTitle() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int urlHash;
            int titleHash = 0;
            // Example with nothing set: the flag reads false, giving 31; then (31 * 31 + 0) * 31 =
            // 29791, and the return yields 29791 * 31 + actionId = 923521 + actionId.
            int result = (1 * 31) + (getIsShowMainMenu() ? 1 : 0);
            if (getUrl() != null) {
                urlHash = getUrl().hashCode();
            } else {
                urlHash = 0;
            }
            int result2 = ((result * 31) + urlHash) * 31;
            if (getTitle() != null) {
                titleHash = getTitle().hashCode();
            }
            return ((result2 + titleHash) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Prints getter values, so an unset flag shows false, as in the Bundle.
            return "ToWebView(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", url=" + getUrl() + ", title=" + getTitle() + "}";
        }
    }

    /**
     * Action to the group detail screen. isFirstShow defaults to false and groupCode to null when
     * unset; getIsFirstShow gives that default too.
     */
    public static class ToGroupDetail implements NavDirections {
        /**
         * A key appears only after its setter runs, even when the value passed is null.
         */
        private final HashMap arguments;

        @Override
        public Bundle getArguments() {
            // Writes both keys every time, so the receiving screen gets isFirstShow and groupCode
            // whether or not they were set.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("isFirstShow")) {
                result.putBoolean("isFirstShow", ((Boolean) this.arguments.get("isFirstShow")).booleanValue());
            } else {
                result.putBoolean("isFirstShow", false);
            }
            if (this.arguments.containsKey("groupCode")) {
                result.putString("groupCode", (String) this.arguments.get("groupCode"));
            } else {
                result.putString("groupCode", null);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.toGroupDetail;
        }

        public boolean getIsFirstShow() {
            if (!this.arguments.containsKey("isFirstShow")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isFirstShow")).booleanValue();
        }

        public String getGroupCode() {
            // Gives null both when groupCode is unset and when it was set to null; equals tells
            // these two cases apart by key presence.
            return (String) this.arguments.get("groupCode");
        }

        public ToGroupDetail setIsFirstShow(boolean value) {
            this.arguments.put("isFirstShow", Boolean.valueOf(value));
            return this;
        }

        public ToGroupDetail setGroupCode(String value) {
            this.arguments.put("groupCode", value);
            return this;
        }

        private ToGroupDetail() {
            this.arguments = new HashMap();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToGroupDetail that = (ToGroupDetail) object;
            if (this.arguments.containsKey("isFirstShow") != that.arguments.containsKey("isFirstShow")) {
                return false;
            }
            // If neither instance has isFirstShow, both give the default false.
            if (getIsFirstShow() != that.getIsFirstShow()) {
                return false;
            }
            // Example: an action given setGroupCode(null) and one never given a group code are
            // unequal here, though getGroupCode returns null for both.
            if (this.arguments.containsKey("groupCode") != that.arguments.containsKey("groupCode")) {
                return false;
            }
            if (getGroupCode() != null) {
                if (!getGroupCode().equals(that.getGroupCode())) {
                    return false;
                }
            } else if (that.getGroupCode() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int groupCodeHash = 0;
            // Example with nothing set: (31 + 0) * 31 = 961, and the return yields (961 + 0) * 31
            // + actionId = 29791 + actionId.
            int result = ((1 * 31) + (getIsFirstShow() ? 1 : 0)) * 31;
            if (getGroupCode() != null) {
                groupCodeHash = getGroupCode().hashCode();
            }
            return ((result + groupCodeHash) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToGroupDetail(actionId=" + getActionId() + "){isFirstShow=" + getIsFirstShow() + ", groupCode=" + getGroupCode() + "}";
        }
    }
}
