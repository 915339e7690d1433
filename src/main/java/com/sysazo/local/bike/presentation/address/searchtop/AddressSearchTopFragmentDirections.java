/*
 * Builds the navigation action from the address search top screen to the lower address screen.
 * toAddressLower creates a ToAddressLower that holds param, regist and pageId in a map keyed by
 * argument name. Setters can change these and can set isShowMainMenu. getArguments turns the map
 * into the Bundle that goes with action id R.id.toAddressLower. equals and hashCode cover both the
 * arguments and the action id.
 */
package com.sysazo.local.bike.presentation.address.searchtop;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.address.AddressRegisterType;
import com.sysazo.local.bike.presentation.address.lower.AddressLowerParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class AddressSearchTopFragmentDirections {

    public static class ToAddressLower implements NavDirections {

        /**
         * Holds param, regist and pageId from construction onward; only its setter adds
         * isShowMainMenu.
         */
        private final HashMap arguments;

        /**
         * Checks param before regist, so when both are null the message names param. pageId is
         * stored only after both checks pass.
         */
        private ToAddressLower(AddressLowerParam addressLowerParam, AddressRegisterType addressRegisterType, int pageId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (addressLowerParam != null) {
                hashMap.put("param", addressLowerParam);
                if (addressRegisterType != null) {
                    hashMap.put("regist", addressRegisterType);
                    hashMap.put("pageId", Integer.valueOf(pageId));
                    return;
                }
                throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
        }

        /**
         * Compares the presence and value of isShowMainMenu, param, regist and pageId, then the
         * action id; param and regist are null-checked on both sides before equals is called.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToAddressLower toAddressLower = (ToAddressLower) obj;
            // The presence check matters because getIsShowMainMenu reports true for an absent key,
            // so an unset flag and an explicit true differ here.
            if (this.arguments.containsKey("isShowMainMenu") != toAddressLower.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != toAddressLower.getIsShowMainMenu() || this.arguments.containsKey("param") != toAddressLower.arguments.containsKey("param")) {
                return false;
            }
            if (getParam() != null) {
                if (!getParam().equals(toAddressLower.getParam())) {
                    return false;
                }
            } else if (toAddressLower.getParam() != null) {
                return false;
            }
            if (this.arguments.containsKey("regist") != toAddressLower.arguments.containsKey("regist")) {
                return false;
            }
            if (getRegist() != null) {
                if (!getRegist().equals(toAddressLower.getRegist())) {
                    return false;
                }
            } else if (toAddressLower.getRegist() != null) {
                return false;
            }
            // getPageId unboxes without a check, and every ToAddressLower holds pageId from its
            // constructor.
            if (this.arguments.containsKey("pageId") != toAddressLower.arguments.containsKey("pageId") || getPageId() != toAddressLower.getPageId() || getActionId() != toAddressLower.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * The same id for every instance, so equals and hashCode treat it as a constant part of
         * the action.
         */
        @Override
        public int getActionId() {
            return R.id.toAddressLower;
        }

        /**
         * Builds a fresh Bundle on each call. isShowMainMenu is written as true when unset, param
         * and regist go in as Parcelable or Serializable according to their type, and pageId goes
         * in as an int.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                bundle.putBoolean("isShowMainMenu", true);
            }
            if (this.arguments.containsKey("param")) {
                AddressLowerParam addressLowerParam = (AddressLowerParam) this.arguments.get("param");
                // A type that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException instead of being written.
                if (Parcelable.class.isAssignableFrom(AddressLowerParam.class) || addressLowerParam == null) {
                    bundle.putParcelable("param", Parcelable.class.cast(addressLowerParam));
                } else if (Serializable.class.isAssignableFrom(AddressLowerParam.class)) {
                    bundle.putSerializable("param", Serializable.class.cast(addressLowerParam));
                } else {
                    throw new UnsupportedOperationException(AddressLowerParam.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            if (this.arguments.containsKey("regist")) {
                AddressRegisterType addressRegisterType = (AddressRegisterType) this.arguments.get("regist");
                if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || addressRegisterType == null) {
                    bundle.putParcelable("regist", Parcelable.class.cast(addressRegisterType));
                } else if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
                    bundle.putSerializable("regist", Serializable.class.cast(addressRegisterType));
                } else {
                    throw new UnsupportedOperationException(AddressRegisterType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            if (this.arguments.containsKey("pageId")) {
                bundle.putInt("pageId", ((Integer) this.arguments.get("pageId")).intValue());
            }
            return bundle;
        }

        /**
         * Gives the default true until setIsShowMainMenu is called, as getArguments does. hashCode
         * and toString call this too.
         */
        public boolean getIsShowMainMenu() {
            if (!this.arguments.containsKey("isShowMainMenu")) {
                return true;
            }
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public int getPageId() {
            return ((Integer) this.arguments.get("pageId")).intValue();
        }

        public AddressLowerParam getParam() {
            return (AddressLowerParam) this.arguments.get("param");
        }

        public AddressRegisterType getRegist() {
            return (AddressRegisterType) this.arguments.get("regist");
        }

        /**
         * Folds isShowMainMenu, param, regist, pageId and the action id with multiplier 31, in the
         * order equals compares them. For isShowMainMenu true, param hash 3, regist hash 5 and
         * pageId 2 it gives ((((32 * 31 + 3) * 31) + 5) * 31 + 2) * 31 = 29646912, and then adds
         * the action id.
         */
        @Override
        public int hashCode() {
            int mainMenuHash;
            int registHash;
            int actionIdHash = 0;
            if (getIsShowMainMenu()) {
                mainMenuHash = 1;
            } else {
                mainMenuHash = 0;
            }
            int paramHash = (((mainMenuHash + 31) * 31) + (getParam() != null ? getParam().hashCode() : 0)) * 31;
            if (getRegist() != null) {
                registHash = getRegist().hashCode();
            } else {
                registHash = 0;
            }
            int pageId = (getPageId() + ((paramHash + registHash) * 31)) * 31;
            if (getActionId() != 0) {
                actionIdHash = getActionId();
            }
            return pageId + actionIdHash;
        }

        /**
         * Returns this so that setters can be chained after toAddressLower.
         */
        public ToAddressLower setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public ToAddressLower setPageId(int pageId) {
            this.arguments.put("pageId", Integer.valueOf(pageId));
            return this;
        }

        /**
         * Keeps param non-null after construction, as the constructor does; setRegist does the
         * same for regist.
         */
        public ToAddressLower setParam(AddressLowerParam addressLowerParam) {
            if (addressLowerParam != null) {
                this.arguments.put("param", addressLowerParam);
                return this;
            }
            throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
        }

        public ToAddressLower setRegist(AddressRegisterType addressRegisterType) {
            if (addressRegisterType != null) {
                this.arguments.put("regist", addressRegisterType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
        }

        /**
         * Uses the getters, so an unset isShowMainMenu prints as true.
         */
        @Override
        public String toString() {
            return "ToAddressLower(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", param=" + getParam() + ", regist=" + getRegist() + ", pageId=" + getPageId() + "}";
        }
    }

    /**
     * Private, so the class serves only to hold the static factory.
     */
    private AddressSearchTopFragmentDirections() {
    }

    /**
     * The only way to create a ToAddressLower outside this class, because its constructor is
     * private. It throws IllegalArgumentException for a null param or regist.
     */
    public static ToAddressLower toAddressLower(AddressLowerParam addressLowerParam, AddressRegisterType addressRegisterType, int pageId) {
        return new ToAddressLower(addressLowerParam, addressRegisterType, pageId);
    }
}
