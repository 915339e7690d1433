/*
 * Builds the navigation requests that lead away from the folder list screen, one nested class per
 * outgoing action, each made through a static factory of the outer class. A request is a mutable
 * object: its setters record values in a private per-object map, and the navigation library reads
 * it back through getActionId and getArguments, which copies the map into a new Bundle on every
 * call. Required arguments come through the factory and are null-checked. Optional ones get a
 * fixed default in the Bundle when their key was never set. All setters must therefore run before
 * the object is handed to navigation. equals and hashCode compare the action id together with
 * which arguments were set and their values.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.myfolder.MyFolderEditFromType;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.lanrazo.select.data.LanraZoSelectType;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Has no state of its own, only static factories, and each factory call returns a new object, so
 * two requests never share an argument map.
 */
public class MyFolderListFragmentDirections {
    /**
     * The private empty constructor stops instances, so the class works only as a holder for the
     * factories and nested request types below.
     */
    private MyFolderListFragmentDirections() {
    }

    /**
     * Takes no parameters because all three member-page values are optional; any that stay unset
     * are written with their defaults when getArguments runs.
     */
    @NonNull
    public static ToMember toMember() {
        return new ToMember();
    }

    /**
     * selectType is required for this action, so it is taken here and the constructor it calls
     * throws IllegalArgumentException on null, because the annotation alone does not stop a null
     * at runtime.
     */
    @NonNull
    public static ToLanraZoMultiSelect toLanraZoMultiSelect(@NonNull LanraZoSelectType selectType) {
        return new ToLanraZoMultiSelect(selectType);
    }

    /**
     * Every argument of this action is optional, so the request starts with an empty map and
     * getArguments supplies true for isShowMainMenu and null for word and folderId.
     */
    @NonNull
    public static ToLanraZoSearch toLanraZoSearch() {
        return new ToLanraZoSearch();
    }

    /**
     * Starts with no folderId; unless setFolderId is called, the Bundle still carries a folderId
     * key holding null.
     */
    @NonNull
    public static ToLanraZoSelect toLanraZoSelect() {
        return new ToLanraZoSelect();
    }

    /**
     * param is the one required value here; from stays optional and is written as
     * RouteResultFromType.UNDEFINED when never set.
     */
    @NonNull
    public static ToRouteSearchResult toRouteSearchResult(@NonNull RouteSearchParam param) {
        return new ToRouteSearchResult(param);
    }

    /**
     * All four arguments are optional; the Bundle defaults are true for isShowMainMenu, null for
     * designatedRouteSpotData and false for both map and road-map flags.
     */
    @NonNull
    public static ToRouteSearchTop toRouteSearchTop() {
        return new ToRouteSearchTop();
    }

    /**
     * Both flags are optional: isShowMainMenu defaults to true and isVoiceInput to false in the
     * Bundle.
     */
    @NonNull
    public static ToFenmeTiaTop toFenmeTiaTop() {
        return new ToFenmeTiaTop();
    }

    /**
     * spot is the only required argument of the spot-detail action; the six others fall back to
     * defaults in getArguments.
     */
    @NonNull
    public static ToSpotDetail toSpotDetail(@NonNull Spot spot) {
        return new ToSpotDetail(spot);
    }

    /**
     * fromType is required and null-checked by the constructor, while folderId may be set later or
     * left absent.
     */
    @NonNull
    public static ToMyFolderEdit toMyFolderEdit(@NonNull MyFolderEditFromType fromType) {
        return new ToMyFolderEdit(fromType);
    }

    /**
     * Request for the member page; every argument is optional, so an instance built by toMember
     * with no setters still yields a complete Bundle of three default values.
     */
    public static class ToMember implements NavDirections {
        /**
         * Maps argument names, which are also the Bundle keys, to their values. A key is present
         * only after its setter ran, and getArguments and equals both test that presence
         * separately from the value.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so that the only way to get an instance is
         * MyFolderListFragmentDirections.toMember.
         */
        private ToMember() {
        }

        /**
         * Returns this so calls can be chained, for example
         * toMember().setMemberPageTab(tab).setMemberPageFlow(flow).
         */
        @NonNull
        public ToMember setMemberPageTab(@NonNull MemberPageTab memberPageTab) {
            // Null is refused because storing it would make the key present, and getArguments
            // would then write a null parcelable instead of the MEMBER default.
            if (memberPageTab == null) {
                throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
            }
            // put replaces any earlier value, so calling the setter twice keeps only the last tab.
            this.arguments.put("memberPageTab", memberPageTab);
            return this;
        }

