// Stand-in for androidx.databinding:databinding-adapters (library.baseAdapters.BR): the adapters module's
// bindable property ids; it declares only _all, the id that means "every property".
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
