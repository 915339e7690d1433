package request;

import net.norvivia.NetworkRequest2;

import web.WebHeaderListener;

/**
 * A map data request sent through a RequestHandler: a NetworkRequest2 with a priority (LOW until
 * set) and a listener told when the request is cancelled.
 */
public abstract class MapRequest<T> extends NetworkRequest2<T> implements CancelCallbacks {

    private final CancelCallbacks.CancelListener mCancelListener;
    private RequestPriority mMapRequestPriority = RequestPriority.LOW;

    public MapRequest(String url, WebHeaderListener headerListener, SuccessListener<T> successListener, ErrorListener errorListener, CancelCallbacks.CancelListener cancelListener) {
        super(url, headerListener, successListener, errorListener);
        mCancelListener = cancelListener;
    }

    @Override
    public RequestPriority getMapRequestPriority() {
        return mMapRequestPriority;
    }

    public void setMapRequestPriority(RequestPriority priority) {
        mMapRequestPriority = priority;
    }

    @Override
    public void cancel() {
        super.cancel();
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }
}
