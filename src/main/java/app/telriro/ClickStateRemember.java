package app.telriro;

import androidx.compose.runtime.b_2;

public final class ClickStateRemember {
    /**
     * Passes the key, count and owner to the composer in this order, and returns the last call's
     * result.
     */
    public static boolean rememberClickState(b_2 composer, boolean actionKey,
                                             int launchCount, FollowHighwayNaviComponents owner){
        composer.T(actionKey);
        composer.K(launchCount);
        return composer.y(owner);
    }

    public ClickStateRemember() {
    }
}
