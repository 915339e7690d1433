package app.routesearch;

/**
 * リソース解放と破棄の定義
 */
public interface Deliverable {

    /**
     * prepare runs on the looper thread before delivery. destroy is used when a completed result
     * is dropped for a cancelled request.
     */
    public void prepare();

    public void destroy();
}
