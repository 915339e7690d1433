/*
 * Creates the two navigation actions toAddressSearch and toMapSelectSpot as NavDirections objects,
 * whose getActionId gives the action's resource id and whose getArguments builds the Bundle for
 * the destination. Each action keeps its arguments in a map keyed by name: required ones are set
 * through the factory, and optional ones through chained setters that return the same object.
 * Unset optional arguments are mostly written to the Bundle with a default or null value. Equality
 * and hashing cover each argument and the action id.
 */
package com.sysazo.local.bike.presentation.myarea;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.presentation.address.AddressRegisterType;
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType;

import java.io.Serializable;
import java.util.HashMap;

public class MyAreaFragmentDirections {
    /**
     * Private, so the class is reached only through its static factories.
     */
    private MyAreaFragmentDirections() {
    }

    /**
     * regist must be non-null or construction throws IllegalArgumentException; pageId is stored as
     * given, with no range check.
     */
    public static ToAddressSearch toAddressSearch(AddressRegisterType addressRegisterType, int pageId) {
        return new ToAddressSearch(addressRegisterType, pageId, 0);
    }

    /**
     * Starts with no arguments set; type and centerLocation get Bundle defaults unless set on the
     * returned object.
     */
    public static ToMapSelectSpot toMapSelectSpot() {
        return new ToMapSelectSpot(0);
    }

    public static class ToAddressSearch implements NavDirections {
        /**
         * Holds regist and pageId from construction; isShowMainMenu and word stay absent until
         * their setters run.
         */
        private final HashMap arguments;

        public ToAddressSearch(AddressRegisterType addressRegisterType, int pageId, int unused) {
            this(addressRegisterType, pageId);
        }

        private ToAddressSearch(AddressRegisterType addressRegisterType, int pageId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (addressRegisterType != null) {
                hashMap.put("regist", addressRegisterType);
                hashMap.put("pageId", Integer.valueOf(pageId));
                return;
            }
            throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToAddressSearch toAddressSearch = (ToAddressSearch) obj;
                // Presence and value are compared for isShowMainMenu, then presence for regist; an
                // unset isShowMainMenu is not equal to an explicit true.
                if (this.arguments.containsKey("isShowMainMenu") != toAddressSearch.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != toAddressSearch.getIsShowMainMenu() || this.arguments.containsKey("regist") != toAddressSearch.arguments.containsKey("regist")) {
                    return false;
                }
                if (getRegist() == null ? toAddressSearch.getRegist() == null : getRegist().equals(toAddressSearch.getRegist())) {
                    // With regist equal, the result also needs matching presence and values for
                    // pageId and word, and the same action id.
                    return this.arguments.containsKey("pageId") == toAddressSearch.arguments.containsKey("pageId") && getPageId() == toAddressSearch.getPageId() && this.arguments.containsKey("word") == toAddressSearch.arguments.containsKey("word") && (getWord() == null ? toAddressSearch.getWord() == null : getWord().equals(toAddressSearch.getWord())) && getActionId() == toAddressSearch.getActionId();
                }
                return false;
            }
            return false;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // Resource id of the navigation action; it also takes part in equals and hashCode.
            return R.id.toAddressSearch;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // isShowMainMenu is always written, as true when unset.
            if (this.arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                bundle.putBoolean("isShowMainMenu", true);
            }
            if (this.arguments.containsKey("regist")) {
                AddressRegisterType addressRegisterType = (AddressRegisterType) this.arguments.get("regist");
                // A Parcelable AddressRegisterType, or a null value, goes through putParcelable;
                // otherwise it is stored as Serializable, and a class that is neither throws
                // UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(AddressRegisterType.class) && addressRegisterType != null) {
                    if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
                        bundle.putSerializable("regist", Serializable.class.cast(addressRegisterType));
                    } else {
                        throw new UnsupportedOperationException(AddressRegisterType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("regist", Parcelable.class.cast(addressRegisterType));
                }
            }
            // The constructor always stores pageId, so this branch always writes it.
            if (this.arguments.containsKey("pageId")) {
                bundle.putInt("pageId", ((Integer) this.arguments.get("pageId")).intValue());
            }
            if (this.arguments.containsKey("word")) {
                bundle.putString("word", (String) this.arguments.get("word"));
            } else {
                // An unset word is written as an explicit null string rather than left out of the
                // Bundle.
                bundle.putString("word", null);
            }
            return bundle;
        }

        /**
         * Returns the default, true, when setIsShowMainMenu was never called.
         */
        public boolean getIsShowMainMenu() {
            return this.arguments.containsKey("isShowMainMenu") ? ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue() : true;
        }

        public int getPageId() {
            // Cannot meet a missing key, because the constructor always stores pageId and
            // setPageId only replaces it.
            return ((Integer) this.arguments.get("pageId")).intValue();
        }

        public AddressRegisterType getRegist() {
            return (AddressRegisterType) this.arguments.get("regist");
        }

        public String getWord() {
            // Returns null both when word is unset and after setWord(null); equals still tells
            // these apart by key presence.
            return (String) this.arguments.get("word");
        }

