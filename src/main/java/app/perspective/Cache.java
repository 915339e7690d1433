/*
 * Wraps one raw HashMap that starts empty and whose reference is never replaced.
 */
package app.perspective;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class Cache {

    @NotNull
    public final HashMap entries = new HashMap();

    public Cache() {
    }
}
