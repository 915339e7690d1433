/*
 * Carries one required string argument, opinionId, between navigation destinations. It reads the
 * id from a Bundle or SavedStateHandle and writes it back to either form. Both static factories
 * start from an empty instance and then either store a non-null id or throw
 * IllegalArgumentException, so a parsed instance never holds a null id. Builder applies the same
 * null check for callers who assemble arguments in code. Its build() hands the builder's map to a
 * copying constructor, so later builder changes do not reach built instances.
 */
package com.sysazo.local.bike.presentation.opinion.detail;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OpinionDetailFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values. The map is untyped, so every getter casts the value back to
     * String.
     */
    private final HashMap arguments;

    /**
     * Delegates to the copying constructor; the int parameter is not read.
     */
    public OpinionDetailFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    public static OpinionDetailFragmentArgs fromBundle(Bundle bundle) {
        OpinionDetailFragmentArgs opinionDetailFragmentArgs = new OpinionDetailFragmentArgs();
        // Sets the class loader before any lookup so that values unparcelled from the bundle
        // resolve against this class's loader.
        bundle.setClassLoader(OpinionDetailFragmentArgs.class.getClassLoader());
        // An absent key and a key mapped to null are rejected with different messages, so the
        // exception shows which check failed.
        if (bundle.containsKey("opinionId")) {
            String opinionId = bundle.getString("opinionId");
            if (opinionId != null) {
                opinionDetailFragmentArgs.arguments.put("opinionId", opinionId);
                return opinionDetailFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"opinionId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"opinionId\" is missing and does not have an android:defaultValue");
    }

    public static OpinionDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OpinionDetailFragmentArgs opinionDetailFragmentArgs = new OpinionDetailFragmentArgs();
        if (savedStateHandle.contains("opinionId")) {
            String opinionId = (String) savedStateHandle.get("opinionId");
            if (opinionId != null) {
                opinionDetailFragmentArgs.arguments.put("opinionId", opinionId);
                return opinionDetailFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"opinionId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"opinionId\" is missing and does not have an android:defaultValue");
    }

    private OpinionDetailFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries instead of keeping the caller's map, so later changes to the source do
     * not affect this instance.
     */
    private OpinionDetailFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public String getOpinionId() {
        return (String) this.arguments.get("opinionId");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes the key only when present. An instance without it yields an empty Bundle, which
        // fromBundle would reject.
        if (this.arguments.containsKey("opinionId")) {
            bundle.putString("opinionId", (String) this.arguments.get("opinionId"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("opinionId")) {
            savedStateHandle.set("opinionId", (String) this.arguments.get("opinionId"));
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OpinionDetailFragmentArgs opinionDetailFragmentArgs = (OpinionDetailFragmentArgs) obj;
        // Presence is compared before values because both a missing key and a stored null read as
        // null through getOpinionId.
        if (this.arguments.containsKey("opinionId") != opinionDetailFragmentArgs.arguments.containsKey("opinionId")) {
            return false;
        }
        if (getOpinionId() != null) {
            if (!getOpinionId().equals(opinionDetailFragmentArgs.getOpinionId())) {
                return false;
            }
        } else if (opinionDetailFragmentArgs.getOpinionId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the id value, which keeps it consistent with equals. For example, a null id
        // hashes to 31 + 0 = 31.
        return 31 + (getOpinionId() != null ? getOpinionId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OpinionDetailFragmentArgs{opinionId=" + getOpinionId() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(OpinionDetailFragmentArgs opinionDetailFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // argumentsOf returns the instance's own map, so copying it here keeps this builder's
            // edits out of that instance.
            hashMap.putAll(OpinionDetailFragmentArgs.argumentsOf(opinionDetailFragmentArgs));
        }

        public Builder(String opinionId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (opinionId == null) {
                throw new IllegalArgumentException("Argument \"opinionId\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("opinionId", opinionId);
        }

        public OpinionDetailFragmentArgs build() {
            // The 0 only selects the public constructor, which copies the map.
            return new OpinionDetailFragmentArgs(this.arguments, 0);
        }

        public String getOpinionId() {
            return (String) this.arguments.get("opinionId");
        }

        public Builder setOpinionId(String opinionId) {
            if (opinionId != null) {
                this.arguments.put("opinionId", opinionId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"opinionId\" is marked as non-null but was passed a null value.");
        }
    }

    public static HashMap argumentsOf(OpinionDetailFragmentArgs opinionDetailFragmentArgs) {
        return opinionDetailFragmentArgs.arguments;
    }
}