        /**
         * Same contract as setMemberPageTab: chaining, null rejected, later calls overwrite
         * earlier ones.
         */
        @NonNull
        public ToMember setMemberPageFlow(@NonNull MemberPageFlow memberPageFlow) {
            if (memberPageFlow == null) {
                throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageFlow", memberPageFlow);
            return this;
        }

        /**
         * Same contract as the other setters; once called, the NONE default is no longer written
         * for this key.
         */
        @NonNull
        public ToMember setMemberPageInductionType(@NonNull MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageInductionType", memberPageInductionType);
            return this;
        }

        /**
         * Builds a fresh Bundle from the map each time, so changes made by setters after one call
         * show up in the next. Each argument is either copied from the map or replaced by its
         * default when the key is absent.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle per call means callers never share or mutate the request's own storage
            // through the result.
            Bundle __outBundle = new Bundle();
            // The check is on key presence, not on the value, so only a setter call switches this
            // argument from its default to the stored value.
            if (arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
                // The test looks at the declared class, not the runtime value; a null value also
                // takes this branch since putParcelable accepts null. Because the default below
                // goes through putSerializable, MemberPageTab is Serializable, so a non-null value
                // lands in the second branch unless the class is also Parcelable.
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    __outBundle.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    // Serializable is the second choice, used only when the declared class is not
                    // Parcelable.
                    __outBundle.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default when setMemberPageTab was never called; the map itself stays empty for
                // this key.
                __outBundle.putSerializable("memberPageTab", MemberPageTab.MEMBER);
            }
            // Same presence test as for the tab, applied to the flow value.
            if (arguments.containsKey("memberPageFlow")) {
                MemberPageFlow memberPageFlow = (MemberPageFlow) arguments.get("memberPageFlow");
                if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
                    __outBundle.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
                } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                    __outBundle.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
                } else {
                    throw new UnsupportedOperationException(MemberPageFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default flow MEMBER_INFO is written only to the Bundle; getMemberPageFlow still
                // returns null in this case.
                __outBundle.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
            }
            // Same pattern for the induction type, the last of the three optional values.
            if (arguments.containsKey("memberPageInductionType")) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) arguments.get("memberPageInductionType");
                if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
                    __outBundle.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
                } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                    __outBundle.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
                } else {
                    throw new UnsupportedOperationException(MemberPageInductionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default NONE when no induction type was set.
                __outBundle.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return __outBundle;
        }

        /**
         * Constant action id that the navigation library looks up from the current destination;
         * equals and hashCode fold it in as well.
         */
        @Override
        public int getActionId() {
            return R.id.toMember;
        }

        /**
         * Reads the map directly and applies no default, so before setMemberPageTab it returns
         * null, while getArguments would write MEMBER for the same state.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MemberPageTab getMemberPageTab() {
            return (MemberPageTab) arguments.get("memberPageTab");
        }

        /**
         * Returns null until setMemberPageFlow runs, unlike the Bundle, which carries MEMBER_INFO
         * in that case.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MemberPageFlow getMemberPageFlow() {
            return (MemberPageFlow) arguments.get("memberPageFlow");
        }

        /**
         * Returns null until setMemberPageInductionType runs; the Bundle would carry NONE instead.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MemberPageInductionType getMemberPageInductionType() {
            return (MemberPageInductionType) arguments.get("memberPageInductionType");
        }

        /**
         * Two requests are equal only when the same keys were set and the stored values match. Two
         * fresh toMember() objects are equal, but a fresh one and one given
         * setMemberPageTab(MEMBER) are not, even though both produce the same Bundle.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // getClass comparison rather than instanceof, so only another ToMember can match.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMember that = (ToMember) object;
            // Presence is compared first, because an unset key and a key set to the default value
            // both read back differently through the getters.
            if (arguments.containsKey("memberPageTab") != that.arguments.containsKey("memberPageTab")) {
                return false;
            }
            // Null-safe value comparison: two nulls match, and otherwise the values' own equals
            // decides.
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
         * Folds each value into the result with the usual multiply-by-31 step, using 0 for null.
         * Presence is not hashed, which stays consistent with equals because equal objects hold
         * equal values; objects that differ only in presence may share a hash.
         */
        @Override
        public int hashCode() {
            int result = 1;
            // For a fresh instance each of the three terms is 0, so the result before the action
            // id is 31*31*31, that is 29791.
            result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
            result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
            result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the raw map values through the getters, so unset arguments show as null rather
         * than as their Bundle defaults.
         */
        @Override
        public String toString() {
            return "ToMember(actionId=" + getActionId() + "){"
                    + "memberPageTab=" + getMemberPageTab()
                    + ", memberPageFlow=" + getMemberPageFlow()
                    + ", memberPageInductionType=" + getMemberPageInductionType()
                    + "}";
        }
    }

    /**
     * Request for the multi-select screen; selectType is required and folderId optional.
     */
    public static class ToLanraZoMultiSelect implements NavDirections {
        /**
         * selectType is put by the constructor, so that key is present in every instance from the
         * start.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private; reached only through toLanraZoMultiSelect, which passes selectType straight
         * through.
         */
        private ToLanraZoMultiSelect(@NonNull LanraZoSelectType selectType) {
            // Explicit check because callers can still pass null despite the annotation; failing
            // here keeps getSelectType non-null for the object's whole life.
            if (selectType == null) {
                throw new IllegalArgumentException("Argument \"selectType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectType", selectType);
        }

        /**
         * Lets the required value be replaced later, with the same null check as the constructor.
         */
        @NonNull
        public ToLanraZoMultiSelect setSelectType(@NonNull LanraZoSelectType selectType) {
            if (selectType == null) {
                throw new IllegalArgumentException("Argument \"selectType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectType", selectType);
            return this;
        }

        /**
         * Accepts null and stores it, which makes the key present. The Bundle then holds null
         * exactly as it would for an unset key, but equals still tells the two states apart.
         */
        @NonNull
        public ToLanraZoMultiSelect setFolderId(@Nullable String folderId) {
            this.arguments.put("folderId", folderId);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // There is no else branch because the constructor always puts selectType, so this test
            // is true for every instance.
            if (arguments.containsKey("selectType")) {
                LanraZoSelectType selectType = (LanraZoSelectType) arguments.get("selectType");
                // Parcelable is tried first on the declared class; otherwise the value goes in as
                // Serializable.
                if (Parcelable.class.isAssignableFrom(LanraZoSelectType.class) || selectType == null) {
                    __outBundle.putParcelable("selectType", Parcelable.class.cast(selectType));
                } else if (Serializable.class.isAssignableFrom(LanraZoSelectType.class)) {
                    __outBundle.putSerializable("selectType", Serializable.class.cast(selectType));
                } else {
                    throw new UnsupportedOperationException(LanraZoSelectType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // folderId is a String, so it goes in with putString without any Parcelable or
            // Serializable choice.
            if (arguments.containsKey("folderId")) {
                String folderId = (String) arguments.get("folderId");
                __outBundle.putString("folderId", folderId);
            } else {
                // An absent folderId still creates the key, holding null, so the receiver finds
                // the key either way.
                __outBundle.putString("folderId", null);
            }
            return __outBundle;
        }

        /**
         * Constant id of the multi-select action.
         */
        @Override
        public int getActionId() {
            return R.id.toLanraZoMultiSelect;
        }

        /**
         * Never returns null, since the constructor and setSelectType are the only writers of this
         * key and both reject null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public LanraZoSelectType getSelectType() {
            return (LanraZoSelectType) arguments.get("selectType");
        }

        /**
         * Returns null both when folderId was never set and when it was set to null.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getFolderId() {
            return (String) arguments.get("folderId");
        }

        /**
         * Compares presence and value for both keys. For example, toLanraZoMultiSelect(t) and
         * toLanraZoMultiSelect(t).setFolderId(null) are not equal, because only the second holds
         * the folderId key.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLanraZoMultiSelect that = (ToLanraZoMultiSelect) object;
            if (arguments.containsKey("selectType") != that.arguments.containsKey("selectType")) {
                return false;
            }
            if (getSelectType() != null ? !getSelectType().equals(that.getSelectType()) : that.getSelectType() != null) {
                return false;
            }
            if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                return false;
            }
            if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * selectType is always non-null, so its term is always its hashCode, while an unset or
         * null folderId contributes 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSelectType() != null ? getSelectType().hashCode() : 0);
            result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the select type and folderId as stored, with null for an unset folderId.
         */
        @Override
        public String toString() {
            return "ToLanraZoMultiSelect(actionId=" + getActionId() + "){"
                    + "selectType=" + getSelectType()
                    + ", folderId=" + getFolderId()
                    + "}";
        }
    }

    /**
     * Request for the search screen, with three optional arguments and no required one.
     */
    public static class ToLanraZoSearch implements NavDirections {
        /**
         * Starts empty; each key appears only after its setter runs.
         */
        private final HashMap arguments = new HashMap();

        private ToLanraZoSearch() {
        }

        /**
         * The boolean is autoboxed into the map and unboxed again by getArguments and
         * getIsShowMainMenu.
         */
        @NonNull
        public ToLanraZoSearch setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Null is allowed and, once stored, marks the key as present.
         */
        @NonNull
        public ToLanraZoSearch setWord(@Nullable String word) {
            this.arguments.put("word", word);
            return this;
        }

        /**
         * Same nullable contract as setWord.
         */
        @NonNull
        public ToLanraZoSearch setFolderId(@Nullable String folderId) {
            this.arguments.put("folderId", folderId);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                // The cast unboxes the stored Boolean; only the setter writes this key, so the
                // value is never null.
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // Default true when the caller never chose; getIsShowMainMenu returns the same
                // true in this case.
                __outBundle.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("word")) {
                String word = (String) arguments.get("word");
                __outBundle.putString("word", word);
            } else {
                // An absent word is written as an explicit null string entry.
                __outBundle.putString("word", null);
            }
            if (arguments.containsKey("folderId")) {
                String folderId = (String) arguments.get("folderId");
                __outBundle.putString("folderId", folderId);
            } else {
                // Same null default for folderId as for word.
                __outBundle.putString("folderId", null);
            }
            return __outBundle;
        }

        /**
         * Constant id of the search action.
         */
        @Override
        public int getActionId() {
            return R.id.toLanraZoSearch;
        }

        /**
         * Unlike the object getters, this one applies the default: with no key the left side is
         * true and the map is never read. The value therefore matches what getArguments would
         * write.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        /**
         * No default is applied; null means unset or explicitly null.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getWord() {
            return (String) arguments.get("word");
        }

        /**
         * Same as getWord: null when unset or set to null.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getFolderId() {
            return (String) arguments.get("folderId");
        }

        /**
         * Presence is compared for every key. A fresh request and one given
         * setIsShowMainMenu(true) are therefore not equal, although both report true and produce
         * the same Bundle.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLanraZoSearch that = (ToLanraZoSearch) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            // Plain != is enough here because both sides are primitive booleans after the getter
            // applies its default.
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("word") != that.arguments.containsKey("word")) {
                return false;
            }
            if (getWord() != null ? !getWord().equals(that.getWord()) : that.getWord() != null) {
                return false;
            }
            if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                return false;
            }
            if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * A true flag contributes 1 and false contributes 0, while null strings contribute 0. The
         * fresh and explicitly-true requests from the equals example share a hash, which hash
         * codes allow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getWord() != null ? getWord().hashCode() : 0);
            result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Because getIsShowMainMenu applies its default, a fresh request prints
         * isShowMainMenu=true.
         */
        @Override
        public String toString() {
            return "ToLanraZoSearch(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", word=" + getWord()
                    + ", folderId=" + getFolderId()
                    + "}";
        }
    }

    /**
     * Request for the single-select screen, carrying only an optional folderId.
     */
    public static class ToLanraZoSelect implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private; reached only through toLanraZoSelect.
         */
        private ToLanraZoSelect() {
        }

        /**
         * Null is stored as a present key, so equals treats it as different from never calling
         * this.
         */
        @NonNull
        public ToLanraZoSelect setFolderId(@Nullable String folderId) {
            this.arguments.put("folderId", folderId);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("folderId")) {
                String folderId = (String) arguments.get("folderId");
                __outBundle.putString("folderId", folderId);
            } else {
                __outBundle.putString("folderId", null);
            }
            return __outBundle;
        }

        /**
         * Constant id of the single-select action.
         */
        @Override
        public int getActionId() {
            return R.id.toLanraZoSelect;
        }

        /**
         * Null covers both unset and explicitly null; use equals to tell the two apart.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getFolderId() {
            return (String) arguments.get("folderId");
        }

        /**
         * Only two checks decide the result: folderId presence and folderId value, since the
         * action id is a constant for this class.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLanraZoSelect that = (ToLanraZoSelect) object;
            if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                return false;
            }
            if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Worked example: with no folderId the result is 31*1+0 = 31, then 31*31 +
         * R.id.toLanraZoSelect, that is 961 plus the id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the stored folderId, or null when absent.
         */
        @Override
        public String toString() {
            return "ToLanraZoSelect(actionId=" + getActionId() + "){"
                    + "folderId=" + getFolderId()
                    + "}";
        }
    }

    /**
     * Request for the route search result screen; param is required and from optional.
     */
    public static class ToRouteSearchResult implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private; reached only through toRouteSearchResult, which always supplies param.
         */
        private ToRouteSearchResult(@NonNull RouteSearchParam param) {
            // Failing here keeps the param key present and non-null, which is why getArguments has
            // no fallback for it.
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("param", param);
        }

        /**
         * Replaces the required param, with the same null check as the constructor.
         */
        @NonNull
        public ToRouteSearchResult setParam(@NonNull RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("param", param);
            return this;
        }

        /**
         * Null is rejected so that an unset origin keeps mapping to UNDEFINED in the Bundle
         * instead of a null.
         */
        @NonNull
        public ToRouteSearchResult setFrom(@NonNull RouteResultFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // No else branch is needed because the constructor guarantees the key.
            if (arguments.containsKey("param")) {
                RouteSearchParam param = (RouteSearchParam) arguments.get("param");
                // Parcelable wins when the declared class implements it; otherwise putSerializable
                // is used, and a class that is neither throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || param == null) {
                    __outBundle.putParcelable("param", Parcelable.class.cast(param));
                } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
                    __outBundle.putSerializable("param", Serializable.class.cast(param));
                } else {
                    throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // from follows the same optional pattern as the member-page arguments.
            if (arguments.containsKey("from")) {
                RouteResultFromType from = (RouteResultFromType) arguments.get("from");
                if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || from == null) {
                    __outBundle.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                    __outBundle.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default UNDEFINED is written only to the Bundle; getFrom returns null while the
                // key is absent.
                __outBundle.putSerializable("from", RouteResultFromType.UNDEFINED);
            }
            return __outBundle;
        }

        /**
         * Constant id of the route search result action.
         */
        @Override
        public int getActionId() {
            return R.id.toRouteSearchResult;
        }

        /**
         * Never null, since only the constructor and setParam write this key and both reject null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public RouteSearchParam getParam() {
            return (RouteSearchParam) arguments.get("param");
        }

        /**
         * Applies no default and returns null until setFrom runs, while the Bundle would carry
         * UNDEFINED.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public RouteResultFromType getFrom() {
            return (RouteResultFromType) arguments.get("from");
        }

        /**
         * Compares param and from by presence and value; a request with setFrom(UNDEFINED) differs
         * from one that never called setFrom.
         */
        @Override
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
         * param is always non-null, so its hashCode always contributes, and from contributes 0
         * when unset.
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
         * Prints param through its own toString and from as stored, with null when unset.
         */
        @Override
        public String toString() {
            return "ToRouteSearchResult(actionId=" + getActionId() + "){"
                    + "param=" + getParam()
                    + ", from=" + getFrom()
                    + "}";
        }
    }

    /**
     * Request for the route search top screen, with one nullable object and three boolean flags,
     * all optional.
     */
    public static class ToRouteSearchTop implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private; reached only through toRouteSearchTop.
         */
        private ToRouteSearchTop() {
        }

        /**
         * Autoboxed into the map; getArguments and getIsShowMainMenu unbox it again.
         */
        @NonNull
        public ToRouteSearchTop setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Null is accepted and stored as a present key.
         */
        @NonNull
        public ToRouteSearchTop setDesignatedRouteSpotData(@Nullable DesignatedRouteSearchSpotData designatedRouteSpotData) {
            this.arguments.put("designatedRouteSpotData", designatedRouteSpotData);
            return this;
        }

        /**
         * Once called, the false default no longer applies, even if false is passed again.
         */
        @NonNull
        public ToRouteSearchTop setIsMapMode(boolean isMapMode) {
            this.arguments.put("isMapMode", isMapMode);
            return this;
        }

        /**
         * Same optional boolean pattern as setIsMapMode.
         */
        @NonNull
        public ToRouteSearchTop setIsFromFeatureRoadMap(boolean isFromFeatureRoadMap) {
            this.arguments.put("isFromFeatureRoadMap", isFromFeatureRoadMap);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __outBundle.putBoolean("isShowMainMenu", true);
            }
            // For the spot data a null value, whether stored or defaulted, ends as a null entry
            // under this key.
            if (arguments.containsKey("designatedRouteSpotData")) {
                DesignatedRouteSearchSpotData designatedRouteSpotData = (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
                // Parcelable when the declared class implements it or the value is null; otherwise
                // Serializable; otherwise an exception.
                if (Parcelable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class) || designatedRouteSpotData == null) {
                    __outBundle.putParcelable("designatedRouteSpotData", Parcelable.class.cast(designatedRouteSpotData));
                } else if (Serializable.class.isAssignableFrom(DesignatedRouteSearchSpotData.class)) {
                    __outBundle.putSerializable("designatedRouteSpotData", Serializable.class.cast(designatedRouteSpotData));
                } else {
                    throw new UnsupportedOperationException(DesignatedRouteSearchSpotData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Absent spot data is written with putSerializable(null), so the key exists in the
                // Bundle with no value.
                __outBundle.putSerializable("designatedRouteSpotData", null);
            }
            if (arguments.containsKey("isMapMode")) {
                boolean isMapMode = (boolean) arguments.get("isMapMode");
                __outBundle.putBoolean("isMapMode", isMapMode);
            } else {
                // Default false for map mode when never set.
                __outBundle.putBoolean("isMapMode", false);
            }
            if (arguments.containsKey("isFromFeatureRoadMap")) {
                boolean isFromFeatureRoadMap = (boolean) arguments.get("isFromFeatureRoadMap");
                __outBundle.putBoolean("isFromFeatureRoadMap", isFromFeatureRoadMap);
            } else {
                // Default false for the road-map flag when never set.
                __outBundle.putBoolean("isFromFeatureRoadMap", false);
            }
            return __outBundle;
        }

        /**
         * Constant id of the route search top action.
         */
        @Override
        public int getActionId() {
            return R.id.toRouteSearchTop;
        }

        /**
         * Returns true when the key is absent, matching the Bundle default.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        /**
         * Returns null for both unset and explicitly null spot data.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public DesignatedRouteSearchSpotData getDesignatedRouteSpotData() {
            return (DesignatedRouteSearchSpotData) arguments.get("designatedRouteSpotData");
        }

        /**
         * The early return supplies the false default; without it, unboxing the null from an
         * absent key would throw NullPointerException.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsMapMode() {
            if (!arguments.containsKey("isMapMode")) {
                return false;
            }
            return (boolean) arguments.get("isMapMode");
        }

        /**
         * Same guarded default of false as getIsMapMode.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsFromFeatureRoadMap() {
            if (!arguments.containsKey("isFromFeatureRoadMap")) {
                return false;
            }
            return (boolean) arguments.get("isFromFeatureRoadMap");
        }

        /**
         * Every key is compared for presence before its value; two requests that both report
         * isMapMode false are unequal if only one called setIsMapMode(false).
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRouteSearchTop that = (ToRouteSearchTop) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("designatedRouteSpotData") != that.arguments.containsKey("designatedRouteSpotData")) {
                return false;
            }
            if (getDesignatedRouteSpotData() != null ? !getDesignatedRouteSpotData().equals(that.getDesignatedRouteSpotData()) : that.getDesignatedRouteSpotData() != null) {
                return false;
            }
            if (arguments.containsKey("isMapMode") != that.arguments.containsKey("isMapMode")) {
                return false;
            }
            if (getIsMapMode() != that.getIsMapMode()) {
                return false;
            }
            if (arguments.containsKey("isFromFeatureRoadMap") != that.arguments.containsKey("isFromFeatureRoadMap")) {
                return false;
            }
            if (getIsFromFeatureRoadMap() != that.getIsFromFeatureRoadMap()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Each boolean adds 1 or 0 and the spot data adds its hashCode or 0. For a fresh request
         * the terms are 1, 0, 0 and 0, ahead of the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getDesignatedRouteSpotData() != null ? getDesignatedRouteSpotData().hashCode() : 0);
            result = 31 * result + (getIsMapMode() ? 1 : 0);
            result = 31 * result + (getIsFromFeatureRoadMap() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Boolean flags print with their defaults, while the spot data prints as stored, so null
         * when absent.
         */
        @Override
        public String toString() {
            return "ToRouteSearchTop(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", designatedRouteSpotData=" + getDesignatedRouteSpotData()
                    + ", isMapMode=" + getIsMapMode()
                    + ", isFromFeatureRoadMap=" + getIsFromFeatureRoadMap()
                    + "}";
        }
    }

    /**
     * Request for the top screen of this destination, carrying two optional flags.
     */
    public static class ToFenmeTiaTop implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private; reached only through toFenmeTiaTop.
         */
        private ToFenmeTiaTop() {
        }

        /**
         * Autoboxed into the map; a later call overwrites the earlier value.
         */
        @NonNull
        public ToFenmeTiaTop setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Once set, even to false, the key counts as present for equals.
         */
        @NonNull
        public ToFenmeTiaTop setIsVoiceInput(boolean isVoiceInput) {
            this.arguments.put("isVoiceInput", isVoiceInput);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __outBundle.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("isVoiceInput")) {
                boolean isVoiceInput = (boolean) arguments.get("isVoiceInput");
                __outBundle.putBoolean("isVoiceInput", isVoiceInput);
            } else {
                __outBundle.putBoolean("isVoiceInput", false);
            }
            return __outBundle;
        }

        /**
         * Constant id of this action.
         */
        @Override
        public int getActionId() {
            return R.id.toFenmeTiaTop;
        }

        /**
         * Short-circuits to true when the key is absent, so the map is read only when a value
         * exists.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        /**
         * The guard returns the false default before any unboxing of a missing value.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsVoiceInput() {
            if (!arguments.containsKey("isVoiceInput")) {
                return false;
            }
            return (boolean) arguments.get("isVoiceInput");
        }

        /**
         * Compares presence and value of both flags; a fresh request differs from one given
         * setIsVoiceInput(false).
         */
        @Override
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
         * A fresh request hashes as 31*(31*1+1)+0, which is 992, plus the action id.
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
         * Both flags print with defaults applied, because the getters fill them in.
         */
        @Override
        public String toString() {
            return "ToFenmeTiaTop(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", isVoiceInput=" + getIsVoiceInput()
                    + "}";
        }
    }

