/*
 * Base of Present and Absent, holding the immutable version both carry.
 */
package datastore.storage;

public abstract class Result2<T> {

    public final int version;

    public Result2(int version) {
        this.version = version;
    }
}
