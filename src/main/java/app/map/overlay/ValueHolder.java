/*
 * Holds one object reference, fixed at construction.
 */
package app.map.overlay;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
