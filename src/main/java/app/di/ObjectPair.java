/*
 * Holds two objects in fixed, public, final fields named first and second.
 */
package app.di;

public final class ObjectPair {

    public final Object first;

    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
