package app.fragment;

import android.content.Context;

import collect.CacheMode;
import collect.ElementIterator;

import inject.DatabaseBuilder;

import check.PreconditionChecks;

public final class ContextFixCheck {
    public interface FlagSource {
        CacheMode getFlags();
    }
    public static boolean isContextFixDisabled(Context context) {

        CacheMode flags = DatabaseBuilder.build(context, FlagSource.class).getFlags();
        int size = flags.size;
        // At most one binding of the flag is allowed, and two or more fail this check.
        PreconditionChecks.checkArgument(size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // With no binding, the fix counts as disabled.
        if (flags.isEmpty()) {
            return true;
        }
        ElementIterator iterator = (ElementIterator) flags.iterator();
        Object element = iterator.next();
        // The single bound value must be a Boolean, otherwise the cast throws.
        boolean flag = (Boolean) element;
        return flag;

    }
}
