/*
 * Supplies the navigation action from the folder edit screen to the folder list. toMyFolderList
 * wraps a required, non-null folderId in a ToMyFolderList, which reports R.id.toMyFolderList as
 * its action id and packs folderId into the argument Bundle. equals and hashCode cover both the
 * folderId and the action id.
 */
package com.sysazo.local.bike.presentation.lanrazo.editfolder;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class MyFolderEditFragmentDirections {
    private MyFolderEditFragmentDirections() {
    }

    public static ToMyFolderList toMyFolderList(String folderId) {
        return new ToMyFolderList(folderId);
    }

    public static class ToMyFolderList implements NavDirections {
        private final HashMap arguments;

        public ToMyFolderList(String folderId, int i) {
            this(folderId);
        }

        private ToMyFolderList(String folderId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Null is rejected here and in setFolderId, so "folderId" is always present once
            // construction succeeds.
            if (folderId != null) {
                hashMap.put("folderId", folderId);
                return;
            }
            throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToMyFolderList toMyFolderList = (ToMyFolderList) obj;
                if (this.arguments.containsKey("folderId") != toMyFolderList.arguments.containsKey("folderId")) {
                    return false;
                }
                if (getFolderId() == null ? toMyFolderList.getFolderId() == null : getFolderId().equals(toMyFolderList.getFolderId())) {
                    // Equal folderIds are not enough, because the action ids must match as well.
                    return getActionId() == toMyFolderList.getActionId();
                }
                return false;
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.toMyFolderList;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Writes only keys that are present. Since construction always stores "folderId", the
            // Bundle always has it.
            if (this.arguments.containsKey("folderId")) {
                bundle.putString("folderId", (String) this.arguments.get("folderId"));
            }
            return bundle;
        }

        public String getFolderId() {
            return (String) this.arguments.get("folderId");
        }

        @Override
        public int hashCode() {
            // With folderId "a", whose hash is 97, the result is (97 + 31) * 31 + actionId = 3968
            // + actionId.
            return (((getFolderId() != null ? getFolderId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        /**
         * Changes this object in place and returns it for chaining.
         */
        public ToMyFolderList setFolderId(String folderId) {
            if (folderId != null) {
                this.arguments.put("folderId", folderId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ToMyFolderList(actionId=" + getActionId() + "){folderId=" + getFolderId() + "}";
        }
    }
}
