/*
 * Calls the composer's T with actionKey, opens a replace group keyed by launchCount that the
 * caller must end, and reports whether owner differs from the composer's last recorded value.
 */
package app.telriro;

import androidx.compose.runtime.Composer;

public final class ClickStateRemember {
    public static boolean rememberClickState(Composer composer, boolean actionKey,
                                             int launchCount, FollowHighwayNaviComponents owner){
        composer.T(actionKey);
        composer.startReplaceGroup(launchCount);
        return composer.changed(owner);
    }

    public ClickStateRemember() {
    }
}
