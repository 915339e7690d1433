package config;

/**
 * How a loader treats a failed map data request, as its server info decides from the HTTP status:
 * FAILURE_WILL_RETRY counts it as a failure (the loader waits, then requests again);
 * SUCCESS_EMPTY_DATA takes it as an empty answer, which is cached and stored so the data is not
 * requested again.
 */
public enum NTConnectionErrorHandlingType {
    FAILURE_WILL_RETRY,
    SUCCESS_EMPTY_DATA
}
