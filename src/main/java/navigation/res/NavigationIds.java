/*
 * Resource id constants for the navigation host and sliding pane containers.
 */
package navigation.res;

public final class NavigationIds {
    public static final int nav_host_fragment_container = 0x7f0a0541;
    public static final int sliding_pane_detail_container = 0x7f0a06bf;
    public static final int sliding_pane_layout = 0x7f0a06c0;
}
