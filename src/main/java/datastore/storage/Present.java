/*
 * Result with a value, an integer code and the inherited version; the value is cast to T
 * unchecked.
 */
package datastore.storage;

public final class Present<T> extends Result2<T> {

    public final T value;

    public final int code;

    public Present(int code, int version, Object value) {
        super(version);
        this.value = (T) value;
        this.code = code;
    }
}