    /**
     * Request for the spot detail screen: one required spot and six optional values with defaults.
     */
    public static class ToSpotDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private; reached only through toSpotDetail, which always passes spot.
         */
        private ToSpotDetail(@NonNull Spot spot) {
            // Failing here keeps spot present and non-null for the object's life, which is why
            // getArguments has no default for it.
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
        }

        /**
         * Replaces the required spot, with the same null check as the constructor.
         */
        @NonNull
        public ToSpotDetail setSpot(@NonNull Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
            return this;
        }

        /**
         * Null is refused so an unset origin still maps to UNDEFINED in the Bundle.
         */
        @NonNull
        public ToSpotDetail setFrom(@NonNull SpotDetailFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        /**
         * The float is autoboxed to Float in the map and unboxed by getArguments and getDirection.
         */
        @NonNull
        public ToSpotDetail setDirection(float direction) {
            this.arguments.put("direction", direction);
            return this;
        }

        /**
         * Rejecting null keeps HALF_EXPANDED as the only value written when the caller never chose
         * a state.
         */
        @NonNull
        public ToSpotDetail setBottomSheetState(@NonNull BottomSheetStateParam bottomSheetState) {
            if (bottomSheetState == null) {
                throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bottomSheetState", bottomSheetState);
            return this;
        }

        /**
         * Null is allowed and marks the key present; either way the Bundle ends up with a null
         * arrivalTime.
         */
        @NonNull
        public ToSpotDetail setArrivalTime(@Nullable Date arrivalTime) {
            this.arguments.put("arrivalTime", arrivalTime);
            return this;
        }

        /**
         * Autoboxed like direction; the default when never set is 0.
         */
        @NonNull
        public ToSpotDetail setArrivalMinute(int arrivalMinute) {
            this.arguments.put("arrivalMinute", arrivalMinute);
            return this;
        }

        /**
         * Nullable; a stored null and an absent key both produce a null Bundle entry.
         */
        @NonNull
        public ToSpotDetail setMyRouteResult(@Nullable MyRouteResult myRouteResult) {
            this.arguments.put("myRouteResult", myRouteResult);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("spot")) {
                Spot spot = (Spot) arguments.get("spot");
                // Parcelable is preferred when the declared class implements it; otherwise
                // Serializable.
                if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
                    __outBundle.putParcelable("spot", Parcelable.class.cast(spot));
                } else if (Serializable.class.isAssignableFrom(Spot.class)) {
                    __outBundle.putSerializable("spot", Serializable.class.cast(spot));
                } else {
                    throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Same optional enum-style pattern as the other from arguments.
            if (arguments.containsKey("from")) {
                SpotDetailFromType from = (SpotDetailFromType) arguments.get("from");
                if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || from == null) {
                    __outBundle.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                    __outBundle.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default UNDEFINED goes only into the Bundle; getFrom stays null while the key is
                // absent.
                __outBundle.putSerializable("from", SpotDetailFromType.UNDEFINED);
            }
            if (arguments.containsKey("direction")) {
                // The cast unboxes the stored Float; setDirection is the only writer, so it is
                // never null.
                float direction = (float) arguments.get("direction");
                __outBundle.putFloat("direction", direction);
            } else {
                // Zero default written when no direction was set, the same value getDirection
                // returns.
                __outBundle.putFloat("direction", 0.0F);
            }
            if (arguments.containsKey("bottomSheetState")) {
                BottomSheetStateParam bottomSheetState = (BottomSheetStateParam) arguments.get("bottomSheetState");
                if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetState == null) {
                    __outBundle.putParcelable("bottomSheetState", Parcelable.class.cast(bottomSheetState));
                } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                    __outBundle.putSerializable("bottomSheetState", Serializable.class.cast(bottomSheetState));
                } else {
                    throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default HALF_EXPANDED written when the caller never set a sheet state.
                __outBundle.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
            }
            if (arguments.containsKey("arrivalTime")) {
                Date arrivalTime = (Date) arguments.get("arrivalTime");
                // java.util.Date is Serializable but not Parcelable, so a non-null time takes the
                // putSerializable branch and only a null takes the first.
                if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
                    __outBundle.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    __outBundle.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Absent time is written as a null Serializable entry.
                __outBundle.putSerializable("arrivalTime", null);
            }
            if (arguments.containsKey("arrivalMinute")) {
                // Unboxes the stored Integer written by setArrivalMinute.
                int arrivalMinute = (int) arguments.get("arrivalMinute");
                __outBundle.putInt("arrivalMinute", arrivalMinute);
            } else {
                // Default 0 minutes, matching getArrivalMinute.
                __outBundle.putInt("arrivalMinute", 0);
            }
            if (arguments.containsKey("myRouteResult")) {
                MyRouteResult myRouteResult = (MyRouteResult) arguments.get("myRouteResult");
                // Same Parcelable-first choice for the route result, with null accepted by the
                // first branch.
                if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
                    __outBundle.putParcelable("myRouteResult", Parcelable.class.cast(myRouteResult));
                } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                    __outBundle.putSerializable("myRouteResult", Serializable.class.cast(myRouteResult));
                } else {
                    throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Absent route result is written as a null Serializable entry.
                __outBundle.putSerializable("myRouteResult", null);
            }
            return __outBundle;
        }

