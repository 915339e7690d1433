/*
 * Holds the member screen's three navigation arguments (tab, flow and induction type) in a map
 * keyed by their argument names, and converts them to and from an Android Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle fill every key. They substitute MEMBER,
 * MEMBER_INFO and NONE for an absent key and throw for a key that is present but null. toBundle
 * and toSavedStateHandle write the same keys back with the same defaults. The nested Builder works
 * on its own copy of a map and rejects nulls, and build copies that map again into a new instance.
 */
package com.sysazo.local.bike.presentation.member;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MemberFragmentArgs implements NavArgs {
    /**
     * Getters cast whatever is stored under each key, so a value of another type placed here would
     * fail with ClassCastException only when it is read.
     */
    private final HashMap arguments;

    /**
     * Starts empty; the two factory methods then put a value under all three keys before
     * returning.
     */
    private MemberFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries so that the built instance and the Builder that supplied the map never
     * share one map object.
     */
    private MemberFragmentArgs(HashMap map) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(map);
    }

    /**
     * Returns the instance's own map rather than a copy, so writing to the result changes that
     * instance; the Builder's copy constructor reads through this and copies the entries.
     */
    public static HashMap argumentsOf(MemberFragmentArgs memberFragmentArgs) {
        return memberFragmentArgs.arguments;
    }

    public static MemberFragmentArgs fromBundle(Bundle bundle) {
        MemberFragmentArgs memberFragmentArgs = new MemberFragmentArgs();
        // Bundle needs a class loader that can see the app's classes before it can unmarshal the
        // stored tab, flow and induction values.
        bundle.setClassLoader(MemberFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("memberPageTab")) {
            // This test looks at the declared class, not the stored value, so it gives the same
            // answer for every bundle.
            if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                // Bundle.get returns Object; if another type sits under this key, the cast throws
                // ClassCastException.
                MemberPageTab memberPageTab = (MemberPageTab) bundle.get("memberPageTab");
                if (memberPageTab != null) {
                    memberFragmentArgs.arguments.put("memberPageTab", memberPageTab);
                } else {
                    // A key that is present but holds null is treated as an error, while a missing
                    // key falls back to the default below.
                    throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MemberPageTab.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // With this default, the map always holds all three keys when this method returns
            // normally.
            memberFragmentArgs.arguments.put("memberPageTab", MemberPageTab.MEMBER);
        }
        if (bundle.containsKey("memberPageFlow")) {
            if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                MemberPageFlow memberPageFlow = (MemberPageFlow) bundle.get("memberPageFlow");
                if (memberPageFlow != null) {
                    memberFragmentArgs.arguments.put("memberPageFlow", memberPageFlow);
                } else {
                    throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MemberPageFlow.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            memberFragmentArgs.arguments.put("memberPageFlow", MemberPageFlow.MEMBER_INFO);
        }
        // Same pattern as the tab and the flow: a present value must be non-null, and a missing
        // key becomes NONE.
        if (bundle.containsKey("memberPageInductionType")) {
            if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                MemberPageInductionType memberPageInductionType = (MemberPageInductionType) bundle.get("memberPageInductionType");
                if (memberPageInductionType != null) {
                    memberFragmentArgs.arguments.put("memberPageInductionType", memberPageInductionType);
                } else {
                    throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MemberPageInductionType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            memberFragmentArgs.arguments.put("memberPageInductionType", MemberPageInductionType.NONE);
        }
        return memberFragmentArgs;
    }

    /**
     * Follows the same defaults and null rule as fromBundle but has no Parcelable or Serializable
     * check, so a wrong value type shows up only as a ClassCastException at the cast.
     */
    public static MemberFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MemberFragmentArgs memberFragmentArgs = new MemberFragmentArgs();
        if (savedStateHandle.contains("memberPageTab")) {
            MemberPageTab memberPageTab = (MemberPageTab) savedStateHandle.get("memberPageTab");
            if (memberPageTab != null) {
                memberFragmentArgs.arguments.put("memberPageTab", memberPageTab);
            } else {
                throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
            }
        } else {
            memberFragmentArgs.arguments.put("memberPageTab", MemberPageTab.MEMBER);
        }
        if (savedStateHandle.contains("memberPageFlow")) {
            MemberPageFlow memberPageFlow = (MemberPageFlow) savedStateHandle.get("memberPageFlow");
            if (memberPageFlow != null) {
                memberFragmentArgs.arguments.put("memberPageFlow", memberPageFlow);
            } else {
                throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
            }
        } else {
            memberFragmentArgs.arguments.put("memberPageFlow", MemberPageFlow.MEMBER_INFO);
        }
        if (savedStateHandle.contains("memberPageInductionType")) {
            MemberPageInductionType memberPageInductionType = (MemberPageInductionType) savedStateHandle.get("memberPageInductionType");
            if (memberPageInductionType != null) {
                memberFragmentArgs.arguments.put("memberPageInductionType", memberPageInductionType);
            } else {
                throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
            }
        } else {
            memberFragmentArgs.arguments.put("memberPageInductionType", MemberPageInductionType.NONE);
        }
        return memberFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MemberFragmentArgs memberFragmentArgs = (MemberFragmentArgs) obj;
        // Key presence is compared before the values. Instances from the factories always hold all
        // three keys, but a Builder that skipped a setter does not. For example, a Builder with
        // only setMemberPageTab(MEMBER) is not equal to fromBundle(new Bundle()), which also holds
        // MEMBER_INFO and NONE.
        if (arguments.containsKey("memberPageTab") != memberFragmentArgs.arguments.containsKey("memberPageTab")) {
            return false;
        }
        // A null-safe comparison, needed because a missing key reads as null through the getter.
        if (getMemberPageTab() == null ? memberFragmentArgs.getMemberPageTab() != null : !getMemberPageTab().equals(memberFragmentArgs.getMemberPageTab())) {
            return false;
        }
        if (arguments.containsKey("memberPageFlow") != memberFragmentArgs.arguments.containsKey("memberPageFlow")) {
            return false;
        }
        if (getMemberPageFlow() == null ? memberFragmentArgs.getMemberPageFlow() != null : !getMemberPageFlow().equals(memberFragmentArgs.getMemberPageFlow())) {
            return false;
        }
        if (arguments.containsKey("memberPageInductionType") != memberFragmentArgs.arguments.containsKey("memberPageInductionType")) {
            return false;
        }
        if (getMemberPageInductionType() == null ? memberFragmentArgs.getMemberPageInductionType() != null : !getMemberPageInductionType().equals(memberFragmentArgs.getMemberPageInductionType())) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when the key was never stored, as in an instance built by a Builder that never
     * called setMemberPageFlow.
     */
    public MemberPageFlow getMemberPageFlow() {
        return (MemberPageFlow) arguments.get("memberPageFlow");
    }

    public MemberPageInductionType getMemberPageInductionType() {
        return (MemberPageInductionType) arguments.get("memberPageInductionType");
    }

    public MemberPageTab getMemberPageTab() {
        return (MemberPageTab) arguments.get("memberPageTab");
    }

    @Override
    public int hashCode() {
        // Missing values count as 0. For example, with all three null the result is
        // ((0+31)*31+0)*31+0 = 29791, so equal instances under equals hash the same.
        return (((((getMemberPageTab() != null ? getMemberPageTab().hashCode() : 0) + 31) * 31) + (getMemberPageFlow() != null ? getMemberPageFlow().hashCode() : 0)) * 31) + (getMemberPageInductionType() != null ? getMemberPageInductionType().hashCode() : 0);
    }

    /**
     * Every key ends up in the bundle: stored values are written as they are, and missing ones get
     * the same defaults that fromBundle would apply.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("memberPageTab")) {
            MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
            // A null value also takes this branch, and Class.cast(null) returns null, so a stored
            // null is written as a null Parcelable. Reading it back with fromBundle then throws
            // IllegalArgumentException.
            if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                bundle.putParcelable("memberPageTab", Parcelable.class.cast(memberPageTab));
            } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                bundle.putSerializable("memberPageTab", Serializable.class.cast(memberPageTab));
            } else {
                throw new UnsupportedOperationException(MemberPageTab.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // putSerializable accepts only a Serializable, so this default compiles only because
            // MemberPageTab is Serializable.
            bundle.putSerializable("memberPageTab", MemberPageTab.MEMBER);
        }
        if (arguments.containsKey("memberPageFlow")) {
            MemberPageFlow memberPageFlow = (MemberPageFlow) arguments.get("memberPageFlow");
            if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
                bundle.putParcelable("memberPageFlow", Parcelable.class.cast(memberPageFlow));
            } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                bundle.putSerializable("memberPageFlow", Serializable.class.cast(memberPageFlow));
            } else {
                throw new UnsupportedOperationException(MemberPageFlow.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            bundle.putSerializable("memberPageFlow", MemberPageFlow.MEMBER_INFO);
        }
        if (arguments.containsKey("memberPageInductionType")) {
            MemberPageInductionType memberPageInductionType = (MemberPageInductionType) arguments.get("memberPageInductionType");
            if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
                bundle.putParcelable("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
            } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                bundle.putSerializable("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
            } else {
                throw new UnsupportedOperationException(MemberPageInductionType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            bundle.putSerializable("memberPageInductionType", MemberPageInductionType.NONE);
        }
        return bundle;
    }

    /**
     * Mirrors toBundle, with the same branches and defaults.
     * fromSavedStateHandle(toSavedStateHandle()) returns an equal instance when all three stored
     * values are non-null.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (arguments.containsKey("memberPageTab")) {
            MemberPageTab memberPageTab = (MemberPageTab) arguments.get("memberPageTab");
            if (Parcelable.class.isAssignableFrom(MemberPageTab.class) || memberPageTab == null) {
                savedStateHandle.set("memberPageTab", Parcelable.class.cast(memberPageTab));
            } else if (Serializable.class.isAssignableFrom(MemberPageTab.class)) {
                savedStateHandle.set("memberPageTab", Serializable.class.cast(memberPageTab));
            } else {
                throw new UnsupportedOperationException(MemberPageTab.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            savedStateHandle.set("memberPageTab", MemberPageTab.MEMBER);
        }
        if (arguments.containsKey("memberPageFlow")) {
            MemberPageFlow memberPageFlow = (MemberPageFlow) arguments.get("memberPageFlow");
            if (Parcelable.class.isAssignableFrom(MemberPageFlow.class) || memberPageFlow == null) {
                savedStateHandle.set("memberPageFlow", Parcelable.class.cast(memberPageFlow));
            } else if (Serializable.class.isAssignableFrom(MemberPageFlow.class)) {
                savedStateHandle.set("memberPageFlow", Serializable.class.cast(memberPageFlow));
            } else {
                throw new UnsupportedOperationException(MemberPageFlow.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            savedStateHandle.set("memberPageFlow", MemberPageFlow.MEMBER_INFO);
        }
        if (arguments.containsKey("memberPageInductionType")) {
            MemberPageInductionType memberPageInductionType = (MemberPageInductionType) arguments.get("memberPageInductionType");
            if (Parcelable.class.isAssignableFrom(MemberPageInductionType.class) || memberPageInductionType == null) {
                savedStateHandle.set("memberPageInductionType", Parcelable.class.cast(memberPageInductionType));
            } else if (Serializable.class.isAssignableFrom(MemberPageInductionType.class)) {
                savedStateHandle.set("memberPageInductionType", Serializable.class.cast(memberPageInductionType));
            } else {
                throw new UnsupportedOperationException(MemberPageInductionType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            savedStateHandle.set("memberPageInductionType", MemberPageInductionType.NONE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Keys that were never set print as "null".
        return "MemberFragmentArgs{memberPageTab=" + getMemberPageTab() + ", memberPageFlow=" + getMemberPageFlow() + ", memberPageInductionType=" + getMemberPageInductionType() + "}";
    }

    /**
     * Collects values before build. A Builder made with the no-argument constructor starts with no
     * keys, so any setter left uncalled leaves that key absent in the built instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Copies the source's entries so that later setter calls do not change the source
         * instance.
         */
        public Builder(MemberFragmentArgs memberFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(MemberFragmentArgs.argumentsOf(memberFragmentArgs));
        }

        /**
         * Each call copies the current map again, so one Builder can produce several independent
         * instances.
         */
        public MemberFragmentArgs build() {
            return new MemberFragmentArgs(this.arguments);
        }

        public MemberPageFlow getMemberPageFlow() {
            return (MemberPageFlow) arguments.get("memberPageFlow");
        }

        public MemberPageInductionType getMemberPageInductionType() {
            return (MemberPageInductionType) arguments.get("memberPageInductionType");
        }

        public MemberPageTab getMemberPageTab() {
            return (MemberPageTab) arguments.get("memberPageTab");
        }

        /**
         * Overwrites any value copied from a source instance and returns this so that calls can be
         * chained.
         */
        public Builder setMemberPageFlow(MemberPageFlow memberPageFlow) {
            if (memberPageFlow != null) {
                this.arguments.put("memberPageFlow", memberPageFlow);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageFlow\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same rule as the other setters: null throws, and nothing is stored before the throw.
         */
        public Builder setMemberPageInductionType(MemberPageInductionType memberPageInductionType) {
            if (memberPageInductionType != null) {
                this.arguments.put("memberPageInductionType", memberPageInductionType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageInductionType\" is marked as non-null but was passed a null value.");
        }

        public Builder setMemberPageTab(MemberPageTab memberPageTab) {
            if (memberPageTab != null) {
                this.arguments.put("memberPageTab", memberPageTab);
                return this;
            }
            throw new IllegalArgumentException("Argument \"memberPageTab\" is marked as non-null but was passed a null value.");
        }
    }
}
