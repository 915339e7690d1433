/*
 * Result carrying no value; the shared ABSENT instance has version -1.
 */
package datastore.storage;

import org.jetbrains.annotations.NotNull;

public final class Absent extends Result2<Object> {
    @NotNull
    public static final Absent ABSENT = new Absent(-1);

    public Absent(int version) {
        super(version);
    }
}