        @Override
        public int hashCode() {
            // Chains the fields with multiplier 31 in the order isShowMainMenu, regist, pageId,
            // word, action id; with isShowMainMenu unset, read as true, the first step is (1 + 31)
            // * 31 = 992, then regist's hash is added, that sum times 31 plus pageId, and so on.
            return (((((((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getRegist() != null ? getRegist().hashCode() : 0)) * 31) + getPageId()) * 31) + (getWord() != null ? getWord().hashCode() : 0)) * 31) + getActionId();
        }

        public ToAddressSearch setIsShowMainMenu(boolean isShowMainMenu) {
            // Sets the key explicitly, which makes this action unequal to an otherwise equal one
            // where it is unset.
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public ToAddressSearch setPageId(int pageId) {
            this.arguments.put("pageId", Integer.valueOf(pageId));
            return this;
        }

        public ToAddressSearch setRegist(AddressRegisterType addressRegisterType) {
            if (addressRegisterType != null) {
                this.arguments.put("regist", addressRegisterType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
        }

        public ToAddressSearch setWord(String word) {
            // Accepts null, storing the key with a null value, so getArguments writes null either
            // way.
            this.arguments.put("word", word);
            return this;
        }

        @Override
        public String toString() {
            return "ToAddressSearch(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", regist=" + getRegist() + ", pageId=" + getPageId() + ", word=" + getWord() + "}";
        }
    }

    public static class ToMapSelectSpot implements NavDirections {
        /**
         * Empty at construction; neither argument is required.
         */
        private final HashMap arguments;

        public ToMapSelectSpot(int unused) {
            this();
        }

        private ToMapSelectSpot() {
            this.arguments = new HashMap();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToMapSelectSpot toMapSelectSpot = (ToMapSelectSpot) obj;
                // Compares presence then value for type, then for centerLocation, then the action
                // id.
                if (this.arguments.containsKey("type") != toMapSelectSpot.arguments.containsKey("type")) {
                    return false;
                }
                if (getType() == null ? toMapSelectSpot.getType() == null : getType().equals(toMapSelectSpot.getType())) {
                    return this.arguments.containsKey("centerLocation") == toMapSelectSpot.arguments.containsKey("centerLocation") && (getCenterLocation() == null ? toMapSelectSpot.getCenterLocation() == null : getCenterLocation().equals(toMapSelectSpot.getCenterLocation())) && getActionId() == toMapSelectSpot.getActionId();
                }
                return false;
            }
            return false;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.toMapSelectSpot;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // When type was never set the Bundle gets MapSelectSpotType.SPOT, while getType still
            // returns null for the same object.
            if (this.arguments.containsKey("type")) {
                MapSelectSpotType mapSelectSpotType = (MapSelectSpotType) this.arguments.get("type");
                // Same Parcelable-first branching as regist: null or a Parcelable class uses
                // putParcelable, a Serializable class putSerializable, anything else
                // UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(MapSelectSpotType.class) && mapSelectSpotType != null) {
                    if (Serializable.class.isAssignableFrom(MapSelectSpotType.class)) {
                        bundle.putSerializable("type", Serializable.class.cast(mapSelectSpotType));
                    } else {
                        throw new UnsupportedOperationException(MapSelectSpotType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("type", Parcelable.class.cast(mapSelectSpotType));
                }
            } else {
                bundle.putSerializable("type", MapSelectSpotType.SPOT);
            }
            if (this.arguments.containsKey("centerLocation")) {
                Coord coord = (Coord) this.arguments.get("centerLocation");
                if (!Parcelable.class.isAssignableFrom(Coord.class) && coord != null) {
                    if (Serializable.class.isAssignableFrom(Coord.class)) {
                        bundle.putSerializable("centerLocation", Serializable.class.cast(coord));
                    } else {
                        throw new UnsupportedOperationException(Coord.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("centerLocation", Parcelable.class.cast(coord));
                }
            } else {
                // An unset centerLocation is written as an explicit null entry under its key.
                bundle.putSerializable("centerLocation", null);
            }
            return bundle;
        }

        public Coord getCenterLocation() {
            return (Coord) this.arguments.get("centerLocation");
        }

        public MapSelectSpotType getType() {
            // Returns null when unset; the SPOT default exists only in getArguments.
            return (MapSelectSpotType) this.arguments.get("type");
        }

        @Override
        public int hashCode() {
            // With nothing set the value is ((0 + 31) * 31 + 0) * 31 + actionId, that is 29791 +
            // actionId.
            return (((((getType() != null ? getType().hashCode() : 0) + 31) * 31) + (getCenterLocation() != null ? getCenterLocation().hashCode() : 0)) * 31) + getActionId();
        }

        public ToMapSelectSpot setCenterLocation(Coord coord) {
            // Accepts null; an explicit null makes the key present, which equals tells apart from
            // an unset one even though both Bundles carry null.
            this.arguments.put("centerLocation", coord);
            return this;
        }

        public ToMapSelectSpot setType(MapSelectSpotType mapSelectSpotType) {
            // Unlike setCenterLocation, null is rejected with IllegalArgumentException.
            if (mapSelectSpotType != null) {
                this.arguments.put("type", mapSelectSpotType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ToMapSelectSpot(actionId=" + getActionId() + "){type=" + getType() + ", centerLocation=" + getCenterLocation() + "}";
        }
    }
}
