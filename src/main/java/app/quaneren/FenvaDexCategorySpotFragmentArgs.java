/*
 * Holds the navigation argument named category for one destination, rebuilt from a Bundle by
 * fromBundle and read back through getCategory. The value lives in the public arguments map under
 * that key, and equals, hashCode and toString all derive from it. Two instances are therefore
 * equal when both lack the key or both hold equal categories.
 */
package app.quaneren;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.fenvadex.category.FenvaDexSpotCategory;

import java.io.Serializable;
import java.util.HashMap;

public final class FenvaDexCategorySpotFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keyed by argument name; a successful fromBundle puts exactly one entry, under category.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static FenvaDexCategorySpotFragmentArgs fromBundle(Bundle bundle) {
        FenvaDexCategorySpotFragmentArgs __result = new FenvaDexCategorySpotFragmentArgs();
        // A missing key ends in the IllegalArgumentException below, since there is no default.
        if (bundle.containsKey("category")) {
            // The test is on the class, not on the value, so for a given build it either always
            // passes or always ends in UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(FenvaDexSpotCategory.class) || Serializable.class.isAssignableFrom(FenvaDexSpotCategory.class)) {
                // bundle.get returns whatever object was stored, so a stored value of another type
                // fails this cast with ClassCastException.
                FenvaDexSpotCategory category = (FenvaDexSpotCategory) bundle.get("category");
                if (category == null) {
                    throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("category", category);
            } else {
                throw new UnsupportedOperationException(FenvaDexSpotCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final FenvaDexSpotCategory getCategory() {
        // Null only when the map lacks the entry or holds null, which a successful fromBundle
        // never leaves.
        return (FenvaDexSpotCategory) arguments.get("category");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FenvaDexCategorySpotFragmentArgs that = (FenvaDexCategorySpotFragmentArgs) object;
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
        // Starts from 1, so an absent or null category hashes to 31 * 1 + 0 = 31.
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FenvaDexCategorySpotFragmentArgs{"
                + "category=" + getCategory()
                + "}";
    }
}
