/*
 * Builds the navigation request for the action R.id.toBiographyEdit, carrying one required
 * BiographyTimelineItem. The static factory creates a ToBiographyEdit, which pairs that fixed
 * action id with a map holding "item". getArguments turns the map into a fresh Bundle on each
 * call, and equals and hashCode combine the item with the action id.
 */
package com.sysazo.local.bike.presentation.biography.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.biography.BiographyTimelineItem;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class BiographyDetailFragmentDirections {
    /**
     * Private and empty; the class is used only through its static factory.
     */
    private BiographyDetailFragmentDirections() {
    }

    /**
     * Throws IllegalArgumentException on a null item, through the constructor it calls.
     */
    public static ToBiographyEdit toBiographyEdit(BiographyTimelineItem biographyTimelineItem) {
        return new ToBiographyEdit(biographyTimelineItem);
    }

    public static class ToBiographyEdit implements NavDirections {
        private final HashMap arguments;

        /**
         * The null check runs before the object is returned, so every request starts with a
         * non-null item.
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

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToBiographyEdit toBiographyEdit = (ToBiographyEdit) obj;
            if (this.arguments.containsKey("item") != toBiographyEdit.arguments.containsKey("item")) {
                return false;
            }
            // Items are compared with equals and then the action id is compared, so two requests
            // are equal only when both match.
            if (getItem() == null ? toBiographyEdit.getItem() != null : !getItem().equals(toBiographyEdit.getItem())) {
                return false;
            }
            return getActionId() == toBiographyEdit.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.toBiographyEdit;
        }

        /**
         * Uses the same Parcelable-first, then Serializable order as the args classes; a null item
         * would be stored as a null Parcelable, though the constructor and setItem never allow
         * one.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("item")) {
                BiographyTimelineItem biographyTimelineItem = (BiographyTimelineItem) this.arguments.get("item");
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
        public int hashCode() {
            // Combines the item hash and the action id: for an item hash of 5 this is (5 + 31) *
            // 31 = 1116 plus the action id.
            return (((getItem() != null ? getItem().hashCode() : 0) + 31) * 31) + getActionId();
        }

        /**
         * Mutates this request in place and returns it for chaining, so equals and hashCode change
         * afterward; avoid calling it while the object sits in a hash-based collection.
         */
        public ToBiographyEdit setItem(BiographyTimelineItem biographyTimelineItem) {
            if (biographyTimelineItem != null) {
                this.arguments.put("item", biographyTimelineItem);
                return this;
            }
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ToBiographyEdit(actionId=" + getActionId() + "){item=" + getItem() + "}";
        }

        /**
         * The int is ignored; this public overload simply delegates to the private null-checking
         * constructor.
         */
        public ToBiographyEdit(BiographyTimelineItem biographyTimelineItem, int i10) {
            this(biographyTimelineItem);
        }
    }
}
