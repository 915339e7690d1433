/*
 * Reads the Hilt-bound set of @DisableFragmentGetContextFix flags through the context's entry
 * point. More than one binding throws IllegalArgumentException. An empty set returns true;
 * otherwise the single bound value is returned.
 */
package app.fragment;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.Preconditions;

public final class ContextFixCheck {
    public interface FlagSource {
        Set<Boolean> getFlags();
    }
    public static boolean isContextFixDisabled(Context context) {

        Set<Boolean> flags = EntryPoints.get(context, FlagSource.class).getFlags();
        int size = flags.size();
        Preconditions.checkArgument(size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (flags.isEmpty()) {
            return true;
        }
        Iterator<Boolean> iterator = flags.iterator();
        Object element = iterator.next();
        return (Boolean) element;

    }
}
