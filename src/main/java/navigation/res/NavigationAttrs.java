/*
 * Styleable attribute arrays, each holding one attribute, with index constants of 0 pointing at
 * that single entry.
 */
package navigation.res;

public final class NavigationAttrs {
    public static final int DialogFragmentNavigator_android_name = 0;
    public static final int[] DialogFragmentNavigator = {android.R.attr.name};
    public static final int[] FragmentNavigator = {android.R.attr.name};
    public static final int FragmentNavigator_android_name = 0;
    public static final int NavHostFragment_defaultNavHost = 0;
    public static final int[] NavHostFragment = {0x7f0401c9};
}
