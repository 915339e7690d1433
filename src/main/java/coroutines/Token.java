/*
 * Immutable holder for one long, used as a resume value.
 */
package coroutines;

public final class Token {

  public final long value;

  public Token(long value) {
    this.value = value;
  }
}
