/*
 * Builds the navigation requests that leave the map screen, one per outgoing action. Static
 * factory methods return NavDirections objects, each tied to a single action id from R.id. Most
 * builders keep only the arguments their setters receive in a private HashMap keyed by argument
 * name. getArguments turns that map into a new Bundle when navigation runs, filling in a default
 * for each optional key that was never set. Required arguments enter through the factory and the
 * constructor, both of which reject null. Typed getters, equals, hashCode and toString all read
 * back from the same map.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.my.LanraZo;
import com.sysazo.local.bike.data.route.result.RouteResultFromType;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.data.touringroad.TouringRoadItem;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam;
import com.sysazo.local.bike.presentation.category.CategorySearchParam;
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType;
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderTabType;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Every member is static and every factory call returns a fresh builder, so setters chained on one
 * result never leak into another request for the same action.
 */
public class ShowMapFragmentDirections {
    /**
     * Private, so the class serves only as a holder for the static factories and the nested
     * builders.
     */
    private ShowMapFragmentDirections() {
    }

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument set. This factory
     * and the next three take no parameters and have no setters, so they need no builder class.
     */
    public static NavDirections toDowngrade() {
        return new ActionOnlyNavDirections(R.id.toDowngrade);
    }

    public static NavDirections toPublishedRidersRouteList() {
        return new ActionOnlyNavDirections(R.id.toPublishedRidersRouteList);
    }

    public static NavDirections toMapDebugPage() {
        return new ActionOnlyNavDirections(R.id.toMapDebugPage);
    }

    public static NavDirections toWholeRouteMap() {
        return new ActionOnlyNavDirections(R.id.toWholeRouteMap);
    }

    /**
     * Starts with an empty argument map; setters chained on the returned object take effect
     * because getArguments reads the map only when navigation asks for it.
     */
    public static ToFenmeTiaTop toFenmeTiaTop() {
        return new ToFenmeTiaTop();
    }

    public static ToCategory toCategory() {
        return new ToCategory();
    }

    /**
     * categorySearchParam is required: the ToCategoryTop constructor throws
     * IllegalArgumentException on null. Passing null therefore fails here, at the call site,
     * rather than later during navigation.
     */
    public static ToCategoryTop toCategoryTop(CategorySearchParam categorySearchParam) {
        return new ToCategoryTop(categorySearchParam);
    }

    /**
     * Fails fast with IllegalArgumentException when touringRoadItem is null, because the
     * constructor checks it before storing it.
     */
    public static ToTouringRoadDetail toTouringRoadDetail(TouringRoadItem touringRoadItem) {
        return new ToTouringRoadDetail(touringRoadItem);
    }

    /**
     * Only param is required here. The optional from value is added later with setFrom, and
     * getArguments supplies a default when it is left out.
     */
    public static ToRouteSearchResult toRouteSearchResult(RouteSearchParam param) {
        return new ToRouteSearchResult(param);
    }

    /**
     * The returned builder has a single optional flag, so calling navigate with it unchanged sends
     * the default value.
     */
    public static ToTrafficMap toTrafficMap() {
        return new ToTrafficMap();
    }

    public static ToGroupDriveTop toGroupDriveTop() {
        return new ToGroupDriveTop();
    }

    /**
     * Both arguments of the returned builder are optional, and neither is checked for null.
     */
    public static ToGroupDetail toGroupDetail() {
        return new ToGroupDetail();
    }

    /**
     * All three member-page arguments are optional. Their defaults appear only in the Bundle from
     * getArguments, not through the getters.
     */
    public static ToMember toMember() {
        return new ToMember();
    }

    /**
     * url and title start unset, and getArguments sends null for each until a setter supplies a
     * value.
     */
    public static ToWebView toWebView() {
        return new ToWebView();
    }

    public static ToMapMenu toMapMenu() {
        return new ToMapMenu();
    }

    public static ToMyPage toMyPage() {
        return new ToMyPage();
    }

    /**
     * The returned builder shares the single isShowMainMenu flag, with a default of true, used by
     * several other destinations.
     */
    public static ToUserLocationStore toUserLocationStore() {
        return new ToUserLocationStore();
    }

    public static ToUserLocationSetting toUserLocationSetting() {
        return new ToUserLocationSetting();
    }

    /**
     * The returned builder defaults isShowMainMenu to false and tabType to ALL when neither setter
     * is called.
     */
    public static ToMyFolder toMyFolder() {
        return new ToMyFolder();
    }

    /**
     * lanraZo is required; null is rejected by the constructor.
     */
    public static ToLanraZoEdit toLanraZoEdit(LanraZo lanraZo) {
        return new ToLanraZoEdit(lanraZo);
    }

    /**
     * type is required and checked for null in the ToMyArea constructor; isShowMainMenu stays
     * optional.
     */
    public static ToMyArea toMyArea(MyAreaType type) {
        return new ToMyArea(type);
    }

    /**
     * spot is the one required argument. The other six arguments of ToSpotDetail are optional
     * setters with defaults written by getArguments.
     */
    public static ToSpotDetail toSpotDetail(Spot spot) {
        return new ToSpotDetail(spot);
    }

    /**
     * Both arguments are optional here, but their setters reject null. Leaving a value out is the
     * only way to get its default.
     */
    public static ToMemberCourseIntroductionPage toMemberCourseIntroductionPage() {
        return new ToMemberCourseIntroductionPage();
    }

    /**
     * Carries two optional flags: isShowMainMenu, which defaults to true, and isVoiceInput, which
     * defaults to false. Both keys are always written to the Bundle.
     */
    public static class ToFenmeTiaTop implements NavDirections {
        /**
         * Raw HashMap from argument name to boxed value; the raw type is why each setter
         * suppresses unchecked warnings. A key is present only after its setter has run, and
         * equals treats that presence as part of identity.
         */
        private final HashMap arguments = new HashMap();

        private ToFenmeTiaTop() {
        }

