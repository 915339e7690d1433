/*
 * Holds one object, set once at construction, in a public final field.
 */
package app.di;

public final class ValueHolder {

    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