        /**
         * Constant id of the spot detail action.
         */
        @Override
        public int getActionId() {
            return R.id.toSpotDetail;
        }

        /**
         * Never null, since the constructor and setSpot are the only writers and both reject null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public Spot getSpot() {
            return (Spot) arguments.get("spot");
        }

        /**
         * No default: returns null until setFrom runs, while the Bundle would hold UNDEFINED.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public SpotDetailFromType getFrom() {
            return (SpotDetailFromType) arguments.get("from");
        }

        /**
         * The guard supplies 0.0F before unboxing, so a missing key does not throw.
         */
        @SuppressWarnings("unchecked")
        public float getDirection() {
            if (!arguments.containsKey("direction")) {
                return 0.0F;
            }
            return (float) arguments.get("direction");
        }

        /**
         * Returns null until setBottomSheetState runs, unlike the Bundle, which holds
         * HALF_EXPANDED.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public BottomSheetStateParam getBottomSheetState() {
            return (BottomSheetStateParam) arguments.get("bottomSheetState");
        }

        /**
         * Null means unset or explicitly null.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public Date getArrivalTime() {
            return (Date) arguments.get("arrivalTime");
        }

        /**
         * Guarded default of 0, matching the Bundle.
         */
        @SuppressWarnings("unchecked")
        public int getArrivalMinute() {
            if (!arguments.containsKey("arrivalMinute")) {
                return 0;
            }
            return (int) arguments.get("arrivalMinute");
        }

