/*
 * Interface with one close method and no result.
 */
package di.binding;

public interface Releasable {

  void close();
}
