/*
 * Player options tagged with a key that is fixed at construction.
 */
package app.options;

public final class NamedOptions extends PlayerOptions {
    public final String key;

    public NamedOptions(String key) {
        super();
        this.key = key;
    }
}
