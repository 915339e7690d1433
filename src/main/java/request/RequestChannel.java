package request;

/**
 * The two request handlers a map access owns: MAIN for the base map and its palette, SUB for the
 * other layers. Each channel has its own limits of requests in flight and waiting.
 */
public enum RequestChannel {
    MAIN(4, 64),
    SUB(2, 32);

    /**
     * Requests sent at once.
     */
    public final int maxRunningCount;
    /**
     * Requests kept waiting; lower-priority ones beyond this are cancelled.
     */
    public final int maxRequestCount;

    RequestChannel(int maxRunningCount, int maxRequestCount) {
        this.maxRunningCount = maxRunningCount;
        this.maxRequestCount = maxRequestCount;
    }
}
