/*
 * Joins IntMapper with disposables.Disposable into one type, adding no members.
 */
package app.functional;

public interface CombinedFunction<T> extends IntMapper<T>, disposables.Disposable {


}