        /**
         * Null means unset or explicitly null.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public MyRouteResult getMyRouteResult() {
            return (MyRouteResult) arguments.get("myRouteResult");
        }

        /**
         * Checks presence and value for all seven keys in order, stopping at the first difference.
         */
        @Override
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
            // Float.compare is used rather than ==, so two NaN directions count as equal and 0.0F
            // and -0.0F do not.
            if (java.lang.Float.compare(that.getDirection(), getDirection()) != 0) {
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
            // Primitive int comparison after the getter has applied its default of 0.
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
         * Folds seven terms plus the action id, with 0 for null objects and the int minute added
         * directly.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            // floatToIntBits matches the Float.compare rule in equals: 0.0F hashes to 0, while
            // -0.0F hashes to a different value, so unequal directions can hash differently.
            result = 31 * result + java.lang.Float.floatToIntBits(getDirection());
            result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
            result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
            result = 31 * result + getArrivalMinute();
            result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Primitive fields print with defaults applied, while unset object fields print null.
         */
        @Override
        public String toString() {
            return "ToSpotDetail(actionId=" + getActionId() + "){"
                    + "spot=" + getSpot()
                    + ", from=" + getFrom()
                    + ", direction=" + getDirection()
                    + ", bottomSheetState=" + getBottomSheetState()
                    + ", arrivalTime=" + getArrivalTime()
                    + ", arrivalMinute=" + getArrivalMinute()
                    + ", myRouteResult=" + getMyRouteResult()
                    + "}";
        }
    }

