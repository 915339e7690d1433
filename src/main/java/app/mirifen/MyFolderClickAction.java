/*
 * Car-app click handler for one saved folder: on click it passes the folder to the owning screen
 * through foldersLiveData.j, then logs a select-content analytics event.
 */
package app.mirifen;

import androidx.car.app.model.OnClickListener;

import com.sysazo.local.bike.data.my.MyFolder;

import app.analytics.AnalyticsLogger;

public final class MyFolderClickAction implements OnClickListener {

    public final SearchScreen owner;
    public final MyFolder folder;

    public MyFolderClickAction(final SearchScreen owner, final MyFolder folder) {
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    public final void onClick() {
        owner.foldersLiveData.j(this.folder);
        // The folder is pushed before logging, and the event uses the fixed "AndroidAuto" category
        // with a constant label.
        AnalyticsLogger.logSelectContent("AndroidAuto", "My\u30d5\u30a9\u30eb\u30c0_My\u30d5\u30a9\u30eb\u30c0\u9078\u629e");
    }
}