        /**
         * Autoboxes the flag into the map and returns this for chaining. A second call overwrites
         * the first value instead of adding a new entry.
         */
        @SuppressWarnings("unchecked")
        public ToFenmeTiaTop setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToFenmeTiaTop setIsVoiceInput(boolean isVoiceInput) {
            this.arguments.put("isVoiceInput", isVoiceInput);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toFenmeTiaTop;
        }

        /**
         * Builds a new Bundle on each call. Example: after only setIsVoiceInput(true), the Bundle
         * holds isShowMainMenu=true from the default and isVoiceInput=true from the map.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                // The unboxing cast cannot fail, because only setIsShowMainMenu writes this key
                // and it always stores a Boolean.
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("isVoiceInput")) {
                boolean isVoiceInput = (boolean) arguments.get("isVoiceInput");
                __result.putBoolean("isVoiceInput", isVoiceInput);
            } else {
                __result.putBoolean("isVoiceInput", false);
            }
            return __result;
        }

        /**
         * This reads the map and falls back to the default used in getArguments when no setter has
         * stored a value.
         */
        public boolean getIsShowMainMenu() {
            if (!arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        /**
         * Its default of false matches the one getArguments writes, so the getter and the Bundle
         * agree whether or not the setter ran.
         */
        public boolean getIsVoiceInput() {
            if (!arguments.containsKey("isVoiceInput")) {
                return false;
            }
            return (boolean) arguments.get("isVoiceInput");
        }

        /**
         * Checks key presence before each value. A builder with setIsShowMainMenu(true) is
         * therefore not equal to a fresh one, even though both report true and build identical
         * Bundles.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Requires the exact same class, so any other NavDirections type is never equal, even
            // one with the same action id.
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
            // getActionId returns a fixed constant for the class, so once the class check above
            // has passed, this comparison cannot fail.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Hashes the getter values and not key presence, so the set-versus-defaulted pairs that
         * equals tells apart still share a hash, which equals allows. Fresh instance: 1 → 31·1+1 =
         * 32 → 31·32+0 = 992 → 31·992 + actionId = 30752 + actionId, wrapping silently on int
         * overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getIsVoiceInput() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The output looks like "ToFenmeTiaTop(actionId=<id>){isShowMainMenu=true,
            // isVoiceInput=false}", with fields in the same order as in hashCode.
            return "ToFenmeTiaTop(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", isVoiceInput=" + getIsVoiceInput()
                    + "}";
        }
    }

    /**
     * Carries one optional flag, isFixedCenterPosition, which defaults to false in both the getter
     * and the Bundle.
     */
    public static class ToCategory implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToCategory() {
        }

        /**
         * Stores the flag boxed and returns this. Calling it with false still adds the key, and
         * that changes equality compared with a fresh builder.
         */
        @SuppressWarnings("unchecked")
        public ToCategory setIsFixedCenterPosition(boolean isFixedCenterPosition) {
            this.arguments.put("isFixedCenterPosition", isFixedCenterPosition);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toCategory;
        }

        /**
         * Always writes isFixedCenterPosition, using the stored value when the setter ran and
         * false otherwise.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isFixedCenterPosition")) {
                boolean isFixedCenterPosition = (boolean) arguments.get("isFixedCenterPosition");
                __result.putBoolean("isFixedCenterPosition", isFixedCenterPosition);
            } else {
                __result.putBoolean("isFixedCenterPosition", false);
            }
            return __result;
        }

        /**
         * Reports false when the key is absent, the same default getArguments uses.
         */
        public boolean getIsFixedCenterPosition() {
            if (!arguments.containsKey("isFixedCenterPosition")) {
                return false;
            }
            return (boolean) arguments.get("isFixedCenterPosition");
        }

        /**
         * Unequal to a fresh builder after any call to setIsFixedCenterPosition, even
         * setIsFixedCenterPosition(false), because key presence is compared first.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCategory that = (ToCategory) object;
            if (arguments.containsKey("isFixedCenterPosition") != that.arguments.containsKey("isFixedCenterPosition")) {
                return false;
            }
            if (getIsFixedCenterPosition() != that.getIsFixedCenterPosition()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Fresh instance: 31·1+0 = 31, then 31·31 + actionId = 961 + actionId. With the flag set
         * to true, the result is 31·32 + actionId = 992 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsFixedCenterPosition() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the effective value from the getter, so an unset flag shows as false.
         */
        @Override
        public String toString() {
            return "ToCategory(actionId=" + getActionId() + "){"
                    + "isFixedCenterPosition=" + getIsFixedCenterPosition()
                    + "}";
        }
    }

    /**
     * Holds a required categorySearchParam and an optional isShowMainMenu flag that defaults to
     * true.
     */
    public static class ToCategoryTop implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the required argument at construction. The key is therefore present in every
         * instance, and the containsKey branch in getArguments is always taken for it.
         */
        @SuppressWarnings("unchecked")
        private ToCategoryTop(CategorySearchParam categorySearchParam) {
            if (categorySearchParam == null) {
                throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categorySearchParam", categorySearchParam);
        }

        /**
         * Replaces the stored parameter and keeps the same null check as the constructor, so the
         * value in the map stays non-null.
         */
        @SuppressWarnings("unchecked")
        public ToCategoryTop setCategorySearchParam(CategorySearchParam categorySearchParam) {
            if (categorySearchParam == null) {
                throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categorySearchParam", categorySearchParam);
            return this;
        }

        /**
         * Optional flag. Unset, it appears as true in the Bundle and from getIsShowMainMenu.
         */
        @SuppressWarnings("unchecked")
        public ToCategoryTop setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toCategoryTop;
        }

        /**
         * Writes isShowMainMenu first, then categorySearchParam; insertion order does not matter
         * for Bundle lookups by key.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("categorySearchParam")) {
                CategorySearchParam categorySearchParam = (CategorySearchParam) arguments.get("categorySearchParam");
                // The branch is chosen from the declared class, not the runtime object. A
                // Parcelable type goes through putParcelable, and failing that a Serializable type
                // goes through putSerializable. A null value also takes the putParcelable branch,
                // which stores null under the key.
                if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || categorySearchParam == null) {
                    __result.putParcelable("categorySearchParam", Parcelable.class.cast(categorySearchParam));
                } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
                    __result.putSerializable("categorySearchParam", Serializable.class.cast(categorySearchParam));
                } else {
                    // Reached only when CategorySearchParam is neither Parcelable nor
                    // Serializable. In that case every call to getArguments throws, at navigation
                    // time rather than at construction.
                    throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public boolean getIsShowMainMenu() {
            if (!arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        /**
         * Never returns null, because both the constructor and the setter reject null before
         * storing.
         */
        public CategorySearchParam getCategorySearchParam() {
            return (CategorySearchParam) arguments.get("categorySearchParam");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCategoryTop that = (ToCategoryTop) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("categorySearchParam") != that.arguments.containsKey("categorySearchParam")) {
                return false;
            }
            // Null-safe value comparison that delegates to CategorySearchParam.equals. Two
            // builders holding distinct but equal parameter objects therefore compare equal.
            if (getCategorySearchParam() != null ? !getCategorySearchParam().equals(that.getCategorySearchParam()) : that.getCategorySearchParam() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            // Uses 0 for a null parameter; given the non-null invariant, the parameter's own
            // hashCode is always used in practice.
            result = 31 * result + (getCategorySearchParam() != null ? getCategorySearchParam().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToCategoryTop(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", categorySearchParam=" + getCategorySearchParam()
                    + "}";
        }
    }

    /**
     * Carries only the required touringRoadItem. getArguments writes just that one key and no
     * defaults.
     */
    public static class ToTouringRoadDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing, so getTouringRoadItem never returns null on any instance.
         */
        @SuppressWarnings("unchecked")
        private ToTouringRoadDetail(TouringRoadItem touringRoadItem) {
            if (touringRoadItem == null) {
                throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("touringRoadItem", touringRoadItem);
        }

        /**
         * Overwrites the item given to the factory, under the same null check.
         */
        @SuppressWarnings("unchecked")
        public ToTouringRoadDetail setTouringRoadItem(TouringRoadItem touringRoadItem) {
            if (touringRoadItem == null) {
                throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("touringRoadItem", touringRoadItem);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toTouringRoadDetail;
        }

        /**
         * The item always exists, so the Bundle always holds exactly one entry, written by
         * putParcelable or putSerializable depending on the declared type.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("touringRoadItem")) {
                TouringRoadItem touringRoadItem = (TouringRoadItem) arguments.get("touringRoadItem");
                if (Parcelable.class.isAssignableFrom(TouringRoadItem.class) || touringRoadItem == null) {
                    __result.putParcelable("touringRoadItem", Parcelable.class.cast(touringRoadItem));
                } else if (Serializable.class.isAssignableFrom(TouringRoadItem.class)) {
                    __result.putSerializable("touringRoadItem", Serializable.class.cast(touringRoadItem));
                } else {
                    throw new UnsupportedOperationException(TouringRoadItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Returns the stored object itself rather than a copy, since HashMap keeps references.
         */
        public TouringRoadItem getTouringRoadItem() {
            return (TouringRoadItem) arguments.get("touringRoadItem");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTouringRoadDetail that = (ToTouringRoadDetail) object;
            if (arguments.containsKey("touringRoadItem") != that.arguments.containsKey("touringRoadItem")) {
                return false;
            }
            if (getTouringRoadItem() != null ? !getTouringRoadItem().equals(that.getTouringRoadItem()) : that.getTouringRoadItem() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * With an item hash h, the result is 31·(31·1 + h) + actionId = 961 + 31·h + actionId, in
         * wrapping int arithmetic.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTouringRoadItem() != null ? getTouringRoadItem().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTouringRoadDetail(actionId=" + getActionId() + "){"
                    + "touringRoadItem=" + getTouringRoadItem()
                    + "}";
        }
    }

    /**
     * Holds a required param and an optional from value. from defaults to
     * RouteResultFromType.UNDEFINED, but only inside the Bundle.
     */
    public static class ToRouteSearchResult implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToRouteSearchResult(RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("param", param);
        }

        /**
         * Replaces param under the same non-null rule as the constructor.
         */
        @SuppressWarnings("unchecked")
        public ToRouteSearchResult setParam(RouteSearchParam param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("param", param);
            return this;
        }

        /**
         * Optional but never null. Leaving it unset yields UNDEFINED in the Bundle, while passing
         * null throws IllegalArgumentException.
         */
        @SuppressWarnings("unchecked")
        public ToRouteSearchResult setFrom(RouteResultFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchResult;
        }

        /**
         * Writes param, then from. The from key is always present in the result, either the stored
         * value or UNDEFINED.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("param")) {
                RouteSearchParam param = (RouteSearchParam) arguments.get("param");
                if (Parcelable.class.isAssignableFrom(RouteSearchParam.class) || param == null) {
                    __result.putParcelable("param", Parcelable.class.cast(param));
                } else if (Serializable.class.isAssignableFrom(RouteSearchParam.class)) {
                    __result.putSerializable("param", Serializable.class.cast(param));
                } else {
                    throw new UnsupportedOperationException(RouteSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The stored value is non-null here because setFrom rejects null, so the null
            // alternative in the branch below is never what selects putParcelable.
            if (arguments.containsKey("from")) {
                RouteResultFromType from = (RouteResultFromType) arguments.get("from");
                if (Parcelable.class.isAssignableFrom(RouteResultFromType.class) || from == null) {
                    __result.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(RouteResultFromType.class)) {
                    __result.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(RouteResultFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The fallback goes through putSerializable, so the receiving side finds a from
                // entry even when the caller never chose one.
                __result.putSerializable("from", RouteResultFromType.UNDEFINED);
            }
            return __result;
        }

        /**
         * Never null, for the same reason as the constructor check.
         */
        public RouteSearchParam getParam() {
            return (RouteSearchParam) arguments.get("param");
        }

        /**
         * Returns null when setFrom was never called. The UNDEFINED default exists only in the
         * Bundle built by getArguments.
         */
        public RouteResultFromType getFrom() {
            return (RouteResultFromType) arguments.get("from");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares param and then from, each by presence and then by value. A builder with
            // setFrom(UNDEFINED) is therefore not equal to one that left from unset.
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

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
            // Adds 0 for an unset from. Since getFrom then returns null, the unset case and an
            // explicit UNDEFINED usually hash differently.
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints from=null when setFrom was not called, even though navigation would send
         * UNDEFINED.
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
     * spot is required. from, direction, bottomSheetState, arrivalTime, arrivalMinute and
     * myRouteResult are optional, and getArguments writes all seven keys on every call.
     */
    public static class ToSpotDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToSpotDetail(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
        }

        /**
         * Replaces the spot and keeps the non-null rule.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setSpot(Spot spot) {
            if (spot == null) {
                throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spot", spot);
            return this;
        }

        /**
         * Null is rejected. Unset, the Bundle carries SpotDetailFromType.UNDEFINED while getFrom
         * returns null.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setFrom(SpotDetailFromType from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        /**
         * Stored as a boxed Float with no range check; negative values, NaN and infinities are all
         * accepted.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setDirection(float direction) {
            this.arguments.put("direction", direction);
            return this;
        }

        /**
         * Null is rejected. Unset, the Bundle carries BottomSheetStateParam.HALF_EXPANDED while
         * getBottomSheetState returns null.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setBottomSheetState(BottomSheetStateParam bottomSheetState) {
            if (bottomSheetState == null) {
                throw new IllegalArgumentException("Argument \"bottomSheetState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bottomSheetState", bottomSheetState);
            return this;
        }

        /**
         * Accepts null, unlike the other object setters here. The Date object itself is stored,
         * not a copy, so mutating it before getArguments changes what is sent.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setArrivalTime(Date arrivalTime) {
            this.arguments.put("arrivalTime", arrivalTime);
            return this;
        }

        /**
         * No range check; negative values pass through. Setting 0 matches the default in the
         * Bundle, but it still counts as set for equals.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setArrivalMinute(int arrivalMinute) {
            this.arguments.put("arrivalMinute", arrivalMinute);
            return this;
        }

        /**
         * Accepts null, which stores an explicit null key; equals treats that as different from
         * never calling the setter.
         */
        @SuppressWarnings("unchecked")
        public ToSpotDetail setMyRouteResult(MyRouteResult myRouteResult) {
            this.arguments.put("myRouteResult", myRouteResult);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toSpotDetail;
        }

        /**
         * Writes spot, from, direction, bottomSheetState, arrivalTime, arrivalMinute and
         * myRouteResult in that order. Every key is present in the result, some with null values.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("spot")) {
                Spot spot = (Spot) arguments.get("spot");
                // spot is non-null here because of the constructor check, so the declared type
                // alone picks between putParcelable and putSerializable.
                if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
                    __result.putParcelable("spot", Parcelable.class.cast(spot));
                } else if (Serializable.class.isAssignableFrom(Spot.class)) {
                    __result.putSerializable("spot", Serializable.class.cast(spot));
                } else {
                    throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("from")) {
                SpotDetailFromType from = (SpotDetailFromType) arguments.get("from");
                if (Parcelable.class.isAssignableFrom(SpotDetailFromType.class) || from == null) {
                    __result.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(SpotDetailFromType.class)) {
                    __result.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(SpotDetailFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default goes through putSerializable, so the receiver always finds a from
                // entry.
                __result.putSerializable("from", SpotDetailFromType.UNDEFINED);
            }
            if (arguments.containsKey("direction")) {
                // The unboxing cast is safe because only setDirection writes this key, always with
                // a Float.
                float direction = (float) arguments.get("direction");
                __result.putFloat("direction", direction);
            } else {
                // Unset direction is sent as 0F, the same value getDirection reports.
                __result.putFloat("direction", 0F);
            }
            if (arguments.containsKey("bottomSheetState")) {
                BottomSheetStateParam bottomSheetState = (BottomSheetStateParam) arguments.get("bottomSheetState");
                if (Parcelable.class.isAssignableFrom(BottomSheetStateParam.class) || bottomSheetState == null) {
                    __result.putParcelable("bottomSheetState", Parcelable.class.cast(bottomSheetState));
                } else if (Serializable.class.isAssignableFrom(BottomSheetStateParam.class)) {
                    __result.putSerializable("bottomSheetState", Serializable.class.cast(bottomSheetState));
                } else {
                    throw new UnsupportedOperationException(BottomSheetStateParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The receiving side gets HALF_EXPANDED when no sheet state was chosen.
                __result.putSerializable("bottomSheetState", BottomSheetStateParam.HALF_EXPANDED);
            }
            if (arguments.containsKey("arrivalTime")) {
                Date arrivalTime = (Date) arguments.get("arrivalTime");
                // java.util.Date implements Serializable and not Parcelable. A non-null date
                // therefore takes the putSerializable branch, while an explicit null takes
                // putParcelable and stores null.
                if (Parcelable.class.isAssignableFrom(Date.class) || arrivalTime == null) {
                    __result.putParcelable("arrivalTime", Parcelable.class.cast(arrivalTime));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    __result.putSerializable("arrivalTime", Serializable.class.cast(arrivalTime));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset arrivalTime still creates the key, holding null, so the receiver sees the
                // key present with no value.
                __result.putSerializable("arrivalTime", null);
            }
            if (arguments.containsKey("arrivalMinute")) {
                // The unboxing cast is safe because only setArrivalMinute stores this key, always
                // as an Integer.
                int arrivalMinute = (int) arguments.get("arrivalMinute");
                __result.putInt("arrivalMinute", arrivalMinute);
            } else {
                __result.putInt("arrivalMinute", 0);
            }
            // An explicit null from setMyRouteResult(null) takes the putParcelable branch and
            // stores null, the same Bundle content as the unset default below.
            if (arguments.containsKey("myRouteResult")) {
                MyRouteResult myRouteResult = (MyRouteResult) arguments.get("myRouteResult");
                if (Parcelable.class.isAssignableFrom(MyRouteResult.class) || myRouteResult == null) {
                    __result.putParcelable("myRouteResult", Parcelable.class.cast(myRouteResult));
                } else if (Serializable.class.isAssignableFrom(MyRouteResult.class)) {
                    __result.putSerializable("myRouteResult", Serializable.class.cast(myRouteResult));
                } else {
                    throw new UnsupportedOperationException(MyRouteResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Like arrivalTime, an unset myRouteResult still produces a key with a null value.
                __result.putSerializable("myRouteResult", null);
            }
            return __result;
        }

        public Spot getSpot() {
            return (Spot) arguments.get("spot");
        }

        /**
         * Returns null when unset, although the Bundle would carry UNDEFINED.
         */
        public SpotDetailFromType getFrom() {
            return (SpotDetailFromType) arguments.get("from");
        }

        /**
         * Falls back to 0F, matching the default written by getArguments.
         */
        public float getDirection() {
            if (!arguments.containsKey("direction")) {
                return 0F;
            }
            return (float) arguments.get("direction");
        }

        /**
         * Returns null when unset, although the Bundle would carry HALF_EXPANDED.
         */
        public BottomSheetStateParam getBottomSheetState() {
            return (BottomSheetStateParam) arguments.get("bottomSheetState");
        }

        /**
         * Returns null both when never set and when set to null; only equals, through key
         * presence, tells those cases apart.
         */
        public Date getArrivalTime() {
            return (Date) arguments.get("arrivalTime");
        }

        /**
         * Returns 0 when unset, the same value getArguments writes.
         */
        public int getArrivalMinute() {
            if (!arguments.containsKey("arrivalMinute")) {
                return 0;
            }
            return (int) arguments.get("arrivalMinute");
        }

        public MyRouteResult getMyRouteResult() {
            return (MyRouteResult) arguments.get("myRouteResult");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Each of the seven arguments is compared by key presence and then by value, followed
            // by the action id. Any difference in which setters were called makes two builders
            // unequal.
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
            // Float.compare, unlike ==, treats NaN as equal to NaN and 0F as different from -0F.
            // This matches the floatToIntBits term in hashCode, so equal builders always hash
            // alike.
            if (Float.compare(that.getDirection(), getDirection()) != 0) {
                return false;
            }
            if (arguments.containsKey("bottomSheetState") != that.arguments.containsKey("bottomSheetState")) {
                return false;
            }
            // Null-safe comparison of the sheet state. Unset gives null from the getter on both
            // sides and passes if presence also matched above.
            if (getBottomSheetState() != null ? !getBottomSheetState().equals(that.getBottomSheetState()) : that.getBottomSheetState() != null) {
                return false;
            }
            if (arguments.containsKey("arrivalTime") != that.arguments.containsKey("arrivalTime")) {
                return false;
            }
            // Date.equals compares the millisecond instants, so distinct Date objects for the same
            // moment count as equal.
            if (getArrivalTime() != null ? !getArrivalTime().equals(that.getArrivalTime()) : that.getArrivalTime() != null) {
                return false;
            }
            if (arguments.containsKey("arrivalMinute") != that.arguments.containsKey("arrivalMinute")) {
                return false;
            }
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
         * Folds the seven values in the same order as equals and then adds the action id, each
         * step as result·31 + term with int overflow wrapping.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            // floatToIntBits(0F) is 0, while floatToIntBits(-0F) is Integer.MIN_VALUE, so the two
            // zeros hash differently. The (int) cast changes nothing.
            result = 31 * result + (int) (Float.floatToIntBits(getDirection()));
            result = 31 * result + (getBottomSheetState() != null ? getBottomSheetState().hashCode() : 0);
            result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
            // Adds arrivalMinute directly; for example, a minute of 15 contributes 15 before the
            // next multiply by 31.
            result = 31 * result + (int) (getArrivalMinute());
            result = 31 * result + (getMyRouteResult() != null ? getMyRouteResult().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Uses the getters, so unset from and bottomSheetState print as null rather than their
         * Bundle defaults, and a Date prints through its own toString.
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
     * Carries only isShowMainMenu, which defaults to true.
     */
    public static class ToTrafficMap implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToTrafficMap() {
        }

        /**
         * Stores the flag and returns this; setting true still counts as set for equals.
         */
        @SuppressWarnings("unchecked")
        public ToTrafficMap setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toTrafficMap;
        }

        /**
         * Always writes isShowMainMenu, either the stored flag or true.
         */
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
            if (!arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        /**
         * Presence of isShowMainMenu is compared before its value, so an explicit true differs
         * from the unset default.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTrafficMap that = (ToTrafficMap) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Fresh instance: 31·1+1 = 32, then 31·32 + actionId = 992 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTrafficMap(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * Carries isShowMainMenu, which defaults to true, and inviteCode, which defaults to null. The
     * setter does not check inviteCode.
     */
    public static class ToGroupDriveTop implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToGroupDriveTop() {
        }

        @SuppressWarnings("unchecked")
        public ToGroupDriveTop setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Accepts null and empty strings as given. An explicit null builds the same Bundle as
         * leaving it unset but makes equals differ.
         */
        @SuppressWarnings("unchecked")
        public ToGroupDriveTop setInviteCode(String inviteCode) {
            this.arguments.put("inviteCode", inviteCode);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toGroupDriveTop;
        }

        /**
         * Writes both keys; inviteCode is present as null when never set.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("inviteCode")) {
                String inviteCode = (String) arguments.get("inviteCode");
                __result.putString("inviteCode", inviteCode);
            } else {
                __result.putString("inviteCode", null);
            }
            return __result;
        }

        public boolean getIsShowMainMenu() {
            if (!arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        /**
         * Returns null both when unset and when explicitly set to null.
         */
        public String getInviteCode() {
            return (String) arguments.get("inviteCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares isShowMainMenu and then inviteCode, each by presence and value, then the
            // action id.
            ToGroupDriveTop that = (ToGroupDriveTop) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("inviteCode") != that.arguments.containsKey("inviteCode")) {
                return false;
            }
            if (getInviteCode() != null ? !getInviteCode().equals(that.getInviteCode()) : that.getInviteCode() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            // Uses String.hashCode for a code and 0 for null, so the unset and explicit-null cases
            // hash alike.
            result = 31 * result + (getInviteCode() != null ? getInviteCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToGroupDriveTop(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", inviteCode=" + getInviteCode()
                    + "}";
        }
    }

    /**
     * Carries isFirstShow, which defaults to false, and groupCode, which defaults to null.
     */
    public static class ToGroupDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToGroupDetail() {
        }

        /**
         * Stores the flag boxed and returns this for chaining.
         */
        @SuppressWarnings("unchecked")
        public ToGroupDetail setIsFirstShow(boolean isFirstShow) {
            this.arguments.put("isFirstShow", isFirstShow);
            return this;
        }

        /**
         * Accepts any string including null, without validation.
         */
        @SuppressWarnings("unchecked")
        public ToGroupDetail setGroupCode(String groupCode) {
            this.arguments.put("groupCode", groupCode);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toGroupDetail;
        }

        /**
         * Writes isFirstShow and groupCode on every call, using false and null as fallbacks.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isFirstShow")) {
                boolean isFirstShow = (boolean) arguments.get("isFirstShow");
                __result.putBoolean("isFirstShow", isFirstShow);
            } else {
                __result.putBoolean("isFirstShow", false);
            }
            if (arguments.containsKey("groupCode")) {
                String groupCode = (String) arguments.get("groupCode");
                __result.putString("groupCode", groupCode);
            } else {
                __result.putString("groupCode", null);
            }
            return __result;
        }

        /**
         * Falls back to false, matching getArguments.
         */
        public boolean getIsFirstShow() {
            if (!arguments.containsKey("isFirstShow")) {
                return false;
            }
            return (boolean) arguments.get("isFirstShow");
        }

        public String getGroupCode() {
            return (String) arguments.get("groupCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Two builders differ if one called setGroupCode(null) and the other never called it,
            // even though their Bundles match.
            ToGroupDetail that = (ToGroupDetail) object;
            if (arguments.containsKey("isFirstShow") != that.arguments.containsKey("isFirstShow")) {
                return false;
            }
            if (getIsFirstShow() != that.getIsFirstShow()) {
                return false;
            }
            if (arguments.containsKey("groupCode") != that.arguments.containsKey("groupCode")) {
                return false;
            }
            if (getGroupCode() != null ? !getGroupCode().equals(that.getGroupCode()) : that.getGroupCode() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Fresh instance: 31·1+0 = 31, then 31·31+0 = 961, then 31·961 + actionId = 29791 +
            // actionId.
            result = 31 * result + (getIsFirstShow() ? 1 : 0);
            result = 31 * result + (getGroupCode() != null ? getGroupCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToGroupDetail(actionId=" + getActionId() + "){"
                    + "isFirstShow=" + getIsFirstShow()
                    + ", groupCode=" + getGroupCode()
                    + "}";
        }
    }

    /**
     * Carries three optional values, each rejected when null: memberPageTab, which defaults to
     * MEMBER, memberPageFlow, which defaults to MEMBER_INFO, and memberPageInductionType, which
     * defaults to NONE.
     */
    public static class ToMember implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMember() {
        }

        /**
         * Null throws IllegalArgumentException, so the only way to get MEMBER is to pass it or
         * leave this unset.
         */
        @SuppressWarnings("unchecked")
        public ToMember setMemberPageTab(MemberPageTab memberPageTab) {
            if (memberPageTab == null) {
                throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageTab", memberPageTab);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToMember setMemberPageFlow(MemberPageFlow memberPageFlow) {
            if (memberPageFlow == null) {
                throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageFlow", memberPageFlow);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToMember setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType == null) {
                throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("memberPageInductionType", memberPageInductionType);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toMember;
        }

        /**
         * Writes all three keys. A key that was never set receives its default through
         * putSerializable, so the receiver always finds a value for each.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("memberPageTab")) {
                MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
                // The stored value cannot be null because the setter checks, so the declared type
                // alone chooses putParcelable or putSerializable.
                if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                    __result.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
                } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                    __result.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
                } else {
                    throw new UnsupportedOperationException(MemberPageTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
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
                __result.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
            }
            return __result;
        }

        /**
         * These three getters return null for any argument never set, not the Bundle default.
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
            // Compares tab, flow and induction type in order, each by key presence and then by
            // value.
            ToMember that = (ToMember) object;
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Unset values add 0. Because the getters return null, the Bundle defaults do not take
            // part in the hash.
            result = 31 * result + (getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0);
            result = 31 * result + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0);
            result = 31 * result + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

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
     * Carries isShowMainMenu and two optional strings, url and title, both sent as null when
     * unset.
     */
    public static class ToWebView implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToWebView() {
        }

        @SuppressWarnings("unchecked")
        public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Stores the string as given, with no format check and null allowed.
         */
        @SuppressWarnings("unchecked")
        public ToWebView setUrl(String url) {
            this.arguments.put("url", url);
            return this;
        }

        /**
         * Like setUrl, accepts null and returns this for chaining.
         */
        @SuppressWarnings("unchecked")
        public ToWebView setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        /**
         * Always writes isShowMainMenu, url and title, so the receiver sees all three keys even
         * when none were set.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // This destination defaults isShowMainMenu to false, unlike ToFenmeTiaTop,
                // ToTrafficMap, ToMapMenu and most of the others.
                __result.putBoolean("isShowMainMenu", false);
            }
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            } else {
                __result.putString("url", null);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            } else {
                __result.putString("title", null);
            }
            return __result;
        }

        /**
         * Falls back to false, matching this destination's Bundle default.
         */
        public boolean getIsShowMainMenu() {
            if (!arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        public String getUrl() {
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
            // Compares the flag, url and title by presence and then value, so setTitle(null) makes
            // a builder unequal to a fresh one.
            ToWebView that = (ToWebView) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the flag as 1 or 0, then the two strings through String.hashCode or 0, then
            // the action id.
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToWebView(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", url=" + getUrl()
                    + ", title=" + getTitle()
                    + "}";
        }
    }

    /**
     * Carries only isShowMainMenu, which defaults to true.
     */
    public static class ToMapMenu implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMapMenu() {
        }

        @SuppressWarnings("unchecked")
        public ToMapMenu setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toMapMenu;
        }

        /**
         * Writes the stored flag, or true when setIsShowMainMenu was never called.
         */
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
            if (!arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Presence of the flag is compared first, so setIsShowMainMenu(true) makes the builder
            // unequal to an unset one.
            ToMapMenu that = (ToMapMenu) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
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
            return "ToMapMenu(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * Carries only isShowMainMenu, which defaults to true.
     */
    public static class ToMyPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMyPage() {
        }

        @SuppressWarnings("unchecked")
        public ToMyPage setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toMyPage;
        }

        /**
         * Writes isShowMainMenu on every call, falling back to true.
         */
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
            if (!arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The builders are equal only when both set the flag to the same value or both left it
            // unset.
            ToMyPage that = (ToMyPage) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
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
            return "ToMyPage(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * Carries only isShowMainMenu, which defaults to true.
     */
    public static class ToUserLocationStore implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToUserLocationStore() {
        }

        @SuppressWarnings("unchecked")
        public ToUserLocationStore setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toUserLocationStore;
        }

        /**
         * Writes the flag or its default of true, and nothing else.
         */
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
            if (!arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToUserLocationStore that = (ToUserLocationStore) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Fresh or explicitly true: 31·1+1 = 32, then 992 + actionId. Explicitly false: 31 +
            // 31·31 = 961, then 961 + actionId.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToUserLocationStore(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * Carries only isShowMainMenu, which defaults to true.
     */
    public static class ToUserLocationSetting implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToUserLocationSetting() {
        }

        @SuppressWarnings("unchecked")
        public ToUserLocationSetting setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toUserLocationSetting;
        }

        /**
         * Writes the stored flag, or true when it was not set.
         */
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
            if (!arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares presence and value of the single flag, then the action id.
            ToUserLocationSetting that = (ToUserLocationSetting) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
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
            return "ToUserLocationSetting(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }

    /**
     * Carries isShowMainMenu, which defaults to false here, and tabType, which defaults to ALL and
     * whose setter rejects null.
     */
    public static class ToMyFolder implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMyFolder() {
        }

        @SuppressWarnings("unchecked")
        public ToMyFolder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Null is rejected, so the ALL default is reached only by leaving this unset or passing it
         * explicitly.
         */
        @SuppressWarnings("unchecked")
        public ToMyFolder setTabType(MyFolderTabType tabType) {
            if (tabType == null) {
                throw new IllegalArgumentException("Argument \"tabType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tabType", tabType);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toMyFolder;
        }

        /**
         * Writes isShowMainMenu and then tabType; an unset tabType becomes ALL through
         * putSerializable.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", false);
            }
            if (arguments.containsKey("tabType")) {
                MyFolderTabType tabType = (MyFolderTabType) arguments.get("tabType");
                if (Parcelable.class.isAssignableFrom(MyFolderTabType.class) || tabType == null) {
                    __result.putParcelable("tabType", Parcelable.class.cast(tabType));
                } else if (Serializable.class.isAssignableFrom(MyFolderTabType.class)) {
                    __result.putSerializable("tabType", Serializable.class.cast(tabType));
                } else {
                    throw new UnsupportedOperationException(MyFolderTabType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("tabType", MyFolderTabType.ALL);
            }
            return __result;
        }

        /**
         * Falls back to false, the same default getArguments uses for this destination.
         */
        public boolean getIsShowMainMenu() {
            if (!arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        /**
         * Returns null when setTabType was never called, while the Bundle would carry ALL.
         */
        public MyFolderTabType getTabType() {
            return (MyFolderTabType) arguments.get("tabType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // A builder with setTabType(ALL) is not equal to one that left tabType unset, even
            // though both send ALL.
            ToMyFolder that = (ToMyFolder) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("tabType") != that.arguments.containsKey("tabType")) {
                return false;
            }
            if (getTabType() != null ? !getTabType().equals(that.getTabType()) : that.getTabType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getTabType() != null ? getTabType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMyFolder(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", tabType=" + getTabType()
                    + "}";
        }
    }

    /**
     * These are directions for editing a spot. lanraZo is required and always present in the map.
     */
    public static class ToLanraZoEdit implements NavDirections {
        /**
         * Holds the single lanraZo argument under the key "lanraZo".
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing, so every instance has the key from the start.
         */
        @SuppressWarnings("unchecked")
        private ToLanraZoEdit(LanraZo lanraZo) {
            if (lanraZo == null) {
                throw new IllegalArgumentException("Argument \"lanraZo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lanraZo", lanraZo);
        }

        /**
         * Replaces the stored value and keeps the non-null rule.
         */
        @SuppressWarnings("unchecked")
        public ToLanraZoEdit setLanraZo(LanraZo lanraZo) {
            if (lanraZo == null) {
                throw new IllegalArgumentException("Argument \"lanraZo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lanraZo", lanraZo);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toLanraZoEdit;
        }

        /**
         * Writes only the lanraZo key, choosing putParcelable or putSerializable from the declared
         * type; there are no defaults to fill.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("lanraZo")) {
                LanraZo lanraZo = (LanraZo) arguments.get("lanraZo");
                if (Parcelable.class.isAssignableFrom(LanraZo.class) || lanraZo == null) {
                    __result.putParcelable("lanraZo", Parcelable.class.cast(lanraZo));
                } else if (Serializable.class.isAssignableFrom(LanraZo.class)) {
                    __result.putSerializable("lanraZo", Serializable.class.cast(lanraZo));
                } else {
                    throw new UnsupportedOperationException(LanraZo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Never null, given the checks in the constructor and the setter.
         */
        public LanraZo getLanraZo() {
            return (LanraZo) arguments.get("lanraZo");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLanraZoEdit that = (ToLanraZoEdit) object;
            if (arguments.containsKey("lanraZo") != that.arguments.containsKey("lanraZo")) {
                return false;
            }
            if (getLanraZo() != null ? !getLanraZo().equals(that.getLanraZo()) : that.getLanraZo() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a lanraZo hash h, the result is 961 + 31·h + actionId, computed with wrapping
            // int arithmetic.
            result = 31 * result + (getLanraZo() != null ? getLanraZo().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToLanraZoEdit(actionId=" + getActionId() + "){"
                    + "lanraZo=" + getLanraZo()
                    + "}";
        }
    }

    /**
     * type is required and stored at construction; isShowMainMenu is optional and defaults to
     * true.
     */
    public static class ToMyArea implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToMyArea(MyAreaType type) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
        }

        /**
         * Replaces type under the same non-null rule.
         */
        @SuppressWarnings("unchecked")
        public ToMyArea setType(MyAreaType type) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
            return this;
        }

        /**
         * Optional flag; the default of true applies in the getter and in the Bundle.
         */
        @SuppressWarnings("unchecked")
        public ToMyArea setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toMyArea;
        }

        /**
         * Writes isShowMainMenu first and then type. Since type is always stored, its branch is
         * always taken and there is no fallback for it.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("type")) {
                MyAreaType type = (MyAreaType) arguments.get("type");
                if (Parcelable.class.isAssignableFrom(MyAreaType.class) || type == null) {
                    __result.putParcelable("type", Parcelable.class.cast(type));
                } else if (Serializable.class.isAssignableFrom(MyAreaType.class)) {
                    __result.putSerializable("type", Serializable.class.cast(type));
                } else {
                    throw new UnsupportedOperationException(MyAreaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public MyAreaType getType() {
            return (MyAreaType) arguments.get("type");
        }

        public boolean getIsShowMainMenu() {
            if (!arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares the flag by presence and value, then type, then the action id.
            ToMyArea that = (ToMyArea) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The flag adds 1 or 0, type adds its own hashCode, and the action id comes last.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMyArea(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", type=" + getType()
                    + "}";
        }
    }

    /**
     * Carries courseType, which defaults to PRO, and inductionType, which defaults to NONE. Both
     * setters reject null.
     */
    public static class ToMemberCourseIntroductionPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMemberCourseIntroductionPage() {
        }

        /**
         * Null throws IllegalArgumentException. An unset courseType becomes PRO only in the
         * Bundle.
         */
        @SuppressWarnings("unchecked")
        public ToMemberCourseIntroductionPage setCourseType(MemberCoursePageType courseType) {
            if (courseType == null) {
                throw new IllegalArgumentException("Argument \"courseType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("courseType", courseType);
            return this;
        }

        /**
         * Null throws. Left unset, the Bundle carries NONE while getInductionType returns null.
         */
        @SuppressWarnings("unchecked")
        public ToMemberCourseIntroductionPage setInductionType(MemberPageInductionType inductionType) {
            if (inductionType == null) {
                throw new IllegalArgumentException("Argument \"inductionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("inductionType", inductionType);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toMemberCourseIntroductionPage;
        }

        /**
         * Writes both keys on every call. Each one holds the stored value or its default through
         * putSerializable.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("courseType")) {
                MemberCoursePageType courseType = (MemberCoursePageType) arguments.get("courseType");
                if (Parcelable.class.isAssignableFrom(MemberCoursePageType.class) || courseType == null) {
                    __result.putParcelable("courseType", Parcelable.class.cast(courseType));
                } else if (Serializable.class.isAssignableFrom(MemberCoursePageType.class)) {
                    __result.putSerializable("courseType", Serializable.class.cast(courseType));
                } else {
                    throw new UnsupportedOperationException(MemberCoursePageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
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
                __result.putSerializable("inductionType", MemberPageInductionType.NONE);
            }
            return __result;
        }

        /**
         * Returns null when unset, unlike the PRO value the Bundle would carry.
         */
        public MemberCoursePageType getCourseType() {
            return (MemberCoursePageType) arguments.get("courseType");
        }

        /**
         * Returns null when unset, unlike the NONE value the Bundle would carry.
         */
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
            // Explicitly passing a default, such as setCourseType(PRO), still makes the builder
            // unequal to an unset one.
            ToMemberCourseIntroductionPage that = (ToMemberCourseIntroductionPage) object;
            if (arguments.containsKey("courseType") != that.arguments.containsKey("courseType")) {
                return false;
            }
            if (getCourseType() != null ? !getCourseType().equals(that.getCourseType()) : that.getCourseType() != null) {
                return false;
            }
            if (arguments.containsKey("inductionType") != that.arguments.containsKey("inductionType")) {
                return false;
            }
            if (getInductionType() != null ? !getInductionType().equals(that.getInductionType()) : that.getInductionType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Unset values add 0 here because the getters return null, so the Bundle defaults
            // never enter the hash.
            result = 31 * result + (getCourseType() != null ? getCourseType().hashCode() : 0);
            result = 31 * result + (getInductionType() != null ? getInductionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMemberCourseIntroductionPage(actionId=" + getActionId() + "){"
                    + "courseType=" + getCourseType()
                    + ", inductionType=" + getInductionType()
                    + "}";
        }
    }
}
