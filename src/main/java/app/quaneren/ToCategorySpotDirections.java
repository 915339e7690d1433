/*
 * Describes a navigation action to the category spot destination, carrying a required non-null
 * category. The constructor stores the category in the arguments map, getActionId names the action
 * resource, and getArguments packs the category into a Bundle for the navigation call. equals
 * compares only the category, while hashCode and toString also include the action id.
 */
package app.quaneren;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.fenvadex.category.FenvaDexSpotCategory;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToCategorySpotDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Rejecting null here means an instance built through this constructor always holds a non-null
     * category for getArguments.
     */
    public ToCategorySpotDirections(FenvaDexSpotCategory category) {
        if (category == null) {
            throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }
        arguments.put("category", category);
    }

    @Override
    public final int getActionId() { return R.id.toCategorySpot; }

    @Override
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("category")) {
            FenvaDexSpotCategory category = (FenvaDexSpotCategory) arguments.get("category");
            // The null test sends a null value to putParcelable, which stores null; otherwise the
            // class decides, with Parcelable checked before Serializable.
            if (Parcelable.class.isAssignableFrom(FenvaDexSpotCategory.class) || category == null) {
                __outBundle.putParcelable("category", (Parcelable) Parcelable.class.cast(category));
            } else if (Serializable.class.isAssignableFrom(FenvaDexSpotCategory.class)) {
                __outBundle.putSerializable("category", (Serializable) Serializable.class.cast(category));
            } else {
                throw new UnsupportedOperationException(FenvaDexSpotCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public final FenvaDexSpotCategory getCategory() { return (FenvaDexSpotCategory) arguments.get("category"); }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToCategorySpotDirections that = (ToCategorySpotDirections) object;
        if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
            return false;
        }
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        // Mixes in the action id after the category hash, so a category hash h gives 31 * (31 + h)
        // + id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ToCategorySpot(actionId=" + getActionId() + "){"
                + "category=" + getCategory()
                + "}";
    }
}
