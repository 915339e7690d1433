/*
 * A Callable returning T, with no members added to it.
 */
package app.functional;

import java.util.concurrent.Callable;

public interface Task2<T> extends Callable<T> {

}
