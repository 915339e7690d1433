/*
 * A mutable holder for one boolean flag, which starts as true.
 */
package maps.util;

public final class EnabledFlag
{
    public boolean enabled;

    public EnabledFlag()
    {
        this.enabled = true;
    }
}
