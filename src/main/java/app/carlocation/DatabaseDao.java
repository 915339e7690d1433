package app.carlocation;

import android.content.Context;

/**
 * Base of the settings the navigation service is initialized with; it keeps the context the
 * subclasses read back from source.
 */
public abstract class DatabaseDao implements RouteContext {

    public final Object source;

    public DatabaseDao(Context context) {
        this.source = context;
    }
}
