/*
 * Carries the folder list screen's single navigation argument, folderId, in a map. The map is
 * filled by fromBundle, fromSavedStateHandle or the Builder, and written back by toBundle and
 * toSavedStateHandle. Every one of these entry points rejects a missing or null folderId with
 * IllegalArgumentException, so each instance built through them holds a non-null folderId.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MyFolderListFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private MyFolderListFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the Builder's map, so later Builder edits leave this instance unchanged.
     */
    private MyFolderListFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static HashMap getArguments(MyFolderListFragmentArgs myFolderListFragmentArgs) {
        return myFolderListFragmentArgs.arguments;
    }

    public static MyFolderListFragmentArgs fromBundle(Bundle bundle) {
        MyFolderListFragmentArgs myFolderListFragmentArgs = new MyFolderListFragmentArgs();
        // Sets the class loader before the first read, because that read is when the Bundle
        // unparcels its contents.
        bundle.setClassLoader(MyFolderListFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("folderId")) {
            throw new IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue");
        }
        String folderId = bundle.getString("folderId");
        if (folderId == null) {
            throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
        }
        myFolderListFragmentArgs.arguments.put("folderId", folderId);
        return myFolderListFragmentArgs;
    }

    /**
     * Applies the same two checks as fromBundle with the nesting turned around. The missing-key
     * error comes last in the code but is thrown only when contains returns false.
     */
    public static MyFolderListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MyFolderListFragmentArgs myFolderListFragmentArgs = new MyFolderListFragmentArgs();
        if (savedStateHandle.contains("folderId")) {
            String folderId = (String) savedStateHandle.get("folderId");
            if (folderId != null) {
                myFolderListFragmentArgs.arguments.put("folderId", folderId);
                return myFolderListFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue");
    }

    public String getFolderId() {
        return (String) this.arguments.get("folderId");
    }

    /**
     * Writes folderId only when the key exists, and unlike the multi-select args it never writes
     * an explicit null.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("folderId")) {
            bundle.putString("folderId", (String) this.arguments.get("folderId"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("folderId")) {
            savedStateHandle.set("folderId", (String) this.arguments.get("folderId"));
        }
        return savedStateHandle;
    }

    /**
     * Both constructors and setFolderId keep folderId non-null, so build never yields an instance
     * without that key.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(String folderId) {
            this.arguments = new HashMap();
            if (folderId != null) {
                this.arguments.put("folderId", folderId);
                return;
            }
            throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
        }

        public Builder(MyFolderListFragmentArgs myFolderListFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(MyFolderListFragmentArgs.getArguments(myFolderListFragmentArgs));
        }

        public MyFolderListFragmentArgs build() {
            return new MyFolderListFragmentArgs(this.arguments);
        }

        public String getFolderId() {
            return (String) this.arguments.get("folderId");
        }

        public Builder setFolderId(String folderId) {
            if (folderId != null) {
                this.arguments.put("folderId", folderId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Compares key presence first, then the values, with two nulls counting as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MyFolderListFragmentArgs myFolderListFragmentArgs = (MyFolderListFragmentArgs) obj;
        if (this.arguments.containsKey("folderId") != myFolderListFragmentArgs.arguments.containsKey("folderId")) {
            return false;
        }
        return getFolderId() != null ? getFolderId().equals(myFolderListFragmentArgs.getFolderId()) : myFolderListFragmentArgs.getFolderId() == null;
    }

    /**
     * Returns 31 plus the hash of folderId, or 31 when folderId is null. This is the one-key form
     * of the multi-select args' formula.
     */
    public int hashCode() {
        return 31 + (getFolderId() != null ? getFolderId().hashCode() : 0);
    }

    public String toString() {
        return "MyFolderListFragmentArgs{folderId=" + getFolderId() + "}";
    }
}
