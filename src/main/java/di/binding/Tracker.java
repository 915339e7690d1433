/*
 * Holds one Log, created with the tracker and returned by getLog.
 */
package di.binding;

public final class Tracker {

  public final Log log = new Log();

  public final Log getLog() {
    return log;
  }
}
