/*
 * Mutable holder for a single on/off flag.
 */
package bike.settings;

public final class SimpleSettings {
    public boolean enabled;
}
