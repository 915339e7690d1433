/*
 * Holds either a deliverable result with status COMPLETED, or a bare status with a null result;
 * the constructor used decides which.
 */
package app.routesearch;

/**
 * 経路探索の結果情報
 */
public final class SearchResponse {

    public final Deliverable result;
    public final ResultStatus status;

    public SearchResponse(final Deliverable result) {
        this.result = result;
        this.status = ResultStatus.COMPLETED;
    }

    public SearchResponse(final ResultStatus status) {
        this.result = null;
        this.status = status;
    }
}
