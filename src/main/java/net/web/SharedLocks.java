package net.web;

/**
 * The one lock the app's network requests wait on before they read their headers or send: code
 * that updates the shared request state (e.g. the session headers) holds it meanwhile.
 */
public final class SharedLocks {

    public static final Object lock = new Object();

    private SharedLocks() {
    }
}
