package app.di;

/**
 * Adapts ErrorLogger to io.reactivex.functions.Consumer. Every accepted object is passed straight on, so it must be a
 * Throwable.
 */
public final class ErrorConsumer implements io.reactivex.functions.Consumer {

    public final ErrorLogger logger;

    public ErrorConsumer(ErrorLogger logger) {
        this.logger = logger;
    }

    @Override
    public final void accept(Object object) {
        logger.invoke(object);
    }
}
