package common;

/**
 * Typed access to a value handed on under a general type: get casts it to the class the caller
 * expects (a wrong type fails with ClassCastException), castOrNull answers null instead. Its class
 * is also the monitor, and TAG the log tag, of the saved-object file reads.
 */
public final class ServiceLocator {

    public static final String TAG = "ServiceLocator";

    private ServiceLocator() {
    }

    public static <T> T get(Class<T> type, Object value) {
        return type.cast(value);
    }

    public static <T> T castOrNull(Class<T> type, Object value) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
