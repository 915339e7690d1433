/*
 * Bundles a dialog host, its window parameters and the Application in final fields.
 * DialogHostProvider, DialogParamsProvider and LayoutInflaterProvider each read one of these
 * fields on every get.
 */
package inject;

import android.app.Application;

import dialogconfig.DialogParams;
import dialoghost.DialogHost;

public final class DialogDependencies {

    public final DialogHost host;
    public final DialogParams params;
    public final Application application;

    public DialogDependencies(DialogHost host, DialogParams params, Application application) {
        this.host = host;
        this.params = params;
        this.application = application;
    }
}
