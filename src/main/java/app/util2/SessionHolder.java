/*
 * Holds a single static string that is shared by all code that reads or sets it.
 */
package app.util2;

public final class SessionHolder {

    public static String cachedValue;
}
