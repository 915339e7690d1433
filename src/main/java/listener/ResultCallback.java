/*
 * Callback interface whose single method receives a Result.
 */
package listener;

import result.Result;

public interface ResultCallback {
    void onResult(Result result);
}
