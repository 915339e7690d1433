package request;

import web.WebHeaderListener;

/**
 * A map data request whose answer is a zip archive (parsed entry by entry as net.norvivia.ZipRequest
 * does), with the priority and cancel listener of a MapRequest.
 */
public abstract class ZipRequest<T> extends net.norvivia.ZipRequest<T> implements CancelCallbacks {

    private final CancelCallbacks.CancelListener mCancelListener;
    private RequestPriority mMapRequestPriority = RequestPriority.LOW;

    public ZipRequest(String url, WebHeaderListener headerListener, SuccessListener<T> successListener, ErrorListener errorListener, CancelCallbacks.CancelListener cancelListener) {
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