    /**
     * Request for the folder edit screen; fromType is required and folderId optional.
     */
    public static class ToMyFolderEdit implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private; reached only through toMyFolderEdit.
         */
        private ToMyFolderEdit(@NonNull MyFolderEditFromType fromType) {
            // Failing here keeps fromType present and non-null, so getArguments needs no default
            // for it.
            if (fromType == null) {
                throw new IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fromType", fromType);
        }

        /**
         * Null is stored as a present key, so equals treats it as different from an unset
         * folderId.
         */
        @NonNull
        public ToMyFolderEdit setFolderId(@Nullable String folderId) {
            this.arguments.put("folderId", folderId);
            return this;
        }

        /**
         * Replaces the required value, with the same null check as the constructor.
         */
        @NonNull
        public ToMyFolderEdit setFromType(@NonNull MyFolderEditFromType fromType) {
            if (fromType == null) {
                throw new IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fromType", fromType);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("folderId")) {
                String folderId = (String) arguments.get("folderId");
                __outBundle.putString("folderId", folderId);
            } else {
                __outBundle.putString("folderId", null);
            }
            if (arguments.containsKey("fromType")) {
                MyFolderEditFromType fromType = (MyFolderEditFromType) arguments.get("fromType");
                // Parcelable when the declared class implements it or the value is null; otherwise
                // Serializable; otherwise an exception.
                if (Parcelable.class.isAssignableFrom(MyFolderEditFromType.class) || fromType == null) {
                    __outBundle.putParcelable("fromType", Parcelable.class.cast(fromType));
                } else if (Serializable.class.isAssignableFrom(MyFolderEditFromType.class)) {
                    __outBundle.putSerializable("fromType", Serializable.class.cast(fromType));
                } else {
                    throw new UnsupportedOperationException(MyFolderEditFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        /**
         * Constant id of the folder edit action.
         */
        @Override
        public int getActionId() {
            return R.id.toMyFolderEdit;
        }

        /**
         * Null for both unset and explicitly null folderId.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getFolderId() {
            return (String) arguments.get("folderId");
        }

        /**
         * Never null, because both writers of this key reject null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MyFolderEditFromType getFromType() {
            return (MyFolderEditFromType) arguments.get("fromType");
        }

        /**
         * A request for a new folder made without setFolderId differs from one given
         * setFolderId(null), although both send the same Bundle.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMyFolderEdit that = (ToMyFolderEdit) object;
            if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                return false;
            }
            if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
                return false;
            }
            if (arguments.containsKey("fromType") != that.arguments.containsKey("fromType")) {
                return false;
            }
            if (getFromType() != null ? !getFromType().equals(that.getFromType()) : that.getFromType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * fromType is always non-null and always contributes its hashCode; an unset or null
         * folderId adds 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
            result = 31 * result + (getFromType() != null ? getFromType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints folderId as stored and the required fromType.
         */
        @Override
        public String toString() {
            return "ToMyFolderEdit(actionId=" + getActionId() + "){"
                    + "folderId=" + getFolderId()
                    + ", fromType=" + getFromType()
                    + "}";
        }
    }
}
