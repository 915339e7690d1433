/*
 * Delivers text-to-speech results on the main thread: the executor posts tasks to a main-looper
 * Handler, and each CallbackTask reports success or an error code to the request's callback, then
 * removes the request from its queue's pending set.
 */
package app.tts;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CallbackDispatcher {

    public final HandlerExecutor executor;

    public CallbackDispatcher() {
        Handler handler = new Handler(Looper.getMainLooper());
        executor = new HandlerExecutor(handler);
    }

    public static final class HandlerExecutor implements Executor {

        public final Handler handler;

        public HandlerExecutor(Handler handler) {
            this.handler = handler;
        }

        @Override
        public final void execute(Runnable command) {
            // Posting only queues the command; it runs later on the main thread.
            handler.post(command);
        }
    }

    public static final class CallbackTask implements Runnable {

        public final TtsRequest request;
        public final TtsResult result;

        public CallbackTask(TtsRequest request, TtsResult result) {
            this.request = request;
            this.result = result;
        }

        @Override
        public final void run() {
            TtsSession session = request.session;
            TtsCallback callback = request.callback;
            try {
                // A cancelled request gets no callback, but the finally block still detaches it.
                if (request.cancelled) {
                    return;
                }
                if (result.success) {
                    if (callback != null) {
                        callback.onSuccess(session);
                    }
                } else {
                    int error = result.code;
                    if (callback != null) {
                        callback.onError(session, error);
                    }
                }
            } finally {
                // Runs on every path, including a null callback or one that throws, so the pending
                // set does not keep finished requests.
                request.detach();
            }
        }
    }
}
