// Stand-in for Firebase Performance: the performance session; one per process, identified by a random id.
package com.google.firebase.perf.session;

import androidx.annotation.NonNull;

import java.util.UUID;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();
    private final String sessionId = UUID.randomUUID().toString().replace("-", "");

    private SessionManager() {
    }

    @NonNull
    public static SessionManager getInstance() {
        return instance;
    }

    @NonNull
    public String sessionId() {
        return sessionId;
    }
}
