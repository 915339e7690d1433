/*
 * Builds NavDirections objects for two navigation actions, each carrying a required
 * BiographyTimelineItem under the key "item". The static factories toBiographyDorveRenPlay and
 * toBiographyEdit are the only way to get the nested classes, whose constructors are private and
 * reject null. Each nested class pairs a fixed R.id action id with a mutable argument map, and
 * getArguments converts that map to a Bundle. Equality and hashing in both classes cover the item
 * as well as the action id.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.biography.BiographyTimelineItem;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class BiographyDorveRenDetailFragmentDirections {
    /**
     * Private and empty: the class only hosts static factories and is never instantiated.
     */
    private BiographyDorveRenDetailFragmentDirections() {
    }

    /**
     * A null item makes the private constructor throw IllegalArgumentException.
     */
    public static ToBiographyDorveRenPlay toBiographyDorveRenPlay(BiographyTimelineItem biographyTimelineItem) {
        return new ToBiographyDorveRenPlay(biographyTimelineItem);
    }

    public static ToBiographyEdit toBiographyEdit(BiographyTimelineItem biographyTimelineItem) {
        return new ToBiographyEdit(biographyTimelineItem);
    }

    /**
     * Direction for the R.id.toBiographyDorveRenPlay action; its item can be changed after
     * creation through setItem.
     */
    public static class ToBiographyDorveRenPlay implements NavDirections {
        /**
         * Holds "item" from construction on; setItem only replaces it with another non-null value.
         */
        private final HashMap arguments;

        private ToBiographyDorveRenPlay(BiographyTimelineItem biographyTimelineItem) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (biographyTimelineItem != null) {
                hashMap.put("item", biographyTimelineItem);
                return;
            }
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }

        /**
         * Mutates this object in place and returns it for chaining; a null argument throws and
         * keeps the old item.
         */
        public ToBiographyDorveRenPlay setItem(BiographyTimelineItem biographyTimelineItem) {
            if (biographyTimelineItem != null) {
                this.arguments.put("item", biographyTimelineItem);
                return this;
            }
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // Fixed resource id of the action, which also takes part in equals and hashCode.
            return R.id.toBiographyDorveRenPlay;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so changes to a returned Bundle do not affect
            // this object.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("item")) {
                BiographyTimelineItem biographyTimelineItem = (BiographyTimelineItem) this.arguments.get("item");
                // Parcelable types and a null value go through putParcelable, Serializable types
                // are the fallback, and any other type throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(BiographyTimelineItem.class) || biographyTimelineItem == null) {
                    bundle.putParcelable("item", Parcelable.class.cast(biographyTimelineItem));
                } else if (Serializable.class.isAssignableFrom(BiographyTimelineItem.class)) {
                    bundle.putSerializable("item", Serializable.class.cast(biographyTimelineItem));
                } else {
                    throw new UnsupportedOperationException(BiographyTimelineItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return bundle;
        }

        public BiographyTimelineItem getItem() {
            return (BiographyTimelineItem) this.arguments.get("item");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToBiographyDorveRenPlay toBiographyDorveRenPlay = (ToBiographyDorveRenPlay) obj;
            // Key presence must match before the items are compared.
            if (this.arguments.containsKey("item") != toBiographyDorveRenPlay.arguments.containsKey("item")) {
                return false;
            }
            // Equal only when the items are equal, null-safe, and the action ids also match.
            if (getItem() == null ? toBiographyDorveRenPlay.getItem() == null : getItem().equals(toBiographyDorveRenPlay.getItem())) {
                return getActionId() == toBiographyDorveRenPlay.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the item hash and the action id together: item hash 5 and action id A give (31
            // + 5) * 31 + A = 1116 + A, and a null item contributes 0.
            return ((31 + (getItem() != null ? getItem().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToBiographyDorveRenPlay(actionId=" + getActionId() + "){item=" + getItem() + "}";
        }
    }

    /**
     * Same structure as ToBiographyDorveRenPlay but bound to R.id.toBiographyEdit; the two classes
     * never compare equal because equals checks the runtime class first.
     */
    public static class ToBiographyEdit implements NavDirections {
        private final HashMap arguments;

        /**
         * Private, so only BiographyDorveRenDetailFragmentDirections.toBiographyEdit creates
         * instances; null throws.
         */
        private ToBiographyEdit(BiographyTimelineItem biographyTimelineItem) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (biographyTimelineItem != null) {
                hashMap.put("item", biographyTimelineItem);
                return;
            }
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same in-place, chainable replacement as ToBiographyDorveRenPlay.setItem.
         */
        public ToBiographyEdit setItem(BiographyTimelineItem biographyTimelineItem) {
            if (biographyTimelineItem != null) {
                this.arguments.put("item", biographyTimelineItem);
                return this;
            }
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.toBiographyEdit;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // Each call returns a new Bundle built from the current item.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("item")) {
                BiographyTimelineItem biographyTimelineItem = (BiographyTimelineItem) this.arguments.get("item");
                // Same type-based choice between putParcelable and putSerializable as in the other
                // direction class.
                if (Parcelable.class.isAssignableFrom(BiographyTimelineItem.class) || biographyTimelineItem == null) {
                    bundle.putParcelable("item", Parcelable.class.cast(biographyTimelineItem));
                } else if (Serializable.class.isAssignableFrom(BiographyTimelineItem.class)) {
                    bundle.putSerializable("item", Serializable.class.cast(biographyTimelineItem));
                } else {
                    throw new UnsupportedOperationException(BiographyTimelineItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return bundle;
        }

        public BiographyTimelineItem getItem() {
            return (BiographyTimelineItem) this.arguments.get("item");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToBiographyEdit toBiographyEdit = (ToBiographyEdit) obj;
            // A differing key presence settles inequality before any item comparison.
            if (this.arguments.containsKey("item") != toBiographyEdit.arguments.containsKey("item")) {
                return false;
            }
            // Equal only when both the item and the action id match.
            if (getItem() == null ? toBiographyEdit.getItem() == null : getItem().equals(toBiographyEdit.getItem())) {
                return getActionId() == toBiographyEdit.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same formula as ToBiographyDorveRenPlay.hashCode, here mixing in this class's own
            // action id.
            return ((31 + (getItem() != null ? getItem().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToBiographyEdit(actionId=" + getActionId() + "){item=" + getItem() + "}";
        }
    }
}
