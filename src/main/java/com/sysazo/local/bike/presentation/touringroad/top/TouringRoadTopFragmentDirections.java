/*
 * Builds the navigation actions that leave the touring road top screen. toTouringRoadPrefecture is
 * an action with no arguments. toTouringRoadDetail carries one non-null TouringRoadItem, kept in a
 * map under "touringRoadItem" and copied into a Bundle when the navigation library asks for
 * arguments. equals and hashCode combine that item with the action id.
 */
package com.sysazo.local.bike.presentation.touringroad.top;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.touringroad.TouringRoadItem;

import java.io.Serializable;
import java.util.HashMap;

public class TouringRoadTopFragmentDirections {
    private TouringRoadTopFragmentDirections() {
    }

    public static NavDirections toTouringRoadPrefecture() {
        return new ActionOnlyNavDirections(R.id.toTouringRoadPrefecture);
    }

    public static ToTouringRoadDetail toTouringRoadDetail(TouringRoadItem touringRoadItem) {
        return new ToTouringRoadDetail(touringRoadItem);
    }

    public static class ToTouringRoadDetail implements NavDirections {
        /**
         * Argument values keyed by name. The only key ever stored is "touringRoadItem".
         */
        private final HashMap arguments;

        private ToTouringRoadDetail(TouringRoadItem touringRoadItem) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Null is rejected here and in the setter, so the stored item is non-null whenever the
            // key is present.
            if (touringRoadItem == null) {
                throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("touringRoadItem", touringRoadItem);
        }

        /**
         * Replaces the item and returns this, so calls can be chained.
         */
        public ToTouringRoadDetail setTouringRoadItem(TouringRoadItem touringRoadItem) {
            if (touringRoadItem == null) {
                throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("touringRoadItem", touringRoadItem);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("touringRoadItem")) {
                TouringRoadItem touringRoadItem = (TouringRoadItem) this.arguments.get("touringRoadItem");
                // Parcelable is tested first at class level. Only a class that is not Parcelable
                // falls back to Serializable.
                if (!Parcelable.class.isAssignableFrom(TouringRoadItem.class) && touringRoadItem != null) {
                    if (Serializable.class.isAssignableFrom(TouringRoadItem.class)) {
                        bundle.putSerializable("touringRoadItem", Serializable.class.cast(touringRoadItem));
                    } else {
                        // This is raised when arguments are read for navigation, not when the
                        // action is built.
                        throw new UnsupportedOperationException(TouringRoadItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("touringRoadItem", Parcelable.class.cast(touringRoadItem));
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.toTouringRoadDetail;
        }

        public TouringRoadItem getTouringRoadItem() {
            return (TouringRoadItem) this.arguments.get("touringRoadItem");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToTouringRoadDetail toTouringRoadDetail = (ToTouringRoadDetail) obj;
            // Key presence is compared before the values, so an action without the key never
            // equals one with it.
            if (this.arguments.containsKey("touringRoadItem") != toTouringRoadDetail.arguments.containsKey("touringRoadItem")) {
                return false;
            }
            // Items are compared null-safely with equals. Action ids decide only when the items
            // match.
            if (getTouringRoadItem() == null ? toTouringRoadDetail.getTouringRoadItem() == null : getTouringRoadItem().equals(toTouringRoadDetail.getTouringRoadItem())) {
                return getActionId() == toTouringRoadDetail.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Example: an item hash of 5 gives (5 + 31) * 31 + actionId = 1116 + actionId, and a
            // null item counts as 0.
            return (((getTouringRoadItem() != null ? getTouringRoadItem().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            // Produces text such as ToTouringRoadDetail(actionId=…){touringRoadItem=…}, using the
            // item's own toString.
            return "ToTouringRoadDetail(actionId=" + getActionId() + "){touringRoadItem=" + getTouringRoadItem() + "}";
        }
    }
}
