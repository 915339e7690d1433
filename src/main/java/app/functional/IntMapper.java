/*
 * A Reader that also maps one int index to another int.
 */
package app.functional;

public interface IntMapper<T> extends Reader<T> {

    int mapIndex(int index);
}
