/*
 * Generic callback that receives one result value of type R.
 */
package app.io.slice;

public interface ResultCallback<R> {
    void accept(R value);
}
