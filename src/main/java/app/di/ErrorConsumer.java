package app.di;

/**
 * Adapts ErrorLogger to dx.e_2. Every accepted object is passed straight on, so it must be a
 * Throwable.
 */
public final class ErrorConsumer implements dx.e_2 {

    public final ErrorLogger logger;

    public ErrorConsumer(ErrorLogger logger) {
        this.logger = logger;
    }

    @Override
    public final void accept(Object object) {
        logger.invoke(object);
    }
}
