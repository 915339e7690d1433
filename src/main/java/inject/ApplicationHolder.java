/*
 * Wraps one Application in a final field, which ApplicationProvider reads later.
 */
package inject;

import android.app.Application;

public final class ApplicationHolder {

    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
