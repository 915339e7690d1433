/*
 * Adds a label that starts as null and a flag that starts false to BaseOptions.
 */
package app.options;

public final class TextOptions extends BaseOptions {
    public String label = null;
    public boolean enabled = false;
}
