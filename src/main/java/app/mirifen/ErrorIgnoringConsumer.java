package app.mirifen;

public final class ErrorIgnoringConsumer implements dx.e_2 {

    /**
     * Empty body: every value passed, including null, is dropped.
     */
    @Override
    public final void accept(final Object t) {
    }
}
