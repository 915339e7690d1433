/*
 * Stateless factory returning the Firebase Performance SessionManager singleton on each get, after
 * Preconditions.checkNotNull.
 */
package di.components;

import com.google.firebase.perf.session.SessionManager;

import dependency.Factory;
import dependency.Preconditions;

public final class SessionManagerProvider implements Factory {

    @Override
    public final Object get() {
        SessionManager instance = SessionManager.getInstance();
        Preconditions.checkNotNull(instance);
        return instance;
    }
}
