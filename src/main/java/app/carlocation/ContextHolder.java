/*
 * Holds the application-level context taken from whatever context is passed in.
 */
package app.carlocation;

import android.content.Context;

public final class ContextHolder {
    public final Context appContext;

    public ContextHolder(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
