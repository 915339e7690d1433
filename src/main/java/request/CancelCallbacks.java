package request;

import com.android.volley.Request;

/**
 * A map data request as its RequestHandler sees it: tagged with the loader that made it, ranked by
 * a priority, and cancellable. Cancelling tells the request's CancelListener.
 */
public interface CancelCallbacks {

    /**
     * Told when a request is cancelled before its answer arrives.
     */
    interface CancelListener {
        void onCancel();
    }

    Object getTag();

    Request<?> setTag(Object tag);

    void cancel();

    RequestPriority getMapRequestPriority();
}
