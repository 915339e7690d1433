/*
 * Groups a reentrant lock, an insertion-ordered map of pending entries and a Handler bound to the
 * main looper, with a one-method receive listener; callers reach all three through public fields.
 */
package app.bike.map;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

public final class CallbackRegistry {
    @NotNull
    public final ReentrantLock lock = new ReentrantLock();
    @NotNull
    public final LinkedHashMap pending = new LinkedHashMap();
    @NotNull
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface ReceiveListener {
        void onReceive();
    }
}
